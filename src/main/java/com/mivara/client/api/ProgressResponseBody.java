/*
 * Wraps an OkHttp response body so that reading it reports cumulative bytes received to a
 * ProgressListener. The counting source is built once, on the first call to source.
 */
package com.mivara.client.api;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

public class ProgressResponseBody extends ResponseBody {
    private final ResponseBody delegate;
    private ProgressListener listener;
    private BufferedSource bufferedSource;

    public ProgressResponseBody(ResponseBody delegate, ProgressListener listener) {
        this.delegate = delegate;
        this.listener = listener;
    }

    private Source wrapSource(Source source) {
        return new ForwardingSource(source) {

            long bytesRead = 0L;

            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                long read = super.read(sink, byteCount);
                // End of stream returns -1, which adds nothing, so the final report repeats the
                // total. Example: reads of 300 and 700 then -1 report 300, 1000, 1000.
                bytesRead += read != -1 ? read : 0;
                if (listener != null) {
                    // The length passed on is -1 when the response carries no length.
                    listener.onProgress(delegate.contentLength(), bytesRead);
                }
                return read;

            }
        };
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
            bufferedSource = Okio.buffer(wrapSource(delegate.source()));
        }
        return bufferedSource;
    }

}
