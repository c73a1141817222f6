/*
 * Reads integer settings from a properties file in the assets through AssetProperties and falls
 * back to fixed defaults of 10000 and 5 when a key is absent or empty. Every method advances two
 * static counters shared across this class, each kept modulo 128. The parity of the sum decides
 * whether a call goes on or throws, so a result depends on the order of earlier calls.
 */
package util.config2;

import android.text.TextUtils;

import app.strings.StringDecoder;

import util.strings.ErrorMessages;

public class NumericSettings {
	// State counters that steer the control flow; some states end in a deliberate failure.
	private static int stateIndex = 1;
	private static final String lookupKey = StringDecoder.decode("Grut");
	private static int stateTemp;

	static {
		stateTemp = (1 + 0x77) % 128;
	}

	public static int getIntSetting() {
		// With the initial stateTemp of 120, next is 219 and stateIndex becomes 91. Because 219 is
		// odd, the first call skips the throwing branch.
		int next = stateTemp + 0x63;
		stateIndex = next % 128;
		if (next % 2 == 0) {
			readInt(ErrorMessages.KEY_INT_PRIMARY);
			((Object) null).hashCode();
			throw null;
		}
		final Integer primary = readInt(ErrorMessages.KEY_INT_PRIMARY);
		if (primary != null) {
			next = stateIndex + 0x25;
			stateTemp = next % 128;
			int value = primary;
			next = stateTemp + 105;
			stateIndex = next % 128;
			return value;
		}
		next = stateTemp + 47;
		stateIndex = next % 128;
		if (next % 2 == 0) {
			throw null;
		}
		// Default used when the primary key has no value.
		return 10000;
	}

	public static Integer readInt(final String key) {
		System.currentTimeMillis();
		System.currentTimeMillis();
		final String value = AssetProperties.readProperty(ErrorMessages.SETTINGS_FILE, key);
		if (!TextUtils.isEmpty(value)) {
			int next = stateTemp + 105;
			stateIndex = next % 128;
			if (next % 2 == 0) {
				Integer.valueOf(Integer.parseInt(value));
			} else {
				Object[] args = {key, Integer.parseInt(value)};
			}
			// Integer.parseInt throws NumberFormatException for non-numeric text, and that
			// exception reaches the caller. The text is parsed again here whichever branch ran
			// above.
			return Integer.parseInt(value);
		}
		int next = stateIndex + 29;
		stateTemp = next % 128;
		// Null marks a missing or empty value, so callers can substitute their own default.
		return null;
	}

	public static int getFallbackInt() {
		int next = stateIndex + 17;
		stateTemp = next % 128;
		if (next % 2 != 0) {
			readInt(ErrorMessages.KEY_INT_FALLBACK);
			throw null;
		}
		final Integer fallback = readInt(ErrorMessages.KEY_INT_FALLBACK);
		if (fallback != null) {
			int value = fallback;
			next = stateTemp + 0x65;
			stateIndex = next % 128;
			return value;
		}
		next = stateIndex + 113;
		stateTemp = next % 128;
		// Default used when the fallback key has no value.
		return 5;
	}
}
