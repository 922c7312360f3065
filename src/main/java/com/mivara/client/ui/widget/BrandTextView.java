package com.mivara.client.ui.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * The app's text view: a TextView drawn in the brand font (assets/fonts/deyitext.ttf).
 */
public class BrandTextView extends AppCompatTextView {

    private static Typeface brandFont;

    public BrandTextView(Context context) {
        this(context, null);
    }

    public BrandTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public BrandTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTypeface(brandFont(context), getTypeface() == null ? 0 : getTypeface().getStyle());
    }

    /** The brand font, read once from the app's assets (the font AppUtils.getAppTypeface gives). */
    static Typeface brandFont(Context context) {
        if (brandFont == null) {
            brandFont = Typeface.createFromAsset(context.getAssets(), "fonts/deyitext.ttf");
        }
        return brandFont;
    }
}
