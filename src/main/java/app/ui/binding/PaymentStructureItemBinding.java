/*
 * Binds one payment structure row: edit and delete icons, a container named llZenteLixAvailable,
 * and text views for the structure's name, amount line and auto-structure status. The row root is
 * exposed twice, as rootView and as root. When built through bind, both fields refer to the same
 * LinearLayout. Rows come from the three-argument inflate or from binding an existing view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.edvin.yaakj.R;

public final class PaymentStructureItemBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final LinearLayout llZenteLixAvailable;

  /**
   * Refers to the same object as rootView when created by bind, so changes made through either
   * field affect the same view.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvAutoStructureStatus;

  @NonNull
  public final TextView tvStructureAmountAndEmi;

  @NonNull
  public final TextView tvStructureName;

  /**
   * The constructor does not check that root and rootView match; a direct caller can pass two
   * different views.
   */
  public PaymentStructureItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDelete,
      @NonNull ImageView ivEdit, @NonNull LinearLayout llZenteLixAvailable,
      @NonNull LinearLayout root, @NonNull TextView tvAutoStructureStatus,
      @NonNull TextView tvStructureAmountAndEmi, @NonNull TextView tvStructureName) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivEdit = ivEdit;
    this.llZenteLixAvailable = llZenteLixAvailable;
    this.root = root;
    this.tvAutoStructureStatus = tvAutoStructureStatus;
    this.tvStructureAmountAndEmi = tvStructureAmountAndEmi;
    this.tvStructureName = tvStructureName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentStructureItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the row gets its layout params; if attachToParent is true, parent must
    // be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.item_payment_settings_structure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentStructureItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name
    int id;
    missingId: {
      id = R.id.iv_delete;
      ImageView ivDelete = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.llZenteLixAvailable;
      LinearLayout llZenteLixAvailable = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (llZenteLixAvailable == null) {
        break missingId;
      }

      // This cast runs only after the first three lookups succeed, so if the root type is wrong
      // and an icon is also missing, the missing id is reported instead of a ClassCastException.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.tv_auto_structure_status;
      TextView tvAutoStructureStatus = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvAutoStructureStatus == null) {
        break missingId;
      }

      // This id is camel case while the neighbouring ids use underscores; the lookup must use the
      // exact name the layout declares.
      id = R.id.tvStructureAmountAndEmi;
      TextView tvStructureAmountAndEmi = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvStructureAmountAndEmi == null) {
        break missingId;
      }

      id = R.id.tv_structure_name;
      TextView tvStructureName = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvStructureName == null) {
        break missingId;
      }

      return new PaymentStructureItemBinding((LinearLayout) rootView, ivDelete, ivEdit,
          llZenteLixAvailable, root, tvAutoStructureStatus, tvStructureAmountAndEmi,
          tvStructureName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
