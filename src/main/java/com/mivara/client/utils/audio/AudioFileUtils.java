/*
 * Finds and handles the files that speech input uses. getCachePath makes sure a named cache sub
 * folder exists, and getPcmFilePath builds a recording's path from its stamp under the "pcm"
 * folder. The other methods return a size, the whole contents or a copy of a file. No state is
 * shared: each method opens and closes its own streams.
 */
package com.mivara.client.utils.audio;

import android.content.Context;

import com.mivara.client.utils.FileUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Files of the speech input: recordings in the "pcm" cache folder, cut chunks in "cut".
 */
public class AudioFileUtils {

    /**
     * The cache sub folder, created if missing.
     */
    public static String getCachePath(Context context, String dir) {
        File folder = FileUtils.getCacheSubDir(context, dir);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        return folder.getAbsolutePath();
    }

    /**
     * The PCM file of the recording stamped recordTime.
     */
    public static String getPcmFilePath(Context context, String recordTime) {
        // For example, stamp "abc" gives <cache>/pcm/abc.pcm.
        return getCachePath(context, "pcm") + File.separator + recordTime + ".pcm";
    }

    public static long getFileSize(File file) {
        // A missing file counts as 0 bytes.
        return file.exists() ? file.length() : 0;
    }

    public static byte[] readFileBytes(String path) throws IOException {
        File file = new File(path);
        // The buffer is sized from the file's length at this moment.
        byte[] data = new byte[(int) file.length()];
        InputStream in = new FileInputStream(file);
        try {
            int off = 0;
            int n;
            // A read may return fewer bytes than asked for, so the loop keeps filling from off
            // until the buffer is full or read stops returning data.
            while (off < data.length && (n = in.read(data, off, data.length - off)) > 0) {
                off += n;
            }
        } finally {
            in.close();
        }
        return data;
    }

    /**
     * Returns false, and leaves no complete copy, when reading or writing fails.
     */
    public static boolean copyFile(String from, String to) {
        InputStream in = null;
        OutputStream out = null;
        try {
            in = new FileInputStream(from);
            out = new FileOutputStream(to);
            byte[] buffer = new byte[8192];
            int n;
            // Copies in 8 KB blocks until read returns -1 at the end of the stream.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            // Both streams are closed on the success and failure paths alike. Errors while closing
            // are swallowed, so the boolean already chosen is what gets returned.
            try {
                if (in != null) in.close();
                if (out != null) out.close();
            } catch (IOException ignored) {
            }
        }
    }
}
