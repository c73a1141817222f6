/*
 * Stores and reads rows in an SQLite database, where each StoreEntry names a table (getKey), a key
 * column (getValue) and a map of column names to type text (getMap). Every public operation first
 * checks its arguments with checkRecord and checkKey. It then opens the database through
 * SQLiteOpenHelper and builds its SQL from decodeString or decodeChars output. It turns
 * SQLiteException into StoreException and closes the database before returning or throwing.
 * deleteEntry chains readAll, toContentValues and updateRow before its delete. The static counters
 * and key tables are shared by every instance and thread.
 */
package util.crypto.store;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import app.strings.StringDecoder;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import util.chars.Bits;
import util.chars.DecodeState;
import util.base64.ByteArrays;
import util.base64.StringChecks;
import util.log.SecureLogManager;
import util.h.xy.state.ConfigLoader;
import util.trace.StackTraces;

/**
 * Row operations are synchronized on the helper instance, but createTable and dropTable are not.
 * Every operation closes the handle it obtained, so the next call reopens the database.
 */
final class DatabaseHelper extends SQLiteOpenHelper implements Store2 {

	private static final String className = DatabaseHelper.class.getName();

	// Counters that drive the parity checks of the string decoders
	private static int guardA;
	private static int guardB = 1;
	// Counters that drive the parity checks of the store operations
	private static int stateA;
	private static int stateB = 1;

	/**
	 * The int offsets are widened to long and XORed with the long constant in decodeString.
	 * Casting the result back to int keeps only the low 32 bits, so that is the only part of the
	 * constant that affects these offsets.
	 */
	private static int keyOffsetB;
	private static int keyOffsetA;
	private static int keyOffsetC;
	/**
	 * Key bytes read by decodeString. Each read XORs the byte with the long constant, and the byte
	 * cast keeps only the constant's lowest byte.
	 */
	private static byte[] byteKeys;
	/**
	 * Fallback table that decodeString reads in place of byteKeys when byteKeys is null. It is
	 * unmasked the same way but through a short cast.
	 */
	private static short[] shortKeys;
	/**
	 * XORed with its own constant before each use in decodeChars. It serves both as the
	 * Bits.permute argument and as the per-position multiplier.
	 */
	private static long longKey;

	static {
		// The key tables must be filled before any decoding. The constructor calls databaseName,
		// which already decodes, so this block has to run first.
		initConstants();
		// stateA is still 0 here, so stateB becomes (0 + 9) % 128 = 9.
		stateB = (stateA + 9) % 128;
	}

	DatabaseHelper() {
		// Passes the application context from ConfigLoader, a decoded database name, no cursor
		// factory, and schema version 3. SQLiteOpenHelper calls onUpgrade when an existing file
		// has a lower version.
		super(ConfigLoader.getInstance().getAppContext(), databaseName(), null, 3);
	}

	@SuppressWarnings( { "PointlessBitwiseExpression", "PointlessArithmeticExpression", "NumericOverflow" })
	private static String databaseName() {
		// Each argument adds or subtracts a platform query result to or from a constant before
		// decodeString builds the name. The name therefore depends on both the constants and those
		// runtime values.
		final int lengthOffset = -71 - (ViewConfiguration.getJumpTapTimeout() >> 16);
		final int firstChar = 850496072 - Color.rgb(0, 0, 0);
		final short delta = (short) View.resolveSizeAndState(0, 0, 0);
		final byte mask = (byte) (ViewConfiguration.getTapTimeout() >> 16);
		final int keyIndex = (ViewConfiguration.getEdgeSlop() >> 16) - 389977335;
		final Object[] out = new Object[1];
		decodeString(lengthOffset, firstChar, delta, mask, keyIndex, out);
		// Interning makes every call return the same String instance for equal decoded text.
		return ((String) out[0]).intern();
	}

	@SuppressWarnings( { "PointlessArithmeticExpression", "PointlessBitwiseExpression", "NumericOverflow" })
	private ContentValues toContentValues(final Map<String, byte[]> map) {
		// Copies each map entry into a ContentValues as a byte[] value under the same column name.
		// deleteEntry uses it to write wiped bytes back through updateRow. An empty map yields
		// empty values.
		final ContentValues values = new ContentValues();
		final Iterator<Map.Entry<String, byte[]>> iterator = map.entrySet().iterator();
		stateB = (stateA + 43) % 128;
		while (iterator.hasNext()) {
			stateA = (stateB + 67) % 128;
			final Map.Entry<String, byte[]> entry = iterator.next();
			values.put(entry.getKey(), entry.getValue());
		}
		return values;
	}

	@SuppressWarnings( { "PointlessArithmeticExpression", "PointlessBitwiseExpression", "NumericOverflow" })
	private void validateValues(final StoreEntry entry, final ContentValues values) throws StoreException {
		final String text = StringDecoder.decode("");
		if (values != null) {
			for (final String key : entry.getMap().keySet()) {
				// Only columns named in the entry map but absent from values are rejected. Extra
				// keys in values pass this check and reach the insert or update unchanged.
				if (!values.containsKey(key)) {
					final float minVolume = AudioTrack.getMinVolume();
					final int lengthOffset = ((minVolume > 0F) ? 1 : ((minVolume == 0F) ? 0 : -1)) - 47;
					final int firstChar = 867273249 - TextUtils.getOffsetBefore(text, 0);
					final short delta = (short) (ViewConfiguration.getTapTimeout() >> 16);
					final long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
					final byte mask = (byte) (-1 - ((packedPosition < 0L) ? -1 : ((packedPosition == 0L) ? 0 : 1)));
					final long uptime = SystemClock.uptimeMillis();
					final int keyIndex = ((uptime < 0L) ? -1 : ((uptime == 0L) ? 0 : 1)) - 389977207;
					final Object[] out = new Object[1];
					decodeString(lengthOffset, firstChar, delta, mask, keyIndex, out);
					throw new StoreException(((String) out[0]).intern());
				}
			}
			return;
		}
		// When values is null, no return is reached. Either the reflective call fails and its
		// failure is rethrown, or a StoreException with decoded text is thrown.
		final int lengthOffset = -49 - TextUtils.lastIndexOf(text, '0', 0);
		final int firstChar = 867273248 - TextUtils.indexOf(text, '0');
		final short delta = (short) View.MeasureSpec.makeMeasureSpec(0, 0);
		int reflected;
		try {
			// Looks up a static method by name through reflection and invokes it with no
			// arguments. Its int result becomes the mask after >> 22.
			reflected = (Integer) Class.forName("").getMethod("", (Class<?>[]) null).invoke(null, (Object[]) null);
		} catch (final Throwable t) {
			// Reflection wraps a failure thrown by the invoked method in an exception whose cause
			// is that failure. The cause is rethrown when present, so callers see the original
			// failure.
			final Throwable cause = t.getCause();
			if (cause != null) {
				throw rethrow(cause);
			}
			throw rethrow(t);
		}
		final int keyIndex = -389977240 - TextUtils.getCapsMode(text, 0, 0);
		final Object[] out = new Object[1];
		decodeString(lengthOffset, firstChar, delta, (byte) (reflected >> 22), keyIndex, out);
		throw new StoreException(((String) out[0]).intern());
	}

