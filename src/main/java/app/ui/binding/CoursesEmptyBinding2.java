/*
 * Wraps an already inflated empty-courses view whose root is a LinearLayout, giving typed access
 * to its image, title, subtitle and button. Only bind creates it: bind finds the four children by
 * id in a fixed order and throws a NullPointerException naming the first one that is not found.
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

public final class CoursesEmptyBinding2 implements ViewBinding {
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
   * Assigns the views without checking them; use bind to get a binding whose four views are known
   * to exist under the root.
   */
  public CoursesEmptyBinding2(@NonNull LinearLayout rootView,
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

  /**
   * Lookup order is image, subtitle, title, button. If the subtitle and the button are both
   * missing, the exception names the subtitle id, because the first null ends the search.
   */
  @NonNull
  public static CoursesEmptyBinding2 bind(@NonNull View rootView) {
    // Each lookup keeps its id so that the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.courses_empty_imageView;
      ImageView coursesEmptyImageView = ViewBindings.findChildViewById(rootView, id);
      if (coursesEmptyImageView == null) {
        break missingId;
      }

      // This id is spelled with a double underscore, and the layout must use exactly the same id.
      // A view with a different id is not found here, so bind throws.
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

      // The root must itself be a LinearLayout. The lookups searched only below it, so the root is
      // taken as given and cast here, and a different root class gives a ClassCastException.
      return new CoursesEmptyBinding2((LinearLayout) rootView, coursesEmptyImageView,
          coursesEmptySubtitleText, coursesEmptyTitleText, emptyButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
