/*
 * Static helpers that put images into ImageViews through Glide, draw a QR code bitmap with ZXing,
 * and save remote images into the device gallery. The rounded and sized loaders first pass the
 * address through getImageUrl, which appends a server-side resize query sized from the target
 * dimensions. Several loaders share one lazily created RequestOptions held in
 * DeyiApplication.mRequestOptions, with the loading_by_bg placeholder and error image. The two
 * download paths run RxDownload on the io scheduler and handle the result on the main thread.
 * downLoad copies the finished file to an external camera path, while downLoadTo11 passes it
 * through copy, which re-encodes it with compressBmpToFile and decodeFile. On success each
 * broadcasts a media-scan intent so the gallery picks up the new file.
 */
package com.mivara.client.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.ToastUtils;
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
import com.mivara.client.net.ProgressInterceptor;
import com.mivara.client.ui.widget.CircleProgressView;
import com.mivara.client.utils.camera.CameraFileUtils;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.tamsiree.rxkit.RxFileTool;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Hashtable;

import zlc.season.rxdownload2.RxDownload;
import zlc.season.rxdownload2.entity.DownloadStatus;

/**
 * Holds no instance state; every method is static, and the only shared state it writes is
 * DeyiApplication.mRequestOptions.
 */
public class ImageLoadUtils {

    public static void loadFileImage(ImageView iv, File file) {
        // Created once by whichever caller runs first and reused afterwards, so the placeholder
        // and error image set here apply to every loader that applies these shared options.
        if (DeyiApplication.mRequestOptions == null) {
            DeyiApplication.mRequestOptions = new RequestOptions()
                    .placeholder(R.drawable.loading_by_bg)
                    .error(R.drawable.loading_by_bg);
        }
        // asBitmap decodes to a single Bitmap, so an animated source shows one frame.
        Glide.with(iv.getContext())
                .asBitmap()
                .load(file)
                .apply(DeyiApplication.mRequestOptions)
                .into(iv);
    }

    /**
     * Works like loadImage(ImageView, String), except that Glide is bound to the given context
     * rather than to the view's own context.
     */
    public static void loadImage(Context context, ImageView iv, String url) {
        if (DeyiApplication.mRequestOptions == null) {
            DeyiApplication.mRequestOptions = new RequestOptions()
                    .placeholder(R.drawable.loading_by_bg)
                    .error(R.drawable.loading_by_bg);
        }
        Glide.with(context)
                .asBitmap()
                .load(url)
                .apply(DeyiApplication.mRequestOptions)
                .into(iv);
    }


    /**
     * Loads a drawable resource id as a Drawable; the shared options are created if absent but are
     * not applied to this request, so it has no placeholder or error image.
     */
    public static void loadDrawable(ImageView iv, int res) {
        if (DeyiApplication.mRequestOptions == null) {
            DeyiApplication.mRequestOptions = new RequestOptions()
                    .placeholder(R.drawable.loading_by_bg)
                    .error(R.drawable.loading_by_bg);
        }
        Glide.with(iv.getContext())
                .asDrawable()
                .load(res)
                .into(iv);
    }

    public static void loadImage(ImageView iv, String url) {
        if (DeyiApplication.mRequestOptions == null) {
            DeyiApplication.mRequestOptions = new RequestOptions()
                    .placeholder(R.drawable.loading_by_bg)
                    .error(R.drawable.loading_by_bg);
        }

        Glide.with(iv.getContext())
                .asBitmap()
                .load(url)
                .apply(DeyiApplication.mRequestOptions)
                .into(iv);

    }

