/*
 * Wraps an OkHttp request body so that writing it reports cumulative bytes sent to a
 * ProgressListener, through a counting sink placed by writeTo.
 */
package com.mivara.client.api;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

public class ProgressRequestBody<T> extends RequestBody {
    private RequestBody delegate;
    private ProgressListener listener;
    private BufferedSink bufferedSink;


    public ProgressRequestBody(RequestBody delegate, ProgressListener listener) {
        this.delegate = delegate;
        this.listener = listener;
    }

    private Sink wrapSink(Sink sink) {
        return new ForwardingSink(sink) {
            long bytesWritten = 0L;
            long totalBytes = 0L;

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                super.write(source, byteCount);
                // The length is fetched on the first write and cached; a zero result is fetched
                // again on later writes.
                if (totalBytes == 0L) {
                    totalBytes = contentLength();
                }
                // Example: a 1000 byte body written as 400 then 600 reports (1000, 400) then
                // (1000, 1000).
                bytesWritten += byteCount;
                if (listener != null) {
                    listener.onProgress(totalBytes, bytesWritten);
                }

            }
        };
    }


    @Override
    public long contentLength() throws IOException {
        return delegate.contentLength();
    }

    @Override
    public MediaType contentType() {
        return delegate.contentType();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        bufferedSink = Okio.buffer(wrapSink(sink));
        delegate.writeTo(bufferedSink);
        // Flush pushes bytes still held in the buffer through the counting sink, so the tail is
        // sent and reported.
        bufferedSink.flush();
    }
}
