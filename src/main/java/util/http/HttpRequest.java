/*
 * Sends one HTTP call built from a URL and a method, with headers and an optional UTF-8 JSON body,
 * through HttpURLConnection, and parses the reply as JSON. Callers set headers and the body first,
 * then call execute once. execute writes the body, reads the status and the answer, and in every
 * outcome wipes the body and disconnects, so a second execute on the same request sends no body.
 */
package util.http;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Map;
import java.util.TreeMap;

/**
 * One HTTP request of the SDK's clients: URL, method, headers and a JSON body.
 */
public final class HttpRequest {

    public enum Method {
        GET, POST, PUT, DELETE
    }

    /** How the body is sent: DEFAULT and STANDARD post JSON, GET sends none. */
    public enum PayloadType {
        DEFAULT, STANDARD, GET
    }

    private final URL url;
    private final Method method;
    /**
     * Keys are case-insensitive, so each header name has one entry: setBody's Content-Type
     * replaces one added earlier as "content-type".
     */
    private final Map<String, String> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    private byte[] body;

    public HttpRequest(String url, Method method) throws HttpException2 {
        try {
            this.url = new URL(url);
        } catch (MalformedURLException e) {
            // A malformed URL fails here, at construction, as HttpException2 of kind 0, the same
            // kind execute gives I/O and JSON parse failures.
            throw new HttpException2(e.getMessage(), 0);
        }
        this.method = method;
    }

    public HttpRequest(String url, PayloadType payloadType) throws HttpException2 {
        // GET maps to Method.GET, and both DEFAULT and STANDARD map to POST.
        this(url, payloadType == PayloadType.GET ? Method.GET : Method.POST);
    }

    /** Adds a header; the third argument (a tag of the caller) is not sent. */
    public void addHeader(String name, String value, String tag) {
        headers.put(name, value);
    }

    public void setBody(JSONObject json) {
        // A null JSON clears the body, but the Content-Type header is still set.
        body = json == null ? null : json.toString().getBytes(StandardCharsets.UTF_8);
        headers.put("Content-Type", "application/json");
    }

    public URL getUrl() {
        return url;
    }

    public Method getMethod() {
        return method;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public boolean hasBody() {
        return body != null;
    }

    public int getBodyLength() {
        return body == null ? 0 : body.length;
    }

    public void writeTo(OutputStream out) throws IOException {
        if (body != null) {
            out.write(body);
        }
    }

    /** Wipes the body once the request was sent. */
    public void release() {
        if (body != null) {
            // The array is zero-filled before the reference is dropped, so it no longer holds the
            // JSON text.
            Arrays.fill(body, (byte) 0);
            body = null;
        }
    }

    /**
     * Sends the request and reads a JSON answer. A status outside 2xx throws HttpException2 with the status as its
     * kind and the answer as its message.
     */
    public JSONObject execute(int connectTimeout, int readTimeout) throws HttpException2 {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod(method.name());
            connection.setConnectTimeout(connectTimeout);
            connection.setReadTimeout(readTimeout);
            for (Map.Entry<String, String> header : headers.entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            if (hasBody()) {
                connection.setDoOutput(true);
                // The body's length is known in advance, so fixed-length streaming sends it with
                // that Content-Length instead of buffering it first.
                connection.setFixedLengthStreamingMode(getBodyLength());
                try (OutputStream out = connection.getOutputStream()) {
                    writeTo(out);
                }
            }
            int status = connection.getResponseCode();
            // A status of 400 or above is read from the error stream. That stream can be null when
            // the server sent no body, and then the text is empty.
            InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
            String text = in == null ? "" : read(in);
            if (status < 200 || status >= 300) {
                throw new HttpException2(text, status);
            }
            // An empty 2xx answer, such as a 204, becomes an empty JSONObject instead of failing
            // to parse.
            return text.isEmpty() ? new JSONObject() : new JSONObject(text);
        } catch (IOException | JSONException e) {
            throw new HttpException2(e.getMessage(), 0);
        } finally {
            // This runs on success and on failure alike, so the body is wiped even when sending
            // throws.
            release();
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        // read(buffer) returns -1 at end of stream and, with a 4096-byte buffer, never 0, so the
        // loop stops only at end of stream.
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        in.close();
        return out.toString("UTF-8");
    }
}
