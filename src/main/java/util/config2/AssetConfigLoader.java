/*
 * Reads a path, a width and a height from a properties asset and caches them in static fields,
 * filling all three on the first getter call that finds its value unset. The getters call
 * loadConfig, which hands a non-null context to readProperties; readProperties decodes the asset
 * name and key names, parses the values and stores them through setConfig. Asset names, property
 * keys and messages are built at runtime by decodeXor and decodeCipher from the static key fields.
 * lookupSetting and lookupFallback read single integers through parseSetting and fall back to
 * fixed defaults.
 */
package util.config2;

import android.content.Context;
import android.content.res.AssetManager;

import com.welrotec.mfs.mwsdk.exception.InternalComponentException;

import app.strings.StringDecoder;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import util.chars.Bits;
import util.chars.Counter;
import util.sdk.core.context.AppContextHolder;
import util.core.main.prefs.AidEntry;
import util.h.xy.prefs.SessionManager2;

public class AssetConfigLoader {

    static {
        // Static initializers run in textual order, so the keys are set before any decoder can
        // run.
        initKeys();
    }

    /**
     * The four char keys feed decodeCipher's rounds, each XORed with a constant and cut to a char.
     */
    private static char keyA;
    private static char keyB;
    private static char keyC;
    private static char keyD;
    /**
     * Used only by decodeXor, always XORed with the same constant before use.
     */
    private static long xorKey;

    static void initKeys() {
        xorKey = 1450843471914928336L;
        keyA = '\u1955';
        keyB = '\uf642';
        keyC = '\u47d3';
        keyD = '\u58b7';
    }

    private static final String className;

    // XOR-based string decoder; the first four decoded chars seed the rest and are dropped
    private static void decodeXor(String sObj, int opKey,Object[] result)
    {
        char[] sArr = (sObj == null ? null : sObj.toCharArray());
        Bits bvar = new Bits();
        // The permutation and the per-char mix below both take the same derived key, so both must
        // change together.
        sArr = Bits.permute((xorKey ^ 0xed025ea1d8387e4fL), sArr, opKey);
        for (bvar.high =4;  bvar.high <sArr.length;  bvar.high++)
        {bvar.low = bvar.high -4;
        // With high = 6, low is 2, so the char at index 6 is XORed with the char at index 2 and
        // with 2 times the derived key, then cut to 16 bits.
        sArr[bvar.high] = (char)(sArr[bvar.high] ^ sArr[bvar.high %4] ^ (bvar.low  * (xorKey ^ 0xed025ea1d8387e4fL)));
        }
        // Drops the four seed chars, so an input of n chars gives n - 4 chars.
        result[0] = new String(sArr, 4, sArr.length -4);
    }


    // TEA-style block decoder working on pairs of chars, 16 rounds each
    private static void decodeCipher(String resStr,int length, Object[] localObjArray)
    {
        char[] tArr = (resStr == null ? null : resStr.toCharArray());
        Counter conter = new Counter();
        char[] tmpsArr = new char[tArr.length];
        conter.total = 0;
        char[] dArr = new char[2];
        // Reads two chars per pass, so the input length must be even.
        while (conter.total < tArr.length)
        {
            // The delta starts at 58224 and falls by 40503 after each of the 16 rounds, running
            // the schedule from its last value down.
            int delta = 58224;
            dArr[0] = tArr[conter.total ];
            dArr[1] = tArr[conter.total  + 1];
            for (int j = 0;  j < 16;  j++)
            {
                char ch = dArr[1];
                char gb =   dArr[0];
                char next = (char)(ch - ((gb + delta) ^ ((gb  << 4) + (char)(keyC   ^0xbb8c6dbe1fb6b16aL)) ^ ((gb >>> 5) + (char)(keyD   ^0xbb8c6dbe1fb6b16aL))));
                dArr[1] = next;
                int mix = (next + delta) ^ ((next  << 4) + (char)(keyA   ^0xbb8c6dbe1fb6b16aL));
                dArr[0] = (char)(gb - (((next >>> 5) + (char)(keyB   ^0xbb8c6dbe1fb6b16aL)) ^ mix));

                delta -= 40503;
            }
            tmpsArr[conter.total ] = dArr[0];
            tmpsArr[conter.total  + 1] = dArr[1];
            conter.total  += 2;
        }
        // Keeps only the first length chars, which drops padding; 17 keeps 17 of an 18-char block
        // run.
        localObjArray[0] = new String(tmpsArr, 0, length);

    }

    /**
     * Unset until loaded: null for the path and -1 for the sizes, set by the static block below.
     */
    private static String pathValue;
    private static int width;
    private static int height;

