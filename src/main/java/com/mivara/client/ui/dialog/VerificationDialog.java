/*
 * Shows a graphic captcha dialog: the image is requested from the server as soon as the layout is
 * bound, the user types the code, and OK sends it for verification. A passing result dismisses the
 * dialog. Any other result code clears the input and loads a fresh image. The change button
 * reloads the image, and cancel closes the dialog without verifying.
 */
package com.mivara.client.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.blankj.utilcode.util.ToastUtils;
import com.mivara.client.R;
import com.mivara.client.base.exception.ApiException;
import com.mivara.client.model.SafeCaptcha;
import com.mivara.client.net.base.DataRepository;
import com.mivara.client.net.base.HttpResult;
import com.mivara.client.net.base.ProgressSubscriber;
import com.mivara.client.utils.ImageUtils;
import com.mivara.client.utils.DensityUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * @ClassName VerificationDialog
 * com.mivara.client.ui.dialog
 * message 图形验证码dialog
 */

public class VerificationDialog extends BaseDialog implements View.OnClickListener {

    /**
     * Set from the layout in initBinding; each successful captcha response replaces its bitmap.
     */
    private ImageView mImgVerification;
    /**
     * Holds the user's answer; read by safeVerifyCaptcha and emptied after a failed check.
     */
    private EditText mEdText;

    public VerificationDialog(Context context) {
        super(context, R.style.Theme_Deyi_Dialog_FillWidth);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_verification_code_layout;
    }

    @Override
    protected void initBinding(View inflateView) {
        getWindow().setGravity(Gravity.CENTER);
        // Leaves a 20dp margin on each side of the dialog. For example, where 20dp converts to
        // 60px, a 1080px-wide display gives a dialog width of 1080 - 120 = 960px.
        setDisPlayWidth(display.getWidth() - (2 * DensityUtils.dip2px(mContext, 20)));
        mEdText = inflateView.findViewById(R.id.ed_text);
        inflateView.findViewById(R.id.btn_change).setOnClickListener(this);
        inflateView.findViewById(R.id.btn_cancel).setOnClickListener(this);
        inflateView.findViewById(R.id.btn_ok).setOnClickListener(this);
        mImgVerification = inflateView.findViewById(R.id.img_verification);
        //请求安全验证码
        getSafeCaptcha();
    }

    /***
     * 请求图形验证码
     */
    private void getSafeCaptcha() {
        // The request runs on the io scheduler and its callbacks run on the main thread, so they
        // can touch the ImageView directly.
        DataRepository.getInstance()
                .getVerficationCode()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<HttpResult<SafeCaptcha>>(mContext, true, "/user/safe/captcha") {
                    @Override
                    public void onSuccess(HttpResult<SafeCaptcha> result) {
                        // Only a 200 code updates the image; any other code leaves the previous
                        // bitmap showing.
                        if (result.getCode() == 200) {
                            // The response carries the image as a string, which ImageUtils turns
                            // into a bitmap.
                            mImgVerification.setImageBitmap(ImageUtils.stringtoBitmap(result.getData().image));
                        }
                    }

                    @Override
                    public void onError(ApiException e) {

                    }


                    @Override
                    public void onEmpty(String message, int code) {

                    }
                });
    }

    public void safeVerifyCaptcha() {
        String mVerifyCode = mEdText.getText().toString();
        // Empty input only shows a toast and makes no request.
        if (mVerifyCode == null || mVerifyCode.equals("")) {
            Toast.makeText(mContext, "请填写验证码", Toast.LENGTH_SHORT).show();
            return;
        }
        Map<String, Object> params = new HashMap<>();
        // The typed code is sent unchanged under the key "code".
        params.put("code", mVerifyCode);
        DataRepository.getInstance()
                .safeVerifyCaptcha(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<HttpResult<SafeCaptcha>>(mContext, true, "/user/safe/verifycaptcha") {
                    @Override
                    public void onSuccess(HttpResult<SafeCaptcha> result) {
                        // A 200 code means the captcha was accepted.
                        if (result.getCode() == 200) {
                            ToastUtils.showShort("验证通过");
                            VerificationDialog.this.dismiss();
                        } else {
                            // On a rejected code the field is cleared and a new image is
                            // requested, so the next attempt is made against a fresh captcha.
                            mEdText.setText("");
                            getSafeCaptcha();
                        }
                    }

                    @Override
                    public void onError(ApiException e) {

                    }


                    @Override
                    public void onEmpty(String message, int code) {

                    }
                });

    }

    @Override
    public void onClick(View view) {
        // Clicks from views other than these three buttons fall through and do nothing.
        switch (view.getId()) {
            case R.id.btn_change:
                getSafeCaptcha();
                break;
            case R.id.btn_cancel:
                dismiss();
                break;
            case R.id.btn_ok:
                safeVerifyCaptcha();
                break;
        }
    }
}
