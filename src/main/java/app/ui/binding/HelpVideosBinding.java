/*
 * Wraps an already-inflated LinearLayout root and two children found by id, and also exposes the
 * root as container. Only bind is offered, so the caller inflates the layout first. bind throws a
 * NullPointerException naming the first missing id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.edvin.yaakj.R;

public final class HelpVideosBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CardView cvHelpVideosParent;

  /**
   * Same object as rootView, taken from the root itself rather than by lookup.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView tvHelpText;

  public HelpVideosBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cvHelpVideosParent, @NonNull LinearLayout container,
      @NonNull TextView tvHelpText) {
    this.rootView = rootView;
    this.cvHelpVideosParent = cvHelpVideosParent;
    this.container = container;
    this.tvHelpText = tvHelpText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HelpVideosBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.cv_help_videos_parent;
      CardView cvHelpVideosParent = ViewBindings.findChildViewById(rootView, id);
      if (cvHelpVideosParent == null) {
        break missingId;
      }

      // The cast falls between the two lookups, so a root of another type throws
      // ClassCastException only after cv_help_videos_parent was found.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.tv_help_text;
      TextView tvHelpText = ViewBindings.findChildViewById(rootView, id);
      if (tvHelpText == null) {
        break missingId;
      }

      return new HelpVideosBinding((LinearLayout) rootView, cvHelpVideosParent, container,
          tvHelpText);
    }
    // Names the id that broke out; for example, a missing tv_help_text gives a message ending in
    // id/tv_help_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
