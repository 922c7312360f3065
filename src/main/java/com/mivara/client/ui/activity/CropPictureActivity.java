/*
 * Lets the user crop a local image to a fixed aspect ratio and writes the result as a JPEG.
 * createCropIntent builds the launch intent with the aspect ratio, output width cap, tip, input
 * path and output path. initView passes these to the clip view, and loadImage decodes a
 * downsampled preview sized to the clip border. On confirm, saveCroppedPicture runs cropBitmap off
 * the main thread; cropBitmap maps the clip border back to full-resolution file coordinates
 * through sampleSize and the view matrix, then decodes just that region. The activity then
 * finishes with RESULT_OK and the output path, or shows a toast and finishes on failure.
 */
package com.mivara.client.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.mivara.client.R;
import com.mivara.client.base.BaseActivity;
import com.mivara.client.base.BasePresenter;
import com.mivara.client.databinding.CropPictureBinding;
import com.mivara.client.utils.ToastUtils;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * **************************************************
 * <p/>
 * tags: 照片剪切页面
 * *********************************
 */
public class CropPictureActivity extends BaseActivity<CropPictureBinding,BasePresenter> implements View.OnClickListener {

    // 图片原始宽度
    private int originalWidth;
    // 图片原始高度
    private int originalHeight;

    // 输出图片的宽度
    private int maxWidth;
    // 设置图片宽高比例
    private int aspectX;
    private int aspectY;

