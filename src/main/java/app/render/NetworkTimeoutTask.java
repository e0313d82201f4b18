/*
 * Acts as a 2-second watchdog for the owner's rates download. It takes the connection's socket at
 * the start, waits 2 seconds, and then closes that socket if it is still open. An interrupt during
 * the wait is logged, and the socket is still closed. Because the socket is read before the wait,
 * a socket opened later is not affected.
 */
package app.render;

import java.io.IOException;
import java.net.Socket;
import java.util.concurrent.TimeUnit;

class NetworkTimeoutTask implements Runnable {

    final GameRatesDownloader owner;

    NetworkTimeoutTask(GameRatesDownloader downloader) {
        this.owner = downloader;
    }

    @Override
    public void run() {
        Socket socket = this.owner.connection.socket;
        try {
            TimeUnit.SECONDS.sleep(2L);
        } catch (InterruptedException e) {
            Log2.error(e);
        }

        Log2.info("Network_Log", "GameRatesDawnloader checker timeout");
        if (!socket.isClosed()) {
            try {
                Log2.info("Network_Log", "GameRatesDawnloader checker close socket");
                socket.close();
            } catch (IOException e) {
                Log2.error(e);
            }
        }

    }
}
