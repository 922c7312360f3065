/*
 * A bottom sheet offers three body text sizes, each a clickable row whose selected state marks the
 * current choice. initViews binds the rows, marks the small one as selected by default, bolds the
 * title and stretches the window to the display width. All three rows share one click handler. It
 * selects the tapped row, clears the other two, calls the matching listener method and dismisses.
 */
package com.mivara.client.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.mivara.client.R;
import com.mivara.client.ui.widget.BrandTextView;
import com.mivara.client.utils.AppUtils;

/**
 * 选择正文字体大小dialog
 */

public class FontSizeDialog extends BaseDialog implements View.OnClickListener {

    private LinearLayout smallFontLayout;
    private LinearLayout mediumFontLayout;
    private LinearLayout largeFontLayout;
    private FontSizeListener listener;

    public interface FontSizeListener {
        void onSmallSelected();

        void onMediumSelected();

        void onLargeSelected();
    }

    public FontSizeDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void initViews(View view) {
        smallFontLayout = (LinearLayout) view.findViewById(R.id.ll_fonts);
        mediumFontLayout = (LinearLayout) view.findViewById(R.id.ll_fontm);
        largeFontLayout = (LinearLayout) view.findViewById(R.id.ll_fontl);
        // Small is the starting selection on every new instance, whatever size was chosen before.
        smallFontLayout.setSelected(true);
        smallFontLayout.setOnClickListener(this);
        mediumFontLayout.setOnClickListener(this);
        largeFontLayout.setOnClickListener(this);
        AppUtils.setBoldText((BrandTextView) view.findViewById(R.id.tv_title));
        getWindow().setGravity(Gravity.BOTTOM);
        setFixedWidth(defaultDisplay.getWidth());
    }

    public void setListener(FontSizeListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_post_type_face;
    }

    @Override
    public void onClick(View v) {
        // Without a listener a tap does nothing at all. The selection does not change and the
        // dialog stays open.
        if (listener == null) {
            return;
        }
        switch (v.getId()) {
            // Each branch sets all three selected flags, so exactly one row stays marked.
            case R.id.ll_fonts:
                smallFontLayout.setSelected(true);
                mediumFontLayout.setSelected(false);
                largeFontLayout.setSelected(false);
                listener.onSmallSelected();
                dismiss();
                break;
            case R.id.ll_fontm:
                mediumFontLayout.setSelected(true);
                smallFontLayout.setSelected(false);
                largeFontLayout.setSelected(false);
                listener.onMediumSelected();
                dismiss();
                break;
            case R.id.ll_fontl:
                largeFontLayout.setSelected(true);
                mediumFontLayout.setSelected(false);
                smallFontLayout.setSelected(false);
                listener.onLargeSelected();
                dismiss();
                break;
        }
    }
}
