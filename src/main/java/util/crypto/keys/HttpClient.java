/*
 * Sends HTTPS requests and returns the response headers, body, status code and status message as a
 * KeyBundle. A request starts in send or sendWithTimeout, which check the URL and method and
 * append an encoded query string. It then goes to doRequest, which checks the scheme and opens the
 * connection. configure installs strict hostname checking and an SSL socket factory built by
 * createSslContext around a pinning trust manager, then doRequest sets headers, writes the body
 * and hands the connection to readResponse. Strings used for messages, comparisons and headers are
 * rebuilt at run time by decodeText and decodeChars from static key fields that a static
 * initializer fills. Failures surface as KeyException, except reflection failures, which
 * sneakyThrow rethrows unchecked.
 */
package util.crypto.keys;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import app.ssl.SslConnections;
import app.ssl.SslContexts;
import app.strings.StringDecoder;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.CookieStore;
import java.net.HttpCookie;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.SocketTimeoutException;
import java.net.URI;
import java.net.URL;
import java.net.URLEncoder;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

import org.apache.http.conn.ssl.SSLSocketFactory;

import util.h.xy.callback.BuildFlags;
import util.lookup.Lookup;
import util.lookup.PinningTrustManager;
import util.chars.Holder;
import util.chars.Offsets;

/**
 * Each request opens and disconnects its own connection, and the only instance state is the
 * settings reference. The redirect switch in doRequest and the cookie handler installed below are
 * process-wide, though, so they also affect other HTTP code in the same process.
 */
public final class HttpClient {
    /**
     * Read only by checkProtocol, where allowing STRICT mode lets a URL whose scheme differs from
     * the decoded one get past that first check.
     */
    private final SslSettings settings;

    public HttpClient() {
        this(new SslSettings());
    }

    public HttpClient(SslSettings settings) {
        this.settings = settings;
    }

    /**
     * Uses DEFAULT_TIMEOUT, which configure applies separately to connecting and to reading, so
     * one slow request can wait longer than 10000 ms in total.
     */
    public KeyBundle send(String urlString, Map<String, String> queryParams, byte[] body, String contentType, Map<String, String> headers) throws KeyException {
        return sendWithTimeout(
                urlString,
                queryParams,
                body,
                contentType,
                headers,
                DEFAULT_TIMEOUT
        );
    }

