package com.mivara.client.ui.widget.face;

import android.text.style.ImageSpan;

/**
 * The span that puts an emoticon in a text, in place of its code; it draws the face's current
 * frame each time the text is drawn.
 */
public class FaceDrawableWrapper extends ImageSpan {

    public FaceDrawableWrapper(AnimatedFaceLoader face) {
        super(face, ALIGN_BOTTOM);
    }
}
