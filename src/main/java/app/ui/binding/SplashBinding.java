/*
 * Inflates or wraps the activity_splash layout, exposing a logo ImageView, a nested
 * ErrorStateBinding and the ConstraintLayout root, which is stored twice, as rootView and as
 * container. Both inflate overloads end in bind. bind finds ivLogo, then finds ll_retry_layout_new
 * and passes it to ErrorStateBinding.bind. It throws a NullPointerException naming whichever of
 * those two ids is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.edvin.yaakj.R;

/** Binding class for layout activity_splash. */
public final class SplashBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final ErrorStateBinding retryLayout;

  /**
   * When built by bind, this is set from the same cast as rootView, so both fields refer to one
   * object, and no id lookup checks it.
   */
  @NonNull
  public final ConstraintLayout container;

  public SplashBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView logoImage,
      @NonNull ErrorStateBinding retryLayout, @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.logoImage = logoImage;
    this.retryLayout = retryLayout;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so bind receives the layout's own root; a true attachToParent needs a
    // non-null parent for the addView call.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashBinding bind(@NonNull View rootView) {
    // On a missing view the block is left early and id holds that view's id.
    int id;
    missingId: {
      id = R.id.ivLogo;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.ll_retry_layout_new;
      View retryLayout = ViewBindings.findChildViewById(rootView, id);
      if (retryLayout == null) {
        break missingId;
      }
      // Any exception thrown by ErrorStateBinding.bind passes straight out; only a null lookup
      // reaches the missing-view message below.
      ErrorStateBinding binding_retryLayout = ErrorStateBinding.bind(retryLayout);

      // The root view doubles as the container.
      ConstraintLayout container = (ConstraintLayout) rootView;

      return new SplashBinding((ConstraintLayout) rootView, logoImage, binding_retryLayout,
          container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
