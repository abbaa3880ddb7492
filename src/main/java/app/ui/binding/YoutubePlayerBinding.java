/*
 * Holds typed references to the video player screen layout: the root container, an included share
 * bar and the player view. The inflate overloads build the tree and pass its root to bind. Bind
 * takes the root as the container, binds the include through its own class, finds the player by
 * id, and returns all of them. A missing id makes bind throw with that id's name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valmera.app.ui.common.youtube.player.views.YouTubePlayerView;
import co.edvin.yaakj.R;

public final class YoutubePlayerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind casts the root instead of searching for it.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final VideoShareCardBinding whatsAppShareBar;

  @NonNull
  public final YouTubePlayerView youTubePlayerView;

  public YoutubePlayerBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ConstraintLayout container,
      @NonNull final VideoShareCardBinding whatsAppShareBar,
      @NonNull final YouTubePlayerView youTubePlayerView) {
    this.rootView = rootView;
    this.container = container;
    this.whatsAppShareBar = whatsAppShareBar;
    this.youTubePlayerView = youTubePlayerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoutubePlayerBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoutubePlayerBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.activity_y_t_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoutubePlayerBinding bind(@NonNull final View rootView) {
    int i;
    missingId: {
      // The root is taken directly, so it needs no id check; a root that is not a ConstraintLayout
      // throws ClassCastException before any lookup runs.
      final ConstraintLayout container = (ConstraintLayout) rootView;

      i = R.id.whatsAppShareBar;
      final View whatsAppShareBarView = ViewBindings.findChildViewById(rootView, R.id.whatsAppShareBar);
      if (whatsAppShareBarView == null) {
        break missingId;
      }
      // The share bar include is found by its id, then its own binding class resolves the views
      // inside it.
      final VideoShareCardBinding whatsAppShareBar = VideoShareCardBinding.bind(whatsAppShareBarView);

      i = R.id.youTubePlayerView;
      final YouTubePlayerView youTubePlayerView = ViewBindings.findChildViewById(rootView,
          R.id.youTubePlayerView);
      if (youTubePlayerView == null) {
        break missingId;
      }

      // container is passed twice because the root serves as both rootView and container.
      return new YoutubePlayerBinding(container, container, whatsAppShareBar,
          youTubePlayerView);
    }
    // Builds the message from the resource name of the id that failed, for example the id name of
    // youTubePlayerView.
    String missingId = rootView.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
