package util.helper.strings.decoder;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;


import util.chars.Bits;
import util.chars.Counter;

// Holds strings that are decoded once when the class is initialized.
public final class StringDecoder
{
	private static int cursorA;
	private static int cursorB = 1;
	private static char keyA, keyB, keyC, keyD; // keys for decodePairs
	private static long keyLong; // key for decodeXorBytes
	
	public static String decodedString01 = null;
	public static String decodedString02 = null;
	public static String decodedString03 = null;
	public static String decodedString04 = null;
	public static String decodedString05 = null;
	public static String decodedString06 = null;
	private static int staticCursorA;
	private static int staticCursorB;
	public static String decodedString07;
	public static String decodedString08;
	public static String decodedString09;
	public static String decodedString10;
	public static String decodedString11;
	public static String decodedString12;
	public static String decodedString13;
	public static String decodedString14;
	public static String decodedString15;
	public static String decodedString16;
	public static String decodedString17;
	public static String decodedString18;
	public static String decodedString19;
	public static String decodedString20;
	public static String decodedString21;
	public static String decodedString22;
	public static String decodedString23;
	public static String decodedString24;
	public static String decodedString25;
	public static String decodedString26;
	public static String decodedString27;
	public static String decodedString28;
	public static String decodedString29;

	static
	{
		try {
			staticCursorB = 1;
			// The keys must be set before any decode call, because both decoders read them.
			initKeys();
			int step = staticCursorB + 43;
			int stepMod = step % 128;
			staticCursorA = stepMod;
			if (step % 2 == 0) {
				int unusedZero = 2 % 2;
			}
			stepMod += 23;
			staticCursorB = stepMod % 128;
			int stepParity = stepMod % 2;
			int pid;
			// android.os.Process.myPid() is called reflectively; the cause of a reflection failure is rethrown
			try {
				pid = (Integer) Class.forName("android.os.Process").getMethod("myPid", (Class<?>[]) null).invoke(null, (Object[]) null);
			} catch (Throwable e) {
				Throwable cause = e.getCause();
				if (cause != null) {
					throw cause;
				}
				// An exception with no cause, such as a missing class or method, is rethrown as
				// is.
				throw e;
			}
			Object[] out07 = new Object[1];
			// For any pid below 4194304, pid >> 22 is 0, so the length is 29.
			decodePairs(app.strings.StringDecoder.decode("Gv9j"), -(pid >> 22) +29, out07);
			// Interning makes each result the same instance as any equal string literal.
			decodedString07 = ((String) out07[0]).intern();
			Object[] out08 = new Object[1];
			decodeXorBytes(app.strings.StringDecoder.decode("Gv9E"), Color.alpha(Color.TRANSPARENT), out08);
			decodedString08 = ((String) out08[0]).intern();
			Object[] out09 = new Object[1];
			decodeXorBytes(app.strings.StringDecoder.decode("Gv9D"), View.getDefaultSize(Color.TRANSPARENT, 0), out09);
			decodedString09 = ((String) out09[0]).intern();
			Object[] out10 = new Object[1];
			decodeXorBytes(app.strings.StringDecoder.decode("Gv9M"), -1 - ExpandableListView.getPackedPositionChild(0), out10);
			decodedString10 = ((String) out10[0]).intern();
			String probe = app.strings.StringDecoder.decode("Gv9Y");
			int trimmedLength = TextUtils.getTrimmedLength(probe);
			Object[] out11 = new Object[1];
			decodeXorBytes(app.strings.StringDecoder.decode("Gv9z"), trimmedLength, out11);
			decodedString11 = ((String) out11[0]).intern();
			Object[] out04 = new Object[1];
			decodePairs(app.strings.StringDecoder.decode("Gv9C"), MotionEvent.axisFromString(probe) + 36, out04);
			decodedString04 = ((String) out04[0]).intern();
			Object[] out03 = new Object[1];
			decodePairs(app.strings.StringDecoder.decode("Gv9R"), View.MeasureSpec.getSize(0) + 42, out03);
			decodedString03 = ((String) out03[0]).intern();
			Object[] out12 = new Object[1];
			decodeXorBytes(app.strings.StringDecoder.decode("Gv90"), TextUtils.indexOf(probe, '0', 0) + 1, out12);
			decodedString12 = ((String) out12[0]).intern();
			Object[] out13 = new Object[1];
			decodePairs(app.strings.StringDecoder.decode("Gv9s"), TextUtils.lastIndexOf(probe, '0', 0) + 34, out13);
			decodedString13 = ((String) out13[0]).intern();
			Object[] out02 = new Object[1];
			decodeXorBytes(app.strings.StringDecoder.decode("Gv9d"), Drawable.resolveOpacity(0, 0), out02);
			decodedString02 = ((String) out02[0]).intern();
			Object[] out14 = new Object[1];
			decodePairs(app.strings.StringDecoder.decode("Gv9I"), (ViewConfiguration.getJumpTapTimeout() >> 16) + 37, out14);
			decodedString14 = ((String) out14[0]).intern();
			Object[] out15 = new Object[1];
			decodePairs(app.strings.StringDecoder.decode("Gv9v"), (ViewConfiguration.getFadingEdgeLength() >> 16) + 40, out15);
			decodedString15 = ((String) out15[0]).intern();
			long packedGroup = ExpandableListView.getPackedPositionForGroup(0);
			Object[] out05 = new Object[1];
			decodeXorBytes(app.strings.StringDecoder.decode("Gv9r"), packedGroup < 0L ? -1 : packedGroup == 0L ? 0 : 1, out05);
			decodedString05 = ((String) out05[0]).intern();
			Object[] out16 = new Object[1];
			decodeXorBytes(app.strings.StringDecoder.decode("Gv9S"), ViewConfiguration.getWindowTouchSlop() >> 8, out16);
			decodedString16 = ((String) out16[0]).intern();
			Object[] out06 = new Object[1];
			decodePairs(app.strings.StringDecoder.decode("Gv9o"), 48 - (ViewConfiguration.getWindowTouchSlop() >> 8), out06);
			decodedString06 = ((String) out06[0]).intern();
			Object[] out17 = new Object[1];
			decodePairs(app.strings.StringDecoder.decode("Gv95"), (ViewConfiguration.getKeyRepeatDelay() >> 16) + 23, out17);
			decodedString17 = ((String) out17[0]).intern();
			Object[] out18 = new Object[1];
			decodePairs(app.strings.StringDecoder.decode("Gv9b"), 28 - TextUtils.indexOf(probe, '0'), out18);
			decodedString18 = ((String) out18[0]).intern();
			Object[] out19 = new Object[1];
			decodePairs(app.strings.StringDecoder.decode("Gv98"), TextUtils.indexOf(probe, '0', 0) + 35, out19);
			decodedString19 = ((String) out19[0]).intern();
			Object[] out20 = new Object[1];
			// Color.rgb(0, 0, 0) is opaque black, 0xFF000000 or -16777216, so this argument is 0.
			decodeXorBytes(app.strings.StringDecoder.decode("Gv9H"), Color.rgb(0, 0, 0) + 16777216, out20);
			decodedString20 = ((String) out20[0]).intern();
			Object[] out21 = new Object[1];
			decodeXorBytes(app.strings.StringDecoder.decode("Gv9Q"), ImageFormat.getBitsPerPixel(0) + 1, out21);
			decodedString21 = ((String) out21[0]).intern();
			Object[] out22 = new Object[1];
			decodeXorBytes(app.strings.StringDecoder.decode("Gv9a"), TextUtils.indexOf(probe, probe, 0, 0), out22);
			decodedString22 = ((String) out22[0]).intern();
			Object[] out23 = new Object[1];
			decodeXorBytes(app.strings.StringDecoder.decode("Gv9y"), ImageFormat.getBitsPerPixel(0) + 1, out23);
			decodedString23 = ((String) out23[0]).intern();
			Object[] out24 = new Object[1];
			decodePairs(app.strings.StringDecoder.decode("Gv9F"), 33 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), out24);
			decodedString24 = ((String) out24[0]).intern();
			Object[] out25 = new Object[1];
			decodeXorBytes(app.strings.StringDecoder.decode("Gv9X"), ViewConfiguration.getLongPressTimeout() >> 16, out25);
			decodedString25 = ((String) out25[0]).intern();
			Object[] out01 = new Object[1];
			decodePairs(app.strings.StringDecoder.decode("Gv93"), Color.blue(0) + 25, out01);
			decodedString01 = ((String) out01[0]).intern();
			float maxVolume = AudioTrack.getMaxVolume();
			Object[] out26 = new Object[1];
			decodeXorBytes(app.strings.StringDecoder.decode("Gv9O"), (maxVolume > 0f ? 1 : maxVolume == 0f ? 0 : -1) - 1, out26);
			decodedString26 = ((String) out26[0]).intern();
			float complexValue = TypedValue.complexToFloat(0);
			Object[] out27 = new Object[1];
			decodeXorBytes(app.strings.StringDecoder.decode("Gv9p"), complexValue > 0f ? 1 : complexValue == 0f ? 0 : -1, out27);
			decodedString27 = ((String) out27[0]).intern();
			Object[] out28 = new Object[1];
			decodePairs(app.strings.StringDecoder.decode("Gv9N"), 18 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), out28);
			decodedString28 = ((String) out28[0]).intern();
			Object[] out29 = new Object[1];
			decodeXorBytes(app.strings.StringDecoder.decode("Gv9n"), View.combineMeasuredStates(0, 0), out29);
			decodedString29 = ((String) out29[0]).intern();
		} catch (Throwable thrown) {
			// A non-Error throwable that leaves a static initializer reaches callers wrapped in
			// ExceptionInInitializerError. After that the class cannot be used.
			throw sneakyThrow(thrown);
		}
	}

	// TEA-style decryption of char pairs; keyLength is the length of the resulting string
	private static void decodePairs(String text, int keyLength, Object[] byteObjects)
	{
		int unusedZero = 2 % 2;
		char[] charText;
		if (text != null) {
			int step = cursorB + 109;
			cursorA = step % 128;
			if (step % 2 != 0) {
				text.toCharArray();
				((Object) null).hashCode();
				throw null;
			}
			charText = text.toCharArray();
		} else {
			charText = null;
		}

		Counter c = new Counter();
		char[] value = new char[charText.length];
		c.total = 0;
		char[] v = new char[2];
		int nextStep = cursorB + 69;
		cursorA = nextStep % 128;
		if (nextStep % 2 != 0) {
			int unusedQuotient = 4 / 3;
		}

		// Chars are consumed in pairs, so an odd-length text reads past the end and throws. A null
		// text also throws here, at charText.length.
		while (c.total < charText.length)
		{
			v[0] = charText[c.total];
			v[1] = charText[c.total + 1];
			// Only the low 16 bits of sum reach the cipher. 58224 equals 16 × 0x9e37 mod 65536, so
			// after the 16 subtractions sum is 0 mod 65536.
			int sum = 58224;
			for (int i = 0; i < 16; i++)
			{
				// All arithmetic here is on 16-bit chars and wraps mod 65536. Only the low 16 bits
				// of each 64-bit constant XOR key are used.
				v[1] -= (char) (((char) (v[0] + sum) ^ ((char) ((v[0] << 4)+ (char) (0xbb8c6dbe1fb6b16aL ^ keyB)) ^ ((char) ((v[0] >>> 5) + (char) (0xbb8c6dbe1fb6b16aL ^ keyD))))));
				v[0] -= (char) (((char) (v[1] + sum) ^ ((char) ((v[1] << 4) + (char) (0xbb8c6dbe1fb6b16aL ^ keyA)) ^ ((char) ((v[1] >>> 5) + (char) (0xbb8c6dbe1fb6b16aL ^ keyC))))));
				sum -= 0x9e37;
			}

			value[c.total] = v[0];
			value[c.total + 1] = v[1];
			c.total += 2;
		}

		// keyLength must not exceed the decoded length, or the String constructor throws. Any
		// decoded chars beyond keyLength are dropped.
		byteObjects[0] = new String(value,0,keyLength);
	}
	 
	// XOR-chain decoding; the first four chars of the permuted buffer act as the key and are dropped
	private static void decodeXorBytes(String text, int keyLength, Object[] byteObjects) 
	{
		char[] key;
		int cursorC = 2 % 2;
		if (text != null) {
			int step = cursorA + 1;
			cursorB = step % 128;
			int stepParity = step % 2;
			key = text.toCharArray();
			int nextStep = cursorB + 99;
			cursorA = nextStep % 128;
			int nextStepParity = nextStep % 2;
		} else {
			key = null;
		}

		// theKey is the same on every call, because keyLong is set only once, in initKeys.
		long theKey = 0xed025ea1d8387e4fL ^ keyLong;

		char[] value;
		Bits d = new Bits();
		value = Bits.permute(theKey, key, keyLength);
		d.high = 4;
		while (d.high < value.length)
		{
			d.low = d.high - 4;
			// The compound assignment narrows the long product to its low 16 bits. The first four
			// chars are never altered, and they key every later position.
			value[d.high] ^= value[d.high % 4] ^ (d.low * theKey);
			d.high++;
		}

		// A permuted buffer shorter than four chars makes the count negative and throws. A buffer
		// of exactly four chars yields an empty string.
		text = new String(value, 4, value.length - 4);

		byteObjects[0] = text;
	}
	
	static void initKeys() {
		keyA = (char) 0x3fd3;
		keyC = (char) 0xb6fa;
		keyB = (char) 0x5c95;
		keyD = (char) 0x7ded;
		keyLong = -4417244922637701217L;
	}

	// Rethrows any throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
