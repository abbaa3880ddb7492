// Stand-in for the YouTube Android Player API's view (com.google.android.youtube.player), which no
// registry serves: a plain container, so that layouts declaring it inflate; it plays nothing. It
// keeps the id of the video it is given (the real API cues it on the player the view hands out).
package com.google.android.youtube.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class YouTubePlayerView extends FrameLayout {
    private String videoId;

    public YouTubePlayerView(Context context) {
        super(context);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Loads the YouTube video with this id. */
    public void loadVideo(String videoId) {
        // Only keeps the id; the real API loads videos through a YouTubePlayer, not the view.
        this.videoId = videoId;
    }

    /** The id of the video loaded last, or null. */
    public String getVideoId() {
        return videoId;
    }
}
