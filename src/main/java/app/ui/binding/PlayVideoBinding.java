/*
 * Binds the activity_play_video layout: a RelativeLayout root with a YouTubePlayerView, a
 * play/pause ImageView, a LinearLayout of controls, a SeekBar and a share card bound through
 * VideoShareCardBinding. Both inflate overloads end in bind, which casts the root first and then
 * finds the children in a fixed order, stopping at the first one that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import co.edvin.yaakj.R;

import com.google.android.youtube.player.YouTubePlayerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PlayVideoBinding implements ViewBinding {
    public final RelativeLayout root;

    /**
     * Holds the same object as root; bind passes the cast root view for both parameters.
     */
    public final RelativeLayout rootLayout;
    public final ImageView ivPlayPause;
    public final LinearLayout layoutControls;
    public final SeekBar seekbar;
    /**
     * A nested binding rather than a view, built from the view found under whatsAppShareBar's id.
     */
    public final VideoShareCardBinding whatsAppShareBar;
    public final YouTubePlayerView youtubePlayerView;

    public PlayVideoBinding(RelativeLayout root, RelativeLayout rootLayout, ImageView ivPlayPause, LinearLayout layoutControls, SeekBar seekbar, VideoShareCardBinding whatsAppShareBar, YouTubePlayerView youtubePlayerView) {
        this.root = root;

        this.rootLayout = rootLayout;
        this.ivPlayPause = ivPlayPause;
        this.layoutControls = layoutControls;
        this.seekbar = seekbar;
        this.whatsAppShareBar = whatsAppShareBar;
        this.youtubePlayerView = youtubePlayerView;
    }

    public static PlayVideoBinding bind(View view) {
        // This cast runs before any child lookup, so a root that is not a RelativeLayout throws
        // ClassCastException before any child is checked.
        RelativeLayout rootLayout = (RelativeLayout) view;
        int i = R.id.iv_play_pause;
        ImageView ivPlayPause = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_play_pause);
        if (ivPlayPause != null) {
            i = R.id.layout_controls;
            LinearLayout layoutControls = (LinearLayout) ViewBindings.findChildViewById(view, R.id.layout_controls);
            if (layoutControls != null) {
                i = R.id.seekbar;
                SeekBar seekbar = (SeekBar) ViewBindings.findChildViewById(view, R.id.seekbar);
                if (seekbar != null) {
                    i = R.id.whatsAppShareBar;
                    View whatsAppShareBarfindViewById = ViewBindings.findChildViewById(view, R.id.whatsAppShareBar);
                    if (whatsAppShareBarfindViewById != null) {
                        // An exception thrown inside VideoShareCardBinding.bind passes straight
                        // out of this method. The nested binding is built before the player view
                        // is searched, so it exists even if that later lookup fails.
                        VideoShareCardBinding whatsAppShareBar = VideoShareCardBinding.bind(whatsAppShareBarfindViewById);

                        i = R.id.youtube_player_view;
                        YouTubePlayerView youtubePlayerView = (YouTubePlayerView) ViewBindings.findChildViewById(view, R.id.youtube_player_view);
                        if (youtubePlayerView != null) {
                            return new PlayVideoBinding(rootLayout, rootLayout, ivPlayPause, layoutControls, seekbar, whatsAppShareBar, youtubePlayerView);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static PlayVideoBinding inflate(LayoutInflater layoutInflater) {
        // A null parent with no attach means the inflated root gets no layout params from a
        // parent; the three-argument overload must not be given true with a null parent.
        return inflate(layoutInflater, null, false);
    }

    public static PlayVideoBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.activity_play_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }
}
