/*
 * Confirms a user's credential by starting the SDK's keyguard activity and passes the outcome on
 * to an AuthDelegate. It also keeps the Activity, the listener and the optional keyguard subclass
 * that the SDK hands in. confirmCredential readies the AuthController singleton, opens a session,
 * observes that session's outcome and sends the title, subtitle and session id to the activity as
 * extras. One of the setKeyguardActivity overloads must run first, because the intent and
 * startActivity use the stored Activity. Log tags, messages, extra keys and error texts are stored
 * encoded and rebuilt on each call by three private decoders. Those decoders read keys and tables
 * that the static initializer fills.
 */
package util.biometric.auth;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.lifecycle.Observer;

import com.welrotec.mfs.mwsdk.cdcvm.DeviceCVMKeyguardActivity;
import com.welrotec.mfs.mwsdk.cdcvm.DeviceCVMVerifier;
import com.welrotec.mfs.mwsdk.cdcvm.DeviceCVMVerifyListener;

import app.strings.StringDecoder;

import util.log.SecureLogManager;
import util.chars.Counter;
import util.chars.DecodeState;
import util.chars.Offsets;

/**
 * Common pieces shared by CVM verifiers: Activity, DeviceCVMVerifyListener, and a way to launch the keyguard activity.
 */
@SuppressWarnings("unchecked")
public abstract class BaseCvmVerifier implements DeviceCVMVerifier {
    /**
     * Log tag, decoded once in the static initializer after the tables and keys are set.
     */
    private static final String TAG;

    /**
     * Signed deltas for decodeSequence, stored XORed with a constant and unmasked per read; when
     * null, decodeSequence falls back to shortTable.
     */
    private static byte[] byteTable;
    private static short[] shortTable;
    /**
     * Base index into the tables; it is XORed with a constant before it is added to the caller's
     * start index.
     */
    private static int tableOffset;
    /**
     * After unmasking, this is added to the caller's length offset; a sum of -1 means the length
     * is read from the table.
     */
    private static int lengthSeed;
    private static int charSeed;
    /**
     * Unmasked by a second constant and XORed into every char in decodeWithKey.
     */
    private static long xorKey;
    /**
     * The four 16-bit round keys of decodeChars; each is XORed with a constant and cut back to a
     * char before use.
     */
    private static char roundKey0;
    private static char roundKey1;
    private static char roundKey2;
    private static char roundKey3;

	/**
	 * Activity used to start the keyguard activity.
	 */
	protected Activity activity;

	/**
	 * Listener set through {@link #setDeviceCVMVerifyListener(DeviceCVMVerifyListener)}.
	 */
	protected DeviceCVMVerifyListener listener = null;

	/**
	 * Delegate that is told about the verification outcome.
	 */
	protected AuthDelegate cardStore;

	/**
	 * Optional Activity class that extends {@link DeviceCVMKeyguardActivity}.
	 * When non-null it is started instead of {@link DeviceCVMKeyguardActivity}.
	 */
	protected Class keyguardClass;

	static {
		// Tables and keys must be set before the decode call for TAG below, or it would see zero
		// and null values.
		initTables();
		initKeys();
		TAG = StringDecoder.decode("Gv0y");
	}

	/**
	 * Activity, listener and keyguard class stay unset until the SDK calls the setters.
	 */
	protected BaseCvmVerifier(AuthDelegate dataController) { this.cardStore = dataController; }

