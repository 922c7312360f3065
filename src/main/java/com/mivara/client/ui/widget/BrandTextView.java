package com.mivara.client.ui.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.mivara.client.utils.AppUtils;

/**
 * The app's text view: a TextView drawn in the brand font (assets/fonts/deyitext.ttf).
 */
public class BrandTextView extends AppCompatTextView {

    public BrandTextView(Context context) {
        this(context, null);
    }

    public BrandTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public BrandTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTypeface(AppUtils.getAppTypeface(context), getTypeface() == null ? 0 : getTypeface().getStyle());
    }
}
