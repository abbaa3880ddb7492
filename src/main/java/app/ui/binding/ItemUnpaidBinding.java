/*
 * Binds a list row layout whose root is a LinearLayout. inflate builds the view tree and passes it
 * to bind, which resolves each child by id, wraps the footer in its own binding and builds the
 * object, or throws naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import co.edvin.yaakj.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemUnpaidBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final CommonFooterBinding commonFooterLayoutsGray;

  public final LinearLayout llZenteLixAvailable;

  public final LinearLayout rootLayout;

  public final TextView tvAmount;

  public final TextView tvDate;

  public final TextView tvInstallment;

  public final TextView tvName;

  public final View vDivider;

  public ItemUnpaidBinding(LinearLayout rootView,
      CommonFooterBinding commonFooterLayoutsGray,
      LinearLayout llZenteLixAvailable, LinearLayout rootLayout, TextView tvAmount,
      TextView tvDate, TextView tvInstallment, TextView tvName,
      View vDivider) {
    this.rootView = rootView;
    this.commonFooterLayoutsGray = commonFooterLayoutsGray;
    this.llZenteLixAvailable = llZenteLixAvailable;
    this.rootLayout = rootLayout;
    this.tvAmount = tvAmount;
    this.tvDate = tvDate;
    this.tvInstallment = tvInstallment;
    this.tvName = tvName;
    this.vDivider = vDivider;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Always inflates with attachToParent false and adds the root afterwards; passing parent still
   * lets the inflater give the root layout params for that parent, and parent must be non-null
   * when attachToParent is true.
   */
  public static ItemUnpaidBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_unpaid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemUnpaidBinding bind(View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // As in other bindings, a failed lookup breaks out of this block with id still set, so the
    // throw below reports only the first missing view.
    missingId: {
      id = R.id.common_footer_layouts_gray;
      View commonFooterLayoutsGray = ViewBindings.findChildViewById(rootView, id);
      if (commonFooterLayoutsGray == null) {
        break missingId;
      }
      // The footer is found as a plain View and wrapped in CommonFooterBinding, so its inner views
      // are reached through commonFooterLayoutsGray rather than through this class.
      CommonFooterBinding binding_commonFooterLayoutsGray = CommonFooterBinding.bind(commonFooterLayoutsGray);

      id = R.id.llZenteLixAvailable;
      LinearLayout llZenteLixAvailable = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llZenteLixAvailable == null) {
        break missingId;
      }

      // rootLayout is the root itself and not a lookup, so it never breaks out; a root that is not
      // a LinearLayout throws ClassCastException here, after the footer and llZenteLixAvailable
      // checks have passed.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.tv_amount;
      TextView tvAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_installment;
      TextView tvInstallment = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInstallment == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.v_divider;
      // Kept as a plain View with no cast, so any view type with this id is accepted.
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // rootLayout fills both the rootView and rootLayout parameters, so those two fields hold the
      // same object.
      return new ItemUnpaidBinding(rootLayout, binding_commonFooterLayoutsGray,
          llZenteLixAvailable, rootLayout, tvAmount, tvDate, tvInstallment, tvName, vDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
