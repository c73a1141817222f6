package app.ssl;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;

/**
 * The runtime's entry point to URL connections.
 */
public class SslConnections {
    public static URLConnection openConnection(URL url) throws IOException {
        return url.openConnection();
    }
}
