/*
 * Shows a redemption QR code for one welfare item and reacts to server pushes about its use.
 * initView registers on EventBus, sizes the code to the screen width minus 120dp, and draws it
 * with ZXing from the POST_MZ_URL extra. A WelfarePush with isUse true shows its message for three
 * seconds. If that push's code is 200 it also sets paySuccess, so leaving by the title text or the
 * back key returns RESULT_OK to the caller. CURRENT_TEXT is "2" while this screen is open and goes
 * back to "1" on destroy.
 */
package com.mivara.client.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.qrcode.QRCodeWriter;

import com.mivara.client.DeyiApplication;
import com.mivara.client.R;
import com.mivara.client.base.BaseActivity;
import com.mivara.client.base.BasePresenter;
import com.mivara.client.databinding.MyWelfareUseActivityBinding;
import com.mivara.client.model.WelfarePush;
import com.mivara.client.welfare.WelfareContract;
import com.mivara.client.ui.widget.AppConstants;
import com.mivara.client.utils.DensityUtils;

import java.util.Hashtable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyWelfareUseActivity extends BaseActivity<MyWelfareUseActivityBinding, BasePresenter> implements WelfareContract.WelfareView, View.OnClickListener {
    /**
     * Side length in pixels of both the QR bitmap and its ImageView. It is set in initView before
     * showQrCode reads it.
     */
    private int qrSize;
    private Handler handler = new Handler();
    /**
     * Created in initView. showPushTip and onPause remove it before acting, so at most one hide is
     * pending at a time.
     */
    private Runnable hideTipRunnable;
    /**
     * Once set it is never cleared. It decides whether finishing returns RESULT_OK.
     */
    private boolean paySuccess;

    /**
     * Puts the id under PARAM_TID, the display name under PARAM_PID and the code content under
     * POST_MZ_URL; initView reads only the last two.
     */
    public static Intent newIntent(Context context, String id, String name, String url) {
        Intent intent = new Intent(context, MyWelfareUseActivity.class);
        intent.putExtra("PARAM_TID", id);
        intent.putExtra("PARAM_PID", name);
        intent.putExtra("POST_MZ_URL", url);
        return intent;
    }

    /**
     * 根据字符串生成二维码
     */
    public void showQrCode(String mS, ImageView iv_qrcode) {
        Bitmap bitmap=null;
        try {
            // Null or empty content returns early and leaves the ImageView unchanged.
            if (mS == null || "".equals(mS) || mS.length() < 1) {
                return;
            }
            Hashtable<EncodeHintType, String> hst = new Hashtable<EncodeHintType, String>();
            hst.put(EncodeHintType.CHARACTER_SET, "utf-8");
            QRCodeWriter writer = new QRCodeWriter();
            // Requesting a matrix of qrSize by qrSize gives one cell per output pixel, so the loop
            // below maps coordinates directly.
            com.google.zxing.common.BitMatrix matrix = writer.encode(mS, com.google.zxing.BarcodeFormat.QR_CODE, qrSize, qrSize, hst);
            int[] pixels = new int[qrSize * qrSize];
            for (int y = 0; y < qrSize; y++) {
                for (int x = 0; x < qrSize; x++) {
                    if (matrix.get(x, y)) {
                        // Pixels are stored row by row: (x, y) goes to y*qrSize + x, so with
                        // qrSize 600 the point (5, 2) lands at 1205. Set cells become opaque black
                        // and all others opaque white.
                        pixels[y * qrSize + x] = 0xff000000;
                    } else {
                        pixels[y * qrSize + x] = 0xffffffff;
                    }
                }
            }
            bitmap = Bitmap.createBitmap(qrSize, qrSize, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, qrSize, 0, 0, qrSize, qrSize);
            iv_qrcode.setImageBitmap(bitmap);
        } catch (WriterException e) {
            // An encoding failure is only logged, and the ImageView keeps whatever it showed
            // before.
            e.printStackTrace();
        }
    }


    public void showPushTip(WelfarePush push) {
        contentBinding.secondText.setVisibility(View.VISIBLE);
        contentBinding.secondText.setText(push.msg);
        // Cancelling the pending hide first gives each new tip a full 3000 ms from now.
        handler.removeCallbacks(hideTipRunnable);
        handler.postDelayed(hideTipRunnable, 3000);
        if (200 == push.code) {
            paySuccess = true;
        }
    }

    @Override
    protected void initView() {
        AppConstants.CURRENT_TEXT = "2";
        // 注册EventBus订阅消息
        EventBus.getDefault().register(this);
        // For example, a 1080 px wide screen at density 3 subtracts 360 px, giving a 720 px code.
        qrSize = DeyiApplication.screenWidth - DensityUtils.dp2px(this, 120);

        String tId = getIntent().getStringExtra("PARAM_PID");
        String url = getIntent().getStringExtra("POST_MZ_URL");
        contentBinding.titleText.setOnClickListener(this);
        contentBinding.thirdText.setText(tId);
        // The ImageView gets the same square size as the bitmap and is centred in its parent.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(qrSize, qrSize);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        contentBinding.backImage.setLayoutParams(layoutParams);
        hideTipRunnable = new Runnable() {
            @Override
            public void run() {
                contentBinding.secondText.setVisibility(View.GONE);
            }
        };
        // 显示二维码
        if (!TextUtils.isEmpty(url)) {
            showQrCode(url, contentBinding.backImage);
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onClick(View v) {
        // Tapping the title text closes the screen with the same result rule as the back key.
        if (paySuccess) {
            setResult(RESULT_OK);
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppConstants.CURRENT_TEXT = "1";
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back-key event is handled here; repeats from holding the key fall through
        // to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (paySuccess) {
                setResult(RESULT_OK);
            }
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the foreground hides the tip at once and drops its pending hide.
        contentBinding.secondText.setVisibility(View.GONE);
        if (null != hideTipRunnable) {
            handler.removeCallbacks(hideTipRunnable);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onResultEvent(WelfarePush push) {
        // Pushes with isUse false are ignored here.
        if (push.isUse) {
            showPushTip(push);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_welfare_use;
    }

}
