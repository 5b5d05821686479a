package app.core;

import java.io.IOException;

import k.C;
import k.N;

import l.o;
import l.u;

/**
 * @Description: 最小gzip包装
 */
public final class GzipRequestBody extends N {
    public final N delegate;

    @Override
    public void writeTo(l.h_2 sink) throws IOException {
        // Everything passes through gzipSink, and closing it completes that stream.
        l.h_2 gzipSink = u.a(new o(sink));
        N requestBody = this.delegate;
        if (requestBody != null) {
            requestBody.writeTo(gzipSink);
        }
        // Runs even when the delegate is null, so an empty body still goes through the wrapper.
        gzipSink.close();
    }

    @Override
    public C contentType() {
        N requestBody = this.delegate;
        return requestBody != null ? requestBody.contentType() : null;
    }

    @Override
    public long contentLength() {
        // -1 because the compressed size is not known before the body is written.
        return -1L;
    }

    public GzipRequestBody(N delegate) {
        this.delegate = delegate;
    }
}
