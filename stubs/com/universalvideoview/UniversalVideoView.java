package com.universalvideoview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * Small working replacement for the outside video view library: Android's VideoView plays, and a
 * UniversalMediaController set here shows whether it plays.
 */
public class UniversalVideoView extends VideoView {
    private UniversalMediaController controller;

    public UniversalVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMediaController(UniversalMediaController controller) {
        this.controller = controller;
        controller.setMediaPlayer(this);
    }

    @Override
    public void start() {
        super.start();
        if (controller != null) controller.showPlaying(true);
    }

    @Override
    public void pause() {
        super.pause();
        if (controller != null) controller.showPlaying(false);
    }
}
