package app.render;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

class GameRatesDownloader implements Callable<Boolean> {
    final ServerConnection downloader;
    final NetworkClient task;
    /** The earlier rates run, taken before this one is submitted, so a run never waits for itself. */
    final Future<Boolean> previous;

    GameRatesDownloader(ServerConnection connection, NetworkClient client)
    {
        downloader = connection;
        task = client;
        previous = client.future;
    }

    @Override
    public Boolean call() {
        // Waits for the earlier rates task to finish. If it failed, this is logged and the
        // download goes on anyway; an interrupted wait keeps the interrupt, so the run stops at
        // its first check.
        if( previous != null) {
            try {
                previous.get();
            } catch (ExecutionException | InterruptedException e) {
                Log2.error(e);
                if (e instanceof InterruptedException) {
                    Thread.currentThread().interrupt();
                }
            }
        }
        Log2.trace("Network_Log", "GameRatesDawnloader started myJavaServers.size()=" + downloader.owner.pending.size() );

        // Servers are tried in list order until one readRooms() call reports success.
        main:for(ServerEntry request : downloader.owner.pending ) {
            try {

                Log2.trace("Network_Log", "GameRatesDawnloader started " + request.host );
                downloader.connect(request.host, request.port);
                // A missing reader or writer, or an interrupt, stops the whole run with false
                // instead of moving to the next server.
                if ((downloader.reader == null) || (downloader.writer == null) || Thread.currentThread().isInterrupted()) {
                    downloader.close();
                    return false;
                }

                Log2.trace("Network_Log", "GameRatesDawnloader Socket connection created " + request.host );
                downloader.sendDeviceInfo();



                if (Thread.currentThread().isInterrupted()) {downloader.close(); return false;}

                // A fresh timeout task is scheduled for each attempt before the blocking read.
                NetworkTimeoutTask timeoutTask = new NetworkTimeoutTask(this);
                GameApp.getMainGame().schedule(timeoutTask);

                Log2.trace("Network_Log", "GameRatesDawnloader sendRequest " + request.host );
                boolean done = downloader.readRooms();

                if( done ) {
                    Log2.trace("Network_Log", "GameRatesDawnloader ends " + request.host );
                    downloader.close();
                    break main;
                }

            } catch (final Exception | Error e) {
                GameApp.getMainGame().getErrorHandler().logExceptionIn( e, "Exception in GameRatesDawnloader run" );
            }
            // Reached after a failed or throwing attempt, so the connection is closed before the
            // next server is tried.
            downloader.close();
        }

        // Returns true whenever the loop ends, even if no server succeeded.
        return true;
    }
}
