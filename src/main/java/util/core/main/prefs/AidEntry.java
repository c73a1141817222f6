/*
 * Runs a startup check for a digitalized card service and keeps two integer statuses in a JSON
 * file. verify is the entry point. It branches on whether PrefsStore holds a secondary value: if
 * not, it checks a seed from ArrayCopier and the CardLocker state and then saves a secondary
 * value; if so, it drives CardEnroller through flag-gated enroll calls. Both branches then write a
 * device value and run checkAndReport and checkAndReportB. Those two rewrite a stored status that
 * is zero or unexpected, and turn a storage failure into an InternalComponentException. Strings
 * come from decodeString, which reads the static keyChars and key, so initKeys must run first.
 */
package util.core.main.prefs;

import android.content.Context;
import android.graphics.Color;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import app.strings.StringDecoder;

import com.welrotec.mfs.mwsdk.exception.InternalComponentException;

import util.sdk.core.context.AppContextHolder;
import util.card.config.DigitalizedCardService;
import util.strings.ErrorMessages;
import util.core.main.lock.CardLocker;
import util.storage.JsonFileStore;
import util.chars.Holder;

import java.io.IOException;

import org.json.JSONException;

public class AidEntry {

    /**
     * Set by initKeys and mixed into every character that decodeString produces.
     */
    private static long key;
    private static char[] keyChars;
    private static final String text;

    static {
        // Must come before any decodeString call, because decodeString reads keyChars and key.
        initKeys();
        text = StringDecoder.decode("");
    }

    static void initKeys() {
		keyChars = new char[] { };
		key = 3176458809597729375L;
	}

