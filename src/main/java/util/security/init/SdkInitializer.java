/*
 * Sets up the SDK's five cryptographic sessions and optionally moves stored blocks into them.
 * initialize decodes an identity string with decodeString, derives five keys through computeDigest
 * (which decodes its own algorithm name the same way), then builds one SessionFactory per key.
 * Each factory is stored in a matching slot of MetricsCollector.sessions, and when FileCleaner is
 * ready its five sources are transferred slot by slot. The static block must run initConstants
 * first, because decodeString reads the keys and tables it sets.
 */
package util.security.init;

import android.content.Context;
import android.graphics.PointF;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.welrotec.mfs.mwsdk.exception.InternalComponentException;

import app.strings.StringDecoder;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import util.blocks.BlockTransfer;
import util.bytes.ByteCodec;
import util.chars.DecodeState;
import util.sdk.core.context.AppContextHolder;
import util.chunkio.ConfigOptions;
import util.chunkio.CryptoException;
import util.chunkio.SessionFactory;
import util.errors.ErrorCodes;
import util.identity.DeviceIdSource;
import util.device.id.SecureRandomSource;
import util.storage.FileCleaner;
import util.storage.MetricsCollector;

public class SdkInitializer {
    // Counters that only steer branches in decodeString.
    private static int decodeCounterA;
    private static int decodeCounterB = 1;
    /**
     * Read as the character source in decodeString only when byteTable1 is null.
     */
    private static short[] shortTable2;
    /**
     * Set to an empty, non-null array by initConstants; any non-null value here sends decodeString
     * down the byte-table path.
     */
    private static byte[] byteTable1;
    /**
     * These three keys are never used raw: decodeString XORs each with the same 64-bit mask before
     * using it.
     */
    private static int key12;
    private static int key22;
    private static int key32;
    // Counters that only steer branches in the rest of the class.
    private static int counterSeed = 1;
    private static final String className;
    private static int counter;

    static {
        // Has to come first so that the keys and byteTable1 are set before any decode can run.
        initConstants();
        className = SdkInitializer.class.getName();
        int i = counterSeed + 107;
        counter = i % 128;
        int i1 = i % 2;
    }

    // Decodes a string from the static tables and stores it in outputHolder[0].
    private static void decodeString(int offset, int key1, short key2, byte key3, int keyOffset, Object[] outputHolder) {
        int unusedMod = 2 % 2;
        DecodeState st = new DecodeState();
        StringBuilder sb = new StringBuilder();
        // The starting length comes from the masked key22 plus the caller's offset; only a result
        // of exactly -1 triggers the table lookup below.
        int count = (int) (key22 ^ 0x5f32a913ec376bacL) + offset;
        int adj;
        if (count == -1) {
            adj = 1;
        } else {
            adj = 0;
        }
        // adj records that the length came from the table, and it is added to the start position
        // later.
        if (adj != 0) {
            byte[] local = byteTable1;
            if (local != null) {
                int step = decodeCounterA + 37;
                decodeCounterB = step % 128;
                int tableLength;
                byte[] localTable1;
                int k;
                if (step % 2 == 0) {
                    tableLength = local.length;
                    localTable1 = new byte[tableLength];
                    k = 1;
                } else {
                    tableLength = local.length;
                    localTable1 = new byte[tableLength];
                    k = 0;
                }
                while (k < tableLength) {
                    localTable1[k] = (byte) (int) (local[k] ^ 0x5f32a913ec376bacL);
                    k++;
                    int step2 = decodeCounterB + 43;
                    decodeCounterA = step2 % 128;
                    if (step2 % 2 != 0) {
                        int N = 5 % 5;
                    }
                }
                local = localTable1;
            }
            // The length is read from the table at keyOffset plus the masked key12, then shifted
            // by the masked key22; the byte table wins when present, otherwise the short table is
            // used.
            if (local != null) {
                int step = decodeCounterA + 21;
                decodeCounterB = step % 128;
                byte first;
                long base;
                if (step % 2 == 0) {
                    first = (byte) (int) (byteTable1[(int) (key12 * 6859731085471214508L) * keyOffset] | 0x5f32a913ec376bacL);
                    base = key22 / 6859731085471214508L;
                } else {
                    first = (byte) (int) (byteTable1[keyOffset + (int) (key12 ^ 0x5f32a913ec376bacL)] ^ 0x5f32a913ec376bacL);
                    base = key22 ^ 0x5f32a913ec376bacL;
                }
                count = (byte) (first + (int) base);
            } else {
                count = (short) ((short) (int) (shortTable2[keyOffset + (int) (key12 ^ 0x5f32a913ec376bacL)] ^ 0x5f32a913ec376bacL)
                        + (int) (key22 ^ 0x5f32a913ec376bacL));
            }
        }
        // A zero or negative length skips all decoding, so outputHolder[0] gets an empty string.
        if (count > 0) {
            // Decoding walks the table backwards from the last cell of the run, which is why
            // position is decremented on each read below.
            st.position = keyOffset + count - 2 + (int) (key12 ^ 0x5f32a913ec376bacL) + adj;
            // The first character does not come from the table; it is the masked key32 plus key1.
            st.current = (char) ((int) (key32 ^ 0x5f32a913ec376bacL) + key1);
            sb.append(st.current);
            st.previous = st.current;
            byte[] local = byteTable1;
            if (local != null) {
                int tableLength = local.length;
                byte[] localTable2 = new byte[tableLength];
                int step = decodeCounterA + 57;
                decodeCounterB = step % 128;
                int q = step % 2;
                for (int k3 = 0; k3 < tableLength; k3++) {
                    localTable2[k3] = (byte) (int) (local[k3] ^ 0x5f32a913ec376bacL);
                }
                local = localTable2;
            }
            // Chooses the byte table while byteTable1 exists, otherwise the short table; the
            // choice is fixed for the whole loop.
            int useLocal = local != null ? 1 : 0;
            st.step = 1;
            while (st.step < count) {
                if (useLocal != 0) {
                    // Each character is the previous one plus ((cell + key2) XOR key3); for
                    // example, previous 65, cell 3, key2 2, key3 1 gives (5 XOR 1) = 4, so the
                    // next char is 69.
                    byte value = (byte) (int) (byteTable1[st.position--] ^ 0x5f32a913ec376bacL);
                    st.current = (char) (st.previous + ((byte) (value + key2) ^ key3));
                } else {
                    short value = (short) (int) (shortTable2[st.position--] ^ 0x5f32a913ec376bacL);
                    st.current = (char) (st.previous + ((short) (value + key2) ^ key3));
                }
                sb.append(st.current);
                st.previous = st.current;
                st.step++;
            }
        }
        // Written through a one-element array so that the caller receives the string without a
        // return value.
        outputHolder[0] = sb.toString();
    }

