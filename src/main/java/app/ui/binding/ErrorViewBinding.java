/*
 * Binds the error screen layout's five named children, under a ConstraintLayout root, into final
 * fields. Only bind is offered, so the caller inflates the layout itself and passes in the root.
 * bind looks up each child in order and throws a NullPointerException naming the first absent id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.edvin.yaakj.R;

public final class ErrorViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomConfigurationMenu;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView retrySession;

  @NonNull
  public final TextView tvGoBack;

  @NonNull
  public final TextView tvMessage;

  /**
   * Argument order must match the call in bind; retrySession, tvGoBack and tvMessage are all
   * TextViews, so a swap would compile silently.
   */
  public ErrorViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomConfigurationMenu, @NonNull ImageView ivLogo,
      @NonNull TextView retrySession, @NonNull TextView tvGoBack, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.bottomConfigurationMenu = bottomConfigurationMenu;
    this.ivLogo = ivLogo;
    this.retrySession = retrySession;
    this.tvGoBack = tvGoBack;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The labeled block lets any failed lookup jump straight to the shared error path with id still
   * naming that view; for example, a missing tvGoBack leaves id equal to R.id.tvGoBack after three
   * successful lookups.
   */
  @NonNull
  public static ErrorViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.bottomConfigurationMenu;
      ConstraintLayout bottomConfigurationMenu = ViewBindings.findChildViewById(rootView, id);
      if (bottomConfigurationMenu == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.retrySession;
      TextView retrySession = ViewBindings.findChildViewById(rootView, id);
      if (retrySession == null) {
        break missingId;
      }

      id = R.id.tvGoBack;
      TextView tvGoBack = ViewBindings.findChildViewById(rootView, id);
      if (tvGoBack == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException after
      // all the lookups have passed.
      return new ErrorViewBinding((ConstraintLayout) rootView, bottomConfigurationMenu, ivLogo,
          retrySession, tvGoBack, tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
