// Stand-in for android.databinding.adapters.TextViewBindingAdapter (com.android.databinding:adapters), which no
// registry serves; written for this project. Sets a TextView's text unless it already shows the same characters,
// so a rebind neither moves the cursor of an EditText nor re-triggers its text watchers.
package android.databinding.adapters;

import android.text.TextUtils;
import android.widget.TextView;

public class TextViewBindingAdapter {
    public static void setText(TextView view, CharSequence text) {
        CharSequence old = view.getText();
        if (text == old || (text == null && old.length() == 0)) {
            return;
        }
        if (text != null && old != null && TextUtils.equals(text.toString(), old.toString())) {
            return;
        }
        view.setText(text);
    }
}
