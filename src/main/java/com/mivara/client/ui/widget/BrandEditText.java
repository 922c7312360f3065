package com.mivara.client.ui.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

/**
 * The app's input field: an EditText drawn in the brand font, like {@link BrandTextView}.
 */
public class BrandEditText extends AppCompatEditText {

    public BrandEditText(Context context) {
        this(context, null);
    }

    public BrandEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public BrandEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTypeface(BrandTextView.brandFont(context), getTypeface() == null ? 0 : getTypeface().getStyle());
    }
}
