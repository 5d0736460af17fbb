/*
 * Replaces each outgoing request that has a body with a copy that wraps the body in
 * GzipRequestBody and sets Content-Encoding to gzip; requests without a body, or already carrying
 * a Content-Encoding, pass through untouched so nothing is encoded twice.
 */
package unnamed;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Compresses each request body with gzip on its way out and says so in Content-Encoding.
 */
class GzipRequestInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (request.body() == null || request.header("Content-Encoding") != null) {
            return chain.proceed(request);
        }
        Request compressed = request.newBuilder()
                .header("Content-Encoding", "gzip")
                .method(request.method(), new GzipRequestBody(this, request.body()))
                .build();
        return chain.proceed(compressed);
    }
}
