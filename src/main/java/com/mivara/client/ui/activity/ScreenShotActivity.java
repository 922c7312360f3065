/*
 * Builds a share screen from a screenshot: the image is read from a file path, or from a byte
 * array that is first written to a file. It is then shown with a blurred, downsampled copy behind
 * it, a QR code of the share URL and a footer of share buttons. The blur is a separable box blur,
 * and each pass writes its output transposed, so passes are run in pairs to get back to the
 * original orientation. On any button click, the framed image plus footer is rendered to a file
 * once and cached in savedImagePath. That file, or the source image if the render fails, is handed
 * to the chosen share target. Weibo results come back through onNewIntent and the WbShareCallback
 * methods.
 */
package com.mivara.client.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.mivara.client.DeyiApplication;
import com.mivara.client.R;
import com.mivara.client.base.BaseActivity;
import com.mivara.client.databinding.ScreenShotActivityBinding;
import com.mivara.client.post.listener.ShareHelper;
import com.mivara.client.utils.DensityUtils;
import com.mivara.client.utils.FileUtils;
import com.mivara.client.utils.LogUtils;
import com.mivara.client.utils.QqAuthListener;
import com.mivara.client.utils.ShareUtils;
import com.mivara.client.utils.ToastUtils;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.sina.weibo.sdk.share.WbShareHandler;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Hashtable;

public class ScreenShotActivity extends BaseActivity<ScreenShotActivityBinding, ShareHelper> implements View.OnClickListener, WbShareCallback {

    /**
     * Supplied by the presenter through onReceive, and needed by onNewIntent to hand Weibo result
     * intents back to the SDK; while it is null, those intents are ignored.
     */
    private WbShareHandler shareHandler;
    private String shareTitle, shareUrl, imagePath;
    private int bottomBarHeight, imageHeight, imageWidth;
    private QqAuthListener qqAuthListener = new QqAuthListener();
    /**
     * Caches the rendered share image so repeated clicks reuse one file; it is set only after a
     * successful write.
     */
    private String savedImagePath;
    /**
     * Static and shared by every instance; the integer part sets the box radius and the fractional
     * part sets the neighbour weight in gaussianBlurPass.
     */
    private static float horizontalBlurRadius = 10f; //模糊的程度
    private static float verticalBlurRadius = 10f;
    /**
     * Each iteration is one horizontal box pass plus one vertical box pass, so 7 iterations run 14
     * box passes over the image.
     */
    private static int blurIterations = 7;
    /**
     * Size in pixels of both the ZXing bit matrix and the QR bitmap, so each matrix cell maps to
     * exactly one pixel.
     */
    private int QR_WIDTH = 200, QR_HEIGHT = 200;
    /**
     * Created with the activity, so the delayed image load posted from initFromIntent runs on the
     * main thread.
     */
    private Handler handler = new Handler();