    /**
     * If loading fails, the failure is printed and the unset value is returned, so callers can get
     * null or -1.
     */
    public static String getPath() {
        if (pathValue == null) {
            try {
                loadConfig(AppContextHolder.instance().getContext());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return pathValue;
    }

    public static int getWidth() {
        if (width == -1) {
            try {
                loadConfig(AppContextHolder.instance().getContext());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return width;
    }

    public static int getHeight() {
        if (height == -1) {
            try {
                loadConfig(AppContextHolder.instance().getContext());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return height;
    }

    private static void loadConfig(Context applicationContext) throws InternalComponentException {
        if (applicationContext != null) {
            // Resets and refreshes the session before reading when the check on AidEntry fails.
            if ( !AidEntry.hasKeyA()) {
                SessionManager2.resetSession();
                SessionManager2.refreshSession();
            }
            readProperties(applicationContext);
            return;
        }

        int intValue;
        try {
            intValue = (Integer) Class.forName("").getMethod("").invoke(null);
        } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
                // Rethrows the wrapped cause from a reflective call if there is one, unchecked,
                // through rethrow.
                throw rethrow(cause);
            }
            throw rethrow(e);
        }
        Object[] message = new Object[1];
        decodeXor(StringDecoder.decode(""), 1 - (intValue >> 22), message);
        throw new IllegalArgumentException(((String) message[0]).intern());
    }
    

    private static void readProperties(Context context) throws InternalComponentException {

        InputStream inputStream = null;
        final AssetManager assetManager = context.getAssets();
        final Properties properties = new Properties();
        String pathVar = null;
        String widthVar = null;
        String heightVar = null;

        try {
            Object[] assetName = new Object[1];
            decodeCipher("", 17, assetName);

            inputStream = assetManager.open(((String) assetName[0]).intern());

            properties.load(inputStream);

            Object[] pathKey = new Object[1];
            decodeCipher("", 7, pathKey);
            pathVar = properties.getProperty(((String) pathKey[0]).intern()).trim();
            Object[] widthKey = new Object[1];
            decodeXor("", 1, widthKey);
            widthVar = properties.getProperty(((String) widthKey[0]).intern()).trim();
            Object[] heightKey = new Object[1];
            decodeCipher("", 16, heightKey);
            heightVar = properties.getProperty(((String) heightKey[0]).intern()).trim();

        } catch (final FileNotFoundException e) {
            Object[] message = new Object[1];
            decodeXor("", 1, message);
            throw new InternalComponentException(((String) message[0]).intern(), e);
        } catch (final IOException e) {
            Object[] message = new Object[1];
            decodeXor("", 1, message);
            throw new InternalComponentException(((String) message[0]).intern(), e);
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (final IOException e) {
                }
            }
        }

        if (pathVar == null || pathVar.isEmpty() || widthVar == null || heightVar == null) {
            Object[] message = new Object[1];
            decodeXor("", 1, message);
            throw new InternalComponentException(((String) message[0]).intern());
        }

        // Removes one trailing slash only, so "a/b/" becomes "a/b" and "a//" becomes "a/".
        if (pathVar.charAt( pathVar.length() - 1) == '/') {
            pathVar = pathVar.substring(0, pathVar.length() - 1);
        }

        // A non-numeric width or height throws NumberFormatException here, which the getters
        // print.
        setConfig(pathVar, Integer.parseInt(widthVar.trim()), Integer.parseInt(heightVar.trim()));
    }


    private static void setConfig(String pathParam, int w, int h) {
        pathValue = pathParam;
        width = w;
        height = h;
    }

    
    static {
        // -1 marks a value that has not been loaded yet
        width = -1;
        height = -1;
        // Holds the fully qualified name of this class.
        className = AssetConfigLoader.class.getName();
    }

    public static int lookupSetting() {
        Integer profileValue;
        Object[] propName = new Object[1];
        decodeXor(StringDecoder.decode(""), 1, propName);
        if ((profileValue = parseSetting(((String) propName[0]).intern())) != null)
            return profileValue;
        // The default applies when the property is missing or empty.
        return 10000;
    }


    public static int lookupFallback(){
        Integer profileValue1 ;
        Object[] propName = new Object[1];
        decodeCipher(StringDecoder.decode(""), 26, propName);
        if ((profileValue1 =parseSetting( ((String) propName[0]).intern())) != null)
            return profileValue1;
        // The default applies when the property is missing or empty.
        return 2;
    }

    public static Integer parseSetting(String propName) {
        String propValue = null;
        Object[] assetName = new Object[1];
        decodeCipher(StringDecoder.decode(""), 17, assetName);
        // Returns null when the value is null or empty; a non-numeric value makes parseInt throw.
        if (android.text.TextUtils.isEmpty(propValue = AssetProperties.readProperty(((String) assetName[0]).intern(), propName))) return null;
        return Integer.parseInt(propValue);
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Type erasure removes the cast, so a checked throwable leaves without being declared; the
        // RuntimeException return type lets callers write throw rethrow(e) so the compiler sees
        // the path end.
        throw (T) thrown;
    }
}
