/*
 * Turns the layout_courses_empty_view layout into a typed holder for its heading, subheading,
 * store button and image. Both inflate overloads end in bind, which finds the four children by id
 * and either builds the holder or throws, naming the first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import co.edvin.yaakj.R;

/**
 * View binding of R.layout.layout_courses_empty_view, included by the bindings that look it up; it holds the
 * views that their callers use.
 */
public final class CoursesEmptyViewBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView emptyHeading;

  @NonNull
  public final TextView emptySubheading;

  @NonNull
  public final Button storeButton;

  @NonNull
  public final ImageView emptyImage;

  private CoursesEmptyViewBinding(@NonNull LinearLayout rootView, @NonNull TextView emptyHeading, @NonNull TextView emptySubheading, @NonNull Button storeButton, @NonNull ImageView emptyImage) {
    this.rootView = rootView;
    this.emptyHeading = emptyHeading;
    this.emptySubheading = emptySubheading;
    this.storeButton = storeButton;
    this.emptyImage = emptyImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoursesEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoursesEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params apply. Attaching is done separately so that
    // root is the inflated view; inflate returns the parent instead when it attaches itself. When
    // attachToParent is true, parent must not be null, since addView is called on it.
    View root = inflater.inflate(R.layout.layout_courses_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoursesEmptyViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id holding the missing child. Lookups run in
    // the order heading, subheading, store button, image.
    missingId: {
      id = R.id.empty_heading;
      TextView emptyHeading = ViewBindings.findChildViewById(rootView, id);
      if (emptyHeading == null) {
        break missingId;
      }

      id = R.id.empty_subheading;
      TextView emptySubheading = ViewBindings.findChildViewById(rootView, id);
      if (emptySubheading == null) {
        break missingId;
      }

      id = R.id.store_button;
      Button storeButton = ViewBindings.findChildViewById(rootView, id);
      if (storeButton == null) {
        break missingId;
      }

      id = R.id.empty_image;
      ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a LinearLayout.
      return new CoursesEmptyViewBinding((LinearLayout) rootView, emptyHeading, emptySubheading, storeButton, emptyImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
