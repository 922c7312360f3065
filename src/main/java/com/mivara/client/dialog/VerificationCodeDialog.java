/*
 * Asks the user to type the characters from a captcha image supplied by the server. initViews
 * sizes the dialog and fetches the first image during construction. The change button fetches
 * another image, and OK submits the typed code. Both requests run on the IO scheduler and deliver
 * results on the main thread, so their callbacks can update views directly. A passing check
 * dismisses the dialog; a rejected one clears the input and loads a fresh image.
 */
package com.mivara.client.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import io.reactivex.schedulers.Schedulers;

import com.mivara.client.R;
import com.mivara.client.base.callback.ApiException;
import com.mivara.client.model.SafeCaptcha;
import com.mivara.client.api2.ApiManager;
import com.mivara.client.api2.HttpResult;
import com.mivara.client.api2.ProgressSubscriber;
import com.mivara.client.utils.DensityUtils;
import com.mivara.client.utils.ImageUtils;
import com.mivara.client.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class VerificationCodeDialog extends BaseDialog implements View.OnClickListener {

    private EditText codeInput;
    private ImageView captchaImage;

    public VerificationCodeDialog(@NonNull Context context) {
        super(context, R.style.Theme_Deyi_Dialog_FillWidth);
    }

    private void loadCaptcha() {
        // Only a 200 result updates the image, decoded by ImageUtils.stringtoBitmap from the
        // response's image field. The failure and error callbacks are empty, so the previous image
        // stays on screen.
        ApiManager.getInstance().getSafeCaptcha().subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ProgressSubscriber<HttpResult<SafeCaptcha>>(context, true,"/user/safe/captcha") {
            @Override
            public void onSuccess(HttpResult<SafeCaptcha> baseResult) {
                if (baseResult.getCode() == 200) {
                    captchaImage.setImageBitmap(ImageUtils.stringtoBitmap(baseResult.getData().image));
                }
            }

            @Override
            public void onFailure(String errorMessage, int statusCode) {

            }

            @Override
            public void onErrorResult(ApiException e) {

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_verification_code_layout;
    }

    @Override
    protected void initViews(View view) {
        getWindow().setGravity(Gravity.CENTER);
        // A 20dp margin on each side; for example, a 1080px screen at density 3 gives 1080 - 60 *
        // 2 = 960px.
        int wdith = defaultDisplay.getWidth() - DensityUtils.dip2px(context, 20f) * 2;
        setFixedWidth(wdith);
        codeInput =  (EditText) view.findViewById(R.id.ed_text);
        view.findViewById(R.id.btn_change).setOnClickListener(this);
        view.findViewById(R.id.btn_cancel).setOnClickListener(this);
        view.findViewById(R.id.btn_ok).setOnClickListener(this);

        // Found before loadCaptcha so that the success callback has an image view to fill.
        captchaImage = (ImageView)view.findViewById(R.id.img_verification);
        loadCaptcha();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                dismiss();
                break;
            case R.id.btn_change:
                loadCaptcha();
                break;
            case R.id.btn_ok:
                verifyCaptcha();
                break;
        }
    }

    /**
     * 验证图片验证码
     */
    public void verifyCaptcha() {
        String code = codeInput.getText().toString();

        // An empty entry stops here with a toast, and no request is sent.
        if (code == null || code.equals("")) {
            Toast.makeText(context,"请填写验证码", Toast.LENGTH_SHORT).show();
            return;
        }

        Map<String,Object> param = new HashMap<>();
        param.put("code",code);
        ApiManager.getInstance().getCaptcha(param).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ProgressSubscriber<HttpResult<SafeCaptcha>>(context, true,"/user/safe/verifycaptcha") {
            @Override
            public void onSuccess(HttpResult<SafeCaptcha> baseResult) {
                // A 200 result closes the dialog. Any other code discards the entry and loads a
                // new image, so every attempt answers a fresh captcha.
                if (baseResult.getCode() == 200) {
                    ToastUtils.show("验证通过");
                    VerificationCodeDialog.this.dismiss();
                } else {
                    codeInput.setText("");
                    loadCaptcha();
                }
            }

            @Override
            public void onFailure(String errorMessage, int statusCode) {

            }

            @Override
            public void onErrorResult(ApiException e) {

            }
        });
    }

}
