/*
 * Gives typed, final references to the views of a video player layout: a ConstraintLayout root
 * holding a Media3 PlayerView, a watermark image, a blank view and a text view. inflate builds
 * R.layout.exoplayer_activity and hands the root to bind. bind finds the four required children in
 * order and throws a NullPointerException naming the first one missing. The container field is the
 * root itself, not a looked-up child.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.edvin.yaakj.R;

public final class ExoPlayerActivityBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final View blankView;

  public final AppCompatImageView ivExoWatermark;

  public final PlayerView playerView;

  /**
   * Same object as rootView, because bind assigns the cast root here, not a found child.
   */
  public final ConstraintLayout container;

  public final TextView rotationView;

  public ExoPlayerActivityBinding(
      ConstraintLayout rootView,
      View blankView,
      AppCompatImageView ivExoWatermark,
      PlayerView playerView,
      ConstraintLayout container,
      TextView rotationView) {
    this.rootView = rootView;
    this.blankView = blankView;
    this.ivExoWatermark = ivExoWatermark;
    this.playerView = playerView;
    this.container = container;
    this.rotationView = rotationView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ExoPlayerActivityBinding bind(View view) {
    int viewId = R.id.blank_view;
    // Kept as a plain View, so any view class with this ID passes and no cast can fail here.
    View blankView = ViewBindings.findChildViewById(view, viewId);
    if (blankView != null) {
      viewId = R.id.iv_exo_watermark;
      AppCompatImageView ivExoWatermark = (AppCompatImageView) ViewBindings.findChildViewById(view, viewId);
      if (ivExoWatermark != null) {
        viewId = R.id.player_view;
        PlayerView playerView = (PlayerView) ViewBindings.findChildViewById(view, viewId);
        if (playerView != null) {
          // The root cast happens only after the first three children are found, so a root of the
          // wrong type surfaces here as a ClassCastException, not earlier.
          ConstraintLayout container = (ConstraintLayout) view;
          viewId = R.id.rotationView;
          TextView rotationView = (TextView) ViewBindings.findChildViewById(view, viewId);
          if (rotationView != null) {
            return new ExoPlayerActivityBinding((ConstraintLayout) view, blankView, ivExoWatermark, playerView, container, rotationView);
          }
        }
      }
    }

    // Reports the first required child view that was not found.
    String resourceName = view.getResources().getResourceName(viewId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  /**
   * Passes no parent and false, so the result is never attached and gets no parent-generated
   * LayoutParams.
   */
  public static ExoPlayerActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ExoPlayerActivityBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.exoplayer_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }

    return bind(root);
  }
}
