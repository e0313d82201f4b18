package app.render;

import java.util.ArrayList;
import java.util.concurrent.Future;

/**
 * The game's servers and the work done with them: the rates exchange over TCP and the ad settings
 * files over HTTP. The servers come from the "servers" setting (Settings, else the system property
 * of that name): entries "URL-base TCP-port" separated by commas, such as
 * "http://example.org:8080 8081". With no servers set the game stays offline.
 */
public class NetworkClient {
    final ArrayList<ServerEntry> servers = new ArrayList<>();
    final FileDownloader downloader;
    final ServerConnection connection;
    Future<Boolean> future;
    /** The rates of the last exchange, one line per row; null until one arrives. */
    public volatile ArrayList<String> rates;

    NetworkClient() {
        downloader = new FileDownloader(this);
        connection = new ServerConnection(this);
    }

    public void start() {
        String list = Settings.readString("servers", GameApp.getAppContext());
        if (list == null) {
            list = System.getProperty("servers", "");
        }
        servers.clear();
        for (String server : list.split(",")) {
            String[] parts = server.trim().split("\\s+");
            if (parts.length == 2) {
                servers.add(new ServerEntry(connection, servers.size(), Integer.parseInt(parts[1]), parts[0]));
            }
        }
        GameApp.getMainGame().taskQueue.submit(GameApp.getMainGame().getAdControl().promo);
        downloadRates();
    }

    void downloadRates() {
        if (servers.isEmpty()) {
            Log2.info("Network_Log", "no servers set, offline");
            return;
        }
        future = GameApp.getMainGame().taskQueue.submit(new GameRatesDownloader(connection, this));
    }

    /**
     * A won level changes the device info, so the rates are asked for again.
     */
    void onLevelWon() {
        downloadRates();
    }
}
