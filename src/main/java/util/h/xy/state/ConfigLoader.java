package util.h.xy.state;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ExpandableListView;

import app.strings.StringDecoder;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import util.h.xy.callback.BuildFlags;
import util.crypto.cipher.CipherException;
import util.crypto.cipher.Initializer;
import util.identity.IdentityProvider;
import util.keystore2.CipherOptions;
import util.chunkio.CryptoException;
import util.keystore2.IdType;
import util.keystore2.KeyRegistry;
import util.log.SecureLogManager;
import util.core.secure.prefs.SessionStore;
import util.trace.StackTraces;
import util.chars.Counter;
import util.chars.SBox;
import util.chars.Triple2;

public final class ConfigLoader {
   private Context appContext = null;
   private Map<ConfigKey, byte[]> configCache;

    private ConfigLoader() {
    }

    private void uploadKey() throws SessionException {
        syncState();
        byte[] keyData = getInstance().getData(ConfigKey.HOST);
        try {
            KeyRegistry.getCachedRecord().store(keyData, null, CipherOptions.CipherKeys.DEFAULT.get());
        } catch (CryptoException error) {
            long packedChild = ExpandableListView.getPackedPositionForChild(0, 0);
            Object[] decodedTag = new Object[1];
            decodeString(StringDecoder.decode(""),
                    4 - (packedChild < 0L ? -1 : packedChild == 0L ? 0 : 1), decodedTag);
            final String innerMsg = (String) decodedTag[0];
            SecureLogManager.logError(innerMsg.intern(),
                    StackTraces.stackTraceOf(error));
            Object[] decodedPrefix = new Object[1];
            decodeString(StringDecoder.decode(""), 52 - Drawable.resolveOpacity(0, 0), decodedPrefix);
            final String errPrefix = (String) decodedPrefix[0];
            String fullMsg = errPrefix.intern()
                    + error.getMessage();
            throw new SessionException(SessionErrorCode.FAILURE, fullMsg, error);
        }
    }

    private static char xorCharA;
    private static char xorCharB;
    private static char xorCharC;
    private static char xorCharD;
    private static int xorSeed;
    private static int[] keyWords;

    static {
        initSeeds();
        initCharKeys();
    }

    static void initCharKeys() {
        xorCharC = '\u799a';
        xorCharB = '\ud857';
        xorCharD = '\ub529';
        xorCharA = '\ub044';
        keyWords = new int[] {};
    }

    static void initSeeds() {
        xorSeed = 1284618304;
    }

    private boolean isEnabled() {
        boolean result = false;
        try {
            result = BuildFlags.instance.check();
        } catch (util.core.client.callback.CryptoException ignored) {
        }
        return result;
    }

    private void syncState() {
        IdType mode = SessionStore.loadSession();
        if (mode == IdType.PRIMARY) {
            try {
                byte[] keyData = getInstance().getData(ConfigKey.HOST);
                KeyRegistry.getCachedRecord().load(keyData);
                byte[] idData = new IdentityProvider().getPrimaryId(mode);
                KeyRegistry.getSecretStore().save(idData);
            } catch (CryptoException error) {
                Object[] decoded = new Object[1];
                decodeString(StringDecoder.decode(""), 5 - View.resolveSize(0, 0), decoded);
                final String logPrefix = (String) decoded[0];
                SecureLogManager.logError(logPrefix.intern(), StackTraces.stackTraceOf(error));
            } catch (CipherException error) {
                Object[] decoded = new Object[1];
                decodeBytes(new int[] {}, 5 - KeyEvent.getDeadChar(0, 0), decoded);
                final String fallbackTag = (String) decoded[0];
                SecureLogManager.logError(fallbackTag.intern(), StackTraces.stackTraceOf(error));
            }
        } else if (mode == IdType.SECONDARY) {
            try {
                byte[] keyData = getInstance().getData(ConfigKey.HOST);
                KeyRegistry.getCachedRecord().load(keyData);
                byte[] idData = new IdentityProvider().getPrimaryId(mode);
                KeyRegistry.getSecretStore().save(idData);
            } catch (CryptoException error) {
                Object[] decoded = new Object[1];
                decodeString(StringDecoder.decode(""), 5 - View.resolveSize(0, 0), decoded);
                final String logPrefix = (String) decoded[0];
                SecureLogManager.logError(logPrefix.intern(), StackTraces.stackTraceOf(error));
            } catch (CipherException error) {
                Object[] decoded = new Object[1];
                decodeBytes(new int[] {}, 5 - KeyEvent.getDeadChar(0, 0), decoded);
                final String fallbackTag = (String) decoded[0];
                SecureLogManager.logError(fallbackTag.intern(), StackTraces.stackTraceOf(error));
            }
        }
    }