    /**
     * Reads the ARGB pixels, runs blurIterations pairs of box passes and then one pair of
     * fractional passes, and ends with the result in inPixels in the original width-by-height
     * layout. Each pass writes its output transposed, and the second pass of each pair swaps width
     * and height to undo that. The two arrays take turns as source and destination. Every step
     * runs synchronously on the caller's thread.
     */
    public static Drawable blurBitmap(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] inPixels = new int[width * height];
        int[] outPixels = new int[width * height];
        Bitmap blurredBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        LogUtils.d("test", blurredBitmap.getWidth() + "====" + blurredBitmap.getHeight());
        bitmap.getPixels(inPixels, 0, width, 0, 0, width, height);
        // The first call reads width-long rows and writes a height-by-width transpose into
        // outPixels. The second reads that transpose and writes the original orientation back into
        // inPixels, blurring along the other axis.
        for (int i = 0; i < blurIterations; i++) {
            boxBlurPass(inPixels, outPixels, width, height, horizontalBlurRadius);
            boxBlurPass(outPixels, inPixels, height, width, verticalBlurRadius);
        }
        // With both radii at 10f, fraction is 0 and normFactor is 1, so these two calls return
        // each pixel's own channels and act only as a transpose pair.
        gaussianBlurPass(inPixels, outPixels, width, height, horizontalBlurRadius);
        gaussianBlurPass(outPixels, inPixels, height, width, verticalBlurRadius);
        blurredBitmap.setPixels(inPixels, 0, width, 0, 0, width, height);
        return new BitmapDrawable(blurredBitmap);
    }

    /**
     * Runs a sliding-window average of 2r+1 pixels along each row, per channel. The result of row
     * y goes down column y of outPixels, so outPixels holds the transpose. Pixels beyond either
     * end of a row count as copies of the edge pixel, because both the first window and every
     * slide clamp their indices.
     */
    public static void boxBlurPass(int[] inPixels, int[] outPixels, int width, int height, float radius) {
        int widthMinus1 = width - 1;
        int r = (int) radius;
        int tableSize = 2 * r + 1;
        // A channel sum is at most 255 times tableSize, so every possible sum indexes this table.
        // For r = 10, tableSize is 21 and the table has 5376 entries; divide[i] is the window
        // average i / 21, found by lookup instead of division.
        int divide[] = new int[256 * tableSize];
        for (int i = 0; i < 256 * tableSize; i++) {
            divide[i] = i / tableSize;
        }
        int inIndex = 0;
        for (int y = 0; y < height; y++) {
            int outIndex = y;
            int ta = 0, tr = 0, tg = 0, tb = 0;
            // Primes the window for x = 0 over offsets -r..r. Negative offsets clamp to the first
            // pixel, so it is counted r+1 times.
            for (int i = -r; i <= r; i++) {
                int rgb = inPixels[inIndex + clamp(i, 0, width - 1)];
                ta += (rgb >> 24) & 0xff;
                tr += (rgb >> 16) & 0xff;
                tg += (rgb >> 8) & 0xff;
                tb += rgb & 0xff;
            }
            for (int x = 0; x < width; x++) {
                // Writes the average for x before sliding. The slide adds the pixel at x+r+1 and
                // drops the one at x-r, both clamped, so the sums always cover 2r+1 samples.
                outPixels[outIndex] = (divide[ta] << 24) | (divide[tr] << 16) | (divide[tg] << 8) | divide[tb];
                int i1 = x + r + 1;
                if (i1 > widthMinus1) i1 = widthMinus1;
                int i2 = x - r;
                if (i2 < 0) i2 = 0;
                int rgb1 = inPixels[inIndex + i1];
                int rgb2 = inPixels[inIndex + i2];
                ta += ((rgb1 >> 24) & 0xff) - ((rgb2 >> 24) & 0xff);
                // The masked values differ only in bits 16 to 23, so the signed shift yields the
                // exact channel difference, negative ones included.
                tr += (((rgb1 & 0xff0000) - (rgb2 & 0xff0000)) >> 16);
                tg += (((rgb1 & 0xff00) - (rgb2 & 0xff00)) >> 8);
                tb += (rgb1 & 0xff) - (rgb2 & 0xff);
                // Stepping by height moves down one column of the transposed output.
                outIndex += height;
            }
            inIndex += width;
        }
    }

    /**
     * Returns a when x < a and b when x > b; it assumes a <= b.
     */
    public static int clamp(int x, int a, int b) {
        return (x < a) ? a : (x > b) ? b : x;
    }

    // 按半径的小数部分混合相邻像素,并转置输出
    public static void gaussianBlurPass(int[] src, int[] dest, int w, int h, float radius) {
        float fraction = radius - (int) radius;
        float normFactor = 1.0f / (2.0f * fraction + 1.0f);
        int inIndex = 0;
        for (int y = 0; y < h; y++) {
            //first pixel
            dest[y] = src[inIndex];
            // Column 0 of the transposed row was just filled with the unblended edge pixel, so
            // inner pixels start one row further down.
            int outIndex = y + h;
            //pixels between the edges
            for (int x = 1; x < w - 1; x++) {
                int index = inIndex + x;
                int rgb1 = src[index - 1];
                int rgb2 = src[index];
                int rgb3 = src[index + 1];
                int a = (int) ((((rgb2 >> 24) & 0xff) + (int) ((((rgb1 >> 24) & 0xff) + ((rgb3 >> 24) & 0xff)) * fraction)) * normFactor);
                int r = (int) ((((rgb2 >> 16) & 0xff) + (int) ((((rgb1 >> 16) & 0xff) + ((rgb3 >> 16) & 0xff)) * fraction)) * normFactor);
                int g = (int) ((((rgb2 >> 8) & 0xff) + (int) ((((rgb1 >> 8) & 0xff) + ((rgb3 >> 8) & 0xff)) * fraction)) * normFactor);
                int b = (int) (((rgb2 & 0xff) + (int) (((rgb1 & 0xff) + (rgb3 & 0xff)) * fraction)) * normFactor);
                dest[outIndex] = (a << 24) | (r << 16) | (g << 8) | b;
                outIndex += h;
            }
            //last pixel
            dest[outIndex] = src[inIndex + w - 1];
            inIndex += w;
        }
    }

    /**
     * Only the "path", "title" and "shareUrl" extras, plus "bitmap" when there is no path, are
     * read when the activity starts.
     */
    public static Intent newIntent(Context context, String file, String shareUrl, String title) {
        Intent intent = new Intent(context, ScreenShotActivity.class);
        intent.putExtra("path", file);
        intent.putExtra("shareUrl", shareUrl);
        intent.putExtra("title", title);
        return intent;
    }

    /**
     * Carries the image bytes in the "bitmap" extra; initFromIntent writes them to a file because
     * no "path" extra is set.
     */
    public static Intent createIntentWithBytes(Context context, byte[] file, String shareUrl, String title) {
        Intent intent = new Intent(context, ScreenShotActivity.class);
        intent.putExtra("bitmap", file);
        intent.putExtra("shareUrl", shareUrl);
        intent.putExtra("title", title);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_screen_shot;
    }

    @Override
    protected void initView() {
        initFromIntent();
    }

    private void initFromIntent() {
        contentBinding.setClickListener(this);
        imagePath = getIntent().getStringExtra("path");
        // Falls back to the byte extra only when no path was given. A null or unwritable byte
        // array leaves imagePath null, and then nothing is loaded.
        if (TextUtils.isEmpty(imagePath)) {
            imagePath = saveImageBytes(getIntent().getByteArrayExtra("bitmap"));
        }
        shareTitle = getIntent().getStringExtra("title");
        shareUrl = getIntent().getStringExtra("shareUrl");
        bottomBarHeight = DensityUtils.dip2px(ScreenShotActivity.this, 80);
        // Leaves 270dp plus the 80dp footer free and scales the width by the same ratio, keeping
        // the screen aspect. With a 1080x1920 screen and 80dp and 270dp as 240px and 810px,
        // imageHeight is 870, scale is 0.453125 and imageWidth is 489.
        imageHeight = DeyiApplication.screenHeight - DensityUtils.dip2px(ScreenShotActivity.this, 270) - bottomBarHeight;
        float scale = (float) imageHeight / DeyiApplication.screenHeight;
        imageWidth = (int) (scale * DeyiApplication.screenWidth);
        if (!TextUtils.isEmpty(imagePath)) {
            // The load, including the decode and the full blur, runs on the main thread 150 ms
            // later, and only when a path exists.
            handler.postDelayed(() -> loadScreenshotImage(), 150);
        }
    }

    /**
     * Returns the absolute path of a new "src_"-prefixed file under the image directory, or null
     * when bytes is null or any write step throws.
     */
    private String saveImageBytes(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        try {
            File file = new File(FileUtils.getImageDir(this), "src_" + System.currentTimeMillis() + ".jpg");
            try (FileOutputStream fos = new FileOutputStream(file)) {
                fos.write(bytes);
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private void loadScreenshotImage() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = false;
        options.inSampleSize = 2;//图片的长宽都是原来的1/inSampleSize
        // Decodes at half width and half height, a quarter of the pixels, which reduces the blur
        // work. If decoding fails and returns null, the background is left unset but the rest of
        // the layout still proceeds.
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath, options);
        if (bitmap != null) {
            Drawable drawable = blurBitmap(bitmap);
            //设置图片模糊背景
            contentBinding.ivB.setImageDrawable(drawable);
        }
        //根据比例动态设置图片A的大小和位置
        RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(imageWidth, imageHeight);
        imageParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        contentBinding.ivA.setLayoutParams(imageParams);

        // The sharp image is loaded by Glide from the same path into ivA, sized above as
        // imageWidth by imageHeight.
        Glide.with(this).asBitmap().load(imagePath).into(contentBinding.ivA);
        showQrCode(shareUrl, contentBinding.ivC);
        //加载并显示分享页面
        contentBinding.rlFooter.setVisibility(View.VISIBLE);
        RelativeLayout.LayoutParams footerParams = new RelativeLayout.LayoutParams(imageWidth, bottomBarHeight);
        footerParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // Places the footer directly under the view with id image_screen and gives it the image
        // width, so together they form the area that saveScreenshot renders.
        footerParams.addRule(RelativeLayout.BELOW, R.id.image_screen);
        contentBinding.rlFooter.setLayoutParams(footerParams);
    }

    @Override
    protected ShareHelper createPresenter() {
        return new ShareHelper<>(this, this);
    }

    /**
     * @param content 字符串内容
     * @param imgView 显示二维码的控件
     */
    public void showQrCode(String content, ImageView imgView) {
        Bitmap bitmap;
        try {
            // Null or empty content leaves the view untouched; an encoding failure is only logged.
            if (content != null && !"".equals(content) && content.length() >= 1) {
                Hashtable<EncodeHintType, String> hints = new Hashtable<EncodeHintType, String>();
                hints.put(EncodeHintType.CHARACTER_SET, "utf-8");

                BitMatrix byteMatrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, QR_WIDTH, QR_HEIGHT, hints);
                int[] pixels = new int[QR_WIDTH * QR_HEIGHT];
                for (int y = 0; y < QR_HEIGHT; y++) {
                    for (int x = 0; x < QR_WIDTH; x++) {
                        // Each set module becomes an opaque black pixel and each clear one opaque
                        // white, stored row-major with a stride of QR_WIDTH to match setPixels.
                        if (byteMatrix.get(x, y)) {
                            // 设置QRCode的颜色
                            pixels[y * QR_WIDTH + x] = 0xff000000;
                        } else {
                            pixels[y * QR_WIDTH + x] = 0xffffffff;
                        }
                    }
                }
                bitmap = Bitmap.createBitmap(QR_WIDTH, QR_HEIGHT, Bitmap.Config.ARGB_8888);
                bitmap.setPixels(pixels, 0, QR_WIDTH, 0, 0, QR_WIDTH, QR_HEIGHT);
                imgView.setImageBitmap(bitmap);
            }
        } catch (WriterException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onClick(View view) {
        // Runs for every button, cancel included, so the first click renders and writes the file.
        // If the write fails, sharePath stays the source image path.
        String localImagePath = saveScreenshot();
        String sharePath = imagePath;
        if (!TextUtils.isEmpty(localImagePath)) {
            sharePath = localImagePath;
        }
        switch (view.getId()) {
            case R.id.tv_cancle:
                finish();
                break;
            case R.id.wechat_friend:
                presenter.shareImageToWechat(true, sharePath);
                finish();
                break;
            case R.id.wechat:
                presenter.shareImageToWechat(false, sharePath);
                finish();
                break;

            case R.id.qq:
                ShareUtils.shareToQQ(ScreenShotActivity.this, qqAuthListener, shareTitle, "", shareUrl, sharePath);
                finish();
                break;
            case R.id.qq_cone:
                ArrayList<String> qzoneImages = new ArrayList<>();
                if (TextUtils.isEmpty(sharePath)) {
                    // With no local image, a fixed remote image is used, so the image list is
                    // never empty.
                    qzoneImages.add("http://img.sharehost.example/image/share_1.png");
                } else {
                    qzoneImages.add(sharePath);
                }
                ShareUtils.shareWebToQzone(ScreenShotActivity.this, qqAuthListener, shareTitle, "", shareUrl, qzoneImages);
                finish();
                break;
            case R.id.weibo:
                // The activity stays open here; it closes in onWbShareSuccess once the SDK reports
                // the result through onNewIntent.
                presenter.share(shareTitle, shareTitle, shareUrl, sharePath, "0");
                break;
        }
    }

    /**
     * Draws rlBottom into a bitmap of imageWidth by imageHeight plus bottomBarHeight, which is the
     * image area plus the footer laid out in loadScreenshotImage. It writes that bitmap as PNG
     * data to a file named after the current milliseconds and caches the path. On an exception it
     * returns null without caching, so the next call tries again.
     */
    public String saveScreenshot() {
        if (!TextUtils.isEmpty(savedImagePath)) {
            return savedImagePath;
        }
        Bitmap bitmap = Bitmap.createBitmap(imageWidth, imageHeight + bottomBarHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        contentBinding.rlBottom.draw(canvas);

        File file = null;
        try {
            file = new File(FileUtils.getImageDir(this), System.currentTimeMillis() + ".jpg");
            try (FileOutputStream fos = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);  //压缩图片
                fos.flush();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        savedImagePath = file.getAbsolutePath();
        return savedImagePath;
    }

    @Override
    public void onReceive(Object data, String tag) {
        super.onReceive(data, tag);
        // The cast assumes every object delivered here is the Weibo share handler.
        shareHandler = (WbShareHandler) data;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (shareHandler != null) {
            shareHandler.doResultIntent(intent, ScreenShotActivity.this);//微博回调
        }
    }

    @Override
    public void onWbShareSuccess() {
        ToastUtils.showToast("分享成功");
        // Only success closes the screen; cancel and failure just show a toast so the user can
        // pick another target.
        finish();
    }

    @Override
    public void onWbShareCancel() {
        ToastUtils.showToast("分享取消");
    }

    @Override
    public void onWbShareFail() {
        ToastUtils.showToast("分享失败");
    }
}
