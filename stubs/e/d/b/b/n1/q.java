// Stand-in for ExoPlayer's HttpDataSource under its obfuscated name (ExoPlayer is not served here):
// opens a link over HTTP with the user agent it was made with and reads it; b_2 is its factory.
package e.d.b.b.n1;

import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class q {
    public interface b_2 {
        q a();
    }

    private final String userAgent;
    private HttpURLConnection connection;
    private InputStream stream;

    public q(String userAgent) {
        this.userAgent = userAgent;
    }

    /** Opens the link; returns its length in bytes, or -1 when the server does not say. */
    public long a(Uri uri) throws IOException {
        connection = (HttpURLConnection) new URL(uri.toString()).openConnection();
        if (userAgent != null) {
            connection.setRequestProperty("User-Agent", userAgent);
        }
        int code = connection.getResponseCode();
        if (code < 200 || code > 299) {
            throw new IOException("Response code: " + code);
        }
        stream = connection.getInputStream();
        return connection.getContentLengthLong();
    }

    public int read(byte[] buffer, int offset, int length) throws IOException {
        return stream.read(buffer, offset, length);
    }

    /** Reads up to limit bytes of the opened link as UTF-8 text. */
    public String readText(int limit) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int count;
        while (out.size() < limit && (count = read(buffer, 0, Math.min(buffer.length, limit - out.size()))) != -1) {
            out.write(buffer, 0, count);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    public void close() {
        if (connection != null) {
            connection.disconnect();
        }
    }
}
