/*
 * Keeps a small key-value map as a JSON object in a file under the app's files directory. The
 * constructor loads that file into memory, or, when no file exists yet, seeds the object by
 * parsing a computed string. Puts change only the in-memory object, and nothing reaches disk until
 * save is called. Values are stored as strings, and getInt parses them back with a fallback
 * default. When loading or parsing fails, data stays null and every accessor degrades quietly:
 * puts do nothing, lookups report absent and save writes nothing.
 */
package util.storage;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import app.strings.StringDecoder;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

import org.json.JSONException;
import org.json.JSONObject;

import util.card.provision.FileUtils;
import util.chars.Holder;
import util.strings.ErrorMessages;

public class JsonFileStore {
    public static int fileVersion=607000;
    /**
     * Absolute path fixed at construction; readFile and saveToFile both use it.
     */
    private final String filePath;
    /**
     * In-memory JSON object; null when loading or parsing failed.
     */
    private JSONObject data;
    /**
     * Combined into decodeString's per-position term; set by initKeys.
     */
    private static long keyMask;
    /**
     * Source chars that decodeString reads from its index argument onward; set by initKeys.
     */
    private static char[] keyChars;


    public JsonFileStore(Context context, String fileName) {
        // The directory is created first so that saveToFile can later open a stream on the path.
        FileUtils.createDir(context, ErrorMessages.dirName);
        filePath = context.getFilesDir().getAbsolutePath() + File.separator + ErrorMessages.dirName + File.separator + fileName;

        boolean fileExists = new File(filePath).exists();

        try {
            // If parsing the computed seed string throws, the outer catch leaves data null.
            if (!fileExists) {
                Object[] decodeResult = new Object[1];
                decodeString(View.combineMeasuredStates(0, 0), (char)(12594 + KeyEvent.keyCodeFromString("")), -16777214 - Color.rgb(0, 0, 0), decodeResult);
                String initialJson = ((String) decodeResult[0]).intern();
                data = new JSONObject(initialJson);
            } else {
                // An IOException from reading is swallowed here and a JSONException from parsing
                // is swallowed outside; both leave data null.
                try {
                    String json = readFile();
                    data = new JSONObject(json);
                } catch (IOException e) {
                }
            }
        } catch (JSONException e) {
        }
    }

    private void saveToFile() throws IOException {
        FileOutputStream fos = null;
        try {
            // FileOutputStream truncates, so each save replaces the whole file with the current
            // object.
            fos = new FileOutputStream(filePath);
            OutputStreamWriter out = new OutputStreamWriter(fos);
            out.write(this.data.toString());
            // Closing the writer flushes its buffer and closes fos; the finally close matters only
            // when write throws.
            out.close();
        } finally {
            if(fos != null) {
                closeQuietly(fos);
            }
        }
    }

    /**
     * Null is ignored and a close failure is discarded, so this cleanup never throws.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                e.getMessage();
            }
        }
    }

    private String readFile() throws IOException {
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(filePath);
            InputStreamReader inStream = new InputStreamReader(fis);
            BufferedReader buffreader = new BufferedReader(inStream);
            StringBuilder jsonBuffer = new StringBuilder();
            // readLine drops line terminators, so the lines are joined without newlines.
            while (true) {
                String line = buffreader.readLine();
                if (line == null) {
                    break;
                }

                Object[] decodeResult = new Object[1];

                String temp1 = StringDecoder.decode("");
                // The length handed to decodeString is the sign of the elapsed CPU time;
                // reflection failures are rethrown unchecked.
                long cpuTime;
                try {
                    cpuTime = (Long) Class.forName("android.os.Process").getMethod("getElapsedCpuTime").invoke(null);
                } catch (Throwable e) {
                    if (e.getCause() != null)
                        throw rethrow(e.getCause());
                    else
                        throw rethrow(e);
                }
                // A decoded prefix is written before every line read.
                decodeString(3 + TextUtils.lastIndexOf(temp1, '0'), (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16), cpuTime < 0L ? -1 : (cpuTime == 0L ? 0 : 1), decodeResult);
                jsonBuffer.append(((String) decodeResult[0]).intern()).append(line);
            }
            // Closing the reader chain also closes fis; the finally block covers the path where
            // reading throws.
            inStream.close();
            return jsonBuffer.toString();
        } finally {
            if(fis != null) {
                closeQuietly(fis);
            }
        }
    }

    static {
        // Runs initKeys at class load, before any decodeString call.
        initKeys();
    }

    /**
     * Stored as the string value + temp1, not as a JSON number, so it is read back through
     * getInt's parsing.
     */
    public void putInt(String key, int value) throws JSONException {
        String temp1 = StringDecoder.decode("");
        putString(key, value + temp1);
    }

    /**
     * Ignored when data is null; the change stays in memory until save.
     */
    private void putString(String key, String value) throws JSONException {
        if (data == null) {
            return;
        }

        data.put(key, value);
    }


    /**
     * Example: "42" gives 42, while null, "4x" or a value beyond the int range give defaultValue.
     */
    private int parseIntOr(String value, int defaultValue) {
        if (value == null) {
            return defaultValue;
        } else {
            try {
                return Integer.parseInt(value);
            } catch (Exception e) {
                return defaultValue;
            }
        }
    }

    private String getString(String key) {
        if (data == null) {
            return null;
        }

        // The has check comes first because JSONObject.get throws for a missing key.
        if (!contains(key)) {
            return null;
        }

        try {
            return (String) data.get(key);
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * An absent key, null data or unparsable text all return defaultValue.
     */
    public int getInt(String key, int defaultValue) {
        String value = getString(key);
        return parseIntOr(value, defaultValue);
    }

    public boolean contains(String key) {
        if (data == null) {
            return false;
        } else {
            boolean contains = data.has(key);
            return contains;
        }
    }

    /**
     * Skipped when data is null, so a failed load never overwrites the file.
     */
    public void save() throws IOException {
        if (data != null) {
            saveToFile();
        }
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }

    static void initKeys() {
        keyChars = new char[]{};
        keyMask = 4954193897975821679L;
    }

    // Decodes an obfuscated string from keyChars, starting at index, into result[0].
    private static void decodeString(int index, char keyPart, int length, Object[] result) {
        // Each output char is the source char at index + i, XORed with a fixed constant and cut to
        // 16 bits, then XORed with i times (that constant XOR keyMask) and with keyPart, and
        // finally narrowed to a char.
        Holder holder = new Holder();

        long[] numbers = new long[length];
        for (holder.v0 = 0; holder.v0 < length; holder.v0 = holder.v0 + 1) {
            numbers[holder.v0] = (char) (int) (keyChars[holder.v0 + index] ^ 0xb3142990a34af586L) ^ holder.v0 * (0xb3142990a34af586L ^ keyMask) ^ keyPart;
        }

        char[] decoded = new char[length];
        for (holder.v0 = 0; holder.v0 < length; holder.v0 = holder.v0 + 1) {
            decoded[holder.v0] = (char) numbers[holder.v0];
        }

        result[0] = new String(decoded);
    }
}
