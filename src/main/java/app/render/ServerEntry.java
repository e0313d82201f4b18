/*
 * Holds one server's id, host and port; the rates download connects to each entry's host and port.
 */
package app.render;

class ServerEntry {
    final ServerConnection owner;
    int id;
    int port;
    String host;
    ServerEntry( ServerConnection connection, int id, int port, String host  ) {
        this.owner = connection;
        this.id = id;
        this.port = port;
        this.host = host;
    }
}
