/*
 * Keeps app files in named subfolders of the cache directory, using external storage when it is
 * available and internal storage otherwise. It writes Java-serialized objects there and reads them
 * back, stores drafts and post-detail scroll positions, saves bitmaps, and measures and formats
 * folder sizes. Reads and writes of serialized files go through readObjectFromFile and
 * writeObjectToFile, which share one static LOCK. Drafts live in draft/<className>: listDrafts
 * reads each file as a String title, and loadDrafts parses those titles as JSON into DraftBean
 * objects. A failed read deletes the file it was reading, and a failed load clears the whole draft
 * folder.
 */
package com.mivara.client.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.mivara.client.DeyiApplication;
import com.mivara.client.model.DraftBean;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class FileUtils {
    public final static String TAG = "FileUtils";
    public final static String STARTUP_IMAGE_NAME = "startup.png";
    /**
     * Subfolder names that getCacheSubDir resolves under the cache root. POST_DETAIL_PAGE_DIR is
     * used as a file name inside the obj folder, not as a folder.
     */
    private static final String CAMERA_DIR = "camera";
    private static final String APK_DIR = "apk";
    private static final String IMAGE_DIR = "deyiimgae";
    public static final String COMPRESS_VIDEO_DIR = "compressvideo";
    private static final String BITMAP_DIR = "bitmap";
    private static final String OBJECT_DIR = "obj";
    private static final String DRAFT_DIR = "draft";
    private static final String VIDEO_DIR = "deyivideo";
    private static final String POST_DETAIL_PAGE_DIR = "post_detail_page";
    private static final String PHOTO_EDIT_DIR = "photo_edit";
    /**
     * Serializes object-file reads and writes and the read-modify-write in savePostDetailPosition.
     * Java monitors are reentrant, so the nested synchronized blocks reached from that method do
     * not deadlock.
     */
    private static Object LOCK = new Object();
    /**
     * Built on first use and then reused for the life of the process.
     */
    private static String userAgent;

    public static File getSplashFile(Context context) {
        return new File(getImageDir(context), STARTUP_IMAGE_NAME);
    }

    public static String getUserAgent(Context context) {
        if (TextUtils.isEmpty(userAgent))
            userAgent = "deyi/android/" + AppUtils.getVersionName(context) + "/Android " + Build.VERSION.RELEASE;
        return userAgent;
    }

    public static File getVideoDir(Context context) {
        return getCacheSubDir(context, VIDEO_DIR);
    }

    public static File getVideoFile(Context context, String fileName) {
        return new File(getVideoDir(context), fileName);
    }

    public static File getCompressVideoDir(Context context) {
        return getCacheSubDir(context, COMPRESS_VIDEO_DIR);
    }

    //递归创建文件夹
    public static boolean mkdirRecursive(File dir) {
        // Walks up to the first ancestor that exists, then creates each level on the way back
        // down. The result is only the mkdir of dir itself, so it is false if dir already exists.
        // The path needs an ancestor chain that reaches an existing directory.
        if (!dir.getParentFile().exists()) {
            mkdirRecursive(dir.getParentFile());
        }
        return dir.mkdir();
    }

    public static Serializable readDraft(String fileName, String className) throws Exception {
        File dir = getDraftDir(DeyiApplication.getInstance(), className);
        File file = new File(dir, fileName);
        return readObjectFromFile(file, fileName);
    }

    /**
     * Returns null when the file does not exist. Any failure to open or deserialize deletes the
     * file and rethrows the exception, so a corrupt file fails once and later reads return null.
     */
    public static Serializable readObjectFromFile(File file, String fileName) throws Exception {
        synchronized (LOCK) {
            Serializable data = null;
            if (!file.exists()) return null;
            FileInputStream fis = null;
            ObjectInputStream ois = null;
            try {
                fis = new FileInputStream(file);
                ois = new ObjectInputStream(fis);
                data = (Serializable) ois.readObject();
            } catch (Exception e) {
                e.printStackTrace();
                file.delete();
                throw e;
            } finally {
                try {
                    ois.close();
                } catch (Exception e) {
                }
                try {
                    fis.close();
                } catch (Exception e) {
                }
            }
            return data;
        }
    }

    /**
     * Reads a file directly inside the obj cache folder.
     */
    public static Serializable readObjectFromCache(String fileName) throws Exception {
        File dir = getObjectDir(DeyiApplication.getInstance());
        File file = new File(dir, fileName);
        return readObjectFromFile(file, fileName);
    }

    /**
     * Always encodes as JPEG at quality 100, whatever extension the name has. Returns the absolute
     * path, or null if any step fails.
     */
    public static String saveBitmapToFile(Context context, String name, Bitmap mBitmap) {
        try {
            File file = getImageFile(context, name);
            try (FileOutputStream out = new FileOutputStream(file)) {
                mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.flush();
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static boolean writeDraft(Serializable data, String className, String fileName) throws IOException {
        File dir = getDraftDir(DeyiApplication.getInstance(), className);
        return writeObjectToFile(data, dir, fileName);
    }

    /**
     * Creates only one missing folder level. Returns true once the object is written and flushed;
     * otherwise the IOException reaches the caller after the streams are closed.
     */
    public static boolean writeObjectToFile(Serializable data, File dir, String fileName) throws IOException {
        synchronized (LOCK) {
            boolean succeed = false;
            if (!dir.exists()) {
                dir.mkdir();
            }
            FileOutputStream fos = null;
            ObjectOutputStream oos = null;
            try {
                // An existing file with this name is truncated and overwritten.
                fos = new FileOutputStream(new File(dir, fileName));
                oos = new ObjectOutputStream(fos);
                oos.writeObject(data);
                oos.flush();
                succeed = true;
            } finally {
                try {
                    oos.close();
                } catch (Exception e) {
                }
                try {
                    fos.close();
                } catch (Exception e) {
                }
            }
            return succeed;
        }
    }

    public static boolean writeObjectToCache(Serializable data, String fileName) throws IOException {
        File dir = getObjectDir(DeyiApplication.getInstance());
        return writeObjectToFile(data, dir, fileName);
    }

    /**
     * Runs on a new thread so the caller never waits on disk I/O. Holding LOCK across load, put
     * and write keeps two concurrent saves from losing each other's entries. The whole map is
     * stored as one file.
     */
    public static void savePostDetailPosition(final String key, final int position) {
        new Thread(() -> {
            try {
                synchronized (LOCK) {
                    Map<String, Integer> positions = loadPostDetailPositions();
                    if (null == positions)
                        positions = new LinkedHashMap<>(100, 1.0f);
                    positions.put(key, position);
                    // The cast holds because LinkedHashMap is Serializable, and so is a map loaded
                    // back from disk.
                    writeObjectToCache((Serializable) positions, POST_DETAIL_PAGE_DIR);
                }
            } catch (Exception e) {
                LogUtils.d(TAG, e.getMessage());
            }
        }).start();
    }

    /**
     * Copies one byte per read call. Errors are printed, not thrown, so newfile may be left partly
     * written.
     */
    public static void copyFile(File oldfile, File newfile) {
        FileInputStream fis = null;
        FileOutputStream fos = null;
        try {
            fis = new FileInputStream(oldfile);
            fos = new FileOutputStream(newfile);
            int read;
            while ((read = fis.read()) != -1) {
                fos.write(read);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (fis != null) fis.close();
                if (fos != null) fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Names are collected recursively, then each name is deleted as a direct child of the draft
     * folder. The folder itself is kept.
     */
    public static void clearDrafts(String className) {
        File dir = getDraftDir(DeyiApplication.getInstance(), className);
        HashMap<String, String> fileMap = new HashMap<>();
        collectFiles(dir, fileMap);
        Set<String> keySet = fileMap.keySet();
        for (String fileName : keySet) {
            File file = new File(dir, fileName);
            try {
                deleteFileIfExists(file);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void deleteDraftFile(String fileName, String className) {
        File dir = getDraftDir(DeyiApplication.getInstance(), className);
        File file = new File(dir, fileName);
        deleteFileIfExists(file);
    }

    /**
     * Ignores both the result of delete and any exception.
     */
    public static void deleteFileIfExists(File file) {
        try {
            if (file.exists())
                file.delete();
        } catch (Exception e) {
        }
    }

    /**
     * Depth-first: children are always deleted, and the start path is deleted only when
     * deleteDirectory is true. For example, "/a" with false, where /a holds f and sub/g, removes
     * g, sub and f but keeps /a.
     */
    public static void deleteRecursively(String path, boolean deleteDirectory) {
        if (TextUtils.isEmpty(path)) return;
        try {
            File startDir = new File(path);
            if (startDir.isDirectory()) {
                File[] fileArray = startDir.listFiles();
                for (int i = 0; i < fileArray.length; i++) {
                    deleteRecursively(fileArray[i].getAbsolutePath(), true);
                }
            }
            if (deleteDirectory) {
                if (!startDir.isDirectory()) {
                    startDir.delete();
                } else {
                    // File.delete fails on a non-empty folder, so the folder is removed only if
                    // everything inside it was deleted.
                    if (startDir.listFiles().length == 0) {
                        startDir.delete();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void deleteObjectCache(String fileName) {
        File dir = getObjectDir(DeyiApplication.getInstance());
        File file = new File(dir, fileName);
        deleteFileIfExists(file);
    }

    public static File getApkDir(Context context) {
        return getCacheSubDir(context, APK_DIR);
    }

    public static File getApkFile(Context context, String fileName) {
        return new File(getApkDir(context), fileName);
    }

    public static File getBitmapDir(Context context) {
        return getCacheSubDir(context, BITMAP_DIR);
    }

    /**
     * Sums the image disk-cache folder under the internal cache dir and formats the total. Returns
     * "" on failure.
     */
    public static String getImageCacheSize(Context context) {
        try {
            File file = new File(context.getCacheDir() + "/image_manager_disk_cache");
            return formatFileSize(computeDirSize(file));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static File getCameraDir(Context context) {
        return getCacheSubDir(context, CAMERA_DIR);
    }

    public static File getCameraFile(Context context, String fileName) {
        return new File(getCameraDir(context), fileName);
    }


    public static File getObjectDir(Context context) {
        return getCacheSubDir(context, OBJECT_DIR);
    }

    /**
     * Chooses the external cache when storage is mounted or not removable. Any exception, such as
     * getExternalCacheDir returning null, falls back to the internal cache. Only one folder level
     * is created; for example, "apk" gives <cache>/apk.
     */
    public static File getCacheSubDir(Context context, String dir) {
        String cachePath = null;
        try {
            if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) ||
                    !Environment.isExternalStorageRemovable()) {
                cachePath = context.getExternalCacheDir().getPath();
            } else {
                cachePath = context.getCacheDir().getPath();
            }
        } catch (Exception e) {
            cachePath = context.getCacheDir().getPath();
        }
        File cacheDir = new File(cachePath + File.separator + dir);
        if (!cacheDir.exists()) cacheDir.mkdir();
        return cacheDir;
    }

    /**
     * getCacheSubDir already creates the draft folder, so a single mkdir is enough for the class
     * subfolder.
     */
    public static File getDraftDir(Context context, String className) {
        File dir = new File(getCacheSubDir(context, DRAFT_DIR) + File.separator + className);
        if (!dir.exists()) dir.mkdir();
        return dir;
    }

    /**
     * Returns one map per draft file, holding "fileName" and the deserialized String under
     * "title". An entry that fails to read or cast is skipped; a read failure also deletes that
     * file.
     */
    public static List<Map<String, String>> listDrafts(String className) {
        HashMap<String, String> fileMap = new HashMap<String, String>();
        File dir = getDraftDir(DeyiApplication.getInstance(), className);
        LogUtils.i(TAG, dir.getPath());
        collectFiles(dir, fileMap);
        List<Map<String, String>> draftsList = new ArrayList<>();
        Set<String> keySet;
        Map<String, String> map;
        // Sorts names in reverse lexicographic order; for example, "a", "c", "b" come out as c, b,
        // a.
        TreeMap<String, String> sortMap = new TreeMap<String, String>(new Comparator<String>() {
            @Override
            public int compare(String lhs, String rhs) {
                return rhs.compareTo(lhs);
            }
        });
        // Files with the same name in different nested folders have already collapsed into one
        // key.
        sortMap.putAll(fileMap);
        keySet = sortMap.keySet();
        for (String key : keySet) {
            try {
                map = new HashMap<String, String>();
                map.put("fileName", key);
                map.put("title", (String) readDraft(key, className));
                draftsList.add(map);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return draftsList;
    }

    /**
     * Maps each file name, the text after the last "/", to its full path, and a later duplicate
     * name overwrites an earlier one. A folder whose listing is null is skipped.
     */
    private static void collectFiles(File parent, HashMap<String, String> map) {
        if (parent.isDirectory()) {
            File[] fileArray = parent.listFiles();
            if (null == fileArray) return;
            for (int i = 0; i < fileArray.length; i++) {
                collectFiles(fileArray[i], map);
            }
        } else {
            LogUtils.i(TAG, parent.getAbsolutePath());
            String fileFullPath = parent.getAbsolutePath();
            String fileName = fileFullPath.substring(fileFullPath.lastIndexOf("/") + 1);
            map.put(fileName, fileFullPath);
        }
    }

    /**
     * Sums file lengths recursively. An exception, such as a null listing, is caught and the
     * partial sum reached so far is returned.
     */
    private static long computeDirSize(File file) throws Exception {
        long size = 0;
        try {
            File flist[] = file.listFiles();
            for (File aFlist : flist) {
                if (aFlist.isDirectory()) {
                    size = size + computeDirSize(aFlist);
                } else {
                    size = size + aFlist.length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    /**
     * Divides by 1024 once per unit and rounds to two decimals, half-up. For example, 1536 bytes
     * gives 1.5 KB, shown as "1.50KB", and 5,242,880 bytes gives "5.00MB". Anything under 1024
     * bytes gives "0 KB".
     */
    public static String formatFileSize(double fileS) {
        double fileSizeKB = fileS / 1024d;
        if (fileSizeKB < 1)
            return "0 KB";
        double fileSizeMB = fileSizeKB / 1024d;
        if (fileSizeMB < 1)
            return new BigDecimal(Double.toString(fileSizeKB)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        double fileSizeGB = fileSizeMB / 1024d;
        if (fileSizeGB < 1)
            return new BigDecimal(Double.toString(fileSizeMB)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        double fileSizeTB = fileSizeGB / 1024d;
        if (fileSizeTB < 1)
            return new BigDecimal(Double.toString(fileSizeGB)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
        else
            return new BigDecimal(fileSizeTB).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB";
    }

    /**
     * Parses each title as JSON into a DraftBean and stamps the file name on it. Any failure,
     * including malformed JSON or a null bean, clears every draft of that class and returns null.
     */
    public static List<DraftBean> loadDrafts(String className) {
        try {
            List<Map<String, String>> draftsList = FileUtils.listDrafts(className);
            List<DraftBean> drafts = new ArrayList<DraftBean>();
            for (Map<String, String> item : draftsList) {
                Type type = new TypeToken<DraftBean>() {
                }.getType();
                DraftBean draftBean = new Gson()
                        .fromJson(item.get("title"), type);
                draftBean.setFileName(item.get("fileName"));
                drafts.add(draftBean);
            }
            return drafts;
        } catch (Exception e) {
            FileUtils.clearDrafts(className);
            e.printStackTrace();
        }
        return null;
    }

    public static File getPhotoEditDir(Context context) {
        return getCacheSubDir(context, PHOTO_EDIT_DIR);
    }

    /**
     * Returns null when no map is stored. On a read or cast failure it deletes the stored file and
     * returns null.
     */
    public static Map<String, Integer> loadPostDetailPositions() {
        try {
            return (Map<String, Integer>) readObjectFromCache(POST_DETAIL_PAGE_DIR);
        } catch (Exception e) {
            deleteObjectCache(POST_DETAIL_PAGE_DIR);
        }
        return null;
    }

    /**
     * Returns null when external storage is not mounted.
     */
    public static String getVideoPath() {
        File sdDir = null;
        boolean sdCardExist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);// 判断sd卡是否存在
        if (sdCardExist) {
            // Uses a folder at the external storage root, created with a single mkdir. The path is
            // returned even if that mkdir failed.
            String videoPath = Environment.getExternalStorageDirectory().getPath() + "/deyiVideo";
            sdDir = new File(videoPath);
            if (!sdDir.exists()) {
                sdDir.mkdir();
            }

        }
        return sdDir != null ? sdDir.getPath().toString() : null;
    }

    public static File getImageDir(Context context) {
        return getCacheSubDir(context, IMAGE_DIR);
    }

    public static File getImageFile(Context context, String fileName) {
        return new File(getImageDir(context), fileName);
    }
}
