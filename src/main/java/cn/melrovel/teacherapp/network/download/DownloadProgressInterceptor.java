/*
 * An interceptor that wraps each response body so every read from it reports progress to the
 * listener. intercept swaps in a ProgressBody. Its source() wraps the real source once in a
 * counting ForwardingSource, and each read sends the running remaining count to the listener.
 */
package cn.melrovel.teacherapp.network.download;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

/**
 * Reports the progress of each response body as it is read: listener.update(totalBytes,
 * remainingBytes, done) after every read, with totalBytes the body's length (-1 when the server
 * gives none, and then remainingBytes is -1 too) and done true once the body is exhausted.
 */
public class DownloadProgressInterceptor implements Interceptor {

    private final DownloadProgressListener listener;

    public DownloadProgressInterceptor(DownloadProgressListener listener) {
        this.listener = listener;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        // With no body or no listener, the response passes through unwrapped.
        if (response.body() == null || listener == null) {
            return response;
        }
        return response.newBuilder().body(new ProgressBody(response.body(), listener)).build();
    }

    private static class ProgressBody extends ResponseBody {
        private final ResponseBody body;
        private final DownloadProgressListener listener;
        /**
         * Built lazily and cached, so repeated source() calls share one counter instead of
         * restarting the count.
         */
        private BufferedSource source;

        ProgressBody(ResponseBody body, DownloadProgressListener listener) {
            this.body = body;
            this.listener = listener;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() {
            return body.contentLength();
        }

        @Override
        public BufferedSource source() {
            if (source == null) {
                source = Okio.buffer(counting(body.source()));
            }
            return source;
        }

        private Source counting(Source source) {
            return new ForwardingSource(source) {
                // Running total for this source; the end-of-stream -1 is not added.
                long read = 0L;

                @Override
                public long read(Buffer sink, long byteCount) throws IOException {
                    long n = super.read(sink, byteCount);
                    // With contentLength 1000, reads of 600, 400 and then -1 report
                    // (1000,400,false), (1000,0,false) and (1000,0,true).
                    read += n != -1 ? n : 0;
                    long total = body.contentLength();
                    listener.update(total, total == -1 ? -1 : total - read, n == -1);
                    return n;
                }
            };
        }
    }
}
