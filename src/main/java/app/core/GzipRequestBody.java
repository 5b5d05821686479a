/*
 * Wraps another RequestBody so that its bytes are gzip-compressed as they are written;
 * HeaderInterceptor pairs it with a Content-Encoding: gzip header.
 */
package app.core;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;
import okio.GzipSink;
import okio.Okio;

/**
 * @Description: 最小gzip包装
 */
public final class GzipRequestBody extends RequestBody {
    public final RequestBody delegate;

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        BufferedSink gzipSink = Okio.buffer(new GzipSink(sink));
        RequestBody requestBody = this.delegate;
        // With a null delegate, an empty gzip stream is written.
        if (requestBody != null) {
            requestBody.writeTo(gzipSink);
        }
        // Closing writes the gzip trailer; without it the compressed stream would be incomplete.
        gzipSink.close();
    }

    @Override
    public MediaType contentType() {
        RequestBody requestBody = this.delegate;
        return requestBody != null ? requestBody.contentType() : null;
    }

    @Override
    public long contentLength() {
        // -1 marks the length as unknown, since the compressed size is only known after writing.
        return -1L;
    }

    public GzipRequestBody(RequestBody delegate) {
        this.delegate = delegate;
    }
}
