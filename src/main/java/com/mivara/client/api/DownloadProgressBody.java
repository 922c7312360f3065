/*
 * Wraps an OkHttp response body so that reading it reports whole-number download percentages to a
 * listener found by picture URL. The listener is looked up once, at construction, from a supplied
 * map or from ImageProgressLoader's shared map. The lazily built source counts bytes as the caller
 * reads them.
 */
package com.mivara.client.api;

import com.mivara.client.utils.LogUtils;

import java.io.IOException;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

/**
 * 用途：监听图片下载的进度
 */
public class DownloadProgressBody extends ResponseBody {
    private static final String TAG = "ProgressResponseBody";

    private ResponseBody delegate;
    private BufferedSource bufferedSource;
    private ImageProgressLoader.PercentListener listener;

    public DownloadProgressBody(String picUrl, ResponseBody delegate, Map<String, ImageProgressLoader.PercentListener> listeners) {
        this.delegate = delegate;
        listener = listeners.get(picUrl);
    }

    @Override
    public long contentLength() {
        return delegate.contentLength();
    }

    @Override
    public MediaType contentType() {
        return delegate.contentType();
    }

    @Override
    public BufferedSource source() {
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(new ProgressForwardingSource(delegate.source()));
        }
        return bufferedSource;
    }

    public DownloadProgressBody(String picUrl, ResponseBody delegate) {
        this.delegate = delegate;
        listener = ImageProgressLoader.listeners.get(picUrl);//这里获得ImageProgressLoader存进去的值。
    }

    private class ProgressForwardingSource extends ForwardingSource {

        long totalRead = 0;
        int lastPercent;

        ProgressForwardingSource(Source delegate) {
            super(delegate);
        }

        @Override
        public long read(Buffer sink, long byteCount) throws IOException {
            long bytesRead = super.read(sink, byteCount);
            final long contentLength = delegate.contentLength();
            // At end of stream the count is set to the full length, so the last report is 100.
            if (bytesRead == -1) {
                totalRead = contentLength;
            } else {
                totalRead += bytesRead;
            }
            // Example: 500 of 2000 bytes gives 25. lastPercent starts at 0, so a 0 percent result
            // is never reported, and a repeated percent is skipped.
            int percent = (int) ((float) totalRead * 100 / (float) contentLength);
            LogUtils.v(TAG, "download progress is " + percent);

            if (listener != null && percent != lastPercent) {
                listener.onPercent(percent);
            }

            // Clearing the listener once the full length is reached stops any further reads from
            // calling it.
            if (listener != null && totalRead == contentLength) {
                listener = null;
            }

            lastPercent = percent;
            return bytesRead;
        }
    }
}
