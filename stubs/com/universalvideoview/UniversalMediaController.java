/* Small working replacement for the outside video library: a play/pause control for its video view. */
package com.universalvideoview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * Unlike the library's FrameLayout controller with its seek bar, this stub is only a play/pause
 * text.
 */
public class UniversalMediaController extends TextView implements View.OnClickListener {
    private UniversalVideoView player;

    public UniversalMediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("Play / Pause");
        setTextColor(Color.WHITE);
        setOnClickListener(this);
    }

    public void setMediaPlayer(UniversalVideoView player) {
        this.player = player;
    }

    @Override
    public void onClick(View v) {
        if (player.isPlaying()) {
            player.pause();
        } else {
            player.start();
        }
    }
}