    /**
     * Checks run in a fixed order: URL, then method, then query. A null or empty contentType fails
     * before the allowed-value comparison, so equals never sees null. Despite its name,
     * contentType becomes the HTTP request method in configure, not a header.
     */
    public KeyBundle sendWithTimeout(String urlString, 
                                     Map<String, String> queryParams, 
                                     byte[] body, 
                                     String contentType, 
                                     Map<String, String> headers, 
                                     int timeoutMillis) throws KeyException {
        if (urlString == null || urlString.isEmpty()) {
            Object[] message = new Object[1];
            decodeText(StringDecoder.decode(""), 17183 - View.combineMeasuredStates(0, 0), message);
            throw new KeyException(((String) message[0]).intern());
        }
        if (contentType == null || contentType.isEmpty()) {
            Object[] message = new Object[1];
            decodeChars(ViewConfiguration.getPressedStateDuration() >> 16,
                    (char) (ExpandableListView.getPackedPositionType(0L) + 16848),
                    22 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                    message);
            throw new KeyException(((String) message[0]).intern());
        }

        // Only two request methods are accepted.
        String seed = StringDecoder.decode("");
        Object[] allowedFirst = new Object[1];
        decodeChars(22 - TextUtils.indexOf(seed, seed, 0, 0),
                (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 10096),
                TextUtils.indexOf(seed, seed, 0, 0) + 3,
                allowedFirst);
        // The second allowed value is decoded and compared only when the first differs. Only when
        // both differ is the exception thrown, and its message puts the rejected contentType
        // between two decoded fragments.
        if (!contentType.equals(((String) allowedFirst[0]).intern())) {
            float maxVolume = AudioTrack.getMaxVolume();
            char secondIdentity = (char) (28680 - View.MeasureSpec.getSize(0));
            float minVolume = AudioTrack.getMinVolume();
            Object[] allowedSecond = new Object[1];
            decodeChars((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 24,
                    secondIdentity,
                    (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 4,
                    allowedSecond);
            if (!contentType.equals(((String) allowedSecond[0]).intern())) {
                int prefixIndex = 29 - Color.argb(0, 0, 0, 0);
                float maxVolumeAgain = AudioTrack.getMaxVolume();
                char prefixIdentity = (char) ((maxVolumeAgain > 0.0F ? 1 : maxVolumeAgain == 0.0F ? 0 : -1) - 1);
                Object[] prefix = new Object[1];
                decodeChars(prefixIndex, prefixIdentity, 6 - MotionEvent.axisFromString(seed), prefix);
                String messageStart = ((String) prefix[0]).intern();
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                Object[] suffix = new Object[1];
                decodeText(StringDecoder.decode(""), 27180 - Long.compare(zoomControlsTimeout, 0L), suffix);
                throw new KeyException(messageStart + contentType + ((String) suffix[0]).intern());
            }
        }
        
        String fullUrl = urlString;
        // A null or empty map leaves the URL as given. Otherwise a decoded separator and the
        // buildQuery output are appended, so a map {a=1} adds the separator followed by a=1.
        if (queryParams != null && !queryParams.isEmpty()) {
            Object[] separator = new Object[1];
            decodeText(StringDecoder.decode(""), 36637 - (ViewConfiguration.getFadingEdgeLength() >> 16), separator);
            fullUrl = urlString + ((String) separator[0]).intern() + buildQuery(queryParams);
        }
        
        // contentType is passed on as the providerVersion parameter, which configure uses as the
        // request method.
        return doRequest(fullUrl, body, contentType, headers, timeoutMillis);
    }

    private KeyBundle doRequest(String urlString, 
                                 byte[] body, 
                                 String providerVersion, 
                                 Map<String, String> headers, 
                                 int timeoutMillis) throws KeyException {
        String seed = StringDecoder.decode("");
        HttpURLConnection connection = null;
        try {
            // setFollowRedirects is a static HttpURLConnection setting, so it turns off redirect
            // following for every connection created afterwards in the process. A 3xx response is
            // returned as it is through readResponse.
            HttpsURLConnection.setFollowRedirects(false);
            URL url = new URL(urlString);
            // The scheme is checked before any connection object exists, so a rejected URL leaves
            // connection null and the finally block does nothing.
            checkProtocol(url);
            connection = (HttpURLConnection) SslConnections.openConnection(url);
            // configure must run before headers and body are set. It sets the request method and
            // doOutput, which writeBody's output stream depends on. It throws ProtocolException,
            // an IOException, which the handler below wraps in KeyException.
            configure(connection, providerVersion, timeoutMillis);
            applyHeaders(connection, headers);
            // This decoded header is set after applyHeaders, so it replaces any caller or extra
            // header with the same name.
            int nameIndex = 59 - TextUtils.lastIndexOf(seed, '0', 0, 0);
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            char nameIdentity = (char) (Long.compare(globalActionKeyTimeout, 0L) - 1);
            Object[] headerName = new Object[1];
            decodeChars(nameIndex, nameIdentity, (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 10, headerName);
            String headerKey = ((String) headerName[0]).intern();
            Object[] headerValue = new Object[1];
            decodeChars(KeyEvent.keyCodeFromString(seed) + 70,
                    (char) TextUtils.getOffsetBefore(seed, 0),
                    (ViewConfiguration.getTapTimeout() >> 16) + 5,
                    headerValue);
            connection.setRequestProperty(headerKey, ((String) headerValue[0]).intern());
            // getOutputStream in writeBody already connects when there is a body. URLConnection
            // ignores a second connect call, so the explicit connect only matters for bodiless
            // requests.
            writeBody(connection, body);
            connection.connect();
            // readResponse copies headers and body into memory, so the finally block can
            // disconnect afterwards without losing response data.
            return readResponse(connection);
        } catch (SocketTimeoutException timeoutException) {
            long threadTime = SystemClock.currentThreadTimeMillis();
            char identity = (char) (ImageFormat.getBitsPerPixel(0) + 15543);
            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            Object[] message = new Object[1];
            decodeChars(Long.compare(threadTime, -1L) + 74,
                    identity,
                    35 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1),
                    message);
            throw new KeyException(((String) message[0]).intern(), timeoutException);
        } catch (IOException ioException) {
            Object[] message = new Object[1];
            decodeChars((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 110,
                    (char) (-1 - TextUtils.indexOf(seed, '0', 0)),
                    Color.red(0) + 25,
                    message);
            throw new KeyException(((String) message[0]).intern(), ioException);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * providerVersion holds the request method string from sendWithTimeout. The method both sets
     * it and decides whether output is enabled.
     */
    private void configure(HttpURLConnection connection, String providerVersion, int timeoutMillis) throws ProtocolException {
        String reflectedClassName = StringDecoder.decode("");
        Object[] secureScheme = new Object[1];
        decodeText(StringDecoder.decode(""), KeyEvent.getDeadChar(0, 0) + 16871, secureScheme);
        // Unlike checkProtocol, this scheme check ignores settings. A URL let through there under
        // STRICT mode still fails here, before the HttpsURLConnection cast below.
        if (!((String) secureScheme[0]).intern().equals(connection.getURL().getProtocol())) {
            Object[] message = new Object[1];
            decodeText(StringDecoder.decode(""), (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 24763, message);
            throw new ProtocolException(((String) message[0]).intern());
        }

        HttpsURLConnection httpsConnection = (HttpsURLConnection) connection;
        // Apache's strict verifier requires the requested host to match a name in the server
        // certificate, with wildcards limited to a single label.
        applyStrictHostnameVerifier(httpsConnection);
        try {
            // A KeyException from building the SSL context is turned into ProtocolException so it
            // fits this method's signature and reaches doRequest's IOException handler.
            installSslFactory(httpsConnection);
        } catch (KeyException keyException) {
            int keyIndex = KeyEvent.getDeadChar(0, 0) + 135;
            char identity = (char) Color.alpha(0);
            long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
            Object[] message = new Object[1];
            decodeChars(keyIndex, identity, Long.compare(packedPosition, 0L) + 13, message);
            throw new ProtocolException(((String) message[0]).intern());
        }
        
        // HttpURLConnection treats 0 as no timeout and throws IllegalArgumentException for a
        // negative value. The same limit covers the connect phase and each read.
        connection.setConnectTimeout(timeoutMillis);
        connection.setReadTimeout(timeoutMillis);
        connection.setUseCaches(false);
        // setRequestMethod throws ProtocolException for a method HttpURLConnection does not
        // support. sendWithTimeout has already limited the value to two decoded choices.
        connection.setRequestMethod(providerVersion);

        int keyIndex;
        int threadPriority;
        try {
            // Both inputs to the next decode come from reflective static calls on a class named by
            // a decoded string. If a call fails, the InvocationTargetException wrapper is removed
            // and the real cause is rethrown.
            keyIndex = (((Integer) Class.forName(reflectedClassName).getMethod("myPid", (Class<?>[]) null)
                    .invoke(null, (Object[]) null)) >> 22) + 25;
            threadPriority = (Integer) Class.forName(reflectedClassName).getMethod("getThreadPriority", int.class)
                    .invoke(null, 0);
        } catch (Throwable e) {
            Throwable cause = e.getCause();
            throw sneakyThrow(cause != null ? cause : e);
        }
        int length = 3 - MotionEvent.axisFromString(StringDecoder.decode(""));
        Object[] outputMethod = new Object[1];
        decodeChars(keyIndex, (char) ((threadPriority + 20 >> 6) + 28680), length, outputMethod);
        // Output is enabled only for the method that matches this decoded value. For the other
        // method, HttpURLConnection refuses getOutputStream, so a non-null body would fail in
        // writeBody.
        if (providerVersion.equals(((String) outputMethod[0]).intern())) {
            connection.setDoOutput(true);
        }
    }

    /**
     * A new SSLContext is built for every connection. The platform socket factory is wrapped in
     * CompatSocketFactory before it is installed.
     */
    private void installSslFactory(HttpsURLConnection httpsConnection) throws KeyException {
        SSLContext sslContext = createSslContext();
        httpsConnection.setSSLSocketFactory(new CompatSocketFactory(SslContexts.createSocketFactory(sslContext)));
    }

    private void applyStrictHostnameVerifier(HttpsURLConnection httpsConnection) {
        httpsConnection.setHostnameVerifier(SSLSocketFactory.STRICT_HOSTNAME_VERIFIER);
    }

    /**
     * Caller headers are applied first and BuildFlags extra headers second. setRequestProperty
     * replaces a value with the same name, so an extra header overrides a caller header of that
     * name, and a null caller map is skipped.
     */
    private void applyHeaders(HttpURLConnection connection, Map<String, String> requestHeaders) {
        if (requestHeaders != null) {
            for (Map.Entry<String, String> entry : requestHeaders.entrySet()) {
                connection.setRequestProperty(entry.getKey(), entry.getValue());
            }
        }

        Map<String, String> extraHeaders = BuildFlags.INSTANCE.getExtraHeaders();
        if (extraHeaders != null) {
            for (Map.Entry<String, String> entry : extraHeaders.entrySet()) {
                connection.setRequestProperty(entry.getKey(), entry.getValue());
            }
        }
    }

    /**
     * A null body writes nothing and leaves streaming mode unset. A zero-length array still sets
     * fixed-length mode with 0 bytes.
     */
    private void writeBody(HttpURLConnection connection, byte[] body) throws IOException {
        if (body == null) {
            return;
        }

        // Fixed-length mode sends the exact byte count up front instead of buffering the whole
        // request. It has to be set before the connection is made, which is why it comes before
        // getOutputStream.
        connection.setFixedLengthStreamingMode(body.length);
        OutputStream outputStream = null;
        try {
            outputStream = connection.getOutputStream();
            outputStream.write(body);
            outputStream.flush();
        } catch (IOException ioException) {
            if (outputStream != null) {
                outputStream.close();
            }
        }
    }

    /**
     * Header fields are read by index until both key and value are null. A field with a null key
     * but a non-null value is still stored, because HashMap accepts a null key, and a repeated
     * header name keeps only its last value.
     */
    private KeyBundle readResponse(HttpURLConnection connection) throws IOException {
        Map<String, String> responseHeaders = new HashMap<String, String>();
        for (int i = 0; ; i++) {
            String headerKey = connection.getHeaderFieldKey(i);
            String headerValue = connection.getHeaderField(i);
            if (headerKey == null && headerValue == null) {
                break;
            }
            responseHeaders.put(headerKey, headerValue);
        }

        int responseCode = connection.getResponseCode();
        String responseMessage = connection.getResponseMessage();
        InputStream responseStream;
        try {
            // HttpURLConnection throws from getInputStream on error statuses. Falling back to the
            // error stream means an error response's body is still returned together with its
            // code.
            responseStream = new BufferedInputStream(connection.getInputStream());
        } catch (IOException ioException) {
            responseStream = new BufferedInputStream(connection.getErrorStream());
        }
        byte[] responseBody = readAll(responseStream);
        try {
            // A failure while closing is ignored because the body has already been copied into
            // responseBody.
            responseStream.close();
        } catch (IOException ignored) {
        }
        return new KeyBundle(responseHeaders, responseBody, responseCode, responseMessage);
    }

    /**
     * This is the first of two scheme checks. It throws only when the protocol differs from the
     * decoded value and settings do not allow STRICT mode. The message offset comes from the
     * process id obtained by reflection.
     */
    private void checkProtocol(URL url) throws KeyException {
        String protocol = url.getProtocol();
        int schemeKey = TextUtils.indexOf(StringDecoder.decode(""), '0', 0, 0) + 16872;
        Object[] secureScheme = new Object[1];
        decodeText(StringDecoder.decode(""), schemeKey, secureScheme);
        if (!((String) secureScheme[0]).intern().equals(protocol) && 
            !settings.allows(SslSettings.HostnameMode.STRICT)) {
            int processId;
            try {
                processId = (Integer) Class.forName("android.os.Process").getMethod("myPid", (Class<?>[]) null)
                        .invoke(null, (Object[]) null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                throw sneakyThrow(cause != null ? cause : e);
            }
            Object[] message = new Object[1];
            decodeText(StringDecoder.decode(""), 24671 - (processId >> 22), message);
            throw new KeyException(((String) message[0]).intern());
        }
    }

    /**
     * Every key and value is URL-encoded and each pair ends with '&'. With a map whose keys
     * iterate as a then b, {a=1, b=2} builds a=1&b=2& and returns a=1&b=2. A null key or null
     * value throws KeyException. Pair order follows the map's keySet iteration.
     */
    private static String buildQuery(Map<String, String> params) throws KeyException {
        String seed = StringDecoder.decode("");
        StringBuffer query = new StringBuffer();
        try {
            for (String key : params.keySet()) {
                if (key != null) {
                    String value = params.get(key);
                    if (value != null) {
                        query.append(urlEncode(key));
                        query.append('=');
                        query.append(urlEncode(value));
                        query.append('&');
                    } else {
                        int offset = 45247 - TextUtils.indexOf(seed, seed, 0);
                        Object[] message = new Object[1];
                        decodeText("", offset, message);
                        throw new KeyException(((String) message[0]).intern());
                    }
                } else {
                    long threadTime = SystemClock.currentThreadTimeMillis();
                    int keyIndex = Long.compare(threadTime, -1L) + 35;
                    char identity = (char) (37706 - Color.green(0));
                    int processId;
                    try {
                        processId = (Integer) Class.forName("android.os.Process").getMethod("myPid", (Class<?>[]) null)
                                .invoke(null, (Object[]) null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        throw sneakyThrow(cause != null ? cause : e);
                    }
                    Object[] message = new Object[1];
                    decodeChars(keyIndex, identity, 19 - (processId >> 22), message);
                    throw new KeyException(((String) message[0]).intern());
                }
            }
            // Drops the trailing '&'.
            return query.substring(0, query.length() > 0 ? query.length() - 1 : 0);
        } finally {
            // The finally block runs after the return value has been taken as a substring, so
            // clearing the buffer does not change the result.
            query.delete(0, query.length());
        }
    }

    /**
     * The cast works when the default handler is a CookieManager, which the static block installs
     * if none is set. Every cookie the store returns for uri is then removed from it.
     */
    public static void clearCookies(URI uri) {
        CookieStore cookieStore = ((CookieManager) CookieHandler.getDefault()).getCookieStore();
        for (HttpCookie cookie : cookieStore.get(uri)) {
            cookieStore.remove(uri, cookie);
        }
    }

    /**
     * A null value returns a decoded string instead of throwing. The charset name passed to
     * URLEncoder is decoded each call, and an unsupported name becomes a KeyException that keeps
     * the original cause.
     */
    private static String urlEncode(String value) throws KeyException {
        if (value == null) {
            return StringDecoder.decode("");
        }
        try {
            int keyIndex = Color.blue(0) + 55;
            char identity = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            Object[] charset = new Object[1];
            decodeChars(keyIndex, identity, Long.compare(zoomControlsTimeout, 0L) + 4, charset);
            return URLEncoder.encode(value, ((String) charset[0]).intern());
        } catch (UnsupportedEncodingException unsupportedEncodingException) {
            int offset = KeyEvent.normalizeMetaState(0) + 41269;
            Object[] message = new Object[1];
            decodeText(StringDecoder.decode(""), offset, message);
            throw new KeyException(((String) message[0]).intern(), unsupportedEncodingException);
        }
    }

    /**
     * The stream is drained in BUFFER_SIZE chunks until read returns END_OF_STREAM. For a
     * 2500-byte body, the reads return 1024, 1024 and 452 bytes, then -1, and the result holds all
     * 2500.
     */
    private static byte[] readAll(InputStream inputStream) throws IOException {
        byte[] buffer = new byte[BUFFER_SIZE];
        ByteArrayOutputStream output = new ByteArrayOutputStream(BUFFER_SIZE);
        for (int bytesRead = inputStream.read(buffer); 
                bytesRead != END_OF_STREAM; 
                bytesRead = inputStream.read(buffer)) {
            output.write(buffer, 0, bytesRead);
        }
        return output.toByteArray();
    }

    /**
     * Public access to the same builder installSslFactory uses. Every call returns a new,
     * separately initialised context.
     */
    public static SSLContext getSslContext() throws KeyException {
        return createSslContext();
    }

    /**
     * The protocol name comes from decodeChars. The trust manager comes from a Lookup that maps
     * one decoded pattern to the two PinnedKeys parts, and the context is initialised with no key
     * managers and null randomness. Each of the three checked exceptions becomes a KeyException
     * with its own decoded message.
     */
    private static SSLContext createSslContext() throws KeyException {
        String seed = StringDecoder.decode("");
        SSLContext context;
        try {
            int keyIndex = 148 - TextUtils.getTrimmedLength(seed);
            char identity = (char) TextUtils.getOffsetBefore(seed, 0);
            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            Object[] protocol = new Object[1];
            decodeChars(keyIndex, identity, 3 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1), protocol);
            context = SslContexts.getInstance(((String) protocol[0]).intern());
            List pinnedKeys = new ArrayList();
            pinnedKeys.add(PinnedKeys.KEY_PART_A);
            pinnedKeys.add(PinnedKeys.KEY_PART_B);
            Lookup.Builder builder = new Lookup.Builder();
            Object[] pattern = new Object[1];
            decodeText("", TextUtils.lastIndexOf(seed, '0') + 40710, pattern);
            PinningTrustManager trustManager = new PinningTrustManager(
                    builder
                            .put(((String) pattern[0]).intern(), pinnedKeys)
                            .build()
            );
            SslContexts.init(context, null, new TrustManager[] { trustManager }, null);
        } catch (KeyStoreException keyStoreException) {
            int keyIndex = 151 - TextUtils.getCapsMode(seed, 0, 0);
            char identity = (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 33171);
            float minVolume = AudioTrack.getMinVolume();
            Object[] message = new Object[1];
            decodeChars(keyIndex, identity, (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 25, message);
            throw newError(keyStoreException, ((String) message[0]).intern());
        } catch (KeyManagementException keyManagementException) {
            int keyIndex = 151 - (ViewConfiguration.getFadingEdgeLength() >> 16);
            char identity = (char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 33171);
            long elapsedRealtime = SystemClock.elapsedRealtime();
            Object[] message = new Object[1];
            decodeChars(keyIndex, identity, 26 - Long.compare(elapsedRealtime, 0L), message);
            throw newError(keyManagementException, ((String) message[0]).intern());
        } catch (NoSuchAlgorithmException noSuchAlgorithmException) {
            int reflectedValue;
            try {
                reflectedValue = (Integer) Class.forName("android.os.Process").getMethod("", (Class<?>[]) null)
                        .invoke(null, (Object[]) null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                throw sneakyThrow(cause != null ? cause : e);
            }
            char identity = (char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 33171);
            int length = 24 - TextUtils.indexOf(seed, '0', 0);
            Object[] message = new Object[1];
            decodeChars(151 - (reflectedValue >> 22), identity, length, message);
            throw newError(noSuchAlgorithmException, ((String) message[0]).intern());
        }
        return context;
    }

    /**
     * The returned KeyException carries only the message.
     */
    private static KeyException newError(Exception cause, String message) {
        return new KeyException(message);
    }

    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Milliseconds, used by send and applied by configure to the connect and read timeouts alike.
     */
    private static final int DEFAULT_TIMEOUT = 10000;
    /**
     * Also used as the initial capacity of readAll's output buffer, so a body up to this size fits
     * without the buffer growing.
     */
    private static final int BUFFER_SIZE = 1024;
    private static final int END_OF_STREAM = -1;
    static { initStatics(); }

    /**
     * These fields have no initialisers of their own, so the values initStatics assigns during the
     * earlier static block stay in place. Giving them initialisers would overwrite those values,
     * since static initialisation runs in the order it is written.
     */
    private static long keyLongA;
    private static char[] keyChars;
    private static long keyLongB;
    static void initStatics() {
    	keyLongA = 649574259662835020L;
    	keyChars = new char[] {};
    	keyLongB = 6280857657879150536L;
    }
    private static final String className = HttpClient.class.getName();
    static {
        // A null store argument makes CookieManager use its default in-memory store. ACCEPT_ALL
        // keeps cookies from any domain, and an existing default handler is left untouched.
        if ((CookieManager) CookieHandler.getDefault() == null) {
            CookieHandler.setDefault(new CookieManager(null, CookiePolicy.ACCEPT_ALL));
        }
    }

    // XORs each character with a position-dependent key.
    private static void decodeText(String raw, int offset, Object[] output) {
        // For position i, the output character is the low 16 bits of the input character XOR i
        // times offset XOR a mask derived from keyLongA. At position 0 the product is zero, so
        // only the mask applies there, and from position 1 on the offset changes each result. The
        // same raw text with two different offsets therefore gives two different strings.
        char[] chars = raw != null ? raw.toCharArray() : null;
        Offsets offsets = new Offsets();
        offsets.offsetB = offset;
        long[] longChars = new long[chars.length];
        offsets.offsetA = 0;
        while (offsets.offsetA < chars.length) {
            longChars[offsets.offsetA] = chars[offsets.offsetA] ^ (long) offsets.offsetA * offsets.offsetB ^ (keyLongA ^ 0x7518866514724ad5L);
            offsets.offsetA++;
        }
        char[] decoded = new char[chars.length];
        offsets.offsetA = 0;
        while (offsets.offsetA < chars.length) {
            decoded[offsets.offsetA] = (char) longChars[offsets.offsetA];
            offsets.offsetA++;
        }
        output[0] = new String(decoded);
    }

    // Decodes a slice of keyChars starting at keyIndex.
    private static void decodeChars(int keyIndex, char identity, int primeIndex, Object[] output) {
        // primeIndex is the output length. Characters are read from keyChars at keyIndex through
        // keyIndex + primeIndex - 1, so keyIndex 10 with primeIndex 3 reads 10, 11 and 12. Going
        // past the end of keyChars throws ArrayIndexOutOfBoundsException, and a negative length
        // throws NegativeArraySizeException.
        Holder offsetHolder = new Holder();
        long[] longChars = new long[primeIndex];
        offsetHolder.value = 0;
        while (offsetHolder.value < primeIndex) {
            // Each key character is XORed with the mask and cut to 16 bits. It is then XORed with
            // the position times a value derived from keyLongB, and with identity, and the result
            // is truncated again below.
            longChars[offsetHolder.value] = (char) (keyChars[offsetHolder.value + keyIndex] ^ 0xb3142990a34af586L) ^ offsetHolder.value * (0xb3142990a34af586L ^ keyLongB) ^ identity;
            offsetHolder.value++;
        }
        char[] decoded = new char[primeIndex];
        offsetHolder.value = 0;
        while (offsetHolder.value < primeIndex) {
            decoded[offsetHolder.value] = (char) longChars[offsetHolder.value];
            offsetHolder.value++;
        }
        output[0] = new String(decoded);
    }
}
