/*
 * OkHttp interceptor that re-sends the unchanged request while the response is not successful.
 */
package unnamed;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Sends a request that the server refused again, up to the uploader's retryCount more times.
 */
class UploadInterceptor implements Interceptor {
    final DataUploader uploader;

    UploadInterceptor(DataUploader uploader) {
        this.uploader = uploader;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        // With retryCount 2 and three failures, the request goes out three times and the last
        // failed response is returned; a retryCount of 0 or less means no retry.
        for (int tries = 0; !response.isSuccessful() && tries < uploader.retryCount; tries++) {
            // Each failed response is closed before the next try.
            response.close();
            response = chain.proceed(chain.request());
        }
        return response;
    }
}