    /**
     * Hides the supplied progress view and removes the ProgressInterceptor listener stored under
     * the same url once Glide either fails or delivers the bitmap.
     */
    public static void loadImagePhoto(ImageView imageView, String url, final CircleProgressView progressBar) {
        Glide.with(imageView.getContext())
                .asBitmap()
                .load(url)
                .apply(new RequestOptions().error(R.drawable.loading_by_bg))
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        progressBar.setVisibility(View.GONE);
                        ProgressInterceptor.removeListener(url);
                        // Returning false lets Glide still put the error drawable into the view.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        ProgressInterceptor.removeListener(url);
                        progressBar.setVisibility(View.GONE);
                        // Returning false lets Glide set the bitmap into imageView as usual.
                        return false;
                    }
                })
                .into(imageView);
    }

    /**
     * Takes the size for the resize query from the view's layout params; MATCH_PARENT (-1) and
     * WRAP_CONTENT (-2) count as non-positive, so when both apply getImageUrl falls back to a
     * quarter of the screen width.
     */
    public static void loadRoundedImage(ImageView iv, String url, int corners) {
        if (TextUtils.isEmpty(url)) return;
        url = getImageUrl(url, iv.getLayoutParams().width, iv.getLayoutParams().height);
        RequestBuilder<Drawable> drawableRequestBuilder = Glide.with(iv.getContext())
                .load(url);
        // skipMemoryCache keeps this transformed result out of Glide's memory cache, so each
        // display decodes again from the disk cache or the network.
        RequestOptions requestOptions = new RequestOptions().skipMemoryCache(true);
        drawableRequestBuilder.apply(requestOptions.bitmapTransform(
                new RoundedCornersTransform(DensityUtils.dip2px(iv.getContext(), corners), 0)
                ).placeholder(R.drawable.loading_by_bg)
                        .error(R.drawable.loading_by_bg))
                .into(iv);
    }

    /**
     * Only the URL carries the size here; no override is applied, so Glide sizes the decode to the
     * view.
     */
    public static void loadImageWidth(ImageView iv, String url, int width, int height) {
        if (TextUtils.isEmpty(url)) return;
        url = getImageUrl(url, width, height);
        if (DeyiApplication.mRequestOptions == null) {
            DeyiApplication.mRequestOptions = new RequestOptions()
                    .placeholder(R.drawable.loading_by_bg)
                    .error(R.drawable.loading_by_bg)
            ;
        }

        Glide.with(iv.getContext())
                .asBitmap()
                .load(url)
                .apply(DeyiApplication.mRequestOptions)
                .into(iv);

    }

    public static void loadRoundedImageWidth(ImageView iv, String url, int corners, int width, int height) {
        if (TextUtils.isEmpty(url)) return;
        url = getImageUrl(url, width, height);
        RequestBuilder<Drawable> drawableRequestBuilder = Glide.with(iv.getContext())
                .asDrawable()
                .load(url)
                .transition(DrawableTransitionOptions.withCrossFade())
                ;
        // override makes Glide decode to width by height pixels instead of the view's measured
        // size, matching the size asked of the server.
        RequestOptions requestOptions = new RequestOptions().override(width, height).skipMemoryCache(true);
        drawableRequestBuilder.apply(requestOptions.bitmapTransform(
                new RoundedCornersTransform(DensityUtils.dip2px(iv.getContext(), corners), 0)
        )
                .placeholder(R.drawable.loading_by_bg)
                .error(R.drawable.loading_by_bg)
        )
                .into(iv);
    }

    /**
     * Builds the same request as loadRoundedImageWidth; without asDrawable, Glide's default load
     * still targets a Drawable.
     */
    public static void loadRoundedImage(ImageView iv, String url, int corners, int width, int height) {
        if (TextUtils.isEmpty(url)) return;
        url = getImageUrl(url, width, height);
        RequestBuilder<Drawable> drawableRequestBuilder = Glide.with(iv.getContext())
                .load(url)
                .transition(DrawableTransitionOptions.withCrossFade())
                ;
        RequestOptions requestOptions = new RequestOptions().override(width, height).skipMemoryCache(true);
        drawableRequestBuilder.apply(requestOptions.bitmapTransform(
                new RoundedCornersTransform(DensityUtils.dip2px(iv.getContext(), corners), 0)
        )
                .placeholder(R.drawable.loading_by_bg)
                .error(R.drawable.loading_by_bg)
        )
                .into(iv);
    }

    /**
     * Has no cross-fade transition, so the image replaces the placeholder at once.
     */
    public static void loadRoundedImage1(ImageView iv, String url, int corners, int width, int height) {
        if (TextUtils.isEmpty(url)) return;
        url = getImageUrl(url, width, height);
        RequestBuilder<Drawable> drawableRequestBuilder = Glide.with(iv.getContext())
                .asDrawable()
                .load(url);
        RequestOptions requestOptions = new RequestOptions().override(width, height).skipMemoryCache(true);
        drawableRequestBuilder.apply(requestOptions.bitmapTransform(
                new RoundedCornersTransform(DensityUtils.dip2px(iv.getContext(), corners), 0)
        )
                .placeholder(R.drawable.loading_by_bg)
                .error(R.drawable.loading_by_bg))
                .into(iv);
    }

    /**
     * circleCrop crops the bitmap to a circle, and the avatar image fills both the placeholder and
     * error slots.
     */
    public static void loadImageCircle(ImageView imageView, String url) {

        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.drawable.my_avatar)
                .error(R.drawable.my_avatar);
        Glide.with(imageView.getContext())
                .asBitmap()
                .load(url)
                .apply(requestOptions.circleCrop())
                .into(imageView);

    }

    /**
     * The signature adds the current time in milliseconds to Glide's cache key, so every call
     * misses any cached copy of the same url and fetches it again.
     */
    public static void loadImageAvatarCircle(ImageView imageView, String url) {

        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.drawable.my_avatar)
                .error(R.drawable.my_avatar)
                .signature(new ObjectKey(String.valueOf(System.currentTimeMillis())));
        Glide.with(imageView.getContext())
                .asBitmap()
                .load(url)
                .apply(requestOptions.circleCrop())
                .into(imageView);

    }

    //生成二维码
    public static void createQRImage(ImageView qrImgImageView, String url) {
        // The bitmap is always a fixed 104 dp square, whatever the view's size.
        int WIDTH = DensityUtils.dip2px(qrImgImageView.getContext(), 104.0F);
        int HEIGHT = DensityUtils.dip2px(qrImgImageView.getContext(), 104.0F);
        try {
            // Empty or null input leaves the view untouched; putting the literal first in equals
            // keeps a null url from throwing before url == null is checked.
            if ("".equals(url) || url == null || url.length() < 1) {
                return;
            }
            Hashtable<EncodeHintType, String> hst = new Hashtable<EncodeHintType, String>();
            // Declares UTF-8 so that non-ASCII text is encoded as UTF-8.
            hst.put(EncodeHintType.CHARACTER_SET, "utf-8");

            QRCodeWriter writer = new QRCodeWriter();
            BitMatrix bm = writer.encode(url, BarcodeFormat.QR_CODE, WIDTH, HEIGHT, hst);
            // One ARGB int per module pixel in row-major order: column x of row y sits at y *
            // WIDTH + x, so with WIDTH 312 the point (2, 1) is index 314.
            int[] pixels = new int[WIDTH * HEIGHT];
            for (int y = 0; y < HEIGHT; y++) {
                for (int x = 0; x < WIDTH; x++) {
                    if (bm.get(x, y)) {
                        // Set modules become opaque black and all others opaque white.
                        pixels[y * WIDTH + x] = 0xff000000;
                    } else {
                        pixels[y * WIDTH + x] = 0xffffffff;
                    }
                }
            }

            Bitmap bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, WIDTH, 0, 0, WIDTH, HEIGHT);

            qrImgImageView.setImageBitmap(bitmap);
        } catch (WriterException e) {
            // On an encoding failure the view keeps whatever it showed before.
            e.printStackTrace();
        }
    }
    /**
     * The load runs unless the view's tag already equals the id's decimal string; id 123 is
     * skipped only when the tag is the String "123", so an Integer tag never matches. The tag is
     * then cleared, not set to the id.
     */
    public static void loadGifFirstIcon(ImageView view, int drawableId) {
        if (!(drawableId+"").equals(view.getTag())) {
            view.setTag(null);
            Glide.with(view.getContext())
                    .asDrawable()
                    .load(drawableId)
                    .into(view);
        }
    }

    public static void downLoad(final Context context,String url){
        // The file name and its internal folder are fixed before the download starts, and
        // onComplete rebuilds the source path from them.
        final String name = CameraFileUtils.INSTANCE.getCurrentPhotoName();
        final String storePath = CameraFileUtils.INSTANCE.getInteriorCameraName(context,"");
        // Uses two download threads and up to three retries; the work runs on the io scheduler,
        // while the callbacks, toasts and broadcast run on the main thread.
        RxDownload.getInstance()
                .maxThread(2)
                .maxRetryCount(3)
                .download(url, name, storePath)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DownloadStatus>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    // Progress updates are ignored.
                    @Override
                    public void onNext(DownloadStatus downloadStatus) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any download error ends here with the save-failed toast, and nothing is
                        // copied.
                        ToastUtils.showShort("保存失败");
                    }

                    @Override
                    public void onComplete() {
                        String oldName = storePath+name;
                        // The destination name comes from a fresh getCurrentPhotoName call, not
                        // from the name captured before the download.
                        String newName = CameraFileUtils.INSTANCE.getExternalCameraName(CameraFileUtils.INSTANCE.getCurrentPhotoName());
                        RxFileTool.copy(oldName, newName);
                        Uri uri = Uri.fromFile(new File(newName));
                        // ACTION_MEDIA_SCANNER_SCAN_FILE asks the media scanner to index the
                        // copied file so that it appears in the gallery.
                        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
                        ToastUtils.showShort("保存到相册-得意生活");
                    }
                });
    }

    /**
     * Appends a resize instruction only to addresses that start with http (https included) and do
     * not already carry one; any other string is returned unchanged. If both sizes are positive it
     * sends w_ and h_, if only one is positive it sends that one, and if neither is positive it
     * sends a width derived from the screen.
     */
    private static String getImageUrl(String url, int width, int height){
        if (!url.contains("?x-oss-process=") && url.startsWith("http")) {
            if (width <= 0 && height <= 0) {
                // With a screenWidth of 1080 this appends
                // ?x-oss-process=image/resize,w_270,limit_1.
                url = url + "?x-oss-process=" + "image/resize,w_" + DeyiApplication.screenWidth/4 + ",limit_1";
            } else if (width > 0 && height > 0) {
                // For 200 by 150 this appends image/resize,w_200,h_150,limit_1.
                url = url + "?x-oss-process=" + "image/resize,w_" + width + ",h_"+ height + ",limit_1";
            } else {
                if (width <= 0) {
                    url = url + "?x-oss-process=" + "image/resize,h_"+ height + ",limit_1";
                } else {
                    url = url + "?x-oss-process=" + "image/resize,w_" + width + ",limit_1";
                }
            }
        }
        return url;
    }

    /**
     * Downloads into the app's own external Downloads folder, then hands the file to copy, which
     * re-encodes it into the public gallery folder.
     */
    public static void downLoadTo11(Context context,String url){
        String downloadPath = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
        File downloadDir = new File(downloadPath);
        if (!downloadDir.exists()) {
            // mkdir creates only the last level of the path.
            downloadDir.mkdir();
        }
        // Named by the current time in milliseconds; oldName is built now so that onComplete can
        // find the file RxDownload writes under imgName in downloadPath.
        String imgName = System.currentTimeMillis() + ".jpg";
        String oldName = downloadPath+ File.separator + imgName;

        RxDownload.getInstance()
                .maxThread(2)
                .maxRetryCount(3)
                .download(url, imgName, downloadPath)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DownloadStatus>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DownloadStatus downloadStatus) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShort("保存失败");
                    }

                    @Override
                    public void onComplete() {
                        // Runs on the main thread, so the decode and re-encode inside copy run
                        // there too.
                        copy(context,oldName);

                    }
                });
    }

    private static void copy(Context context,String oldName) {
        // The target is a folder directly under the external storage root.
        String filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "得意生活" + File.separator;
        File galleryDir = new File(filePath);
        if (!galleryDir.exists()) {
            galleryDir.mkdir();
        }
        // Uses a new millisecond name, so the gallery file's name need not match the downloaded
        // one.
        String imgName = System.currentTimeMillis() + ".jpg";
        String newName = filePath  + imgName;

        try {
            // Any failure in decoding, compressing or writing goes to the catch and shows the
            // failure toast instead of the success toast.
            compressBmpToFile(oldName,newName);
            Uri uri = Uri.fromFile(new File(filePath + imgName));
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
            ToastUtils.showShort("保存到相册-得意生活");
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showShort("保存失败");
        }
    }


    /**
     * 压缩图片
     *
     * @param filePath
     *            原文件路径
     * @param targetPath
     *            目标路径
     */
    public static void compressBmpToFile(String filePath, String targetPath)
            throws Exception

    {
        // decodeFile downsamples by a power of two, so the longer side ends up near 600 px before
        // compression.
        Bitmap bm = decodeFile(filePath);

        int quality = 80;// 从80开始

        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        bm.compress(Bitmap.CompressFormat.JPEG, quality, baos);

        // Repeats while the output is over 500 whole KB: 513,023 bytes gives 500 and stops, while
        // 513,024 gives 501 and is encoded again at a lower quality.
        while (baos.toByteArray().length / 1024 > 500) {

            // A fresh stream on each pass means only the latest encoding is measured and later
            // written.
            baos = new ByteArrayOutputStream();

            quality -= 10;

            bm.compress(Bitmap.CompressFormat.JPEG, quality, baos);

            Log.d("CCTV", "options : " + quality);
        }

        Log.d("CCTV", "save file！");

        File outFile = new File(targetPath);

        // Any existing file at targetPath is replaced.
        if (outFile.exists()) {

            outFile.delete();
        }

        outFile.createNewFile();

        FileOutputStream fos = new FileOutputStream(outFile);

        // The finally block closes the stream even when the write fails, and the exception still
        // reaches the caller.
        try {
            fos.write(baos.toByteArray());
            fos.flush();
        } finally {
            fos.close();
        }
    }

    public static Bitmap decodeFile(String path)
            throws IOException

    {
        File file = new File(path);

        BitmapFactory.Options options = new BitmapFactory.Options();

        // The first pass reads only outWidth and outHeight, without allocating pixels.
        options.inJustDecodeBounds = true;

        FileInputStream inputStream = new FileInputStream(file);

        BitmapFactory.decodeStream(inputStream, null, options);

        inputStream.close();

        // A factor of 1 keeps the full size.
        int inSampleSize = 1;

        if ((options.outHeight > 600) || (options.outWidth > 600)) {

            double longerSide = Math.max(options.outHeight, options.outWidth);

            // The exponent is the rounded log2 of longerSide / 600. For 2400px it is 2, giving a factor of
            // 4 (600px). For 1000px it is 0.74, rounded to 1, giving a factor of 2 (500px). For
            // 3000px it is 2.32, rounded to 2, giving a factor of 4 (750px). Images of 600px or
            // less keep factor 1.
            inSampleSize = (int) Math.pow(2.0D, (int) Math.round(Math.log(600.0D / longerSide)/Math.log(0.5D)));
        }

        // A new Options object is needed because the first still has inJustDecodeBounds set, which
        // would make the decode return no bitmap.
        BitmapFactory.Options decodeOptions = new BitmapFactory.Options();

        decodeOptions.inSampleSize = inSampleSize;
        // The bounds pass consumed the first stream, so the file is opened again for the real
        // decode.
        inputStream = new FileInputStream(file);
        Bitmap bitmap = BitmapFactory.decodeStream(inputStream,null,decodeOptions);
        inputStream.close();

        // BitmapFactory returns null when the file cannot be decoded.
        return bitmap;

    }

}
