/*
 * Stores byte-array values under byte-array keys in a single SQLite table named by the base name,
 * with keys held as Base64 text in the getSchemaPart() column and values as blobs in the
 * getSchemaSuffix() column. Each public operation first checks the table through tableExists().
 * SQL fragments, selection clauses, limits and error messages are built at run time by
 * decodeString(), which writes its result into a one-element array. putRecord() chooses insert or
 * update from hasRecord(), getRecord() reads the blob for one key, removeRecord() overwrites a
 * value with a zero-filled array before deleting its row, and loadAll() returns the decoded keys.
 * SQLite failures become CryptoException with a numeric code, and writes and deletes run under the
 * object's monitor.
 */
package util.secure;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import app.strings.StringDecoder;

import java.util.ArrayList;
import java.util.List;

import util.chars.Range;
import util.chunkio.CryptoException;
import util.codec.ByteOps;
import util.codec2.Base64Util;

/**
 * Key/value store on a database table: keys are kept Base64-encoded in one column,
 *  values as blobs in another.
 */
final public class EncryptedKeyValueStore extends BaseDatabase {

    public EncryptedKeyValueStore(final String name, final
                                  String fieldOne) {
        super(name, fieldOne);
    }
    
    /**
     * Returns false when no database is open. Otherwise it runs a decoded query with the base name
     * as its only argument and scans column 0 of every row for an exact, case-sensitive match, so
     * an empty result gives false.
     */
    private boolean tableExists() throws CryptoException {
        if (getDatabase() != null) {
            Cursor cursor = null;
            try {
                String name = getBaseName();
                final String[] args = new String[]{name};
                final SQLiteDatabase db = getDatabase();
                float scrollFriction = ViewConfiguration.getScrollFriction();
                // The sign of the scroll friction picks the offset: a positive friction gives 128
                // - 1 = 127, and zero gives 128.
                int offset = 128 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                Object[] out = new Object[1];
                decodeString(null, offset, null, "", out);
                // The decoded text is interned and used as the query, with the base name bound as
                // its one selection argument.
                cursor = db.rawQuery(((String) out[0]).intern(), args);
                if (cursor != null) {
                    final int count = cursor.getCount();
                    for (int lav = 0; lav < count; lav++) {
                        final String check;
                        cursor.moveToPosition(lav);
                        check = cursor.getString(0);
                        if (check != null && check.equals(name)) {
                            return true;
                        }
                    }
                }
            } catch (final SQLiteException e) {
                // Any SQLiteException here becomes code 10809. A key repeat timeout below 65536
                // shifts to 0, giving offset 127.
                int offset = 127 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                Object[] out = new Object[1];
                decodeString(null, offset, null, "", out);
                final String msg = ((String) out[0]).intern();
                throw new CryptoException(msg, 10809);
            } finally {
                // Runs on every path, including the early return of true, so the cursor is closed
                // before the method returns.
                closeCursor(cursor);
            }
            return false;
        }
        return false;
    }

    /*
     * SQL queried before the table is dropped in removeEntry()
     */
    private String getTableCheckSql() {
        // Tap timeouts under 65536 shift to 0, so the offset is 127 in that case.
        int offset = (ViewConfiguration.getTapTimeout() >> 16) + 127;
        Object[] out = new Object[1];
        decodeString(null, offset, null, StringDecoder.decode(""), out);
        return ((String) out[0]).intern();
    }

