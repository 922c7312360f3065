/*
 * A TextWatcher that, after every edit, marks the send view selected only when the edit text holds
 * non-blank text; the other two callbacks do nothing.
 */
package com.mivara.client.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

/**
 * Marks the send view selected while the edit text holds more than blanks.
 */
public class EditTextWatcher implements TextWatcher {

    private final View sendView;
    private final EditText editText;

    public EditTextWatcher(View sendView, EditText editText) {
        this.sendView = sendView;
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (sendView != null) {
            // Trimmed, so "   " leaves the view unselected; a null send view is skipped.
            sendView.setSelected(editText.getText().toString().trim().length() > 0);
        }
    }
}
