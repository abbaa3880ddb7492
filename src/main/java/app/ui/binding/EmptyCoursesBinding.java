/*
 * Binds the empty-courses layout to typed fields: an image, a title, a subtitle and a button under
 * a LinearLayout root. There is no inflate here, so the caller obtains the view elsewhere and
 * passes it to bind. bind checks the four children in order and throws on the first one that is
 * missing.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.edvin.yaakj.R;

public final class EmptyCoursesBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView coursesEmptyImageView;

  @NonNull
  public final TextView coursesEmptySubtitleText;

  @NonNull
  public final TextView coursesEmptyTitleText;

  @NonNull
  public final Button emptyButton;

  /**
   * Stores the references unchecked; bind verifies that each exists before calling this.
   */
  public EmptyCoursesBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView coursesEmptyImageView, @NonNull TextView coursesEmptySubtitleText,
      @NonNull TextView coursesEmptyTitleText, @NonNull Button emptyButton) {
    this.rootView = rootView;
    this.coursesEmptyImageView = coursesEmptyImageView;
    this.coursesEmptySubtitleText = coursesEmptySubtitleText;
    this.coursesEmptyTitleText = coursesEmptyTitleText;
    this.emptyButton = emptyButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyCoursesBinding bind(@NonNull View rootView) {
    // Records the ID being looked up so the failure path can name it.
    int id;
    missingId: {
      id = R.id.courses_empty_imageView;
      ImageView coursesEmptyImageView = ViewBindings.findChildViewById(rootView, id);
      if (coursesEmptyImageView == null) {
        break missingId;
      }

      id = R.id.courses__empty_subtitle_text;
      TextView coursesEmptySubtitleText = ViewBindings.findChildViewById(rootView, id);
      if (coursesEmptySubtitleText == null) {
        break missingId;
      }

      id = R.id.courses_empty_title_text;
      TextView coursesEmptyTitleText = ViewBindings.findChildViewById(rootView, id);
      if (coursesEmptyTitleText == null) {
        break missingId;
      }

      id = R.id.empty_button;
      Button emptyButton = ViewBindings.findChildViewById(rootView, id);
      if (emptyButton == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the cast requires the layout's root to be a
      // LinearLayout.
      return new EmptyCoursesBinding((LinearLayout) rootView, coursesEmptyImageView,
          coursesEmptySubtitleText, coursesEmptyTitleText, emptyButton);
    }
    // Reached only through a break, with id still holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
