/*
 * Wraps an inflated R.layout.layout_player_controls and exposes three required children: the
 * full-screen and play/pause images and the name text. inflate creates the tree and bind finds
 * each child in a fixed order, failing on the first one missing.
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
 * View binding of R.layout.layout_player_controls, included by the bindings that look it up; it holds the
 * views that their callers use.
 */
public final class PlayerControlsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFullScreen;

  @NonNull
  public final ImageView ivPlayPause;

  @NonNull
  public final TextView tvName;

  private PlayerControlsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFullScreen, @NonNull ImageView ivPlayPause, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivFullScreen = ivFullScreen;
    this.ivPlayPause = ivPlayPause;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerControlsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout's own root because it is told not to attach. parent is only
    // used for layout params unless attachToParent asks for addView, which requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.layout_player_controls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerControlsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id and then searches. A break therefore leaves id on the first
    // missing view, and later views are never searched.
    missingId: {
      id = R.id.iv_full_screen;
      ImageView ivFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (ivFullScreen == null) {
        break missingId;
      }

      // Reached only if iv_full_screen was found. If iv_play_pause is then missing, id now names
      // it and tv_name is skipped.
      id = R.id.iv_play_pause;
      ImageView ivPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayPause == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // All three children were found, so every public field is non-null. The root must still be a
      // LinearLayout for the cast to succeed.
      return new PlayerControlsBinding((LinearLayout) rootView, ivFullScreen, ivPlayPause, tvName);
    }
    // Builds the message from the id left by the failed step. For example, a missing tv_name gives
    // a message naming tv_name even though both images were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
