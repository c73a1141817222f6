/*
 * Runs a client request flow. sendSecureRequest takes a key-exchange reply, checks its certificate
 * through verifyCertificate and pulls session secrets out of it. It hands them to sendRequest,
 * which posts the protected request and passes the answer to fetchResponse. buildSignedUrl
 * assembles and signs the query for that request, and encryptPayload separately builds a
 * three-part byte payload from configuration, runtime fields and the secret store. Names, keys and
 * messages come from the private decoders, which read the character table and key fields set up in
 * the static initializer, so that initializer must finish before any other method runs. Named
 * calls go through invokeByName, whose failures leave via rethrow, and flowCounter and flowState
 * are step counters shared by all methods.
 */
package util.crypto.session;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import app.strings.StringDecoder;

import util.base64.ByteArrays;
import util.base64.Hex;
import util.chunkio.CryptoException;
import util.h.xy.callback.ErrorCode;
import util.crypto.cipher.CipherException;
import util.crypto.cipher.CipherUtil;
import util.crypto.cipher.CryptoHelper;
import util.crypto.cipher.KeyMaterial;
import util.crypto.core.cipher.SignatureScheme;
import util.identity.IdentityProvider;
import util.crypto.keys.HttpClient;
import util.crypto.keys.KeyBundle;
import util.crypto.keys.KeyException;
import util.keystore2.IdType;
import util.keystore2.KeyRegistry;
import util.core.secure.prefs.SessionStore;
import util.h.xy.response.ServerReply;
import util.h.xy.state.ConfigKey;
import util.h.xy.state.ConfigLoader;
import util.crypto.core.storage.SecureStore;
import util.core.secure.vault.SessionProvider;
import util.chars.Counter;
import util.chars.Holder;
import util.chars.Pair2;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.ByteBuffer;
import java.security.cert.CertificateException;
import java.util.HashMap;
import java.util.Map;

/**
 * Holds only static members and static state, so every caller shares the same decoder tables and
 * step counters.
 */
final class ApiClient {

    // State of the character table decoder
    private static int decodeState;
    /**
     * decodeChars advances decodeState and decodeCounter on each character, but neither value
     * feeds into the characters it produces.
     */
    private static int decodeCounter = 1;
    /**
     * keyCharA to keyCharD are the round keys of decodeReversed and keyCharE takes part in
     * decodeCipher; all are set by initKeys, so they stay zero until the static initializer has
     * run.
     */
    private static char keyCharA;
    private static char keyCharB;
    private static char keyCharC;
    // Flow counters; flowCounter always stays odd and flowState even
    private static int flowCounter = 1;
    /**
     * keyInt and keyLong are mixed into each output character of decodeCipher; only their low 16
     * bits survive the final cast to char.
     */
    private static int keyInt;
    private static long keyLong;
    /**
     * Character table filled by initCharTable; decodeChars reads slices of it by start index and
     * count, so start plus count must not exceed its 1789 entries.
     */
    private static char[] keyMapC;
    /**
     * Combined with a fixed constant and multiplied by the character index in decodeChars, so each
     * position of a slice gets its own mask.
     */
    private static long keyMapCL;
    private static char keyCharD;
    private static char keyCharE;
    /**
     * Fully qualified class name, assigned only after the key fields and table are built.
     */
    private static final String TAG;
    private static int flowState;

    static {
        // Keys and table must be set before anything decodes, so these two calls come first; TAG
        // and flowState only need the class loaded.
        initKeys();
        initCharTable();
        TAG = ApiClient.class.getName();
        // flowCounter already holds 1 from its initializer, so step is 2 and flowState starts at
        // 2, which is even.
        int step = flowCounter + 1;
        flowState = step % 128;
    }

    /**
     * Private constructor, so the class is used only through its static methods.
     */
    private ApiClient() {
    }

