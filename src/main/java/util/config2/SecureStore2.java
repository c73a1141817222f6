/*
 * Keeps a digest of a string in shared preferences as uppercase hex and checks later strings
 * against it. storeValue hashes a non-empty string through digestBytes and saves the hex under a
 * fixed preferences key. matchesStoredValue hashes its input the same way and compares the result
 * with the saved hex, returning false when nothing is stored. Each method advances the class's
 * static counters modulo 128, and some parities end in a thrown exception, so outcomes depend on
 * the sequence of calls.
 */
package util.config2;

import android.content.SharedPreferences;

import app.bundle.SharedPrefsHelper;
import app.strings.StringDecoder;

import util.bytes.ByteCodec;
import util.sdk.core.context.AppContextHolder;
import util.crypto4.BufferTransform;
import util.crypto.provider.BufferTransformImpl;
import util.strings.ErrorMessages;

public class SecureStore2 {
	// State counters that steer the control flow; some states end in a deliberate failure.
	private static int stateIndex = 1;
	public static final String lookupKey = StringDecoder.decode("GruG");
	private static int stateTemp;

	static {
		// Starts stateTemp at 96.
		stateTemp = (1 + 0x5f) % 128;
	}

	public static Boolean matchesStoredValue(final String value) {
		System.currentTimeMillis();
		System.currentTimeMillis();
		final String existing = SharedPrefsHelper.getString(AppContextHolder.getInstance().getContext().getSharedPreferences(ErrorMessages.PREFS_NAME, 0), ErrorMessages.PREFS_KEY, null);
		if (existing == null) {
			int next = stateIndex + 39;
			stateTemp = next % 128;
			Boolean result = false;
			next = stateIndex + 0x37;
			stateTemp = next % 128;
			return result;
		}
		// The comparison is case-sensitive, which works because both sides come from
		// bytesToHexUpper. getBytes uses the platform default charset, so storing and checking
		// must run under the same encoding.
		if (existing.equals(ByteCodec.bytesToHexUpper(digestBytes(value.getBytes())))) {
			int next = stateIndex + 75;
			stateTemp = next % 128;
			return true;
		}
		Boolean result = false;
		int next = stateIndex + 0x2b;
		stateTemp = next % 128;
		if (next % 2 != 0) {
			// deliberately fails with an ArithmeticException
			int failure = 63 / 0;
		}
		return result;
	}

	public static void storeValue(final String IV) {
		int base = stateIndex;
		int next = base + 0x27;
		stateTemp = next % 128;
		// A null or empty value writes nothing and only moves the counters.
		if (IV != null) {
			base += 119;
			stateTemp = base % 128;
			if (base % 2 != 0) {
				IV.isEmpty();
				((Object) null).hashCode();
				throw null;
			}
			if (!IV.isEmpty()) {
				final SharedPreferences.Editor editor = AppContextHolder.getInstance().getContext().getSharedPreferences(ErrorMessages.PREFS_NAME, 0).edit();
				final byte[] stored = digestBytes(IV.getBytes());
				editor.putString(ErrorMessages.PREFS_KEY, ByteCodec.bytesToHexUpper(stored));
				// apply queues the write asynchronously, while the commit that follows writes it
				// synchronously.
				editor.apply();
				editor.commit();
				return;
			}
		}
		next = stateTemp + 11;
		stateIndex = next % 128;
		if (next % 2 == 0) {
			throw null;
		}
	}

	/**
	 * The whole array is fed from offset 0. The output length comes from getDigestSize().
	 */
	private static byte[] digestBytes(final byte[] IV) {
		final BufferTransform digest = new BufferTransformImpl();
		digest.update(IV, 0, IV.length);
		final byte[] out = new byte[digest.getDigestSize()];
		digest.finish(out, 0);
		int next = stateTemp + 57;
		stateIndex = next % 128;
		if (next % 2 == 0) {
			throw null;
		}
		return out;
	}
}