    /**
     * Removes the table associated with the given base name
     * @throws CryptoException if error occurs
     */
    public void removeEntry() throws CryptoException {
        synchronized (this) {
            Cursor cursor = null;
            try {
                // When tableExists() is false the method returns without touching the database.
                if (tableExists()) {
                    final SQLiteDatabase db = getDatabase();
                    String sql = getTableCheckSql();
                    cursor = db.rawQuery(sql, null);
                    int prefixOffset = (KeyEvent.getMaxKeyCode() >> 16) + 127;
                    Object[] prefixOut = new Object[1];
                    decodeString(null, prefixOffset, null, "", prefixOut);
                    final String prefix = ((String) prefixOut[0]).intern();
                    final String table = getBaseName();
                    int suffixOffset = 127 - View.MeasureSpec.makeMeasureSpec(0, 0);
                    Object[] suffixOut = new Object[1];
                    decodeString(null, suffixOffset, null, "", suffixOut);
                    // The executed statement is the decoded prefix, the raw base name and the
                    // decoded suffix joined together.
                    sql = prefix + table + ((String) suffixOut[0]).intern();
                    db.execSQL(sql);
                    // Closing here leaves nothing for closeCursor() in the finally block, since it
                    // skips cursors that are already closed.
                    cursor.close();
                }
            } catch (SQLiteException e) {
                int offset = (ViewConfiguration.getFadingEdgeLength() >> 16) + 127;
                Object[] out = new Object[1];
                decodeString(null, offset, null, "", out);
                final String msg = ((String) out[0]).intern();
                // Only SQLite failures map to code 10806; a CryptoException from tableExists()
                // passes through with its own code.
                throw new CryptoException(msg, 10806);
            } finally {
                closeCursor(cursor);
            }
        }
    }

    /**
     * Accepts null and already-closed cursors, so every finally block can call it whichever path
     * was taken.
     */
    private void closeCursor(final Cursor cursor) {
        if (cursor != null) {
            if (!cursor.isClosed()) {
                cursor.close();
            }
        }
    }

    /**
     * @return the stored keys, or null if the table does not exist
     * @throws CryptoException if error occurs
     */
    public synchronized List<byte[]> loadAll() throws CryptoException {
        // Stays null unless the table exists, so callers can tell a missing table (null) from an
        // empty one (empty list).
        List<byte[]> entries = null;
        Cursor cursor = null;
        if (tableExists()) {
            entries = new ArrayList<byte[]>();
            final String[] columns = new String[]{getSchemaPart()};
            try {
                cursor = getDatabase().query(getBaseName(), columns, null, null, null, null, null);
                if (cursor != null) {
                    final int count = cursor.getCount();
                    for (int lav = 0; lav < count; lav++) {
                        byte[] data;
                        cursor.moveToPosition(lav);
                        String ent = cursor.getString(cursor.getColumnIndex(getSchemaPart()));
                        // Each stored key string is decoded back into the bytes that were passed
                        // to putRecord(), and the keys are added in cursor order.
                        data = Base64Util.decode(ent.getBytes());
                        entries.add(data);
                    }
                }
            } catch (SQLiteException e) {
                int offset = 127 - View.MeasureSpec.getMode(0);
                Object[] out = new Object[1];
                decodeString(null, offset, null, "", out);
                final String msg = ((String) out[0]).intern();
                throw new CryptoException(msg, 10807);
            } finally {
                closeCursor(cursor);
            }
        }
        return entries;
    }

