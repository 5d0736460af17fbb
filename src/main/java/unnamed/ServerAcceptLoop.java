/*
 * Accepts connections on the server's socket while running is true, handing each to a new
 * ProxyClientHandler that shares the server's cache. An IOException is printed and the loop goes
 * on; running turning false or a null socket ends it.
 */
package unnamed;

import java.io.IOException;
import java.net.Socket;

class ServerAcceptLoop implements Runnable {
    final LocalProxyServer server;

    ServerAcceptLoop(LocalProxyServer server) {
        this.server = server;
    }

    @Override
    public void run() {
        while (server.running) {
            try {
                Socket socket = server.serverSocket.accept();
                if (server.running && socket != null) {
                    new ProxyClientHandler(socket, server.cache).handle();
                } else {
                    break;
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