	/**
	 * Registers an observer for the verification outcome and starts the keyguard activity.
	 */
	@Override
	public void confirmCredential(CharSequence title, CharSequence subtitle) {
		try {

		// complexToFloat(0) is 0.0, so the sign term is 0 and the tag length is 4.
		float complexToFloat = TypedValue.complexToFloat(0);
		int tagLength = 4 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
		Object[] tagOut = new Object[1];
		decodeChars(StringDecoder.decode("Gv0F"), tagLength, tagOut);
		String tag = ((String) tagOut[0]).intern();
		// For any edge slop below 65536, the shift gives 0 and the message length is 8.
		int messageLength = (ViewConfiguration.getEdgeSlop() >> 16) + 8;
		Object[] messageOut = new Object[1];
		decodeChars(StringDecoder.decode("Gv0X"), messageLength, messageOut);
		SecureLogManager.logDebug(tag, ((String) messageOut[0]).intern());

		String probe = StringDecoder.decode("Gv03");
		// The check below runs only from API 29 up; on older devices the flow goes straight to the
		// controller.
		if (Build.VERSION.SDK_INT >= 29) {
			// Continue only if a static String field, read through reflection, matches the expected value
			int lengthOffset = (ViewConfiguration.getMaximumFlingVelocity() >> 16) - 92;
			int charOffset = -1450726096 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
			short shift = (short) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
			// Color.argb(0, 0, 0, 0) is 0, so the mask is -71.
			byte mask = (byte) (Color.argb(0, 0, 0, 0) - 71);
			int start = -608189476 + (ViewConfiguration.getKeyRepeatDelay() >> 16);
			Object[] classNameOut = new Object[1];
			decodeSequence(lengthOffset, charOffset, shift, mask, start, classNameOut);
			Class<?> holder = Class.forName((String) classNameOut[0]);
			int fieldLengthOffset = -96 - TextUtils.getCapsMode(probe, 0, 0);
			// A packed child position has its top bit set and so is negative; the sign term is
			// therefore -1 and the offset becomes -1450726116.
			long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
			int fieldCharOffset = -1450726117 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
			short fieldShift = (short) KeyEvent.keyCodeFromString(probe);
			byte fieldMask = (byte) (TextUtils.indexOf(probe, probe, 0) + 83);
			// resolveSize(0, 0) yields 0, so fieldStart is -608189461.
			int fieldStart = View.resolveSize(0, 0) - 608189461;
			Object[] fieldNameOut = new Object[1];
			decodeSequence(fieldLengthOffset, fieldCharOffset, fieldShift, fieldMask, fieldStart, fieldNameOut);
			// getField finds only public fields, and get(null) reads a static one; a missing class
			// or field raises an exception that is rethrown below.
			String actual = (String) holder.getField((String) fieldNameOut[0]).get(null);
			long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
			// A positive timeout gives 1, so the expected value is decoded with length 7.
			int expectedLength = (actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1) + 6;
			Object[] expectedOut = new Object[1];
			decodeChars(StringDecoder.decode("Gv0O"), expectedLength, expectedOut);
			// On a mismatch the method returns quietly, with no session, no activity and no
			// callback to cardStore.
			if (!actual.equalsIgnoreCase(((String) expectedOut[0]).intern())) {
				return;
			}
		}

        AuthController controller = AuthController.INSTANCE;
        
        // prepare runs before createSession so that the new session id belongs to a readied
        // controller.
        controller.prepare();
        
        int sessionId = controller.createSession();
		
        Observer<AuthController.AuthOutcome> lifeCycleWatcher = new Observer<AuthController.AuthOutcome>() {
			@Override
			public void onChanged(AuthController.AuthOutcome outcome) {
                handleOutcome(outcome);
			}

            public void handleOutcome(AuthController.AuthOutcome outcome) {
				// A null emission is skipped, so only real outcomes reach cardStore.
				if (outcome == null) return;

				switch (outcome) {
					// Success is reported with false and -1L; any outcome other than ACCEPTED or
					// RETRY is ignored.
					case ACCEPTED:
						if (cardStore != null) {
							cardStore.onAuthenticationSucceeded(false, -1L);
						}
						break;

					case RETRY:
						if (cardStore != null) {
							cardStore.onAuthenticationFailed();
						}
						break;
                    default:
                        break;
				}
			}
		};

        // observeForever is not tied to a lifecycle, so this watcher gets every outcome of this
        // session id for as long as the LiveData holds it.
        controller.getResult(sessionId).observeForever(lifeCycleWatcher);

		// Spawn the activity that actually shows the UI
        final Intent intent = keyguardClass != null
                ? new Intent(activity, keyguardClass)
                : new Intent(activity, DeviceCVMKeyguardActivity.class);

		// A string found in itself at index 0 yields 0, so the key length is 11.
		int titleKeyLength = TextUtils.indexOf(probe, probe, 0) + 11;
		Object[] titleKeyOut = new Object[1];
		decodeChars(StringDecoder.decode("Gv0p"), titleKeyLength, titleKeyOut);
		intent.putExtra(((String) titleKeyOut[0]).intern(), title);
		// '0' has no mirror, so getMirror returns 48 and the key is 21397.
		int subtitleKey = AndroidCharacter.getMirror('0') + 21349;
		Object[] subtitleKeyOut = new Object[1];
		decodeWithKey(StringDecoder.decode("Gv0N"), subtitleKey, subtitleKeyOut);
		intent.putExtra(((String) subtitleKeyOut[0]).intern(), subtitle);
		// Color.rgb(0, 0, 0) is -16777216 (0xFF000000), so the length is 8.
		int sessionKeyLength = Color.rgb(0, 0, 0) + 16777224;
		Object[] sessionKeyOut = new Object[1];
		decodeChars(StringDecoder.decode("Gv0n"), sessionKeyLength, sessionKeyOut);
		intent.putExtra(((String) sessionKeyOut[0]).intern(), sessionId);

		// Uses the Activity from setKeyguardActivity; the keyguard screen then reports back
		// through the controller session whose id is in the extras.
		this.activity.startActivity(intent);
		} catch (ClassNotFoundException | IllegalAccessException | NoSuchFieldException thrown) {
			// Rethrown unchanged, without declaring them: the interface's method declares none.
			throw sneakyThrow(thrown);
		}
	}

