/*
 * Wraps an already-inflated view tree whose root is a LinearLayout, giving typed final fields for
 * ten child views found by id. The static bind is the only entry point: it looks up each child in
 * a fixed order and stops at the first lookup that returns null, throwing a NullPointerException
 * that names that id. It calls the constructor only when every lookup has succeeded. There is no
 * inflate factory, so the caller inflates the layout and passes its root to bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.edvin.yaakj.R;

public final class AlternativeLoginBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clAlternativeLogin;

  @NonNull
  public final CardView cvTruecallerLogin;

  @NonNull
  public final CardView cvWhatsappLogin;

  @NonNull
  public final TextView label1;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final TextView tvLoginHeading;

  @NonNull
  public final TextView tvTruecallerLogin;

  @NonNull
  public final TextView tvUseAnotherMethod;

  @NonNull
  public final TextView tvVerify;

  /**
   * Stores the views as given, without checks. Only bind guarantees that each argument was
   * actually found, so a direct caller must supply non-null views of the declared types.
   */
  public AlternativeLoginBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clAlternativeLogin, @NonNull CardView cvTruecallerLogin,
      @NonNull CardView cvWhatsappLogin, @NonNull TextView label1, @NonNull View line1,
      @NonNull View line2, @NonNull TextView tvLoginHeading, @NonNull TextView tvTruecallerLogin,
      @NonNull TextView tvUseAnotherMethod, @NonNull TextView tvVerify) {
    this.rootView = rootView;
    this.clAlternativeLogin = clAlternativeLogin;
    this.cvTruecallerLogin = cvTruecallerLogin;
    this.cvWhatsappLogin = cvWhatsappLogin;
    this.label1 = label1;
    this.line1 = line1;
    this.line2 = line2;
    this.tvLoginHeading = tvLoginHeading;
    this.tvTruecallerLogin = tvTruecallerLogin;
    this.tvUseAnotherMethod = tvUseAnotherMethod;
    this.tvVerify = tvVerify;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlternativeLoginBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // id is reassigned before every lookup, so after a break leaves this block it still holds the
    // id that failed. The return at the end of the block runs only if no break fired.
    missingId: {
      id = R.id.cl_alternative_login;
      // The result of findChildViewById is cast to the declared type on assignment. A view with
      // this id but of another class therefore fails with ClassCastException instead of being
      // reported as missing.
      ConstraintLayout clAlternativeLogin = ViewBindings.findChildViewById(rootView, id);
      if (clAlternativeLogin == null) {
        break missingId;
      }

      id = R.id.cv_truecaller_login;
      CardView cvTruecallerLogin = ViewBindings.findChildViewById(rootView, id);
      if (cvTruecallerLogin == null) {
        break missingId;
      }

      id = R.id.cv_whatsapp_login;
      CardView cvWhatsappLogin = ViewBindings.findChildViewById(rootView, id);
      if (cvWhatsappLogin == null) {
        break missingId;
      }

      id = R.id.label_1;
      TextView label1 = ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = R.id.line_1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line_2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.tv_login_heading;
      TextView tvLoginHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginHeading == null) {
        break missingId;
      }

      id = R.id.tv_truecaller_login;
      TextView tvTruecallerLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvTruecallerLogin == null) {
        break missingId;
      }

      id = R.id.tv_use_another_method;
      TextView tvUseAnotherMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvUseAnotherMethod == null) {
        break missingId;
      }

      id = R.id.tv_verify;
      TextView tvVerify = ViewBindings.findChildViewById(rootView, id);
      if (tvVerify == null) {
        break missingId;
      }

      // The root is cast only after all ten lookups succeed. A root that is not a LinearLayout
      // therefore surfaces here as ClassCastException, while a missing child is reported first.
      return new AlternativeLoginBinding((LinearLayout) rootView, clAlternativeLogin,
          cvTruecallerLogin, cvWhatsappLogin, label1, line1, line2, tvLoginHeading,
          tvTruecallerLogin, tvUseAnotherMethod, tvVerify);
    }
    // getResourceName turns the int id back into its full name, of the form package:id/entry. A
    // missing tv_verify gives a message ending in id/tv_verify. If line_1 and line_2 are both
    // absent, only line_1 is named, because the checks stop at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
