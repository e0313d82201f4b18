package app.render;

import android.os.Build;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URI;
import java.util.ArrayList;

/**
 * The rates exchange with one server over TCP, a line per message: the game sends
 * "DEVICE package levelId sdk" and then "ROOMS"; the server answers with the rates, a line per
 * row, and a line "END".
 */
class ServerConnection {
    final NetworkClient owner;
    Socket socket;
    BufferedReader reader;
    PrintWriter writer;

    ServerConnection(NetworkClient owner) {
        this.owner = owner;
    }

    /**
     * host may be a URL base such as "http://example.org:8080", of which only the host name is used.
     */
    void connect(String host, int port) throws IOException {
        socket = new Socket();
        socket.connect(new InetSocketAddress(host.contains("://") ? URI.create(host).getHost() : host, port), 2000);
        reader = new BufferedReader(new InputStreamReader(socket.getInputStream(), "UTF-8"));
        writer = new PrintWriter(new OutputStreamWriter(socket.getOutputStream(), "UTF-8"), true);
    }

    void sendDeviceInfo() {
        writer.println("DEVICE " + GameApp.getMainGame().getAppPackage() + " " + GameActivity.getLevelId() + " " + Build.VERSION.SDK_INT);
    }

    /**
     * Asks for the rates and reads them up to "END" into the NetworkClient and, when the menu
     * screen is a MenuFragment, into its rooms. False when the server closes before "END".
     */
    boolean readRooms() throws IOException {
        writer.println("ROOMS");
        ArrayList<String> rooms = new ArrayList<>();
        String line;
        while ((line = reader.readLine()) != null) {
            if (line.equals("END")) {
                owner.rates = rooms;
                TouchController touchController = GameApp.getMainGame().getGameView().renderer.touchController;
                if (touchController != null && touchController.menuState instanceof MenuFragment) {
                    ((MenuFragment) touchController.menuState).rooms = rooms;
                }
                return true;
            }
            rooms.add(line);
        }
        return false;
    }

    /**
     * Closes the socket, if any; the fields stay set, so a pending NetworkTimeoutTask finds it closed.
     */
    void close() {
        try {
            if (socket != null) {
                socket.close();
            }
        } catch (IOException e) {
            Log2.error(e);
        }
    }
}
