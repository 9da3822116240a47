package com.torrotec.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.MediaController;
import android.widget.VideoView;

/**
 * Video player view: plays a stream URL or a local file path, with the platform's controls.
 */
public class AndExoPlayerView extends VideoView {

    public AndExoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMediaController(new MediaController(context));
    }

    public void setSource(String source) {
        setVideoPath(source);
        // A start() before preparation is kept as the target state, so playback begins once the
        // source is ready.
        start();
    }
}
