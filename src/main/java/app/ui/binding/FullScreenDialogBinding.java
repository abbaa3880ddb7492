/*
 * Binds the dialog_full_screen_layout tree, a ConstraintLayout root with two required images, so
 * dialog code can reach them by field. Both inflate overloads inflate without attaching,
 * optionally add the root to a parent, and pass it to bind, which finds iv_close and then
 * iv_roadblock_image and throws a NullPointerException naming the first one absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import co.edvin.yaakj.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FullScreenDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView roadblockImage;

  /**
   * Stores the two images and root as given; bind is what guarantees they belong to one tree.
   */
  public FullScreenDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeButton, @NonNull ImageView roadblockImage) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.roadblockImage = roadblockImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FullScreenDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FullScreenDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The one-argument inflate passes a null parent here, which works because attachToParent is
    // then false and addView is skipped.
    View root = inflater.inflate(R.layout.dialog_full_screen_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FullScreenDialogBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the id of the first view that is missing.
    int id;
    missingId: {
      // iv_close is checked first, so if both images are absent the message names iv_close.
      id = R.id.iv_close;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.iv_roadblock_image;
      ImageView roadblockImage = ViewBindings.findChildViewById(rootView, id);
      if (roadblockImage == null) {
        break missingId;
      }

      return new FullScreenDialogBinding((ConstraintLayout) rootView, closeButton, roadblockImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