    /**
     * When null, confirming just finishes the activity without saving or setting a result.
     */
    private String outputPath;
    private String inputPath;
    /**
     * Power-of-two factor the preview was decoded with; cropBitmap multiplies view-derived
     * coordinates by it to reach original file pixels, and at 1 or less it crops the displayed
     * bitmap directly.
     */
    private int sampleSize;
    private String tip;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_crop_picture;
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        // Missing extras default to 0; a maxWidth of 0 skips the output downscale in cropBitmap.
        maxWidth = intent.getIntExtra("maxWidth", 0);
        aspectY = intent.getIntExtra("aspectY", 0);
        aspectX = intent.getIntExtra("aspectX", 0);
        outputPath = intent.getStringExtra("outputPath");
        inputPath = intent.getStringExtra("inputPath");
        tip = intent.getStringExtra("tip");
        contentBinding.setClickListener(this);
        contentBinding.clipImage.setAspect(aspectX, aspectY);
        contentBinding.clipImage.setTip(tip);
        contentBinding.clipImage.setMaxOutputWidth(maxWidth);
        loadImage();
    }

    private void loadImage() {
        // Deferred with post so the work runs on the view's message queue after initView returns,
        // when the clip border size is read.
        contentBinding.clipImage.post(new Runnable() {
            @Override
            public void run() {
                contentBinding.clipImage.setMaxOutputWidth(maxWidth);
                BitmapFactory.Options options = new BitmapFactory.Options();
                // The first pass fills in only outWidth and outHeight, without allocating pixels.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(inputPath, options);
                originalWidth = options.outWidth;
                originalHeight = options.outHeight;
                // Example: a 4000-pixel-wide file with a 1000-pixel clip border gives 2, so the
                // preview is about 2000 wide, still wider than the border.
                sampleSize = calculateInSampleSize(options.outWidth, contentBinding.clipImage.getClipBorder().width());
                options.inJustDecodeBounds = false;
                options.inSampleSize = sampleSize;
                // RGB_565 uses two bytes per pixel instead of four, halving preview memory at the
                // cost of alpha.
                options.inPreferredConfig = Bitmap.Config.RGB_565;
                Bitmap bitmap = BitmapFactory.decodeFile(inputPath, options);
                contentBinding.clipImage.setImageBitmap(bitmap);
            }
        });
    }

    private void clearImage() {
        contentBinding.clipImage.post(new Runnable() {
            @Override
            public void run() {
                contentBinding.clipImage.setImageBitmap(null);
            }
        });
    }

    /**
     * The extra keys here must match the ones read back in initView.
     */
    public static Intent createCropIntent(Context context, int aX, int aY, int width, String tip, String input, String output) {
        Intent intent = new Intent(context, CropPictureActivity.class);
        intent.putExtra("aspectX", aX);
        intent.putExtra("aspectY", aY);
        intent.putExtra("maxWidth", width);
        intent.putExtra("tip", tip);
        intent.putExtra("inputPath", input);
        intent.putExtra("outputPath", output);
        return intent;
    }


    private void saveCroppedPicture() {
        if (null != outputPath) {
            // Decoding, compressing and writing all happen on a background thread.
            new AsyncTask<Void, Void, Void>() {
                @Override
                protected void onPostExecute(Void aVoid) {

                }
                @Override
                protected Void doInBackground(Void... params) {
                    FileOutputStream outputStream = null;
                    try {
                        outputStream = new FileOutputStream(outputPath);
                        Bitmap croppedBitmap = cropBitmap();
                        // Quality 100 keeps JPEG loss minimal; the bitmap is recycled after
                        // writing to release its pixels early.
                        croppedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                        if (!croppedBitmap.isRecycled()) {
                            croppedBitmap.recycle();
                        }
                        Intent result = new Intent();
                        result.putExtra("path", outputPath);
                        CropPictureActivity.this.setResult(RESULT_OK, result);
                        CropPictureActivity.this.finish();
                    } catch (Exception e) {
                        // The catch runs on the worker thread, so the toast and finish are posted
                        // to the main looper.
                        Handler handler = new Handler(Looper.getMainLooper());
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.show("裁剪出错");
                                CropPictureActivity.this.finish();
                            }
                        });
                    } finally {
                        try {
                            if (outputStream != null) {
                                outputStream.close();
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    return null;
                }
            }.execute();
        } else {
            finish();
        }
    }

    private Bitmap cropBitmap() {
        // With no downsampling, the displayed bitmap is already full resolution, so the view can
        // clip it itself.
        if (sampleSize <= 1) {
            return contentBinding.clipImage.clip();
        }
        float[] values = contentBinding.clipImage.getClipMatrixValues();
        float deltaX = values[Matrix.MSCALE_X];
        float mTransX = values[Matrix.MTRANS_X];
        float mTransY = values[Matrix.MTRANS_Y];
        Rect border = contentBinding.clipImage.getClipBorder();
        // The matrix maps preview pixels to view pixels, so subtracting the translation and
        // dividing by the scale gives preview coordinates, and sampleSize converts those to file
        // pixels. Example: border.left 100, translation 20, scale 0.5 and sampleSize 2 give (100 -
        // 20) / 0.5 = 160, then 320 in the file.
        float cropX = (border.left - mTransX) / deltaX;
        cropX *= sampleSize;
        float cropY = (border.top - mTransY) / deltaX;
        cropY *= sampleSize;
        float cropWidth = border.width() / deltaX;
        cropWidth *= sampleSize;
        float cropHeight = border.height() / deltaX;
        cropHeight *= sampleSize;
        RectF cropRect = new RectF(cropX, cropY, cropX + cropWidth, cropY + cropHeight);
        // Casting to int truncates the fractional part of each edge before region decoding.
        Rect rect = new Rect((int) cropRect.left, (int) cropRect.top, (int) cropRect.right, (int) cropRect.bottom);
        BitmapFactory.Options options = new BitmapFactory.Options();
        Matrix matrix = new Matrix();
        matrix.setRotate(0.0f);

        // Output is capped at maxWidth in two stages: a power-of-two inSampleSize during decode,
        // then a matrix scale for the remainder. Example: cropWidth 3000 and maxWidth 800 give
        // inSampleSize 2, a decoded width of 1500, and scaleDelta 800 / 1500, about 0.53, for a
        // final width near 800.
        if (maxWidth > 0) {
            if (cropWidth > maxWidth) {
                options.inSampleSize = calculateInSampleSize((int) cropWidth, maxWidth);
                float scaleDelta = maxWidth / (cropWidth / options.inSampleSize);
                matrix.postScale(scaleDelta, scaleDelta);
            }
        }
        BitmapRegionDecoder decoder = null;
        try {
            // Region decoding reads only the selected rectangle from the file rather than decoding
            // the whole image at full resolution.
            decoder = BitmapRegionDecoder.newInstance(inputPath, false);
            Bitmap bitmap = decoder.decodeRegion(rect, options);
            return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
        } catch (Exception e) {
            // Any decode failure falls back to clipping the lower-resolution preview held by the
            // view.
            return contentBinding.clipImage.clip();
        } finally {
            // The decoder is recycled on both the normal return and the fallback path.
            if (decoder != null && !decoder.isRecycled()) {
                decoder.recycle();
            }
        }

    }

    /**
     * Doubles the factor while half the current width still exceeds the limit. Example: 4000 and
     * 1000 go from 4000 to 2000 with factor 2; 1000 is not above 1000, so 2 is returned. A width
     * already at or under the limit returns 1.
     */
    private static int calculateInSampleSize(int bitmapWidth, int bitmapMaxWidth) {
        int inSampleSize = 1;
        while (bitmapWidth / 2 > bitmapMaxWidth) {
            bitmapWidth = bitmapWidth / 2;
            inSampleSize = inSampleSize * 2;
        }
        return inSampleSize;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.choose:
                saveCroppedPicture();
                break;
            // Cancel finishes without setting a result.
            case R.id.cancle:
                finish();
                break;
            default:
                break;
        }
    }
}
