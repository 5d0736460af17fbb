/*
 * Serves a local file through a loopback HTTP address. createProxyUrl binds a server socket,
 * builds the URL and creates the ProxyCache; start then runs ServerAcceptLoop on a daemon thread
 * with access to this object, and stop tears both down. start returns false until createProxyUrl
 * has succeeded, because it needs the cache.
 */
package unnamed;

import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.ServerSocket;
import java.net.URLEncoder;

public class LocalProxyServer {
    ServerSocket serverSocket;
    private Thread serverThread;
    ProxyCache cache;
    boolean running = false;

    public String createProxyUrl(String url) {
        File f = new File(url);
        // Only an existing file with non-zero length gets a proxy; anything else returns null
        // without binding a socket.
        if (f.exists() && f.length() > 0) {
            try {
                // Port 0 lets the system pick a free port, which buildProxyUrl reads back.
                serverSocket = new ServerSocket(0);
            } catch (IOException e) {
                e.printStackTrace();
            }

            if (serverSocket == null)
                return null;

            String proxyUrl = buildProxyUrl(url);
            if (TextUtils.isEmpty(proxyUrl))
                return null;

            cache = createCache(url);
            return proxyUrl;
        } else {
            return null;
        }
    }

    protected ProxyCache createCache(String url) {
        return new FileProxyCache(url,
                new CacheNameGenerator(),
                CacheConfig.DEFAULT);
    }

    /**
     * 开启服务
     */
    public boolean start() {
        if (cache == null)
            return false;

        serverThread = new Thread(new ServerAcceptLoop(this));
        running = true;
        serverThread.setName(LocalProxyServer.class.getSimpleName());
        serverThread.setDaemon(true);
        serverThread.start();
        return true;
    }

    private String buildProxyUrl(String url) {
        if (serverSocket == null) {
            return null;
        }

        if (TextUtils.isEmpty(url))
            return null;

        int port = serverSocket.getLocalPort();

        try {
            return "http://localhost:" + port + '/' + URLEncoder.encode(url, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }
    }

    public void stop() {
        running = false;
        if (cache != null) {
            cache.shutdown();
        }
        try {
            if (serverSocket != null)
                serverSocket.close();
            if (serverThread != null) {
                // join blocks the caller until the server thread has ended.
                serverThread.join();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
