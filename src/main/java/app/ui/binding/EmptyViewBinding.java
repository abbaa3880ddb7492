/*
 * Binds an empty-state view that is already inflated: a FrameLayout root with a TextView and an
 * ImageView, both found by id in bind. There is no inflate method, so the caller must supply the
 * view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.edvin.yaakj.R;

public final class EmptyViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView tvEmptyText;

  /**
   * Takes the text view before the image view, the reverse of the field order; bind passes its
   * arguments in this order.
   */
  public EmptyViewBinding(@NonNull FrameLayout rootView, @NonNull TextView tvEmptyText,
      @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.tvEmptyText = tvEmptyText;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // The field is named tvEmptyText but its id is empty_view_text, so renaming one does not
      // rename the other.
      id = R.id.empty_view_text;
      TextView tvEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyText == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      return new EmptyViewBinding((FrameLayout) rootView, tvEmptyText, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
