package app.render;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

class GameRatesDownloader implements Callable<Boolean> {
    final ServerConnection connection;
    final NetworkClient client;
    /** The earlier rates run, taken before this one is submitted, so a run never waits for itself. */
    final Future<Boolean> previous;

    GameRatesDownloader(ServerConnection connection, NetworkClient client)
    {
        this.connection = connection;
        this.client = client;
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
        Log2.trace("Network_Log", "GameRatesDawnloader started myJavaServers.size()=" + connection.owner.servers.size() );

        // Servers are tried in list order until one readRooms() call reports success.
        for(ServerEntry request : connection.owner.servers ) {
            try {

                Log2.trace("Network_Log", "GameRatesDawnloader started " + request.host );
                connection.connect(request.host, request.port);
                // A missing reader or writer, or an interrupt, stops the whole run with false
                // instead of moving to the next server.
                if ((connection.reader == null) || (connection.writer == null) || Thread.currentThread().isInterrupted()) {
                    connection.close();
                    return false;
                }

                Log2.trace("Network_Log", "GameRatesDawnloader Socket connection created " + request.host );
                connection.sendDeviceInfo();



                if (Thread.currentThread().isInterrupted()) {connection.close(); return false;}

                // A fresh timeout task is scheduled for each attempt before the blocking read.
                NetworkTimeoutTask timeoutTask = new NetworkTimeoutTask(this);
                GameApp.getMainGame().schedule(timeoutTask);

                Log2.trace("Network_Log", "GameRatesDawnloader sendRequest " + request.host );
                boolean done = connection.readRooms();

                if( done ) {
                    Log2.trace("Network_Log", "GameRatesDawnloader ends " + request.host );
                    connection.close();
                    break;
                }

            } catch (final Exception | Error e) {
                GameApp.getMainGame().getErrorHandler().logExceptionIn( e, "Exception in GameRatesDawnloader run" );
            }
            // Reached after a failed or throwing attempt, so the connection is closed before the
            // next server is tried.
            connection.close();
        }

        // Returns true whenever the loop ends, even if no server succeeded.
        return true;
    }
}
