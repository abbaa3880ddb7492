/*
 * Holds the logo image and message text of a tutor message view under a ConstraintLayout root.
 * Only bind is offered, so the view must be inflated elsewhere, and bind confirms both children
 * exist before building the binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import co.edvin.yaakj.R;

public final class TutorMessageBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTutorLogo;

  @NonNull
  public final TextView tvMessages;

  public TutorMessageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivTutorLogo,
      @NonNull TextView tvMessages) {
    this.rootView = rootView;
    this.ivTutorLogo = ivTutorLogo;
    this.tvMessages = tvMessages;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TutorMessageBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name
    int id;
    missingId: {
      // ivTutorLogo is checked before tvMessages, so it is the one named when both are missing.
      id = R.id.ivTutorLogo;
      ImageView ivTutorLogo = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivTutorLogo == null) {
        break missingId;
      }

      id = R.id.tvMessages;
      TextView tvMessages = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvMessages == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout throws ClassCastException at this cast.
      return new TutorMessageBinding((ConstraintLayout) rootView, ivTutorLogo, tvMessages);
    }
    // The resources come from the root view, so the id's name is resolved against that view's
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