	// Decodes an obfuscated string from the key tables into out[0]
	private static void decodeString(final int firstOffset, final int firstLetterOffset, final short cLen, final byte cNb, final int methodOffset, final Object[] out) {
		// Assembles a string one char at a time from the key tables. It writes the result to
		// out[0] instead of returning it, and each caller then reads and casts out[0].
		final DecodeState decodeState = new DecodeState();
		final StringBuilder builder = new StringBuilder();
		// The first offset plus the unmasked A offset is the character count. The value -1 means
		// the count is instead read from the key tables.
		int complementByte = firstOffset + (int) (keyOffsetA ^ 0x5F32A913EC376BACL);
		final int fromKeys;
		// fromKeys is 1 only on the -1 sentinel. It is also added to the start index later, so a
		// count taken from the tables shifts the first key read by one.
		if (complementByte == -1) {
			guardB = (guardA + 95) % 128;
			fromKeys = 1;
		} else {
			fromKeys = 0;
		}
		if (fromKeys == 1) {
			byte[] localByteKeys = byteKeys;
			if (localByteKeys != null) {
				guardB = (guardA + 123) % 128;
				final int length = localByteKeys.length;
				final byte[] decoded = new byte[length];
				int i = 0;
				// Makes an unmasked copy of byteKeys. For example, with guardB at 1 the counter is
				// 86 and even, so byte 0 is XORed and i advances. guardA becomes 86 and guardB
				// becomes (86 + 31) % 128 = 117.
				while (i < length) {
					final int counter = guardB + 85;
					int next = counter % 128;
					guardA = next;
					if (counter % 2 != 0) {
						decoded[i] = (byte) (int) (localByteKeys[i] % 6859731085471214508L);
						i >>>= 1;
					} else {
						decoded[i] = (byte) (int) (localByteKeys[i] ^ 0x5F32A913EC376BACL);
						i++;
					}
					next += 31;
					guardB = next % 128;
				}
				localByteKeys = decoded;
			}
			// The unmasked copy only decides which table is used. The read below goes to byteKeys
			// and unmasks inline. On an even counter, the byte at methodOffset plus the B offset,
			// unmasked and plus the A offset, becomes the count.
			if (localByteKeys != null) {
				final int counter = guardB + 97;
				guardA = counter % 128;
				complementByte = (byte) (counter % 2 != 0
						? (byte) (int) (byteKeys[methodOffset << (int) (keyOffsetB | 0x5F32A913EC376BACL)] % 6859731085471214508L)
								<< (int) (keyOffsetA | 0x5F32A913EC376BACL)
						: (byte) (int) (byteKeys[methodOffset + (int) (keyOffsetB ^ 0x5F32A913EC376BACL)] ^ 0x5F32A913EC376BACL)
								+ (int) (keyOffsetA ^ 0x5F32A913EC376BACL));
			} else {
				complementByte = (short) ((short) (int) (shortKeys[methodOffset + (int) (keyOffsetB ^ 0x5F32A913EC376BACL)] ^ 0x5F32A913EC376BACL)
						+ (int) (keyOffsetA ^ 0x5F32A913EC376BACL));
			}
		}
		// A count of zero or less skips decoding entirely, so out[0] receives an empty string.
		if (complementByte > 0) {
			// The start index is derived from methodOffset, the count and the B offset. Keys are
			// then read from that index downward, one per character after the first.
			decodeState.index = methodOffset + complementByte - 2 + (int) (keyOffsetB ^ 0x5F32A913EC376BACL) + fromKeys;
			// The first char comes straight from firstLetterOffset plus the unmasked C offset,
			// with no key table involved.
			decodeState.current = (char) (firstLetterOffset + (int) (keyOffsetC ^ 0x5F32A913EC376BACL));
			builder.append(decodeState.current);
			decodeState.previous = decodeState.current;
			byte[] localByteKeys = byteKeys;
			if (localByteKeys != null) {
				guardB = (guardA + 107) % 128;
				final int length = localByteKeys.length;
				final byte[] decoded = new byte[length];
				for (int i = 0; i < length; i++) {
					decoded[i] = (byte) (int) (localByteKeys[i] ^ 0x5F32A913EC376BACL);
				}
				localByteKeys = decoded;
			}
			final boolean useByteKeys;
			if (localByteKeys != null) {
				guardB = (guardA + 7) % 128;
				useByteKeys = true;
			} else {
				useByteKeys = false;
			}
			decodeState.counter = 1;
			// Runs count minus 1 times, so a count of 5 yields the first char plus 4 more. Each
			// new char is the previous char plus the key shifted by cLen and XORed with cNb.
			while (decodeState.counter < complementByte) {
				if (useByteKeys) {
					// The index is post-decremented, so successive characters consume keys at
					// descending positions.
					final byte keyByte = (byte) (int) (byteKeys[decodeState.index--] ^ 0x5F32A913EC376BACL);
					decodeState.current = (char) (decodeState.previous + ((byte) (keyByte + cLen) ^ cNb));
				} else {
					final short keyShort = (short) (int) (shortKeys[decodeState.index--] ^ 0x5F32A913EC376BACL);
					decodeState.current = (char) (decodeState.previous + ((short) (keyShort + cLen) ^ cNb));
				}
				builder.append(decodeState.current);
				decodeState.previous = decodeState.current;
				decodeState.counter++;
			}
		}
		out[0] = builder.toString();
	}

