/*
 * Binds the last-login details layout: a ConstraintLayout root with a continue button, a
 * guest-login group, heading, prompt and "login as different user" texts, a label and two plain
 * views. inflate loads R.layout.fragment_last_login_details and defers to bind, which fills every
 * field or throws, naming the first absent ID. The root appears twice: rootView and container are
 * the same ConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.edvin.yaakj.R;

public final class FragmentLastLoginDetailsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final ConstraintLayout clGuestLogin;

  /**
   * container is not looked up by ID; bind fills it with the root itself, so changing its
   * constraints or children changes the whole screen's root.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView label1;

  /**
   * line1 and line2 are held as plain View, so only View members are available; a narrower type
   * would need a cast that fails if the XML element changes.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final TextView tvEnterNumberEmail;

  @NonNull
  public final TextView tvLoginAsDifferentUser;

  @NonNull
  public final TextView tvLoginHeading;

  public FragmentLastLoginDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnContinue, @NonNull ConstraintLayout clGuestLogin,
      @NonNull ConstraintLayout container, @NonNull TextView label1, @NonNull View line1,
      @NonNull View line2, @NonNull TextView tvEnterNumberEmail,
      @NonNull TextView tvLoginAsDifferentUser, @NonNull TextView tvLoginHeading) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.clGuestLogin = clGuestLogin;
    this.container = container;
    this.label1 = label1;
    this.line1 = line1;
    this.line2 = line2;
    this.tvEnterNumberEmail = tvEnterNumberEmail;
    this.tvLoginAsDifferentUser = tvLoginAsDifferentUser;
    this.tvLoginHeading = tvLoginHeading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No inflate(LayoutInflater) shorthand exists in this class, so callers always choose the parent
   * and attach flag explicitly.
   */
  @NonNull
  public static FragmentLastLoginDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_last_login_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLastLoginDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_continue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.cl_guest_login;
      ConstraintLayout clGuestLogin = ViewBindings.findChildViewById(rootView, id);
      if (clGuestLogin == null) {
        break missingId;
      }

      // The cast is needed because findChildViewById searches only the root's children and would
      // never return the root; a root of another type throws ClassCastException at this line,
      // before label_1 is checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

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

      id = R.id.tv_enter_number_email;
      TextView tvEnterNumberEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterNumberEmail == null) {
        break missingId;
      }

      id = R.id.tv_login_as_different_user;
      TextView tvLoginAsDifferentUser = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginAsDifferentUser == null) {
        break missingId;
      }

      id = R.id.tv_login_heading;
      TextView tvLoginHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginHeading == null) {
        break missingId;
      }

      return new FragmentLastLoginDetailsBinding((ConstraintLayout) rootView, btnContinue,
          clGuestLogin, container, label1, line1, line2, tvEnterNumberEmail, tvLoginAsDifferentUser,
          tvLoginHeading);
    }
    // If, say, cl_guest_login is absent, id still holds R.id.cl_guest_login when the block exits,
    // so the message names that ID and the lookups from label_1 onward never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
