package com.mivara.client.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * A VideoView that fills the whole space it is given instead of keeping the video's aspect
 * ratio (the recorder's full-screen preview).
 */
public class VideoViewFull extends VideoView {

    public VideoViewFull(Context context) {
        super(context);
    }

    public VideoViewFull(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
    }
}
