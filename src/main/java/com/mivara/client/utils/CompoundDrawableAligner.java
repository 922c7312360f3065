/*
 * Centres a TextView's text together with its compound drawable by shifting the canvas.
 * alignCompoundDrawable takes the first drawable present in left, top, right, bottom order and
 * sets the gravity that pushes the content to that side. translateDrawable then moves the canvas
 * by half the unused width or height. The translation only affects drawing done on this canvas
 * after the call.
 */
package com.mivara.client.utils;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.TextView;

public final class CompoundDrawableAligner {

    private static void translateDrawable(TextView textView, Canvas canvas, Drawable drawable,
                                  int dirction) {
        int px = 1;
        int compoundDrawablePadding = textView.getCompoundDrawablePadding();
        float totalW = 0;

        switch (dirction) {
            case Gravity.LEFT:
            case Gravity.RIGHT:
                if(dirction == Gravity.RIGHT){
                    px = -1;
                }
                // Content width is the text width plus the drawable width, the drawable padding
                // and both horizontal paddings. Example: a 300 px view with 100 px of text, a 40
                // px drawable, 10 px drawable padding and 10 px on each side gives totalW 170, so
                // the canvas moves 65 px right, or 65 px left for a right drawable.
                totalW = textView.getPaint().measureText(textView.getText().toString())
                        + drawable.getIntrinsicWidth() + compoundDrawablePadding
                        + textView.getPaddingLeft() + textView.getPaddingRight();

                canvas.translate((px*(textView.getWidth() - totalW)) / 2f, 0);
                break;

            case Gravity.TOP:
            case Gravity.BOTTOM:
                if(dirction == Gravity.BOTTOM){
                    px = -1;
                }
                Paint.FontMetrics fm = textView.getPaint().getFontMetrics();
                // Text height is measured from font ascent to descent. For a bottom drawable px is
                // -1, so content pinned to the bottom is moved up.
                totalW = fm.descent - fm.ascent + drawable.getIntrinsicHeight()
                        + compoundDrawablePadding + textView.getPaddingTop()
                        + textView.getPaddingBottom();
                canvas.translate(0, (px*(textView.getHeight() - totalW)) / 2f);
                break;
        }
    }

    public static void alignCompoundDrawable(TextView textView, Canvas canvas){
        Drawable[] drawables = textView.getCompoundDrawables();
        if(drawables!=null){
            if(drawables[0]!=null){
                textView.setGravity(Gravity.CENTER_VERTICAL|Gravity.LEFT);
                translateDrawable(textView, canvas, drawables[0], Gravity.LEFT);
            }else if(drawables[1]!=null){
                textView.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.TOP);
                translateDrawable(textView, canvas, drawables[1], Gravity.TOP);
            }else if(drawables[2]!=null){
                textView.setGravity(Gravity.CENTER_VERTICAL|Gravity.RIGHT);
                translateDrawable(textView, canvas, drawables[2], Gravity.RIGHT);
            }else if(drawables[3]!=null){
                textView.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.BOTTOM);
                translateDrawable(textView, canvas, drawables[3], Gravity.BOTTOM);
            }
        }
    }
}