    // XORs the input with a fixed mask and returns the digest of the result.
    private static final byte[] computeDigest(byte[] dataHolder) throws InternalComponentException {
        String algorithm = StringDecoder.decode("");
        int unusedMod = 2 % 2;
        int seed = counterSeed;
        int step = seed + 51;
        counter = step % 128;
        int M = step % 2;
        byte[] buffer = {};
        // The 21-byte block repeats the input cyclically: with an 8-byte input, position 10 reads
        // input index 2.
        int dataLength = dataHolder.length;
        byte[] data = new byte[21];
        int step2 = seed + 19;
        counter = step2 % 128;
        int M2 = step2 % 2;
        int jx = 0;
        while (jx < 21) {
            int step3 = counterSeed + 119;
            counter = step3 % 128;
            if (step3 % 2 != 0) {
                data[jx] = (byte) (buffer[jx] ^ dataHolder[jx - dataLength]);
                jx += 25;
                continue;
            }
            data[jx] = (byte) (buffer[jx] ^ dataHolder[jx % dataLength]);
            jx++;
        }
        try {
            long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
            // The sign of the packed position maps to -1, 0 or 1, so offset is one of -10, -9 or
            // -8.
            int offset = (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) - 9;
            int key1 = MotionEvent.axisFromString(algorithm) + 1525471439;
            short key2 = (short) (KeyEvent.getMaxKeyCode() >> 16);
            byte key3 = (byte) TextUtils.getOffsetBefore(algorithm, 0);
            int keyOffset = View.MeasureSpec.getSize(0) - 1440023815;
            Object[] ints = new Object[1];
            // The decoded text names the digest algorithm handed to MessageDigest.getInstance.
            decodeString(offset, key1, key2, key3, keyOffset, ints);
            MessageDigest digestAlgorithm = MessageDigest.getInstance(((String) ints[0]).intern());
            digestAlgorithm.update(data);
            return digestAlgorithm.digest();
        } catch (NoSuchAlgorithmException e) {
            // An unavailable algorithm surfaces to callers only as DIGEST_ERROR, with the original
            // exception as the cause.
            throw new InternalComponentException(ErrorCodes.DIGEST_ERROR, e);
        }
    }

