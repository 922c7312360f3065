/*
 * Builds file paths and names for photos and videos, and writes bitmaps to disk as JPEG. Cache
 * paths come from getDiskCacheDir, which prefers the app's external cache and creates a camera
 * subfolder there. Public paths go under a fixed album folder in DCIM, which is created through
 * the recursive mkDir. Names are the current time as yyyyMMddHHmmss plus an extension.
 */
package com.mivara.client.utils.camera

import android.content.Context
import android.graphics.Bitmap
import android.os.Environment
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date

object CameraFileUtils {
    private const val CAMERA_CACHE_DIR = "camera"

    fun getCameraCacheDir(context: Context): File? {
        return getDiskCacheDir(
            context,
            CAMERA_CACHE_DIR
        )
    }

    fun getExternalCameraName(name: String): String {
        val dicm = Environment.getExternalStorageDirectory().toString() + File.separator +
                Environment.DIRECTORY_DCIM + File.separator + "示例相册"
        val cameraDir = File(dicm)
        if (!cameraDir.exists()) {
            mkDir(cameraDir)
        }
        return dicm + File.separator + name
    }

    fun getInteriorCameraName(context: Context, name: String): String {
        // getCameraCacheDir never returns null here, so the result is a full path inside the
        // camera cache folder.
        return getCameraCacheDir(context).toString() + File.separator + name
    }

    //拍照文件名
    fun getCurrentPhotoName(): String {
        val time = Date()
        val dateFormat = SimpleDateFormat("yyyyMMddHHmmss")
        // This gives fourteen digits plus .jpg, so calls within the same second give the same
        // name.
        return dateFormat.format(time) + ".jpg"
    }

    //录像文件名
    fun getCurrentVideoName(): String {
        val time = Date()
        val dateFormat = SimpleDateFormat("yyyyMMddHHmmss")
        return dateFormat.format(time) + ".mp4"
    }

    //缓存路径，不存在则创建
    private fun getDiskCacheDir(context: Context, uniqueName: String): File? {
        val cachePath = try {
            if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState() ||
                !Environment.isExternalStorageRemovable()
            ) {
                // If externalCacheDir is null, the !! throws and the catch falls back to the
                // internal cache.
                context.externalCacheDir!!.path
            } else {
                context.cacheDir.path
            }
        } catch (e: Exception) {
            context.cacheDir.path
        }
        val file = File(cachePath + File.separator + uniqueName)
        if (!file.exists()) {
            file.mkdir()
        }
        return file
    }

    fun mkDir(file: File?): Boolean {
        if (file == null) {
            return false
        } else if (!file.parentFile!!
                .exists()
        ) {
            // Missing ancestors are created first, from the top down, so the final mkdir has a
            // parent to create into.
            mkDir(file.parentFile)
        }

        // Returns false when the directory already exists or cannot be created.
        return file.mkdir()
    }

    /**
     * The file argument is a directory. The image gets a timestamp name inside it, and the method
     * returns its path.
     */
    fun saveToFile(file: String, bitmap: Bitmap): String? {
        val dir = File(file)
        if (!dir.exists()) {
            mkDir(dir)
        }
        val time = Date()
        val dateFormat = SimpleDateFormat("yyyyMMddHHmmss")
        val name = dateFormat.format(time) + ".jpg"
        val photoFile = File(dir, name)
        val out = FileOutputStream(photoFile)
        try {
            // Quality 100 is the highest JPEG quality. The finally block closes the stream even if
            // compression or flush throws.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
            out.flush()
        } finally {
            out.close()
        }
        return photoFile.path
    }
}