	// Decodes an obfuscated character string into out[0]
	private static void decodeChars(final String str, final int methodOffset, final Object[] out) {
		// A null input leaves chars null, and Bits.permute receives null. Handling of that case
		// rests on Bits.
		char[] chars = null;
		if (str != null) {
			final int counter = guardB + 93;
			guardA = counter % 128;
			if (counter % 2 != 0) {
				str.toCharArray();
				throw new NullPointerException();
			}
			chars = str.toCharArray();
		}
		final Bits bits = new Bits();
		// The unmasked long key and methodOffset select how Bits.permute rearranges the chars. The
		// first four chars of the result act as a seed for the loop below.
		final char[] permuted = Bits.permute(longKey ^ 0xED025EA1D8387E4FL, chars, methodOffset);
		bits.high = 4;
		guardA = (guardB + 87) % 128;
		while (bits.high < permuted.length) {
			bits.low = bits.high - 4;
			// From position 4 onward, each char is XORed with one of the four seed chars (position
			// % 4) and with (position - 4) times the key. For example, position 6 mixes in seed 2
			// and 2 × key.
			permuted[bits.high] = (char) (int) (permuted[bits.high] ^ permuted[bits.high % 4] ^ bits.low * (longKey ^ 0xED025EA1D8387E4FL));
			bits.high++;
		}
		// Drops the four seed chars. permuted must hold at least four chars, because a negative
		// count makes the String constructor throw IndexOutOfBoundsException.
		out[0] = new String(permuted, 4, permuted.length - 4);
	}

	private StringBuilder beginStatement() {
		// Starts a builder with text decoded by StringDecoder. dropTable passes its contents to
		// rawQuery and then clears it.
		final StringBuilder builder = new StringBuilder().append(StringDecoder.decode(""));
		stateA = (stateB + 91) % 128;
		return builder;
	}

	static void initConstants() {
		// Sets the offsets, the key bytes and the long key that both decoders read. Because it is
		// static and package-visible, calling it again resets them to the same values.
		keyOffsetB = -83230885;
		keyOffsetA = -331912193;
		keyOffsetC = 544808326;
		byteKeys = new byte[] {};
		longKey = -3357717253240284531L;
	}

	@SuppressWarnings( { "PointlessArithmeticExpression", "PointlessBitwiseExpression", "NumericOverflow" })
	private void checkRecord(final StoreEntry entry) throws StoreException {
		// Accepts an entry only when it is non-null, its table name and key column are both
		// non-blank, and its column map is non-null and non-empty. Each failing case throws a
		// StoreException with decoded text.
		if (entry != null) {
			final boolean keyBlank = StringChecks.isNullOrBlank(entry.getKey());
			final String str = StringDecoder.decode("");
			if (!keyBlank) {
				final int counter = stateB + 37;
				stateA = counter % 128;
				if (counter % 2 != 0) {
					StringChecks.isNullOrBlank(entry.getValue());
					throw new NullPointerException();
				}
				// A blank key column falls through to the exception built after this block, the
				// same one used for a blank table name.
				if (!StringChecks.isNullOrBlank(entry.getValue())) {
					final Map<String, String> map = entry.getMap();
					if (map != null) {
						stateA = (stateB + 23) % 128;
						// Success requires at least one column. A null or empty map throws, since
						// createTable and readAll depend on the map for their column lists.
						if (!map.isEmpty()) {
							stateB = (stateA + 17) % 128;
							return;
						}
					}
					final int keyIndex = MotionEvent.axisFromString(str) + 1;
					final Object[] out = new Object[1];
					decodeChars(StringDecoder.decode(""), keyIndex, out);
					throw new StoreException(((String) out[0]).intern());
				}
			}
			final int lengthOffset = (ViewConfiguration.getEdgeSlop() >> 16) - 37;
			final long elapsed = SystemClock.elapsedRealtime();
			final int firstChar = ((elapsed < 0L) ? -1 : ((elapsed == 0L) ? 0 : 1)) + 867273257;
			final short delta = (short) (ViewConfiguration.getKeyRepeatDelay() >> 16);
			final byte mask = (byte) (-1 - TextUtils.lastIndexOf(str, '0'));
			final int keyIndex = -389977172 - TextUtils.indexOf(str, '0');
			final Object[] out = new Object[1];
			decodeString(lengthOffset, firstChar, delta, mask, keyIndex, out);
			throw new StoreException(((String) out[0]).intern());
		}
		// A null entry skips every other check and goes straight to this exception.
		final float length = PointF.length(0F, 0F);
		final int keyIndex = (length > 0F) ? 1 : ((length == 0F) ? 0 : -1);
		final Object[] out = new Object[1];
		decodeChars(StringDecoder.decode(""), keyIndex, out);
		throw new StoreException(((String) out[0]).intern());
	}

	@SuppressWarnings( { "PointlessArithmeticExpression", "PointlessBitwiseExpression", "NumericOverflow" })
	private boolean tableExists(final String tableName) {
		// Counts the rows that a decoded query returns with the table name bound as its single
		// argument. A count above zero means the table exists.
		stateB = (stateA + 55) % 128;
		Cursor cursor = null;
		final SQLiteDatabase dbh = this.getReadableDatabase();
		int count = 0;
		try {
			final Object[] out = new Object[1];
			decodeChars("", ViewConfiguration.getScrollBarFadeDuration() >> 16, out);
			cursor = dbh.rawQuery(((String) out[0]).intern(), new String[] { tableName });
			if (cursor != null) {
				count = cursor.getCount();
			}
		} catch (final Throwable t) {
			// On any failure, both the database and the cursor are closed before the failure is
			// rethrown. No handle outlives the call.
			if (dbh != null) {
				dbh.close();
				stateA = (stateB + 11) % 128;
			}
			if (cursor != null) {
				final int counter = stateA + 99;
				stateB = counter % 128;
				if (counter % 2 == 0) {
					cursor.close();
					throw new NullPointerException();
				}
				cursor.close();
			}
			throw rethrow(t);
		}
		// Both return paths close the database and the cursor. Callers such as hasEntry therefore
		// open their own connection afterwards.
		if (count > 0) {
			if (dbh != null) {
				dbh.close();
			}
			if (cursor != null) {
				final int counter = stateA + 119;
				stateB = counter % 128;
				if (counter % 2 == 0) {
					cursor.close();
					throw new NullPointerException();
				}
				cursor.close();
			}
			return true;
		}
		if (dbh != null) {
			dbh.close();
			stateA = (stateB + 55) % 128;
		}
		if (cursor != null) {
			cursor.close();
		}
		return false;
	}