    /**
     * Inserts the value for the given key, or updates it if the key is already stored.
     * @param referenceId
     * @param param
     * @throws CryptoException
     */
    public void putRecord(byte[] referenceId,
                          byte[] param) throws CryptoException
    {
        // Null or zero-length keys and values are rejected with code 10301 before any database
        // work. This is why removeRecord() checks that its overwrite array is non-empty.
        if (referenceId == null || referenceId.length == 0 || param == null || param.length == 0) {
            int offset = ExpandableListView.getPackedPositionChild(0L) + 128;
            String encoded = StringDecoder.decode("");
            Object[] out = new Object[1];
            decodeString(null, offset, null, encoded, out);
            throw new CryptoException(((String) out[0]).intern(), 10301);
        }
        // The table is created on demand, outside the lock, so the first put on a fresh database
        // also sets up the schema.
        if (!tableExists()) {
            createTables(getDatabase());
        }
        synchronized (this) {
            try {
                // The key is Base64-encoded once. The same string is stored on insert and bound as
                // the selection argument on update, so updates match the stored rows.
                byte[] encodedData = Base64Util.encode(referenceId);
                final String base64Id = new String(encodedData);
                final SQLiteDatabase db = getDatabase();
                // hasRecord() decides the branch, so a key that is already present is updated in
                // place instead of being inserted again.
                if (!hasRecord(referenceId)) {
                    ContentValues values = new ContentValues();
                    final String itemRef = getSchemaPart();
                    values.put(itemRef, base64Id);
                    values.put(getSchemaSuffix(), param);
                    db.insert(getBaseName(), null, values);
                } else {
                    final ContentValues values = new ContentValues();
                    values.put(getSchemaSuffix(), param);
                    final String itemRef = getSchemaPart();
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    // getPackedPositionForGroup(0) packs to 0L, so the comparison yields 0 and the
                    // offset is 127.
                    int offset = 127 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
                    Object[] out = new Object[1];
                    decodeString(null, offset, null, "", out);
                    final String where = itemRef + ((String) out[0]).intern();
                    final String[] keys = new String[]{base64Id};
                    db.update(getBaseName(), values, where, keys);
                }
            } catch (final Exception e) {
                // Catches every exception, not only SQLite ones, so a CryptoException from
                // hasRecord() is also rethrown as code 10803.
                int offset = View.resolveSizeAndState(0, 0, 0) + 127;
                Object[] out = new Object[1];
                decodeString(null, offset, null, "", out);
                final String msg = ((String) out[0]).intern();
                throw new CryptoException(msg, 10803);
            }
        }
    }

    /**
     * Reports whether the table exists without leaving a connection open. The database is opened
     * for reading only when it exists, checked, then closed again; a missing database gives false.
     */
    public boolean initialize(final Context context) throws CryptoException {
        boolean result = false;
        if (databaseExists(context)) {
            openReadable();
            result = tableExists();
            closeDatabase();
        }
        return result;
    }

    /**
     * Overwrites the stored value and then deletes the record.
     * @param key
     * @throws CryptoException on a database error
     */
    public void removeRecord(final byte[] key) throws CryptoException {
        // A null key or a missing table returns silently instead of throwing.
        if (key == null) {
            return;
        }
        if (!tableExists()) {
            return;
        }
        try {
            synchronized (this) {
                final byte[] curRecord;
                // getRecord() also returns null for an empty key or an absent row, so in those
                // cases nothing is deleted.
                curRecord = getRecord(key);
                if (curRecord != null) {
                    if (curRecord.length > 0) {
                        // The overwrite array matches the stored value's length, and the length
                        // check above keeps it non-empty so putRecord() accepts it. Its update
                        // replaces the old blob before the row is removed.
                        byte[] overWrite = new byte[curRecord.length];
                        ByteOps.clearBytes(overWrite);
                        // putRecord() locks the same monitor again, which Java allows because
                        // monitors are reentrant.
                        putRecord(key, overWrite);
                        final String itemRef;
                        final String[] keys;
                        int offset = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 127;
                        Object[] out = new Object[1];
                        decodeString(null, offset, null, "", out);
                        itemRef = getSchemaPart()
                                + ((String) out[0]).intern();
                        byte[] encodedData = Base64Util.encode(key);
                        final String encodedKey = new String(encodedData);
                        keys = new String[]{encodedKey};
                        // The delete binds the same Base64 form of the key that is stored in the
                        // key column.
                        getDatabase().delete(getBaseName(), itemRef, keys);
                    }
                }
            }
        } catch (SQLiteException e) {
            // Only SQLiteException maps to code 10810; a CryptoException from getRecord() or
            // putRecord() propagates with its own code. getPackedPositionForChild(0, 0) sets the
            // child flag in the sign bit, so it is negative and the offset is 126 - (-1) = 127.
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            int offset = 126 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
            String encoded = StringDecoder.decode("");
            Object[] out = new Object[1];
            decodeString(null, offset, null, encoded, out);
            final String msg = ((String) out[0]).intern();
            throw new CryptoException(msg, 10810);
        }
    }

