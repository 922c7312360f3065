/*
 * Keeps the download URL from whichever of onStartCommand or onBind last carried the extra. The
 * binder's startDownload runs download on a new thread, which streams the body to a file and posts
 * the outcome to the main thread. There finishDownload clears the downloading flag, installs the
 * file, calls the callback and stops the service. The flag is set by startDownload and cleared
 * only by finishDownload, so a second startDownload is ignored until the first download ends.
 */
package com.mivara.client.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;

import com.mivara.client.service.callback.ResultCallback;
import com.mivara.client.utils.DeyiUtils;
import com.mivara.client.utils.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads the update APK named by the "download_url" extra into the apk cache dir and hands it
 * to the installer. DeyiUtils.downloadApk starts and binds it, sets the callback on the binder and
 * calls startDownload; the callback gets the file (or null on failure) and then onFinish. The
 * service stops itself when the download ends.
 */
public class DownloadService extends Service {

    private final DownloadBinder binder = new DownloadBinder();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private ResultCallback callback;
    private String downloadUrl;
    private boolean downloading;

    public class DownloadBinder extends Binder {

        public void setCallback(ResultCallback resultCallback) {
            callback = resultCallback;
        }

        public void startDownload() {
            // With no URL nothing starts, and the callback is never called.
            if (downloading || TextUtils.isEmpty(downloadUrl)) {
                return;
            }
            downloading = true;
            new Thread(DownloadService.this::download).start();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        readUrl(intent);
        // The service is not recreated with this intent if the system kills it.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        readUrl(intent);
        return binder;
    }

    private void readUrl(Intent intent) {
        if (intent != null && intent.hasExtra("download_url")) {
            downloadUrl = intent.getStringExtra("download_url");
        }
    }

    private void download() {
        // Each download writes to the same update.apk, replacing the previous file.
        File file = FileUtils.getApkFile(this, "update.apk");
        File result = null;
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(downloadUrl).build()).execute()) {
            ResponseBody body = response.body();
            // A non-success status or a missing body leaves result null, so the callback gets null
            // and nothing is installed.
            if (response.isSuccessful() && body != null) {
                InputStream in = body.byteStream();
                OutputStream out = new FileOutputStream(file);
                try {
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                    }
                } finally {
                    out.close();
                    in.close();
                }
                result = file;
            }
            response.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        final File done = result;
        // Posted to the main looper so installApk, the callback and stopSelf run on the main
        // thread, not on the download thread.
        mainHandler.post(() -> finishDownload(done));
    }

    private void finishDownload(File file) {
        downloading = false;
        if (file != null) {
            DeyiUtils.installApk(this, file);
        }
        if (callback != null) {
            callback.onResult(file);
            callback.onFinish();
        }
        // Runs on success and on failure alike, so the service ends after every download attempt.
        stopSelf();
    }
}