	@SuppressWarnings( { "PointlessArithmeticExpression", "PointlessBitwiseExpression", "NumericOverflow" })
	private void checkKey(final String key) throws StoreException {
		stateB = (stateA + 89) % 128;
		// Only a null or blank key throws. Any other string, including one with surrounding spaces
		// if StringChecks treats it as non-blank, is accepted.
		if (!StringChecks.isNullOrBlank(key)) {
			final int counter = stateA + 125;
			stateB = counter % 128;
			if (counter % 2 == 0) {
				throw new NullPointerException();
			}
			return;
		}
		final int packedPositionType = ExpandableListView.getPackedPositionType(0L);
		final Object[] out = new Object[1];
		decodeChars(StringDecoder.decode(""), packedPositionType, out);
		throw new StoreException(((String) out[0]).intern());
	}

	@Override
	@SuppressWarnings( { "PointlessBitwiseExpression", "PointlessArithmeticExpression", "ConstantConditions", "NumericOverflow" })
	public synchronized void insertRow(final StoreEntry entry, final String key, final ContentValues values) throws StoreException {
		// The checks run before the database is opened, so invalid input never touches the file.
		// validateValues needs the map that checkRecord has just confirmed is non-empty.
		checkRecord(entry);
		checkKey(key);
		validateValues(entry, values);
		SQLiteDatabase dbh = null;
		try {
			dbh = this.getWritableDatabase();
			// Writes the key into the caller's ContentValues under the key column, which changes
			// the object the caller passed in. A key column entry already present is replaced.
			values.put(entry.getValue(), key);
			final long result = dbh.insert(entry.getKey(), null, values);
			// insert returns -1 when SQLite rejects the row. That result becomes a StoreException
			// instead of a silent failure.
			if (result == -1) {
				int base;
				try {
					final Object[] os = { 0 };
					base = ((Integer) Class.forName("").getMethod("", int.class).invoke(null, os)).intValue() + 20;
				} catch (final Throwable t) {
					final Throwable cause = t.getCause();
					if (cause != null) {
						throw rethrow(cause);
					}
					throw rethrow(t);
				}
				final int lengthOffset = (base >> 6) - 58;
				final int firstChar = ExpandableListView.getPackedPositionType(0L) + 867273242;
				int deltaBase;
				try {
					final Object[] os = { "" };
					deltaBase = (Integer) Class.forName("").getMethod("", String.class).invoke(null, os);
				} catch (final Throwable t) {
					final Throwable cause = t.getCause();
					if (cause != null) {
						throw rethrow(cause);
					}
					throw rethrow(t);
				}
				final byte mask = (byte) View.resolveSize(0, 0);
				final int keyIndex = (ViewConfiguration.getTapTimeout() >> 16) - 389977292;
				final Object[] out = new Object[1];
				decodeString(lengthOffset, firstChar, (short) (deltaBase + 1), mask, keyIndex, out);
				throw new StoreException(((String) out[0]).intern());
			}
			// A row id of 0 is also treated as failure.
			if (result == 0) {
				final long timeout = ViewConfiguration.getGlobalActionKeyTimeout();
				final int lengthOffset = -66 - ((timeout < 0L) ? -1 : ((timeout == 0L) ? 0 : 1));
				final int firstChar = TextUtils.getOffsetAfter("", 0) + 867273256;
				final short delta = (short) (ViewConfiguration.getEdgeSlop() >> 16);
				final double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
				final byte mask = (byte) ((degrees > 0.0) ? 1 : ((degrees == 0.0) ? 0 : -1));
				final int keyIndex = -389977269 - (byte) KeyEvent.getModifierMetaStateMask();
				final Object[] out = new Object[1];
				decodeString(lengthOffset, firstChar, delta, mask, keyIndex, out);
				throw new StoreException(((String) out[0]).intern());
			}
		} catch (final SQLiteException sqle) {
			// The SQLite failure is logged with its stack trace through SecureLogManager. Callers
			// then get a StoreException, never the SQLiteException itself.
			final Object[] logOut = new Object[1];
			decodeChars("", ViewConfiguration.getFadingEdgeLength() >> 16, logOut);
			SecureLogManager.logError(((String) logOut[0]).intern(), StackTraces.stackTraceOf(sqle));
			final Object[] out = new Object[1];
			decodeChars("", TextUtils.lastIndexOf("", '0') + 1, out);
			throw new StoreException(((String) out[0]).intern());
		} finally {
			// Runs on success and on every exception, so the writable handle is always closed.
			if (dbh != null) {
				dbh.close();
			}
		}
	}

