/*
 * Wraps the layout_empty_data layout, a LinearLayout with an image and a message text view, as a
 * typed holder. Both inflate overloads pass the new root to bind, which looks up the two children
 * and throws, naming whichever is missing first.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import co.edvin.yaakj.R;

/**
 * View binding of R.layout.layout_empty_data, included by the bindings that look it up; it holds the
 * views that their callers use.
 */
public final class EmptyDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final TextView emptyMessage;

  private EmptyDataBinding(@NonNull LinearLayout rootView, @NonNull ImageView emptyImage, @NonNull TextView emptyMessage) {
    this.rootView = rootView;
    this.emptyImage = emptyImage;
    this.emptyMessage = emptyMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent here only supplies layout params. The root is attached afterwards, and only when
    // attachToParent is true, in which case parent must be non-null.
    View root = inflater.inflate(R.layout.layout_empty_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyDataBinding bind(@NonNull View rootView) {
    int id;
    // The image is checked before the message, so if both are missing the error names empty_image.
    missingId: {
      id = R.id.empty_image;
      ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      id = R.id.empty_message;
      TextView emptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (emptyMessage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new EmptyDataBinding((LinearLayout) rootView, emptyImage, emptyMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
