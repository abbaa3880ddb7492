/*
 * Wraps a progress indicator layout whose root also serves as the container, so rootView and
 * progressContainer are the same LinearLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import co.edvin.yaakj.R;

public final class ProgressBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout progressContainer;

  /**
   * Parameter order is root, container, bar, which differs from the field declarations, where the
   * bar comes first.
   */
  public ProgressBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout progressContainer,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.progressContainer = progressContainer;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressBinding bind(@NonNull View rootView) {
    // The cast happens before any lookup, so a root that is not a LinearLayout throws
    // ClassCastException even when the progress bar is present.
    LinearLayout progressContainer = (LinearLayout) rootView;

    // id holds the view being looked up, so a missing one can be reported by name
    int id;
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The same view is passed twice, once as the root and once as the container.
      return new ProgressBinding((LinearLayout) rootView, progressContainer, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
