/*
 * Manages one Android SQLite database file and the SQL that sets it up. The constructor checks a
 * base name and a salt, then derives the file name from the salt plus decoded text. openReadable
 * or openWritable builds a DatabaseOpenHelper bound to that file name and stores the opened
 * SQLiteDatabase; getDatabase hands it to subclasses and closeDatabase ends any transaction and
 * closes it. createTables runs two statements built from decoded fragments, getBaseName,
 * getSchemaPart and getSchemaSuffix. SQL text, file name pieces and error messages are rebuilt by
 * two static decoders over masked character tables and by a byte-table decoder in the helper,
 * while most methods advance static counters kept between 0 and 127.
 */
package util.secure;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import app.strings.StringDecoder;

import java.util.Arrays;

import util.sdk.core.context.AppContextHolder;
import util.chunkio.CryptoException;
import util.chars.Cell;
import util.chars.DecodeState;
import util.chars.Token;

abstract class BaseDatabase {

	/**
	 * Counters advanced by many methods and reduced modulo 128; they hold no database state.
	 */
	private static int decodeState;
	private static int decodeStep = 1;
	private static int flowState;
	private static int flowStep = 1;
	/**
	 * Masked character pool. decode unmasks a full copy by XOR with a long constant, and the cast
	 * to char keeps only its low 16 bits; it then slices that copy.
	 */
	private static char[] encodedChars = {'\ud12b', '\ud16c', '\ud14e', '\ud157', '\ud150', '\ud150', '\ud155', '\ud15b',
			'\ud155', '\ud155', '\ud154', '\ud174', '\ud17e', '\ud155', '\ud15b', '\ud15b', '\ud17b', '\ud17d',
			'\ud15f', '\ud17e', '\ud17e', '\ud155', '\ud15b', '\ud17c', '\ud17e', '\ud154', '\ud15b', '\ud15d',
			'\ud156', '\ud176', '\ud17e', '\ud15a', '\ud156', '\ud15a', '\ud157', '\ud14e', '\ud167', '\ud100',
			'\ud10d', '\ud16f', '\ud168', '\ud15a', '\ud158', '\ud155', '\ud14c', '\ud14d', '\ud15f', '\ud116',
			'\ud16a', '\ud161', '\ud157', '\ud160', '\ud165', '\ud15d', '\ud1b4', '\ud1b3', '\ud1b6', '\ud1a6',
			'\ud1af', '\ud1ba', '\ud1aa', '\ud1ae', '\ud16c', '\ud1b4', '\ud1b3', '\ud1b6', '\ud1b3', '\ud1ba',
			'\ud1ad', '\ud1ac', '\ud17d', '\ud1ba', '\ud1b1', '\ud1b6', '\ud1b5', '\ud1a4', '\ud17d', '\ud1af',
			'\ud1ac', '\ud1af', '\ud1af', '\ud15a', '\ud173', '\ud1ba', '\ud1a8', '\ud1be', '\ud1bf', '\ud1be',
			'\ud1a9', '\ud1be', '\ud1b9', '\ud17d', '\ud1ba', '\ud1a9', '\ud1b6', '\ud151', '\ud14e', '\ud148',
			'\ud17d', '\ud1b4', '\ud1b3', '\ud1b6', '\ud1a9', '\ud1b8', '\ud1be', '\ud1a8', '\ud1b3', '\ud1be',
			'\ud1af', '\ud1a9', '\ud16c', '\ud10f', '\ud151', '\ud152', '\ud15a', '\ud151', '\ud153', '\ud169',
			'\ud161', '\ud151', '\ud158', '\ud156', '\ud157', '\ud169', '\ud16b', '\ud156', '\ud16a', '\ud166',
			'\ud14d', '\ud148', '\ud161', '\ud169', '\ud14d', '\ud14f', '\ud14d', '\ud14a', '\ud14a', '\ud160',
			'\ud17a', '\ud109', '\ud154', '\ud153', '\ud170', '\ud17c', '\ud157', '\ud148', '\ud14d', '\ud150',
			'\ud157', '\ud154', '\ud156', '\ud157', '\ud155', '\ud155', '\ud155', '\ud14d', '\ud16c', '\ud11a',
			'\ud11f', '\ud11f', '\ud118', '\ud17f', '\ud158', '\ud15a', '\ud17e', '\ud178', '\ud157', '\ud14d',
			'\ud150', '\ud15a', '\ud15a', '\ud157', '\ud175', '\ud174', '\ud14d', '\ud151', '\ud157', '\ud15b',
			'\ud155', '\ud149', '\ud170', '\ud163', '\ud191', '\ud18f', '\ud1f6', '\ud1f1', '\ud18a', '\ud18f',
			'\ud1f1', '\ud1f0', '\ud1f4', '\ud184', '\ud19e', '\ud1a0', '\ud191', '\ud1ff', '\ud1f5', '\ud150',
			'\ud150', '\ud149', '\ud152', '\ud17c', '\ud148', '\ud153', '\ud152', '\ud17c', '\ud15e', '\ud153',
			'\ud150', '\ud15e', '\ud17c', '\ud167', '\ud175'};
	/**
	 * Masked substitution grid for decodeDigraphs, 36 entries, unmasked the same way as the pool;
	 * every cell index computed from row and column must fall inside it.
	 */
	private static char[] cipherTable = {'\u9765', '\u9758', '\u9766', '\u9709', '\u9747', '\u9761', '\u977e', '\u974d',
			'\u977b', '\u9779', '\u9714', '\u974c', '\u9773', '\u9763', '\u9764', '\u9759', '\u975f', '\u9776',
			'\u9760', '\u9751', '\u9753', '\u9778', '\u977d', '\u975a', '\u9756', '\u975b', '\u9762', '\u9775',
			'\u9752', '\u976b', '\u977a', '\u977c', '\u975d', '\u9746', '\u977f', '\u970f'};
	/**
	 * XORed in decodeDigraphs to give the grid width used for the row and column arithmetic.
	 */
	private static char gridKey = '\ua2a8';

