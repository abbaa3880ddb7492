package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import co.edvin.yaakj.R;

/**
 * Holds the views of one instalment row: card, header, texts and a divider. It inflates
 * item_student_transaction, not a layout named after the class.
 */
public final class InstalmentItemBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CardView cvInstalment;

  @NonNull
  public final ImageView ivRemoveInstallment;

  @NonNull
  public final LinearLayout llItemHeader;

  @NonNull
  public final TextView tvDateHeading;

  @NonNull
  public final TextView tvFeeAmount;

  @NonNull
  public final TextView tvInstallmentName;

  @NonNull
  public final TextView tvInstalmentStatus;

  @NonNull
  public final TextView tvTutorName;

  @NonNull
  public final View viewDivider1;

  public InstalmentItemBinding(@NonNull LinearLayout rootView, @NonNull CardView cvInstalment,
      @NonNull ImageView ivRemoveInstallment, @NonNull LinearLayout llItemHeader,
      @NonNull TextView tvDateHeading, @NonNull TextView tvFeeAmount,
      @NonNull TextView tvInstallmentName, @NonNull TextView tvInstalmentStatus,
      @NonNull TextView tvTutorName, @NonNull View viewDivider1) {
    this.rootView = rootView;
    this.cvInstalment = cvInstalment;
    this.ivRemoveInstallment = ivRemoveInstallment;
    this.llItemHeader = llItemHeader;
    this.tvDateHeading = tvDateHeading;
    this.tvFeeAmount = tvFeeAmount;
    this.tvInstallmentName = tvInstallmentName;
    this.tvInstalmentStatus = tvInstalmentStatus;
    this.tvTutorName = tvTutorName;
    this.viewDivider1 = viewDivider1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InstalmentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added afterwards, so the returned root is always the
    // inflated layout. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.item_student_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InstalmentItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.cv_instalment;
      CardView cvInstalment = (CardView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (cvInstalment == null) {
        break missingId;
      }

      id = R.id.iv_remove_installment;
      ImageView ivRemoveInstallment = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivRemoveInstallment == null) {
        break missingId;
      }

      id = R.id.ll_item_header;
      LinearLayout llItemHeader = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (llItemHeader == null) {
        break missingId;
      }

      id = R.id.tv_date_heading;
      TextView tvDateHeading = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvDateHeading == null) {
        break missingId;
      }

      id = R.id.tv_fee_amount;
      TextView tvFeeAmount = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvFeeAmount == null) {
        break missingId;
      }

      id = R.id.tv_installment_name;
      TextView tvInstallmentName = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvInstallmentName == null) {
        break missingId;
      }

      id = R.id.tv_instalment_status;
      TextView tvInstalmentStatus = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvInstalmentStatus == null) {
        break missingId;
      }

      id = R.id.tv_tutor_name;
      TextView tvTutorName = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvTutorName == null) {
        break missingId;
      }

      // viewDivider1 is kept as plain View, so only its presence is checked and not its type.
      id = R.id.view_divider_1;
      View viewDivider1 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (viewDivider1 == null) {
        break missingId;
      }

      // The root cast assumes that item_student_transaction has a LinearLayout at its root.
      return new InstalmentItemBinding((LinearLayout) rootView, cvInstalment, ivRemoveInstallment,
          llItemHeader, tvDateHeading, tvFeeAmount, tvInstallmentName, tvInstalmentStatus,
          tvTutorName, viewDivider1);
    }
    // Reached only by a break. id names the first missing view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