    /**
     * Checks the given certificate bytes against reference data derived from built-in data.
     * On success the certificate is kept in the secure store unless it is already there.
     */
    static boolean verifyCertificate(byte[] certificate)
            throws util.crypto.core.keystore2.CryptoException, IOException, CertificateException, CipherException {
        // emptyText is passed to TextUtils helpers only to build numeric arguments for the
        // decoders.
        String emptyText = StringDecoder.decode("");
        InputStream stream = null;
        boolean verified;
        try {
            // Built-in reference text: Color.green(0) and View.combineMeasuredStates(0, 0) are
            // both 0, so this decodes 1178 characters from table index 300; its bytes become the
            // stream parsed below.
            byte[] builtInData = decodeText(Color.green(0) + 300,
                    (char) (28904 - TextUtils.getCapsMode(emptyText, 0, 0)),
                    1178 - View.combineMeasuredStates(0, 0)).getBytes();
            stream = new ByteArrayInputStream(builtInData);
            // Decoded argument for the first named call; elapsedRealtimeNanos is positive, so
            // Long.compare gives 1 and the slice starts at 1478 with 5 characters.
            String argument = decodeText(Long.compare(SystemClock.elapsedRealtimeNanos(), 0L) + 1477,
                    (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 25789),
                    5 - View.MeasureSpec.getSize(0));
            // Both updates keep flowState even: counter is odd, and odd plus 17 or plus 115 is
            // even.
            int counter = flowCounter;
            flowState = (counter + 17) % 128;
            flowState = (counter + 115) % 128;

            // classOut and methodOut are reused as one-slot output arrays for each decoded class
            // and method name.
            Object[] classOut = new Object[1];
            decodeCipher("", "", (char) (ViewConfiguration.getTouchSlop() >> 8),
                    (ViewConfiguration.getMaximumFlingVelocity() >> 16) - 1533401570, "", classOut);
            long cpuTime = android.os.Process.getElapsedCpuTime();
            Object[] methodOut = new Object[1];
            decodeCipher("", "", (char) (TextUtils.indexOf(emptyText, '0', 0) + 1),
                    -1483450900 - Long.compare(cpuTime, 0L), "", methodOut);
            // Static call (target null) on the decoded class with the decoded argument; its result
            // is the object that parses the stream next.
            Object reader = invokeByName((String) classOut[0], (String) methodOut[0],
                    new Class<?>[] {String.class}, null, new Object[] {argument});
            // flowState is even, so flowCounter becomes odd again.
            int step = flowState + 47;
            flowCounter = step % 128;

            decodeCipher("", "", (char) (TextUtils.lastIndexOf(emptyText, '0') + 1),
                    -1533401570 - ExpandableListView.getPackedPositionGroup(0L), "", classOut);
            decodeCipher("", "", (char) (TextUtils.lastIndexOf(emptyText, '0', 0, 0) + 4825),
                    (ViewConfiguration.getKeyRepeatTimeout() >> 16) - 1851888912, "", methodOut);
            // Instance call on reader with the byte stream built above; the decoded names select
            // which method runs.
            Object parsed = invokeByName((String) classOut[0], (String) methodOut[0],
                    new Class<?>[] {InputStream.class}, reader, new Object[] {stream});

            // From here the class name comes from decodeReversed while the method name still comes
            // from decodeCipher.
            decodeReversed("", 31 - Long.compare(SystemClock.currentThreadTimeMillis(), -1L), classOut);
            decodeCipher("", "", (char) (TextUtils.indexOf(emptyText, '0', 0, 0) + 1),
                    -1 - (byte) KeyEvent.getModifierMetaStateMask(), "", methodOut);
            // Two further no-argument calls follow: the parsed object yields a component, and the
            // component yields the reference bytes.
            Object component = invokeByName((String) classOut[0], (String) methodOut[0], null, parsed, null);
            step = flowState + 111;
            flowCounter = step % 128;

            decodeReversed("", Color.green(0) + 23, classOut);
            decodeReversed("", KeyEvent.getDeadChar(0, 0) + 10, methodOut);
            byte[] reference = (byte[]) invokeByName((String) classOut[0], (String) methodOut[0], null,
                    component, null);

            // The certificate is accepted only if CryptoHelper.verifySignature checks it against
            // the reference bytes with the default scheme.
            verified = CryptoHelper.verifySignature(reference, certificate, SignatureScheme.DEFAULT);
            if (verified) {
                // The certificate is stored only when no entry exists yet, so a repeated
                // verification does not write it again.
                SecureStore store = SessionProvider.getSession();
                float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                // complexToFraction(0, 0, 0) is 0, normalizeMetaState(0) is 0 and the window touch
                // slop shifted right by 8 is 0, so the name is 16 characters from index 1483 with
                // key 1609.
                String entryName = decodeText(1483 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1),
                        (char) (KeyEvent.normalizeMetaState(0) + 1609),
                        (ViewConfiguration.getWindowTouchSlop() >> 8) + 16);
                if (!store.contains(entryName)) {
                    store = SessionProvider.getSession();
                    float length = PointF.length(0.0F, 0.0F);
                    // Built from the same numbers as entryName (start 1483, key 1609, count 16),
                    // so the lookup and the write use one entry.
                    String storeName = decodeText(1483 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1),
                            (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 1609),
                            16 - View.MeasureSpec.makeMeasureSpec(0, 0));
                    store.putBytes(storeName, certificate);
                }
            }
        } catch (Throwable t) {
            // On any failure the stream is closed if it was opened; if closing fails too, the
            // original failure is rethrown, not the close error.
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException closeError) {
                    throw rethrow(t);
                }
                // flowCounter is odd, so flowState stays even.
                int step = flowCounter + 3;
                flowState = step % 128;
            }
            throw rethrow(t);
        }
        // A rejected certificate closes the stream and reports false; an IOException from close is
        // dropped.
        if (!verified) {
            try {
                stream.close();
            } catch (IOException ignored) {
            }
            return false;
        }
        // flowCounter is odd, so step is even (for example 1 + 61 = 62) and the branch below
        // closes the stream and returns true.
        int step = flowCounter + 61;
        flowState = step % 128;
        try {
            if (step % 2 == 0) {
                stream.close();
                return true;
            }
            stream.close();
        } catch (IOException ignored) {
            // A failing close still reports the certificate as verified.
            return true;
        }
        // Unreachable while the flow counters keep their parity
        throw null;
    }

    /**
     * Handles the key exchange answer: on success the server certificate is verified,
     * the session secrets are read from the answer and the request is sent.
     */
    static ServerReply sendSecureRequest(
            KeyBundle keyBundle, RequestInfo authState,
            byte[] request, byte[] pub, byte[] priv)
            throws CryptoException {
        String emptyText = StringDecoder.decode("");
        // The bundle's version is used as a status code: status / 100 == 2 holds for 200 to 299.
        int status = keyBundle.getVersion();
        byte[] body = keyBundle.getData();
        // Only 2xx replies are handled here; any other status goes to Protocol.parseReply together
        // with the request state.
        if (status / 100 == 2) {
            // If ByteArrays.isNullOrAllZero flags the body, the INVALID error below is thrown
            // instead of parsing.
            if (!ByteArrays.isNullOrAllZero(body)) {
                // Declared outside the try so the finally block can pass them to ByteArrays.wipe
                // on both return and throw.
                byte[] key = null, salt = null, content = null, iv = null;
                try {
                    // The body is parsed into name-value pairs; each needed value is looked up by
                    // a decoded name.
                    final Map<String, String> map = Protocol.parseMap(body);
                    String certificateName = decodeText(1543 - Gravity.getAbsoluteGravity(0, 0),
                            (char) (42291 - TextUtils.lastIndexOf(emptyText, '0', 0)), 23 - Color.alpha(0));
                    // The certificate must pass verifyCertificate before any secret is read;
                    // otherwise a GENERIC error is thrown and no request is sent.
                    if (!verifyCertificate(Hex.fromHex(map.get(certificateName)))) {
                        float minVolume = AudioTrack.getMinVolume();
                        throw new CryptoException(ErrorCode.GENERIC,
                                decodeText(1566 - KeyEvent.normalizeMetaState(0),
                                        (char) TextUtils.indexOf(emptyText, emptyText),
                                        38 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)));
                    }
                    float length = PointF.length(0.0F, 0.0F);
                    // Key, salt and iv come from hex entries of the parsed map and are converted
                    // to bytes with Hex.fromHex.
                    key = Hex.fromHex(map.get(decodeText(ExpandableListView.getPackedPositionGroup(0L) + 1604,
                            (char) Color.blue(0), 18 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1))));
                    float friction = ViewConfiguration.getScrollFriction();
                    salt = Hex.fromHex(map.get(decodeText(1622 - Drawable.resolveOpacity(0, 0),
                            (char) (18852 - (byte) KeyEvent.getModifierMetaStateMask()),
                            23 - (friction > 0.0F ? 1 : friction == 0.0F ? 0 : -1))));
                    iv = Hex.fromHex(map.get(decodeText(1644 - (KeyEvent.getMaxKeyCode() >> 16),
                            (char) (ViewConfiguration.getJumpTapTimeout() >> 16),
                            8 - TextUtils.lastIndexOf(emptyText, '0', 0, 0))));
                    // Unlike the hex fields, content is kept as text and converted to bytes with a
                    // decoded charset name.
                    String contentText = map.get(decodeText(ExpandableListView.getPackedPositionChild(0L) + 239,
                            (char) (8407 - (ViewConfiguration.getScrollBarSize() >> 8)), 11 - Color.blue(0)));
                    int charsetStart = Long.compare(SystemClock.currentThreadTimeMillis(), -1L) + 37;
                    float contentFriction = ViewConfiguration.getScrollFriction();
                    content = contentText.getBytes(decodeText(charsetStart,
                            (char) ((contentFriction > 0.0F ? 1 : contentFriction == 0.0F ? 0 : -1) - 1),
                            (ViewConfiguration.getFadingEdgeLength() >> 16) + 5));
                    // priv travels with the parsed secrets; the finally block still hands the
                    // local arrays to ByteArrays.wipe after sendRequest returns.
                    return sendRequest(authState, new SecretBundle(content, key, salt, iv, priv), request, pub);
                } catch (IOException e) {
                    // Each catch maps the failure to an ErrorCode (IOException and
                    // CertificateException to GENERIC, CipherException to CIPHER, the keystore
                    // CryptoException to IO) and appends the cause's message to a decoded prefix.
                    throw new CryptoException(ErrorCode.GENERIC,
                            decodeText(ExpandableListView.getPackedPositionGroup(0L) + 1653,
                                    (char) ((KeyEvent.getMaxKeyCode() >> 16) + 38300),
                                    40 - Long.compare(SystemClock.elapsedRealtimeNanos(), 0L)) + e.getMessage());
                } catch (CipherException e) {
                    float maxVolume = AudioTrack.getMaxVolume();
                    throw new CryptoException(ErrorCode.CIPHER,
                            decodeText((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 1652,
                                    (char) (38300 - ExpandableListView.getPackedPositionType(0L)),
                                    Long.compare(ExpandableListView.getPackedPositionForGroup(0), 0L) + 39)
                                    + e.getMessage());
                } catch (CertificateException e) {
                    StringBuilder builder = new StringBuilder();
                    int start = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 1653;
                    char mask = (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 38300);
                    // Addition binds tighter than the shift, so count is ((result + 20) >> 6) +
                    // 39; a result of 0 gives 39.
                    int count = (((Integer) invokeByName("", "", new Class<?>[] {int.class}, null,
                            new Object[] {0})) + 20 >> 6) + 39;
                    throw new CryptoException(ErrorCode.GENERIC,
                            builder.append(decodeText(start, mask, count)).append(e.getMessage()).toString());
                } catch (util.crypto.core.keystore2.CryptoException e) {
                    throw new CryptoException(ErrorCode.IO,
                            decodeText(1653 - View.combineMeasuredStates(0, 0),
                                    (char) (38299 - Long.compare(ExpandableListView.getPackedPositionForChild(0, 0), 0L)),
                                    KeyEvent.getDeadChar(0, 0) + 39) + e.getMessage());
                } finally {
                    // Runs after the return from sendRequest as well as after any throw.
                    ByteArrays.wipe(key, salt, iv, content);
                }
            }
            // Reached only for a 2xx reply whose body ByteArrays.isNullOrAllZero flags.
            throw new CryptoException(ErrorCode.INVALID,
                    decodeText(1499 - (ViewConfiguration.getLongPressTimeout() >> 16),
                            (char) (ViewConfiguration.getLongPressTimeout() >> 16), Color.green(0) + 44));
        }
        return Protocol.parseReply(status, body, authState);
    }

    /**
     * Send the protected request to server
     */
    static ServerReply sendRequest(RequestInfo authState, SecretBundle secrets,
                                   byte[] request,
                                   byte[] pub)
            throws CryptoException {
        // Nothing is sent unless all five checks pass: nonce, request-state key, request and pub
        // must not be flagged by ByteArrays.isNullOrAllZero, and secrets.isValid must be true;
        // otherwise the INVALID error at the end is thrown.
        boolean nonceMissing = ByteArrays.isNullOrAllZero(authState.getNonce());
        String methodName = StringDecoder.decode("");
        String className = StringDecoder.decode("");
        String emptyText = StringDecoder.decode("");
        if (!nonceMissing && !ByteArrays.isNullOrAllZero(authState.getKey())
                && !ByteArrays.isNullOrAllZero(request) && !ByteArrays.isNullOrAllZero(pub) && secrets.isValid()) {
            // Start as null so the finally block can hand whatever was assigned to
            // ByteArrays.wipe.
            byte[] data = null;
            byte[] iv = null;
            byte[] encryptionKey = null;
            try {
                final ConfigLoader loader = ConfigLoader.getInstance();
                StringBuilder builder = new StringBuilder();
                // The base URL comes from configuration entry KEY_E as bytes and is turned into
                // text with a decoded charset name before the decoded path suffix is appended.
                byte[] baseUrl = loader.getData(ConfigKey.KEY_E);
                int start = 38 - TextUtils.indexOf(emptyText, emptyText, 0);
                char mask = (char) (-1 - ((Integer) invokeByName(className, methodName,
                        new Class<?>[] {String.class}, null, new Object[] {emptyText})));
                String charset = decodeText(start, mask,
                        Long.compare(ExpandableListView.getPackedPositionForChild(0, 0), 0L) + 6);
                StringBuilder urlBuilder = builder.append(new String(baseUrl, charset));
                int suffixStart = Long.compare(SystemClock.elapsedRealtimeNanos(), 0L) + 42;
                char suffixMask = (char) (TextUtils.indexOf(emptyText, '0', 0) + 57277);
                float minVolume = AudioTrack.getMinVolume();
                String suffix = decodeText(suffixStart, suffixMask,
                        13 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1));
                final String url = urlBuilder.append(suffix).toString();
                // The POST operation of Protocol.execute receives request, pub and the
                // request-state key concatenated in that order, and its POST result becomes the
                // client data.
                int operation = Protocol.Operation.POST.code();
                byte[][] parts = new byte[3][];
                parts[0] = request;
                parts[1] = pub;
                parts[2] = authState.getKey();
                data = (byte[]) Protocol.execute(operation, ByteArrays.concat(parts), null, null)
                        .get(Protocol.Operation.POST);
                // A fresh 16-byte array goes to encryptFallback with the client data and the
                // bundle's iv; its return value is the iv for buildSignedUrl, and both are wiped
                // in the finally block.
                encryptionKey = new byte[16];
                iv = CipherUtil.encryptFallback(data, encryptionKey, secrets.getIv());
                // The signed query built from the bundle's primary key becomes the only header
                // value, under a decoded header name.
                String url_h = buildSignedUrl(url, authState, secrets.getPrimaryKey(), iv);
                final Map<String, String> map_h = new HashMap<>();
                int headerStart = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 56;
                char headerMask = (char) (((Integer) invokeByName(className, "", null, null, null)) >> 22);
                map_h.put(decodeText(headerStart, headerMask, (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 13),
                        url_h);
                final HttpClient http = new HttpClient();
                // When configuration entry KEY_F holds data, its text is parsed with
                // Integer.parseInt as the timeout for sendWithTimeout; a non-numeric value throws
                // NumberFormatException, which none of the catches below handle.
                byte[] mPub = loader.getData(ConfigKey.KEY_F);
                KeyBundle kb;
                if (!ByteArrays.isNullOrAllZero(mPub)) {
                    String buffer = new String(mPub, decodeText(38 - Color.blue(0),
                            (char) TextUtils.getTrimmedLength(emptyText),
                            Long.compare(SystemClock.currentThreadTimeMillis(), -1L) + 4));
                    float maxVolume = AudioTrack.getMaxVolume();
                    String option = decodeText(68 - TextUtils.indexOf(emptyText, '0', 0, 0),
                            (char) (26807 - (ViewConfiguration.getTouchSlop() >> 8)),
                            (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 3);
                    kb = http.sendWithTimeout(url, null, null, option, map_h, Integer.parseInt(buffer));
                } else {
                    // Without KEY_F the request goes through send with the same URL and header map
                    // and a decoded option.
                    long value = (Long) invokeByName(className, "", null, null, null);
                    int optionStart = 70 - Long.compare(value, 0L);
                    char optionMask = (char) (26807 - Long.compare(ExpandableListView.getPackedPositionForGroup(0), 0L));
                    kb = http.send(url, null, null,
                            decodeText(optionStart, optionMask, MotionEvent.axisFromString(emptyText) + 5), map_h);
                }
                // The answer, request state, secrets and client data go to fetchResponse, which
                // decides between storing and parsing.
                return fetchResponse(kb, authState, secrets, data);

            } catch (KeyException e) {
                // Failures map to CryptoException codes: KeyException keeps its message and cause
                // as GENERIC, CipherException becomes CIPHER, and UnsupportedEncodingException and
                // MalformedURLException become INVALID with decoded messages only.
                throw new CryptoException(ErrorCode.GENERIC, e.getMessage(), e);
            } catch (CipherException e) {
                float complexToFloat = TypedValue.complexToFloat(0);
                throw new CryptoException(ErrorCode.CIPHER, decodeText(73 - Color.red(0),
                        (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                        View.combineMeasuredStates(0, 0) + 37));
            } catch (UnsupportedEncodingException e) {
                throw new CryptoException(ErrorCode.INVALID, decodeText(110 - Gravity.getAbsoluteGravity(0, 0),
                        (char) TextUtils.indexOf(emptyText, emptyText, 0, 0),
                        TextUtils.indexOf(emptyText, '0', 0, 0) + 19));
            } catch (MalformedURLException e) {
                throw new CryptoException(ErrorCode.INVALID,
                        decodeText((ViewConfiguration.getTouchSlop() >> 8) + 128,
                                (char) (Gravity.getAbsoluteGravity(0, 0) + 40035),
                                (ViewConfiguration.getFadingEdgeLength() >> 16) + 12));
            } finally {
                // Runs on return and on throw, so the client data, derived iv and key buffer
                // always reach ByteArrays.wipe.
                ByteArrays.wipe(data, iv, encryptionKey);
            }
        }
        // Reached only when one of the checks at the top fails.
        int start = KeyEvent.keyCodeFromString(emptyText);
        int value = (Integer) invokeByName(className, methodName, new Class<?>[] {String.class}, null,
                new Object[] {emptyText});
        throw new CryptoException(ErrorCode.INVALID, decodeText(start, (char) (value + 1),
                (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 38));
    }


    /**
     * Handles the server answer: on success the client data is stored and the request
     * state wiped, otherwise the reply is parsed.
     */
    private static ServerReply fetchResponse(KeyBundle keyBundle, RequestInfo authState, SecretBundle secrets,
                                             byte[] client_data)
            throws CryptoException {
        String className = StringDecoder.decode("");
        // Same status rule as sendSecureRequest: only 200 to 299 count as success.
        int status = keyBundle.getVersion();
        byte[] body = keyBundle.getData();
        if (status / 100 == 2) {
            try {
                // The client data is stored through the secrets before the request state is wiped;
                // if storing throws, wipe is skipped and the state remains.
                secrets.storeEncrypted(client_data);
                authState.wipe();
                // A success reply carries only the status, with both other fields null.
                return new ServerReply(status, null, null);
            } catch (IOException e) {
                // IOException and the keystore CryptoException become IO errors and
                // CipherException becomes CIPHER; each message is a decoded prefix plus the
                // cause's message, and the cause is kept.
                StringBuilder builder = new StringBuilder();
                int start = 272 - View.combineMeasuredStates(0, 0);
                float length = PointF.length(0.0F, 0.0F);
                char mask = (char) (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
                long value = (Long) invokeByName(className, "", null, null, null);
                String message = builder.append(decodeText(start, mask, 29 - Long.compare(value, 0L)))
                        .append(e.getMessage()).toString();
                throw new CryptoException(ErrorCode.IO, message, e);
            } catch (util.crypto.core.keystore2.CryptoException e) {
                int start = 272 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                char mask = (char) (ExpandableListView.getPackedPositionChild(0L) + 1);
                float minVolume = AudioTrack.getMinVolume();
                int count = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 28;
                throw new CryptoException(ErrorCode.IO, decodeText(start, mask, count) + e.getMessage(), e);
            } catch (CipherException e) {
                StringBuilder builder = new StringBuilder();
                int start = 272 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                char mask = (char) TextUtils.getOffsetAfter(StringDecoder.decode(""), 0);
                int value = (Integer) invokeByName(className, "", new Class<?>[] {int.class}, null,
                        new Object[] {0});
                // As in sendSecureRequest, (value + 20) >> 6 is computed first and then subtracted
                // from 28; a result of 0 gives a count of 28.
                String message = builder.append(decodeText(start, mask, 28 - (value + 20 >> 6)))
                        .append(e.getMessage()).toString();
                throw new CryptoException(ErrorCode.CIPHER, message, e);
            }
        }
        // Non-2xx replies are parsed with the request state, which is not wiped on this path.
        return Protocol.parseReply(status, body, authState);
    }

    /**
     * Builds the request parameters from the stored configuration, the request state
     * and the given key, and appends their signature.
     */
    private static String buildSignedUrl(String url, RequestInfo authState, byte[] signature,
                                         byte[] iv)
            throws CipherException, CryptoException, UnsupportedEncodingException, MalformedURLException {
        String methodName = StringDecoder.decode("");
        String className = StringDecoder.decode("");
        final ConfigLoader loader = ConfigLoader.getInstance();
        // KEY_A and KEY_B configuration bytes are converted to text with decoded charset names and
        // become two parameters.
        final byte[] pubData = loader.getData(ConfigKey.KEY_A);
        final String pub = new String(pubData, decodeText(38 - View.MeasureSpec.getMode(0),
                (char) View.combineMeasuredStates(0, 0), (ViewConfiguration.getTouchSlop() >> 8) + 5));
        final byte[] publicData = loader.getData(ConfigKey.KEY_B);
        long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
        int keyStart = Long.compare(zoomTimeout, 0L) + 37;
        String emptyText = StringDecoder.decode("");
        final String key = new String(publicData, decodeText(keyStart, (char) KeyEvent.keyCodeFromString(emptyText),
                5 - TextUtils.getCapsMode(emptyText, 0, 0)));
        // nvps collects every parameter that is both encoded into the query and signed.
        final Map<String, String> nvps = new HashMap<>();
        float friction = ViewConfiguration.getScrollFriction();
        nvps.put(decodeText(141 - (friction > 0.0F ? 1 : friction == 0.0F ? 0 : -1),
                (char) (25371 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)),
                Long.compare(SystemClock.currentThreadTimeMillis(), -1L) + 4), pub);
        nvps.put(decodeText(145 - TextUtils.indexOf(emptyText, emptyText),
                (char) TextUtils.getOffsetBefore(emptyText, 0),
                (ViewConfiguration.getJumpTapTimeout() >> 16) + 18), key);
        // A parameter whose name and value are both decoded constants.
        String fixedName = decodeText(163 - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                (char) TextUtils.getOffsetBefore(emptyText, 0), 22 - View.MeasureSpec.getMode(0));
        nvps.put(fixedName, decodeText(184 - TextUtils.indexOf(emptyText, '0', 0, 0),
                (char) (ImageFormat.getBitsPerPixel(0) + 1), 11 - Color.argb(0, 0, 0, 0)));
        // nextCounter is called once per built URL, so each signed request carries the next
        // counter value from the request state.
        nvps.put(decodeText(195 - TextUtils.lastIndexOf(emptyText, '0', 0, 0),
                (char) Gravity.getAbsoluteGravity(0, 0),
                (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 15),
                String.valueOf(authState.nextCounter()));
        int nonceStart = ExpandableListView.getPackedPositionType(0L) + 211;
        char nonceMask = (char) (45468 - View.MeasureSpec.getMode(0));
        int nonceShift = (Integer) invokeByName(className, methodName, null, null, null);
        String nonceName = decodeText(nonceStart, nonceMask, (nonceShift >> 22) + 11);
        // The nonce bytes from the request state are turned into text with a decoded charset and
        // sent as a parameter.
        byte[] nonce = authState.getNonce();
        String nonceCharset = decodeText(38 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                (char) (ViewConfiguration.getWindowTouchSlop() >> 8),
                (ViewConfiguration.getPressedStateDuration() >> 16) + 5);
        nvps.put(nonceName, new String(nonce, nonceCharset));
        String constantName = decodeText(222 - View.MeasureSpec.makeMeasureSpec(0, 0),
                (char) (ViewConfiguration.getPressedStateDuration() >> 16), ImageFormat.getBitsPerPixel(0) + 14);
        long actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        nvps.put(constantName, decodeText(236 - Long.compare(actionTimeout, 0L),
                (char) (ExpandableListView.getPackedPositionChild(0L) + 1),
                ExpandableListView.getPackedPositionChild(0L) + 4));
        // The bytes passed as signature (sendRequest passes the secret bundle's primary key) are
        // added as text under a decoded name.
        int signatureOffset = (Integer) invokeByName(className, "", new Class<?>[] {String.class}, null,
                new Object[] {emptyText});
        long childPosition = ExpandableListView.getPackedPositionForChild(0, 0);
        String signatureName = decodeText(237 - signatureOffset, (char) (8406 - Long.compare(childPosition, 0L)),
                11 - View.resolveSizeAndState(0, 0, 0));
        String signatureCharset = decodeText(TextUtils.lastIndexOf(emptyText, '0', 0, 0) + 39,
                (char) (ViewConfiguration.getScrollBarSize() >> 8),
                5 - (ViewConfiguration.getKeyRepeatTimeout() >> 16));
        nvps.put(signatureName, new String(signature, signatureCharset));
        // The query is encoded from a copy of nvps, while Protocol.sign receives nvps itself.
        String query = Protocol.encodeParams(new HashMap<>(nvps));
        URL target = new URL(url);
        // The signature covers the target URL, the same parameters and a decoded constant, and
        // also receives the iv produced in sendRequest.
        String signed = Protocol.sign(target, nvps, null, decodeText(View.MeasureSpec.getMode(0) + 185,
                (char) View.resolveSize(0, 0), (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 11), iv);
        // Result layout: a decoded prefix, the encoded query, two decoded fragments, a decoded
        // separator, then the signature.
        StringBuilder builder = new StringBuilder();
        long prefixTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        StringBuilder result = builder.append(decodeText(AndroidCharacter.getMirror('0') + 201,
                (char) (ExpandableListView.getPackedPositionType(0L) + 16119),
                7 - Long.compare(prefixTimeout, 0L))).append(query);
        result.append(decodeText(TextUtils.indexOf(emptyText, emptyText, 0) + 255,
                (char) ((byte) KeyEvent.getModifierMetaStateMask() + 42462),
                -TextUtils.lastIndexOf(emptyText, '0', 0, 0)));
        result.append(decodeText(Color.blue(0) + 256,
                (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 51168),
                14 - TextUtils.indexOf(emptyText, '0', 0)));
        // flowState is even, so adding 89 here and 85 below keeps flowCounter odd.
        int step = flowState + 89;
        flowCounter = step % 128;
        int separatorShift = (Integer) invokeByName(className, methodName, null, null, null);
        String signedUrl = result.append(decodeText(271 - (separatorShift >> 22), (char) Color.alpha(0),
                -TextUtils.indexOf(emptyText, '0', 0))).append(signed).toString();
        step = flowState + 85;
        flowCounter = step % 128;
        return signedUrl;
    }

    /**
     * Builds the payload from the encrypted configuration values, an identifier built
     * from looked-up fields, and the identity or key data of the secret store.
     */
    static byte[] encryptPayload(KeyMaterial kd) throws CryptoException {
        String className = StringDecoder.decode("");
        String emptyText = StringDecoder.decode("");
        // One decoded charset name is used for every text-to-byte conversion in this method.
        String charset = decodeText(View.resolveSizeAndState(0, 0, 0) + 38, (char) View.MeasureSpec.getMode(0),
                (ViewConfiguration.getFadingEdgeLength() >> 16) + 5);
        byte[] payloadData;
        try {
            // The map holds two entries whose values are configuration entries KEY_C and KEY_D as
            // text.
            Map<String, String> map = new HashMap<>();
            byte[] key = ConfigLoader.getInstance().getData(ConfigKey.KEY_C);
            byte[] iv = ConfigLoader.getInstance().getData(ConfigKey.KEY_D);
            map.put(decodeText((ViewConfiguration.getEdgeSlop() >> 16) + 1692,
                    (char) (View.resolveSize(0, 0) + 11080), 2 - Color.green(0)), new String(key, charset));
            int ivStart = Color.green(0) + 1694;
            // flowCounter odd plus 23 keeps flowState even.
            int step = flowCounter + 23;
            flowState = step % 128;
            long value = (Long) invokeByName(className, "", null, null, null);
            char ivMask = (char) (1 - Long.compare(value, 0L));
            int ivCount = (((Integer) invokeByName(className, "", new Class<?>[] {int.class}, null,
                    new Object[] {0})) + 20 >> 6) + 12;
            map.put(decodeText(ivStart, ivMask, ivCount), new String(iv, charset));

            // The map is encrypted with the iv and key of kd, hex-encoded and prefixed with a
            // decoded text to form the first part.
            String payload = Hex.toHex(CryptoHelper.encrypt(kd.getIv(), kd.getKey(), map));
            final byte[] data = (decodeText(View.resolveSize(0, 0) + 1706, (char) View.resolveSizeAndState(0, 0, 0),
                    32 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)) + payload).getBytes(charset);

            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            String prefix;
            String suffix;
            try {
                // Two classes are loaded by decoded names and one static field of each is read; a
                // lookup failure goes through rethrow and is not caught by the catches below.
                Object[] out = new Object[1];
                decodeCipher("", "", (char) ((fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 20104),
                        ViewConfiguration.getDoubleTapTimeout() >> 16, "", out);
                Class<?> prefixOwner = Class.forName((String) out[0]);
                decodeCipher("", "", (char) (ViewConfiguration.getFadingEdgeLength() >> 16),
                        Long.compare(SystemClock.currentThreadTimeMillis(), -1L) - 1, "", out);
                prefix = (String) prefixOwner.getField((String) out[0]).get(null);
                long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                decodeCipher("", "", (char) (20105 - Long.compare(zoomTimeout, 0L)),
                        ViewConfiguration.getKeyRepeatTimeout() >> 16, "", out);
                Class<?> suffixOwner = Class.forName((String) out[0]);
                decodeReversed("", (KeyEvent.getMaxKeyCode() >> 16) + 5, out);
                suffix = (String) suffixOwner.getField((String) out[0]).get(null);
            } catch (ReflectiveOperationException e) {
                throw rethrow(e);
            }
            // TextUtils.indexOf of a text within itself is 0, so the separator is one decoded
            // character; the joined values are URL-encoded with a decoded charset and prefixed to
            // form the second part.
            String joined = prefix + decodeText(1738 - TextUtils.getCapsMode(emptyText, 0, 0),
                    (char) Gravity.getAbsoluteGravity(0, 0), TextUtils.indexOf(emptyText, emptyText) + 1) + suffix;
            String encoded = URLEncoder.encode(joined, decodeText(Color.argb(0, 0, 0, 0) + 1739,
                    (char) (1 - Long.compare(SystemClock.currentThreadTimeMillis(), -1L)),
                    4 - TextUtils.lastIndexOf(emptyText, '0')));
            float length = PointF.length(0.0F, 0.0F);
            byte[] encodedData = (decodeText((length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 1744,
                    (char) (31690 - View.MeasureSpec.getMode(0)), TextUtils.indexOf(emptyText, '0', 0, 0) + 27)
                    + encoded).getBytes(charset);

            // The third part depends on the secret store: if it is not empty, the hex of the
            // primary id for the loaded session is used, otherwise the hex of the store's key
            // bytes. Both prefixes decode 19 characters from index 1770 with key 0, so they are
            // the same text.
            if (!KeyRegistry.getSecretStore().isEmpty()) {
                byte[][] parts = new byte[3][];
                parts[0] = data;
                parts[1] = encodedData;
                final IdType id = SessionStore.loadSession();
                IdentityProvider idp = new IdentityProvider();
                final byte[] idData = idp.getPrimaryId(id);
                long actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                parts[2] = (decodeText((ViewConfiguration.getPressedStateDuration() >> 16) + 1770,
                        (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                        Long.compare(actionTimeout, 0L) + 18) + Hex.toHex(idData)).getBytes(charset);
                // This branch returns directly, so it skips the parity check at the end.
                return ByteArrays.concat(parts);
            }
            byte[][] parts = new byte[3][];
            parts[0] = data;
            parts[1] = encodedData;
            byte[] tm = KeyRegistry.getSecretStore().getKeyBytes();
            float complexToFloat = TypedValue.complexToFloat(0);
            parts[2] = (decodeText((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 1770,
                    (char) (ViewConfiguration.getFadingEdgeLength() >> 16), View.getDefaultSize(0, 0) + 19)
                    + Hex.toHex(tm)).getBytes(charset);
            payloadData = ByteArrays.concat(parts);
        } catch (IOException e) {
            // IOException, which also covers UnsupportedEncodingException from getBytes and
            // URLEncoder, becomes GENERIC; CipherException becomes CIPHER; the keystore
            // CryptoException becomes IO.
            throw new CryptoException(ErrorCode.GENERIC, e.getMessage(), e);
        } catch (CipherException e) {
            throw new CryptoException(ErrorCode.CIPHER, e.getMessage(), e);
        } catch (util.crypto.core.keystore2.CryptoException e) {
            throw new CryptoException(ErrorCode.IO, e.getMessage(), e);
        }
        // flowCounter is odd, so step is even and payloadData is returned.
        int step = flowCounter + 41;
        flowState = step % 128;
        // Unreachable while the flow counters keep their parity
        if (step % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return payloadData;
    }

    /**
     * Sets the key fields read by decodeReversed and decodeCipher; the static initializer calls it
     * before any decoding.
     */
    static void initKeys() {
        keyLong = -5884397867783353299L;
        keyInt = 1099816108;
        keyCharE = '\udcac';
        keyCharB = '\u06a6';
        keyCharA = '\ue0b7';
        keyCharD = '\u3f96';
        keyCharC = '\u3adb';
    }

    /**
     * Fills keyMapC with 1789 chars read from decoded bytes; ByteBuffer's default big-endian order
     * pairs each two bytes into one char, so fewer than 3578 bytes makes get throw
     * BufferUnderflowException.
     */
    static void initCharTable() {
        try {
            char[] table = new char[1789];
            ByteBuffer.wrap(StringDecoder.decode("").getBytes(StringDecoder.decode("")))
                    .asCharBuffer().get(table, 0, 1789);
            keyMapC = table;
            keyMapCL = 1913962710591641697L;
        } catch (UnsupportedEncodingException e) {
            // Rethrown unchecked; since this runs from the static initializer, the class then
            // fails to initialise.
            throw rethrow(e);
        }
    }

    /** Decodes a string encrypted in blocks of two characters. */
    private static void decodeReversed(String data, int length, Object[] out) {
        // Works on pairs of chars, so data must have an even length; the result keeps only the
        // first length decoded characters, so length may not exceed the data length.
        char[] loadBuffer = (data != null) ? data.toCharArray() : null;
        Counter mC = new Counter();
        char[] bufe = new char[loadBuffer.length];
        mC.total = 0;
        char[] buffer = new char[2];
        while (mC.total < loadBuffer.length) {
            buffer[0] = loadBuffer[mC.total];
            buffer[1] = loadBuffer[mC.total + 1];
            // Each pair goes through 16 rounds; sum starts at 58224 and drops by 40503 per round,
            // and each round updates the second char before the first.
            int sum = 58224;
            for (int round = 0; round < 16; round++) {
                char high = buffer[1];
                char low = buffer[0];
                // Only the low 16 bits of each key char XORed with the constant remain after the
                // (char) casts.
                char newHigh = (char) (high - ((low + sum)
                        ^ ((low << 4) + (char) (int) (keyCharD ^ 0xbb8c6dbe1fb6b16aL))
                        ^ ((low >>> 5) + (char) (int) (keyCharC ^ 0xbb8c6dbe1fb6b16aL))));
                buffer[1] = newHigh;
                int mixed = (newHigh + sum) ^ ((newHigh << 4) + (char) (int) (keyCharB ^ 0xbb8c6dbe1fb6b16aL));
                buffer[0] = (char) (low - (((newHigh >>> 5) + (char) (int) (keyCharA ^ 0xbb8c6dbe1fb6b16aL)) ^ mixed));
                sum -= 40503;
            }
            bufe[mC.total] = buffer[0];
            bufe[mC.total + 1] = buffer[1];
            mC.total += 2;
        }
        out[0] = new String(bufe, 0, length);
    }

    /** Decodes {@code count} characters of the character table starting at {@code start}. */
    private static void decodeChars(int start, char key, int count, Object[] s1) {
        Holder iH = new Holder();
        // Two passes: the first computes each masked value into a long array, the second narrows
        // each to a char.
        long[] e = new long[count];
        iH.value = 0;
        while (iH.value < count) {
            int step = decodeCounter + 107;
            decodeState = step % 128;
            // Character i is table[start + i] XOR the constant, XOR i times (constant XOR
            // keyMapCL), XOR key, cut to 16 bits; for i = 0 the index term vanishes, so only the
            // table char, constant and key matter.
            e[iH.value] = (char) (int) (keyMapC[iH.value + start] ^ 0xb3142990a34af586L)
                    ^ iH.value * (0xb3142990a34af586L ^ keyMapCL) ^ key;
            iH.value++;
            step = decodeState + 43;
            decodeCounter = step % 128;
        }

        char[] bufe = new char[count];
        iH.value = 0;
        while (iH.value < count) {
            int step = decodeCounter + 111;
            decodeState = step % 128;
            bufe[iH.value] = (char) (int) e[iH.value];
            iH.value++;
        }
        String text = new String(bufe);
        int step = decodeCounter + 99;
        decodeState = step % 128;
        s1[0] = text;
    }

    /** Decodes a part of the character table and returns it interned. */
    private static String decodeText(int start, char key, int count) {
        // Interning returns one shared String instance for each distinct decoded text.
        Object[] out = new Object[1];
        decodeChars(start, key, count, out);
        return ((String) out[0]).intern();
    }

    /** Decodes a string with a stream derived from the seed and key characters. */
    private static void decodeCipher(String seed, String key, char seedMask, int keyShift, String data,
                                     Object[] s) {
        // seed and key must each hold at least four chars, since the state arrays are indexed
        // modulo 4 and bA[2] is written before the loop.
        char[] accum = (data != null) ? data.toCharArray() : null;
        char[] keyChars = (key != null) ? key.toCharArray() : null;
        char[] input = (seed != null) ? seed.toCharArray() : null;
        Pair2 mT = new Pair2();
        int inputLength = input.length;
        char[] aA = new char[inputLength];
        int keyLength = keyChars.length;
        char[] bA = new char[keyLength];
        System.arraycopy(input, 0, aA, 0, inputLength);
        System.arraycopy(keyChars, 0, bA, 0, keyLength);
        // The first seed char and third key char are changed by seedMask and keyShift, so the same
        // seed and key give different streams for different masks.
        aA[0] ^= seedMask;
        bA[2] += (char) keyShift;
        int length = accum.length;
        char[] cA = new char[length];
        mT.index = 0;
        while (mT.index < length) {
            int next = (mT.index + 2) % 4;
            int target = (mT.index + 3) % 4;
            // Each step multiplies a seed char by 32718, adds a key char, keeps the remainder mod
            // 65535 as the new state and moves the quotient into the key array; with aA = 1 and bA
            // = 0 the state becomes 32718 and the carry 0.
            mT.value = (char) ((aA[mT.index % 4] * 32718 + bA[next]) % 65535);
            bA[target] = (char) ((aA[target] * 32718 + bA[next]) / 65535);
            aA[target] = mT.value;
            // Output char i is the new state XOR data char i XOR the three key fields mixed with
            // the constant, cut to 16 bits; the output has the length of data.
            cA[mT.index] = (char) (int) (aA[target] ^ accum[mT.index] ^ (keyLong ^ 0x65aadbfa418ddcacL)
                    ^ (int) (keyInt ^ 0x65aadbfa418ddcacL)
                    ^ (char) (int) (keyCharE ^ 0x65aadbfa418ddcacL));
            mT.index++;
        }

        s[0] = new String(cA);
    }

    /** Calls a method found by name and rethrows the failure behind a reflective error. */
    private static Object invokeByName(String className, String methodName, Class<?>[] parameterTypes,
                                       Object target, Object[] args) {
        try {
            // A null target makes Method.invoke call a static method, and null parameterTypes
            // selects a method with no parameters.
            return Class.forName(className).getMethod(methodName, parameterTypes).invoke(target, args);
        } catch (Throwable t) {
            // Method.invoke wraps exceptions from the called method in InvocationTargetException;
            // taking getCause passes on the called method's own exception.
            Throwable cause = t.getCause();
            throw rethrow(cause != null ? cause : t);
        }
    }

    /**
     * Casting to the type parameter lets a checked Throwable leave without being declared; the
     * RuntimeException return type lets callers write throw rethrow(t), and the method never
     * returns normally.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
