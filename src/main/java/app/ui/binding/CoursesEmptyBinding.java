/*
 * Wraps an already inflated empty-state layout whose root is a LinearLayout, finding its image,
 * subtitle, title and button by id. It throws a NullPointerException naming the first id not
 * found, and it offers no inflate method, so callers must pass an existing view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.edvin.yaakj.R;

public final class CoursesEmptyBinding implements ViewBinding {
  public final ImageView emptyImage;

  public final TextView emptySubtitle;

  public final TextView emptyTitle;

  public final TextView emptyButton;

  public final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, not to a separate child view.
   */
  public final LinearLayout container;

  public CoursesEmptyBinding(LinearLayout rootView, ImageView emptyImage,
      TextView emptySubtitle, TextView emptyTitle, TextView emptyButton,
      LinearLayout container) {
    this.rootView = rootView;
    this.emptyImage = emptyImage;
    this.emptySubtitle = emptySubtitle;
    this.emptyTitle = emptyTitle;
    this.emptyButton = emptyButton;
    this.container = container;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static CoursesEmptyBinding bind(View rootView) {
    int id;
    missingId: {
      // Lookups run image, subtitle, title, then button; id keeps the last one tried, so the error
      // names whichever lookup broke out first.
      id = R.id.courses_empty_imageView;
      ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      id = R.id.courses__empty_subtitle_text;
      TextView emptySubtitle = ViewBindings.findChildViewById(rootView, id);
      if (emptySubtitle == null) {
        break missingId;
      }

      id = R.id.courses_empty_title_text;
      TextView emptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyTitle == null) {
        break missingId;
      }

      id = R.id.empty_button;
      TextView emptyButton = ViewBindings.findChildViewById(rootView, id);
      if (emptyButton == null) {
        break missingId;
      }

      // Obtained by casting the root rather than by a lookup, so a root that is not a LinearLayout
      // throws ClassCastException here.
      LinearLayout container = (LinearLayout) rootView;

      return new CoursesEmptyBinding((LinearLayout) rootView, emptyImage, emptySubtitle, emptyTitle, emptyButton, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
