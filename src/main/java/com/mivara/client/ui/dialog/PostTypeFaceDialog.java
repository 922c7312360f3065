/*
 * Shows a full-width bottom sheet for choosing a small, medium or large font. The three rows
 * behave like a radio group through their selected state. A tap selects one row, clears the other
 * two, calls the matching listener method and closes the sheet.
 */
package com.mivara.client.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.mivara.client.R;
import com.mivara.client.ui.widget.BrandTextView;
import com.mivara.client.utils.AppUtils;

public class PostTypeFaceDialog extends BaseDialog implements View.OnClickListener {

    private LinearLayout mFontm;
    private LinearLayout mFonts;
    private LinearLayout mFontl;
    private TypeFaceClickListener mListener;

    /**
     * Uses BaseDialog's one-argument constructor, so no dialog style is passed from here.
     */
    public PostTypeFaceDialog(Context context) {
        super(context);
    }

    public void setOnTypeFaceClickListener(TypeFaceClickListener onTypeFaceClickListener) {
        this.mListener = onTypeFaceClickListener;
    }

    @Override
    protected void initBinding(View mView) {
        mFonts = mView.findViewById(R.id.ll_fonts);
        mFontm = mView.findViewById(R.id.ll_fontm);
        mFontl = mView.findViewById(R.id.ll_fontl);
        // Small is marked as selected every time initBinding runs, whatever font was chosen
        // before.
        mFonts.setSelected(true);
        mFonts.setOnClickListener(this);
        mFontm.setOnClickListener(this);
        mFontl.setOnClickListener(this);
        AppUtils.setBoldText((BrandTextView) mView.findViewById(R.id.tv_title));

        getWindow().setGravity(Gravity.BOTTOM);
        setDisPlayWidth(display.getWidth());
    }

    @Override
    public void onClick(View view) {
        // With no listener set, a tap changes no selection and the sheet stays open.
        if (mListener == null) {
            return;
        }
        switch (view.getId()) {
            // Each case sets all three rows, so exactly one row stays selected after any tap.
            case R.id.ll_fonts:
                mFonts.setSelected(true);
                mFontm.setSelected(false);
                mFontl.setSelected(false);
                mListener.onTypeSmallClick();
                dismiss();
                break;
            case R.id.ll_fontm:
                mFontm.setSelected(true);
                mFonts.setSelected(false);
                mFontl.setSelected(false);
                mListener.onTypeMiddleClick();
                dismiss();
                break;
            case R.id.ll_fontl:
                mFontl.setSelected(true);
                mFontm.setSelected(false);
                mFonts.setSelected(false);
                mListener.onTypeLargeClick();
                dismiss();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_post_type_face;
    }

    public interface TypeFaceClickListener {

        void onTypeSmallClick();

        void onTypeMiddleClick();

        void onTypeLargeClick();
    }
}