	/**
	 * Replaced by a new helper on each open call; the previous one is not closed here.
	 */
	private DatabaseOpenHelper helper;
	/**
	 * Null until openReadable or openWritable succeeds; closeDatabase closes it but keeps the
	 * reference, so getDatabase then returns a closed instance.
	 */
	private SQLiteDatabase database;
	/**
	 * The salt followed by two decoded pieces; the helper uses it as the SQLite file name and
	 * databaseExists looks it up.
	 */
	private final String fileName;
	private final String baseName;

	BaseDatabase(final String baseName, final String salt) {
		// Both strings must be non-null and non-empty; otherwise a decoded message is built and an
		// IllegalArgumentException is thrown.
		if (baseName != null && baseName.length() != 0 && salt != null && salt.length() != 0) {
			int[] partParams = {37, 1, 26, 0};
			Object[] partResult = new Object[1];
			// Decodes one character at pool offset 37, with flag bytes but no shift, rotation or
			// reversal.
			decode(partParams, StringDecoder.decode("Gr3M"), false, partResult);
			String saltPart = ((String) partResult[0]).intern();
			int[] suffixParams = {38, 9, 0, 0};
			Object[] suffixResult = new Object[1];
			// Decodes nine characters from offset 38, with flags and reversal; the file name is
			// the salt followed by this pair of pieces.
			decode(suffixParams, StringDecoder.decode("Gr3Y"), true, suffixResult);
			this.fileName = salt + saltPart + ((String) suffixResult[0]).intern();
			this.baseName = baseName;
			return;
		}
		// The error message covers the first 37 pool characters, reversed.
		int[] errorParams = {0, 37, 0, 0};
		Object[] errorResult = new Object[1];
		decode(errorParams, StringDecoder.decode("Gr3z"), true, errorResult);
		String errorMessage = ((String) errorResult[0]).intern();
		throw new IllegalArgumentException(errorMessage);
	}

