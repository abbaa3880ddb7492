/*
 * Gives typed access to a LinearLayout-rooted layout made of text fields, an icon, a divider and
 * one included footer view. inflate creates the tree and passes its root to bind. bind looks up
 * seven children in order, wraps the footer in its own binding, and reuses the root for one more
 * field. A missing id ends the walk with an exception naming it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.edvin.yaakj.R;

public final class PaidItemBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  /**
   * Nested binding over the included view with id common_footer_gray; its views belong to this
   * same tree.
   */
  @NonNull
  public final SingleViewBinding commonFooterGray;

  @NonNull
  public final ImageView ivPaymentMode;

  /**
   * The same object as rootView, not a separate child.
   */
  @NonNull
  public final LinearLayout llPending;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvInstallment;

  @NonNull
  public final TextView tvName;

  /**
   * Typed as a plain View because only its presence and generic View methods are needed through
   * this field.
   */
  @NonNull
  public final View vDivider;

  /**
   * Stores references without checks; bind is what ensures llPending and rootView are the same
   * object.
   */
  public PaidItemBinding(@NonNull LinearLayout rootView,
      @NonNull SingleViewBinding commonFooterGray, @NonNull ImageView ivPaymentMode,
      @NonNull LinearLayout llPending, @NonNull TextView tvAmount, @NonNull TextView tvDate,
      @NonNull TextView tvInstallment, @NonNull TextView tvName, @NonNull View vDivider) {
    this.rootView = rootView;
    this.commonFooterGray = commonFooterGray;
    this.ivPaymentMode = ivPaymentMode;
    this.llPending = llPending;
    this.tvAmount = tvAmount;
    this.tvDate = tvDate;
    this.tvInstallment = tvInstallment;
    this.tvName = tvName;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without attaching so bind receives the layout root rather than the parent. A true
   * attachToParent requires a non-null parent, since the root is then added by hand.
   */
  @NonNull
  public static PaidItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_paid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order matters for error reporting: common_footer_gray is checked and bound first, so a footer
   * missing one of its own views fails before iv_payment_mode is ever searched.
   */
  @NonNull
  public static PaidItemBinding bind(@NonNull View rootView) {
    // Leaving this block early reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.common_footer_gray;
      View commonFooterGray = ViewBindings.findChildViewById(rootView, id);
      if (commonFooterGray == null) {
        break missingId;
      }
      // Can throw on its own, naming an id inside the footer rather than one of this layout's ids.
      SingleViewBinding binding_commonFooterGray = SingleViewBinding.bind(commonFooterGray);

      id = R.id.iv_payment_mode;
      ImageView ivPaymentMode = ViewBindings.findChildViewById(rootView, id);
      if (ivPaymentMode == null) {
        break missingId;
      }

      // Taken from the root because the child lookup does not match the root itself. A
      // non-LinearLayout root throws ClassCastException here, after iv_payment_mode has been
      // found.
      LinearLayout llPending = (LinearLayout) rootView;

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_installment;
      TextView tvInstallment = ViewBindings.findChildViewById(rootView, id);
      if (tvInstallment == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Fetched as a plain View, so the lookup places no type requirement on the divider.
      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // Reached only when all seven lookups and the nested bind have succeeded.
      return new PaidItemBinding((LinearLayout) rootView, binding_commonFooterGray, ivPaymentMode,
          llPending, tvAmount, tvDate, tvInstallment, tvName, vDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
