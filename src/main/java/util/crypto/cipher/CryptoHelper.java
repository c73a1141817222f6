package util.crypto.cipher;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import app.strings.StringDecoder;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyPair;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SignatureException;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.InvalidKeySpecException;
import java.util.Iterator;
import java.util.Map;

import javax.security.auth.x500.X500Principal;

import org.bouncycastle.asn1.DERSet;
import org.bouncycastle.jce.PKCS10CertificationRequest;

import util.base64.ByteArrays;
import util.chars.Cell;
import util.chars.DecodeState;
import util.chars.Offsets;
import util.chars.Pair2;

public final class CryptoHelper {
    private static int decodeState;
    private static int decodeCounter = 1;
    private static int lengthBase;
    private static short[] shortTable;
    private static byte[] byteTable;
    private static long wideKey;
    private static char charKey;
    private static long longMask;
    private static int flowCounter = 1;
    private static int intKey;
    private static int sliceOffset;
    private static char[] charTable;
    private static int tableOffset;
    private static final String TAG;
    private static int flowState;

    static {
        initByteTables();
        initCharTables();
        TAG = CryptoHelper.class.getName();
        int step = flowCounter + 109;
        flowState = step % 128;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    private CryptoHelper() {
    }

    // Decodes a string from the char table, using the bytes of the text as mixing flags.
    private static void decodeString(int[] params, String text, boolean reverse, Object[] out) {
        try {
            int zero = 2 % 2;
            int step = decodeCounter + 5;
            decodeState = step % 128;
            int parity = step % 2;
            byte[] flags = (byte[]) (text != null ? text.getBytes(StringDecoder.decode("")) : text);
            Cell accessState = new Cell();
            int codePointOffset = params[0];
            int charLengthPerChunk = params[1];
            int charNonce = params[2];
            int marginValue = params[3];
            char[] table = charTable;
            if (table != null) {
                int tableStep = decodeCounter + 35;
                decodeState = tableStep % 128;
                int tableParity = tableStep % 2;
                int tableLength = table.length;
                char[] decodedTable = new char[tableLength];
                for (int i = 0; i < tableLength; i++) {
                    int charStep = decodeCounter + 87;
                    decodeState = charStep % 128;
                    int charParity = charStep % 2;
                    decodedTable[i] = (char) (int) (table[i] ^ 0xdc634d722435d13cL);
                }
                table = decodedTable;
            }
            char[] chars = new char[charLengthPerChunk];
            System.arraycopy(table, codePointOffset, chars, 0, charLengthPerChunk);
            if (flags != null) {
                int flagStep = decodeState + 69;
                decodeCounter = flagStep % 128;
                char[] mixed;
                char previous;
                if (flagStep % 2 == 0) {
                    mixed = new char[charLengthPerChunk];
                    accessState.size = 0;
                    previous = '\u0001';
                } else {
                    mixed = new char[charLengthPerChunk];
                    accessState.size = 0;
                    previous = '\0';
                }
                while (accessState.size < charLengthPerChunk) {
                    if (flags[accessState.size] == 1) {
                        int mixStep = decodeState + 115;
                        decodeCounter = mixStep % 128;
                        if (mixStep % 2 == 0) {
                            mixed[accessState.size] = (char) (chars[accessState.size] / 3 >>> previous);
                        } else {
                            mixed[accessState.size] = (char) (chars[accessState.size] * 2 + 1 - previous);
                        }
                    } else {
                        mixed[accessState.size] = (char) (chars[accessState.size] * 2 - previous);
                    }
                    previous = mixed[accessState.size];
                    accessState.size++;
                }
                chars = mixed;
            }
            if (marginValue > 0) {
                char[] temp = new char[charLengthPerChunk];
                System.arraycopy(chars, 0, temp, 0, charLengthPerChunk);
                int split = charLengthPerChunk - marginValue;
                System.arraycopy(temp, 0, chars, split, marginValue);
                System.arraycopy(temp, marginValue, chars, 0, split);
            }
            if (reverse) {
                int reverseStep = decodeCounter + 41;
                decodeState = reverseStep % 128;
                int reverseParity = reverseStep % 2;
                char[] temp = new char[charLengthPerChunk];
                accessState.size = 0;
                while (accessState.size < charLengthPerChunk) {
                    temp[accessState.size] = chars[charLengthPerChunk - accessState.size - 1];
                    accessState.size++;
                }
                chars = temp;
            }
            if (charNonce > 0) {
                accessState.size = 0;
                while (accessState.size < charLengthPerChunk) {
                    chars[accessState.size] = (char) (chars[accessState.size] - params[2]);
                    accessState.size++;
                }
            }
            out[0] = new String(chars);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Decodes the input chars with a keystream derived from the seed and base values.
    private static void transformChars(String seedValue, String baseValue, char hashMixingFactor1, int hashMixingFactor2,
            String inreader, Object[] out) {
        int zero = 2 % 2;
        int step = decodeCounter + 125;
        decodeState = step % 128;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        char[] inreaderChars = (char[]) (inreader != null ? inreader.toCharArray() : inreader);
        char[] baseValueChars = (char[]) (baseValue != null ? baseValue.toCharArray() : baseValue);
        char[] seedValueChars = (char[]) (seedValue != null ? seedValue.toCharArray() : seedValue);
        Pair2 ds = new Pair2();
        int seedLength = seedValueChars.length;
        char[] state = new char[seedLength];
        int baseLength = baseValueChars.length;
        char[] buffer = new char[baseLength];
        System.arraycopy(seedValueChars, 0, state, 0, seedLength);
        System.arraycopy(baseValueChars, 0, buffer, 0, baseLength);
        state[0] ^= hashMixingFactor1;
        buffer[2] += (char) hashMixingFactor2;
        int inputLength = inreaderChars.length;
        char[] encryptedChars = new char[inputLength];
        ds.index = 0;
        while (ds.index < inputLength) {
            int loopStep = decodeCounter + 119;
            decodeState = loopStep % 128;
            int loopParity = loopStep % 2;
            int bufferIndex2 = (ds.index + 2) % 4;
            int bufferIndex3 = (ds.index + 3) % 4;
            ds.flag = (char) ((state[ds.index % 4] * 32718 + buffer[bufferIndex2]) % 65535);
            buffer[bufferIndex3] = (char) ((state[bufferIndex3] * 32718 + buffer[bufferIndex2]) / 65535);
            state[bufferIndex3] = ds.flag;
            int position = ds.index;
            char inputChar = inreaderChars[ds.index];
            encryptedChars[position] = (char) (int) (state[bufferIndex3] ^ inputChar ^ (longMask ^ 0x65aadbfa418ddcacL)
                    ^ (int) (intKey ^ 0x65aadbfa418ddcacL) ^ (char) (int) (charKey ^ 0x65aadbfa418ddcacL));
            ds.index++;
        }
        out[0] = new String(encryptedChars);
    }

    // Builds a name by walking the byte or short table backwards and accumulating char deltas.
    private static void buildName(int lengthDelta, int charDelta, short addend, byte xorMask, int start, Object[] out) {
        DecodeState state = new DecodeState();
        StringBuilder builder = new StringBuilder();
        int count = (int) (lengthBase ^ 0x5f32a913ec376bacL) + lengthDelta;
        int lengthFromTable;
        if (count == -1) {
            lengthFromTable = 1;
        } else {
            lengthFromTable = 0;
        }
        if (lengthFromTable != 0) {
            byte[] bytes = byteTable;
            if (bytes != null) {
                int length = bytes.length;
                byte[] decodedBytes = new byte[length];
                for (int i = 0; i < length; i++) {
                    decodedBytes[i] = (byte) (int) (bytes[i] ^ 0x5f32a913ec376bacL);
                }
                bytes = decodedBytes;
            }
            if (bytes != null) {
                count = (byte) ((byte) (int) (byteTable[start + (int) (tableOffset ^ 0x5f32a913ec376bacL)] ^ 0x5f32a913ec376bacL)
                        + (int) (lengthBase ^ 0x5f32a913ec376bacL));
            } else {
                count = (short) ((short) (int) (shortTable[start + (int) (tableOffset ^ 0x5f32a913ec376bacL)] ^ 0x5f32a913ec376bacL)
                        + (int) (lengthBase ^ 0x5f32a913ec376bacL));
            }
        }
        if (count > 0) {
            state.pos = start + count - 2 + (int) (tableOffset ^ 0x5f32a913ec376bacL) + lengthFromTable;
            state.value = (char) ((int) (sliceOffset ^ 0x5f32a913ec376bacL) + charDelta);
            builder.append(state.value);
            state.previous = state.value;
            byte[] bytes = byteTable;
            if (bytes != null) {
                int length = bytes.length;
                byte[] decodedBytes = new byte[length];
                for (int i = 0; i < length; i++) {
                    decodedBytes[i] = (byte) (int) (bytes[i] ^ 0x5f32a913ec376bacL);
                }
                bytes = decodedBytes;
            }
            int useBytes = bytes != null ? 1 : 0;
            state.count = 1;
            while (state.count < count) {
                if (useBytes != 0) {
                    byte tableByte = (byte) (int) (byteTable[state.pos--] ^ 0x5f32a913ec376bacL);
                    state.value = (char) (state.previous + ((byte) (tableByte + addend) ^ xorMask));
                } else {
                    short tableShort = (short) (int) (shortTable[state.pos--] ^ 0x5f32a913ec376bacL);
                    state.value = (char) (state.previous + ((short) (tableShort + addend) ^ xorMask));
                }
                builder.append(state.value);
                state.previous = state.value;
                state.count++;
            }
        }
        out[0] = builder.toString();
    }

    // Decodes a name by xoring each char with its index times the adjustment.
    private static void decodeClassName(String ags, int adjustment, Object[] out) {
        char[] chars = (char[]) (ags != null ? ags.toCharArray() : ags);
        Offsets state = new Offsets();
        state.offsetB = adjustment;
        int length = chars.length;
        long[] mixed = new long[length];
        state.offsetA = 0;
        while (state.offsetA < chars.length) {
            mixed[state.offsetA] = chars[state.offsetA] ^ (long) state.offsetA * state.offsetB
                    ^ (wideKey ^ 0x7518866514724ad5L);
            state.offsetA++;
        }
        char[] res = new char[length];
        state.offsetA = 0;
        while (state.offsetA < chars.length) {
            res[state.offsetA] = (char) (int) mixed[state.offsetA];
            state.offsetA++;
        }
        out[0] = new String(res);
    }

    public static EncodedKeyPair generateEncodedKeyPair() throws CipherException {
        try {
            String constructedClassData = StringDecoder.decode("");
            String messageData = StringDecoder.decode("");
            String factoryClassData = StringDecoder.decode("");
            String filler = StringDecoder.decode("");
            try {
                Object[] curveOut = new Object[1];
                transformChars("", "", (char) (Color.rgb(0, 0, 0) + 16777216),
                        (ViewConfiguration.getDoubleTapTimeout() >> 16) - 1671501850,
                        "", curveOut);
                String curveName = ((String) curveOut[0]).intern();
                ECGenParameterSpec spec = new ECGenParameterSpec(curveName);
                String algorithmValue = CryptoAlgorithm.engine.nextValue();
                Object generator;
                try {
                    Object[] args = {algorithmValue};
                    int classKey = (ViewConfiguration.getJumpTapTimeout() >> 16) + 5813;
                    Object[] classOut = new Object[1];
                    decodeClassName(factoryClassData, classKey, classOut);
                    Class<?> type = Class.forName((String) classOut[0]);
                    int methodLength = MotionEvent.axisFromString(filler) - 19;
                    float maxVolume = AudioTrack.getMaxVolume();
                    int methodChar = -1805652035 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                    short methodAddend = (short) (ViewConfiguration.getFadingEdgeLength() >> 16);
                    byte methodMask = (byte) ((byte) KeyEvent.getModifierMetaStateMask() - 52);
                    float length = PointF.length(0.0F, 0.0F);
                    int methodStart = -2077695107 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
                    Object[] methodOut = new Object[1];
                    buildName(methodLength, methodChar, methodAddend, methodMask, methodStart, methodOut);
                    generator = type.getMethod((String) methodOut[0], String.class).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                Object source;
                try {
                    int classKey = 37423 - TextUtils.indexOf(filler, filler, 0);
                    Object[] classOut = new Object[1];
                    decodeClassName(constructedClassData, classKey, classOut);
                    source = Class.forName((String) classOut[0]).getDeclaredConstructor(null).newInstance(null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                try {
                    Object[] args = new Object[2];
                    args[1] = source;
                    args[0] = spec;
                    int classKey = 5813 - (android.os.Process.myTid() >> 22);
                    Object[] classOut = new Object[1];
                    decodeClassName(factoryClassData, classKey, classOut);
                    Class<?> type = Class.forName((String) classOut[0]);
                    int methodLength = -20 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                    int methodChar = -1805652034 - (ViewConfiguration.getPressedStateDuration() >> 16);
                    short methodAddend = (short) (Color.rgb(0, 0, 0) + 16777216);
                    byte methodMask = (byte) (36 - (ViewConfiguration.getScrollBarSize() >> 8));
                    int methodStart = View.MeasureSpec.makeMeasureSpec(0, 0) - 2077695096;
                    Object[] methodOut = new Object[1];
                    buildName(methodLength, methodChar, methodAddend, methodMask, methodStart, methodOut);
                    String methodName = (String) methodOut[0];
                    Class[] parameterTypes = new Class[2];
                    parameterTypes[0] = AlgorithmParameterSpec.class;
                    int paramKey = 37422 - MotionEvent.axisFromString(filler);
                    Object[] paramOut = new Object[1];
                    decodeClassName(constructedClassData, paramKey, paramOut);
                    parameterTypes[1] = Class.forName((String) paramOut[0]);
                    type.getMethod(methodName, parameterTypes).invoke(generator, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                Object generatedPair;
                try {
                    int classKey = View.MeasureSpec.makeMeasureSpec(0, 0) + 5813;
                    Object[] classOut = new Object[1];
                    decodeClassName(factoryClassData, classKey, classOut);
                    Class<?> type = Class.forName((String) classOut[0]);
                    long uptimeMillis = SystemClock.uptimeMillis();
                    int methodLength = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 21;
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    int methodChar = -1805652037 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
                    short methodAddend = (short) (TextUtils.lastIndexOf(filler, '0', 0) + 1);
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    byte methodMask = (byte) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 32);
                    int methodStart = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) - 2077695086;
                    Object[] methodOut = new Object[1];
                    buildName(methodLength, methodChar, methodAddend, methodMask, methodStart, methodOut);
                    generatedPair = type.getMethod((String) methodOut[0], null).invoke(generator, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                Object privateKey;
                try {
                    int classLength = -20 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                    int classChar = Color.red(0) - 1805652033;
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    short classAddend = (short) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1);
                    byte classMask = (byte) (TextUtils.lastIndexOf(filler, '0', 0, 0) + 53);
                    int classStart = android.os.Process.getGidForName(filler) - 2077695127;
                    Object[] classOut = new Object[1];
                    buildName(classLength, classChar, classAddend, classMask, classStart, classOut);
                    Class<?> type = Class.forName((String) classOut[0]);
                    int methodKey = 2909 - (KeyEvent.getMaxKeyCode() >> 16);
                    Object[] methodOut = new Object[1];
                    decodeClassName("", methodKey, methodOut);
                    privateKey = type.getMethod((String) methodOut[0], null).invoke(generatedPair, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                byte[] encodedPrivateKey;
                try {
                    int classKey = 29327 - TextUtils.getOffsetAfter(filler, 0);
                    Object[] classOut = new Object[1];
                    decodeClassName("",
                            classKey, classOut);
                    Class<?> type = Class.forName((String) classOut[0]);
                    int methodLength = -20 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                    int methodChar = -1805652036 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                    short methodAddend = (short) Color.alpha(0);
                    float maxVolume = AudioTrack.getMaxVolume();
                    byte methodMask = (byte) (7 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
                    float complexToFloat = TypedValue.complexToFloat(0);
                    int methodStart = -2077695071 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                    Object[] methodOut = new Object[1];
                    buildName(methodLength, methodChar, methodAddend, methodMask, methodStart, methodOut);
                    encodedPrivateKey = (byte[]) type.getMethod((String) methodOut[0], null).invoke(privateKey, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                Object publicKey;
                try {
                    int classLength = (ViewConfiguration.getMaximumFlingVelocity() >> 16) - 20;
                    int classChar = ExpandableListView.getPackedPositionType(0L) - 1805652033;
                    short classAddend = (short) View.resolveSize(0, 0);
                    byte classMask = (byte) (52 - (ViewConfiguration.getLongPressTimeout() >> 16));
                    int classStart = -2077695128 - KeyEvent.normalizeMetaState(0);
                    Object[] classOut = new Object[1];
                    buildName(classLength, classChar, classAddend, classMask, classStart, classOut);
                    Class<?> type = Class.forName((String) classOut[0]);
                    int methodKey = View.getDefaultSize(0, 0) + 54163;
                    Object[] methodOut = new Object[1];
                    decodeClassName("", methodKey, methodOut);
                    publicKey = type.getMethod((String) methodOut[0], null).invoke(generatedPair, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                byte[] encodedPublicKey;
                try {
                    int classKey = (ViewConfiguration.getJumpTapTimeout() >> 16) + 61723;
                    Object[] classOut = new Object[1];
                    decodeClassName("",
                            classKey, classOut);
                    Class<?> type = Class.forName((String) classOut[0]);
                    int methodLength = -20 - View.MeasureSpec.getMode(0);
                    double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    int methodChar = -1805652036
                            - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
                    float maxVolume = AudioTrack.getMaxVolume();
                    short methodAddend = (short) (1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
                    byte methodMask = (byte) (TextUtils.getCapsMode(filler, 0, 0) + 6);
                    int methodStart = android.os.Process.getGidForName(filler) - 2077695070;
                    Object[] methodOut = new Object[1];
                    buildName(methodLength, methodChar, methodAddend, methodMask, methodStart, methodOut);
                    encodedPublicKey = (byte[]) type.getMethod((String) methodOut[0], null).invoke(publicKey, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                return new EncodedKeyPair(encodedPrivateKey, encodedPublicKey);
            } catch (NoSuchAlgorithmException e) {
                int[] params = {};
                Object[] messageOut = new Object[1];
                decodeString(params, messageData, true, messageOut);
                throw wrapException(e, ((String) messageOut[0]).intern());
            } catch (InvalidAlgorithmParameterException e) {
                int[] params = {};
                Object[] messageOut = new Object[1];
                decodeString(params, messageData, true, messageOut);
                throw wrapException(e, ((String) messageOut[0]).intern());
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static String buildQueryString(Map<String, String> mapData) {
        int zero = 2 % 2;
        StringBuffer sbt = new StringBuffer(1000);
        Iterator<String> itx = mapData.keySet().iterator();
        int i = 0;
        while (itx.hasNext()) {
            int step = flowCounter + 11;
            flowState = step % 128;
            appendEntry: {
                if (step % 2 != 0) {
                    String key = itx.next();
                    sbt.append(key).append('\u0001').append(mapData.get(key));
                    if (i >= mapData.size() % 0) {
                        break appendEntry;
                    }
                } else {
                    String key = itx.next();
                    sbt.append(key).append('=').append(mapData.get(key));
                    if (i >= mapData.size() - 1) {
                        break appendEntry;
                    }
                }
                // Separator between entries, not added after the last one.
                char separatorKey = (char) (TextUtils.indexOf(StringDecoder.decode(""), '0', 0) + 10070);
                int separatorShift = ViewConfiguration.getWindowTouchSlop() >> 8;
                Object[] separatorOut = new Object[1];
                transformChars(StringDecoder.decode(""), StringDecoder.decode(""), separatorKey, separatorShift,
                        StringDecoder.decode(""), separatorOut);
                sbt.append(((String) separatorOut[0]).intern());
            }
            i++;
        }
        String result = sbt.toString();
        int endStep = flowCounter + 109;
        flowState = endStep % 128;
        if (endStep % 2 != 0) {
            int trap = 73 / 0;
        }
        return result;
    }

    private static CipherException wrapException(Exception ex, String message) {
        int zero = 2 % 2;
        CipherException e = new CipherException(message);
        int step = flowState + 75;
        flowCounter = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return e;
    }

    public static boolean verifySignature(final byte[] publicKeyEncoded,
                                          final byte[] randomIv, final CryptoAlgorithm randomValue) throws CipherException {
        try {
            String filler = StringDecoder.decode("");
            if (!ByteArrays.isNullOrAllZero(publicKeyEncoded) && !ByteArrays.isNullOrAllZero(randomIv)) {
                Object encodedSpec;
                GeneralSecurityException failure;
                try {
                    Object[] args = {publicKeyEncoded};
                    int classLength = -20 - (ViewConfiguration.getEdgeSlop() >> 16);
                    int classChar = (ViewConfiguration.getTouchSlop() >> 8) - 1805652033;
                    short classAddend = (short) (android.os.Process.myPid() >> 22);
                    byte classMask = (byte) (119 - TextUtils.indexOf(filler, filler, 0));
                    int classStart = -2077694948 + Color.argb(0, 0, 0, 0);
                    Object[] classOut = new Object[1];
                    buildName(classLength, classChar, classAddend, classMask, classStart, classOut);
                    encodedSpec = Class.forName((String) classOut[0]).getDeclaredConstructor(byte[].class).newInstance(args);
                } catch (Throwable e) {
                    try {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    } catch (GeneralSecurityException securityError) {
                        failure = securityError;
                        return false;
                    }
                }
                try {
                    String algorithmValue = randomValue.nextValue();
                    Object keyFactory;
                    try {
                        Object[] args = {algorithmValue};
                        int classLength = TextUtils.lastIndexOf(filler, '0') - 19;
                        int classChar = -1805652033 - Gravity.getAbsoluteGravity(0, 0);
                        short classAddend = (short) (-1 - TextUtils.lastIndexOf(filler, '0', 0, 0));
                        byte classMask = (byte) (-3 - ExpandableListView.getPackedPositionType(0L));
                        int classStart = -2077695062 - TextUtils.lastIndexOf(filler, '0');
                        Object[] classOut = new Object[1];
                        buildName(classLength, classChar, classAddend, classMask, classStart, classOut);
                        Class<?> type = Class.forName((String) classOut[0]);
                        int methodLength = -20 - (android.os.Process.myTid() >> 22);
                        int methodChar = -1805652036 - TextUtils.indexOf(filler, filler, 0);
                        short methodAddend = (short) (-1 - TextUtils.indexOf(filler, '0', 0, 0));
                        byte methodMask = (byte) ((byte) KeyEvent.getModifierMetaStateMask() - 52);
                        int methodStart = Color.argb(0, 0, 0, 0) - 2077695107;
                        Object[] methodOut = new Object[1];
                        buildName(methodLength, methodChar, methodAddend, methodMask, methodStart, methodOut);
                        keyFactory = type.getMethod((String) methodOut[0], String.class).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    Object publicKey;
                    try {
                        Object[] args = {encodedSpec};
                        int classLength = TextUtils.getCapsMode(filler, 0, 0) - 20;
                        int classChar = (ViewConfiguration.getTapTimeout() >> 16) - 1805652033;
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        short classAddend = (short) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)
                                - 1);
                        byte classMask = (byte) (-3 - (ViewConfiguration.getFadingEdgeLength() >> 16));
                        long uptimeMillis = SystemClock.uptimeMillis();
                        int classStart = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 2077695062;
                        Object[] classOut = new Object[1];
                        buildName(classLength, classChar, classAddend, classMask, classStart, classOut);
                        Class<?> type = Class.forName((String) classOut[0]);
                        int methodLength = (ViewConfiguration.getFadingEdgeLength() >> 16) - 20;
                        int methodChar = -1805652036 - View.MeasureSpec.getSize(0);
                        short methodAddend = (short) TextUtils.getOffsetAfter(filler, 0);
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        byte methodMask = (byte) (84 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
                        int methodStart = TextUtils.lastIndexOf(filler, '0', 0) - 2077694910;
                        Object[] methodOut = new Object[1];
                        buildName(methodLength, methodChar, methodAddend, methodMask, methodStart, methodOut);
                        String methodName = (String) methodOut[0];
                        Class[] parameterTypes = new Class[1];
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        int paramLength = -21 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
                        int paramChar = -1805652033 - Gravity.getAbsoluteGravity(0, 0);
                        short paramAddend = (short) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                        byte paramMask = (byte) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 117);
                        int paramStart = (ViewConfiguration.getMaximumFlingVelocity() >> 16) - 2077694984;
                        Object[] paramOut = new Object[1];
                        buildName(paramLength, paramChar, paramAddend, paramMask, paramStart, paramOut);
                        parameterTypes[0] = Class.forName((String) paramOut[0]);
                        publicKey = type.getMethod(methodName, parameterTypes).invoke(keyFactory, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    int[] params = {};
                    Object[] instanceOut = new Object[1];
                    decodeString(params, "", true, instanceOut);
                    String instanceName = ((String) instanceOut[0]).intern();
                    Object streamFactory;
                    try {
                        Object[] args = {instanceName};
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        int classLength = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 21;
                        int classChar = -1805652033 - TextUtils.getOffsetBefore(filler, 0);
                        short classAddend = (short) ExpandableListView.getPackedPositionGroup(0L);
                        byte classMask = (byte) (TextUtils.lastIndexOf(filler, '0', 0) + 20);
                        int classStart = -2077694898 - TextUtils.indexOf(filler, '0', 0);
                        Object[] classOut = new Object[1];
                        buildName(classLength, classChar, classAddend, classMask, classStart, classOut);
                        Class<?> type = Class.forName((String) classOut[0]);
                        int methodLength = (ViewConfiguration.getScrollBarFadeDuration() >> 16) - 20;
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        int methodChar = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)
                                - 1805652037;
                        short methodAddend = (short) (TextUtils.indexOf(filler, '0', 0, 0) + 1);
                        long uptimeMillis = SystemClock.uptimeMillis();
                        byte methodMask = (byte) (-52 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
                        int methodStart = -2077695107 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                        Object[] methodOut = new Object[1];
                        buildName(methodLength, methodChar, methodAddend, methodMask, methodStart, methodOut);
                        streamFactory = type.getMethod((String) methodOut[0], String.class).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    ByteArrayInputStream stream = new ByteArrayInputStream(randomIv);
                    Object parsed;
                    try {
                        Object[] args = {stream};
                        int classLength = (ViewConfiguration.getMinimumFlingVelocity() >> 16) - 20;
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        int classChar = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) - 1805652033;
                        short classAddend = (short) (android.os.Process.getThreadPriority(0) + 20 >> 6);
                        byte classMask = (byte) (19 - TextUtils.getOffsetBefore(filler, 0));
                        int classStart = (android.os.Process.myTid() >> 22) - 2077694897;
                        Object[] classOut = new Object[1];
                        buildName(classLength, classChar, classAddend, classMask, classStart, classOut);
                        Class<?> type = Class.forName((String) classOut[0]);
                        float complexToFloat = TypedValue.complexToFloat(0);
                        int methodLength = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) - 20;
                        int methodChar = Color.blue(0) - 1805652036;
                        short methodAddend = (short) (android.os.Process.getGidForName(filler) + 1);
                        byte methodMask = (byte) ((ViewConfiguration.getTouchSlop() >> 8) - 57);
                        int methodStart = -2077694860 - KeyEvent.keyCodeFromString(filler);
                        Object[] methodOut = new Object[1];
                        buildName(methodLength, methodChar, methodAddend, methodMask, methodStart, methodOut);
                        parsed = type.getMethod((String) methodOut[0], InputStream.class).invoke(streamFactory, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    try {
                        Object[] args = {publicKey};
                        int classKey = KeyEvent.keyCodeFromString(filler) + 3947;
                        Object[] classOut = new Object[1];
                        decodeClassName("",
                                classKey, classOut);
                        Class<?> type = Class.forName((String) classOut[0]);
                        int methodLength = -20 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                        int methodChar = android.os.Process.getGidForName(filler) - 1805652020;
                        short methodAddend = (short) (-1 - (byte) KeyEvent.getModifierMetaStateMask());
                        byte methodMask = (byte) (-55 - ExpandableListView.getPackedPositionGroup(0L));
                        int methodStart = -2077694841 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                        Object[] methodOut = new Object[1];
                        buildName(methodLength, methodChar, methodAddend, methodMask, methodStart, methodOut);
                        String methodName = (String) methodOut[0];
                        Class[] parameterTypes = new Class[1];
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        int paramKey = 61724 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                        Object[] paramOut = new Object[1];
                        decodeClassName("",
                                paramKey, paramOut);
                        parameterTypes[0] = Class.forName((String) paramOut[0]);
                        type.getMethod(methodName, parameterTypes).invoke(parsed, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    try {
                        int classKey = 3947 - (android.os.Process.myTid() >> 22);
                        Object[] classOut = new Object[1];
                        decodeClassName("",
                                classKey, classOut);
                        Class<?> type = Class.forName((String) classOut[0]);
                        int methodLength = View.resolveSize(0, 0) - 20;
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        int methodChar = -1805652039
                                - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
                        short methodAddend = (short) (-1 - (byte) KeyEvent.getModifierMetaStateMask());
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        byte methodMask = (byte) (69 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1));
                        float length = PointF.length(0.0F, 0.0F);
                        int methodStart = -2077694835 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
                        Object[] methodOut = new Object[1];
                        buildName(methodLength, methodChar, methodAddend, methodMask, methodStart, methodOut);
                        type.getMethod((String) methodOut[0], null).invoke(parsed, null);
                        return true;
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                } catch (GeneralSecurityException securityError) {
                    failure = securityError;
                    return false;
                }
            }
            int intValue;
            try {
                intValue = (Integer) Class.forName("").getMethod("", null).invoke(null, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int messageShift = View.getDefaultSize(0, 0) + 1694118362;
            Object[] messageOut = new Object[1];
            transformChars(StringDecoder.decode(""), StringDecoder.decode(""), (char) (intValue >> 22), messageShift,
                    StringDecoder.decode(""), messageOut);
            String message = ((String) messageOut[0]).intern();
            throw new IllegalArgumentException(message);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    static void initCharTables() {
        charTable = new char[]{};
        longMask = 7325909611759656108L;
        intKey = 1099816108;
        charKey = '\u6b7e';
    }

    static void initByteTables() {
        tableOffset = -1746897100;
        lengthBase = -331912257;
        sliceOffset = -2020115705;
        byteTable = new byte[]{};
        wideKey = 5556943671613893652L;
    }

    public static byte[] encrypt(byte[] ssValue, byte[] randomIvBytes) throws CipherException {
        try {
            Class byteArrayType = byte[].class;
            String classData = StringDecoder.decode("");
            String filler = StringDecoder.decode("");
            int zero = 2 % 2;
            int step = flowCounter + 89;
            flowState = step % 128;
            int parity = step % 2;
            if (!ByteArrays.isNullOrAllZero(ssValue) && !ByteArrays.isNullOrAllZero(randomIvBytes)) {
                GeneralSecurityException failure;
                attempt: {
                    String algorithmValue;
                    try {
                        if (false) {
                            throw (GeneralSecurityException) null;
                        }
                        algorithmValue = CryptoAlgorithm.engine.nextValue();
                    } catch (GeneralSecurityException e) {
                        failure = e;
                        break attempt;
                    }
                    int factoryStep = flowCounter + 91;
                    flowState = factoryStep % 128;
                    int factoryParity = factoryStep % 2;
                    Object keyFactory;
                    try {
                        Object[] args = {algorithmValue};
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        int classLength = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 21;
                        int classChar = View.MeasureSpec.getMode(0) - 1805652033;
                        short classAddend = (short) View.MeasureSpec.getMode(0);
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        byte classMask = (byte) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 4);
                        int classStart = (android.os.Process.getThreadPriority(0) + 20 >> 6) - 2077695061;
                        Object[] classOut = new Object[1];
                        buildName(classLength, classChar, classAddend, classMask, classStart, classOut);
                        Class<?> type = Class.forName((String) classOut[0]);
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        int methodLength = -19 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
                        int methodChar = Color.green(0) - 1805652036;
                        short methodAddend = (short) KeyEvent.getDeadChar(0, 0);
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        byte methodMask = (byte) (-52 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
                        int methodStart = -2077695107 - (ViewConfiguration.getLongPressTimeout() >> 16);
                        Object[] methodOut = new Object[1];
                        buildName(methodLength, methodChar, methodAddend, methodMask, methodStart, methodOut);
                        keyFactory = type.getMethod((String) methodOut[0], String.class).invoke(null, args);
                    } catch (Throwable e) {
                        try {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        } catch (GeneralSecurityException securityError) {
                            failure = securityError;
                            break attempt;
                        }
                    }
                    int specStep = flowState + 87;
                    flowCounter = specStep % 128;
                    int specParity = specStep % 2;
                    Object keySpec;
                    try {
                        Object[] args = {ssValue};
                        int classLength = -20 - TextUtils.getCapsMode(filler, 0, 0);
                        int classChar = TextUtils.indexOf(filler, filler, 0) - 1805652033;
                        short classAddend = (short) Gravity.getAbsoluteGravity(0, 0);
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        byte classMask = (byte) (124 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1));
                        int classStart = Gravity.getAbsoluteGravity(0, 0) - 2077695037;
                        Object[] classOut = new Object[1];
                        buildName(classLength, classChar, classAddend, classMask, classStart, classOut);
                        keySpec = Class.forName((String) classOut[0]).getDeclaredConstructor(byteArrayType).newInstance(args);
                    } catch (Throwable e) {
                        try {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        } catch (GeneralSecurityException securityError) {
                            failure = securityError;
                            break attempt;
                        }
                    }
                    int keyStep = flowCounter + 95;
                    flowState = keyStep % 128;
                    int keyParity = keyStep % 2;
                    Object generatedKey;
                    try {
                        Object[] args = {keySpec};
                        int classLength = -20 - Gravity.getAbsoluteGravity(0, 0);
                        int classChar = TextUtils.getCapsMode(filler, 0, 0) - 1805652033;
                        short classAddend = (short) (ViewConfiguration.getJumpTapTimeout() >> 16);
                        byte classMask = (byte) (-3 - (ViewConfiguration.getPressedStateDuration() >> 16));
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        int classStart = -2077695062
                                - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
                        Object[] classOut = new Object[1];
                        buildName(classLength, classChar, classAddend, classMask, classStart, classOut);
                        Class<?> type = Class.forName((String) classOut[0]);
                        int methodLength = (ViewConfiguration.getFadingEdgeLength() >> 16) - 20;
                        float maxVolume = AudioTrack.getMaxVolume();
                        int methodChar = -1805652037 + (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                        short methodAddend = (short) (ViewConfiguration.getJumpTapTimeout() >> 16);
                        byte methodMask = (byte) (View.combineMeasuredStates(0, 0) + 29);
                        int methodStart = (ViewConfiguration.getLongPressTimeout() >> 16) - 2077694999;
                        Object[] methodOut = new Object[1];
                        buildName(methodLength, methodChar, methodAddend, methodMask, methodStart, methodOut);
                        String methodName = (String) methodOut[0];
                        Class[] parameterTypes = new Class[1];
                        int paramLength = -21 - TextUtils.lastIndexOf(filler, '0');
                        int paramChar = -1805652034 - ExpandableListView.getPackedPositionChild(0L);
                        short paramAddend = (short) (-1 - (byte) KeyEvent.getModifierMetaStateMask());
                        byte paramMask = (byte) (117 - Color.argb(0, 0, 0, 0));
                        int paramStart = TextUtils.indexOf(filler, '0', 0, 0) - 2077694983;
                        Object[] paramOut = new Object[1];
                        buildName(paramLength, paramChar, paramAddend, paramMask, paramStart, paramOut);
                        parameterTypes[0] = Class.forName((String) paramOut[0]);
                        generatedKey = type.getMethod(methodName, parameterTypes).invoke(keyFactory, args);
                    } catch (Throwable e) {
                        try {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        } catch (GeneralSecurityException securityError) {
                            failure = securityError;
                            break attempt;
                        }
                    }
                    String instanceName;
                    try {
                        if (false) {
                            throw (GeneralSecurityException) null;
                        }
                        char nameKey = (char) (TextUtils.lastIndexOf(filler, '0', 0, 0) + 5757);
                        int nameShift = 2116675130 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                        Object[] nameOut = new Object[1];
                        transformChars("", "", nameKey, nameShift,
                                "",
                                nameOut);
                        instanceName = ((String) nameOut[0]).intern();
                    } catch (GeneralSecurityException e) {
                        failure = e;
                        break attempt;
                    }
                    int instanceStep = flowCounter + 81;
                    flowState = instanceStep % 128;
                    int instanceParity = instanceStep % 2;
                    Object engineInstance;
                    try {
                        Object[] args = {instanceName};
                        int classKey = KeyEvent.normalizeMetaState(0) + 29191;
                        Object[] classOut = new Object[1];
                        decodeClassName(classData, classKey, classOut);
                        Class<?> type = Class.forName((String) classOut[0]);
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        int methodLength = -20 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
                        int methodChar = -1805652036 - (ViewConfiguration.getLongPressTimeout() >> 16);
                        short methodAddend = (short) ExpandableListView.getPackedPositionType(0L);
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        byte methodMask = (byte) (-52
                                - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1));
                        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        int methodStart = (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1)
                                - 2077695107;
                        Object[] methodOut = new Object[1];
                        buildName(methodLength, methodChar, methodAddend, methodMask, methodStart, methodOut);
                        engineInstance = type.getMethod((String) methodOut[0], String.class).invoke(null, args);
                    } catch (Throwable e) {
                        try {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        } catch (GeneralSecurityException securityError) {
                            failure = securityError;
                            break attempt;
                        }
                    }
                    int initStep = flowCounter + 9;
                    flowState = initStep % 128;
                    int initParity = initStep % 2;
                    try {
                        Object[] args = {generatedKey};
                        int classKey = 29191 - Color.green(0);
                        Object[] classOut = new Object[1];
                        decodeClassName(classData, classKey, classOut);
                        Class<?> type = Class.forName((String) classOut[0]);
                        int methodKey = 18701 - Gravity.getAbsoluteGravity(0, 0);
                        Object[] methodOut = new Object[1];
                        decodeClassName("", methodKey, methodOut);
                        String methodName = (String) methodOut[0];
                        Class[] parameterTypes = new Class[1];
                        int paramKey = Drawable.resolveOpacity(0, 0) + 29327;
                        Object[] paramOut = new Object[1];
                        decodeClassName("",
                                paramKey, paramOut);
                        parameterTypes[0] = Class.forName((String) paramOut[0]);
                        type.getMethod(methodName, parameterTypes).invoke(engineInstance, args);
                    } catch (Throwable e) {
                        try {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        } catch (GeneralSecurityException securityError) {
                            failure = securityError;
                            break attempt;
                        }
                    }
                    try {
                        Object[] args = {randomIvBytes};
                        int classKey = ExpandableListView.getPackedPositionGroup(0L) + 29191;
                        Object[] classOut = new Object[1];
                        decodeClassName(classData, classKey, classOut);
                        Class<?> type = Class.forName((String) classOut[0]);
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        int methodLength = -19 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
                        int methodChar = TextUtils.indexOf(filler, '0', 0, 0) - 1805652021;
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        short methodAddend = (short) (1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1));
                        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        byte methodMask = (byte) ((convertQuartSecToDecDegrees > 0.0 ? 1
                                : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) - 87);
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        int methodStart = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 2077694959;
                        Object[] methodOut = new Object[1];
                        buildName(methodLength, methodChar, methodAddend, methodMask, methodStart, methodOut);
                        type.getMethod((String) methodOut[0], byteArrayType).invoke(engineInstance, args);
                    } catch (Throwable e) {
                        try {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        } catch (GeneralSecurityException securityError) {
                            failure = securityError;
                            break attempt;
                        }
                    }
                    try {
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        int classKey = 29190 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
                        Object[] classOut = new Object[1];
                        decodeClassName(classData, classKey, classOut);
                        Class<?> type = Class.forName((String) classOut[0]);
                        int methodLength = TextUtils.getOffsetAfter(filler, 0) - 20;
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        int methodChar = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 1805652025;
                        short methodAddend = (short) (ViewConfiguration.getPressedStateDuration() >> 16);
                        byte methodMask = (byte) ((ViewConfiguration.getTapTimeout() >> 16) + 108);
                        float length = PointF.length(0.0F, 0.0F);
                        int methodStart = -2077694952 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
                        Object[] methodOut = new Object[1];
                        buildName(methodLength, methodChar, methodAddend, methodMask, methodStart, methodOut);
                        return (byte[]) type.getMethod((String) methodOut[0], null).invoke(engineInstance, null);
                    } catch (Throwable e) {
                        try {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        } catch (GeneralSecurityException securityError) {
                            failure = securityError;
                        }
                    }
                }
                float complexToFloat = TypedValue.complexToFloat(0);
                char messageKey = (char) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 27105);
                float scrollFriction = ViewConfiguration.getScrollFriction();
                int messageShift = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1;
                Object[] messageOut = new Object[1];
                transformChars(StringDecoder.decode(""), StringDecoder.decode(""), messageKey, messageShift,
                        StringDecoder.decode(""), messageOut);
                throw wrapException(failure, ((String) messageOut[0]).intern());
            }
            int[] params = {};
            Object[] messageOut = new Object[1];
            decodeString(params, StringDecoder.decode(""), true, messageOut);
            String message = ((String) messageOut[0]).intern();
            throw new IllegalArgumentException(message);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static byte[] encrypt(byte[] encodedPublicKey, byte[] encodedPrivateKey, Map<String, String> mapData)
            throws CipherException {
        try {
            String filler = StringDecoder.decode("");
            int[] params = {};
            Object[] failureOut = new Object[1];
            decodeString(params, StringDecoder.decode(""), true, failureOut);
            String failureMessage = ((String) failureOut[0]).intern();
            if (!ByteArrays.isNullOrAllZero(encodedPrivateKey) && !ByteArrays.isNullOrAllZero(encodedPublicKey)
                    && mapData != null && !mapData.isEmpty()) {
                try {
                    KeyPair key = generateKeyPair(encodedPrivateKey, encodedPublicKey);
                    String data = buildQueryString(mapData);
                    X500Principal dataSubject = new X500Principal(data);
                    char nameKey = (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 5756);
                    int nameShift = 2116675130 - Gravity.getAbsoluteGravity(0, 0);
                    Object[] nameOut = new Object[1];
                    transformChars("", "", nameKey, nameShift,
                            "",
                            nameOut);
                    String keyFactoryInstance = ((String) nameOut[0]).intern();
                    PublicKey publicKey;
                    try {
                        int classLength = -20 - Color.alpha(0);
                        int classChar = -1805652033 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                        short classAddend = (short) Drawable.resolveOpacity(0, 0);
                        byte classMask = (byte) (52 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
                        int classStart = -2077695128 - Drawable.resolveOpacity(0, 0);
                        Object[] classOut = new Object[1];
                        buildName(classLength, classChar, classAddend, classMask, classStart, classOut);
                        Class<?> type = Class.forName((String) classOut[0]);
                        int methodKey = 54163 - TextUtils.getTrimmedLength(filler);
                        Object[] methodOut = new Object[1];
                        decodeClassName("", methodKey, methodOut);
                        publicKey = (PublicKey) type.getMethod((String) methodOut[0], null).invoke(key, null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    DERSet sParams = new DERSet();
                    PrivateKey privateKey;
                    try {
                        int classLength = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) - 20;
                        int classChar = -1805652033 - (ViewConfiguration.getPressedStateDuration() >> 16);
                        short classAddend = (short) TextUtils.getTrimmedLength(filler);
                        byte classMask = (byte) ((ViewConfiguration.getLongPressTimeout() >> 16) + 52);
                        int classStart = KeyEvent.keyCodeFromString(filler) - 2077695128;
                        Object[] classOut = new Object[1];
                        buildName(classLength, classChar, classAddend, classMask, classStart, classOut);
                        Class<?> type = Class.forName((String) classOut[0]);
                        int methodKey = 2909 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                        Object[] methodOut = new Object[1];
                        decodeClassName("", methodKey, methodOut);
                        privateKey = (PrivateKey) type.getMethod((String) methodOut[0], null).invoke(key, null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    return new PKCS10CertificationRequest(keyFactoryInstance, dataSubject, publicKey, sParams, privateKey).getEncoded();
                } catch (InvalidKeyException ex) {
                    throw wrapException(ex, failureMessage);
                } catch (NoSuchAlgorithmException ex) {
                    throw wrapException(ex, failureMessage);
                } catch (NoSuchProviderException ex) {
                    throw wrapException(ex, failureMessage);
                } catch (SignatureException ex) {
                    throw wrapException(ex, failureMessage);
                } catch (InvalidKeySpecException ex) {
                    throw wrapException(ex, failureMessage);
                }
            }
            int[] argumentParams = {};
            Object[] argumentOut = new Object[1];
            decodeString(argumentParams, StringDecoder.decode(""), true, argumentOut);
            String message = ((String) argumentOut[0]).intern();
            throw new IllegalArgumentException(message);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static KeyPair generateKeyPair(byte[] encodedPrivateKey, byte[] encodedPublicKey)
            throws NoSuchAlgorithmException, InvalidKeySpecException {
        try {
            Class byteArrayType = byte[].class;
            String filler = StringDecoder.decode("");
            int zero = 2 % 2;
            int counter = flowCounter;
            int firstStep = counter + 21;
            flowState = firstStep % 128;
            int firstParity = firstStep % 2;
            int secondStep = counter + 125;
            flowState = secondStep % 128;
            int secondParity = secondStep % 2;
            Throwable failure;
            attempt: {
                Object privateSpec;
                try {
                    Object[] args = {encodedPrivateKey};
                    int classLength = -20 - TextUtils.indexOf(filler, filler);
                    float minVolume = AudioTrack.getMinVolume();
                    int classChar = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) - 1805652033;
                    short classAddend = (short) (-1 - TextUtils.indexOf(filler, '0', 0, 0));
                    byte classMask = (byte) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 124);
                    int classStart = -2077695037 - View.getDefaultSize(0, 0);
                    Object[] classOut = new Object[1];
                    buildName(classLength, classChar, classAddend, classMask, classStart, classOut);
                    privateSpec = Class.forName((String) classOut[0]).getDeclaredConstructor(byteArrayType).newInstance(args);
                } catch (Throwable e) {
                    failure = e;
                    break attempt;
                }
                String algorithmValue = CryptoAlgorithm.engine.nextValue();
                Object keyFactory;
                Object privateKey;
                try {
                    Object[] args = {algorithmValue};
                    int classLength = (ViewConfiguration.getDoubleTapTimeout() >> 16) - 20;
                    int classChar = -1805652033 - KeyEvent.normalizeMetaState(0);
                    short classAddend = (short) Color.argb(0, 0, 0, 0);
                    byte classMask = (byte) (-3 - (KeyEvent.getMaxKeyCode() >> 16));
                    int classStart = -2094472277 - Color.rgb(0, 0, 0);
                    Object[] classOut = new Object[1];
                    buildName(classLength, classChar, classAddend, classMask, classStart, classOut);
                    Class<?> type = Class.forName((String) classOut[0]);
                    int methodLength = TextUtils.getTrimmedLength(filler) - 20;
                    int methodChar = -1805652037 - ImageFormat.getBitsPerPixel(0);
                    short methodAddend = (short) (ViewConfiguration.getFadingEdgeLength() >> 16);
                    byte methodMask = (byte) ((ViewConfiguration.getDoubleTapTimeout() >> 16) - 53);
                    int methodStart = View.getDefaultSize(0, 0) - 2077695107;
                    Object[] methodOut = new Object[1];
                    buildName(methodLength, methodChar, methodAddend, methodMask, methodStart, methodOut);
                    keyFactory = type.getMethod((String) methodOut[0], String.class).invoke(null, args);
                    Object[] specArgs = {privateSpec};
                    int factoryLength = -21 - MotionEvent.axisFromString(filler);
                    int factoryChar = MotionEvent.axisFromString(filler) - 1805652032;
                    short factoryAddend = (short) (android.os.Process.getThreadPriority(0) + 20 >> 6);
                    byte factoryMask = (byte) (-3 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
                    int factoryStart = -2077695061 - Color.alpha(0);
                    Object[] factoryOut = new Object[1];
                    buildName(factoryLength, factoryChar, factoryAddend, factoryMask, factoryStart, factoryOut);
                    Class<?> factoryType = Class.forName((String) factoryOut[0]);
                    int generateLength = -20 - KeyEvent.getDeadChar(0, 0);
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    int generateChar = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1805652037;
                    short generateAddend = (short) (ViewConfiguration.getScrollDefaultDelay() >> 16);
                    byte generateMask = (byte) (28 - TextUtils.indexOf(filler, '0', 0, 0));
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    int generateStart = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 2077695000;
                    Object[] generateOut = new Object[1];
                    buildName(generateLength, generateChar, generateAddend, generateMask, generateStart, generateOut);
                    String generateName = (String) generateOut[0];
                    Class[] parameterTypes = new Class[1];
                    double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    int paramLength = -20
                            - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
                    int paramChar = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) - 1805652033;
                    float complexToFloat = TypedValue.complexToFloat(0);
                    short paramAddend = (short) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                    byte paramMask = (byte) (117 - Color.argb(0, 0, 0, 0));
                    float minVolume = AudioTrack.getMinVolume();
                    int paramStart = -2077694984 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                    Object[] paramOut = new Object[1];
                    buildName(paramLength, paramChar, paramAddend, paramMask, paramStart, paramOut);
                    parameterTypes[0] = Class.forName((String) paramOut[0]);
                    privateKey = factoryType.getMethod(generateName, parameterTypes).invoke(keyFactory, specArgs);
                } catch (Throwable e) {
                    failure = e;
                    break attempt;
                }
                int pairStep = flowState + 1;
                flowCounter = pairStep % 128;
                int pairParity = pairStep % 2;
                try {
                    Object[] publicArgs = new Object[1];
                    Object[] specArgs = {encodedPublicKey};
                    int classLength = 28 - AndroidCharacter.getMirror('0');
                    int classChar = -1805652033 - View.MeasureSpec.getSize(0);
                    short classAddend = (short) (ViewConfiguration.getScrollBarSize() >> 8);
                    byte classMask = (byte) (119 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
                    long uptimeMillis = SystemClock.uptimeMillis();
                    int classStart = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 2077694949;
                    Object[] classOut = new Object[1];
                    buildName(classLength, classChar, classAddend, classMask, classStart, classOut);
                    publicArgs[0] = Class.forName((String) classOut[0]).getDeclaredConstructor(byteArrayType).newInstance(specArgs);
                    int factoryLength = -20 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                    int factoryChar = -1805652033 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                    short factoryAddend = (short) (TextUtils.indexOf(filler, '0', 0, 0) + 1);
                    byte factoryMask = (byte) (TextUtils.indexOf(filler, '0') - 2);
                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                    int factoryStart = -2077695060 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
                    Object[] factoryOut = new Object[1];
                    buildName(factoryLength, factoryChar, factoryAddend, factoryMask, factoryStart, factoryOut);
                    Class<?> factoryType = Class.forName((String) factoryOut[0]);
                    int generateLength = TextUtils.lastIndexOf(filler, '0') - 19;
                    int generateChar = Color.blue(0) - 1805652036;
                    short generateAddend = (short) (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                    byte generateMask = (byte) ((ViewConfiguration.getPressedStateDuration() >> 16) + 83);
                    int generateStart = -2077694911 - TextUtils.getOffsetAfter(filler, 0);
                    Object[] generateOut = new Object[1];
                    buildName(generateLength, generateChar, generateAddend, generateMask, generateStart, generateOut);
                    String generateName = (String) generateOut[0];
                    Class[] parameterTypes = new Class[1];
                    int paramLength = -20 - TextUtils.indexOf(filler, filler, 0);
                    int paramChar = -1805652033 - (ViewConfiguration.getTapTimeout() >> 16);
                    short paramAddend = (short) (android.os.Process.myPid() >> 22);
                    byte paramMask = (byte) (117 - KeyEvent.keyCodeFromString(filler));
                    int paramStart = -2077694984 - TextUtils.indexOf(filler, filler);
                    Object[] paramOut = new Object[1];
                    buildName(paramLength, paramChar, paramAddend, paramMask, paramStart, paramOut);
                    parameterTypes[0] = Class.forName((String) paramOut[0]);
                    Object publicKey = factoryType.getMethod(generateName, parameterTypes).invoke(keyFactory, publicArgs);
                    Object[] pairArgs = new Object[2];
                    pairArgs[1] = privateKey;
                    pairArgs[0] = publicKey;
                    int pairLength = TextUtils.lastIndexOf(filler, '0', 0, 0) - 19;
                    int pairChar = -1805652034 - TextUtils.indexOf(filler, '0');
                    short pairAddend = (short) KeyEvent.keyCodeFromString(filler);
                    float length = PointF.length(0.0F, 0.0F);
                    byte pairMask = (byte) ((length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 52);
                    int pairStart = -2077695128 - View.combineMeasuredStates(0, 0);
                    Object[] pairOut = new Object[1];
                    buildName(pairLength, pairChar, pairAddend, pairMask, pairStart, pairOut);
                    Class<?> pairType = Class.forName((String) pairOut[0]);
                    Class[] constructorTypes = new Class[2];
                    long elapsedRealtimeNanosAgain = SystemClock.elapsedRealtimeNanos();
                    int publicTypeKey = 61724 - (elapsedRealtimeNanosAgain < 0L ? -1 : elapsedRealtimeNanosAgain == 0L ? 0 : 1);
                    Object[] publicTypeOut = new Object[1];
                    decodeClassName("",
                            publicTypeKey, publicTypeOut);
                    constructorTypes[0] = Class.forName((String) publicTypeOut[0]);
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    int privateTypeKey = 29327 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                    Object[] privateTypeOut = new Object[1];
                    decodeClassName("",
                            privateTypeKey, privateTypeOut);
                    constructorTypes[1] = Class.forName((String) privateTypeOut[0]);
                    return (KeyPair) pairType.getDeclaredConstructor(constructorTypes).newInstance(pairArgs);
                } catch (Throwable e) {
                    failure = e;
                }
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
