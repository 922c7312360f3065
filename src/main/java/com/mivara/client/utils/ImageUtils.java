/*
 * Prepares image files for upload and sharing. It reads the EXIF rotation, decodes downsampled
 * bitmaps, turns them upright and re-encodes them as JPEG under size limits. scaleAndRotate is the
 * shared path: readPictureDegree supplies the angle to scale, scale sizes its decode with
 * calculateInSampleSize, and rotate turns the result. scaleImgForUpload and thumbImgForShare
 * encode that bitmap and then recycle it. compress takes its own path, with a 1000-pixel target
 * and a byte cap, and writes a new file obtained from FileUtils.getImageFile.
 */
package com.mivara.client.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ImageUtils {
    /**
     * 分享到朋友圈的缩略图大小
     */
    public static final int THUMB_LENGTH_LIMIT = 32 * 1024;

    /**上传图片长度为500K*/
    public static final int UPLOAD_IMAGE_SIZE = 500 * 1024;

    /**上传图片时候的默认宽高*/
    public static final int MAX_WIDTH = 600;

    /**保存图片的默认后缀*/
    public static final String DEFAULT_IMG_EXT = ".jpg";

    /**
     * 计算出的缩放比例，取2的幂次方
     *
     * @param options
     * @return
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int rotateAngle) {
        // Works on the upright width, so for 90 or 270 degrees the stored height counts as the
        // width. The loop doubles from 1 while half the width divided by the sample size still
        // exceeds 600. For 2400 px, half is 1200: 1200/1 > 600 gives 2, then 1200/2 = 600 stops,
        // so 2 is returned. Widths of 600 or less return 1.
        int inSampleSize = 1;
        int sourceHeight = options.outHeight;
        int sourceWidth = options.outWidth;
        LogUtils.d("vincent", "sourceWidth: "+sourceWidth +" sourceHeight： "+ sourceHeight);
        // 90/90 = 1 and 270/90 = 3 leave remainder 1; 0 and 180 leave 0.
        int temp = rotateAngle / 90;
        int remainder = temp % 2;
        if( 1 == remainder) {
            sourceWidth = options.outHeight;
        }
        if (sourceWidth > MAX_WIDTH) {
            int half_width = sourceWidth / 2;
            while ((half_width / inSampleSize) > MAX_WIDTH) {
                inSampleSize *= 2;
            }
        }
        LogUtils.d("vincent", "inSampleSize: " + inSampleSize);
        return inSampleSize;//返回的就是宽或者高的缩放比例
    }

    /**
     * Returns the path of a new JPEG file, or srcPath itself if anything throws, so callers always
     * get a path they can read.
     */
    public static String compress(String srcPath, Context context){
        ByteArrayOutputStream baos = null;
        try {
            //存放图片相关信息的类
            BitmapFactory.Options newOpts = new BitmapFactory.Options();
            // A bounds-only decode fills outWidth and outHeight without allocating pixels.
            newOpts.inJustDecodeBounds = true;
            // The source angle is read before re-encoding, because the new file is later checked
            // against it.
            int rotateAngle = ImageUtils.readPictureDegree(srcPath);

            //开始解压的状态，表面程序正在根据自身条件计算图片的宽高
            BitmapFactory.decodeFile(srcPath, newOpts);
            newOpts.inJustDecodeBounds = false;//结束读取图片信息，表面程序完成了图片宽高的初始化。
            int w = newOpts.outWidth;
            int h = newOpts.outHeight;
            LogUtils.d("main11", srcPath +"===上传的图片宽高是" + w + "=====" + h);
            float hh = 1000f;
            float ww = 1000f;
            int be = 1;
            //当图片的非常窄的时候，要用宽除去（假如父控价是200宽，图片好10000，父控还是200宽）
            if ((float) w / h > 2 || (float) h / w > 2) {
                be = (int) (Math.ceil(Math.log((w > h ? w / ww : h / hh)) / Math.log(2)));//得到一个该整数为以2为底，得到这个结果+1的log值  向上取商
                //根据图片算出缩放比例并且是取2的幂次方
                if (be != 0) {
                    if (be == 1) {
                        be = 1;
                    } else {
                        be = be - 1;
                    }
                }
                be = (int) Math.pow(2, be);
                LogUtils.d("main2211", "压缩的比例是" + be);
            } else {
                // In the ordinary branch, images narrower than 1000 px keep full resolution. A
                // width of 1500 gives ceil(0.58) = 1, which stays 1, so the sample is 2.
                if (w < ww) {
                    be = 1;
                } else {
                    be = (int) (Math.ceil(Math.log(w / ww) / Math.log(2)));
                    //根据图片算出缩放比例并且是取2的幂次方
                    if (be != 0) {
                        if (be == 1) {
                            be = 1;
                        } else {
                            be = be - 1;
                        }
                    }
                    be = (int) Math.pow(2, be);
                    LogUtils.d("main2222", "压缩的比例是" + be);
                }
            }
            //对图片进行压缩，是在读取的过程中进行压缩。
            newOpts.inSampleSize = be;
            // If this decode yields no bitmap, the compress call below throws and the catch
            // returns srcPath.
            Bitmap bitmap = BitmapFactory.decodeFile(srcPath, newOpts);
            baos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            LogUtils.d("main22", "压缩的比例是" + be + "===获取到的bitmap" + bitmap);

            //对图片进行品质压缩
            int quality = 100; //压缩图片所用的品质。
            // 460800 bytes is 450 KB. The first pass re-encodes at 100 again, and each later pass
            // drops by 10. The loop ends once the data fits or after quality 10 has been tried, so
            // the result can still be above the cap. The quality that is logged is one step below
            // the last one used.
            while ( baos.toByteArray().length > 460800
                    && quality >= 10){
                //实现压缩的时候，必须 baos.reset();否则什么也得不到。
                baos.reset();
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);//这里压缩quality%，把压缩后的数据存放到baos中(100表示不压缩，0表示压缩到最小)
                quality -= 10;
            }
            LogUtils.d("main33", "上传的图片宽高是" + bitmap.getWidth() + "=====" + bitmap.getHeight() + "===" + bitmap.getByteCount() / 1024 + "====" + quality);

            Date date = new Date();

            // A 17-character timestamp down to milliseconds plus ".jpg".
            String imageFileName = new SimpleDateFormat("yyyyMMddHHmmssSSS").format(date) +  DEFAULT_IMG_EXT;//取系统当前时间作为图片文件名：精确到毫秒
            File compressedFile = FileUtils.getImageFile(context,imageFileName);

            LogUtils.d("main55", "压缩后的图片length是" + bitmap.getByteCount() + "==========压缩后的图片路径是" + compressedFile.getAbsolutePath());
            // The stream is closed even if writeTo throws. That exception then reaches the outer
            // catch, which returns srcPath.
            FileOutputStream fos = new FileOutputStream(compressedFile);
            try {
                baos.writeTo(fos);
            } finally {
                fos.close();
            }

            // The file was written from raw bitmap pixels, so its orientation can differ from the
            // source's. On a mismatch the pixels are rotated by the source angle and the file is
            // rewritten at quality 80, without the byte cap applied above. When the source angle
            // is 0, the angles match and no rewrite happens.
            int compressedRotateAngle = ImageUtils.readPictureDegree(compressedFile.getAbsolutePath());
            if(compressedRotateAngle != rotateAngle) {
                baos = new ByteArrayOutputStream();
                bitmap = ImageUtils.rotate(BitmapFactory.decodeFile(compressedFile.getAbsolutePath()), rotateAngle);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, baos);
                if(compressedFile.exists()) {
                    compressedFile.delete();
                }
                fos = new FileOutputStream(compressedFile);
                try {
                    baos.writeTo(fos);
                } finally {
                    fos.close();
                }
                int savedRotateAngle = ImageUtils.readPictureDegree(compressedFile.getAbsolutePath());
            }
            return compressedFile.getAbsolutePath();
        } catch (Exception e) {
            return srcPath;
        } finally {
            try {
                if (baos != null) {
                    baos.flush();
                    baos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 读取文件为byte[]
     *
     * @param filePath
     * @return
     */
    public static byte[] image2Bytes(String filePath) {
        // available() on a freshly opened FileInputStream gives the file's remaining length, so
        // the buffer is sized to the whole file. An empty file yields an empty array, and any
        // exception leaves the result null.
        byte[] buffer = null;
        try {
            File file = new File(filePath);
            FileInputStream fis = new FileInputStream(file);
            buffer = new byte[fis.available()];
            fis.read(buffer);
            fis.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return buffer;
    }


    /**
     * 读取图片属性：旋转的角度
     *
     * @param path 图片绝对路径
     * @return degree旋转的角度
     */
    public static int readPictureDegree(String path) {
        // Only the three pure rotation tags map to 90, 180 or 270. A missing tag, any other value
        // or an unreadable file gives 0.
        int degree = 0;

        try {
            ExifInterface exifInterface = new ExifInterface(path);
            int orientation = exifInterface.getAttributeInt("Orientation", ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
        return degree;
    }

    /**
     * 旋转图片
     *
     * @param bitmap 原始图
     * @param degress 旋转角度
     * @return Bitmap 旋转后的图片
     */
    public static Bitmap rotate(Bitmap bitmap, int degress) {
        // A null bitmap or an angle of 0 or less returns the input unchanged. The input is not
        // recycled here; scaleAndRotate does that.
        if (degress > 0 && bitmap != null) {
            Matrix m = new Matrix();
            m.postRotate(degress);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
        }
        return bitmap;
    }

    /**
     * 将Bitmap写入指定目录
     * @param targetAddress
     * @param generateDir 目标地址是否是一个文件夹
     * @param bitmap
     * @return
     * @throws FileNotFoundException
     * @throws IOException
     */
    public static String saveToFile(String targetAddress, boolean generateDir, Bitmap bitmap) throws FileNotFoundException, IOException {
        // With generateDir true, targetAddress is a directory and the name is a timestamp to the
        // second, so two saves within the same second write the same file. With generateDir false,
        // targetAddress is the file itself and only its parent is created.
        File targetDir = null;
        File targetFile = null;
        if(generateDir){
            targetDir = new File(targetAddress);
            Date date = new Date();
            String timeStamp = new SimpleDateFormat("yyyyMMddHHmmss").format(date);
            String imageFileName = timeStamp +  ".jpg";
            if(!targetDir.exists()) {
                FileUtils.mkdirRecursive(targetDir);//顺便建个目录！
            }
            targetFile = new File(targetDir, imageFileName);
        }else{
            targetFile = new File(targetAddress);
            if(!targetFile.getParentFile().exists()) {
                FileUtils.mkdirRecursive(targetFile.getParentFile());//顺便建个目录！
            }
        }
        FileOutputStream fos = new FileOutputStream(targetFile);
        bitmap.compress(Bitmap.CompressFormat.JPEG,100, fos);
        fos.flush();
        fos.close();
        return targetFile.getPath();
    }


    /**
     * 动态生成缩放后的图片
     *
     * @param srcPath 图片路径
     * @return bitmap
     */
    public static Bitmap scale(String srcPath, int rotateAngle) {
        // rotateAngle only decides which side is compared against the 600 px limit; no rotation
        // happens here. Returns null if opening or decoding the file fails.
        Bitmap bm = null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;

        BitmapFactory.decodeFile(srcPath, options); // 此时返回bm为空
        options.inSampleSize = calculateInSampleSize(options, rotateAngle); // 计算压缩比

        options.inJustDecodeBounds = false;//读取位图到内存中

        try {
            File f = new File(srcPath);
            FileInputStream fis = new FileInputStream(f);
            bm = BitmapFactory.decodeStream(fis, null, options);//生成了缩放后的Bitmap
            fis.close();
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.d("main", e.getMessage() +"==================");
        }
        return bm;
    }

    /**
     * 图片缩放，并且修正图片角度
     * @param path
     * @return
     */
    public static Bitmap scaleAndRotate(String path) {
        // The finally recycles the unrotated bitmap only when rotate returned a different object.
        // Without rotation, bmpTemp equals bmp, so the bitmap being returned stays usable. Returns
        // null when scale fails.
        Bitmap bmp = null;
        Bitmap bmpTemp = null;
        try {
            int rotateAngle = readPictureDegree(path); //读取图片旋转角度
            bmp = scale(path, rotateAngle); //压缩
            if (rotateAngle > 0 && bmp != null) {
                bmpTemp = rotate(bmp, rotateAngle);//旋转
                return bmpTemp;
            } else {
                bmpTemp = bmp;
                return bmp;
            }
        } finally {
            if (bmp != null && bmp != bmpTemp && !bmp.isRecycled()) {
                bmp.recycle();
            }
        }
    }

    /**
     * 按一定比例进行压缩
     *
     * @param filePath
     * @return
     */
    public static byte[] scaleImgForUpload(String filePath) {
        // Encodes once at quality 90 with no byte cap. The bitmap is recycled after its bytes are
        // copied out. A null result from scaleAndRotate makes the compress call throw to the
        // caller.
        Bitmap bmp = null;
        ByteArrayOutputStream baos = null;
        try {
            baos = new ByteArrayOutputStream();
            bmp = scaleAndRotate(filePath);
            bmp.compress(Bitmap.CompressFormat.JPEG, 90, baos);
            return baos.toByteArray();
        } finally {
            if (baos != null) {
                try {
                    baos.close();
                } catch (IOException e) {
                }
            }
            if (bmp != null && !bmp.isRecycled()) {
                bmp.recycle();
            }
        }
    }

    /**
     * 根据 Base64 string 返回Bitmap
     *
     * @param string
     * @return
     */
    public static Bitmap stringtoBitmap(String string) {
        //将字符串转换为Bitmap类型
        Bitmap bitmap = null;
        // Returns null when the text is not valid Base64 (the decode throws) or when the bytes do
        // not decode as an image.
        try {
            byte[] bitmapArray;
            bitmapArray = Base64.decode(string, Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }


    /**
     * 分享到朋友圈的缩略图最大为32k。如果达不到理想的大小，可以减小图片宽高。
     * @param filePath
     * @return
     */
    public static byte[] thumbImgForShare(String filePath) {
        // The do-while encodes at least once, stepping quality through 100, 90, down to 0, for at
        // most 11 attempts. Only quality changes, never the pixel size, so the bytes can still
        // exceed the limit. A bitmap that first fits at 70 is encoded at 100, 90, 80 and then 70,
        // and the quality-70 bytes are returned.
        Bitmap bmp = null;
        ByteArrayOutputStream baos = null;
        try {
            bmp = scaleAndRotate(filePath);
            baos = new ByteArrayOutputStream();
            int quality = 100; //压缩图片所用的品质。
            do {
                //实现压缩的时候，必须 baos.reset();否则什么也得不到。
                baos.reset();
                bmp.compress(Bitmap.CompressFormat.JPEG, quality, baos);//这里压缩quality%，把压缩后的数据存放到baos中(100表示不压缩，0表示压缩到最小)
                quality -= 10;
            } while (baos.toByteArray().length > THUMB_LENGTH_LIMIT && quality >= 0);
            return baos.toByteArray();
        } finally {
            if (baos != null) {
                try {
                    baos.close();
                } catch (IOException e) {
                }
            }
            if (bmp != null && !bmp.isRecycled()) {
                bmp.recycle();
            }
        }
    }

    /**
     * 将Bitmap写入指定目录
     * @param targetDir
     * @param bitmap
     * @return
     * @throws FileNotFoundException
     * @throws IOException
     */
    public static String saveToFile(String targetDir, Bitmap bitmap) throws IOException {
        // The file name is fixed, so only the first call writes anything. Later calls return the
        // existing path without writing, even for a different bitmap.
        File dir = new File(targetDir);
        if(!dir.exists()) {
            FileUtils.mkdirRecursive(dir);//顺便建个目录！
        }
        File file = new File(dir, "example_share_img_address2019-10-21.jpg");
        if(!file.exists()) {
            FileOutputStream fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        }
        return file.getPath();
    }
}
