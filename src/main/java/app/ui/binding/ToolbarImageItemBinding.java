/*
 * Holds a typed reference to the single image inside a small toolbar item layout. The inflate
 * overloads build the tree and pass its root to bind, which finds the image by id and returns it
 * with the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.edvin.yaakj.R;

public final class ToolbarImageItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView toolbarImage;

  public ToolbarImageItemBinding(@NonNull final LinearLayout rootView,
      @NonNull final ImageView toolbarImage) {
    this.rootView = rootView;
    this.toolbarImage = toolbarImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarImageItemBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarImageItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Returns the layout's own root because attaching is left to the next lines.
    final View root = inflater.inflate(R.layout.toolbar_image_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarImageItemBinding bind(@NonNull final View rootView) {
    int i;
    // With one required child, the only failure is a missing toolbarImage, which is then reported
    // by its resource name.
    missingId: {
      i = R.id.toolbarImage;
      final ImageView toolbarImage = ViewBindings.findChildViewById(rootView, R.id.toolbarImage);
      if (toolbarImage == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; otherwise the cast throws ClassCastException.
      return new ToolbarImageItemBinding((LinearLayout) rootView, toolbarImage);
    }
    String missingId1 = rootView.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
  }
}
