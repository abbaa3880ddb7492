/*
 * Gives typed, final references to the views of the OTP verification bottom sheet layout. inflate
 * builds R.layout.bottomsheet_otp_verify and passes its root to bind. bind casts that root to
 * ConstraintLayout and then looks up eight required children by ID in a fixed order. The first
 * child it cannot find stops the lookup and throws a NullPointerException naming that ID;
 * otherwise bind passes every reference to the constructor, which only stores them.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valmera.app.ui.common.view.LoadingButton;
import co.edvin.yaakj.R;

public final class BottomSheetOtpVerifyBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * This is never a separate child: bind passes the root ConstraintLayout for both rootView and
   * container, so the two fields hold the same object.
   */
  public final ConstraintLayout container;

  public final EditText etEnterOtp;

  public final ImageView ivVerifyBack;

  public final LoadingButton llVerifyOtp;

  public final TextView tvEnterNumberEmail;

  public final TextView tvErrorInfo;

  public final TextView tvLoginHeading;

  public final TextView tvResendCta;

  public final TextView tvSendAgain;

  public BottomSheetOtpVerifyBinding(
      ConstraintLayout rootView,
      ConstraintLayout container,
      EditText etEnterOtp,
      ImageView ivVerifyBack,
      LoadingButton llVerifyOtp,
      TextView tvEnterNumberEmail,
      TextView tvErrorInfo,
      TextView tvLoginHeading,
      TextView tvResendCta,
      TextView tvSendAgain) {
    this.rootView = rootView;
    this.container = container;
    this.etEnterOtp = etEnterOtp;
    this.ivVerifyBack = ivVerifyBack;
    this.llVerifyOtp = llVerifyOtp;
    this.tvEnterNumberEmail = tvEnterNumberEmail;
    this.tvErrorInfo = tvErrorInfo;
    this.tvLoginHeading = tvLoginHeading;
    this.tvResendCta = tvResendCta;
    this.tvSendAgain = tvSendAgain;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The view must itself be the layout's root ConstraintLayout. The cast runs before any lookup,
   * so a root of another type fails with ClassCastException rather than with the missing-view
   * error.
   */
  public static BottomSheetOtpVerifyBinding bind(View view) {
    ConstraintLayout root = (ConstraintLayout) view;
    // viewId is overwritten just before each lookup, so when a lookup returns null it still holds
    // that ID for the message below. For example, if tv_error_info is absent, the first four
    // lookups succeed and the message names tv_error_info.
    int viewId = R.id.et_enter_otp;
    EditText etEnterOtp = (EditText) ViewBindings.findChildViewById(view, viewId);
    if (etEnterOtp != null) {
      viewId = R.id.iv_verify_back;
      ImageView ivVerifyBack = (ImageView) ViewBindings.findChildViewById(view, viewId);
      if (ivVerifyBack != null) {
        viewId = R.id.ll_verify_otp;
        LoadingButton llVerifyOtp = (LoadingButton) ViewBindings.findChildViewById(view, viewId);
        if (llVerifyOtp != null) {
          viewId = R.id.tv_enter_number_email;
          TextView tvEnterNumberEmail = (TextView) ViewBindings.findChildViewById(view, viewId);
          if (tvEnterNumberEmail != null) {
            viewId = R.id.tv_error_info;
            TextView tvErrorInfo = (TextView) ViewBindings.findChildViewById(view, viewId);
            if (tvErrorInfo != null) {
              viewId = R.id.tv_login_heading;
              TextView tvLoginHeading = (TextView) ViewBindings.findChildViewById(view, viewId);
              if (tvLoginHeading != null) {
                viewId = R.id.tv_resend_cta;
                TextView tvResendCta = (TextView) ViewBindings.findChildViewById(view, viewId);
                if (tvResendCta != null) {
                  viewId = R.id.tv_send_again;
                  TextView tvSendAgain = (TextView) ViewBindings.findChildViewById(view, viewId);
                  if (tvSendAgain != null) {
                    // Reached only when all eight lookups returned non-null views.
                    return new BottomSheetOtpVerifyBinding(root, root, etEnterOtp, ivVerifyBack, llVerifyOtp, tvEnterNumberEmail, tvErrorInfo, tvLoginHeading, tvResendCta, tvSendAgain);
                  }
                }
              }
            }
          }
        }
      }
    }

    // Reports the first required child view that was not found.
    String resourceName = view.getResources().getResourceName(viewId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  public static BottomSheetOtpVerifyBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // while still returning the layout's own root, which bind needs. Attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.bottomsheet_otp_verify, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }

    return bind(root);
  }
}
