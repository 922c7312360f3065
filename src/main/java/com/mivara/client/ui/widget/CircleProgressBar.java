package com.mivara.client.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The ring of {@link CircleProgressView} (progress 0-100) without the percentage, drawn round
 * the record button while speech or video is taken.
 */
public class CircleProgressBar extends CircleProgressView {

    public CircleProgressBar(Context context) {
        this(context, null);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        showText = false;
    }
}
