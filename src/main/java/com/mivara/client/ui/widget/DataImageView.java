package com.mivara.client.ui.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * An ImageView of the rich text editor that keeps the path of the picture it shows and, for a
 * video, the video's path (a shop item keeps its id there).
 */
public class DataImageView extends AppCompatImageView {

    private String absolutePath;
    private String videoPtah;

    public DataImageView(Context context) {
        super(context);
    }

    public DataImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public String getAbsolutePath() {
        return absolutePath;
    }

    public void setAbsolutePath(String absolutePath) {
        this.absolutePath = absolutePath;
    }

    public String getVideoPtah() {
        return videoPtah;
    }

    public void setVideoPtah(String videoPtah) {
        this.videoPtah = videoPtah;
    }
}
