/*
 * Binds an installment row view: a ConstraintLayout root, which also serves as containerLayout,
 * plus a duration TextView, two AppCompatImageViews and a title TextView found by id. There is no
 * inflate method, so the view comes from the caller. bind returns a complete binding or throws
 * with the first missing id's resource name.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.edvin.yaakj.R;

public final class InstallmentTutorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final AppCompatImageView ivPaymentIcon;

  @NonNull
  public final AppCompatImageView ivRightArrow;

  @NonNull
  public final TextView tvInstallmentTitle;

  /**
   * containerLayout is the fifth argument but the second field. Because it has the same type as
   * rootView, swapping the two still compiles; bind passes the same object for both.
   */
  public InstallmentTutorBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvDuration, @NonNull AppCompatImageView ivPaymentIcon,
      @NonNull AppCompatImageView ivRightArrow, @NonNull ConstraintLayout containerLayout,
      @NonNull TextView tvInstallmentTitle) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.tvDuration = tvDuration;
    this.ivPaymentIcon = ivPaymentIcon;
    this.ivRightArrow = ivRightArrow;
    this.tvInstallmentTitle = tvInstallmentTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InstallmentTutorBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.duration_installment_tutor;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.iv_payment_installments_icon_tutor;
      AppCompatImageView ivPaymentIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPaymentIcon == null) {
        break missingId;
      }

      id = R.id.iv_right_arrow_tutor;
      AppCompatImageView ivRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRightArrow == null) {
        break missingId;
      }

      // The root is cast into containerLayout between two lookups. A wrong root type throws
      // ClassCastException rather than breaking out with a missing id, so the position of this
      // cast does not change which missing id is reported.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = R.id.tv_installment_title_tutor;
      TextView tvInstallmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInstallmentTitle == null) {
        break missingId;
      }

      return new InstallmentTutorBinding((ConstraintLayout) rootView, tvDuration,
          ivPaymentIcon, ivRightArrow, containerLayout, tvInstallmentTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