	@Override
	@SuppressWarnings( { "PointlessArithmeticExpression", "PointlessBitwiseExpression", "ConstantConditions", "NumericOverflow" })
	public synchronized void updateRow(final StoreEntry entry, final String key, final ContentValues values) throws StoreException {
		checkRecord(entry);
		checkKey(key);
		validateValues(entry, values);
		SQLiteDatabase dbh = null;
		try {
			dbh = this.getWritableDatabase();
			// Like insertRow, this puts the key into the caller's values. The key column is
			// therefore rewritten with the same key it is matched on.
			values.put(entry.getValue(), key);
			final String table = entry.getKey();
			final String keyColumn = entry.getValue();
			final float minVolume = AudioTrack.getMinVolume();
			final int whereIndex = (minVolume > 0F) ? 1 : ((minVolume == 0F) ? 0 : -1);
			final Object[] whereOut = new Object[1];
			decodeChars("", whereIndex, whereOut);
			// The selection is the key column name followed by decoded text, and the key is bound
			// as its only argument. This keeps the key out of the SQL text.
			final int result = dbh.update(table, values, keyColumn + ((String) whereOut[0]).intern(), new String[] { key });
			if (result == -1) {
				final Object[] out = new Object[1];
				decodeChars("", KeyEvent.keyCodeFromString(""), out);
				throw new StoreException(((String) out[0]).intern());
			}
			// Zero affected rows throws, so updating a key that has no row is an error rather than
			// a no-op.
			if (result == 0) {
				final int lengthOffset = TextUtils.lastIndexOf("", '0', 0, 0) - 66;
				final int firstChar = 867273256 + TextUtils.indexOf("", "", 0);
				final short delta = (short) (TextUtils.indexOf("", '0', 0) + 1);
				final byte mask = (byte) (ViewConfiguration.getTapTimeout() >> 16);
				final int keyIndex = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) - 389977268;
				final Object[] out = new Object[1];
				decodeString(lengthOffset, firstChar, delta, mask, keyIndex, out);
				throw new StoreException(((String) out[0]).intern());
			}
		} catch (final SQLiteException sqle) {
			final Object[] logOut = new Object[1];
			decodeChars("", TextUtils.indexOf("", "", 0), logOut);
			SecureLogManager.logError(((String) logOut[0]).intern(), StackTraces.stackTraceOf(sqle));
			long reflected;
			try {
				// Inside the SQLite handler, a reflective call supplies a long. Its sign, minus
				// one, picks the decodeChars index for the thrown message.
				reflected = (Long) Class.forName("").getMethod("", (Class<?>[]) null).invoke(null, (Object[]) null);
			} catch (final Throwable t) {
				final Throwable cause = t.getCause();
				if (cause != null) {
					throw rethrow(cause);
				}
				throw rethrow(t);
			}
			final Object[] out = new Object[1];
			decodeChars("", ((reflected < 0L) ? -1 : ((reflected == 0L) ? 0 : 1)) - 1, out);
			throw new StoreException(((String) out[0]).intern());
		} finally {
			if (dbh != null) {
				dbh.close();
			}
		}
	}

	@Override
	public void onCreate(final SQLiteDatabase db) {
		// Creates no tables. Tables exist only after createTable runs for a StoreEntry.
		stateB = (stateA + 37) % 128;
	}

	@Override
	@SuppressWarnings( { "PointlessArithmeticExpression", "PointlessBitwiseExpression", "UnusedParameters", "NumericOverflow" })
	public void onUpgrade(final SQLiteDatabase db, final int oldVersion, final int newVersion) {
		stateA = (stateB + 111) % 128;
		final Context appContext = ConfigLoader.getInstance().getAppContext();
		final int lengthOffset = -71 - (ViewConfiguration.getFadingEdgeLength() >> 16);
		final int firstChar = Color.argb(0, 0, 0, 0) + 867273288;
		final long threadTime = SystemClock.currentThreadTimeMillis();
		final short delta = (short) (((threadTime < -1L) ? -1 : ((threadTime == -1L) ? 0 : 1)) - 1);
		final byte mask = (byte) (ViewConfiguration.getLongPressTimeout() >> 16);
		final String text = StringDecoder.decode("");
		final int keyIndex = TextUtils.indexOf(text, text, 0, 0) - 389977335;
		final Object[] out = new Object[1];
		decodeString(lengthOffset, firstChar, delta, mask, keyIndex, out);
		// On any version change, the database file named by decoded text is deleted through the
		// application context, instead of its tables being migrated.
		appContext.deleteDatabase(((String) out[0]).intern());
		stateB = (stateA + 29) % 128;
	}

	@Override
	@SuppressWarnings( { "ConstantConditions", "PointlessArithmeticExpression", "PointlessBitwiseExpression", "NumericOverflow" })
	public synchronized Map<String, byte[]> readAll(final StoreEntry entry, final String key) throws StoreException {
		// Returns the columns of the first row whose key column matches key. A missing row, or a
		// null cursor, throws a StoreException whose message contains the table name.
		checkRecord(entry);
		checkKey(key);
		SQLiteDatabase dbh = null;
		Cursor cursor = null;
		Map<String, byte[]> map;
		try {
			try {
				dbh = this.getReadableDatabase();
				final String table = entry.getKey();
				final StringBuilder selection = new StringBuilder().append(entry.getValue());
				final float complex = TypedValue.complexToFloat(0);
				final int lengthOffset = ((complex > 0F) ? 1 : ((complex == 0F) ? 0 : -1)) - 81;
				final long uptime = SystemClock.uptimeMillis();
				final int firstChar = 867273234 + ((uptime < 0L) ? -1 : ((uptime == 0L) ? 0 : 1));
				final short delta = (short) Color.argb(0, 0, 0, 0);
				final byte mask = (byte) (ExpandableListView.getPackedPositionChild(0L) + 1);
				stateA = (stateB + 91) % 128;
				int keyIndexBase;
				try {
					final Object[] os = { "" };
					keyIndexBase = (Integer) Class.forName("").getMethod("", String.class).invoke(null, os);
				} catch (final Throwable t) {
					final Throwable cause = t.getCause();
					if (cause != null) {
						throw rethrow(cause);
					}
					throw rethrow(t);
				}
				final Object[] selectionOut = new Object[1];
				decodeString(lengthOffset, firstChar, delta, mask, keyIndexBase - 389977296, selectionOut);
				// Selection text is the key column name plus decoded text, with the key bound as
				// an argument. Passing null columns selects every column.
				cursor = dbh.query(table, null, selection.append(((String) selectionOut[0]).intern()).toString(), new String[] { key }, null, null, null, null);
				// Only moveToFirst is used, so if several rows share the key, the rest are
				// ignored.
				if (cursor == null || !cursor.moveToFirst()) {
					final int missingLengthOffset = (ViewConfiguration.getKeyRepeatTimeout() >> 16) - 77;
					final int missingFirstChar = 867273258 - KeyEvent.getDeadChar(0, 0);
					final double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
					final short missingDelta = (short) ((degrees > 0.0) ? 1 : ((degrees == 0.0) ? 0 : -1));
					final byte missingMask = (byte) KeyEvent.getDeadChar(0, 0);
					final int missingKeyIndex = -406754469 - Color.rgb(0, 0, 0);
					final Object[] prefixOut = new Object[1];
					decodeString(missingLengthOffset, missingFirstChar, missingDelta, missingMask, missingKeyIndex, prefixOut);
					final String prefix = ((String) prefixOut[0]).intern();
					final String tableName = entry.getKey();
					final int deadChar = KeyEvent.getDeadChar(0, 0);
					final Object[] suffixOut = new Object[1];
					decodeChars("", deadChar, suffixOut);
					throw new StoreException(prefix + tableName + ((String) suffixOut[0]).intern());
				}
				// For example, with entry columns a and b, a row where a holds bytes and b is
				// NULL, key column id and key "k1", the result is {a: bytes, id: "k1".getBytes()}.
				map = new HashMap<>();
				final Iterator<String> iterator = entry.getMap().keySet().iterator();
				while (iterator.hasNext()) {
					stateA = (stateB + 99) % 128;
					final int columnIndex = cursor.getColumnIndex(iterator.next());
					// Columns listed in the entry but absent from the table are skipped rather
					// than failing the read.
					if (columnIndex < 0) {
						continue;
					}
					final int nullCounter = stateB + 65;
					stateA = nullCounter % 128;
					if (nullCounter % 2 != 0) {
						cursor.isNull(columnIndex);
						throw new NullPointerException();
					}
					// NULL cells are left out of the map, so a missing map key can mean either
					// NULL or absent.
					if (cursor.isNull(columnIndex)) {
						continue;
					}
					final int putCounter = stateB + 23;
					stateA = putCounter % 128;
					if (putCounter % 2 != 0) {
						map.put(cursor.getColumnName(columnIndex), cursor.getBlob(columnIndex));
						throw new NullPointerException();
					}
					// Values are read with getBlob and stored under the cursor's column name.
					map.put(cursor.getColumnName(columnIndex), cursor.getBlob(columnIndex));
				}
				// The key column is added last as the key's bytes in the platform default charset.
				// It overwrites any blob read for that column name.
				map.put(entry.getValue(), key.getBytes());
			} catch (final SQLiteException sqle) {
				final int lengthOffset = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) - 78;
				final int firstChar = 867273256 - View.MeasureSpec.getMode(0);
				final short delta = (short) (48 - AndroidCharacter.getMirror('0'));
				final byte mask = (byte) (ViewConfiguration.getKeyRepeatDelay() >> 16);
				final int keyIndex = -389977249 - MotionEvent.axisFromString("");
				final Object[] logOut = new Object[1];
				decodeString(lengthOffset, firstChar, delta, mask, keyIndex, logOut);
				SecureLogManager.logError(((String) logOut[0]).intern(), StackTraces.stackTraceOf(sqle));
				final int resolveOpacity = Drawable.resolveOpacity(0, 0);
				final Object[] out = new Object[1];
				decodeChars("", resolveOpacity, out);
				throw new StoreException(((String) out[0]).intern());
			}
		} catch (final Throwable t) {
			// Any failure, including the StoreExceptions thrown above, closes both handles before
			// being rethrown.
			if (dbh != null) {
				dbh.close();
			}
			if (cursor != null) {
				final int counter = stateB + 51;
				stateA = counter % 128;
				if (counter % 2 != 0) {
					cursor.close();
					throw new NullPointerException();
				}
				cursor.close();
			}
			throw rethrow(t);
		}
		// On the normal path, both handles are closed before the map is returned. The map itself
		// holds no reference to the cursor.
		if (dbh != null) {
			final int counter = stateB + 13;
			stateA = counter % 128;
			if (counter % 2 != 0) {
				dbh.close();
				throw new ArithmeticException("/ by zero");
			}
			dbh.close();
		}
		if (cursor != null) {
			cursor.close();
		}
		return map;
	}

	@Override
	@SuppressWarnings( { "PointlessArithmeticExpression", "PointlessBitwiseExpression", "ConstantConditions", "NumericOverflow" })
	public void createTable(final StoreEntry entry) throws StoreException {
		// Builds the statement as decoded text, the table name, decoded text, the key column,
		// decoded text, then each map column with its type text, and finally a closing
		// parenthesis.
		checkRecord(entry);
		final StringBuffer buffer = new StringBuffer(100);
		final double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
		final int lengthOffset = -56 - ((degrees > 0.0) ? 1 : ((degrees == 0.0) ? 0 : -1));
		final long timeout = ViewConfiguration.getGlobalActionKeyTimeout();
		final int firstChar = 867273242 - ((timeout < 0L) ? -1 : ((timeout == 0L) ? 0 : 1));
		final long timeoutAgain = ViewConfiguration.getGlobalActionKeyTimeout();
		final short delta = (short) (1 - ((timeoutAgain < 0L) ? -1 : ((timeoutAgain == 0L) ? 0 : 1)));
		final byte mask = (byte) (ViewConfiguration.getTouchSlop() >> 8);
		final int keyIndex = -389977324 + (ViewConfiguration.getScrollBarSize() >> 8);
		final Object[] createOut = new Object[1];
		decodeString(lengthOffset, firstChar, delta, mask, keyIndex, createOut);
		buffer.append(((String) createOut[0]).intern()).append(entry.getKey());
		final float fraction = TypedValue.complexToFraction(0, 0F, 0F);
		final int columnLengthOffset = -81 - ((fraction > 0F) ? 1 : ((fraction == 0F) ? 0 : -1));
		final int columnFirstChar = TextUtils.getCapsMode(StringDecoder.decode(""), 0, 0) + 867273206;
		final short columnDelta = (short) (ViewConfiguration.getPressedStateDuration() >> 16);
		final byte columnMask = (byte) (KeyEvent.getMaxKeyCode() >> 16);
		final int columnKeyIndex = Color.alpha(0) - 389977298;
		final Object[] columnOut = new Object[1];
		decodeString(columnLengthOffset, columnFirstChar, columnDelta, columnMask, columnKeyIndex, columnOut);
		buffer.append(((String) columnOut[0]).intern()).append(entry.getValue());
		final int typeIndex = ViewConfiguration.getWindowTouchSlop() >> 8;
		final Object[] typeOut = new Object[1];
		decodeChars(StringDecoder.decode(""), typeIndex, typeOut);
		buffer.append(((String) typeOut[0]).intern());
		final Map<String, String> map = entry.getMap();
		final Iterator<String> iterator = map.keySet().iterator();
		int i = 0;
		// A separator follows every column except the last. For example, {a: BLOB, b: TEXT}
		// appends "a BLOB", the separator, "b TEXT" and then ")". Column order follows the map's
		// key iteration order.
		while (iterator.hasNext()) {
			final String column = iterator.next();
			buffer.append(column).append(' ').append(map.get(column));
			if (i < map.size() - 1) {
				stateA = (stateB + 37) % 128;
				final float maxVolume = AudioTrack.getMaxVolume();
				final int separatorIndex = 1 - ((maxVolume > 0F) ? 1 : ((maxVolume == 0F) ? 0 : -1));
				final Object[] separatorOut = new Object[1];
				decodeChars(StringDecoder.decode(""), separatorIndex, separatorOut);
				buffer.append(((String) separatorOut[0]).intern());
			}
			i++;
		}
		final StringBuffer statement = buffer.append(')');
		SQLiteDatabase dbh = null;
		try {
			try {
				dbh = this.getWritableDatabase();
				// Any SQLite error, such as an existing table, becomes a StoreException. Whether
				// an existing table raises one depends on the decoded statement text.
				dbh.execSQL(statement.toString());
			} catch (final SQLiteException sqle) {
				final Object[] out = new Object[1];
				decodeChars("", View.MeasureSpec.getMode(0), out);
				throw new StoreException(((String) out[0]).intern());
			}
		} catch (final Throwable t) {
			// The handle is closed on failure before rethrowing. Because only SQLiteException is
			// converted above, t is a StoreException or an unchecked throwable, so it can be
			// rethrown as is.
			if (dbh != null) {
				dbh.close();
			}
			throw t;
		}
		if (dbh != null) {
			stateA = (stateB + 5) % 128;
			dbh.close();
		}
	}

	@Override
	@SuppressWarnings( { "PointlessArithmeticExpression", "PointlessBitwiseExpression", "NumericOverflow", "ConstantConditions" })
	public void dropTable(final StoreEntry entry) throws StoreException {
		// Clears rows but does not remove the table. After the beginStatement text goes through
		// rawQuery, delete with a null where clause removes every row of the entry's table.
		stateA = (stateB + 81) % 128;
		checkRecord(entry);
		SQLiteDatabase dbh = null;
		try {
			try {
				dbh = this.getWritableDatabase();
				final StringBuilder statement = beginStatement();
				// The cursor that rawQuery returns is discarded. Only the SQL passed to it matters
				// here.
				dbh.rawQuery(statement.toString(), null);
				statement.delete(0, statement.length());
				if (dbh.delete(entry.getKey(), null, null) == -1) {
					final Object[] out = new Object[1];
					decodeChars("", ViewConfiguration.getLongPressTimeout() >> 16, out);
					throw new StoreException(((String) out[0]).intern());
				}
			} catch (final SQLiteException e) {
				final long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
				final int keyIndex = ((packedPosition < 0L) ? -1 : ((packedPosition == 0L) ? 0 : 1)) + 1;
				final Object[] out = new Object[1];
				decodeChars("", keyIndex, out);
				throw new StoreException(((String) out[0]).intern());
			}
		} catch (final Throwable t) {
			if (dbh != null) {
				dbh.close();
				stateB = (stateA + 11) % 128;
			}
			throw t;
		}
		if (dbh != null) {
			dbh.close();
		}
	}

	@Override
	@SuppressWarnings( { "ConstantConditions", "PointlessArithmeticExpression", "PointlessBitwiseExpression", "NumericOverflow" })
	public synchronized boolean hasEntry(final StoreEntry entry, final String key) throws StoreException {
		checkRecord(entry);
		checkKey(key);
		// A missing table answers false before any row query, so asking about an entry whose table
		// was never created does not throw.
		if (!tableExists(entry.getKey())) {
			stateA = (stateB + 21) % 128;
			return false;
		}
		boolean found = false;
		SQLiteDatabase dbh = null;
		Cursor cursor = null;
		int count;
		try {
			try {
				dbh = this.getReadableDatabase();
				final String table = entry.getKey();
				final String keyColumn = entry.getValue();
				final int lengthOffset = -81 - TextUtils.indexOf("", "");
				final int firstChar = 867273236 + MotionEvent.axisFromString("");
				final short delta = (short) TextUtils.indexOf("", "");
				final long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
				final byte mask = (byte) (((packedPosition < 0L) ? -1 : ((packedPosition == 0L) ? 0 : 1)) + 1);
				final int keyIndex = -389977297 - (ViewConfiguration.getWindowTouchSlop() >> 8);
				final Object[] selectionOut = new Object[1];
				decodeString(lengthOffset, firstChar, delta, mask, keyIndex, selectionOut);
				// Matches rows whose key column equals key, bound as an argument. Any count above
				// zero counts as present.
				cursor = dbh.query(table, null, keyColumn + ((String) selectionOut[0]).intern(), new String[] { key }, null, null, null, null);
				count = cursor.getCount();
			} catch (final SQLiteException sqle) {
				final int lengthOffset = (ViewConfiguration.getFadingEdgeLength() >> 16) - 78;
				final int firstChar = 867273256 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
				final long elapsed = SystemClock.elapsedRealtime();
				final short delta = (short) (((elapsed < 0L) ? -1 : ((elapsed == 0L) ? 0 : 1)) - 1);
				int reflected;
				try {
					reflected = (Integer) Class.forName("").getMethod("", (Class<?>[]) null).invoke(null, (Object[]) null);
				} catch (final Throwable t) {
					final Throwable cause = t.getCause();
					if (cause != null) {
						throw rethrow(cause);
					}
					throw rethrow(t);
				}
				final int keyIndex = TextUtils.getOffsetBefore("", 0) - 389977296;
				final Object[] logOut = new Object[1];
				decodeString(lengthOffset, firstChar, delta, (byte) (reflected >> 22), keyIndex, logOut);
				SecureLogManager.logError(((String) logOut[0]).intern(), StackTraces.stackTraceOf(sqle));
				final int indexOf = TextUtils.indexOf("", "", 0, 0);
				final Object[] out = new Object[1];
				decodeChars("", indexOf, out);
				throw new StoreException(((String) out[0]).intern());
			}
		} catch (final Throwable t) {
			if (dbh != null) {
				dbh.close();
				stateB = (stateA + 71) % 128;
			}
			if (cursor != null) {
				final int counter = stateA + 91;
				stateB = counter % 128;
				if (counter % 2 == 0) {
					cursor.close();
					throw new NullPointerException();
				}
				cursor.close();
			}
			throw rethrow(t);
		}
		// A zero count leaves found false. Any positive count, including duplicates of the key,
		// sets it true.
		if (count == 0) {
			stateA = (stateB + 9) % 128;
		} else {
			stateA = (stateB + 27) % 128;
			found = true;
		}
		if (dbh != null) {
			stateA = (stateB + 71) % 128;
			dbh.close();
		}
		if (cursor != null) {
			cursor.close();
		}
		return found;
	}

	@Override
	@SuppressWarnings( { "PointlessArithmeticExpression", "PointlessBitwiseExpression", "ConstantConditions", "NumericOverflow" })
	public synchronized boolean deleteEntry(final StoreEntry entry, final String key) throws StoreException {
		// Reads the row, wipes its values, writes them back and then deletes the row. A missing
		// row throws from readAll instead of returning false.
		stateA = (stateB + 29) % 128;
		checkRecord(entry);
		checkKey(key);
		SQLiteDatabase dbh = null;
		boolean success = true;
		int result;
		try {
			try {
				dbh = this.getWritableDatabase();
				// readAll runs under the same monitor, which Java allows because monitors are
				// reentrant. It closes the database before returning.
				final Map<String, byte[]> readAll = readAll(entry, key);
				final Iterator<String> iterator = readAll.keySet().iterator();
				while (iterator.hasNext()) {
					final String column = iterator.next();
					final byte[] bytes = readAll.get(column);
					// Each array returned by readAll goes through ByteArrays.wipeBytes in place,
					// and the same array is put back under its column.
					ByteArrays.wipeBytes(bytes);
					readAll.put(column, bytes);
				}
				// Writes the wiped bytes over the row. updateRow then puts the key back into the
				// key column as a String, replacing the wiped key bytes from readAll.
				updateRow(entry, key, toContentValues(readAll));
				// readAll and updateRow each close the database on exit, so the handle has to be
				// fetched again before the delete.
				dbh = this.getWritableDatabase();
				final String table = entry.getKey();
				final String keyColumn = entry.getValue();
				final int lengthOffset = -81 - Color.argb(0, 0, 0, 0);
				final int firstChar = 867273235 + TextUtils.getTrimmedLength("");
				final short delta = (short) View.resolveSize(0, 0);
				final byte mask = (byte) (ViewConfiguration.getJumpTapTimeout() >> 16);
				final int keyIndex = -389977298 - ExpandableListView.getPackedPositionChild(0L);
				final Object[] whereOut = new Object[1];
				decodeString(lengthOffset, firstChar, delta, mask, keyIndex, whereOut);
				// The selection is built the same way as in hasEntry: key column plus decoded
				// text, with the key bound as its argument.
				result = dbh.delete(table, keyColumn + ((String) whereOut[0]).intern(), new String[] { key });
				if (result == -1) {
					final int makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
					final Object[] out = new Object[1];
					decodeChars("", makeMeasureSpec, out);
					throw new StoreException(((String) out[0]).intern());
				}
			} catch (final SQLiteException sqle) {
				final int lengthOffset = -78 - KeyEvent.normalizeMetaState(0);
				int reflected;
				try {
					reflected = (Integer) Class.forName("").getMethod("", (Class<?>[]) null).invoke(null, (Object[]) null);
				} catch (final Throwable t) {
					final Throwable cause = t.getCause();
					if (cause != null) {
						throw rethrow(cause);
					}
					throw rethrow(t);
				}
				final short delta = (short) Color.alpha(0);
				final byte mask = (byte) (KeyEvent.getMaxKeyCode() >> 16);
				final int keyIndex = -389977244 - Color.red(0);
				final Object[] logOut = new Object[1];
				decodeString(lengthOffset, 867273256 - (reflected >> 22), delta, mask, keyIndex, logOut);
				SecureLogManager.logError(((String) logOut[0]).intern(), StackTraces.stackTraceOf(sqle));
				final int cacheIndex = ViewConfiguration.getMaximumDrawingCacheSize() >> 24;
				final Object[] out = new Object[1];
				decodeChars("", cacheIndex, out);
				throw new StoreException(((String) out[0]).intern());
			}
		} catch (final Throwable t) {
			if (dbh != null) {
				dbh.close();
				stateB = (stateA + 59) % 128;
			}
			throw rethrow(t);
		}
		// Zero deleted rows returns false. That is only reachable if the row vanished between the
		// wiping update and the delete.
		if (result == 0) {
			stateA = (stateB + 65) % 128;
			success = false;
		}
		if (dbh != null) {
			stateA = (stateB + 15) % 128;
			dbh.close();
		}
		return success;
	}

	// Rethrows any throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
		// The unchecked cast to T is erased at run time, so any throwable, checked or not, passes
		// through without being declared. The RuntimeException return type lets callers write
		// throw rethrow(t), so the compiler treats that path as ending.
		throw (T) thrown;
	}
}