	@Override
	public void setDeviceCVMVerifyListener(DeviceCVMVerifyListener listener) {
		// The outer catch passes every throwable through sneakyThrow, so the listener is stored
		// only if the log step succeeds.
		try {
			int pid;
			try {
				// When the reflective call fails, an InvocationTargetException is unwrapped below
				// so that the real cause is rethrown.
				pid = (Integer) Class.forName("android.os.Process").getMethod("myPid").invoke(null);
			} catch (Throwable error) {
				Throwable cause = error.getCause();
				if (cause != null) {
					throw cause;
				}
				throw error;
			}
			Object[] tagOut = new Object[1];
			// Any pid below 4194304 shifts to 0, which gives a tag length of 4.
			decodeChars(StringDecoder.decode("Gv0q"), 4 - (pid >> 22), tagOut);
			String tag = ((String) tagOut[0]).intern();
			// '0' mirrors to itself (48), so the message length is 13.
			int messageLength = AndroidCharacter.getMirror('0') - 35;
			Object[] messageOut = new Object[1];
			decodeChars(StringDecoder.decode("Gv0P"), messageLength, messageOut);
			SecureLogManager.logDebug(tag, ((String) messageOut[0]).intern());
			this.listener = listener;
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Stores the Activity used to start the keyguard activity; a null Activity is rejected.
	 */
	@Override
	public void setKeyguardActivity(Activity activity) {
        
		String encodedMessage = StringDecoder.decode("Gv0l");
        
		String encodedTag = StringDecoder.decode("Gv02");

		// resolveOpacity(0, 0) returns 0, so the tag length is 4.
		int tagLength = Drawable.resolveOpacity(0, 0) + 4;
		Object[] tagOut = new Object[1];
		decodeChars(encodedTag, tagLength, tagOut);
		String tag = ((String) tagOut[0]).intern();
		// getMode(0) is 0, so the message length is 9.
		int messageLength = View.MeasureSpec.getMode(0) + 9;
		Object[] messageOut = new Object[1];
		decodeChars(encodedMessage, messageLength, messageOut);
		SecureLogManager.logDebug(tag, ((String) messageOut[0]).intern());

		if (activity != null) {
			this.activity = activity;
			return;
		}
		// With a long-press timeout below 65536 the key is 40819, the same key the two-argument
		// overload uses for its null-Activity error.
		int errorKey = (ViewConfiguration.getLongPressTimeout() >> 16) + 40819;
		Object[] errorOut = new Object[1];
		decodeWithKey(StringDecoder.decode("Gv04"), errorKey, errorOut);
		throw new IllegalArgumentException(((String) errorOut[0]).intern());
	}
    
	/**
	 * Stores the Activity and a custom keyguard class; the class is only taken when its direct
	 * superclass is {@link DeviceCVMKeyguardActivity}.
	 */
	@Override
	public void setKeyguardActivity(Activity activity, Class keyguard) {
		// argb(0, 0, 0, 0) is 0, so the tag length is 4.
		int tagLength = 4 - Color.argb(0, 0, 0, 0);
		Object[] tagOut = new Object[1];
		decodeChars(StringDecoder.decode("Gv01"), tagLength, tagOut);
		String tag = ((String) tagOut[0]).intern();
		float complexToFloat = TypedValue.complexToFloat(0);
		int messageKey = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 6421;
		Object[] messageOut = new Object[1];
		decodeWithKey(StringDecoder.decode("Gv09"), messageKey, messageOut);
		SecureLogManager.logDebug(tag, ((String) messageOut[0]).intern());

		if (activity == null) {
			// getBitsPerPixel of format 0 returns -1, so the key is 40819.
			int errorKey = 40818 - ImageFormat.getBitsPerPixel(0);
			Object[] errorOut = new Object[1];
			decodeWithKey(StringDecoder.decode("Gv07"), errorKey, errorOut);
			throw new IllegalArgumentException(((String) errorOut[0]).intern());
		} else if (keyguard == null) {
			int errorKey = 59158 - TextUtils.indexOf(StringDecoder.decode("Gv0w"), '0');
			Object[] errorOut = new Object[1];
			decodeWithKey(StringDecoder.decode("Gv0U"), errorKey, errorOut);
			throw new IllegalArgumentException(((String) errorOut[0]).intern());
		} else if (keyguard.getSuperclass().getName().equalsIgnoreCase(DeviceCVMKeyguardActivity.class.getName())) {
			this.activity      = activity;
			this.keyguardClass = keyguard;
		}
	}

	/**
	 * Returns the listener set through {@link #setDeviceCVMVerifyListener(DeviceCVMVerifyListener)}.
	 */
	public DeviceCVMVerifyListener getListener() { return this.listener; }

    /**
     * encoded must be non-null with an even char count, because each loop reads a pair; length
     * then cuts the deciphered chars down to the real text.
     */
    private static void decodeChars(String encoded, int length, Object[] out) {
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        Counter counter = new Counter();
        char[] result = new char[chars.length];
        counter.total = 0;
        char[] block = new char[2];
        // Two chars at a time, 16 rounds per block
        while (counter.total < chars.length) {
            block[0] = chars[counter.total];
            block[1] = chars[counter.total + 1];
            int sum = 58224;
            // Each of the 16 rounds first lowers the right half by a mix of the left half, sum and
            // two keys, then lowers the left half using the new right half; sum starts at 58224
            // and drops by 40503 each round.
            for (int round = 0; round < 16; round++) {
                char right = block[1];
                char left = block[0];
                char newRight = (char) (right - ((left + sum)
                        ^ ((left << 4) + (char) (int) (roundKey0 ^ 0xbb8c6dbe1fb6b16aL))
                        ^ ((left >>> 5) + (char) (int) (roundKey1 ^ 0xbb8c6dbe1fb6b16aL))));
                block[1] = newRight;
                int mixed = (newRight + sum) ^ ((newRight << 4) + (char) (int) (roundKey2 ^ 0xbb8c6dbe1fb6b16aL));
                block[0] = (char) (left - (((newRight >>> 5) + (char) (int) (roundKey3 ^ 0xbb8c6dbe1fb6b16aL)) ^ mixed));
                sum -= 40503;
            }
            result[counter.total] = block[0];
            result[counter.total + 1] = block[1];
            counter.total += 2;
        }
        // new String throws if length is greater than the deciphered char count.
        out[0] = new String(result, 0, length);
    }

    private static void decodeSequence(int _1st, int _2nd, short _3rd, byte _4th, int _5th, Object[] out) {
        DecodeState decodeState = new DecodeState();
        StringBuilder builder = new StringBuilder();
        // _case holds the decoded length unless it equals -1, in which case _range becomes 1 and
        // the length comes from the table.
        int _case = ((int) (lengthSeed ^ 0x5f32a913ec376bacL)) + _1st;
        int _range;

        if (_case == -1) {
            _range = 1;
        } else {
            _range = 0;
        }
        // The length itself is read from the table
        if (_range != 0) {
            byte[] _points = byteTable;
            // _points is non-null exactly when byteTable is, so this only picks the byte table or
            // the short table; the read below unmasks byteTable directly.
            if (_points != null) {
                int length = _points.length;
                byte[] _robustPoints = new byte[length];
                for (int x1 = 0; x1 < length; x1++) {
                    _robustPoints[x1] = (byte) (int) (_points[x1] ^ 0x5f32a913ec376bacL);
                }
                _points = _robustPoints;
            }
            if (_points != null) {
                _case = (byte) (((byte) (int) (byteTable[_5th + ((int) (tableOffset ^ 0x5f32a913ec376bacL))] ^ 0x5f32a913ec376bacL))
                        + ((int) (lengthSeed ^ 0x5f32a913ec376bacL)));
            } else {
                _case = (short) (((short) (int) (shortTable[_5th + ((int) (tableOffset ^ 0x5f32a913ec376bacL))] ^ 0x5f32a913ec376bacL))
                        + ((int) (lengthSeed ^ 0x5f32a913ec376bacL)));
            }
        }
        if (_case > 0) {
            // The first delta is read at start + length - 2 + base + _range, and position then
            // moves backwards by one per char.
            decodeState.position = _5th + _case - 2 + ((int) (tableOffset ^ 0x5f32a913ec376bacL)) + _range;
            // The first char does not come from the table; it is charSeed unmasked plus _2nd.
            decodeState.current = (char) (((int) (charSeed ^ 0x5f32a913ec376bacL)) + _2nd);
            builder.append(decodeState.current);
            decodeState.previous = decodeState.current;
            byte[] _points2 = byteTable;
            if (_points2 != null) {
                int length = _points2.length;
                byte[] _robustPoints2 = new byte[length];
                for (int x2 = 0; x2 < length; x2++) {
                    _robustPoints2[x2] = (byte) (int) (_points2[x2] ^ 0x5f32a913ec376bacL);
                }
                _points2 = _robustPoints2;
            }
            int _arrayRef = _points2 != null ? 1 : 0;
            decodeState.count = 1;
            // Each char is the previous one plus a delta read backwards from the table
            while (decodeState.count < _case) {
                if (_arrayRef != 0) {
                    byte value = (byte) (int) (byteTable[decodeState.position--] ^ 0x5f32a913ec376bacL);
                    // Each char is the previous char plus (delta + _3rd) narrowed to a byte and
                    // XORed with _4th; a char overflow wraps modulo 65536.
                    decodeState.current = (char) (decodeState.previous + ((byte) (value + _3rd) ^ _4th));
                } else {
                    short value = (short) (int) (shortTable[decodeState.position--] ^ 0x5f32a913ec376bacL);
                    decodeState.current = (char) (decodeState.previous + ((short) (value + _3rd) ^ _4th));
                }
                builder.append(decodeState.current);
                decodeState.previous = decodeState.current;
                decodeState.count++;
            }
        }
        // When _case is zero or negative, the result is an empty string.
        out[0] = builder.toString();
    }

    /**
     * key is multiplied by each char's index and XORed in together with the unmasked xorKey; the
     * cast back to char keeps only the low 16 bits. encoded must be non-null.
     */
    private static void decodeWithKey(String encoded, int key, Object[] out) {
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        Offsets offsets = new Offsets();
        offsets.offsetB = key;
        int length = chars.length;
        long[] mixed = new long[length];
        offsets.offsetA = 0;
        while (offsets.offsetA < chars.length) {
            mixed[offsets.offsetA] = chars[offsets.offsetA] ^ ((long) offsets.offsetA * offsets.offsetB) ^ (xorKey ^ 0x7518866514724ad5L);
            offsets.offsetA++;
        }
        char[] result = new char[length];
        offsets.offsetA = 0;
        while (offsets.offsetA < chars.length) {
            result[offsets.offsetA] = (char) (int) mixed[offsets.offsetA];
            offsets.offsetA++;
        }
        out[0] = new String(result);
    }

	/**
	 * Called once from the static initializer, after initTables; initKeys only assigns the keys
	 * and decodes nothing.
	 */
	static void initKeys() {
		roundKey2 = '\uf1f5';
        roundKey3 = '\uc4a1';
        roundKey0 = '\u4205';
        roundKey1 = '\ub6b8';
        xorKey = -8787919315756537621L;
	}

	/**
	 * byteTable is the only table set here, so decodeSequence always takes its byte path.
	 */
	static void initTables() {
		tableOffset = -931702904;
		lengthSeed = -331912256;
		charSeed = -1169213283;
		byteTable = new byte[]{-19, 22, -31, 38, 1, -82, 17, 84, -33, -18, -17, -24, 27, -29,
				24, -14, 12, 2, -2, -18, -3, 4, 14, -8, -14, 11, -84, -84};
	}

	/**
	 * Rethrows any throwable without declaring it.
	 */
	private static <T extends Throwable> RuntimeException sneakyThrow( Throwable t ) throws T { throw (T)t; }

}