    /**
     * Must get a Context, which goes both to AppContext and to FileCleaner; any CryptoException
     * from session setup is rethrown as INIT_ERROR.
     */
    public static void initialize(Context context) throws InternalComponentException {
        int unusedMod = 2 % 2;
        // normalizeMetaState(0) yields 0 here, so the decode offset is 24.
        int offsetBefore = KeyEvent.normalizeMetaState(0) + 24;
        float length = PointF.length(0.0f, 0.0f);
        // PointF.length(0, 0) is zero, so the comparison adds 0 and key1 becomes 1525471435.
        int length2 = (length > 0.0f ? 1 : (length == 0.0f ? 0 : -1)) + 1525471435;
        short touchSlop = (short) (ViewConfiguration.getTouchSlop() >> 8);
        byte fadingEdgeLength = (byte) (ViewConfiguration.getFadingEdgeLength() >> 16);
        float scrollFriction = ViewConfiguration.getScrollFriction();
        // With a positive scroll friction the comparison yields 1, giving -1440023854.
        int keyOffset = -1440023853 - (scrollFriction > 0.0f ? 1 : (scrollFriction == 0.0f ? 0 : -1));
        Object[] objArr = new Object[1];
        decodeString(offsetBefore, length2, touchSlop, fadingEdgeLength, keyOffset, objArr);
        // The decoded identity is interned and shared by all five session builds below.
        String intern = ((String) objArr[0]).intern();
        try {
            AppContext.initialize(context);
            DeviceIdSource source = SecureRandomSource.primarySource();
            // Each call hashes a fresh empty input, so all five keys come from the same
            // computeDigest path.
            byte[] digest1 = computeDigest(new byte[0]);
            byte[] digest2 = computeDigest(new byte[0]);
            byte[] digest3 = computeDigest(new byte[0]);
            byte[] digest4 = computeDigest(new byte[0]);
            byte[] digest5 = computeDigest(new byte[0]);
            try {
                // Every factory uses the same options, identity string and device-id source; only
                // the digest key differs.
                SessionFactory sessionFactory1 = SessionFactory.create(digest1).withOptions(ConfigOptions.DEFAULT).withIdentity(intern, source).build();
                // Slot A is filled only when it is not already active, whereas slots B to E are
                // always overwritten.
                if (!MetricsCollector.sessions.sessionA.isActive()) {
                    int step = counterSeed + 123;
                    counter = step % 128;
                    int i2 = step % 2;
                    MetricsCollector.sessions.sessionA.store(sessionFactory1);
                }
                SessionFactory sessionFactory2 = SessionFactory.create(digest2).withOptions(ConfigOptions.DEFAULT).withIdentity(intern, source).build();
                MetricsCollector.sessions.sessionB.store(sessionFactory2);
                // Slot E is built and stored before C and D; each store happens right after its
                // own build.
                SessionFactory sessionFactory5 = SessionFactory.create(digest5).withOptions(ConfigOptions.DEFAULT).withIdentity(intern, source).build();
                MetricsCollector.sessions.sessionE.store(sessionFactory5);
                SessionFactory sessionFactory3 = SessionFactory.create(digest3).withOptions(ConfigOptions.DEFAULT).withIdentity(intern, source).build();
                MetricsCollector.sessions.sessionC.store(sessionFactory3);
                SessionFactory sessionFactory4 = SessionFactory.create(digest4).withOptions(ConfigOptions.DEFAULT).withIdentity(intern, source).build();
                MetricsCollector.sessions.sessionD.store(sessionFactory4);
                // The transfer step runs only when FileCleaner reports ready: it is initialised
                // with the context, each source is moved into the session of the same letter, then
                // it is released.
                if (FileCleaner.INSTANCE.isReady()) {
                    int step = counterSeed + 45;
                    counter = step % 128;
                    int i4 = step % 2;
                    FileCleaner.INSTANCE.init(context);
                    BlockTransfer.transferAll(FileCleaner.INSTANCE.sourceA, MetricsCollector.sessions.sessionA);
                    BlockTransfer.transferAll(FileCleaner.INSTANCE.sourceB, MetricsCollector.sessions.sessionB);
                    BlockTransfer.transferAll(FileCleaner.INSTANCE.sourceC, MetricsCollector.sessions.sessionC);
                    BlockTransfer.transferAll(FileCleaner.INSTANCE.sourceD, MetricsCollector.sessions.sessionD);
                    BlockTransfer.transferAll(FileCleaner.INSTANCE.sourceE, MetricsCollector.sessions.sessionE);
                    FileCleaner.INSTANCE.release();
                }
            } finally {
                // Runs whether or not a build or transfer throws, zero-filling the buffers of
                // digest1 and digest2.
                ByteCodec.zeroFillAll(new byte[][]{digest1, digest2});
            }
            int i6 = counterSeed + 1;
            counter = i6 % 128;
            if (i6 % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
        } catch (CryptoException e) {
            throw new InternalComponentException(ErrorCodes.INIT_ERROR, e);
        }
    }

    /**
     * Package-private and called from the static initializer; it resets the keys and replaces
     * byteTable1 on every call.
     */
    static void initConstants() {
        key12 = -1176342910;
        key22 = -331912260;
        key32 = 1227115561;
        byteTable1 = new byte[]{};
    }
}
