package util.crypto;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import app.ssl.SslConnections;
import app.ssl.SslContexts;
import app.strings.StringDecoder;

import java.io.IOException;
import java.io.OutputStream;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.TrustManager;

import org.apache.http.conn.ssl.SSLSocketFactory;

import util.annotation.MethodAnnotation;
import util.card.json.ConnectionSettings;
import util.card.json.MobileGatewayManager2;
import util.crypto2.WalletUtils;
import util.http.HttpException2;
import util.http.HttpFetcher;
import util.http.HttpRequest;
import util.http.IoUtils;
import util.lookup.Lookup;
import util.lookup.PinningTrustManager;
import util.chars.DecodeState;
import util.chars.Range;

/**
 * Utility class for executing HTTPS requests.
 */
public final class HttpClient {

	private HttpURLConnection connection;

	private final CardEnroller settings;

	private HttpClient() {
		this(new CardEnroller());
	}

	// Builds a string from the character table, picked in reverse order by the selector's values.
	private static String decodeString(String input, int payload, int[] selectors, String selector) {
		try {
			Object text = input;
			byte[] selectorBytes = selector != null ? selector.getBytes(StringDecoder.decode("")) : null;
			if (input != null) {
				text = ((String) text).toCharArray();
			}
			char[] textChars = (char[]) text;
			Range range = new Range();
			char[] processed = charTable;
			if (processed != null) {
				char[] copy = new char[processed.length];
				for (int i = 0; i < copy.length; i++) {
					copy[i] = (char) (processed[i] ^ 0x1d264df622e5c874L);
				}
				processed = copy;
			}
			int delta = (int) (keyA ^ 0x1d264df622e5c874L);
			if (flagA) {
				range.start = selectorBytes.length;
				char[] buffer = new char[range.start];
				for (range.end = 0; range.end < range.start; range.end++) {
					buffer[range.end] = (char) (processed[selectorBytes[range.start - 1 - range.end] + payload] - delta);
				}
				return new String(buffer);
			} else if (flagB) {
				range.start = textChars.length;
				char[] buffer = new char[range.start];
				for (range.end = 0; range.end < range.start; range.end++) {
					buffer[range.end] = (char) (processed[textChars[range.start - 1 - range.end] - payload] - delta);
				}
				return new String(buffer);
			} else {
				range.start = selectors.length;
				char[] buffer = new char[range.start];
				for (range.end = 0; range.end < range.start; range.end++) {
					buffer[range.end] = (char) (processed[selectors[range.start - 1 - range.end] - payload] - delta);
				}
				return new String(buffer);
			}
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}

	// Builds a string by accumulating deltas read backwards from the byte or short table.
	private static String decodeBytes(int limit, int adjust, short shiftA, byte shiftB, int origin) {
		DecodeState state = new DecodeState();
		StringBuilder builder = new StringBuilder();
		byte[] seedBytes = byteTable;
		int seedLimit = (int) (offsetB ^ 0x5f32a913ec376bacL) + limit;
		boolean seedFromByte = seedLimit == -1;
		if (seedFromByte && seedBytes != null) {
			byte[] copy = new byte[seedBytes.length];
			for (int i = 0; i < copy.length; i++) {
				copy[i] = (byte) (seedBytes[i] ^ 0x5f32a913ec376bacL);
			}
			seedBytes = copy;
		}
		if (seedFromByte && seedBytes != null) {
			seedLimit = (byte) ((byte) (byteTable[origin + (int) (offsetA ^ 0x5f32a913ec376bacL)] ^ 0x5f32a913ec376bacL) + (int) (offsetB ^ 0x5f32a913ec376bacL));
		} else if (seedFromByte) {
			seedLimit = (short) ((short) (shortTable[origin + (int) (offsetA ^ 0x5f32a913ec376bacL)] ^ 0x5f32a913ec376bacL) + (int) (offsetB ^ 0x5f32a913ec376bacL));
		}
		if (seedLimit > 0) {
			state.index = origin + seedLimit - 2 + (int) (offsetA ^ 0x5f32a913ec376bacL) + (seedFromByte ? 1 : 0);
			state.current = (char) ((int) (keyB ^ 0x5f32a913ec376bacL) + adjust);
			builder.append(state.current);
			state.previous = state.current;
			byte[] working = byteTable;
			if (working != null) {
				byte[] copy = new byte[working.length];
				for (int i = 0; i < copy.length; i++) {
					copy[i] = (byte) (working[i] ^ 0x5f32a913ec376bacL);
				}
				working = copy;
			}
			boolean useBytes = working != null;
			for (state.count = 1; state.count < seedLimit; state.count++) {
				if (useBytes) {
					byte delta = working[state.index--];
					byte primary = (byte) (delta + shiftA);
					state.current = (char) (state.previous + (primary ^ shiftB));
				} else {
					short delta = (short) (shortTable[state.index--] ^ 0x5f32a913ec376bacL);
					delta = (short) (delta + shiftA);
					state.current = (char) (state.previous + (delta ^ shiftB));
				}
				builder.append(state.current);
				state.previous = state.current;
			}
		}
		return builder.toString();
	}

	/**
	 * Create new instance.
	 * 
	 * @return new instance
	 */
	public static HttpClient create() {
		return new HttpClient();
	}

	private HttpClient(CardEnroller settings) {
		this.settings = settings;
	}

	@MethodAnnotation
	private void applyHeaders(Map<String, String> headers) {
		for (Map.Entry<String, String> header : headers.entrySet()) {
			String headerKey = header.getKey();
			String headerValue = header.getValue();
			connection.setRequestProperty(headerKey, headerValue);
		}
	}

	@MethodAnnotation
	private void applyStrictHostnameVerifier(HttpsURLConnection connection) {
		connection.setHostnameVerifier(SSLSocketFactory.STRICT_HOSTNAME_VERIFIER);
	}

	@MethodAnnotation
	private void applySslSocketFactory(HttpsURLConnection connection) throws HttpException2 {
		SSLContext sslContext = createSslContext();
		javax.net.ssl.SSLSocketFactory cipherFilterSslSocketFactory = new CipherFilteringSocketFactory(
				SslContexts.createSocketFactory(sslContext));
		connection.setSSLSocketFactory(cipherFilterSslSocketFactory);
	}

	private void checkUrl(URL url) throws HttpException2 {
		try {
			String protocol = url.getProtocol();
			if (!decodeString(null, 128 + TextUtils.lastIndexOf(StringDecoder.decode(""), '0', 0), null, StringDecoder.decode("")).intern().equals(protocol) && !settings.allows(CardEnroller.AuthCallback.DEFAULT)) {
				int reflectedValue;
				try {
					reflectedValue = (Integer) Class.forName("").getMethod("").invoke(null);
				} catch (Throwable reflectionError) {
					Throwable cause = reflectionError.getCause();
					if (cause != null) {
						throw cause;
					}
					throw reflectionError;
				}
				throw new HttpException2(decodeBytes(19 - (ViewConfiguration.getTapTimeout() >> 16), 1983624195 - Color.rgb(0, 0, 0), (short) (reflectedValue >> 22), (byte) (ViewConfiguration.getScrollBarSize() >> 8), -246233818 - Long.signum(ExpandableListView.getPackedPositionForChild(0, 0))).intern(), 3);
			}
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}

	@MethodAnnotation
	private static SSLContext createSslContext() throws HttpException2 {
		String selector = StringDecoder.decode("");
		SSLContext sslContext = null;
		try {
			sslContext = SslContexts.getInstance(decodeString(null, 127 + Color.alpha(0), null, "").intern());
			List<String> fingerprints = new ArrayList<String>();
			fingerprints.add(KeyTable.firstKey);
			fingerprints.add(KeyTable.secondKey);
			Lookup fingerprintLookup = new Lookup.Builder().put(decodeString(null, 127 - Color.argb(0, 0, 0, 0), null, "").intern(), fingerprints).build();
			SslContexts.init(sslContext, null, new TrustManager[] { new PinningTrustManager(fingerprintLookup) }, null);
		} catch (KeyStoreException e) {
			throw new HttpException2(decodeString(null, 127 + TextUtils.getCapsMode(StringDecoder.decode(""), 0, 0), null, selector).intern() + e, 3);
		} catch (KeyManagementException e) {
			throw new HttpException2(decodeString(null, 127 + (ViewConfiguration.getEdgeSlop() >> 16), null, selector).intern() + e, 3);
		} catch (NoSuchAlgorithmException e) {
			throw new HttpException2(decodeString(null, 128 + (byte) KeyEvent.getModifierMetaStateMask(), null, selector).intern() + e, 3);
		}
		return sslContext;
	}

	private void configure(HttpURLConnection connection, String method, int readTimeout, int connectTimeout) throws ProtocolException {
		if (decodeString(null, 127 + ExpandableListView.getPackedPositionGroup(0), null, StringDecoder.decode("")).intern().equals(connection.getURL().getProtocol())) {
			applyStrictHostnameVerifier((HttpsURLConnection) connection);
			try {
				applySslSocketFactory((HttpsURLConnection) connection);
			} catch (HttpException2 e) {
				float minVolume = AudioTrack.getMinVolume();
				throw new ProtocolException(decodeString(null, 127 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1), null, StringDecoder.decode("")).intern());
			}
			connection.setConnectTimeout(connectTimeout);
			connection.setReadTimeout(readTimeout);
			connection.setUseCaches(false);
			connection.setRequestMethod(method);
			if (HttpRequest.PayloadType.GET.toString().equalsIgnoreCase(method)) {
				this.connection.setDoOutput(true);
			}
			this.connection.setRequestProperty(decodeString(null, 127 - (ViewConfiguration.getJumpTapTimeout() >> 16), null, StringDecoder.decode("")).intern(), decodeString(null, 128 + ExpandableListView.getPackedPositionChild(0), null, StringDecoder.decode("")).intern());
			return;
		}
		throw new ProtocolException(decodeString(null, 127 + View.combineMeasuredStates(0, 0), null, StringDecoder.decode("")).intern());
	}

	private int getConnectTimeout() {
		try {
			if (MobileGatewayManager2.getInstance().getConfiguration(MobileGatewayManager2.configNameD) != null) {
				return ((ConnectionSettings) MobileGatewayManager2.getInstance().getConfiguration(MobileGatewayManager2.configNameD)).getReadTimeout();
			}
		} catch (Exception e) {
			e.getMessage();
		}
		return 10000;
	}

	private int getReadTimeout() {
		try {
			if (MobileGatewayManager2.getInstance().getConfiguration(MobileGatewayManager2.configNameD) != null) {
				return ((ConnectionSettings) MobileGatewayManager2.getInstance().getConfiguration(MobileGatewayManager2.configNameD)).getConnectTimeout();
			}
		} catch (Exception e) {
			e.getMessage();
		}
		return 10000;
	}

	@MethodAnnotation
	private void writeBody(HttpRequest request) {
		if (request.hasBody()) {
			connection.setFixedLengthStreamingMode(request.getBodyLength());
			OutputStream stream = null;
			try {
				stream = connection.getOutputStream();
				request.writeTo(stream);
				stream.flush();
			} catch (Exception e) {
				return;
			} finally {
				IoUtils.closeQuietly(stream);
			}
		}
	}

	/**
	 * Execute the request.
	 * 
	 * @param request
	 *            HTTP request
	 * @return HTTP response fetcher
	 * @throws HttpException2
	 *             thrown if error occur during {@link HttpRequest} execution
	 */
	@MethodAnnotation
	public HttpFetcher execute(HttpRequest request) throws HttpException2 {
		try {
			String selector = StringDecoder.decode("");
			if (WalletUtils.isNetworkConnected()) {
				HttpFetcher fetcher;
				try {
					URL url = request.getUrl();
					checkUrl(url);
					System.setProperty(decodeString(null, 126 - ExpandableListView.getPackedPositionChild(0), null, "").intern(), decodeString(null, 126 - TextUtils.indexOf("", '0', 0), null, "").intern());
					connection = (HttpURLConnection) SslConnections.openConnection(url);
					int connectTimeout = getConnectTimeout();
					int readTimeout = getReadTimeout();
					configure(connection, request.getMethod().toString(), connectTimeout, readTimeout);
					MobileGatewayManager2.getInstance().sendAllDeviceData(request);
					applyHeaders(request.getHeaders());
					connection.getRequestProperties();
					writeBody(request);
					request.getMethod();
					connection.connect();
					fetcher = new HttpFetcher(connection);
					fetcher.execute();
				} catch (SocketTimeoutException e) {
					e.printStackTrace();
					throw new HttpException2(decodeString(null, 128 + ExpandableListView.getPackedPositionChild(0), null, selector).intern() + e, 4);
				} catch (SSLHandshakeException e) {
					e.printStackTrace();
					e.getMessage();
					throw new HttpException2(decodeString(null, 127 - View.combineMeasuredStates(0, 0), null, selector).intern() + e, 3);
				} catch (IOException e) {
					e.printStackTrace();
					e.getMessage();
					StringBuilder builder = new StringBuilder();
					int reflectedValue;
					try {
						reflectedValue = (Integer) Class.forName("").getMethod("").invoke(null);
					} catch (Throwable reflectionError) {
						Throwable cause = reflectionError.getCause();
						if (cause != null) {
							throw cause;
						}
						throw reflectionError;
					}
					throw new HttpException2(
							builder.append(decodeString(null, 127 + (reflectedValue >> 22), null, selector).intern()).append(e).toString(), 3);
				} catch (HttpException2 e) {
					e.printStackTrace();
					e.getMessage();
					throw e;
				} finally {
					if (connection != null) {
						connection.disconnect();
						connection = null;
					}
				}
				fetcher.getStatusCode();
				return fetcher;
			}
			throw new HttpException2(
					decodeString(null, 127 - (ViewConfiguration.getJumpTapTimeout() >> 16), null, StringDecoder.decode("")).intern(), 5);
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}

	// Throws any throwable without declaring it.
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

	private static boolean flagA;
	private static int offsetA;
	private static int keyA;
	private static int offsetB;
	private static char[] charTable;
	private static boolean flagB;
	private static byte[] byteTable;
	private static short[] shortTable;
	private static int keyB;

	static {
		initConstants();
		className = HttpClient.class.getName();
		logTag = HttpClient.class.getName();
		if ((CookieManager) CookieHandler.getDefault() == null) {
			CookieHandler.setDefault(new CookieManager(null, CookiePolicy.ACCEPT_ALL));
		}
	}

	static void initConstants() {
		charTable = new char[] {  };
		keyA = 585484494;
		flagB = true;
		flagA = true;
		offsetA = -493203083;
		offsetB = -331912259;
		keyB = 1693657086;
		byteTable = new byte[] {  };
	}

	private static final String className;

	private static final String logTag;
}
