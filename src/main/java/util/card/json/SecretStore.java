package util.card.json;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.welrotec.mfs.mwsdk.mobilegateway.exception.MGException;

import app.strings.StringDecoder;

import util.chunkio.AppContext;
import util.chunkio.CipherProvider;
import util.chunkio.CodecType;
import util.chunkio.ConfigOptions;
import util.chunkio.CryptoException;
import util.chunkio.CryptoSession;
import util.chunkio.SessionFactory;
import util.crypto2.MainThreadPoster;
import util.crypto2.WalletUtils;
import util.chars.SBox;
import util.card.text.cipher.TableState;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public final class SecretStore {
    private static int decodeCounter;
    private static int decodeSeed = 1;
    private static int tableKey;
    private static boolean useByteSource;
    private static char[] charTable;
    private static SecretStore instance;
    private static boolean useCharSource;
    private static int[] keySchedule;
    private static int flowCounter;
    private static final String decodedLabel;
    private static int flowSeed;
    private CryptoSession session;

    static {
        flowSeed = 1;
        initTables();
        decodedLabel = StringDecoder.decode("");
        int step = flowCounter + 69;
        flowSeed = step % 128;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    private SecretStore(Context context) throws CryptoException {
        createSession(context);
    }

    // Decrypts a string packed two chars per int, using the masked key schedule.
    private static void decryptString(int[] data, int length, Object[] out) {
        int guard = 2 % 2;
        SBox state = new SBox();
        char[] block = new char[4];
        char[] chars = new char[data.length * 2];
        int[] schedule = keySchedule;
        if (schedule != null) {
            int count = schedule.length;
            int[] unmasked = new int[count];
            int index = 0;
            while (index < count) {
                int step = decodeSeed + 21;
                decodeCounter = step % 128;
                if (step % 2 != 0) {
                    unmasked[index] = (int) (schedule[index] & 0xf370ee40a1065688L);
                    continue;
                }
                unmasked[index] = (int) (schedule[index] ^ 0xf370ee40a1065688L);
                index++;
            }
            schedule = unmasked;
        }
        int count = schedule.length;
        int[] keys = new int[count];
        int[] source = keySchedule;
        if (source != null) {
            int sourceLength = source.length;
            int[] unmasked = new int[sourceLength];
            for (int index = 0; index < sourceLength; index++) {
                unmasked[index] = (int) (source[index] ^ 0xf370ee40a1065688L);
            }
            source = unmasked;
        }
        System.arraycopy(source, 0, keys, 0, count);
        state.middle = 0;
        while (state.middle < data.length) {
            int step = decodeCounter + 3;
            decodeSeed = step % 128;
            int parity = step % 2;
            block[0] = (char) (data[state.middle] >> 16);
            block[1] = (char) data[state.middle];
            block[2] = (char) (data[state.middle + 1] >> 16);
            block[3] = (char) data[state.middle + 1];
            state.left = (block[0] << 16) + block[1];
            state.right = (block[2] << 16) + block[3];
            SBox.reverse(keys);
            for (int round = 0; round < 16; round++) {
                state.left ^= keys[round];
                state.right = SBox.substitute(state.left) ^ state.right;
                int swap = state.left;
                state.left = state.right;
                state.right = swap;
            }
            int swap = state.left;
            state.left = state.right;
            state.right = swap;
            state.right ^= keys[16];
            state.left ^= keys[17];
            int left = state.left;
            int right = state.right;
            block[0] = (char) (state.left >>> 16);
            block[1] = (char) state.left;
            block[2] = (char) (state.right >>> 16);
            block[3] = (char) state.right;
            SBox.reverse(keys);
            chars[state.middle * 2] = block[0];
            chars[state.middle * 2 + 1] = block[1];
            chars[state.middle * 2 + 2] = block[2];
            chars[state.middle * 2 + 3] = block[3];
            state.middle += 2;
        }
        out[0] = new String(chars, 0, length);
    }

    // Maps each source element through the unmasked char table, walking the source backwards.
    private static void decodeWithTable(String text, int offset, int[] codes, String raw, Object[] out) {
        try {
            int guard = 2 % 2;
            byte[] rawBytes = (byte[]) (raw != null ? raw.getBytes(StringDecoder.decode("")) : raw);
            char[] textChars = (char[]) (text != null ? text.toCharArray() : text);
            TableState state = new TableState();
            char[] table = charTable;
            if (table != null) {
                int step = decodeSeed + 95;
                decodeCounter = step % 128;
                int parity = step % 2;
                int count = table.length;
                char[] unmasked = new char[count];
                for (int index = 0; index < count; index++) {
                    unmasked[index] = (char) (int) (table[index] ^ 0x1d264df622e5c874L);
                }
                table = unmasked;
            }
            int key = (int) (0x1d264df622e5c874L ^ tableKey);
            if (useByteSource) {
                state.length = rawBytes.length;
                char[] decoded = new char[state.length];
                state.position = 0;
                while (state.position < state.length) {
                    decoded[state.position] = (char) (table[rawBytes[state.length - 1 - state.position] + offset] - key);
                    state.position++;
                }
                out[0] = new String(decoded);
                return;
            }
            if (useCharSource) {
                state.length = textChars.length;
                char[] decoded = new char[state.length];
                state.position = 0;
                while (state.position < state.length) {
                    decoded[state.position] = (char) (table[textChars[state.length - 1 - state.position] - offset] - key);
                    state.position++;
                }
                out[0] = new String(decoded);
                return;
            }
            state.length = codes.length;
            char[] decoded = new char[state.length];
            state.position = 0;
            while (state.position < state.length) {
                int step = decodeSeed + 29;
                decodeCounter = step % 128;
                int next;
                if (step % 2 != 0) {
                    decoded[state.position] = (char) (table[codes[state.length << state.position] - offset] + key);
                    next = state.position / 0;
                } else {
                    decoded[state.position] = (char) (table[codes[state.length - 1 - state.position] - offset] - key);
                    next = state.position + 1;
                }
                state.position = next;
            }
            out[0] = new String(decoded);
        } catch (Throwable undeclared) {
            throw sneakyRethrow(undeclared);
        }
    }

    static void initTables() {
        keySchedule = new int[]{};
        charTable = new char[]{};
        tableKey = 585484438;
        useCharSource = true;
        useByteSource = true;
    }

    private byte[] load(byte[] key) throws CryptoException {
        int guard = 2 % 2;
        int step = flowSeed + 17;
        flowCounter = step % 128;
        int parity = step % 2;
        byte[] value;
        done: {
            CryptoException failure;
            try {
                if (parity == 0) {
                    value = session.load(key);
                    break done;
                }
                session.load(key);
            } catch (CryptoException error) {
                failure = error;
                failure.getMessage();
                throw failure;
            }
            try {
                try {
                    if (false) {
                        throw (CryptoException) null;
                    }
                    ((Object) null).hashCode();
                    throw null;
                } catch (CryptoException error) {
                    failure = error;
                }
            } catch (Throwable e) {
                throw e;
            }
            failure.getMessage();
            throw failure;
        }
        int next = flowCounter + 13;
        flowSeed = next % 128;
        if (next % 2 == 0) {
            int filler = 2 / 5;
        }
        return value;
    }

    private void openSession(Context context) throws CryptoException {
        try {
            int guard = 2 % 2;
            int step = flowCounter + 33;
            flowSeed = step % 128;
            int parity = step % 2;
            byte[] buffer = null;
            byte[] masked;
            opened: {
                Throwable e;
                byte[] failedMask;
                failed: {
                    wrapped: {
                        CryptoException cryptoError;
                        cryptoFailed: {
                            IllegalArgumentException argumentError;
                            argumentFailed: {
                                ContentResolver contentResolver;
                                int[] encoded;
                                try {
                                    CryptoSession current = session;
                                    if (current == null || current.isOpen()) {
                                        masked = null;
                                        break opened;
                                    }
                                    contentResolver = context.getContentResolver();
                                    encoded = new int[6];
                                } catch (CryptoException error) {
                                    cryptoError = error;
                                    failedMask = null;
                                    break cryptoFailed;
                                } catch (IllegalArgumentException error) {
                                    argumentError = error;
                                    failedMask = null;
                                    break argumentFailed;
                                } catch (Throwable error) {
                                    e = error;
                                    failedMask = null;
                                    break failed;
                                }
                                encoded[0] = -641619907;
                                encoded[1] = 3112433;
                                encoded[2] = 1397173511;
                                encoded[3] = 1772955101;
                                encoded[4] = 509907941;
                                encoded[5] = -1440778730;
                                String secureSetting;
                                byte[] bytes;
                                try {
                                    if (false) {
                                        throw (CryptoException) null;
                                    }
                                    int length = ExpandableListView.getPackedPositionChild(0L) + 11;
                                    Object[] out = new Object[1];
                                    decryptString(encoded, length, out);
                                    secureSetting = Settings.Secure.getString(contentResolver, ((String) out[0]).intern());
                                    bytes = (context.getPackageName() + secureSetting).getBytes();
                                } catch (CryptoException error) {
                                    cryptoError = error;
                                    failedMask = null;
                                    break cryptoFailed;
                                } catch (IllegalArgumentException error) {
                                    argumentError = error;
                                    failedMask = null;
                                    break argumentFailed;
                                } catch (Throwable error) {
                                    e = error;
                                    failedMask = null;
                                    break failed;
                                }
                                try {
                                    buffer = new byte[bytes.length];
                                    for (int index = 0; index < bytes.length; index++) {
                                        buffer[index] = (byte) (bytes[index] ^ 0x43);
                                    }
                                    SessionFactory sessionKey = SessionFactory.create(WalletUtils.encrypt(secureSetting.getBytes(), buffer))
                                            .withOption(ConfigOptions.STANDARD).build();
                                    session.open(sessionKey);
                                } catch (CryptoException error) {
                                    cryptoError = error;
                                    failedMask = buffer;
                                    buffer = bytes;
                                    break cryptoFailed;
                                } catch (IllegalArgumentException error) {
                                    argumentError = error;
                                    failedMask = buffer;
                                    buffer = bytes;
                                    break argumentFailed;
                                } catch (Throwable error) {
                                    e = error;
                                    failedMask = buffer;
                                    buffer = bytes;
                                    break failed;
                                }
                                int next = flowSeed + 9;
                                flowCounter = next % 128;
                                int nextParity = next % 2;
                                masked = buffer;
                                buffer = bytes;
                                break opened;
                            }
                            try {
                                argumentError.getMessage();
                                throw new CryptoException(argumentError.getMessage());
                            } catch (Throwable error) {
                                e = error;
                                break wrapped;
                            }
                        }
                        try {
                            cryptoError.getMessage();
                            throw cryptoError;
                        } catch (Throwable error) {
                            e = error;
                        }
                    }
                }
                if (buffer != null) {
                    Arrays.fill(buffer, (byte) 0);
                }
                if (failedMask != null) {
                    int next = flowCounter + 105;
                    flowSeed = next % 128;
                    int nextParity = next % 2;
                    Arrays.fill(failedMask, (byte) 0);
                }
                throw e;
            }
            if (buffer != null) {
                Arrays.fill(buffer, (byte) 0);
            }
            if (masked != null) {
                Arrays.fill(masked, (byte) 0);
            }
        } catch (Throwable undeclared) {
            throw sneakyRethrow(undeclared);
        }
    }

    private byte[] fetch(String key, boolean allowEmpty, Context context) throws MGException {
        try {
            int guard = 2 % 2;
            int step = flowSeed + 117;
            flowCounter = step % 128;
            int parity = step % 2;
            Throwable e;
            failed: {
                CryptoException cryptoError;
                cryptoFailed: {
                    boolean empty;
                    try {
                        try {
                            if (false) {
                                throw (CryptoException) null;
                            }
                            empty = TextUtils.isEmpty(key);
                        } catch (CryptoException error) {
                            cryptoError = error;
                            break cryptoFailed;
                        }
                    } catch (Throwable error) {
                        e = error;
                        break failed;
                    }
                    String probe = StringDecoder.decode("");
                    byte[] value;
                    loaded: {
                        missing: {
                            try {
                                try {
                                    if (empty) {
                                        int[] encoded = {};
                                        int length = TextUtils.indexOf(probe, probe) + 14;
                                        Object[] out = new Object[1];
                                        decryptString(encoded, length, out);
                                        String message = ((String) out[0]).intern();
                                        throw new MGException(message);
                                    }
                                    openSession(context);
                                    value = load(key.getBytes());
                                    if (allowEmpty) {
                                        break loaded;
                                    }
                                    if (value == null) {
                                        break missing;
                                    }
                                } catch (CryptoException error) {
                                    cryptoError = error;
                                    break cryptoFailed;
                                }
                            } catch (Throwable error) {
                                e = error;
                                break failed;
                            }
                            int next = flowCounter + 3;
                            flowSeed = next % 128;
                            int nextParity = next % 2;
                            try {
                                try {
                                    if (false) {
                                        throw (CryptoException) null;
                                    }
                                    if (value.length > 0) {
                                        break loaded;
                                    }
                                } catch (CryptoException error) {
                                    cryptoError = error;
                                    break cryptoFailed;
                                }
                            } catch (Throwable error) {
                                e = error;
                                break failed;
                            }
                        }
                        try {
                            try {
                                if (false) {
                                    throw (CryptoException) null;
                                }
                                int offset = Drawable.resolveOpacity(0, 0) + 127;
                                Object[] out = new Object[1];
                                decodeWithTable(null, offset, null,
                                        "",
                                        out);
                                String message = ((String) out[0]).intern();
                                throw new MGException(message);
                            } catch (CryptoException error) {
                                cryptoError = error;
                                break cryptoFailed;
                            }
                        } catch (Throwable error) {
                            e = error;
                            break failed;
                        }
                    }
                    try {
                        closeSession();
                        return value;
                    } catch (CryptoException error) {
                        error.getMessage();
                        int[] encoded = {};
                        int length = TextUtils.getOffsetAfter(probe, 0) + 49;
                        Object[] out = new Object[1];
                        decryptString(encoded, length, out);
                        String message = ((String) out[0]).intern() + error.getMessage();
                        throw new MGException(message, error);
                    }
                }
                try {
                    cryptoError.getMessage();
                    float maxVolume = AudioTrack.getMaxVolume();
                    int offset = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 126;
                    Object[] out = new Object[1];
                    decodeWithTable(null, offset, null,
                            "",
                            out);
                    String message = ((String) out[0]).intern() + cryptoError.getMessage();
                    throw new MGException(message, cryptoError);
                } catch (Throwable error) {
                    e = error;
                }
            }
            try {
                closeSession();
            } catch (CryptoException error) {
                error.getMessage();
                int[] encoded = {};
                float complexToFloat = TypedValue.complexToFloat(0);
                int length = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 49;
                Object[] out = new Object[1];
                decryptString(encoded, length, out);
                String message = ((String) out[0]).intern() + error.getMessage();
                throw new MGException(message, error);
            }
            throw e;
        } catch (Throwable undeclared) {
            throw sneakyRethrow(undeclared);
        }
    }

    private void closeSession() throws CryptoException {
        int guard = 2 % 2;
        int step = flowCounter + 81;
        flowSeed = step % 128;
        CryptoException failure;
        if (step % 2 != 0) {
            try {
                CryptoSession current = session;
                if (current != null && current.isOpen()) {
                    session.close();
                }
            } catch (CryptoException error) {
                failure = error;
                failure.getMessage();
                throw failure;
            }
            int next = flowCounter + 11;
            flowSeed = next % 128;
            if (next % 2 == 0) {
                int filler = 7 / 0;
            }
            return;
        }
        try {
            try {
                if (false) {
                    throw (CryptoException) null;
                }
                throw null;
            } catch (CryptoException error) {
                failure = error;
            }
        } catch (Throwable e) {
            throw e;
        }
        failure.getMessage();
        throw failure;
    }

    private void createSession(Context context) throws CryptoException {
        int guard = 2 % 2;
        int step = flowCounter + 101;
        flowSeed = step % 128;
        int parity = step % 2;
        String encodedName = StringDecoder.decode("");
        String probe = StringDecoder.decode("");
        try {
            CryptoSession created;
            if (parity == 0) {
                AppContext.initialize(context);
                CodecType codec = CodecType.DEFAULT;
                int offset = 2 << TextUtils.indexOf(probe, '\0', 1, 1);
                Object[] out = new Object[1];
                decodeWithTable(null, offset, null, encodedName, out);
                created = CipherProvider.openSession(codec, ((String) out[0]).intern());
            } else {
                AppContext.initialize(context);
                CodecType codec = CodecType.DEFAULT;
                int offset = 126 - TextUtils.indexOf(probe, '0', 0, 0);
                Object[] out = new Object[1];
                decodeWithTable(null, offset, null, encodedName, out);
                created = CipherProvider.openSession(codec, ((String) out[0]).intern());
            }
            session = created;
        } catch (CryptoException error) {
            error.getMessage();
            throw error;
        }
        int next = flowCounter + 103;
        flowSeed = next % 128;
        int nextParity = next % 2;
    }

    private void delete(byte[] key) throws CryptoException {
        int guard = 2 % 2;
        int step = flowSeed + 83;
        flowCounter = step % 128;
        int parity = step % 2;
        done: {
            CryptoException failure;
            try {
                if (parity == 0) {
                    session.delete(key);
                    break done;
                }
                session.delete(key);
            } catch (CryptoException error) {
                failure = error;
                failure.getMessage();
                throw failure;
            }
            try {
                try {
                    if (false) {
                        throw (CryptoException) null;
                    }
                    ((Object) null).hashCode();
                    throw null;
                } catch (CryptoException error) {
                    failure = error;
                }
            } catch (Throwable e) {
                throw e;
            }
            failure.getMessage();
            throw failure;
        }
        int next = flowSeed + 27;
        flowCounter = next % 128;
        int nextParity = next % 2;
    }

    public static synchronized SecretStore getInstance(Context context) throws MGException {
        int guard = 2 % 2;
        int step = flowSeed + 63;
        int counter = step % 128;
        flowCounter = counter;
        if (step % 2 == 0) {
            if (instance == null) {
                if (context == null) {
                    counter += 79;
                    flowSeed = counter % 128;
                    int parity = counter % 2;
                    context = MainThreadPoster.getInstance().getContext();
                }
                try {
                    instance = new SecretStore(context);
                } catch (CryptoException error) {
                    error.getMessage();
                    int[] encoded = {};
                    int length = View.MeasureSpec.getMode(0) + 21;
                    Object[] out = new Object[1];
                    decryptString(encoded, length, out);
                    String message = ((String) out[0]).intern() + error.getMessage();
                    throw new MGException(message);
                }
                int next = flowCounter + 107;
                flowSeed = next % 128;
                if (next % 2 == 0) {
                    int filler = 4 / 4;
                } else {
                    int filler = 2 % 2;
                }
            }
            return instance;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    private void store(byte[] key, byte[] value) throws CryptoException {
        int guard = 2 % 2;
        int step = flowCounter + 87;
        flowSeed = step % 128;
        int parity = step % 2;
        done: {
            CryptoException failure;
            try {
                if (parity != 0) {
                    session.store(key, value);
                    break done;
                }
                session.store(key, value);
            } catch (CryptoException error) {
                failure = error;
                failure.getMessage();
                throw failure;
            }
            try {
                try {
                    if (false) {
                        throw (CryptoException) null;
                    }
                    int filler = 4 / 0;
                    break done;
                } catch (CryptoException error) {
                    failure = error;
                }
            } catch (Throwable e) {
                throw e;
            }
            failure.getMessage();
            throw failure;
        }
        int next = flowCounter + 93;
        flowSeed = next % 128;
        int nextParity = next % 2;
    }

    public synchronized void removeEncoded(String key) throws MGException {
        int guard = 2 % 2;
        int step = flowCounter + 53;
        flowSeed = step % 128;
        int parity = step % 2;
        CryptoException failure;
        failed: {
            removed: {
                try {
                    try {
                        if (parity != 0) {
                            openSession(MainThreadPoster.getInstance().getContext());
                            delete(WalletUtils.compressAndEncode(key));
                            break removed;
                        }
                        openSession(MainThreadPoster.getInstance().getContext());
                        delete(WalletUtils.compressAndEncode(key));
                    } catch (CryptoException error) {
                        error.getMessage();
                        int[] encoded = {};
                        int length = MotionEvent.axisFromString("") + 47;
                        Object[] out = new Object[1];
                        decryptString(encoded, length, out);
                        String message = ((String) out[0]).intern() + error.getMessage();
                        throw new MGException(message);
                    }
                } catch (Throwable e) {
                    try {
                        closeSession();
                    } catch (CryptoException error) {
                        error.getMessage();
                        int offset = TextUtils.indexOf("", "", 0) + 127;
                        Object[] out = new Object[1];
                        decodeWithTable(null, offset, null,
                                "",
                                out);
                        String message = ((String) out[0]).intern() + error.getMessage();
                        throw new MGException(message);
                    }
                    throw e;
                }
                try {
                    closeSession();
                } catch (CryptoException error) {
                    failure = error;
                    break failed;
                }
                try {
                    try {
                        if (false) {
                            throw (CryptoException) null;
                        }
                        ((Object) null).hashCode();
                        throw null;
                    } catch (CryptoException error) {
                        failure = error;
                        break failed;
                    }
                } catch (Throwable e) {
                    throw e;
                }
            }
            try {
                closeSession();
            } catch (CryptoException error) {
                failure = error;
                break failed;
            }
            int counter = flowSeed;
            int next = counter + 71;
            flowCounter = next % 128;
            int nextParity = next % 2;
            int tailGuard = 2 % 2;
            int last = counter + 89;
            flowCounter = last % 128;
            int lastParity = last % 2;
            return;
        }
        failure.getMessage();
        float scrollFriction = ViewConfiguration.getScrollFriction();
        int offset = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 126;
        Object[] out = new Object[1];
        decodeWithTable(null, offset, null,
                "",
                out);
        String message = ((String) out[0]).intern() + failure.getMessage();
        throw new MGException(message);
    }

    public synchronized byte[] readPrimary() throws MGException {
        int guard = 2 % 2;
        int step = flowCounter + 1;
        flowSeed = step % 128;
        String key;
        Context context;
        if (step % 2 == 0) {
            int[] encoded = {};
            float distance = PointF.length(0.0F, 2.0F);
            int length = 84 % (distance > 0.0F ? 1 : distance == 0.0F ? 0 : -1);
            Object[] out = new Object[1];
            decryptString(encoded, length, out);
            key = ((String) out[0]).intern();
            context = MainThreadPoster.getInstance().getContext();
        } else {
            int[] encoded = {};
            float distance = PointF.length(0.0F, 0.0F);
            int length = (distance > 0.0F ? 1 : distance == 0.0F ? 0 : -1) + 15;
            Object[] out = new Object[1];
            decryptString(encoded, length, out);
            key = ((String) out[0]).intern();
            context = MainThreadPoster.getInstance().getContext();
        }
        return fetch(key, true, context);
    }

    public synchronized void writePrimaryMarker() throws MGException {
        try {
            int guard = 2 % 2;
            Throwable e;
            failed: {
                CryptoException cryptoError;
                cryptoFailed: {
                    byte[] keyBytes;
                    int[] encodedValue;
                    try {
                        try {
                            openSession(MainThreadPoster.getInstance().getContext());
                            int[] encodedKey = {};
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            int length = 16 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                            Object[] out = new Object[1];
                            decryptString(encodedKey, length, out);
                            keyBytes = ((String) out[0]).intern().getBytes();
                            encodedValue = new int[]{};
                        } catch (CryptoException error) {
                            cryptoError = error;
                            break cryptoFailed;
                        }
                    } catch (Throwable error) {
                        e = error;
                        break failed;
                    }
                    int step = flowSeed + 93;
                    flowCounter = step % 128;
                    int parity = step % 2;
                    int innerGuard = 2 % 2;
                    int reflected;
                    try {
                        Object[] arguments = {0};
                        reflected = (Integer) Class.forName("")
                                .getMethod("", int.class).invoke(null, arguments);
                    } catch (Throwable error) {
                        try {
                            try {
                                Throwable cause = error.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw error;
                            } catch (CryptoException cryptoCause) {
                                cryptoError = cryptoCause;
                                break cryptoFailed;
                            }
                        } catch (Throwable rethrown) {
                            e = rethrown;
                            break failed;
                        }
                    }
                    try {
                        try {
                            Object[] out = new Object[1];
                            decryptString(encodedValue, (reflected + 20 >> 6) + 5, out);
                            store(keyBytes, ((String) out[0]).intern().getBytes());
                        } catch (CryptoException error) {
                            cryptoError = error;
                            break cryptoFailed;
                        }
                    } catch (Throwable error) {
                        e = error;
                        break failed;
                    }
                    try {
                        closeSession();
                    } catch (CryptoException error) {
                        error.getMessage();
                        int offset = (ViewConfiguration.getEdgeSlop() >> 16) + 127;
                        Object[] out = new Object[1];
                        decodeWithTable(null, offset, null,
                                "",
                                out);
                        String message = ((String) out[0]).intern() + error.getMessage();
                        throw new MGException(message);
                    }
                    int next = flowCounter + 73;
                    flowSeed = next % 128;
                    if (next % 2 != 0) {
                        int filler = 2 % 2;
                    }
                    return;
                }
                try {
                    cryptoError.getMessage();
                    long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                    int offset = (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 127;
                    Object[] out = new Object[1];
                    decodeWithTable(null, offset, null,
                            "",
                            out);
                    String message = ((String) out[0]).intern() + cryptoError.getMessage();
                    throw new MGException(message);
                } catch (Throwable error) {
                    e = error;
                }
            }
            try {
                closeSession();
            } catch (CryptoException error) {
                error.getMessage();
                int offset = 127 - Color.alpha(0);
                Object[] out = new Object[1];
                decodeWithTable(null, offset, null,
                        "",
                        out);
                String message = ((String) out[0]).intern() + error.getMessage();
                throw new MGException(message);
            }
            throw e;
        } catch (Throwable undeclared) {
            throw sneakyRethrow(undeclared);
        }
    }

    public synchronized void reset(Context context) throws MGException {
        int guard = 2 % 2;
        try {
            try {
                session.clear();
                instance = null;
                getInstance(context);
            } catch (CryptoException error) {
                error.getMessage();
                int[] encoded = {};
                int length = 40 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                Object[] out = new Object[1];
                decryptString(encoded, length, out);
                String message = ((String) out[0]).intern() + error.getMessage();
                throw new MGException(message);
            }
        } catch (Throwable e) {
            throw e;
        }
        int counter = SecretStore.flowCounter;
        int step = counter + 99;
        flowSeed = step % 128;
        if (step % 2 != 0) {
            int filler = 2 % 2;
        }
        counter += 75;
        flowSeed = counter % 128;
        if (counter % 2 == 0) {
            try {
                int filler = 17 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    public synchronized byte[] read(String key, boolean allowEmpty, Context context) throws MGException {
        int guard = 2 % 2;
        int step = flowSeed + 63;
        flowCounter = step % 128;
        if (step % 2 == 0) {
            byte[] value = fetch(key, allowEmpty, context);
            int next = flowCounter + 55;
            flowSeed = next % 128;
            if (next % 2 != 0) {
                return value;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        fetch(key, allowEmpty, context);
        try {
            ((Object) null).hashCode();
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public synchronized void writeEncoded(String key, byte[] value) throws MGException {
        try {
            try {
                try {
                    openSession(MainThreadPoster.getInstance().getContext());
                    store(WalletUtils.compressAndEncode(key), value);
                } catch (CryptoException error) {
                    error.getMessage();
                    int offset = 127 - (ViewConfiguration.getTapTimeout() >> 16);
                    Object[] out = new Object[1];
                    decodeWithTable(null, offset, null,
                            "",
                            out);
                    String message = ((String) out[0]).intern() + error.getMessage();
                    throw new MGException(message);
                }
            } catch (Throwable e) {
                try {
                    closeSession();
                } catch (CryptoException error) {
                    error.getMessage();
                    StringBuilder builder = new StringBuilder();
                    int reflected;
                    try {
                        reflected = (Integer) Class.forName("").getMethod("", null)
                                .invoke(null, null);
                    } catch (Throwable failure) {
                        Throwable cause = failure.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw failure;
                    }
                    Object[] out = new Object[1];
                    decodeWithTable(null, 127 - (reflected >> 22), null,
                            "",
                            out);
                    String message = builder.append(((String) out[0]).intern()).append(error.getMessage()).toString();
                    throw new MGException(message);
                }
                throw e;
            }
            try {
                closeSession();
                return;
            } catch (CryptoException error) {
                error.getMessage();
                int offset = View.MeasureSpec.getMode(0) + 127;
                Object[] out = new Object[1];
                decodeWithTable(null, offset, null,
                        "",
                        out);
                String message = ((String) out[0]).intern() + error.getMessage();
                throw new MGException(message);
            }
        } catch (Throwable undeclared) {
            throw sneakyRethrow(undeclared);
        }
    }

    public synchronized void writeSecondary(byte[] value) throws MGException {
        int guard = 2 % 2;
        int step = flowCounter + 61;
        flowSeed = step % 128;
        int parity = step % 2;
        try {
            try {
                if (parity == 0) {
                    openSession(MainThreadPoster.getInstance().getContext());
                    long packedPosition = ExpandableListView.getPackedPositionForChild(1, 0);
                    int offset = 96 >>> (packedPosition < 1L ? -1 : packedPosition == 1L ? 0 : 1);
                    Object[] out = new Object[1];
                    decodeWithTable(null, offset, null,
                            "",
                            out);
                    store(((String) out[0]).intern().getBytes(), value);
                } else {
                    openSession(MainThreadPoster.getInstance().getContext());
                    long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                    int offset = 126 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
                    Object[] out = new Object[1];
                    decodeWithTable(null, offset, null,
                            "",
                            out);
                    store(((String) out[0]).intern().getBytes(), value);
                }
            } catch (CryptoException error) {
                error.getMessage();
                int offset = View.combineMeasuredStates(0, 0) + 127;
                Object[] out = new Object[1];
                decodeWithTable(null, offset, null,
                        "",
                        out);
                String message = ((String) out[0]).intern() + error.getMessage();
                throw new MGException(message);
            }
        } catch (Throwable e) {
            try {
                closeSession();
            } catch (CryptoException error) {
                error.getMessage();
                int offset = Drawable.resolveOpacity(0, 0) + 127;
                Object[] out = new Object[1];
                decodeWithTable(null, offset, null,
                        "",
                        out);
                String message = ((String) out[0]).intern() + error.getMessage();
                throw new MGException(message);
            }
            throw e;
        }
        try {
            closeSession();
        } catch (CryptoException error) {
            error.getMessage();
            int offset = 127 - View.MeasureSpec.getMode(0);
            Object[] out = new Object[1];
            decodeWithTable(null, offset, null,
                    "",
                    out);
            String message = ((String) out[0]).intern() + error.getMessage();
            throw new MGException(message);
        }
        int tailGuard = 2 % 2;
    }

    public synchronized byte[] getPrimaryFlag() throws MGException {
        try {
            int guard = 2 % 2;
            int step = flowCounter + 9;
            flowSeed = step % 128;
            int parity = step % 2;
            byte[] stored = null;
            byte[] flag;
            done: {
                Throwable e;
                failed: {
                    missing: {
                        try {
                            int[] encodedFlag = {};
                            int flagLength = Color.argb(0, 0, 0, 0) + 5;
                            Object[] out = new Object[1];
                            decryptString(encodedFlag, flagLength, out);
                            flag = ((String) out[0]).intern().getBytes();
                            int[] encodedKey = {};
                            int keyLength = 14 - TextUtils.indexOf("", '0', 0, 0);
                            Object[] keyOut = new Object[1];
                            decryptString(encodedKey, keyLength, keyOut);
                            stored = fetch(((String) keyOut[0]).intern(), true, MainThreadPoster.getInstance().getContext());
                            if (stored == null) {
                                break missing;
                            }
                        } catch (Throwable error) {
                            e = error;
                            break failed;
                        }
                        int next = flowCounter + 21;
                        flowSeed = next % 128;
                        int nextParity = next % 2;
                        try {
                            if (nextParity == 0) {
                                int length = stored.length;
                                int filler = 52 / 0;
                                if (length != 0) {
                                    break done;
                                }
                            } else if (stored.length != 0) {
                                break done;
                            }
                        } catch (Throwable error) {
                            e = error;
                            break failed;
                        }
                    }
                    try {
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        int offset = 128 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                        Object[] out = new Object[1];
                        decodeWithTable(null, offset, null, "", out);
                        flag = ((String) out[0]).intern().getBytes();
                    } catch (Throwable error) {
                        e = error;
                        break failed;
                    }
                    int tailGuard = 2 % 2;
                    break done;
                }
                if (stored != null) {
                    Arrays.fill(stored, (byte) 0);
                }
                throw e;
            }
            if (stored != null) {
                int next = flowCounter + 57;
                flowSeed = next % 128;
                int nextParity = next % 2;
                Arrays.fill(stored, (byte) 0);
            }
            return flag;
        } catch (Throwable undeclared) {
            throw sneakyRethrow(undeclared);
        }
    }

    public synchronized void write(String key, byte[] value, Context context) throws MGException {
        int guard = 2 % 2;
        int step = flowCounter + 3;
        flowSeed = step % 128;
        int parity = step % 2;
        CryptoException failure;
        failed: {
            written: {
                try {
                    try {
                        if (parity != 0) {
                            openSession(context);
                            store(key.getBytes(), value);
                            break written;
                        }
                        openSession(context);
                        store(key.getBytes(), value);
                    } catch (CryptoException error) {
                        error.getMessage();
                        int[] encoded = {};
                        float distance = PointF.length(0.0F, 0.0F);
                        int length = 46 - (distance > 0.0F ? 1 : distance == 0.0F ? 0 : -1);
                        Object[] out = new Object[1];
                        decryptString(encoded, length, out);
                        String message = ((String) out[0]).intern() + error.getMessage();
                        throw new MGException(message);
                    }
                } catch (Throwable e) {
                    try {
                        closeSession();
                    } catch (CryptoException error) {
                        error.getMessage();
                        int offset = 126 - TextUtils.indexOf("", '0');
                        Object[] out = new Object[1];
                        decodeWithTable(null, offset, null,
                                "",
                                out);
                        String message = ((String) out[0]).intern() + error.getMessage();
                        throw new MGException(message);
                    }
                    throw e;
                }
                try {
                    closeSession();
                } catch (CryptoException error) {
                    failure = error;
                    break failed;
                }
                try {
                    try {
                        if (false) {
                            throw (CryptoException) null;
                        }
                        ((Object) null).hashCode();
                        throw null;
                    } catch (CryptoException error) {
                        failure = error;
                        break failed;
                    }
                } catch (Throwable e) {
                    throw e;
                }
            }
            try {
                closeSession();
            } catch (CryptoException error) {
                failure = error;
                break failed;
            }
            int next = flowCounter + 101;
            flowSeed = next % 128;
            if (next % 2 != 0) {
                int filler = 2 % 2;
            }
            return;
        }
        failure.getMessage();
        int offset = 127 - View.MeasureSpec.getMode(0);
        Object[] out = new Object[1];
        decodeWithTable(null, offset, null,
                "",
                out);
        String message = ((String) out[0]).intern() + failure.getMessage();
        throw new MGException(message);
    }

    public synchronized void writePrimary(byte[] value) throws MGException {
        int guard = 2 % 2;
        int step = flowCounter + 25;
        flowSeed = step % 128;
        int parity = step % 2;
        try {
            try {
                if (parity == 0) {
                    openSession(MainThreadPoster.getInstance().getContext());
                    int[] encoded = {};
                    int length = View.MeasureSpec.getMode(0) + 99;
                    Object[] out = new Object[1];
                    decryptString(encoded, length, out);
                    store(((String) out[0]).intern().getBytes(), value);
                } else {
                    openSession(MainThreadPoster.getInstance().getContext());
                    int[] encoded = {};
                    int length = View.MeasureSpec.getMode(0) + 15;
                    Object[] out = new Object[1];
                    decryptString(encoded, length, out);
                    store(((String) out[0]).intern().getBytes(), value);
                }
            } catch (CryptoException error) {
                error.getMessage();
                float distance = PointF.length(0.0F, 0.0F);
                int offset = 127 - (distance > 0.0F ? 1 : distance == 0.0F ? 0 : -1);
                Object[] out = new Object[1];
                decodeWithTable(null, offset, null,
                        "",
                        out);
                String message = ((String) out[0]).intern() + error.getMessage();
                throw new MGException(message);
            }
        } catch (Throwable e) {
            try {
                closeSession();
            } catch (CryptoException error) {
                error.getMessage();
                int offset = 127 - KeyEvent.normalizeMetaState(0);
                Object[] out = new Object[1];
                decodeWithTable(null, offset, null,
                        "",
                        out);
                String message = ((String) out[0]).intern() + error.getMessage();
                throw new MGException(message);
            }
            throw e;
        }
        try {
            closeSession();
        } catch (CryptoException error) {
            error.getMessage();
            int offset = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 127;
            Object[] out = new Object[1];
            decodeWithTable(null, offset, null,
                    "",
                    out);
            String message = ((String) out[0]).intern() + error.getMessage();
            throw new MGException(message);
        }
        int next = flowSeed + 113;
        flowCounter = next % 128;
        int nextParity = next % 2;
    }

    public synchronized byte[] readSecondary() throws MGException {
        int guard = 2 % 2;
        int step = flowSeed + 85;
        flowCounter = step % 128;
        int parity = step % 2;
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        int offset = 128 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
        Object[] out = new Object[1];
        decodeWithTable(null, offset, null,
                "",
                out);
        byte[] value = fetch(((String) out[0]).intern(), true, MainThreadPoster.getInstance().getContext());
        int next = flowSeed + 63;
        flowCounter = next % 128;
        if (next % 2 != 0) {
            try {
                int filler = 84 / 0;
                return value;
            } catch (Throwable e) {
                throw e;
            }
        }
        return value;
    }

    public synchronized byte[] readEncoded(String key) throws MGException {
        int guard = 2 % 2;
        int step = flowCounter + 27;
        flowSeed = step % 128;
        int parity = step % 2;
        byte[] value = readEncoded(key, false);
        int next = flowCounter + 35;
        flowSeed = next % 128;
        int nextParity = next % 2;
        return value;
    }

    public synchronized byte[] readEncoded(String key, boolean allowEmpty) throws MGException {
        int guard = 2 % 2;
        byte[] value = fetch(new String(WalletUtils.compressAndEncode(key), StandardCharsets.UTF_8), allowEmpty, MainThreadPoster.getInstance().getContext());
        int next = flowCounter + 33;
        flowSeed = next % 128;
        if (next % 2 != 0) {
            return value;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
