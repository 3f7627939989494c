package com.universalvideoview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Small working replacement for the outside video view library: a bar with one play/pause control
 * that drives the video view it is given.
 */
public class UniversalMediaController extends FrameLayout implements View.OnClickListener {
    private final TextView buttonPlay;
    private UniversalVideoView player;

    public UniversalMediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
        buttonPlay = new TextView(context);
        buttonPlay.setTextColor(Color.WHITE);
        buttonPlay.setBackgroundColor(Color.DKGRAY);
        buttonPlay.setPadding(24, 12, 24, 12);
        buttonPlay.setOnClickListener(this);
        addView(buttonPlay);
        showPlaying(false);
    }

    public void setMediaPlayer(UniversalVideoView player) {
        this.player = player;
    }

    void showPlaying(boolean playing) {
        buttonPlay.setText(playing ? "Pause" : "Play");
    }

    @Override
    public void onClick(View v) {
        if (player == null) return;
        if (player.isPlaying()) {
            player.pause();
        } else {
            player.start();
        }
    }
}
