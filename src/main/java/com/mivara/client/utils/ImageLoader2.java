/*
 * Static helpers for images: Glide-based binding adapters and loaders that put network, file and
 * resource images into an ImageView, QR code generation, and saving downloaded pictures to a
 * public album folder. Most network loaders first pass the URL through appendResizeParams, which
 * adds a server-side resize directive. Several loaders lazily create the shared
 * DeyiApplication.imageOptions placeholder/error options, so whichever runs first creates them for
 * the rest. Saving works in two ways: saveImage downloads straight into the album folder, while
 * downloadImage downloads into app storage and then re-encodes the file into the album through
 * saveToAlbum and compressAndSave.
 */
package com.mivara.client.utils;

import android.content.Context;
import android.content.Intent;
import android.databinding.BindingAdapter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import io.reactivex.disposables.Disposable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.signature.ObjectKey;
import com.mivara.client.DeyiApplication;
import com.mivara.client.R;
import com.mivara.client.api.ImageProgressLoader;
import com.mivara.client.ui.widget.CircleProgressView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Hashtable;

import zlc.season.rxdownload2.entity.DownloadStatus;

public class ImageLoader2 {

    /**
     * Decodes a downsampled bitmap, then re-encodes it as JPEG, starting at quality 80 and
     * dropping 10 per pass until the integer KB size is 500 or less. Because of integer division,
     * anything under 501 KB passes. For example, 700 KB at 80 gives another pass at 70, and so on,
     * until the size fits. The buffer is reset before each pass so that only the latest encoding
     * is kept.
     */
    public static void compressAndSave(String filePath, String targetPath) throws Exception {
        Bitmap bitmap = ImageLoader2.decodeSampledBitmap(filePath);
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        int quality = 80;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, byteArrayOutputStream);
        while (byteArrayOutputStream.toByteArray().length / 1024 > 500) {
            byteArrayOutputStream.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, byteArrayOutputStream);
            String oo = "options : " + quality;
        }
        // Any existing file at targetPath is deleted and recreated, so the compressed bytes
        // replace it rather than being appended.
        File file = new File(targetPath);
        if (file.exists()) {
            file.delete();
        }
        file.createNewFile();
        FileOutputStream fos = new FileOutputStream(file);
        // The finally block closes the stream even when the write or flush throws; the exception
        // still reaches the caller.
        try {
            fos.write(byteArrayOutputStream.toByteArray());
            fos.flush();
        } finally {
            fos.close();
        }
    }

    /**
     * Called from downloadImage once the download has finished, with the path of the downloaded
     * file. It writes a compressed copy into a fixed folder under the external storage root, named
     * by the current millisecond time. It then broadcasts a media scan for that file so gallery
     * apps list it. Any failure while decoding or writing is caught and reported with a toast, not
     * thrown.
     */
    private static void saveToAlbum(Context context, String filePath) {
        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator
                + "示例应用" + File.separator;
        File albumDir = new File(path);
        // mkdir creates only the last folder level; the storage root is expected to exist already.
        if (!albumDir.exists()) {
            albumDir.mkdir();
        }
        String fileName = System.currentTimeMillis() + ".jpg";
        String albumFilePath = path + fileName;
        try {
            compressAndSave(filePath, albumFilePath);
            Uri uri = Uri.fromFile(new File(path + fileName));
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
            ToastUtils.show("保存到相册-示例应用");

        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.show("保存失败");
        }
    }

    /**
     * Bound to the createQRImageUrl attribute. It renders the string as a square QR code of 104 dp
     * per side and sets it on the view. A null or empty string, or an encoding failure, leaves the
     * view's current image unchanged.
     */
    @BindingAdapter(value = {"createQRImageUrl"})
    public static void loadQrCode(ImageView imageView, String url) {
        int QR_WIDTH = DensityUtils.dp2px(imageView.getContext(), 104);
        int QR_HEIGHT = DensityUtils.dp2px(imageView.getContext(), 104);
        String contents =url;
        Bitmap bitmap = null;
        try{
            // The UTF-8 character-set hint lets non-ASCII content be encoded.
            if (null != url && !"".equals(url) && url.length() >= 1) {
                Hashtable<EncodeHintType, String> hst = new Hashtable<EncodeHintType, String>();
                hst.put(EncodeHintType.CHARACTER_SET, "utf-8");

                // 生成二维矩阵,编码时要指定大小,不要生成了图片以后再进行缩放,这样会模糊导致识别失败
                BitMatrix matrix = new com.google.zxing.qrcode.QRCodeWriter().encode(contents, BarcodeFormat.QR_CODE,
                        QR_WIDTH, QR_HEIGHT, hst);

                // 二维矩阵转为一维像素数组,也就是一直横着排了
                int[] pixels = new int[QR_WIDTH * QR_HEIGHT];
                // The matrix is copied row by row into a flat array at index y * QR_WIDTH + x. Set
                // modules become opaque black (0xff000000) and the rest opaque white, so the
                // pixels array matches the stride passed to setPixels below.
                for (int y = 0; y < QR_HEIGHT; y++) {
                    for (int x = 0; x < QR_WIDTH; x++) {
                        if (matrix.get(x, y)) {
                            pixels[y * QR_WIDTH + x] = 0xff000000;
                        } else {
                            pixels[y * QR_WIDTH + x] = 0xffffffff;
                        }
                    }
                }
                bitmap = Bitmap.createBitmap(QR_WIDTH, QR_HEIGHT, Bitmap.Config.ARGB_8888);
                bitmap.setPixels(pixels, 0, QR_WIDTH, 0, 0, QR_WIDTH, QR_HEIGHT);
                imageView.setImageBitmap(bitmap);
            }
        }catch (WriterException e){
            e.printStackTrace();
        }
    }

    /**
     * Reads the image bounds in a first pass without allocating pixels, then decodes for real with
     * a power-of-two sample size. The size is chosen so the longer side comes near 600 px. The
     * exponent is round(log(600 / longest) / log(0.5)). For a 2400x1800 image, 600/2400 = 0.25
     * gives exponent 2, so inSampleSize is 4 and the result is about 600x450. For 1000x800, the
     * exponent is round(0.74) = 1, so the size is 2 and the result is 500x400. Images within
     * 600x600 keep size 1.
     */
    public static Bitmap decodeSampledBitmap(String path) throws IOException {
        int inSampleSize = 1;
        int requestWidth = 600;
        int requestHeight = 600;
        int outWidth;
        int outHeight;

        File file = new File(path);

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;


        // The first stream is used up by the bounds-only decode, so a second FileInputStream is
        // opened for the pixel decode.
        FileInputStream in = new FileInputStream(file);
        BitmapFactory.decodeStream(in, null, options);
        in.close();
        outHeight = options.outHeight;
        outWidth = options.outWidth;
        if (outHeight > requestHeight || outWidth > requestWidth) {
            inSampleSize = (int) Math.pow(2, ((int) Math.round(
                    Math.log(requestWidth / (double) Math.max(outHeight, outWidth)) / Math.log(0.5))));
        }
        BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
        decodeOptions.inSampleSize = inSampleSize;
        FileInputStream fileInputStream = new FileInputStream(file);
        Bitmap bitmap = BitmapFactory.decodeStream(fileInputStream, null, decodeOptions);
        fileInputStream.close();
        return bitmap;
    }

    /**
     * Downloads the URL straight into the album folder under a millisecond-timestamp .jpg name.
     * RxDownload uses up to 2 threads and 3 retries. The work runs on the IO scheduler and is
     * observed on the main thread, so the toasts and the broadcast run on the UI thread. The file
     * is not re-compressed here.
     */
    public static void saveImage(Context context, String url) {
        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator
                + "示例应用" + File.separator;
        File albumDir = new File(path);
        if (!albumDir.exists()) {
            albumDir.mkdir();
        }
        String fileName = System.currentTimeMillis() + ".jpg";
        zlc.season.rxdownload2.RxDownload.getInstance().maxThread(2)
                .maxRetryCount(3)
                .download(url, fileName, path)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<DownloadStatus>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DownloadStatus downloadStatus) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.show("保存失败");
                    }

                    // Once the download completes, a media-scan broadcast for the new file makes
                    // it visible to gallery apps.
                    @Override
                    public void onComplete() {
                        Uri uri = Uri.fromFile(new File(path + fileName));
                        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
                        ToastUtils.show("保存到相册-示例应用");
                    }
                });
    }

    /**
     * Downloads into the app-specific Downloads directory first. On completion, saveToAlbum
     * re-encodes the file into the public album folder, so the album copy is at most about 500 KB
     * and has a new timestamp name.
     */
    public static void downloadImage(Context context, String url) {
        String path = context.getExternalFilesDir
                (Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
        File downloadDir = new File(path);
        if (!downloadDir.exists()) {
            downloadDir.mkdir();
        }
        String fileName = System.currentTimeMillis() + ".jpg";
        // getAbsolutePath has no trailing separator, so one is added here. RxDownload itself
        // receives the directory and the file name separately.
        String savePath = path + File.separator + fileName;
        zlc.season.rxdownload2.RxDownload.getInstance().maxThread(2)
                .maxRetryCount(3)
                .download(url, fileName, path)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<DownloadStatus>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DownloadStatus downloadStatus) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.show("保存失败");
                    }

                    @Override
                    public void onComplete() {
                        saveToAlbum(context, savePath);
                    }
                });
    }

    /**
     * Adds a resize query only to URLs that start with "http" and do not already have one. There
     * are four cases: with no sizes, the width is a quarter of the screen (1080 px wide gives
     * w_270); with both sizes it uses w and h; with only a height it uses h; otherwise it uses w.
     * limit_1 is always appended.
     */
    @NonNull
    private static String appendResizeParams(String url, int w, int h) {
        if (!url.contains("?x-oss-process=") && url.startsWith("http")) {
            if (w <= 0 && h <= 0) {
                url += "?x-oss-process=image/resize,w_" + DeyiApplication.screenWidth / 4 + ",limit_1";
            } else if (w > 0 && h > 0) {
                url += "?x-oss-process=image/resize,w_" + w + ",h_" + h + ",limit_1";
            } else if (w <= 0) {
                url += "?x-oss-process=image/resize,h_" + h + ",limit_1";
            } else {
                url += "?x-oss-process=image/resize,w_" + w + ",limit_1";
            }
        }
        return url;
    }

    /**
     * 加载设置资源图片
     *
     * @param imageView 加载的imageView
     * @param id        图片资源的id
     */
    public static void loadResource(ImageView imageView, int id) {
        if (DeyiApplication.imageOptions == null) {
            DeyiApplication.imageOptions = new RequestOptions()
                    .placeholder(R.drawable.loading_by_bg)
                    .error(R.drawable.loading_by_bg);
        }
        Glide
                .with(imageView.getContext())
                .asDrawable()
                .load(id)
                .into(imageView);
    }

    /**
     * 加载文件图片
     *
     * @param imageView 加载的imageView
     * @param file      图片文件
     */
    public static void loadFile(ImageView imageView, File file) {
        if (DeyiApplication.imageOptions == null) {
            DeyiApplication.imageOptions = new RequestOptions()
                    .placeholder(R.drawable.loading_by_bg)
                    .error(R.drawable.loading_by_bg);
        }
        Glide
                .with(imageView.getContext())
                .asBitmap()
                .load(file)
                .apply(DeyiApplication.imageOptions)
                .into(imageView);
    }

    /**
     * 加载资源图标
     *
     * @param imageView 加载的imageView
     * @param id        图片资源的id
     */
    @BindingAdapter({"icon"})
    public static void loadIcon(ImageView imageView, int id) {
        if (!(id + "").equals(imageView.getTag())) {
            imageView.setTag(null);
            Glide
                    .with(imageView.getContext())
                    .asDrawable()
                    .load(id)
                    .into(imageView);
        }

    }

    /**
     * 加载bitmap
     *
     * @param ctx       上下文 .
     * @param imageView 加载的imageView
     * @param url       图片的url
     */
    public static void loadImageWithContext(Context ctx, ImageView imageView, String url) {
        if (DeyiApplication.imageOptions == null) {
            DeyiApplication.imageOptions = new RequestOptions()
                    .placeholder(R.drawable.loading_by_bg)
                    .error(R.drawable.loading_by_bg);
        }
        Glide
                .with(ctx)
                .asBitmap()
                .load(url)
                .apply(DeyiApplication.imageOptions)
                .into(imageView);
    }

    /**
     * Bound to imageUrl. It loads the URL as given, without resize parameters, using the shared
     * placeholder and error options.
     */
    @BindingAdapter(value = {"imageUrl"})
    public static void loadImage(ImageView imageView, String url) {
        if (DeyiApplication.imageOptions == null) {
            DeyiApplication.imageOptions = new RequestOptions()
                    .placeholder(R.drawable.loading_by_bg)
                    .error(R.drawable.loading_by_bg);
        }
        Glide
                .with(imageView.getContext())
                .asBitmap()
                .load(url)
                .apply(DeyiApplication.imageOptions)
                .into(imageView);
    }

    /**
     * Bound to imageAvatarCircleUrl. The signature is the current time, so each call gets a new
     * cache key and the avatar is fetched again instead of coming from Glide's cache. The result
     * is circle-cropped, and the avatar drawable is used as placeholder and error image.
     */
    @BindingAdapter(value = {"imageAvatarCircleUrl"})
    public static void loadAvatar(ImageView imageView, String url) {
        Glide
                .with(imageView.getContext())
                .asBitmap()
                .load(url)
                .apply(new RequestOptions()
                        .placeholder(R.drawable.my_avatar)
                        .error(R.drawable.my_avatar)
                        .signature(new ObjectKey(String.valueOf(System.currentTimeMillis())))
                        .circleCrop())
                .into(imageView);
    }

    /**
     * Bound to imageCircleUrl. It works like loadAvatar but has no time signature, so cached
     * copies are reused.
     */
    @BindingAdapter(value = {"imageCircleUrl"})
    public static void loadCircleImage(ImageView imageView, String url) {
        Glide
                .with(imageView.getContext())
                .asBitmap()
                .load(url)
                .apply(new RequestOptions()
                        .placeholder(R.drawable.my_avatar)
                        .error(R.drawable.my_avatar)
                        .circleCrop())
                .into(imageView);
    }

    /**
     * The progress view is hidden and the URL's listener is removed from ImageProgressLoader on
     * both success and failure. Both callbacks return false, so Glide still shows the bitmap or
     * the error drawable.
     */
    public static void loadWithProgress(ImageView imageView, String url, CircleProgressView progressView) {
        Glide
                .with(imageView.getContext())
                .asBitmap()
                .load(url)
                .apply(new RequestOptions()
                        .error(R.drawable.loading_by_bg))
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model,
                                                Target<Bitmap> target, boolean isFirstResource) {
                        progressView.setVisibility(View.GONE);
                        ImageProgressLoader.removeListener(url);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target,
                                                   DataSource dataSource, boolean isFirstResource) {
                        ImageProgressLoader.removeListener(url);
                        progressView.setVisibility(View.GONE);
                        return false;
                    }
                })
                .into(imageView);
    }

    /***
     * @param imageView 加载的imageView   常规
     * @param url       图片的url
     */
    public static void loadResized(ImageView imageView, String url, int w, int h) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        url = appendResizeParams(url, w, h);
        if (DeyiApplication.imageOptions == null) {
            DeyiApplication.imageOptions = new RequestOptions()
                    .placeholder(R.drawable.loading_by_bg)
                    .error(R.drawable.loading_by_bg);
        }
        Glide
                .with(imageView.getContext())
                .asBitmap()
                .load(url)
                .apply(DeyiApplication.imageOptions)
                .into(imageView);
    }

    /**
     * Bound to imageRoundedUrl together with mRounded. The resize query comes from the view's
     * layout params, where MATCH_PARENT (-1) or WRAP_CONTENT (-2) count as no size. So a view with
     * both params non-positive requests a quarter-screen width. The radius is given in dp and
     * converted to px for the corner transform.
     */
    @BindingAdapter({"imageRoundedUrl", "mRounded"})
    public static void loadCornerImage(ImageView imageView, String url, int rounded) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        url = appendResizeParams(url, imageView.getLayoutParams().width,
                imageView.getLayoutParams().height);
        RequestBuilder<Drawable> request = Glide.with(imageView.getContext()).load(url);
        RequestOptions options = new RequestOptions();
        options.skipMemoryCache(true);
        request.apply(RequestOptions.bitmapTransform(new RoundedCornersTransform(DensityUtils.dp2px(imageView.getContext(), rounded), 0))
                .placeholder(R.drawable.loading_by_bg)
                .error(R.drawable.loading_by_bg)
        ).into(imageView);
    }

    /**
     * Adds resize parameters and a cross-fade. It decodes to exactly w by h via override and skips
     * the memory cache. It then rounds the corners with a radius in dp converted to px.
     */
    public static void loadRoundedWithFade(ImageView imageView, String url, int rounded,
                                           int w, int h) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        url = appendResizeParams(url, w, h);
        RequestBuilder<Drawable> request = Glide
                .with(imageView.getContext())
                .load(url)
                .transition(DrawableTransitionOptions.withCrossFade());
        RequestOptions options = new RequestOptions();
        options.override(w, h)
                .skipMemoryCache(true);
        request = request.apply(options);
        request.apply(RequestOptions.bitmapTransform(new RoundedCornersTransform(DensityUtils.dp2px(imageView.getContext(), rounded), 0))
                .placeholder(R.drawable.loading_by_bg)
                .error(R.drawable.loading_by_bg)
        ).into(imageView);
    }

    /**
     * Same as loadRoundedWithFade, but without the cross-fade transition.
     */
    public static void loadCornerImageResized(ImageView imageView, String url, int rounded,
                                           int w, int h) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        url = appendResizeParams(url, w, h);
        RequestBuilder<Drawable> request = Glide
                .with(imageView.getContext())
                .asDrawable()
                .load(url);
        RequestOptions options = new RequestOptions();
        options.override(w, h)
                .skipMemoryCache(true);
        request = request.apply(options);

        request.apply(RequestOptions.bitmapTransform(new RoundedCornersTransform(DensityUtils.dp2px(imageView.getContext(), rounded), 0))
                .placeholder(R.drawable.loading_by_bg)
                .error(R.drawable.loading_by_bg)
        ).into(imageView);
    }

    /**
     * Same as loadRoundedWithFade, with the drawable type requested explicitly.
     */
    public static void loadRoundedDrawableWithFade(ImageView imageView, String url, int rounded,
                                                   int w, int h) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        url = appendResizeParams(url, w, h);
        RequestBuilder<Drawable> request = Glide
                .with(imageView.getContext())
                .asDrawable()
                .load(url)
                .transition(DrawableTransitionOptions.withCrossFade());
        RequestOptions options = new RequestOptions();
        options.override(w, h)
                .skipMemoryCache(true);
        request = request.apply(options);

        request.apply(RequestOptions.bitmapTransform(new RoundedCornersTransform(DensityUtils.dp2px(imageView.getContext(), rounded), 0))
                .placeholder(R.drawable.loading_by_bg)
                .error(R.drawable.loading_by_bg)
        ).into(imageView);
    }
}