	// Rebuilds a string from a slice of the masked character pool.
	private static void decode(int[] params, String flags, boolean reverse, Object[] result) {
		// The steps run in a fixed order: flag chaining, left rotation, reversal, then subtracting
		// the shift, so each step works on the output of the ones before it. Any failure, such as
		// an unknown charset or a slice out of range, goes through sneakyThrow, and the caller's
		// result slot is left unset.
		try {
			int zero = 2 % 2;
			Object flagSource = flags;
			if (flags != null) {
				int next = decodeStep + 35;
				decodeState = next % 128;
				int parity = next % 2;
				String charsetName = StringDecoder.decode("Gr3C");
				if (parity != 0) {
					flags.getBytes(charsetName);
					throw null;
				}
				// The flag string becomes bytes in a charset whose name is itself decoded;
				// flagBytes must hold at least length entries or the chaining loop throws.
				flagSource = flags.getBytes(charsetName);
			}
			byte[] flagBytes = (byte[]) flagSource;
			Token token = new Token();
			int start = params[0];
			int length = params[1];
			int shift = params[2];
			int rotation = params[3];
			char[] source = encodedChars;
			// A full copy of the pool is unmasked on every call; the static array stays masked.
			if (source != null) {
				int sourceLength = source.length;
				char[] unmasked = new char[sourceLength];
				int index = 0;
				while (index < sourceLength) {
					unmasked[index] = (char) (int) (source[index] ^ 0xdc634d722435d13cL);
					index++;
					int next = decodeState + 21;
					decodeStep = next % 128;
					int parity = next % 2;
				}
				source = unmasked;
			}
			char[] chars = new char[length];
			// Copies params[1] characters starting at params[0]; start plus length must not exceed
			// the pool length or System.arraycopy throws.
			System.arraycopy(source, start, chars, 0, length);
			if (flagBytes != null) {
				int next = decodeStep + 123;
				decodeState = next % 128;
				int parity = next % 2;
				char[] decoded = new char[length];
				token.index = 0;
				char previous = '\0';
				// Each character is doubled, plus one when its flag byte is 1, minus the
				// previously decoded character, which starts at zero. Example: masked values 40
				// and 45 with flags 1 and 0 give 81, then 90 minus 81 = 9, so each character
				// depends on all those before it.
				while (token.index < length) {
					if (flagBytes[token.index] == 1) {
						int step = decodeState + 115;
						decodeStep = step % 128;
						int stepParity = step % 2;
						decoded[token.index] = (char) (chars[token.index] * 2 + 1 - previous);
					} else {
						decoded[token.index] = (char) (chars[token.index] * 2 - previous);
					}
					previous = decoded[token.index];
					token.index++;
					int step = decodeStep + 87;
					decodeState = step % 128;
					int stepParity = step % 2;
				}
				chars = decoded;
			}
			// Left-rotates by rotation places: for length 5 and rotation 2, "abcde" becomes
			// "cdeab", with the first two characters moved to the tail. rotation must not exceed
			// length.
			if (rotation > 0) {
				int next = decodeState + 85;
				decodeStep = next % 128;
				int parity = next % 2;
				char[] copy = new char[length];
				System.arraycopy(chars, 0, copy, 0, length);
				int tail = length - rotation;
				System.arraycopy(copy, 0, chars, tail, rotation);
				System.arraycopy(copy, rotation, chars, 0, tail);
			}
			// Reversal runs after rotation and the two do not commute: "abcde" rotated by 2 and
			// then reversed gives "baedc".
			if (reverse) {
				char[] reversed = new char[length];
				token.index = 0;
				while (token.index < length) {
					reversed[token.index] = chars[length - token.index - 1];
					token.index++;
				}
				chars = reversed;
			}
			// Subtracts params[2], the same value as shift, from every character; a shift of 32
			// turns 'a' (97) into 'A' (65).
			if (shift > 0) {
				int next = decodeStep + 15;
				decodeState = next % 128;
				int parity = next % 2;
				token.index = 0;
				while (token.index < length) {
					int step = decodeState + 109;
					decodeStep = step % 128;
					int stepParity = step % 2;
					chars[token.index] = (char) (chars[token.index] - params[2]);
					token.index++;
				}
			}
			result[0] = new String(chars);
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	// Decodes character pairs through a square substitution grid.
	private static void decodeDigraphs(String encoded, int length, byte offset, Object[] result) {
		// Unmasks the grid and derives its width first, then fills the output pair by pair and
		// XORs the whole result at the end.
		int zero = 2 % 2;
		char[] input = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
		Cell cell = new Cell();
		char[] table = cipherTable;
		if (table != null) {
			int tableLength = table.length;
			char[] unmasked = new char[tableLength];
			for (int index = 0; index < tableLength; index++) {
				int next = decodeStep + 35;
				decodeState = next % 128;
				int parity = next % 2;
				unmasked[index] = (char) (int) (table[index] ^ 0xdc3d96e35dfea2aeL);
			}
			table = unmasked;
		}
		char gridSize = (char) (int) (0xdc3d96e35dfea2aeL ^ gridKey);
		char[] output = new char[length];
		int pairedLength;
		// With an odd length the last character has no partner and is only reduced by offset;
		// input must hold at least length characters.
		if (length % 2 != 0) {
			pairedLength = length - 1;
			output[pairedLength] = (char) (input[pairedLength] - offset);
		} else {
			pairedLength = length;
		}
		if (pairedLength > 1) {
			int next = decodeState + 79;
			decodeStep = next % 128;
			int parity = next % 2;
			cell.index = 0;
			while (cell.index < pairedLength) {
				int step = decodeStep + 37;
				decodeState = step % 128;
				// Two equal characters are each reduced by offset. Otherwise each character is
				// split into a row (value divided by width) and a column (value modulo width) and
				// mapped through the grid.
				pair: {
					if (step % 2 != 0) {
						cell.first = input[cell.index];
						cell.second = input[cell.index];
						if (cell.first == cell.second) {
							output[cell.index] = (char) (cell.first - offset);
							output[cell.index + 1] = (char) (cell.second - offset);
							break pair;
						}
					} else {
						cell.first = input[cell.index];
						cell.second = input[cell.index + 1];
						if (cell.first == cell.second) {
							output[cell.index] = (char) (cell.first - offset);
							output[cell.index + 1] = (char) (cell.second - offset);
							break pair;
						}
					}
					cell.firstRow = cell.first / gridSize;
					cell.firstColumn = cell.first % gridSize;
					cell.secondRow = cell.second / gridSize;
					cell.secondColumn = cell.second % gridSize;
					// Same column: both move up one row, wrapping from the top row to the bottom;
					// adding width minus 1 before the modulo keeps the row non-negative.
					if (cell.firstColumn == cell.secondColumn) {
						cell.firstRow = (cell.firstRow + gridSize - 1) % gridSize;
						cell.secondRow = (cell.secondRow + gridSize - 1) % gridSize;
						int firstCell = cell.firstRow * gridSize + cell.firstColumn;
						int secondCell = cell.secondRow * gridSize + cell.secondColumn;
						output[cell.index] = table[firstCell];
						output[cell.index + 1] = table[secondCell];
					} else if (cell.firstRow == cell.secondRow) {
						cell.firstColumn = (cell.firstColumn + gridSize - 1) % gridSize;
						cell.secondColumn = (cell.secondColumn + gridSize - 1) % gridSize;
						int firstCell = cell.firstRow * gridSize + cell.firstColumn;
						int secondCell = cell.secondRow * gridSize + cell.secondColumn;
						output[cell.index] = table[firstCell];
						output[cell.index + 1] = table[secondCell];
					} else {
						int firstCell = cell.firstRow * gridSize + cell.secondColumn;
						int secondCell = cell.secondRow * gridSize + cell.firstColumn;
						output[cell.index] = table[firstCell];
						output[cell.index + 1] = table[secondCell];
					}
				}
				cell.index += 2;
			}
		}
		// The XOR covers every position, including the offset-reduced characters and the odd
		// trailing one.
		for (int index = 0; index < length; index++) {
			output[index] ^= 0x359a;
		}
		result[0] = new String(output);
	}

	/**
	 * Static accessor through which DatabaseOpenHelper.onUpgrade reads the owner's base name.
	 */
	static String baseNameOf(BaseDatabase owner) {
		int zero = 2 % 2;
		int next = flowStep + 103;
		flowState = next % 128;
		int parity = next % 2;
		String name = owner.baseName;
		if (parity != 0) {
			((Object) null).hashCode();
			throw null;
		}
		return name;
	}

	/**
	 * Static accessor through which the DatabaseOpenHelper constructor passes the owner's file
	 * name to SQLiteOpenHelper.
	 */
	static String fileNameOf(BaseDatabase owner) {
		int zero = 2 % 2;
		int step = BaseDatabase.flowStep;
		int next = step + 113;
		flowState = next % 128;
		int parity = next % 2;
		String name = owner.fileName;
		int after = step + 29;
		flowState = after % 128;
		if (after % 2 != 0) {
			int failure = 29 / 0;
		}
		return name;
	}

	/**
	 * Runs two statements on the database passed in. The helper's onCreate does nothing, so the
	 * caller must supply the open database here itself. The second statement joins a prefix,
	 * getBaseName, a decoded piece, getSchemaPart, another piece, getSchemaSuffix and a final
	 * piece, so overriding getBaseName changes its text.
	 */
	protected void createTables(final SQLiteDatabase database) {
		int zero = 2 % 2;
		long elapsedRealtime = SystemClock.elapsedRealtime();
		// elapsedRealtime counts milliseconds since boot and is positive once the clock runs, so
		// the sign term is 1 and the length is 23.
		int firstLength = 24 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
		// resolveOpacity returns its first argument when both are equal, so the offset is 36 minus
		// 0, which is 36.
		byte firstOffset = (byte) (36 - Drawable.resolveOpacity(0, 0));
		Object[] firstResult = new Object[1];
		decodeDigraphs(StringDecoder.decode("Gr3R"), firstLength, firstOffset, firstResult);
		database.execSQL(((String) firstResult[0]).intern());
		// The four fragments come from consecutive pool slices starting at 111, 139, 181 and 197.
		int[] prefixParams = {111, 28, 35, 0};
		Object[] prefixResult = new Object[1];
		decode(prefixParams, StringDecoder.decode("Gr30"), false, prefixResult);
		String prefix = ((String) prefixResult[0]).intern();
		String name = getBaseName();
		int[] secondParams = {139, 42, 0, 19};
		Object[] secondResult = new Object[1];
		decode(secondParams, StringDecoder.decode("Gr3s"), false, secondResult);
		String secondPart = ((String) secondResult[0]).intern();
		String schemaPart = getSchemaPart();
		int[] thirdParams = {181, 16, 124, 12};
		Object[] thirdResult = new Object[1];
		decode(thirdParams, StringDecoder.decode("Gr3d"), false, thirdResult);
		String thirdPart = ((String) thirdResult[0]).intern();
		String schemaSuffix = getSchemaSuffix();
		int[] lastParams = {197, 16, 32, 14};
		Object[] lastResult = new Object[1];
		// The last fragment has no flag bytes, so only rotation, reversal and the shift of 32
		// shape it.
		decode(lastParams, null, true, lastResult);
		database.execSQL(prefix + name + secondPart + schemaPart + thirdPart + schemaSuffix
				+ ((String) lastResult[0]).intern());
		int next = flowStep + 37;
		flowState = next % 128;
		if (next % 2 != 0) {
			((Object) null).hashCode();
			throw null;
		}
	}

	/**
	 * Returns whatever the last open call stored; null before any open.
	 */
	protected final SQLiteDatabase getDatabase() {
		int zero = 2 % 2;
		int next = flowState + 93;
		int step = flowStep = next % 128;
		int parity = next % 2;
		SQLiteDatabase current = database;
		int after = step + 9;
		flowState = after % 128;
		if (after % 2 != 0) {
			throw null;
		}
		return current;
	}

	/**
	 * Opens through a fresh helper, and SQLiteOpenHelper may run onCreate, onUpgrade or onOpen at
	 * this point. A SQLiteException becomes a CryptoException with a decoded message and code
	 * 10802; other exceptions pass through unchanged.
	 */
	protected void openReadable() throws CryptoException {
		int zero = 2 % 2;
		Context context = AppContextHolder.getInstance().getContext();
		DatabaseOpenHelper openHelper = helper = new DatabaseOpenHelper(context);
		try {
			database = openHelper.getReadableDatabase();
		} catch (SQLiteException e) {
			int[] params = {54, 57, 33, 28};
			Object[] result = new Object[1];
			decode(params, null, true, result);
			String message = ((String) result[0]).intern();
			throw new CryptoException(message, 10802);
		}
		int next = flowStep + 59;
		flowState = next % 128;
		int parity = next % 2;
	}

	/**
	 * Only checks whether the app's database list contains a name exactly equal to fileName; the
	 * file is not opened.
	 */
	protected final boolean databaseExists(final Context context) {
		int zero = 2 % 2;
		int next = flowState + 85;
		flowStep = next % 128;
		if (next % 2 == 0) {
			Arrays.asList(context.databaseList()).contains(fileName);
			((Object) null).hashCode();
			throw null;
		}
		boolean contains = Arrays.asList(context.databaseList()).contains(fileName);
		int after = flowStep + 35;
		flowState = after % 128;
		int parity = after % 2;
		return contains;
	}

	/**
	 * Both branches decode the same seven characters from offset 47 with flags and reversal, so
	 * the result does not depend on the counter parity.
	 */
	protected final String getSchemaSuffix() {
		int zero = 2 % 2;
		int next = flowStep + 5;
		flowState = next % 128;
		int parity = next % 2;
		String flags = StringDecoder.decode("Gr3I");
		Object decoded;
		if (parity != 0) {
			int[] params = {47, 7, 0, 0};
			Object[] result = new Object[1];
			decode(params, flags, true, result);
			decoded = result[0];
		} else {
			int[] params = {47, 7, 0, 0};
			Object[] result = new Object[1];
			decode(params, flags, true, result);
			decoded = result[0];
		}
		return ((String) decoded).intern();
	}

	/**
	 * The length is 8 minus the long-press timeout shifted right by 16 bits, so any timeout below
	 * 65536 ms gives 8. combineMeasuredStates ORs its arguments, so the offset is 88.
	 */
	protected final String getSchemaPart() {
		int zero = 2 % 2;
		int next = flowState + 91;
		flowStep = next % 128;
		int parity = next % 2;
		int length = 8 - (ViewConfiguration.getLongPressTimeout() >> 16);
		byte offset = (byte) (88 - View.combineMeasuredStates(0, 0));
		Object[] result = new Object[1];
		decodeDigraphs(StringDecoder.decode("Gr3v"), length, offset, result);
		String part = ((String) result[0]).intern();
		int after = flowState + 99;
		flowStep = after % 128;
		if (after % 2 == 0) {
			throw null;
		}
		return part;
	}

	/**
	 * Same as openReadable but requests a writable database, and the CryptoException carries
	 * 10801.
	 */
	protected void openWritable() throws CryptoException {
		int zero = 2 % 2;
		Context context = AppContextHolder.getInstance().getContext();
		DatabaseOpenHelper openHelper = helper = new DatabaseOpenHelper(context);
		try {
			database = openHelper.getWritableDatabase();
		} catch (SQLiteException sqle) {
			int[] params = {54, 57, 33, 28};
			Object[] result = new Object[1];
			decode(params, null, true, result);
			String message = ((String) result[0]).intern();
			throw new CryptoException(message, 10801);
		}
		int next = flowState + 73;
		flowStep = next % 128;
		int parity = next % 2;
	}

	/**
	 * Returns the constructor's baseName. The method is not final, so a subclass can change the
	 * name createTables uses, while onUpgrade reads the field directly through baseNameOf.
	 */
	protected String getBaseName() {
		int zero = 2 % 2;
		int step = BaseDatabase.flowStep;
		int next = step + 75;
		flowState = next % 128;
		int parity = next % 2;
		String name = baseName;
		int after = step + 69;
		flowState = after % 128;
		int afterParity = after % 2;
		return name;
	}

	/**
	 * Ends an open transaction before closing. If ending it throws an Exception, the database is
	 * closed if still open and the error is swallowed; any other Throwable is rethrown after the
	 * same close.
	 */
	public void closeDatabase() {
		int zero = 2 % 2;
		SQLiteDatabase current = database;
		if (current != null) {
			int next = flowState + 3;
			flowStep = next % 128;
			int parity = next % 2;
			try {
				if (parity == 0) {
					current.inTransaction();
					((Object) null).hashCode();
					throw null;
				}
				if (current.inTransaction()) {
					int step = flowState + 9;
					flowStep = step % 128;
					int stepParity = step % 2;
					if (stepParity == 0) {
						database.endTransaction();
						int failure = 23 / 0;
					} else {
						database.endTransaction();
					}
				}
			} catch (Exception e) {
				if (database.isOpen()) {
					database.close();
				}
				return;
			} catch (Throwable t) {
				if (database.isOpen()) {
					database.close();
				}
				throw t;
			}
			if (!database.isOpen()) {
				return;
			}
			int after = flowStep + 25;
			flowState = after % 128;
			int afterParity = after % 2;
			database.close();
		}
	}

	// Rethrows any throwable without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// At each call site T is inferred as RuntimeException, so checked exceptions escape
		// without a throws clause; the declared return type lets callers write throw
		// sneakyThrow(...) to end control flow.
		throw (T) thrown;
	}

	/**
	 * Non-static, so it can reach its BaseDatabase instance for the file name and the base name.
	 */
	final class DatabaseOpenHelper extends SQLiteOpenHelper {

		private static int helperDecodeState;
		private static int helperDecodeStep = 1;
		private static short[] shortTable;
		private static int lifecycleStep = 1;
		private static int lifecycleState;
		/**
		 * Masked keys. After the XOR with the long constant, the int cast keeps its low 32 bits,
		 * which give the base character, the length and the start offset for decodeBytes.
		 */
		private static int charBaseKey = 1798544019;
		private static int lengthKey = -331912232;
		private static int offsetKey = -127156080;
		/**
		 * Masked bytes read by decodeBytes; only the low 8 bits of the long constant affect each
		 * entry.
		 */
		private static byte[] byteTable = {-2, 52, 6, -8, -13, 8, -22, -36, 35, 4, -48, 34, 0, -13, -8, 20, -51, 41, -8, 4, -9,
				-84, -84};

		DatabaseOpenHelper(final Context passedContext) {
			// Opens the file named by the owner's fileName, with no cursor factory and schema
			// version 1.
			super(passedContext, BaseDatabase.fileNameOf(BaseDatabase.this), null, 1);
		}

		// Rebuilds a string from the masked byte table, each character relative to the previous one.
		private static void decodeBytes(int lengthDelta, int charDelta, short addend, byte mask, int start, Object[] result) {
			// The length is the unmasked length key plus lengthDelta. When that sum is -1, the
			// length is read instead from the table at start plus the unmasked offset, and
			// lengthFromTable moves the read position by one. A length of zero or less yields an
			// empty string.
			int zero = 2 % 2;
			DecodeState state = new DecodeState();
			StringBuilder builder = new StringBuilder();
			int count = (int) (lengthKey ^ 0x5f32a913ec376bacL) + lengthDelta;
			int lengthFromTable;
			if (count == -1) {
				int next = helperDecodeStep + 69;
				helperDecodeState = next % 128;
				if (next % 2 != 0) {
					int one = 5 / 5;
				}
				lengthFromTable = 1;
			} else {
				lengthFromTable = 0;
			}
			if (lengthFromTable != 0) {
				byte[] bytes = byteTable;
				if (bytes != null) {
					int next = helperDecodeState + 63;
					helperDecodeStep = next % 128;
					int bytesLength;
					byte[] unmasked;
					if (next % 2 == 0) {
						bytesLength = bytes.length;
						unmasked = new byte[bytesLength];
					} else {
						bytesLength = bytes.length;
						unmasked = new byte[bytesLength];
					}
					int index = 0;
					while (index < bytesLength) {
						int step = helperDecodeState + 87;
						helperDecodeStep = step % 128;
						if (step % 2 == 0) {
							unmasked[index] = (byte) (int) (bytes[index] + 6859731085471214508L);
							continue;
						}
						unmasked[index] = (byte) (int) (bytes[index] ^ 0x5f32a913ec376bacL);
						index++;
					}
					bytes = unmasked;
				}
				if (bytes != null) {
					count = (byte) ((byte) (int) (byteTable[start + (int) (offsetKey ^ 0x5f32a913ec376bacL)] ^ 0x5f32a913ec376bacL)
							+ (int) (lengthKey ^ 0x5f32a913ec376bacL));
				} else {
					count = (short) ((short) (int) (shortTable[start + (int) (offsetKey ^ 0x5f32a913ec376bacL)] ^ 0x5f32a913ec376bacL)
							+ (int) (lengthKey ^ 0x5f32a913ec376bacL));
				}
			}
			// The first character is the unmasked base plus charDelta; each later one adds ((value
			// + addend) XOR mask) to the previous character, with values read backwards from the
			// table. Example: previous 'A' (65), value 3, addend 0 and mask 0 give 68, 'D'.
			if (count > 0) {
				state.index = start + count - 2 + (int) (offsetKey ^ 0x5f32a913ec376bacL) + lengthFromTable;
				state.current = (char) ((int) (charBaseKey ^ 0x5f32a913ec376bacL) + charDelta);
				builder.append(state.current);
				state.previous = state.current;
				// The unmasked copy only decides which table is read; the loop reads byteTable
				// directly and XORs each entry as it goes.
				byte[] bytes = byteTable;
				if (bytes != null) {
					int next = helperDecodeState + 1;
					helperDecodeStep = next % 128;
					int parity = next % 2;
					int bytesLength = bytes.length;
					byte[] unmasked = new byte[bytesLength];
					for (int index = 0; index < bytesLength; index++) {
						unmasked[index] = (byte) (int) (bytes[index] ^ 0x5f32a913ec376bacL);
					}
					bytes = unmasked;
				}
				int useBytes = bytes != null ? 1 : 0;
				state.count = 1;
				while (state.count < count) {
					if (useBytes != 0) {
						byte value = (byte) (int) (byteTable[state.index--] ^ 0x5f32a913ec376bacL);
						state.current = (char) (state.previous + ((byte) (value + addend) ^ mask));
					} else {
						short value = (short) (int) (shortTable[state.index--] ^ 0x5f32a913ec376bacL);
						state.current = (char) (state.previous + ((short) (value + addend) ^ mask));
					}
					builder.append(state.current);
					state.previous = state.current;
					state.count++;
				}
			}
			result[0] = builder.toString();
		}

		/**
		 * Creating the file sets up no tables here; table creation lives in createTables.
		 */
		@Override
		public void onCreate(final SQLiteDatabase db) {
			int zero = 2 % 2;
			int next = lifecycleStep + 101;
			lifecycleState = next % 128;
			int parity = next % 2;
		}

		/**
		 * Does no work on open beyond the counter update.
		 */
		@Override
		public void onOpen(final SQLiteDatabase db) {
			int zero = 2 % 2;
			int next = lifecycleStep + 85;
			lifecycleState = next % 128;
			if (next % 2 != 0) {
				int failure = 52 / 0;
			}
		}

		/**
		 * Builds a statement from a decoded prefix, the owner's base name and a decoded suffix,
		 * executes it, then calls onCreate, which does nothing. A null db skips the statement.
		 */
		@Override
		public void onUpgrade(final SQLiteDatabase db, final int oldVersion, final int newVersion) {
			int zero = 2 % 2;
			if (db != null) {
				double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
				// The converter returns 0 for 0 quarter-seconds, so the sign term is 0 and the
				// length delta is -94; PointF.length(0,0) is 0, which gives addend 0 and mask 85.
				int firstDelta = (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) - 94;
				int firstChar = KeyEvent.getDeadChar(0, 0) + 2029719301;
				float firstLength = PointF.length(0.0F, 0.0F);
				short firstAddend = (short) (firstLength > 0.0F ? 1 : firstLength == 0.0F ? 0 : -1);
				float maskLength = PointF.length(0.0F, 0.0F);
				byte firstMask = (byte) ((maskLength > 0.0F ? 1 : maskLength == 0.0F ? 0 : -1) + 85);
				// Scroll bar fade durations below 65536 ms shift to 0, which makes the start
				// -341617468.
				int firstStart = (ViewConfiguration.getScrollBarFadeDuration() >> 16) - 341617468;
				Object[] firstResult = new Object[1];
				decodeBytes(firstDelta, firstChar, firstAddend, firstMask, firstStart, firstResult);
				String prefix = ((String) firstResult[0]).intern();
				String name = BaseDatabase.baseNameOf(BaseDatabase.this);
				float secondLength = PointF.length(0.0F, 0.0F);
				int secondDelta = -115 - (secondLength > 0.0F ? 1 : secondLength == 0.0F ? 0 : -1);
				String probe = StringDecoder.decode("Gr3D");
				// TextUtils.indexOf over the empty range 0 to 0 finds nothing and returns -1, so
				// the character base delta is 2029719272; MeasureSpec.getSize(0) gives addend 0.
				int secondChar = 2029719271 - TextUtils.indexOf(probe, '0', 0, 0);
				short secondAddend = (short) View.MeasureSpec.getSize(0);
				byte secondMask = (byte) (TextUtils.indexOf(probe, '0') - 115);
				// A touch slop below 256 pixels shifts to 0, which gives the start -341617447.
				int secondStart = -341617447 - (ViewConfiguration.getWindowTouchSlop() >> 8);
				Object[] secondResult = new Object[1];
				decodeBytes(secondDelta, secondChar, secondAddend, secondMask, secondStart, secondResult);
				db.execSQL(prefix + name + ((String) secondResult[0]).intern());
				onCreate(db);
				int next = lifecycleStep + 69;
				lifecycleState = next % 128;
				int parity = next % 2;
			}
			int after = lifecycleState + 81;
			lifecycleStep = after % 128;
			if (after % 2 == 0) {
				((Object) null).hashCode();
				throw null;
			}
		}
	}
}
