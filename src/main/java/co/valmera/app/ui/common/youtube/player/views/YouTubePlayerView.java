/*
 * A FrameLayout that keeps the last video id given to loadVideo and returns it from getVideoId;
 * nothing else here reads or uses that id.
 */
package co.valmera.app.ui.common.youtube.player.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The container the YouTube player screen lays out for its player. A stand-in: no YouTube
 * renderer is built here, so it plays nothing; it only keeps the id of the video it was given.
 */
public class YouTubePlayerView extends FrameLayout {
    private String videoId;

    public YouTubePlayerView(Context context) {
        super(context);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Loads the YouTube video with this id (its key), as a player would before playing it. */
    public void loadVideo(String videoId) {
        // Each call overwrites the previous id, and a null is stored as given.
        this.videoId = videoId;
    }

    /** The id of the video loaded last, or null. */
    public String getVideoId() {
        return videoId;
    }
}
