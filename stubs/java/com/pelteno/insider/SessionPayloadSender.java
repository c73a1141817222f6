// Stand-in for the Insider SDK (com.useinsider:insider, served only from Insider's own repository, its package renamed
// here to com.pelteno.insider): only the members this project calls, doing their plain work.
package com.pelteno.insider;

import android.content.Context;

import org.json.JSONObject;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Uploads a stored session payload to Insider's sessions endpoint: POST {base}insider/v1/session, where the base
 * URL is the system property insider.url, else server.url (the backend stand-in on this machine). Without a base
 * URL nothing is sent.
 */
public class SessionPayloadSender {
    private final Context context;

    public SessionPayloadSender(Context context) {
        this.context = context;
    }

    static String endpoint() {
        String base = System.getProperty("insider.url", System.getProperty("server.url"));
        if (base == null)
            return null;
        return (base.endsWith("/") ? base : base + "/") + "insider/v1/session";
    }

    /** True when the server took the payload (2xx). */
    public boolean send(JSONObject payload) {
        String endpoint = endpoint();
        if (endpoint == null) {
            InsiderLogger.log(LogEvent.SESSION_FAILED, 4, "no endpoint");
            return false;
        }
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(endpoint).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            connection.setRequestProperty("x-package-name", context.getPackageName());
            try (OutputStream out = connection.getOutputStream()) {
                out.write(payload.toString().getBytes(StandardCharsets.UTF_8));
            }
            int code = connection.getResponseCode();
            connection.disconnect();
            boolean ok = code >= 200 && code < 300;
            InsiderLogger.log(ok ? LogEvent.SESSION_SENT : LogEvent.SESSION_FAILED, 4, code);
            return ok;
        } catch (Exception failure) {
            Insider.Instance.putException(failure);
            InsiderLogger.log(LogEvent.SESSION_FAILED, 4, String.valueOf(failure));
            return false;
        }
    }

    public void sendWithCallback(JSONObject payload, JobCallback callback) {
        if (send(payload))
            callback.onComplete();
        else
            callback.onRetry();
    }
}