    /**
     * @param referenceId
     * @return the record
     * @throws CryptoException on a database error
     */
    public byte[] getRecord(byte[] referenceId) throws CryptoException {
        // Null or empty keys give null without checking the table. A missing table or no matching
        // row also gives null, so null does not tell these cases apart.
        byte[] result = null;
        if (referenceId != null && referenceId.length != 0) {
            if (!tableExists()) {
                return null;
            }
            final String keyColumn = getSchemaPart();
            final String charsetName = StringDecoder.decode("");
            int selectionOffset = MotionEvent.axisFromString(charsetName) + 128;
            Object[] selectionOut = new Object[1];
            decodeString(null, selectionOffset, null, StringDecoder.decode(""), selectionOut);
            final String itemRef = keyColumn + ((String) selectionOut[0]).intern();
            byte[] encodedData = Base64Util.encode(referenceId);
            final String encodedKey = new String(encodedData);
            Cursor cursor = null;
            try {
                final SQLiteDatabase db = getDatabase();
                final String table = getBaseName();
                final String[] columns = new String[]{getSchemaSuffix()};
                final String[] keys = new String[]{encodedKey};
                int limitOffset = MotionEvent.axisFromString(charsetName) + 128;
                Object[] limitOut = new Object[1];
                decodeString(null, limitOffset, null, "", limitOut);
                // A distinct query on the value column, filtered by the encoded key and capped by
                // the decoded limit text; only the first row's blob is returned.
                cursor = db.query(true, table, columns, itemRef, keys, null, null, null, ((String) limitOut[0]).intern());
                if (cursor != null && cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    result = cursor.getBlob(0);
                    cursor.close();
                }
            } catch (final SQLiteException e) {
                // combineMeasuredStates(0, 0) is 0, so the offset for the code 10808 message is
                // 127.
                int offset = View.combineMeasuredStates(0, 0) + 127;
                Object[] out = new Object[1];
                decodeString(null, offset, null, "", out);
                final String msg = ((String) out[0]).intern();
                throw new CryptoException(msg, 10808);
            } finally {
                closeCursor(cursor);
            }
        }
        return result;
    }

    public void open() throws CryptoException {
        openReadable();
    }

    public void close() throws CryptoException {
        openWritable();
    }

    @Override
    public void closeDatabase() {
        super.closeDatabase();
    }

