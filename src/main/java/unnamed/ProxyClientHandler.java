/*
 * Handles one socket from the request line to close on the calling thread. It skims the headers
 * for a start byte, sizes the cached file and writes a response head. It then streams the file
 * through the cache's writeTo in chunks of at most 8192 bytes. Only the first number of a Range
 * header is used: an end byte is ignored, and a range with no start leaves the start at 0, which
 * gives a full 200 response.
 */
package unnamed;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.Socket;
import java.net.URLConnection;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Answers one HTTP request of a player connected to the local proxy: sends the cache's file whole
 * (200) or from the start of a "Range: bytes=N-" header on (206), then closes the connection.
 */
class ProxyClientHandler {
    private static final Pattern RANGE = Pattern.compile("bytes=(\\d*)-");
    private static final int CHUNK_SIZE = 8192;

    private final Socket socket;
    private final ProxyCache cache;

    ProxyClientHandler(Socket socket, ProxyCache cache) {
        this.socket = socket;
        this.cache = cache;
    }

    void handle() {
        try {
            BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), "UTF-8"));
            long rangeStart = 0;
            String line = in.readLine(); // the request line
            // Header lines are read until the blank line that ends them or the end of the stream;
            // any request body is never read.
            while ((line = in.readLine()) != null && !line.isEmpty()) {
                if (line.toLowerCase(Locale.US).startsWith("range:")) {
                    Matcher matcher = RANGE.matcher(line);
                    // A suffix range such as bytes=-500 has an empty group and is ignored.
                    if (matcher.find() && !matcher.group(1).isEmpty()) {
                        rangeStart = Long.parseLong(matcher.group(1));
                    }
                }
            }
            long length = new File(cache.path).length();
            // A start past the end is clamped to the file length.
            rangeStart = Math.min(rangeStart, length);
            String contentType = URLConnection.guessContentTypeFromName(cache.path);
            StringBuilder headers = new StringBuilder();
            // Example: a 20000-byte file asked from byte 4000 gets 206, Content-Length 16000 and
            // Content-Range bytes 4000-19999/20000.
            headers.append(rangeStart > 0 ? "HTTP/1.1 206 Partial Content\r\n" : "HTTP/1.1 200 OK\r\n")
                    .append("Accept-Ranges: bytes\r\n")
                    .append("Content-Length: ").append(length - rangeStart).append("\r\n");
            if (rangeStart > 0) {
                headers.append("Content-Range: bytes ").append(rangeStart).append('-')
                        .append(length - 1).append('/').append(length).append("\r\n");
            }
            headers.append("Content-Type: ")
                    .append(contentType != null ? contentType : "application/octet-stream").append("\r\n")
                    .append("Connection: close\r\n\r\n");
            OutputStream out = new BufferedOutputStream(socket.getOutputStream());
            out.write(headers.toString().getBytes("UTF-8"));
            long offset = rangeStart;
            // In that example the loop writes 8192 bytes, then 7808, then stops. A count of zero
            // or less from writeTo ends the loop early.
            while (offset < length) {
                int written = cache.writeTo(out, (int) offset, (int) Math.min(CHUNK_SIZE, length - offset));
                if (written <= 0) {
                    break;
                }
                offset += written;
            }
            out.flush();
        } catch (IOException e) {
            // The player closed the connection; it asks again when it needs more.
        } finally {
            // The socket is closed on every path, which also closes both of its streams.
            try {
                socket.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
