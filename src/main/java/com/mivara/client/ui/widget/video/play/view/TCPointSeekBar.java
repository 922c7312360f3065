package com.mivara.client.ui.widget.video.play.view;

import android.content.Context;
import android.support.v7.widget.AppCompatSeekBar;
import android.util.AttributeSet;

/**
 * The play progress bar of the small video controller; the controller sets its max and moves
 * its progress as the video plays.
 */
public class TCPointSeekBar extends AppCompatSeekBar {

    public TCPointSeekBar(Context context) {
        super(context);
    }

    public TCPointSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
