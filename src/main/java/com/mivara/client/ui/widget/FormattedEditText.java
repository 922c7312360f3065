/*
 * Re-formats the field after every edit: the watcher strips all non-digits, inserts a space before
 * the fourth and eighth digits, and writes the result back only when it differs from the current
 * text.
 */
package com.mivara.client.ui.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

/**
 * A phone number field that shows the digits grouped 3-4-4 ("138 1234 5678");
 * {@link #getPhone()} gives the digits alone.
 */
public class FormattedEditText extends BrandEditText {

    private boolean formatting;

    public FormattedEditText(Context context) {
        this(context, null);
    }

    public FormattedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_PHONE);
        // 13 characters hold the 11 digits and the two spaces.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(13)});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The replace below fires this watcher again, and the flag makes that nested call
                // return at once.
                if (formatting) {
                    return;
                }
                String digits = s.toString().replaceAll("\\D", "");
                StringBuilder formatted = new StringBuilder();
                for (int i = 0; i < digits.length(); i++) {
                    // For example, "13812345" becomes "138 1234 5".
                    if (i == 3 || i == 7) {
                        formatted.append(' ');
                    }
                    formatted.append(digits.charAt(i));
                }
                // Skipping text that is already formatted avoids a needless replace on the nested
                // pass.
                if (!formatted.toString().equals(s.toString())) {
                    formatting = true;
                    s.replace(0, s.length(), formatted);
                    formatting = false;
                }
            }
        });
    }

    /** The number without the spaces. */
    public String getPhone() {
        // An unset text gives an empty string rather than null.
        return getText() == null ? "" : getText().toString().replaceAll("\\D", "");
    }
}
