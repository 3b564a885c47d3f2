/*
 * Replacement for the PlayPauseView library, which is not served here: a button that shows "Play"
 * or "Pause", without the library's morphing animation. The app flips it with toggle.
 */
package com.ohoussein.playpause;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class PlayPauseView extends Button {

    private boolean play = true;

    public PlayPauseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("Play");
    }

    public boolean isPlay() {
        return play;
    }

    public void toggle(boolean withAnimation) {
        play = !play;
        setText(play ? "Play" : "Pause");
    }
}
