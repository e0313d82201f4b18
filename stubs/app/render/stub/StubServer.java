// Stand-in for the game's server, run on this machine at 127.0.0.1. Over TCP it answers the game's
// rates exchange (app.render.ServerConnection): it records each line the game sends, and to "ROOMS"
// it answers with the lines of `rates` and a line "END". Over HTTP it serves ad_settings/<file>
// (app.render.FileDownloader) from the bytes given to put(). setting() is the value of the game's
// "servers" setting that points the game at this server.
package app.render.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class StubServer {
    public final List<String> rates = new CopyOnWriteArrayList<>();
    public final List<String> received = new CopyOnWriteArrayList<>();
    /** The files the game asked for over HTTP, in order. */
    public final List<String> requested = new CopyOnWriteArrayList<>();
    /** Waited before answering "ROOMS"; over 2000 lets the game's timeout cut the exchange. */
    public volatile int delayMillis;
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private ServerSocket tcp;
    private HttpServer http;

    public StubServer put(String name, byte[] data) {
        files.put(name, data);
        return this;
    }

    /** Starts on free ports. */
    public void start() throws IOException {
        InetAddress loopback = InetAddress.getLoopbackAddress();
        tcp = new ServerSocket(0, 50, loopback);
        http = HttpServer.create(new InetSocketAddress(loopback, 0), 0);
        http.createContext("/ad_settings/", this::serveFile);
        http.start();
        Thread acceptor = new Thread(this::acceptLoop, "StubServer-tcp");
        acceptor.setDaemon(true);
        acceptor.start();
    }

    public void stop() {
        if (http != null) {
            http.stop(0);
        }
        try {
            if (tcp != null) {
                tcp.close();
            }
        } catch (IOException ignored) {
        }
    }

    public String setting() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + " " + tcp.getLocalPort();
    }

    private void serveFile(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/ad_settings/".length());
        requested.add(name);
        byte[] data = files.get(name);
        if (data == null) {
            exchange.sendResponseHeaders(404, -1);
        } else {
            exchange.sendResponseHeaders(200, data.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(data);
            }
        }
        exchange.close();
    }

    private void acceptLoop() {
        while (!tcp.isClosed()) {
            try {
                Socket socket = tcp.accept();
                Thread handler = new Thread(() -> exchange(socket), "StubServer-client");
                handler.setDaemon(true);
                handler.start();
            } catch (IOException e) {
                // closed by stop()
            }
        }
    }

    private void exchange(Socket socket) {
        try (Socket s = socket;
             BufferedReader reader = new BufferedReader(new InputStreamReader(s.getInputStream(), "UTF-8"));
             PrintWriter writer = new PrintWriter(new OutputStreamWriter(s.getOutputStream(), "UTF-8"), true)) {
            String line;
            while ((line = reader.readLine()) != null) {
                received.add(line);
                if (line.equals("ROOMS")) {
                    Thread.sleep(delayMillis);
                    for (String rate : rates) {
                        writer.println(rate);
                    }
                    writer.println("END");
                }
            }
        } catch (IOException | InterruptedException e) {
            // the game closed the connection
        }
    }
}
