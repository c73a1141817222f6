/*
 * Maps incoming status and type strings to TransactionStatus, TransactionType and CardStatus
 * values by comparing them, ignoring case, with strings rebuilt at runtime from encoded text. Two
 * decoders build those strings. decodeShifted moves each character by a shift and a key-derived
 * amount, then rotates and optionally reverses the result. decodeTable takes a slice of the shared
 * char table, undoes a per-character XOR, optionally rebuilds characters from a running difference
 * driven by its text argument's bytes, then rotates, reverses and subtracts an offset. The static
 * initializer calls initCharTable before any decode because both decoders read charTable and
 * xorKey. The int counters are shared static state, rewritten modulo 128 as the methods run.
 */
package util.crypto2;

import java.lang.reflect.Method;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.welrotec.mfs.mwsdk.mobilegateway.enrollment.CardStatus;
import com.welrotec.mfs.mwsdk.mobilegateway.utils.TransactionStatus;
import com.welrotec.mfs.mwsdk.mobilegateway.utils.TransactionType;

import app.strings.StringDecoder;
import util.chars.Cell;
import util.chars.Triple2;

public final class StatusCodec
{
	/**
	 * The stateA/stateB pair is read and rewritten only by each other, modulo 128, and the parity
	 * of a derived counter picks a branch in the public methods.
	 */
	private static int	stateA	= 1;
	private static int	stateB;
	private static int	decodeCounterA;
	private static int	decodeCounterB	= 1;

	/**
	 * The card and transaction code fields are assigned once, interned, by the static initializer;
	 * the card codes stay null if it fails.
	 */
	public static String	cardCodeA	= null;
	public static String	cardCodeB	= null;
	public static String	cardCodeC	= null;

	public static String	processCode;
	public static String	threadPriorityCode;
	public static String	transactionCodeA;
	public static String	transactionCodeB;
	public static String	transactionCodeC;
	public static String	transactionCodeD;
	public static String	transactionCodeE;

	/**
	 * This is the encoded table sliced by decodeTable; it is null until initCharTable runs.
	 */
	private static char[]	charTable;
	/**
	 * decodeShifted combines this with a long constant and keeps the low 32 bits as the amount it
	 * subtracts from each character.
	 */
	private static int		xorKey;