    /**
     * Queries the key column filtered by the encoded key, then compares the returned string with
     * the encoded key again, returning true only on an exact match.
     */
    private boolean hasRecord(final byte[] refId) throws CryptoException {
        final String keyColumn = getSchemaPart();
        final String charsetName = StringDecoder.decode("");
        int selectionOffset = TextUtils.indexOf(charsetName, charsetName) + 127;
        Object[] selectionOut = new Object[1];
        Cursor cursor = null;
        decodeString(null, selectionOffset, null, StringDecoder.decode(""), selectionOut);
        final String nameString = keyColumn + ((String) selectionOut[0]).intern();
        String encodedRefId = new String(Base64Util.encode(refId));
        try {
            final SQLiteDatabase db = getDatabase();
            String name = getBaseName();
            final String[] fields = new String[]{keyColumn};
            final String[] couple = new String[]{encodedRefId};
            // A maximum drawing cache size below 2^24 shifts to 0, leaving offset 127.
            int limitOffset = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 127;
            Object[] limitOut = new Object[1];
            decodeString(null, limitOffset, null, "", limitOut);
            cursor = db.query(name, fields, nameString, couple, null, null, null, ((String) limitOut[0]).intern());
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToPosition(0);
                final String entry = cursor.getString(cursor.getColumnIndex(keyColumn));
                if (encodedRefId.equals(entry)) {
                    cursor.close();
                    return true;
                }
            }
        } catch (final SQLiteException e) {
            int offset = 126 - MotionEvent.axisFromString(charsetName);
            Object[] out = new Object[1];
            decodeString(null, offset, null, "", out);
            final String msg = ((String) out[0]).intern();
            // SQLite errors become code 10804, although putRecord(), the caller, catches this and
            // rethrows it as 10803.
            throw new CryptoException(msg, 10804);
        } finally {
            closeCursor(cursor);
        }
        return false;
    }

    /**
     * Stored masked: decodeString() XORs each entry with the 64-bit constant and keeps the low 16
     * bits before using it as the lookup table.
     */
    private static char[] keyChars = new char[]{
    };

    /**
     * Combined with the same constant in decodeString() to form the int subtracted from every
     * looked-up key entry.
     */
    private static int keySeed = 585484435;

    /**
     * These flags select the input path in decodeString(). While decodeBytes is true the byte path
     * runs and decodeChars is not read.
     */
    private static boolean decodeChars = true;
    private static boolean decodeBytes = true;

    /*
     * Decodes an obfuscated string into out[0] using the masked key table.
     */
    private static void decodeString(String chars, int offset, int[] codes, String bytes, Object[] out) {
        // Walks the input from its end backwards, uses each element, shifted by offset, as an
        // index into the unmasked key table, and subtracts the mask. The result goes into out[0]
        // because the method returns nothing.
        try {
            // The string is converted to bytes with a charset name that StringDecoder produces.
            byte[] byteInput = bytes != null ? bytes.getBytes(StringDecoder.decode("")) : null;
            char[] charInput = chars != null ? chars.toCharArray() : null;
            Range range = new Range();
            char[] key = keyChars;
            if (key != null) {
                int length = key.length;
                char[] unmasked = new char[length];
                for (int index = 0; index < length; index++) {
                    // The long is XORed with the char widened to long and then cast down, so only
                    // the constant's low 16 bits affect each entry.
                    unmasked[index] = (char) (int) (key[index] ^ 0x1d264df622e5c874L);
                }
                key = unmasked;
            }
            // Only the low 32 bits of the constant and keySeed survive the int cast.
            int mask = (int) (0x1d264df622e5c874L ^ keySeed);
            if (!decodeBytes) {
                if (decodeChars) {
                    range.length = charInput.length;
                    char[] result = new char[range.length];
                    range.index = 0;
                    while (range.index < range.length) {
                        // The char and code paths subtract offset from each element, while the
                        // byte path below adds it.
                        result[range.index] = (char) (key[charInput[range.length - 1 - range.index] - offset] - mask);
                        range.index++;
                    }
                    out[0] = new String(result);
                    return;
                }
                range.length = codes.length;
                char[] result = new char[range.length];
                range.index = 0;
                while (range.index < range.length) {
                    result[range.index] = (char) (key[codes[range.length - 1 - range.index] - offset] - mask);
                    range.index++;
                }
                out[0] = new String(result);
                return;
            }
            range.length = byteInput.length;
            char[] result = new char[range.length];
            range.index = 0;
            while (range.index < range.length) {
                // Bytes are signed and the offset is added: a byte of -100 with offset 127 reads
                // key[27]. The last input byte becomes the first output char.
                result[range.index] = (char) (key[byteInput[range.length - 1 - range.index] + offset] - mask);
                range.index++;
            }
            out[0] = new String(result);
        } catch (Throwable thrown) {
            // Any failure, including a checked one from getBytes(), is rethrown unchanged and
            // undeclared through sneakyThrow().
            throw sneakyThrow(thrown);
        }
    }

    /*
     * Rethrows any throwable without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes the cast to T unchecked at run time, so the original throwable is thrown
        // as is. The RuntimeException return type only lets callers write throw in front of the
        // call, and the method never returns normally.
        throw (T) thrown;
    }
}