    private void resetState() {
        SessionStore.saveSession(IdType.FALLBACK);
    }

    private String readProperty(Properties propObj, ConfigKey key) throws SessionException {
        String rawVal = propObj.getProperty(key.getKey());
        if (rawVal == null || rawVal.length() == 0) {
            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            Object[] decoded = new Object[1];
            decodeString(StringDecoder.decode(""),
                    (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 31, decoded);
            String msg = (String) decoded[0];
            throw new SessionException(msg.intern() + key);
        }
        return rawVal;
    }

    private void loadConfig() throws SessionException {
        String indicators =
        StringDecoder.decode("");
        InputStream rawStream = null;
        try {
            AssetManager assets = appContext.getAssets();
            Object[] assetName = new Object[1];
            decodeBytes(new int[] {}, 15 - TextUtils.indexOf(indicators, '0'), assetName);
            rawStream = assets.open(((String) assetName[0]).intern());
            Properties props = new Properties();
            props.load(rawStream);
            String endpoint = readProperty(props, ConfigKey.HOST);
            String portStr = readProperty(props, ConfigKey.PORT);
            String apiToken = readProperty(props, ConfigKey.TOKEN);
            String authKey = readProperty(props, ConfigKey.SECRET);
            String saltVal = readProperty(props, ConfigKey.SALT);
            String regionVal = readProperty(props, ConfigKey.REGION);
            configCache = new HashMap<>();
            configCache.put(ConfigKey.HOST, endpoint.getBytes());
            configCache.put(ConfigKey.PORT, portStr.getBytes());
            configCache.put(ConfigKey.TOKEN, apiToken.getBytes());
            configCache.put(ConfigKey.SECRET, authKey.getBytes());
            configCache.put(ConfigKey.SALT, saltVal.getBytes());
            configCache.put(ConfigKey.REGION, regionVal.getBytes());
        } catch (IOException ex) {
            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            Object[] logTag = new Object[1];
            decodeBytes(new int[] {}, (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 5, logTag);
            SecureLogManager.logError(
                    ((String) logTag[0]).intern(),
                    StackTraces.stackTraceOf(ex));
            Object[] message = new Object[1];
            decodeString("", 34 - TextUtils.lastIndexOf(indicators, '0', 0), message);
            throw new SessionException(((String) message[0]).intern());
        } finally {
            if (rawStream != null) {
                try {
                    rawStream.close();
                } catch (IOException ignore) {
                }
            }
        }
    }

    private static ConfigLoader instance = null;

    public static synchronized ConfigLoader getInstance() {
        ConfigLoader holder = getSingleton();
        return holder;
    }

    // Decrypts the chars in pairs with a 16-round TEA-style cipher.
    private static void decodeString(String enc, int length, Object[] target) {
      final char[] letters = enc != null ? enc.toCharArray() : null;
      final Counter seg = new Counter();
      char[] innerBuffer = new char[2];
      final char[] output = new char[letters.length];
      for (seg.total = 0; seg.total < letters.length; ) {
        innerBuffer[0] = letters[seg.total]; innerBuffer[1] = letters[seg.total + 1];

        char hiPart = 0,lowPart = 0;

        int delta = 58224;
        for (int i = 0; i < 16; i++) {
        hiPart = innerBuffer[1];
          lowPart = innerBuffer[0];
          hiPart -= (lowPart + delta) ^ ((lowPart << 4) + (char) (int) (xorCharD ^ 0xbb8c6dbe1fb6b16aL) ^ (lowPart >>> 5) + (char) (int) (xorCharA ^ 0xbb8c6dbe1fb6b16aL));
        innerBuffer[1] = hiPart;
        lowPart -= ((hiPart + delta) ^ ((hiPart << 4) + (char) (int) (xorCharC ^ 0xbb8c6dbe1fb6b16aL))) ^ ((hiPart >>> 5) + (char) (int) (xorCharB ^ 0xbb8c6dbe1fb6b16aL));
          innerBuffer[0]  = lowPart; delta -= 40503;

        }
          output[seg.total] = innerBuffer[0]; output[seg.total + 1] = innerBuffer[1];

          seg.total +=2;
      }

      target[0] = new String(output, 0, length);
    }

    // Feistel decryption of packed int pairs with the masked round keys.
    private static void decodeBytes(int[] data, int length, Object[] target) {
        SBox block = new SBox();
        char[] scratch = new char[4];
        char[] output = new char[data.length * 2];
        int[] roundKeys = new int[keyWords.length];
        for (int k = 0; k < roundKeys.length; k++) {
            roundKeys[k] = (int) (keyWords[k] ^ 0xf370ee40a1065688L);
        }
        for (block.middle = 0; block.middle < data.length; ) {
            scratch[0] = (char) (data[block.middle] >> 16);
            scratch[1] = (char) data[block.middle];
            scratch[2] = (char) (data[block.middle + 1] >> 16);
            scratch[3] = (char) data[block.middle + 1];
            	block.left =  (scratch[0] << 16) +scratch[1];
            	block.right = (scratch[2] << 16) + scratch[3];
     
            SBox.reverse(roundKeys);
            for (int round = 0; round < 16; round++) {
                block.left ^= roundKeys[round];
                block.right = block.right ^ SBox.substitute(block.left);
                int buffer = block.left;
            	block.left = block.right;
            	block.right = buffer;
            	}
            int buffer = block.left;
        block.left =  block.right; block.right = buffer;

      block.right ^=  roundKeys[16];
              block.left ^= roundKeys[17];

        scratch[0] = (char) (block.left >>> 16);
        scratch[1] = (char) block.left;
        scratch[2] = (char) (block.right >>> 16);
        scratch[3] = (char) block.right;
                SBox.reverse(roundKeys);
        output[block.middle * 2] = scratch[0];
        output[block.middle * 2 + 1] = scratch[1];
        output[(block.middle * 2 + 2)] = scratch[2];
        output[block.middle * 2 + 3] = scratch[3];
        block.middle+=2;
        
      }
      target[0] = new String(output, 0, length);

    }

    private byte[] getConfigBytes(ConfigKey key) {
        if (key == null) {
            int bound = 34 - TextUtils.indexOf(StringDecoder.decode(""), '0', 0);
            Object[] decoded = new Object[1];
            decodeString(StringDecoder.decode(""), bound, decoded);
            throw new IllegalArgumentException(((String) decoded[0]).intern());
        }
        if (configCache == null && appContext != null) {
            try {
                loadConfig();
            } catch (SessionException ex) {
                ex.getMessage();
            }
        }
        if (configCache.containsKey(key)) {
            return configCache.get(key);
        }
        float maxVolume = AudioTrack.getMaxVolume();
        Object[] decoded = new Object[1];
        decodeString(StringDecoder.decode(""),
                62 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1), decoded);
        throw new IllegalStateException(((String) decoded[0]).intern());
    }

    private Context obtainContext() {
        return appContext;
    }

    private static synchronized ConfigLoader getSingleton() {
        if (instance == null) {
            instance = new ConfigLoader();
        }
        return instance;
    }

    private static final String className = ConfigLoader.class.getName();

    private synchronized void applyContext(Context context) throws SessionException {
        if (context != null) {
            if (context instanceof Activity) {
                appContext = context.getApplicationContext();
            } else {
                long packedChild = ExpandableListView.getPackedPositionForChild(0, 0);
                Object[] decodedName = new Object[1];
                decodeShifted(Color.alpha(0) + 186, false,
                        (packedChild < 0L ? -1 : packedChild == 0L ? 0 : 1) + 24,
                        14 - Color.red(0), "", decodedName);
                final String cName = (String) decodedName[0];
                Class<?> checkCls;
                try {
                    checkCls = Class.forName(cName);
                    if (!checkCls.isInstance(context)) {
                        int level = 0;
                        try {
                            Method getLevel =
                                    Class.forName("")
                                            .getMethod("", int.class);
                            level =
                                    (Integer) getLevel.invoke(null, level);
                        } catch (Throwable t) {
                            Throwable cause = t.getCause();
                            if (cause != null) throw sneakyThrow(cause);
                            throw sneakyThrow(t);
                        }
                        Object[] decodedMsg = new Object[1];
                        decodeString("", ((level + 20) >> 6) + 22, decodedMsg);
                        throw new IllegalArgumentException(((String) decodedMsg[0]).intern());
                    }
                } catch (ClassNotFoundException e) {
                    throw sneakyThrow(e);
                }
                appContext = context;
            }
            Object[] decodedKey = new Object[1];
            decodeBytes(new int[] {}, 14 - View.resolveSizeAndState(0, 0, 0), decodedKey);
            final String keyName = ((String) decodedKey[0]).intern();
            long packedGroup = ExpandableListView.getPackedPositionForGroup(0);
            Object[] decodedDir = new Object[1];
            decodeString("", 5 - (packedGroup < 0L ? -1 : packedGroup == 0L ? 0 : 1), decodedDir);
            final String keyVal =
                    appContext
                            .getDir(
                                    ((String) decodedDir[0]).intern(),
                                    Context.MODE_PRIVATE)
                            .getPath();
            System.setProperty(keyName, keyVal);
            Initializer.initialize();
        } else {
            Object[] decoded = new Object[1];
            decodeString("", 23 - TextUtils.lastIndexOf("", '0', 0), decoded);
            throw new IllegalArgumentException(((String) decoded[0]).intern());
        }
    }

    private void initialize() throws SessionException {
        loadConfig();
        boolean debugState = isEnabled();
        if (debugState) {
            uploadKey();
        } else {
            resetState();
            }
    }

    public synchronized void init(Context context) throws SessionException {
        applyContext(context);
    }

    // Undoes a char offset, a rotation by distance and an optional reversal.
    private static void decodeShifted(int start, boolean reverse, int length, int distance, String data, Object[] target) {
        final char[] rawData = data != null ? data.toCharArray() : null;
        final Triple2 rangeSpec = new Triple2();
        char[] finalData = new char[length];
        for (rangeSpec.lo = 0; rangeSpec.lo < length; rangeSpec.lo++) {
            rangeSpec.mid = rawData[rangeSpec.lo];
                finalData[rangeSpec.lo] = (char) (rangeSpec.mid + start);

                finalData[rangeSpec.lo] -= (int) (xorSeed ^ 0x27aa0f814c91b815L);
        }
        if (distance > 0) {rangeSpec.hi = distance;
            char[] backup = new char[length];
            System.arraycopy(finalData, 0, backup, 0, length);
            System.arraycopy(backup, 0, finalData, length - rangeSpec.hi, rangeSpec.hi);
            System.arraycopy(backup, rangeSpec.hi, finalData, 0, length - rangeSpec.hi);
        }
        if (reverse) {
            char[] reflected = new char[length];
            for (rangeSpec.lo = 0; rangeSpec.lo < length; rangeSpec.lo++)
                reflected[rangeSpec.lo] = finalData[length - rangeSpec.lo - 1];
            finalData = reflected;
        }
        target[0] = new String(finalData);
    }

    public synchronized void clear() {
        try {
            appContext = null;
            configCache = null;
            BuildFlags.instance.reset();
        } catch (util.core.client.callback.CryptoException e) {
        }
    }

    public synchronized void refresh() throws SessionException {
        initialize();
    }

    public Context getContext() {
        Context ctx = obtainContext();
        return ctx;
    }
    public byte[] getData(ConfigKey key) {
        byte[] data = getConfigBytes(key);
        return data;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
