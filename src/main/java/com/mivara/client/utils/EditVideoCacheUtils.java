/*
 * Resolves an "EditVideo" working directory, clears it and writes JPEG bitmaps into directories.
 * The directory sits under external storage when that is mounted and under the app's cache
 * directory otherwise. clearEditVideoCache and getEditVideoDir resolve this path the same way, and
 * both saveBitmap methods create at most one missing directory level before writing.
 */
package com.mivara.client.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class EditVideoCacheUtils {
    /**
     * Concatenated straight onto the base directory's absolute path, so it carries its own leading
     * slash.
     */
    private static final String EDIT_VIDEO_DIR = "/EditVideo/";

    /**
     * 图片文件后缀
     */
    public static final String IMAGE_EXT = ".jpeg";

    /**
     * The base directory must be chosen exactly as in getEditVideoDir, or the tree deleted here
     * would not be the one other code writes into.
     */
    public static void clearEditVideoCache(Context context) {
        File externalFileDir = null;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
            externalFileDir = Environment.getExternalStorageDirectory();
        else
            externalFileDir = context.getCacheDir();
        File editVideoDir = new File(externalFileDir.getAbsolutePath() + EDIT_VIDEO_DIR);
        if (editVideoDir.exists()) {
            deleteRecursively(editVideoDir);
        }
    }

    /**
     * Depth-first: children are removed before their parent, because File.delete only removes a
     * directory once it is empty. When listFiles returns null or an empty array, only the entry
     * itself is deleted. The boolean results of delete are not inspected.
     */
    public static void deleteRecursively(File fileOrDirectory) {
        if (fileOrDirectory.isDirectory()) {
            File[] files = fileOrDirectory.listFiles();
            if (files != null && files.length > 0) {
                for (int i = 0; i < files.length; i++) {
                    deleteRecursively(files[i]);
                }
            }
        }

        fileOrDirectory.delete();
    }

    public static String getEditVideoDir(Context context) {
        File externalFileDir = null;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
            externalFileDir = Environment.getExternalStorageDirectory();
        else
            externalFileDir = context.getCacheDir();
        File file = new File(externalFileDir.getAbsolutePath() + EDIT_VIDEO_DIR);
        return file.getAbsolutePath();
    }

    /**
     * Returns "" for a null bitmap without touching the disk. mkdir creates only the last path
     * level, so the parent of imageDir must already exist. An IOException is only printed, and the
     * path is still returned.
     */
    public static String saveBitmap(Bitmap bitmap, String imageDir) {
        if (bitmap == null) {
            return "";
        }
        File targetDir = null;
        File targetFile = null;
        targetDir = new File(imageDir);
        if (!targetDir.exists()) {
            targetDir.mkdir();//顺便建个目录！
        }
        // The name is the millisecond clock plus ".jpg", so a clock of 1234 gives 1234.jpg. Two
        // calls within the same millisecond write to the same file.
        String imageFileName = System.currentTimeMillis() + ".jpg";
        targetFile = new File(targetDir, imageFileName);
        try (FileOutputStream fos = new FileOutputStream(targetFile)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return targetFile.getAbsolutePath();
    }

    /**
     * Behaves like saveBitmap, but the caller picks the file name and the JPEG quality is 80
     * instead of 100. An existing file with that name is overwritten.
     */
    public static String saveBitmapWithName(Bitmap bitmap, String dir, String fileName) {
        if (bitmap == null) {
            return "";
        }
        File targetDir = new File(dir);
        if (!targetDir.exists()) {
            targetDir.mkdir();
        }
        File targetFile = new File(targetDir, fileName);
        try (FileOutputStream fos = new FileOutputStream(targetFile)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
            fos.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return targetFile.getAbsolutePath();
    }
}
