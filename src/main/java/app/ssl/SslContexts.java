package app.ssl;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.net.ssl.KeyManager;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

/**
 * The runtime's entry points to SSLContext, through which the app and the SDKs build their TLS sockets.
 */
public class SslContexts {
    public static SSLContext getInstance(String protocol) throws NoSuchAlgorithmException {
        return SSLContext.getInstance(protocol);
    }

    public static void init(SSLContext context, KeyManager[] keyManagers, TrustManager[] trustManagers, SecureRandom random)
            throws KeyManagementException {
        context.init(keyManagers, trustManagers, random);
    }

    public static SSLSocketFactory createSocketFactory(SSLContext context) {
        return context.getSocketFactory();
    }
}
