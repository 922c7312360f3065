/*
 * A six-digit payment password pad. The real input is the EditText mEt; afterTextChanged copies
 * its characters one per box into psw1 to psw6, and once six are typed it hands the whole string
 * to DialogCallback.onSuccess and closes. show() and a tap on any box focus mEt and request the
 * soft keyboard after a 100 ms delay. dismiss hides the keyboard and drops that pending request.
 * setText resets the amount and all input so the dialog can be reused.
 */
package com.mivara.client.ui.dialog;

import android.content.Context;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.mivara.client.DeyiApplication;
import com.mivara.client.R;
import com.mivara.client.ui.widget.BrandEditText;
import com.mivara.client.ui.widget.BrandTextView;
import com.mivara.client.utils.DensityUtils;

/**
 * 输入支付密码
 */
public class DeyiWalletPayDialog extends BaseDialog implements View.OnClickListener, TextWatcher {

    /**
     * Created in initBinding; the keyboard runnable is posted on it.
     */
    private Handler mHandler;
    private BrandTextView mTvMoney;
    private BrandEditText mEt;
    private BrandTextView psw1;
    private BrandTextView psw2;
    private BrandTextView psw3;
    private BrandTextView psw4;
    private BrandTextView psw5;
    private BrandTextView psw6;
    private Runnable mRunnable;
    /**
     * Receives the finished six-character entry and is not called for shorter input.
     */
    private DialogCallback callback;

    public DeyiWalletPayDialog(Context context, DialogCallback callback) {
        super(context, R.style.Theme_Deyi_Dialog_FillWidth);
        this.callback = callback;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_deyi_wallet_pay;
    }

    @Override
    protected void initBinding(View view) {
        mHandler = new Handler();
        mBindingView.findViewById(R.id.close).setOnClickListener(this);
        mTvMoney = (BrandTextView) view.findViewById(R.id.tv_money);
        RelativeLayout rl = (RelativeLayout) view.findViewById(R.id.rl);
        psw1 = (BrandTextView) view.findViewById(R.id.psw1);
        psw2 = (BrandTextView) view.findViewById(R.id.psw2);
        psw3 = (BrandTextView) view.findViewById(R.id.psw3);
        psw4 = (BrandTextView) view.findViewById(R.id.psw4);
        psw5 = (BrandTextView) view.findViewById(R.id.psw5);
        psw6 = (BrandTextView) view.findViewById(R.id.psw6);
        psw1.setOnClickListener(this);
        psw2.setOnClickListener(this);
        psw3.setOnClickListener(this);
        psw4.setOnClickListener(this);
        psw5.setOnClickListener(this);
        psw6.setOnClickListener(this);
        mEt = (BrandEditText) view.findViewById(R.id.et);

        getWindow().setGravity(Gravity.TOP);

        // The panel is 279 by 225 dp and is centred in the top half: margin is half the space left
        // there. Example: with screenHeight 1920 and a 675-pixel height, margin is (960 - 675) / 2
        // = 142, so the window is 817 pixels tall. If the height exceeds half the screen, margin
        // goes negative.
        int width = DensityUtils.dip2px(mContext, 279);
        int height = DensityUtils.dip2px(mContext, 225);
        int margin = (DeyiApplication.screenHeight / 2 - height) / 2;
        setDisPlayWidth(width);
        setDisPlayHight(height + margin);

        // The same margin becomes rl's top margin, so the panel sits below that gap inside the
        // taller window.
        FrameLayout.LayoutParams rlp = new FrameLayout.LayoutParams(width, height);
        rlp.topMargin = margin;
        rl.setLayoutParams(rlp);
        mEt.addTextChangedListener(this);

        // setShowSoft posts this with a delay, and dismiss removes it.
        mRunnable = new Runnable() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(mEt, InputMethodManager.SHOW_IMPLICIT);
            }
        };
    }

    @Override
    public void onClick(View v) {
        // A tap on any box only refocuses mEt; the boxes just display characters.
        switch (v.getId()) {
            case R.id.close:
                dismiss();
                break;
            case R.id.psw1:
            case R.id.psw2:
            case R.id.psw3:
            case R.id.psw4:
            case R.id.psw5:
            case R.id.psw6:
                setShowSoft();
                break;
        }

    }

    /**
     * Clearing mEt also triggers afterTextChanged with length 0, which blanks the boxes again.
     */
    public void setText(String money) {
        mTvMoney.setText(money);
        psw1.setText("");
        psw2.setText("");
        psw3.setText("");
        psw4.setText("");
        psw5.setText("");
        psw6.setText("");
        mEt.setText("");
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The boxes are rebuilt in full on each change, so a deletion also clears the trailing
        // boxes. A length above six matches no case and leaves the boxes as they were.
        switch (s.length()) {
            case 0:
                psw1.setText("");
                psw2.setText("");
                psw3.setText("");
                psw4.setText("");
                psw5.setText("");
                psw6.setText("");
                break;
            case 1:
                psw1.setText(s);
                psw2.setText("");
                psw3.setText("");
                psw4.setText("");
                psw5.setText("");
                psw6.setText("");
                break;
            case 2:
                psw1.setText(s.subSequence(0, 1));
                psw2.setText(s.subSequence(1, 2));
                psw3.setText("");
                psw4.setText("");
                psw5.setText("");
                psw6.setText("");
                break;
            case 3:
                psw1.setText(s.subSequence(0, 1));
                psw2.setText(s.subSequence(1, 2));
                psw3.setText(s.subSequence(2, 3));
                psw4.setText("");
                psw5.setText("");
                psw6.setText("");
                break;
            case 4:
                psw1.setText(s.subSequence(0, 1));
                psw2.setText(s.subSequence(1, 2));
                psw3.setText(s.subSequence(2, 3));
                psw4.setText(s.subSequence(3, 4));
                psw5.setText("");
                psw6.setText("");
                break;
            case 5:
                psw1.setText(s.subSequence(0, 1));
                psw2.setText(s.subSequence(1, 2));
                psw3.setText(s.subSequence(2, 3));
                psw4.setText(s.subSequence(3, 4));
                psw5.setText(s.subSequence(4, 5));
                psw6.setText("");
                break;
            case 6:
                psw1.setText(s.subSequence(0, 1));
                psw2.setText(s.subSequence(1, 2));
                psw3.setText(s.subSequence(2, 3));
                psw4.setText(s.subSequence(3, 4));
                psw5.setText(s.subSequence(4, 5));
                psw6.setText(s.subSequence(5, 6));
                // The callback runs before dismiss hides the keyboard and closes the pad.
                callback.onSuccess(s.toString());
                dismiss();
                break;
        }
    }

    public interface DialogCallback {
        void onSuccess(String value);
    }

    /**
     * Requires initBinding to have run, because mHandler is used here without a null check. The
     * keyboard request is delayed 100 ms after mEt asks for focus.
     */
    public void setShowSoft() {
        mEt.setFocusable(true);
        mEt.setFocusableInTouchMode(true);
        mEt.requestFocus();
        mHandler.postDelayed(mRunnable, 100);
    }


    @Override
    public void show() {
        // super.show() runs first, so the window exists before mEt asks for focus.
        super.show();
        setShowSoft();
    }

    @Override
    public void dismiss() {
        // Removing the pending request keeps a dismiss within 100 ms of a show or tap from opening
        // the keyboard afterwards. The null check covers a dismiss before initBinding has set both
        // fields.
        super.dismiss();
        InputMethodManager inputManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(mEt.getWindowToken(), 0);
        if (mHandler != null && mRunnable != null) {
            mHandler.removeCallbacks(mRunnable);
        }
    }

}