	static
	{
		try
		{
			// The decoded class name is reused for both reflective lookups below.
			final String className = StringDecoder.decode("GvVo");
			// This must come before the first decode call, since both decoders depend on the table
			// and key it sets.
			initCharTable();

			// Any key repeat delay below 65536 ms shifts to zero, so the shift is 230.
			final int shift = 230 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
			final int state = stateA;
			stateB = (state + 67) % 128;
			stateB = (state + 105) % 128;

			int priority = 0;
			try
			{
				final Class<?> z = Class.forName(className);
				final Method m = z.getMethod("getThreadPriority", int.class);
				// The static getThreadPriority(0) is invoked reflectively on the class named
				// above, and its boxed Integer is unboxed.
				priority = ((Integer) m.invoke(null, new Object[] { 0 }));
			}
			catch (final Throwable e)
			{
				// Reflection wraps a thrown exception in InvocationTargetException, so the cause
				// is rethrown to surface the real failure to the outer handler.
				final Throwable cause = e.getCause();
				if (cause != null)
					throw cause;
				throw e;
			}
			final long cts = SystemClock.currentThreadTimeMillis();
			{
				final Object[] _result = new Object[1];
				// (priority + 20) >> 6 is 0 for any priority from -20 to 43, giving length 9; a
				// positive thread CPU time makes the split 2, and zero makes it 3.
				decodeShifted(shift, false, (priority + 20 >> 6) + 9, 3 - (cts < -1L ? -1 : cts == -1L ? 0 : 1), StringDecoder.decode("GvV5"), _result);

				threadPriorityCode = ((String) _result[0]).intern();
			}
			stateA = (stateB + 41) % 128;

			int pid = 0;
			try
			{
				final Class<?> z = Class.forName(className);
				final Method m = z.getMethod("myPid");
				// The static no-argument myPid is invoked through the same reflective class.
				pid = ((Integer) m.invoke(null));
			}
			catch (final Throwable e)
			{
				final Throwable cause = e.getCause();
				if (cause != null)
					throw cause;
				throw e;
			}
			{
				final int length = 10 - ImageFormat.getBitsPerPixel(0);
				// Color.red(0) is 0, so the split point is 9.
				final int split = Color.red(0) + 9;
				final Object[] _result = new Object[1];
				// Any pid below 2^22 leaves a shift of exactly 230.
				decodeShifted((pid >> 22) + 230, false, length, split, StringDecoder.decode("GvVb"), _result);

				processCode = ((String) _result[0]).intern();
			}

			{
				final Object[] _result = new Object[1];
				// This reads 15 table characters from index 69, with no offset and a rotation of
				// 2.
				decodeTable(new int[] { 69, 15, 0, 2 }, StringDecoder.decode("GvV8"), false, _result);
				transactionCodeA = ((String) _result[0]).intern();
			}

			{
				final Object[] _result = new Object[1];
				decodeTable(new int[] { 84, 24, 0, 0 }, StringDecoder.decode("GvVH"), false, _result);
				transactionCodeB = ((String) _result[0]).intern();
			}

			{
				final Object[] _result = new Object[1];
				decodeTable(new int[] { 108, 13, 0, 0 }, StringDecoder.decode("GvVQ"), true, _result);
				transactionCodeC = ((String) _result[0]).intern();
			}

			{
				final Object[] _result = new Object[1];
				decodeTable(new int[] { 121, 9, 0, 2 }, StringDecoder.decode("GvVa"), true, _result);
				cardCodeC = ((String) _result[0]).intern();
			}

			{
				final long groupPosition = ExpandableListView.getPackedPositionForGroup(0);
				// A packed position for group 0 is 0L, so the shift is 231.
				final int groupShift = (groupPosition < 0L ? -1 : groupPosition == 0L ? 0 : 1) + 231;
				// Color.blue(0) is 0, giving length 23; the zero-length vector below makes the
				// split 13.
				final int length = Color.blue(0) + 23;
				final float pointLength = PointF.length(0.0F, 0.0F);
				final int split = (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 13;
				final Object[] _result = new Object[1];
				decodeShifted(groupShift, true, length, split, StringDecoder.decode("GvVy"), _result);

				transactionCodeD = ((String) _result[0]).intern();
			}

			final String literal = StringDecoder.decode("GvVF");
			{
				final long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
				// A positive zoom timeout gives a shift of 229.
				final int zoomShift = (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1) + 228;
				// The search looks back from index 0 only, so the length is 9 if the literal
				// starts with '0' and 10 otherwise.
				final int length = 9 - TextUtils.lastIndexOf(literal, '0', 0);
				final float maxVolume = AudioTrack.getMaxVolume();
				// A positive maximum volume makes the split 10.
				final int split = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 9;
				final Object[] _result = new Object[1];
				decodeShifted(zoomShift, true, length, split, StringDecoder.decode("GvVX"), _result);

				cardCodeB = ((String) _result[0]).intern();
			}

			{
				final Object[] _result = new Object[1];
				// Offset 111 is subtracted from each of the 14 characters. The rotation equals the
				// length, so the whole slice moves to the front again.
				decodeTable(new int[] { 130, 14, 111, 14 }, StringDecoder.decode("GvV3"), false, _result);
				cardCodeA = ((String) _result[0]).intern();
			}

			{
				// Pressed-state durations below 65536 ms leave a shift of 226.
				final int pressedShift = 226 - (ViewConfiguration.getPressedStateDuration() >> 16);
				final int length = 13 - TextUtils.indexOf(literal, '0', 0, 0);
				final long childPosition = ExpandableListView.getPackedPositionForChild(0, 0);
				// A packed child position sets the top bit, so it is negative, and negating its
				// sign gives a split of 1.
				final int split = -(childPosition < 0L ? -1 : childPosition == 0L ? 0 : 1);
				final Object[] _result = new Object[1];
				decodeShifted(pressedShift, true, length, split, StringDecoder.decode("GvVO"), _result);

				transactionCodeE = ((String) _result[0]).intern();
			}
		}
		catch (final Throwable undeclared)
		{
			// Any failure leaves the initializer unchanged. The JVM reports a non-Error throwable
			// from a static initializer as ExceptionInInitializerError.
			throw rethrow(undeclared);
		}
	}

	// Throws any throwable without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable>RuntimeException rethrow(Throwable cause) throws T
	{
		// Erasure removes the cast to T, so a checked throwable is thrown as it is, and the
		// RuntimeException return type lets callers write throw rethrow(e).
		throw (T) cause;
	}

	/**
	 * This returns DECLINED for null, empty or unmatched codes. Otherwise it tests up to four
	 * decoded strings, ignoring case, and the first match wins.
	 */
	public static TransactionStatus toTransactionStatus(String code)
	{
		TransactionStatus status = TransactionStatus.DECLINED;

		if (code != null)
		{
			// The counter comes from stateA and is stored into stateB, and its parity picks
			// between the two empty-string checks.
			int counter = stateA + 37;
			stateB = counter % 128;
			if (counter % 2 != 0)
			{
				final int length = code.length();
				final int guard = 10 / 0;
				if (length <= 0)
					return status;
			}
			else if (code.length() <= 0)
				return status;

			final Object[] _result1 = new Object[1];
			// The first candidate is 8 characters from index 20 of the decoded table, rotated by 4
			// and with no offset, and a match gives APPROVED.
			decodeTable(new int[] { 25, 8, 20, 4 }, StringDecoder.decode("GvVN"), false, _result1);
			if (code.equalsIgnoreCase(((String) _result1[0]).intern()))
			{
				status = TransactionStatus.APPROVED;
				counter = stateA + 65;
				stateB = counter % 128;
			}
			else
			{
				// The shift is 224 minus the position of the first '0' in the literal, so 225 when
				// it has none.
				final int shift = 224 - TextUtils.indexOf(StringDecoder.decode("GvVn"), '0');
				// Zero quarter-seconds convert to 0.0 degrees, so the length is 8.
				final double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
				final int length = (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 8;
				// Any touch slop below 256 leaves a split of 7.
				final int split = 7 - (ViewConfiguration.getWindowTouchSlop() >> 8);
				final Object[] _result2 = new Object[1];
				decodeShifted(shift, false, length, split, StringDecoder.decode("GvVq"), _result2);
				// A match here gives DECLINED, the same as the default, but stops the remaining
				// comparisons.
				if (code.equalsIgnoreCase(((String) _result2[0]).intern()))
					status = TransactionStatus.DECLINED;
				else
				{
					// The byte cast keeps only the low 8 bits of the mask, sign-extended, before
					// it is subtracted from 226.
					final int keyShift = 226 - (byte) KeyEvent.getModifierMetaStateMask();
					final long uptime = SystemClock.uptimeMillis();
					// A positive uptime gives length 8, and a repeat timeout below 65536 ms gives
					// split 4.
					final int keyLength = (uptime < 0L ? -1 : uptime == 0L ? 0 : 1) + 7;
					final int keySplit = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 4;
					final Object[] _result3 = new Object[1];
					decodeShifted(keyShift, false, keyLength, keySplit, StringDecoder.decode("GvVP"), _result3);
					if (code.equalsIgnoreCase(((String) _result3[0]).intern()))
					{
						counter = stateA + 105;
						stateB = counter % 128;
						status = TransactionStatus.REFUNDED;
					}
					else
					{
						final Object[] _result4 = new Object[1];
						// Rotation 0 skips the rotate step, leaving the 7-character slice from
						// index 33 in order.
						decodeTable(new int[] { 33, 7, 56, 0 }, StringDecoder.decode("GvVl"), false, _result4);
						if (code.equalsIgnoreCase(((String) _result4[0]).intern()))
						{
							counter = stateA + 75;
							stateB = counter % 128;
							status = TransactionStatus.CLEARED;
						}
					}
				}
			}
		}

		return status;
	}

	/**
	 * This returns OTHER for null, empty or unmatched codes. It tests in turn for PURCHASE,
	 * REFUND, ATM_WITHDRAWAL and ATM_OTHER_SERVICE, and the first match wins.
	 */
	public static TransactionType toTransactionType(String code)
	{
		TransactionType type = TransactionType.OTHER;

		if (code != null)
		{
			// Here the counter comes from stateB and is written back to stateA, the reverse of
			// toTransactionStatus.
			int counter = stateB + 1;
			stateA = counter % 128;
			if (counter % 2 == 0)
			{
				code.length();
				((Object) null).hashCode();
				throw null;
			}
			if (code.length() > 0)
			{
				final Object[] _result1 = new Object[1];
				// This is 8 characters from index 0, reversed, with 191 subtracted from each.
				decodeTable(new int[] { 0, 8, 191, 0 }, StringDecoder.decode("GvVU"), true, _result1);
				if (code.equalsIgnoreCase(((String) _result1[0]).intern()))
				{
					counter = stateA + 87;
					stateB = counter % 128;
					type = TransactionType.PURCHASE;
				}
				else
				{
					final String literal = StringDecoder.decode("GvV7");
					// A string is always found at index 0 within itself, so the shift is 229.
					final int shift = TextUtils.indexOf(literal, literal) + 229;
					// A long-press timeout below 65536 ms gives length 6.
					final int length = (ViewConfiguration.getLongPressTimeout() >> 16) + 6;
					final int split = TextUtils.lastIndexOf(literal, '0', 0, 0) + 5;
					final Object[] _result2 = new Object[1];
					decodeShifted(shift, true, length, split, StringDecoder.decode("GvVx"), _result2);
					if (code.equalsIgnoreCase(((String) _result2[0]).intern()))
					{
						counter = stateA + 121;
						stateB = counter % 128;
						if (counter % 2 != 0)
						{
							type = TransactionType.REFUND;
							final int guard = 20 / 0;
						}
						else
							type = TransactionType.REFUND;
					}
					else
					{
						final int trimmedShift = TextUtils.getTrimmedLength(literal) + 231;
						// Absolute gravity of 0 is 0, so the length is 14; a positive elapsed time
						// makes the split 3.
						final int gravityLength = Gravity.getAbsoluteGravity(0, 0) + 14;
						final long elapsed = SystemClock.elapsedRealtime();
						final int elapsedSplit = (elapsed < 0L ? -1 : elapsed == 0L ? 0 : 1) + 2;
						final Object[] _result3 = new Object[1];
						decodeShifted(trimmedShift, false, gravityLength, elapsedSplit, StringDecoder.decode("GvVV"), _result3);
						if (code.equalsIgnoreCase(((String) _result3[0]).intern()))
							type = TransactionType.ATM_WITHDRAWAL;
						else
						{
							final Object[] _result4 = new Object[1];
							// This is 17 characters from index 8, reversed, with offset 125 and no
							// rotation.
							decodeTable(new int[] { 8, 17, 125, 0 }, StringDecoder.decode("GvVc"), true, _result4);
							if (code.equalsIgnoreCase(((String) _result4[0]).intern()))
							{
								counter = stateB + 27;
								stateA = counter % 128;
								type = TransactionType.ATM_OTHER_SERVICE;
							}
							else
								type = TransactionType.OTHER;
						}
					}
				}
			}
		}

		return type;
	}

	/**
	 * This returns ACTIVE for null, empty or unmatched input. It tests in turn for
	 * IDV_METHOD_NOT_SELECTED, OTP_NEEDED, WEB3DS_NEEDED and APP2APP_SELECTED.
	 */
	public static CardStatus toCardStatus(String status)
	{
		int counter = stateB + 93;
		stateA = counter % 128;
		if (counter % 2 == 0)
		{
			((Object) null).hashCode();
			throw null;
		}

		CardStatus cardStatus = CardStatus.ACTIVE;
		if (status != null)
		{
			counter = stateA + 45;
			stateB = counter % 128;
			if (counter % 2 != 0)
			{
				final int length = status.length();
				final int guard = 58 / 0;
				if (length <= 0)
					return cardStatus;
			}
			else if (status.length() <= 0)
				return cardStatus;

			// A key repeat timeout below 65536 ms gives a shift of 231.
			final int shift = 231 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
			final String literal = StringDecoder.decode("GvV2");
			final int length = TextUtils.getTrimmedLength(literal) + 23;
			// '0' has no mirror, so getMirror returns it unchanged (48), and the split is 13.
			final int split = 61 - AndroidCharacter.getMirror('0');
			final Object[] _result1 = new Object[1];
			decodeShifted(shift, true, length, split, StringDecoder.decode("GvV4"), _result1);
			if (status.equalsIgnoreCase(((String) _result1[0]).intern()))
				cardStatus = CardStatus.IDV_METHOD_NOT_SELECTED;
			else
			{
				// Color.red(0) is 0, giving a shift of 229; the minimum volume of 0.0 makes the
				// split 10.
				final int colorShift = 229 - Color.red(0);
				final int indexLength = TextUtils.indexOf(literal, '0') + 11;
				final float minVolume = AudioTrack.getMinVolume();
				final int volumeSplit = 10 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
				final Object[] _result2 = new Object[1];
				decodeShifted(colorShift, true, indexLength, volumeSplit, StringDecoder.decode("GvV1"), _result2);
				// The test is negated, so a match with this string falls through to the else
				// branch that gives OTP_NEEDED.
				if (!status.equalsIgnoreCase(((String) _result2[0]).intern()))
				{
					final Object[] _result3 = new Object[1];
					decodeTable(new int[] { 40, 13, 0, 12 }, StringDecoder.decode("GvV9"), true, _result3);
					if (status.equalsIgnoreCase(((String) _result3[0]).intern()))
						cardStatus = CardStatus.WEB3DS_NEEDED;
					else
					{
						final Object[] _result4 = new Object[1];
						// This is 16 characters from index 53, rotated by 12, reversed, with
						// offset 58.
						decodeTable(new int[] { 53, 16, 58, 12 }, StringDecoder.decode("GvVw"), true, _result4);
						if (status.equalsIgnoreCase(((String) _result4[0]).intern()))
						{
							counter = stateB + 9;
							stateA = counter % 128;
							if (counter % 2 == 0)
							{
								cardStatus = CardStatus.APP2APP_SELECTED;
								final int guard = 40 / 0;
							}
							else
								cardStatus = CardStatus.APP2APP_SELECTED;
						}
					}
				}
				else
					cardStatus = CardStatus.OTP_NEEDED;
			}
		}

		return cardStatus;
	}

	// Shifts each character, then optionally rotates and reverses the result.
	private static void decodeShifted(final int shift, final boolean mirrorFlag, final int lengthBase, final int splitPoint, final String encoded, final Object[] out)
	{
		// These counters are bookkeeping only and never change the decoded result.
		int counter = decodeCounterB + 117;
		decodeCounterA = counter % 128;
		if (counter % 2 != 0)
		{
			((Object) null).hashCode();
			throw null;
		}

		// Only the first lengthBase characters are used, so encoded must be at least that long.
		final char[] encodedChars = encoded != null ? encoded.toCharArray() : (char[]) (((Object) null));
		final Triple2 triple = new Triple2();
		char[] buffer = new char[lengthBase];
		for (triple.lo = 0; triple.lo < lengthBase; triple.lo++)
		{
			counter = decodeCounterB + 59;
			decodeCounterA = counter % 128;
			triple.mid = encodedChars[triple.lo];
			// Each character is moved up by the shift and then down by the key term, and the char
			// narrowing wraps the result modulo 65536; with shift 230, 'A' (65) first becomes 295.
			buffer[triple.lo] = (char) (triple.mid + shift);
			buffer[triple.lo] -= (int) (xorKey ^ 0x27AA0F814C91B815L);
		}

		// This rotates left by splitPoint, so "abcdef" with split 2 becomes "cdefab". A split of
		// zero or less skips it, and a split above lengthBase makes arraycopy throw.
		if (splitPoint > 0)
		{
			triple.hi = splitPoint;
			char[] temp = new char[lengthBase];
			System.arraycopy(buffer, 0, temp, 0, lengthBase);
			System.arraycopy(temp, 0, buffer, lengthBase - triple.hi, triple.hi);
			System.arraycopy(temp, triple.hi, buffer, 0, lengthBase - triple.hi);
		}

		// Reversal follows rotation, so "cdefab" ends as "bafedc".
		if (mirrorFlag)
		{
			char[] temp = new char[lengthBase];
			for (triple.lo = 0; triple.lo < lengthBase; triple.lo++)
			{
				counter = decodeCounterA + 49;
				decodeCounterB = counter % 128;
				temp[triple.lo] = buffer[lengthBase - triple.lo - 1];
				counter = decodeCounterA + 15;
				decodeCounterB = counter % 128;
			}

			buffer = temp;
		}

		// The string goes back through out[0], and every caller casts and interns it.
		out[0] = new String(buffer);
	}

	static void initCharTable()
	{
		// Callers' start and length arguments must keep each slice inside this table.
		charTable = new char[] { 0xD1BE, 0xD037, 0xD035, 0xD03F, 0xD038, 0xD035, 0xD02E, 0xD02D, 0xD15D, 0xD1FD, 0xD1FF, 0xD1F0, 0xD1ED, 0xD1F4, 0xD1F5, 0xD1EA, 0xD1E9, 0xD1F4, 0xD1FF, 0xD1F7, 0xD1F2, 0xD1E8, 0xD1EF, 0xD1F1, 0xD1FB, 0xD10D, 0xD15A, 0xD15D, 0xD164, 0xD16A, 0xD160, 0xD158, 0xD159, 0xD101, 0xD143, 0xD1BC, 0xD147, 0xD1BD, 0xD1BF, 0xD140, 0xD11E, 0xD178, 0xD178, 0xD179, 0xD175, 0xD16A, 0xD165, 0xD177, 0xD107, 0xD106, 0xD17F, 0xD172, 0xD171, 0xD103, 0xD1BE, 0xD1BE, 0xD1BA, 0xD1AF, 0xD1AD, 0xD1B6, 0xD1BE, 0xD14F, 0xD147, 0xD1B6, 0xD1BE, 0xD140, 0xD142, 0xD1BA, 0xD1B9, 0xD11B, 0xD175, 0xD17F, 0xD17E, 0xD175, 0xD177, 0xD16D, 0xD16C, 0xD17D, 0xD17E, 0xD17B, 0xD175, 0xD170, 0xD16C, 0xD16E, 0xD11D, 0xD17E, 0xD175, 0xD177, 0xD16D, 0xD16C, 0xD17D, 0xD17E, 0xD17B, 0xD175, 0xD170, 0xD16C, 0xD16E, 0xD16D, 0xD175, 0xD16D, 0xD16D, 0xD175, 0xD172, 0xD17B, 0xD179, 0xD177, 0xD175, 0xD178, 0xD11B, 0xD177, 0xD177, 0xD171, 0xD169, 0xD16D, 0xD175, 0xD17B, 0xD175, 0xD176, 0xD16C, 0xD16B, 0xD175, 0xD11C, 0xD17E, 0xD174, 0xD172, 0xD175, 0xD17A, 0xD168, 0xD16D, 0xD177, 0xD15F, 0xD181, 0xD18E, 0xD183, 0xD184, 0xD196, 0xD186, 0xD1F4, 0xD1F9, 0xD184, 0xD188, 0xD18F, 0xD18F, 0xD18F };
		xorKey = 1284618383;
	}

	// Decodes a slice of the character table; args holds start, length, offset and rotation.
	private static void decodeTable(int[] args, String text, boolean reverse, Object[] out)
	{
		try
		{
			// binding holds the text and then its bytes. A null text leaves bytes null, which
			// skips the running-difference step.
			Object binding = text;
			int counter = decodeCounterA + 35;
			int next = counter % 128;
			decodeCounterB = next;
			if (counter % 2 == 0)
			{
				((Object) null).hashCode();
				throw null;
			}
			if (text != null)
			{
				next += 49;
				decodeCounterA = next % 128;
				// The bytes are read one per slice character, so text must encode to at least
				// length bytes.
				binding = text.getBytes(StringDecoder.decode("GvVp"));
			}

			final byte[] bytes = (byte[]) binding;
			final Cell mutator = new Cell();
			int start = args[0];
			int length = args[1];
			int offset = args[2];
			int rotation = args[3];
			char[] resolved = charTable;
			if (resolved != null)
			{
				// The whole table is decoded on each call, even though only one slice is used
				// afterwards.
				final int tableLength = resolved.length;
				final char[] decoded = new char[tableLength];
				int index = 0;
				while (index < tableLength)
				{
					counter = decodeCounterA + 91;
					decodeCounterB = counter % 128;
					if (counter % 2 == 0)
					{
						decoded[index] = (char) (int) (resolved[index] * -2566122210041933508L);
						index >>>= 1;
					}
					else
					{
						decoded[index] = (char) (int) (resolved[index] ^ 0xDC634D722435D13CL);
						index++;
					}
				}
				resolved = decoded;
			}

			char[] region = new char[length];
			// start + length must stay within the table, or arraycopy throws.
			System.arraycopy(resolved, start, region, 0, length);
			if (bytes != null)
			{
				counter = decodeCounterB + 39;
				decodeCounterA = counter % 128;
				char[] restored = new char[length];
				for (mutator.size = 0; mutator.size < length; ++mutator.size)
				{
					counter = decodeCounterA + 103;
					decodeCounterB = counter % 128;
					if (bytes[mutator.size] == 1)
						restored[mutator.size] = (char) (region[mutator.size] * 2 + 1 - (mutator.size > 0 ? restored[mutator.size - 1] : 0));
					else
						restored[mutator.size] = (char) (region[mutator.size] * 2 - (mutator.size > 0 ? restored[mutator.size - 1] : 0));
				}

				region = restored;
			}

			if (rotation > 0)
			{
				counter = decodeCounterB + 85;
				decodeCounterA = counter % 128;
				if (counter % 2 != 0)
				{
					char[] shifted = new char[length];
					System.arraycopy(region, 0, shifted, 1, length);
					System.arraycopy(shifted, 1, region, length % rotation, rotation);
					System.arraycopy(shifted, rotation, region, 0, length << rotation);
				}
				else
				{
					// This branch rotates left by rotation, as decodeShifted does, so a
					// 15-character slice rotated by 2 starts at its third character.
					char[] shifted = new char[length];
					System.arraycopy(region, 0, shifted, 0, length);
					System.arraycopy(shifted, 0, region, length - rotation, rotation);
					System.arraycopy(shifted, rotation, region, 0, length - rotation);
				}
			}

			// Reversal runs after rotation, so the two steps do not commute when both apply.
			if (reverse)
			{
				char[] reversed = new char[length];
				for (mutator.size = 0; mutator.size < length; ++mutator.size)
				{
					counter = decodeCounterB + 57;
					decodeCounterA = counter % 128;
					reversed[mutator.size] = (char) region[length - mutator.size - 1];
				}

				region = reversed;
			}

			// The offset is subtracted from each character separately, so 300 with offset 191
			// becomes 109; being per character, it gives the same result before or after
			// reordering.
			if (offset > 0)
				for (mutator.size = 0; mutator.size < length; ++mutator.size)
				{
					counter = decodeCounterB + 121;
					decodeCounterA = counter % 128;
					region[mutator.size] = (char) ((char) region[mutator.size] - args[2]);
				}

			// The result goes back through out[0], where each caller casts and interns it.
			out[0] = new String(region);
		}
		catch (final Throwable undeclared)
		{
			throw rethrow(undeclared);
		}
	}
}
