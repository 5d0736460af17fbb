/*
 * Wraps another request body so its bytes are gzip-compressed as they are written, keeping the
 * original content type.
 */
package unnamed;

import okio.BufferedSink;
import okio.GzipSink;
import okio.Okio;

import java.io.IOException;

class GzipRequestBody extends okhttp3.RequestBody {

	final GzipRequestInterceptor interceptor;
	final okhttp3.RequestBody delegate;

	GzipRequestBody(GzipRequestInterceptor interceptor, okhttp3.RequestBody body) {
		this.interceptor = interceptor;
		delegate = body;
	}

	@Override
	public okhttp3.MediaType contentType() {
		return delegate.contentType();
	}

	@Override
	public void writeTo(BufferedSink sink) throws IOException {
		BufferedSink throughGzip = Okio.buffer(new GzipSink(sink));
		delegate.writeTo(throughGzip);
		// Closing finishes the gzip stream and writes its trailer; without it the body would be
		// truncated.
		throughGzip.close();
	}

	@Override
	public long contentLength() {
		// Returns -1, meaning unknown, because the compressed size is only known after writing.
		return -1;
	}
}