    /**
     * Reads the secondary status and leaves the file alone only when it already equals STATUS_SET.
     * Zero and any other value are both overwritten with STATUS_SET. If the save fails, the method
     * throws with the I/O or JSON message plus a decoded suffix.
     */
    private static void checkAndReport () throws InternalComponentException {
		Context context = AppContextHolder.getInstance().getContext();
        int status = readSecondaryStatus(context);
        String s = StringDecoder.decode("");
        // Zero also covers a missing key, since readSecondaryStatus passes 0 as the getInt
        // default.
        if (status == 0) {
			try {
				saveSecondaryStatus(context, JsonFileStore.STATUS_SET);
			}
			catch (JSONException | IOException e) {
        		String msg = e.getMessage();
        		int offset = 44 - TextUtils.getOffsetAfter(s, 0);
        		char mask = (char) (View.resolveSizeAndState(0, 0, 0) + 48778);
        		int length = (ViewConfiguration.getLongPressTimeout() >> 16) + 79;
        		Object[] out = new Object[1];
        		decodeString(offset, mask, length, out);
        		msg = msg + ((String) out[0]).intern();
        		throw new InternalComponentException (msg);
			}
        }
		else if (status != JsonFileStore.STATUS_SET) {
			try {
				saveSecondaryStatus(context, JsonFileStore.STATUS_SET);
			}
			catch (JSONException | IOException e) {
				StringBuilder builder = new StringBuilder().append(e.getMessage());
				int offset = 123 - View.MeasureSpec.getSize(0);
				char mask = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 32833);
				int gid;
				// The gid returned by Process.getGidForName sets the decode length as 61 - gid. On
				// failure, an invocation wrapper's cause is rethrown instead of the wrapper, so
				// callers see the underlying exception unchecked.
				try {
					gid = (Integer) Class.forName("android.os.Process")
							.getMethod("getGidForName", String.class).invoke(null, s);
				} catch (Throwable e1) {
					Throwable cause = e1.getCause();
					if (cause != null) {
						throw sneakyThrow(cause);
					}
					throw sneakyThrow(e1);
				}
				Object[] out = new Object[1];
				decodeString(offset, mask, 61 - gid, out);
        		String msg = builder.append(((String) out[0]).intern()).toString();
        		throw new InternalComponentException (msg);
			}
        }
	}

    /**
     * Same pattern as checkAndReport, but on the primary status with the fixed expected value
     * 610000.
     */
    private static void checkAndReportB () throws InternalComponentException {
		Context context = AppContextHolder.getInstance().getContext();
        int status = readPrimaryStatus(context);
        if (status == 0) {
			try {
				savePrimaryStatus(context, 610000);
			}
			catch (JSONException | IOException e) {
        		String msg = e.getMessage();
        		int offset = 185 - (ViewConfiguration.getPressedStateDuration() >> 16);
        		// Color.rgb(0, 0, 0) is 0xFF000000, which is -16777216, so mask works out to 0.
        		char mask = (char) (-16777216 - Color.rgb(0, 0, 0));
        		int length = (byte) KeyEvent.getModifierMetaStateMask() + 63;
        		Object[] out = new Object[1];
        		decodeString(offset, mask, length, out);
				msg = msg + ((String) out[0]).intern();
        		throw new InternalComponentException (msg);
			}
        }
		else if (status != 610000) {
			try {
				savePrimaryStatus(context, 610000);
			}
			catch (JSONException | IOException e) {
				StringBuilder builder = new StringBuilder().append(e.getMessage());
				int value;
				try {
					value = (Integer) Class.forName("android.os.Process").getMethod("", (Class<?>[]) null)
							.invoke(null, (Object[]) null);
				} catch (Throwable e1) {
					Throwable cause = e1.getCause();
					if (cause != null) {
						throw sneakyThrow(cause);
					}
					throw sneakyThrow(e1);
				}
				char mask = (char) (-1 - TextUtils.lastIndexOf(StringDecoder.decode(""), '0'));
				// Color.alpha(0) is 0, so length is 45.
				int length = 45 - Color.alpha(0);
				Object[] out = new Object[1];
				decodeString(247 - (value >> 22), mask, length, out);
				String msg = builder.append(((String) out[0]).intern()).toString();
        		throw new InternalComponentException (msg);
			}
        }
	}

	/**
	 * Builds a new JsonFileStore per call, sets one key and saves. JSONException and IOException
	 * go to the caller, which wraps them.
	 */
	private static void savePrimaryStatus (Context context, int status) throws JSONException, IOException {
		JsonFileStore jsonStore = new JsonFileStore(context, ErrorMessages.FILE_NAME);
		jsonStore.putInt(ErrorMessages.PRIMARY_KEY, status);
		jsonStore.save();
	}

	public static void saveSecondaryStatus (Context context, int status) throws JSONException, IOException {
		JsonFileStore jsonStore = new JsonFileStore(context, ErrorMessages.FILE_NAME);
		jsonStore.putInt(ErrorMessages.SECONDARY_KEY, status);
		jsonStore.save();
	}

    /**
     * Decodes a message, offset by the reflected gid plus 293, and hands it to
     * PrefsStore.logInfoMessage.
     */
    private static void logInfo () {
		String s = StringDecoder.decode("");
		int gid;
		try {
			gid = (Integer) Class.forName("android.os.Process").getMethod("getGidForName", String.class)
					.invoke(null, s);
		} catch (Throwable e) {
			Throwable cause = e.getCause();
			if (cause != null) {
				throw sneakyThrow(cause);
			}
			throw sneakyThrow(e);
		}
		char mask = (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 25701);
		int length = TextUtils.indexOf(s, s) + 3;
		Object[] out = new Object[1];
		decodeString(gid + 293, mask, length, out);
		PrefsStore.logInfoMessage(((String) out[0]).intern());
    }

	/**
	 * Returns 0 when the key is absent, which checkAndReport reads as "never written".
	 */
	public static int readSecondaryStatus (Context context) {
		JsonFileStore jsonStore = new JsonFileStore(context, ErrorMessages.FILE_NAME);
		int status = jsonStore.getInt(ErrorMessages.SECONDARY_KEY, 0);
		return status;
	}

    private static int readPrimaryStatus (Context context) {
        JsonFileStore jsonStore = new JsonFileStore(context, ErrorMessages.FILE_NAME);
        int status = jsonStore.getInt(ErrorMessages.PRIMARY_KEY, 0);
        return status;
    }

    /**
     * True only for a non-null, non-empty cached value. Null and "" both count as absent.
     */
    public static boolean hasKeyA () {
		if (PrefsStore.getCachedValue() != null) {
			if (PrefsStore.getCachedValue().length() != 0) {
				return true;
			}
		}
		return false;
    }

    public static synchronized boolean hasKeyB () {
		if (PrefsStore.getSecondary() != null) {
			if (PrefsStore.getSecondary().length() != 0) {
				return true;
			}
		}
		return false;
    }

    /**
     * Entry point, synchronized on the class so the seed checks, enrollment and status writes of
     * two callers never interleave.
     */
    public synchronized static void verify (DigitalizedCardService service) throws InternalComponentException {
		hasKeyB();
		if (!hasKeyB()) {
			byte[] seed = ArrayCopier.getSeed ();
			// A null or empty seed takes the first-time path that creates the secondary value.
			if (seed == null || seed.length == 0) {
				try {
					// This throw sits inside the try, so the catch below receives it and throws a
					// new exception whose message also carries this one's message.
					if (CardLocker.INSTANCE.isLocked() == true) {
						String msg = ErrorMessages.MESSAGE;
						// MeasureSpec.getMode(0) is 0, so offset is 6.
						int offset = 6 - View.MeasureSpec.getMode(0);
						char mask = (char) (ViewConfiguration.getTouchSlop() >> 8);
						double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
						int length = (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 37;
						Object[] out = new Object[1];
						decodeString(offset, mask, length, out);
						msg = msg + ((String) out[0]).intern();
						throw new InternalComponentException (msg);
					}
					logInfo();
					int offset = ViewConfiguration.getWindowTouchSlop() >> 8;
					char mask = (char) (52012 - TextUtils.getOffsetBefore("", 0));
					long threadTime = SystemClock.currentThreadTimeMillis();
					// A thread time of 0 or more gives 1 here, so length is 6.
					int length = 7 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1);
					Object[] out = new Object[1];
					decodeString(offset, mask, length, out);
					PrefsStore.saveSecondary(((String) out[0]).intern());
				} catch (Exception e) {
					e.printStackTrace();
					String msg = ErrorMessages.MESSAGE;
					int offset = 43 - ExpandableListView.getPackedPositionType(0L);
					char mask = (char) (61713 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
					long elapsed = SystemClock.elapsedRealtime();
					// Because elapsed time since boot is positive, length is 1.
					int length = elapsed < 0L ? -1 : elapsed == 0L ? 0 : 1;
					Object[] out = new Object[1];
					decodeString(offset, mask, length, out);
					msg = msg + ((String) out[0]).intern() + e.getMessage();
					throw new InternalComponentException (msg);
				}
			}
			else {
				// A non-empty seed is rejected if weak. Otherwise it is rejected if wipe returns
				// true, or if it is stale or invalid. These checks short-circuit, so isStale and
				// isInvalid run only when wipe returns false.
				if (ArrayCopier.isWeak (seed)) {
					String msg = ErrorMessages.MESSAGE;
					throw new InternalComponentException (msg);
				}
				if (ArrayCopier.wipe(seed) || ArrayCopier.isStale(seed) || ArrayCopier.isInvalid(seed)) {
					ArrayCopier.wipe(seed);
					String msg = ErrorMessages.MESSAGE;
					throw new InternalComponentException (msg);
				}
			}
			// Reached after either seed path that did not throw, so on the null-seed path
			// saveSecondary runs twice.
			int offset = -1 - TextUtils.lastIndexOf("", '0');
			long timeout = ViewConfiguration.getGlobalActionKeyTimeout();
			char mask = (char) ((timeout < 0L ? -1 : timeout == 0L ? 0 : 1) + 52011);
			int length = 6 - (ViewConfiguration.getScrollBarSize() >> 8);
			Object[] out = new Object[1];
			decodeString(offset, mask, length, out);
			PrefsStore.saveSecondary(((String) out[0]).intern());
		}
		else {
			// flag makes enroll run at most once across all the following conditions. release on
			// shouldUpdate does not depend on flag.
			boolean flag = false;
			if (hasKeyA() == false) {
				logInfo();
				CardEnroller.INSTANCE.enroll();
				flag = true;
			}
			PrefsStore.getSecondary();
			// The cached value is written to the device before clearPrefs runs.
			if (ArrayCopier.shouldPersist()) {
				PrefsStore.writeToDevice(PrefsStore.getCachedValue());
				PrefsStore.clearPrefs ();
			}
			if (ArrayCopier.shouldEnroll() && CardEnroller.INSTANCE.isEnrollable() && !flag) {
				CardEnroller.INSTANCE.enroll();
				flag = true;
			}
			if (ArrayCopier.shouldActivate()) {
				if (CardEnroller.INSTANCE.isDirty() && !flag) {
					CardEnroller.INSTANCE.enroll();
					flag = true;
				}
			}
			if (ArrayCopier.shouldSync() && CardEnroller.INSTANCE.isPending() && !flag) {
				CardEnroller.INSTANCE.enroll();
				flag = true;
			}
			if (ArrayCopier.shouldRemove() && !flag) { CardEnroller.INSTANCE.enroll(); }
			if (ArrayCopier.shouldUpdate()) { CardEnroller.INSTANCE.release(); }
		}
		float friction = ViewConfiguration.getScrollFriction();
		// A positive scroll friction gives 1, so offset is 0.
		int offset = 1 - (friction > 0.0F ? 1 : friction == 0.0F ? 0 : -1);
		char mask = (char) (52012 - (ViewConfiguration.getLongPressTimeout() >> 16));
		int length = TextUtils.indexOf("", '0', 0) + 7;
		Object[] out = new Object[1];
		decodeString(offset, mask, length, out);
    	PrefsStore.writeToDeviceAlt(((String) out[0]).intern());
		PrefsStore.getSecondary();
		// Both statuses are checked last, secondary first. An exception from checkAndReport means
		// checkAndReportB does not run.
		checkAndReport();
		checkAndReportB ();
    }

	// XOR-decodes length chars of keyChars starting at offset; the result is stored in out[0]
	private static void decodeString (int offset, char mask, int length, Object[] out) {
		// Holder serves as the loop counter for both passes. offset + length must not exceed
		// keyChars.length, or indexing fails.
		Holder holder = new Holder();
		long[] values = new long[length];
		holder.value = 0;
		while (holder.value < length) {
			// Each output character i is the source character XOR a constant, XOR i times a
			// key-derived constant, XOR mask. The same source character therefore decodes
			// differently by position. Casting to char keeps only the low 16 bits.
			values[holder.value] = (char) (int) (keyChars[holder.value + offset] ^ 0xb3142990a34af586L)
					^ holder.value * (0xb3142990a34af586L ^ key) ^ mask;
			holder.value++;
		}
		char[] decoded = new char[length];
		holder.value = 0;
		while (holder.value < length) {
			decoded[holder.value] = (char) (int) values[holder.value];
			holder.value++;
		}
		out[0] = new String(decoded);
	}

	// rethrows any throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow (Throwable thrown) throws T {
		// The cast is unchecked and erased at runtime, so the throwable is rethrown unchanged. The
		// RuntimeException return type lets callers write throw sneakyThrow(...) to end a path.
		throw (T) thrown;
	}
}
