/*
 * Brings a payment SDK's components up in a fixed order and keeps one process-wide service state.
 * A caller enters through initialize2, initializeAsync, initializeInternal or ensureInitialized.
 * These attach the application context, migrate legacy data files and run the core check through
 * performInit. initializeWithListener then starts the DCM, payment and four provisioning
 * components, and startSetup marks the state initialized and notifies observers and the listener
 * on AppContextHolder's posting thread. Failures are classified by notifyErrorInit or wrapped in
 * SDKInitializationException, and listener-based callers get them through notifyError instead. Log
 * tags, messages, file names and lookup names are produced at run time by the decode helpers from
 * character tables filled in the static initializer, so those tables must be ready before the
 * singleton is built.
 */
package util.codec4;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Color;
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

import com.welrotec.mfs.mwsdk.mobilegateway.SDKEnv;
import com.welrotec.mfs.mwsdk.exception.CPSKeyStoreException;
import com.welrotec.mfs.mwsdk.exception.InternalComponentException;
import com.welrotec.mfs.mwsdk.exception.SDKInitializationException;
import com.welrotec.mfs.mwsdk.payment.CustomConfiguration;
import com.welrotec.mfs.mwsdk.sdkconfig.BusinessService;
import com.welrotec.mfs.mwsdk.sdkconfig.SDKController;
import com.welrotec.mfs.mwsdk.sdkconfig.SDKControllerListener;
import com.welrotec.mfs.mwsdk.sdkconfig.SDKError;
import com.welrotec.mfs.mwsdk.sdkconfig.SDKInitializeErrorCode;
import com.welrotec.mfs.mwsdk.sdkconfig.SDKServiceState;
import com.welrotec.mfs.mwsdk.sdkconfig.SDKSetupProgressState;

import app.strings.StringPool;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Observer;

import org.json.JSONException;

import util.state.InitializerListener;
import util.sdk.core.context.AppContextHolder;
import util.h.xy.ai.SetupObservable;
import util.strings.DataCodec;
import util.strings.ErrorKeys;
import util.strings.ErrorLog;
import util.strings.ErrorMarkers;
import util.log.SdkLog;
import util.bytes.StatusMessages;
import util.h.xy.connectivity.DeviceCheck;
import util.h.xy.connectivity.StartupCheck;
import util.h.xy.au.SecureFileStore;
import util.crypto2.MainThreadPoster;
import util.h.xy.transaction.SyncPoints;
import util.payment.ConfigurationImpl;
import util.payment.PaymentModule;
import util.provisioning2.BlockedDigitizeComponent;
import util.provisioning2.DigitizeComponent;
import util.provisioning2.HybridMgmtComponent;
import util.provisioning2.ProvisionComponent;
import util.chunkio.StorageException;
import util.storage.DataVersion;
import util.card.DcmModule;
import util.h.xy.prefs.VersionStore;
import util.chars.Counter;
import util.chars.Holder;
import util.chars.ShiftCursor;
import util.chars.XorCursor;

public final class SdkInitializer {

    // Decodes a slice of the secondary string table.
    private static void decodeStringB(int valueA, char valueB, int valueC, Object[] result) {
        // Each output char is the table char at valueA + i, XORed with the low 16 bits of the
        // fixed mask, then with i times (mask XOR secondaryKey), then with valueB. Indices valueA
        // through valueA + valueC - 1 must lie inside secondaryTable, or the read throws
        // ArrayIndexOutOfBoundsException. A valueC of 0 yields an empty string. The Counter object
        // only carries the loop index.
        Counter tmpObject = new Counter();
        long[] decodedData = new long[valueC];
        tmpObject.index = 0;
        while (tmpObject.index < valueC) {
            decodedData[tmpObject.index] = (char) (int) (secondaryTable[tmpObject.index + valueA] ^ 0xb3142990a34af586L)
                    ^ tmpObject.index * (0xb3142990a34af586L ^ secondaryKey) ^ valueB;
            tmpObject.index++;
        }
        // The second pass drops the high bits that the index product adds, so only the low 16 bits
        // of each long survive into the string.
        char[] finalizedData = new char[valueC];
        tmpObject.index = 0;
        while (tmpObject.index < valueC) {
            finalizedData[tmpObject.index] = (char) (int) decodedData[tmpObject.index];
            tmpObject.index++;
        }
        result[0] = new String(finalizedData);
    }

    // Decodes a slice of the primary string table.
    private static void decodeStringA(int valueA, char valueB, int valueC, Object[] result) {
        // Uses the same formula as decodeStringB, but over primaryTable and primaryKey. Because
        // the table holds 1070 chars, valueA + valueC must not exceed 1070. Every caller in this
        // class derives the offset, key and length from platform calls, so changing any of those
        // expressions changes the text produced.
        Counter tmpObject = new Counter();
        long[] decodedData = new long[valueC];
        tmpObject.index = 0;
        while (tmpObject.index < valueC) {
            decodedData[tmpObject.index] = (char) (int) (primaryTable[tmpObject.index + valueA] ^ 0xb3142990a34af586L)
                    ^ tmpObject.index * (0xb3142990a34af586L ^ primaryKey) ^ valueB;
            tmpObject.index++;
        }
        char[] finalizedData = new char[valueC];
        tmpObject.index = 0;
        while (tmpObject.index < valueC) {
            finalizedData[tmpObject.index] = (char) (int) decodedData[tmpObject.index];
            tmpObject.index++;
        }
        result[0] = new String(finalizedData);
    }

    // Decodes an encoded string by a position-dependent XOR.
    private static void decodeXor(String encoded, int seed, Object[] result) {
        // Char i of the result is source[i] XOR i*seed XOR (XOR_KEY ^ fixed mask), truncated to 16
        // bits, so the output is as long as the input. A null encoded string leaves source null,
        // and reading its length throws NullPointerException.
        char[] source = encoded != null ? encoded.toCharArray() : null;
        XorCursor cursor = new XorCursor();
        cursor.seed = seed;
        int length = source.length;
        long[] decodedData = new long[length];
        cursor.index = 0;
        while (cursor.index < source.length) {
            decodedData[cursor.index] = source[cursor.index] ^ (long) cursor.index * cursor.seed
                    ^ (XOR_KEY ^ 0x7518866514724ad5L);
            cursor.index++;
        }
        char[] finalizedData = new char[length];
        cursor.index = 0;
        while (cursor.index < source.length) {
            finalizedData[cursor.index] = (char) (int) decodedData[cursor.index];
            cursor.index++;
        }
        result[0] = new String(finalizedData);
    }

    // Decodes an encoded string two chars at a time with 16 rounds of a block cipher.
    private static void decodeBlock(String encoded, int length, Object[] result) {
        // Takes the input as consecutive char pairs, so the source length must be even: each pair
        // also reads source[index + 1].
        char[] source = encoded != null ? encoded.toCharArray() : null;
        Holder holder = new Holder();
        char[] finalizedData = new char[source.length];
        holder.index = 0;
        char[] pair = new char[2];
        while (holder.index < source.length) {
            pair[0] = source[holder.index];
            pair[1] = source[holder.index + 1];
            // sum starts at 58224 and drops by 40503 per round in int arithmetic. Each round first
            // recomputes the second half from the first, then the first half from the new second,
            // using the four BLOCK_KEY constants masked to 16 bits.
            int sum = 58224;
            for (int round = 0; round < 16; round++) {
                char right = pair[1];
                char left = pair[0];
                // Operator precedence matters here: + and the shifts bind tighter than ^. The
                // subtracted value is therefore (left + sum) XOR ((left << 4) + k0) XOR ((left >>>
                // 5) + k1).
                char mixed = (char) (right - (left + sum ^ (left << 4) + (char) (int) (BLOCK_KEY_0 ^ 0xbb8c6dbe1fb6b16aL)
                        ^ (left >>> 5) + (char) (int) (BLOCK_KEY_1 ^ 0xbb8c6dbe1fb6b16aL)));
                pair[1] = mixed;
                int next = mixed + sum ^ (mixed << 4) + (char) (int) (BLOCK_KEY_2 ^ 0xbb8c6dbe1fb6b16aL);
                pair[0] = (char) (left - ((mixed >>> 5) + (char) (int) (BLOCK_KEY_3 ^ 0xbb8c6dbe1fb6b16aL) ^ next));
                sum -= 40503;
            }
            finalizedData[holder.index] = pair[0];
            finalizedData[holder.index + 1] = pair[1];
            holder.index += 2;
        }
        // Only the first length chars are kept, so a padding char that made the pair count even is
        // dropped. A length larger than the source throws StringIndexOutOfBoundsException.
        result[0] = new String(finalizedData, 0, length);
    }

    // Decodes an encoded string by shifting, rotating and optionally reversing it.
    private static void decodeShift(int shift, boolean reverse, int length, int rotation, String encoded,
            Object[] result) {
        // Only the first length chars of encoded are used. Each becomes its char plus shift, minus
        // the low bits of (SHIFT_KEY ^ mask), wrapping at 16 bits.
        char[] source = encoded != null ? encoded.toCharArray() : null;
        ShiftCursor cursor = new ShiftCursor();
        char[] finalizedData = new char[length];
        cursor.index = 0;
        while (cursor.index < length) {
            cursor.current = source[cursor.index];
            finalizedData[cursor.index] = (char) (cursor.current + shift);
            finalizedData[cursor.index] -= (int) (SHIFT_KEY ^ 0x27aa0f814c91b815L);
            cursor.index++;
        }
        // A positive rotation moves the first rotation chars to the end: with length 5 and
        // rotation 2, "abcde" becomes "cdeab". rotation must not exceed length, or the arraycopy
        // length goes negative and throws.
        if (rotation > 0) {
            cursor.rotation = rotation;
            char[] copy = new char[length];
            System.arraycopy(finalizedData, 0, copy, 0, length);
            System.arraycopy(copy, 0, finalizedData, length - cursor.rotation, cursor.rotation);
            System.arraycopy(copy, cursor.rotation, finalizedData, 0, length - cursor.rotation);
        }
        // Reversal runs after the rotation, so "abcde" with rotation 2 and reverse true ends as
        // "baedc".
        if (reverse) {
            char[] reversed = new char[length];
            cursor.index = 0;
            while (cursor.index < length) {
                reversed[cursor.index] = finalizedData[length - cursor.index - 1];
                cursor.index = cursor.index + 1;
            }
            finalizedData = reversed;
        }
        result[0] = new String(finalizedData);
    }

    /**
     * Filled once by initPrimaryTable with exactly 1070 chars and read by decodeStringA.
     */
    private static char[] primaryTable;
    /**
     * Combined with the fixed mask and multiplied by the char index, so each position in a slice
     * gets a different mask.
     */
    private static long primaryKey;
    /**
     * Set to an empty array by initSecondaryTable and read only through decodeStringB in
     * performInit.
     */
    private static char[] secondaryTable;
    private static long secondaryKey;
    private static final String className;
    /**
     * Created lazily by getInstance under the class lock.
     */
    private static SdkInitializer instance;
    /**
     * Static, so every instance and thread sees the same state. setState writes it; getState,
     * isInitialized and initializeWithListener read it.
     */
    private static SDKServiceState initState;

    /**
     * Inputs for decodeXor, decodeBlock and decodeShift. Each is XORed with another fixed constant
     * before use, so changing one changes every string its decoder produces.
     */
    private static final long XOR_KEY = -1375050145102643300L;
    private static final char BLOCK_KEY_0 = '\u45f4';
    private static final char BLOCK_KEY_1 = '\ud77f';
    private static final char BLOCK_KEY_2 = '\u531f';
    private static final char BLOCK_KEY_3 = '\uba47';
    private static final int SHIFT_KEY = 1284618256;

    /**
     * Observable that startSetup notifies after each completed setup; registerCallback,
     * addObserver and clearObservers work on it.
     */
    private SetupObservable eventDispatcher;

    static {
        // The constructor decodes from the primary table, so both tables must exist before
        // instance can be built. The block therefore fills them first.
        initSecondaryTable();
        initPrimaryTable();
        className = SdkInitializer.class.getName();
        instance = null;
        initState = SDKServiceState.STATE_NOT_INITIALIZED;
    }

    /**
     * Private, so getInstance is the only way to build an instance. It records NOT_INITIALIZED in
     * the shared state before creating the dispatcher.
     */
    private SdkInitializer() {
        String s = StringPool.get("");
        int offset = -1 - TextUtils.indexOf(s, '0');
        char key = (char) (54963 - TextUtils.getOffsetAfter(s, 0));
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // The length is 39 minus the sign of elapsed realtime, so it depends on that clock reading
        // above zero.
        int length = 39 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
        Object[] result = new Object[1];
        decodeStringA(offset, key, length, result);
        setState(SDKServiceState.STATE_NOT_INITIALIZED, ((String) result[0]).intern());
        eventDispatcher = new SetupObservable();
    }

    static void initSecondaryTable() {
        secondaryTable = new char[]{};
        secondaryKey = 2221878148704995360L;
    }

    static void initPrimaryTable() {
        try {
            // The pooled string's bytes, in the charset named by the second pooled string, are
            // read as big-endian 16-bit units. Fewer than 2140 bytes leaves the buffer short, and
            // get throws BufferUnderflowException. getBytes(String) declares
            // UnsupportedEncodingException, which sneakyThrow lets escape. Here in the static
            // block, that surfaces as ExceptionInInitializerError.
            char[] table = new char[1070];
            ByteBuffer.wrap(StringPool.get("").getBytes(StringPool.get(""))).asCharBuffer().get(table, 0, 1070);
            primaryTable = table;
            primaryKey = 4665957050278098011L;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Synchronized on the class, so concurrent first calls create one instance. The constructor's
     * reset of the shared state happens only at that first creation.
     */
    public static final synchronized SdkInitializer getInstance() {
        if (instance == null) {
            instance = new SdkInitializer();
        }
        return instance;
    }

    /**
     * Marks the shared state INITIALIZED and posts an SDK_INIT_COMPLETED progress notice. It then
     * notifies the dispatcher's observers and, if the state is still INITIALIZED, posts
     * onSetupComplete to the listener. The setup latch is counted down last, after the callbacks
     * are queued. It runs at the end of initializeWithListener and again whenever an
     * already-initialized SDK is asked to initialize, so each new listener gets its completion
     * callback.
     */
    private void startSetup(final Context context, final SDKControllerListener controllerListener) {
        int stateOffset = 337 - AndroidCharacter.getMirror('0');
        char stateKey = (char) (TextUtils.getOffsetAfter(StringPool.get(""), 0) + 5940);
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        int stateLength = 38 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
        Object[] stateResult = new Object[1];
        decodeStringA(stateOffset, stateKey, stateLength, stateResult);
        setState(SDKServiceState.STATE_INITIALIZED, ((String) stateResult[0]).intern());

        int progressOffset = KeyEvent.normalizeMetaState(0) + 563;
        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        char progressKey = (char) ((degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 11465);
        int priority;
        // Process.getThreadPriority(0) returns the calling thread's nice value, from -20 to 19.
        // (priority + 20) >> 6 is therefore 0, and the slice length is 20.
        try {
            priority = (Integer) Class.forName("android.os.Process").getMethod("getThreadPriority", int.class)
                    .invoke(null, 0);
        } catch (Throwable e) {
            Throwable cause = e.getCause();
            throw sneakyThrow(cause != null ? cause : e);
        }
        Object[] progressResult = new Object[1];
        decodeStringA(progressOffset, progressKey, (priority + 20 >> 6) + 20, progressResult);
        notifyProgress(controllerListener, SDKSetupProgressState.SDK_INIT_COMPLETED,
                ((String) progressResult[0]).intern());
        eventDispatcher.notifySetupComplete();
        // The shared state is read again after the observers have run, so onSetupComplete is
        // posted only if it is still INITIALIZED at that point.
        if (initState == SDKServiceState.STATE_INITIALIZED) {
            // With a null listener the Runnable is still queued, but its body does nothing.
            AppContextHolder.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    if (controllerListener != null) {
                        String message = StringPool.get("");
                        String tag = StringPool.get("");
                        int tagSeed = View.resolveSizeAndState(0, 0, 0) + 41771;
                        Object[] tagResult = new Object[1];
                        decodeXor(tag, tagSeed, tagResult);
                        String decodedTag = ((String) tagResult[0]).intern();
                        long uptimeMillis = SystemClock.uptimeMillis();
                        int messageSeed = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 38542;
                        Object[] messageResult = new Object[1];
                        decodeXor(message, messageSeed, messageResult);
                        SdkLog.debug(decodedTag, ((String) messageResult[0]).intern());
                        controllerListener.onSetupComplete();
                    }
                }
            });
        }
        // Counted down even when the listener is null, so anything waiting on the setup latch is
        // released by every completed startSetup.
        SyncPoints.Latches.setupLatch().countDown();
    }

    /**
     * Returns true when the throwable's own message, or its direct cause's message, contains a
     * decoded marker slice. Deeper causes are not examined. notifyErrorInit tests this first, so a
     * match outranks every other classification.
     */
    private boolean isTamperError(final Throwable cause) {
        if (cause == null) {
            return false;
        }
        if (cause.getMessage() != null) {
            String s = StringPool.get("");
            String message = cause.getMessage();
            // Color.argb(0,0,0,0) is 0, so the slice starts at offset 775. By the same priority
            // bound as in startSetup, it has length 24.
            int offset = Color.argb(0, 0, 0, 0) + 775;
            char key = (char) TextUtils.getTrimmedLength(s);
            int length = 24;
            int priority;
            try {
                priority = (Integer) Class.forName("android.os.Process").getMethod("getThreadPriority", int.class)
                        .invoke(null, 0);
            } catch (Throwable e) {
                Throwable innerCause = e.getCause();
                throw sneakyThrow(innerCause != null ? innerCause : e);
            }
            Object[] result = new Object[1];
            decodeStringA(offset, key, length - (priority + 20 >> 6), result);
            if (message.contains(((String) result[0]).intern())) {
                return true;
            }
        }

        if (cause.getCause() != null
                && cause.getCause().getMessage() != null) {
            String message = cause.getCause().getMessage();
            // Color.rgb(0,0,0) is opaque black, -16777216, so this slice also starts at offset
            // 775. Its key and length come from ViewConfiguration values instead.
            int offset = Color.rgb(0, 0, 0) + 16777991;
            char key = (char) (ViewConfiguration.getTapTimeout() >> 16);
            int length = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 24;
            Object[] result = new Object[1];
            decodeStringA(offset, key, length, result);
            if (message.contains(((String) result[0]).intern())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Walks the cause chain recursively and returns true at the first StorageException. The
     * throwable passed in is never tested itself, only its causes. Example: A caused by B caused
     * by StorageException gives true at the second level, while a bare StorageException gives
     * false.
     */
    private boolean isCausedByTypedError(final Throwable cause) {
        if (cause == null) {
            return false;
        }
        if (cause.getCause() != null) {
            if (cause.getCause() instanceof StorageException) {
                return true;
            } else {
                return isCausedByTypedError(cause.getCause());
            }
        } else {
            return false;
        }
    }

    /**
     * Does nothing for a null listener. Otherwise it queues a debug log and onError on
     * AppContextHolder's posting thread, so errors reach the listener asynchronously and never as
     * exceptions to the caller.
     */
    private static void notifyError(final SDKControllerListener controllerListener,
            final SDKError<SDKInitializeErrorCode> sdkError) {
        if (controllerListener == null) {
            return;
        }
        AppContextHolder.getInstance().post(new Runnable() {
            @Override
            public void run() {
                if (controllerListener != null) {
                    // Color.rgb(0,0,0) is -16777216, so tagLength is 4. getPackedPositionChild(0L)
                    // is -1 for a group position, so messageLength is 11.
                    int tagLength = -16777212 - Color.rgb(0, 0, 0);
                    Object[] tagResult = new Object[1];
                    decodeBlock(StringPool.get(""), tagLength, tagResult);
                    String tag = ((String) tagResult[0]).intern();
                    int messageLength = ExpandableListView.getPackedPositionChild(0L) + 12;
                    Object[] messageResult = new Object[1];
                    decodeBlock(StringPool.get(""), messageLength, messageResult);
                    SdkLog.debug(tag, ((String) messageResult[0]).intern());
                    controllerListener.onError(sdkError);
                }
            }
        });
    }

    /**
     * Posts the progress state and the caller's message to the listener. The decoded tag and text
     * only feed the debug log, and message is passed on unchanged. Nothing is queued when the
     * listener is null.
     */
    private static void notifyProgress(final SDKControllerListener controllerListener,
            final SDKSetupProgressState setupProgressState, final String message) {
        if (controllerListener != null) {
            AppContextHolder.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    if (controllerListener != null) {
                        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        // complexToFraction(0, 0, 0) is 0, so tagShift is 79.
                        // getPackedPositionForChild(0, 0) sets the child-type sign bit, so
                        // packedPosition is negative and tagLength is 3 - (-1) = 4.
                        int tagShift = (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 79;
                        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                        int tagLength = 3 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
                        String s = StringPool.get("");
                        int tagRotation = TextUtils.lastIndexOf(s, '0') + 5;
                        Object[] tagResult = new Object[1];
                        decodeShift(tagShift, false, tagLength, tagRotation, StringPool.get(""), tagResult);
                        String tag = ((String) tagResult[0]).intern();
                        int messageShift = 73 - TextUtils.indexOf(s, '0');
                        int gid;
                        try {
                            gid = (Integer) Class.forName("android.os.Process")
                                    .getMethod("getGidForName", String.class).invoke(null, s);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            throw sneakyThrow(cause != null ? cause : e);
                        }
                        int messageRotation = 9 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                        Object[] messageResult = new Object[1];
                        // The length and rotation here both come from run-time values, and
                        // decodeShift throws if the rotation exceeds the length.
                        decodeShift(messageShift, true, gid + 14, messageRotation, StringPool.get(""),
                                messageResult);
                        SdkLog.debug(tag, ((String) messageResult[0]).intern());
                        controllerListener.onSetupProgress(setupProgressState, message);
                    }
                }
            });
        }
    }

    /**
     * Returns true when the text contains any of four decoded slices, and false otherwise. The
     * nested negations read as: first match, else second, else third, else fourth. null gives
     * false. notifyErrorInit passes in the failure's description text.
     */
    private boolean isSuspiciousPath(final String rootPathLocation) {
        if (rootPathLocation == null) {
            return false;
        }
        int firstOffset = 799 - View.resolveSize(0, 0);
        char firstKey = (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
        // getPackedPositionType(0L) is the group type 0, so the first slice has length 53.
        // resolveSize(0, 0) is 0, so it starts at 799.
        int firstLength = ExpandableListView.getPackedPositionType(0L) + 53;
        Object[] firstResult = new Object[1];
        decodeStringA(firstOffset, firstKey, firstLength, firstResult);
        if (!rootPathLocation.contains(((String) firstResult[0]).intern())) {
            int secondOffset = TextUtils.lastIndexOf(StringPool.get(""), '0', 0) + 853;
            char secondKey = (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 13996);
            int secondLength = KeyEvent.getDeadChar(0, 0) + 53;
            Object[] secondResult = new Object[1];
            decodeStringA(secondOffset, secondKey, secondLength, secondResult);
            if (!rootPathLocation.contains(((String) secondResult[0]).intern())) {
                int thirdOffset = (KeyEvent.getMaxKeyCode() >> 16) + 905;
                char thirdKey = (char) Drawable.resolveOpacity(0, 0);
                // getPackedPositionGroup(0L) is 0, giving the third slice a length of 79.
                int thirdLength = ExpandableListView.getPackedPositionGroup(0L) + 79;
                Object[] thirdResult = new Object[1];
                decodeStringA(thirdOffset, thirdKey, thirdLength, thirdResult);
                if (rootPathLocation.contains(((String) thirdResult[0]).intern())) {
                    return true;
                }
                int fourthOffset = (ViewConfiguration.getLongPressTimeout() >> 16) + 984;
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                char fourthKey = (char) ((currentThreadTimeMillis < -1L ? -1
                        : currentThreadTimeMillis == -1L ? 0 : 1) - 1);
                float maxVolume = AudioTrack.getMaxVolume();
                int fourthLength = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 54;
                Object[] fourthResult = new Object[1];
                decodeStringA(fourthOffset, fourthKey, fourthLength, fourthResult);
                if (!rootPathLocation.contains(((String) fourthResult[0]).intern())) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Uses the same cause-chain walk as isCausedByTypedError, here looking for
     * CPSKeyStoreException below the given throwable.
     */
    private boolean isKeyStoreError(final Throwable throwable) {
        if (throwable == null) {
            return false;
        }

        if (throwable.getCause() != null) {
            if (throwable.getCause() instanceof CPSKeyStoreException) {
                return true;
            } else {
                return isKeyStoreError(throwable.getCause());
            }
        }
        return false;
    }

    /**
     * Runs in two phases. The first attaches the application context, creates the main-thread
     * poster only if none exists, migrates legacy files and runs StartupCheck. Any Exception there
     * shuts the controller down and becomes SDK_INIT_FAILED. The second phase runs performInit and
     * accepts only status -91. Nothing here changes the shared state, so initialize2 and
     * initializeAsync still go on to initializeWithListener afterwards.
     */
    private synchronized void initializeCore(final Context context,
            final CustomConfiguration customConfiguration) throws SDKInitializationException {
        try {
            AppContextHolder.getInstance().setContext(context.getApplicationContext());

            // Checked so that a repeated initialization keeps a poster that is already bound.
            if (MainThreadPoster.getInstance().current() == null) {
                MainThreadPoster.getInstance().init(context.getApplicationContext());
            }

            prepareDataFiles();
            StartupCheck.verify();
        } catch (final Exception e) {
            SDKController.getInstance().shutDown();
            ErrorLog.log(e);
            throw new SDKInitializationException(SDKInitializeErrorCode.SDK_INIT_FAILED,
                    e.getMessage() + ErrorLog.describe(e), e);
        }

        // A null configuration falls back to the builder's defaults. performInit casts either one
        // to ConfigurationImpl, so a configuration of any other class throws ClassCastException.
        final CustomConfiguration config;
        if (customConfiguration == null) {
            config = new CustomConfiguration.Builder().build();
        } else {
            config = customConfiguration;
        }

        InitializerListener.getInstance().prepare();

        int status = performInit(context.getApplicationContext(), (ConfigurationImpl) config);

        // Status -91 continues with the data version check, any other status is reported as suspicious
        if (status == -91) {
            // Example: with DataVersion.current at 600000, a stored 0 is replaced by 600000 and a
            // stored 620000 throws SDK_DATA_VERSION_NOT_SUPPORTED. A stored 500000 is left as it
            // is, and the call returns. If current were above 610000, the code after this block
            // throws instead.
            if (610000 >= DataVersion.current) {
                int storedVersion = VersionStore.read(context);

                // A stored 0 counts as no record yet, so the current version is written for later
                // runs. A write failure shuts the controller down and reports SDK_INIT_FAILED with
                // a decoded suffix appended.
                if (storedVersion == 0) {
                    try {
                        VersionStore.write(context, DataVersion.current);
                    } catch (JSONException | IOException e) {
                        SDKController.getInstance().shutDown();
                        ErrorLog.log(e);
                        String message = e.getMessage();
                        String details = ErrorLog.describe(e);
                        int offset = ExpandableListView.getPackedPositionType(0L) + 159;
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        char key = (char) (58977
                                - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
                        int length = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 28;
                        Object[] result = new Object[1];
                        decodeStringA(offset, key, length, result);
                        throw new SDKInitializationException(
                                SDKInitializeErrorCode.SDK_INIT_FAILED,
                                message + details + ((String) result[0]).intern(), e);
                    }
                } else if (610000 < storedVersion) {
                    // Color.rgb(0,0,0) + 16777403 gives offset 187 for this message.
                    int offset = Color.rgb(0, 0, 0) + 16777403;
                    char key = (char) KeyEvent.normalizeMetaState(0);
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    int length = 45 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                    Object[] result = new Object[1];
                    decodeStringA(offset, key, length, result);
                    throw new SDKInitializationException(
                            SDKInitializeErrorCode.SDK_DATA_VERSION_NOT_SUPPORTED,
                            ((String) result[0]).intern(), null, null);
                }
                // Normal completion returns without touching the shared state.
                return;
            }
            // makeMeasureSpec(0, 0) and resolveSize(0, 0) are both 0, so this message is the slice
            // at offset 79 with length 80.
            int offset = View.MeasureSpec.makeMeasureSpec(0, 0) + 79;
            char key = (char) (Gravity.getAbsoluteGravity(0, 0) + 33970);
            int length = 80 - View.resolveSize(0, 0);
            Object[] result = new Object[1];
            decodeStringA(offset, key, length, result);
            throw new SDKInitializationException(
                    SDKInitializeErrorCode.SDK_DATA_VERSION_NOT_SUPPORTED,
                    ((String) result[0]).intern(), null, null);
        }

        // The statuses reaching here include 803 and 805 from performInit. StatusMessages turns
        // the code into the text used both as the message and as the DETAIL entry.
        HashMap<String, Object> params = new HashMap<>();
        params.put(ErrorKeys.DETAIL, StatusMessages.forCode(status));
        throw new SDKInitializationException(
                SDKInitializeErrorCode.DEVICE_SUSPICIOUS,
                StatusMessages.forCode(status), null, params);
    }

    /**
     * The File built from the files directory is used only for its size. The bytes are read
     * through openFileInput with the bare filename, which therefore must not contain a path
     * separator. The stream is closed in finally even when read throws.
     */
    private byte[] readFileBytes(final Context context, final String filename) throws IOException {
        String absolutePath = context.getFilesDir().getAbsolutePath();
        int offset = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 1039;
        char key = (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
        int length = (ViewConfiguration.getWindowTouchSlop() >> 8) + 1;
        Object[] result = new Object[1];
        decodeStringA(offset, key, length, result);
        String filePath = absolutePath + ((String) result[0]).intern() + filename;
        File sourceFile = new File(filePath);

        FileInputStream fileInputStream = null;
        try {
            fileInputStream = context.openFileInput(filename);
            byte[] data = new byte[(int) sourceFile.length()];
            fileInputStream.read(data);
            return data;
        } finally {
            if (fileInputStream != null)
                fileInputStream.close();
        }
    }

    /**
     * Returns false without trying when AppContextHolder has no context. Otherwise, if needed, it
     * runs initializeWithListener synchronously with no listener and maps any Exception to false.
     * true means that call did not throw.
     */
    public boolean ensureInitialized() {
        if (!AppContextHolder.getInstance().hasContext()) {
            return false;
        }
        if (!isInitialized()) {
            try {
                initializeWithListener(null);
            } catch (Exception e) {
                return false;
            }
        }
        return true;
    }

    /**
     * Compares the shared static state, so it reflects initialization done through any entry
     * point.
     */
    public boolean isInitialized() {
        return (getState() == SDKServiceState.STATE_INITIALIZED);
    }

    /**
     * Synchronous path. The DEBUG_SDK_USED check throws when isDebugBuild reports true for an app
     * without the debuggable flag. initializeCore runs only when not yet initialized and leaves
     * the state unchanged, so the usual next step is initializeWithListener(null). An
     * already-initialized SDK just re-runs startSetup without a listener.
     */
    public void initialize2(final Context context, final CustomConfiguration customConfiguration)
            throws SDKInitializationException {

        if (isDebugBuild() && ((context.getApplicationInfo().flags &
                ApplicationInfo.FLAG_DEBUGGABLE) != ApplicationInfo.FLAG_DEBUGGABLE)) {
            int offset = 38 - View.combineMeasuredStates(0, 0);
            char key = (char) Gravity.getAbsoluteGravity(0, 0);
            int length = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 41;
            Object[] result = new Object[1];
            decodeStringA(offset, key, length, result);
            throw new SDKInitializationException(SDKInitializeErrorCode.DEBUG_SDK_USED,
                    ((String) result[0]).intern());
        }

        if (!isInitialized()) {
            initializeCore(context, customConfiguration);
        }

        if (isInitialized()) {
            startSetup(context, null);
        } else {
            initializeWithListener(null);
        }
    }

    /**
     * Callbacks are held by the dispatcher that startSetup notifies after each setup.
     */
    public void registerCallback(final SetupObservable.Callback sdkCallback) {
        eventDispatcher.register(sdkCallback);
    }

    /**
     * Resets the modules in the order initializeWithListener starts them, then returns the shared
     * state to NOT_INITIALIZED, so the next initialize call runs the full sequence. It needs a
     * context already stored in AppContextHolder, since each component is looked up with it.
     */
    public void reset4() {
        DcmModule.getInstance(AppContextHolder.getInstance().getContext()).reset();
        PaymentModule.getInstance().reset();
        ProvisionComponent.getInstance(AppContextHolder.getInstance().getContext()).reset();
        DigitizeComponent.getInstance(AppContextHolder.getInstance().getContext()).reset();
        BlockedDigitizeComponent.getInstance(AppContextHolder.getInstance().getContext()).reset();
        HybridMgmtComponent.getInstance(AppContextHolder.getInstance().getContext()).reset();
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        int offset = 754 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
        char key = (char) (-1 - TextUtils.lastIndexOf(StringPool.get(""), '0'));
        int length = (ViewConfiguration.getTapTimeout() >> 16) + 22;
        Object[] result = new Object[1];
        decodeStringA(offset, key, length, result);
        setState(SDKServiceState.STATE_NOT_INITIALIZED, ((String) result[0]).intern());
    }

    /**
     * Synchronized, so concurrent callers run one at a time. States other than NOT_INITIALIZED and
     * INITIALIZING_IN_PROGRESS stop here; INITIALIZED re-runs startSetup so the new listener still
     * gets onSetupComplete. Accepting INITIALIZING_IN_PROGRESS lets a later call run again after
     * an earlier run ended with an unchecked exception, which leaves that state behind.
     */
    public synchronized void initializeWithListener(final SDKControllerListener controllerListener)
            throws SDKInitializationException {

        if (initState != SDKServiceState.STATE_NOT_INITIALIZED
                && initState != SDKServiceState.STATE_INITIALIZING_IN_PROGRESS) {
            if (initState == SDKServiceState.STATE_INITIALIZED) {
                startSetup(AppContextHolder.getInstance().getContext(), controllerListener);
            }
            return;
        }

        // INITIALIZING_IN_PROGRESS is set before any module starts, and it is what the guard above
        // tests on re-entry.
        long uptimeMillis = SystemClock.uptimeMillis();
        int stateOffset = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 288;
        char stateKey = (char) (TextUtils.getCapsMode("", 0, 0) + 5940);
        int stateLength = 36 - TextUtils.indexOf("", '0', 0, 0);
        Object[] stateResult = new Object[1];
        decodeStringA(stateOffset, stateKey, stateLength, stateResult);
        setState(SDKServiceState.STATE_INITIALIZING_IN_PROGRESS, ((String) stateResult[0]).intern());
        SDKEnv.displaySDKVersion();

        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        // getPackedPositionForGroup(0) and complexToFraction(0, 0, 0) are both 0, so the started
        // message is the slice at 326 with length 26.
        int startedOffset = 326 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
        char startedKey = (char) (TextUtils.lastIndexOf("", '0') + 19852);
        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        int startedLength = (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 26;
        Object[] startedResult = new Object[1];
        decodeStringA(startedOffset, startedKey, startedLength, startedResult);
        notifyProgress(controllerListener, SDKSetupProgressState.SDK_INIT_STARTED,
                ((String) startedResult[0]).intern());

        // The module order is fixed: DCM, then payment, then provisioning, digitize, blocked
        // digitize and hybrid management. Each stage is bracketed by STARTED and COMPLETED
        // progress notices.
        try {
            // The context comes from AppContextHolder, and this method never stores one itself, so
            // an entry point must have set it first.
            final Context context = AppContextHolder.getInstance().getContext();

            int dcmStartedOffset = 352 - KeyEvent.keyCodeFromString("");
            char dcmStartedKey = (char) (-1 - TextUtils.lastIndexOf("", '0', 0, 0));
            int dcmStartedLength = 33 - TextUtils.indexOf("", "", 0);
            Object[] dcmStartedResult = new Object[1];
            decodeStringA(dcmStartedOffset, dcmStartedKey, dcmStartedLength, dcmStartedResult);
            notifyProgress(controllerListener, SDKSetupProgressState.DCM_MODULE_INIT_STARTED,
                    ((String) dcmStartedResult[0]).intern());

            DcmModule.getInstance(context).initialize();

            int dcmDoneOffset = 385 - TextUtils.indexOf("", "", 0, 0);
            int gid;
            try {
                gid = (Integer) Class.forName("android.os.Process")
                        .getMethod("getGidForName", String.class).invoke(null, "");
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                throw sneakyThrow(cause != null ? cause : e);
            }
            int dcmDoneLength = 26 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
            Object[] dcmDoneResult = new Object[1];
            decodeStringA(dcmDoneOffset, (char) (gid + 24427), dcmDoneLength, dcmDoneResult);
            notifyProgress(controllerListener, SDKSetupProgressState.DCM_MODULE_INIT_COMPLETED,
                    ((String) dcmDoneResult[0]).intern());

            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            int paymentStartedOffset = 412
                    - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
            char paymentStartedKey = (char) (ViewConfiguration.getKeyRepeatDelay() >> 16);
            int paymentStartedLength = View.resolveSizeAndState(0, 0, 0) + 37;
            Object[] paymentStartedResult = new Object[1];
            decodeStringA(paymentStartedOffset, paymentStartedKey, paymentStartedLength, paymentStartedResult);
            notifyProgress(controllerListener, SDKSetupProgressState.PAYMENT_MODULE_INIT_STARTED,
                    ((String) paymentStartedResult[0]).intern());

            PaymentModule.getInstance().initialize();

            float pointLength = PointF.length(0.0F, 0.0F);
            int paymentDoneOffset = (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 448;
            char paymentDoneKey = (char) (ViewConfiguration.getEdgeSlop() >> 16);
            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            int paymentDoneLength = (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 30;
            Object[] paymentDoneResult = new Object[1];
            decodeStringA(paymentDoneOffset, paymentDoneKey, paymentDoneLength, paymentDoneResult);
            notifyProgress(controllerListener, SDKSetupProgressState.PAYMENT_MODULE_INIT_COMPLETED,
                    ((String) paymentDoneResult[0]).intern());

            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            int provisionStartedOffset = 479
                    - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
            char provisionStartedKey = (char) TextUtils.getOffsetBefore("", 0);
            long currentThreadTimeMillis1 = SystemClock.currentThreadTimeMillis();
            int provisionStartedLength = (currentThreadTimeMillis1 < -1L ? -1
                    : currentThreadTimeMillis1 == -1L ? 0 : 1) + 38;
            Object[] provisionStartedResult = new Object[1];
            decodeStringA(provisionStartedOffset, provisionStartedKey, provisionStartedLength,
                    provisionStartedResult);
            notifyProgress(controllerListener, SDKSetupProgressState.PROVISION_MODULE_INIT_STARTED,
                    ((String) provisionStartedResult[0]).intern());

            // All four components are looked up before any of them is initialized, and they are
            // then initialized in that order.
            ProvisionComponent provisionComponent = ProvisionComponent.getInstance(context);
            DigitizeComponent digitizeComponent = DigitizeComponent.getInstance(context);
            BlockedDigitizeComponent blockedDigitComponent = BlockedDigitizeComponent.getInstance(context);
            HybridMgmtComponent hybridMgmtComponent = HybridMgmtComponent.getInstance(context);

            provisionComponent.initialize();
            digitizeComponent.initialize();
            blockedDigitComponent.initialize();
            hybridMgmtComponent.initialize();

            int provisionDoneOffset = Drawable.resolveOpacity(0, 0) + 517;
            int green = Color.green(0);
            char provisionDoneKey = (char) (green + 40157);
            int processValue;
            try {
                processValue = (Integer) Class.forName("android.os.Process").getMethod("").invoke(null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                throw sneakyThrow(cause != null ? cause : e);
            }
            Object[] provisionDoneResult = new Object[1];
            decodeStringA(provisionDoneOffset, provisionDoneKey, 32 - (processValue >> 22), provisionDoneResult);
            notifyProgress(controllerListener, SDKSetupProgressState.PROVISION_MODULE_INIT_COMPLETED,
                    ((String) provisionDoneResult[0]).intern());

            // startSetup is the only place the state becomes INITIALIZED. It is reached only if
            // every module above initialized without throwing.
            startSetup(context, controllerListener);
        } catch (final InternalComponentException ice) {
            SdkInitializer sdkInitializer = SdkInitializer.getInstance();
            float complexToFloat = TypedValue.complexToFloat(0);
            // complexToFloat(0) and convertQuartSecToDecDegrees(0) are both 0, giving offset 549
            // and length 14.
            int offset = 549 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            char key = (char) ((degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 18195);
            double degrees1 = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            int length = 14 - (degrees1 > 0.0 ? 1 : degrees1 == 0.0 ? 0 : -1);
            Object[] result = new Object[1];
            decodeStringA(offset, key, length, result);
            sdkInitializer.setState(SDKServiceState.STATE_NOT_INITIALIZED, ((String) result[0]).intern());
            notifyErrorInit(ice);
        }
    }

    public void addObserver(final Observer o) {
        eventDispatcher.addObserver(o);
    }

    public SDKServiceState getState() {
        return initState;
    }

    /**
     * Runs its checks on the caller's thread, then the core run on a background thread. A null
     * context or the debug guard throws InternalComponentException carrying the
     * SDKInitializeErrorCode ordinal. File-migration and StartupCheck failures map to
     * INTERNAL_COMPONENT_ERROR. A new thread then runs performInit, and the method returns as soon
     * as that thread starts. The shared state is never changed here. The init latch is counted
     * down by performInit and again by the thread after it.
     */
    public synchronized void initializeInternal(final Context context,
            final CustomConfiguration customConfiguration)
            throws InternalComponentException {
        if (context == null) {
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            int offset = 232 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
            char key = (char) (MotionEvent.axisFromString("") + 32807);
            long globalActionKeyTimeout1 = ViewConfiguration.getGlobalActionKeyTimeout();
            int length = 25 - (globalActionKeyTimeout1 < 0L ? -1 : globalActionKeyTimeout1 == 0L ? 0 : 1);
            Object[] result = new Object[1];
            decodeStringA(offset, key, length, result);
            throw new InternalComponentException(
                    SDKInitializeErrorCode.NULL_CONTEXT_ERROR.ordinal(),
                    ((String) result[0]).intern());
        }

        if (isDebugBuild() && ((context.getApplicationInfo().flags &
                ApplicationInfo.FLAG_DEBUGGABLE) != ApplicationInfo.FLAG_DEBUGGABLE)) {
            int offset = 37 - MotionEvent.axisFromString("");
            char key = (char) View.MeasureSpec.makeMeasureSpec(0, 0);
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            int length = 40 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
            Object[] result = new Object[1];
            decodeStringA(offset, key, length, result);
            throw new InternalComponentException(SDKInitializeErrorCode.DEBUG_SDK_USED.ordinal(),
                    ((String) result[0]).intern());
        }

        AppContextHolder.getInstance().setContext(context.getApplicationContext());

        if (MainThreadPoster.getInstance().current() == null) {
            MainThreadPoster.getInstance().init(context.getApplicationContext());
        }

        try {
            prepareDataFiles();
        } catch (IOException ie) {
            ie.getMessage();
            int offset = MotionEvent.axisFromString("") + 256;
            char key = (char) KeyEvent.getDeadChar(0, 0);
            int length = 15 - (ViewConfiguration.getJumpTapTimeout() >> 16);
            Object[] result = new Object[1];
            decodeStringA(offset, key, length, result);
            throw new InternalComponentException(
                    SDKInitializeErrorCode.INTERNAL_COMPONENT_ERROR.ordinal(),
                    ((String) result[0]).intern());
        }

        try {
            StartupCheck.verify();
        } catch (IllegalStateException e) {
            int offset = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 270;
            char key = (char) (View.resolveSize(0, 0) + 33112);
            int length = TextUtils.lastIndexOf("", '0') + 20;
            Object[] result = new Object[1];
            decodeStringA(offset, key, length, result);
            throw new InternalComponentException(
                    SDKInitializeErrorCode.INTERNAL_COMPONENT_ERROR.ordinal(),
                    ((String) result[0]).intern());
        }

        Thread thread = new Thread(new Runnable() {

            @Override
            public void run() {
                try {
                    // Runs on the new thread, so the default configuration and the
                    // ConfigurationImpl cast happen off the caller's thread. A cast failure is
                    // swallowed by the catch below.
                    final CustomConfiguration customConfig = customConfiguration == null
                            ? new CustomConfiguration.Builder().build() : customConfiguration;
                    performInit(context, (ConfigurationImpl) customConfig);
                    SyncPoints.Latches.initLatch().countDown();
                } catch (Throwable e) {
                    // Failures of the background setup are not reported
                }
            }
        });
        thread.start();
    }

    /**
     * Never throws SDKInitializationException: every failure becomes an InitError and goes to the
     * listener through notifyError. initializeCore runs on the calling thread. The module start-up
     * in initializeWithListener then runs on a new thread, and its success reaches the listener
     * through startSetup.
     */
    public void initializeAsync(
            final Context context,
            final SDKControllerListener controllerListener,
            final CustomConfiguration customConfiguration) {

        if (isDebugBuild() && ((context.getApplicationInfo().flags &
                ApplicationInfo.FLAG_DEBUGGABLE) != ApplicationInfo.FLAG_DEBUGGABLE)) {
            String s = StringPool.get("");
            int offset = 38 - TextUtils.indexOf(s, s);
            char key = (char) Color.alpha(0);
            int length = Color.alpha(0) + 41;
            Object[] result = new Object[1];
            decodeStringA(offset, key, length, result);
            notifyError(controllerListener,
                    new InitError(SDKInitializeErrorCode.DEBUG_SDK_USED, ((String) result[0]).intern()));
            return;
        }

        try {
            if (isInitialized()) {
                startSetup(context, controllerListener);
                return;
            }
            initializeCore(context, customConfiguration);
        } catch (final SDKInitializationException sie) {
            SDKController.getInstance().shutDown();
            SDKInitializeErrorCode errorCode = sie.getErrorCode();
            String errorMessage = sie.getErrorMessage();
            Throwable causingException = sie.getCausingException();
            HashMap additionalInformation = sie.getAdditionalInformation();
            notifyError(controllerListener,
                    new InitError(errorCode, errorMessage, causingException, additionalInformation));
            return;
        } catch (final Exception e) {
            notifyError(controllerListener, new InitError(
                    SDKInitializeErrorCode.SDK_INIT_FAILED,
                    e.getMessage() + ErrorLog.describe(e), e));
            return;
        }
        // Started only when initializeCore returned normally, so the module start-up never runs
        // after a failed core check.
        Thread thread = new Thread(new Runnable() {

            @Override
            public void run() {
                try {
                    // Errors on this thread follow the same mapping as the synchronous phase; the
                    // generic case is also logged and shuts the controller down.
                    initializeWithListener(controllerListener);
                } catch (final SDKInitializationException sie) {
                    SDKController.getInstance().shutDown();
                    InitError wrap = new InitError<>(sie.getErrorCode(),
                            sie.getErrorMessage(), sie.getCausingException(),
                            sie.getAdditionalInformation());
                    notifyError(controllerListener, wrap);
                } catch (final Exception e) {
                    ErrorLog.log(e);
                    SDKController.getInstance().shutDown();
                    InitError wrap = new InitError<>(
                            SDKInitializeErrorCode.SDK_INIT_FAILED,
                            e.getMessage() + ErrorLog.describe(e), e);
                    notifyError(controllerListener, wrap);
                }
            }
        });
        thread.start();
    }

    /**
     * Always ends by throwing, after shutting the controller down. The first matching test decides
     * the code. Marker text in the message or its direct cause gives NULL_CONTEXT_ERROR. A
     * CPSKeyStoreException below gives KEY_STORE_INACCESSIBLE. The PREVIOUS_VERSION marker gives
     * INVALID_PREVIOUS_VERSION, and an isSuspiciousPath match gives ASM_MIGRATION_ERROR. A
     * StorageException below gives STORAGE_COMPONENT_ERROR. Example: a chain holding both a
     * StorageException and a CPSKeyStoreException, with no marker text, yields
     * KEY_STORE_INACCESSIBLE.
     */
    public void notifyErrorInit(final InternalComponentException ice)
            throws SDKInitializationException {
        boolean isError = isCausedByTypedError(ice);
        boolean isKeyStoreInaccessible = isKeyStoreError(ice);
        boolean isTamperD = isTamperError(ice);

        SDKInitializeErrorCode code = SDKInitializeErrorCode.INTERNAL_COMPONENT_ERROR;
        String errorMessage = ErrorLog.describe(ice);

        SDKController.getInstance().shutDown();
        if (isTamperD) {
            code = SDKInitializeErrorCode.NULL_CONTEXT_ERROR;
        } else if (isKeyStoreInaccessible) {
            code = SDKInitializeErrorCode.KEY_STORE_INACCESSIBLE;
        } else if (errorMessage != null && errorMessage.contains(ErrorMarkers.PREVIOUS_VERSION)) {
            code = SDKInitializeErrorCode.INVALID_PREVIOUS_VERSION;
        } else if (errorMessage != null && isSuspiciousPath(errorMessage)) {
            code = SDKInitializeErrorCode.ASM_MIGRATION_ERROR;
        } else if (isError) {
            code = SDKInitializeErrorCode.STORAGE_COMPONENT_ERROR;
        }
        throw new SDKInitializationException(code, errorMessage, ice);
    }

    /**
     * Runs the core initializer and counts the init latch down whatever the status. Only status
     * -91 gets two extra checks. First, a static no-argument boolean method, whose class and
     * method names come from the secondary table, turns true into 803. Then DeviceCheck turns true
     * into 805. Any other status, and -91 when both checks are false, is returned unchanged.
     * initializeCore continues only on -91, so 803 and 805 end as DEVICE_SUSPICIOUS.
     */
    public int performInit(final Context context, final ConfigurationImpl customConfiguration) {
        String s = StringPool.get("");
        int status = CoreInitializer.run(context, customConfiguration);
        SyncPoints.Latches.initLatch().countDown();

        if (status == -91) {
            boolean flagged;
            try {
                int classOffset = ViewConfiguration.getDoubleTapTimeout() >> 16;
                char classKey = (char) (-16755696 - Color.rgb(0, 0, 0));
                int classLength = 16 - View.MeasureSpec.getMode(0);
                Object[] classResult = new Object[1];
                decodeStringB(classOffset, classKey, classLength, classResult);
                Class<?> checkClass = Class.forName((String) classResult[0]);
                int methodOffset = 16 - TextUtils.indexOf(s, s);
                char methodKey = (char) (ViewConfiguration.getPressedStateDuration() >> 16);
                float complexToFloat = TypedValue.complexToFloat(0);
                int methodLength = 19 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                Object[] methodResult = new Object[1];
                decodeStringB(methodOffset, methodKey, methodLength, methodResult);
                // The reflective result is unboxed to boolean, so a null or non-Boolean return
                // throws. Reflection failures are rethrown as their cause.
                flagged = (Boolean) checkClass.getMethod((String) methodResult[0]).invoke(null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                throw sneakyThrow(cause != null ? cause : e);
            }
            if (flagged) {
                return 803;
            }
            if (DeviceCheck.isSuspicious()) {
                return 805;
            }
        }
        return status;
    }

    /**
     * The count check only skips the delete when the dispatcher has no observers.
     */
    public void clearObservers() {
        if (eventDispatcher.countObservers() > 0) {
            eventDispatcher.deleteObservers();
        }
    }

    /**
     * Migrates two legacy files in the app's files directory. Each existing file is read,
     * converted by DataCodec and written to SecureFileStore under a new decoded name. Only then is
     * it deleted, so a failed write leaves the old file for the next call. An IOException from the
     * first file stops the method before the second is checked. Absent files make this a no-op. It
     * needs a context already stored in AppContextHolder.
     */
    public synchronized void prepareDataFiles() throws IOException {
        Context context = AppContextHolder.getInstance().getContext();
        File filesDir = context.getFilesDir();

        StringBuilder oldFileBuilder = new StringBuilder().append(filesDir.getAbsolutePath());
        int separatorOffset = 1039 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
        int processValue;
        try {
            processValue = (Integer) Class.forName("android.os.Process").getMethod("").invoke(null);
        } catch (Throwable e) {
            Throwable cause = e.getCause();
            throw sneakyThrow(cause != null ? cause : e);
        }
        // Color.red(0) is 0, so the separator slice is one char long.
        int separatorLength = 1 - Color.red(0);
        Object[] separatorResult = new Object[1];
        decodeStringA(separatorOffset, (char) (processValue >> 22), separatorLength, separatorResult);
        oldFileBuilder.append(((String) separatorResult[0]).intern());
        int oldNameOffset = View.MeasureSpec.getMode(0) + 1040;
        char oldNameKey = (char) (ViewConfiguration.getTouchSlop() >> 8);
        // MeasureSpec.getMode(0) is 0, so the old name is the 8-char slice at offset 1040.
        int oldNameLength = 8 - View.MeasureSpec.getMode(0);
        Object[] oldNameResult = new Object[1];
        decodeStringA(oldNameOffset, oldNameKey, oldNameLength, oldNameResult);
        String oldFilePath = oldFileBuilder.append(((String) oldNameResult[0]).intern()).toString();
        File oldFile = new File(oldFilePath);

        StringBuilder oldJsonBuilder = new StringBuilder().append(filesDir.getAbsolutePath());
        int jsonSeparatorOffset = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 1039;
        char jsonSeparatorKey = (char) ExpandableListView.getPackedPositionGroup(0L);
        // TextUtils.lastIndexOf("", '0', 0) is -1, so this separator is also one char long.
        int jsonSeparatorLength = -TextUtils.lastIndexOf("", '0', 0);
        Object[] jsonSeparatorResult = new Object[1];
        decodeStringA(jsonSeparatorOffset, jsonSeparatorKey, jsonSeparatorLength, jsonSeparatorResult);
        oldJsonBuilder.append(((String) jsonSeparatorResult[0]).intern());
        int priority;
        try {
            priority = (Integer) Class.forName("android.os.Process").getMethod("getThreadPriority", int.class)
                    .invoke(null, 0);
        } catch (Throwable e) {
            Throwable cause = e.getCause();
            throw sneakyThrow(cause != null ? cause : e);
        }
        float minVolume = AudioTrack.getMinVolume();
        char jsonNameKey = (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
        int jsonNameLength = TextUtils.indexOf("", '0') + 9;
        Object[] jsonNameResult = new Object[1];
        // The priority term is 0, as in startSetup, so this name starts at 1048. indexOf("", '0')
        // is -1, giving length 8.
        decodeStringA((priority + 20 >> 6) + 1048, jsonNameKey, jsonNameLength, jsonNameResult);
        String oldJsonPath = oldJsonBuilder.append(((String) jsonNameResult[0]).intern()).toString();
        File oldJsonFile = new File(oldJsonPath);

        // Existence is tested on the path built above, while the read passes a separately decoded
        // bare name to openFileInput.
        if (oldFile.exists()) {
            int readOffset = ExpandableListView.getPackedPositionChild(0L) + 1041;
            float maxVolume = AudioTrack.getMaxVolume();
            // AudioTrack.getMaxVolume() is 1.0, so readKey is 0. getPackedPositionChild(0L) is -1,
            // giving offset 1040.
            char readKey = (char) (1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
            int readLength = TextUtils.indexOf("", '0', 0) + 9;
            Object[] readResult = new Object[1];
            decodeStringA(readOffset, readKey, readLength, readResult);
            byte[] data = readFileBytes(context, ((String) readResult[0]).intern());
            int writeOffset = 1056 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            char writeKey = (char) (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
            int writeLength = 7 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
            Object[] writeResult = new Object[1];
            decodeStringA(writeOffset, writeKey, writeLength, writeResult);
            SecureFileStore.write(context, ((String) writeResult[0]).intern(), DataCodec.convert(data));
            oldFile.delete();
        }

        if (oldJsonFile.exists()) {
            int readOffset = 1048 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
            char readKey = (char) TextUtils.getTrimmedLength("");
            long elapsedRealtime = SystemClock.elapsedRealtime();
            int readLength = 9 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
            Object[] readResult = new Object[1];
            decodeStringA(readOffset, readKey, readLength, readResult);
            byte[] data = readFileBytes(context, ((String) readResult[0]).intern());
            int pid;
            try {
                pid = (Integer) Class.forName("android.os.Process").getMethod("myPid").invoke(null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                throw sneakyThrow(cause != null ? cause : e);
            }
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            char writeKey = (char) (20846 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
            int writeLength = -16777209 - Color.rgb(0, 0, 0);
            Object[] writeResult = new Object[1];
            decodeStringA((pid >> 22) + 1063, writeKey, writeLength, writeResult);
            SecureFileStore.write(context, ((String) writeResult[0]).intern(), DataCodec.convert(data));
            oldJsonFile.delete();
        }
    }

    /**
     * Compares serviceTag, ignoring case, against six decoded names in turn: DCM, payment,
     * provisioning, digitize, blocked digitize and hybrid management. It returns that module's
     * singleton, or null when none matches. Example: a tag that differs from the payment name only
     * in letter case still returns PaymentModule. A null tag throws NullPointerException at the
     * first comparison. The module getters use the context stored in AppContextHolder.
     */
    public BusinessService getService(final String serviceTag) {
        String processClassName = StringPool.get("");
        int dcmOffset = 583 - (ViewConfiguration.getPressedStateDuration() >> 16);
        BusinessService service;
        long cpuTime;
        try {
            Class<?> processClass = Class.forName(processClassName);
            service = null;
            // The CPU time only feeds the key of the first name, as 1 minus its sign, so a
            // positive time gives key 0.
            cpuTime = (Long) processClass.getMethod("getElapsedCpuTime").invoke(null);
        } catch (Throwable e) {
            Throwable cause = e.getCause();
            throw sneakyThrow(cause != null ? cause : e);
        }
        // Color.blue(0) is 0, so the DCM name is 30 chars long.
        int dcmLength = Color.blue(0) + 30;
        Object[] dcmResult = new Object[1];
        decodeStringA(dcmOffset, (char) (1 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1)), dcmLength, dcmResult);
        if (serviceTag.equalsIgnoreCase(((String) dcmResult[0]).intern())) {
            service = DcmModule.getInstance(AppContextHolder.getInstance().getContext());
        } else {
            int pid;
            try {
                pid = (Integer) Class.forName(processClassName).getMethod("myPid").invoke(null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                throw sneakyThrow(cause != null ? cause : e);
            }
            char paymentKey = (char) (39926 - View.resolveSizeAndState(0, 0, 0));
            String s = StringPool.get("");
            int paymentLength = 21 - TextUtils.lastIndexOf(s, '0', 0);
            Object[] paymentResult = new Object[1];
            decodeStringA((pid >> 22) + 613, paymentKey, paymentLength, paymentResult);
            if (!serviceTag.equalsIgnoreCase(((String) paymentResult[0]).intern())) {
                int provisionOffset = 683 - AndroidCharacter.getMirror('0');
                float scrollFriction = ViewConfiguration.getScrollFriction();
                char provisionKey = (char) (65316 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
                int provisionLength = TextUtils.indexOf(s, '0', 0, 0) + 28;
                Object[] provisionResult = new Object[1];
                decodeStringA(provisionOffset, provisionKey, provisionLength, provisionResult);
                if (serviceTag.equalsIgnoreCase(((String) provisionResult[0]).intern())) {
                    service = ProvisionComponent.getInstance(AppContextHolder.getInstance().getContext());
                } else {
                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                    int digitizeOffset = 663
                            - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
                    char digitizeKey = (char) (26520 - (ViewConfiguration.getFadingEdgeLength() >> 16));
                    float complexToFloat = TypedValue.complexToFloat(0);
                    int digitizeLength = 24 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                    Object[] digitizeResult = new Object[1];
                    decodeStringA(digitizeOffset, digitizeKey, digitizeLength, digitizeResult);
                    if (serviceTag.equalsIgnoreCase(((String) digitizeResult[0]).intern())) {
                        service = DigitizeComponent.getInstance(AppContextHolder.getInstance().getContext());
                    } else {
                        int blockedOffset = (ViewConfiguration.getPressedStateDuration() >> 16) + 686;
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        char blockedKey = (char) (1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
                        int blockedLength = 30 - TextUtils.indexOf(s, s, 0);
                        Object[] blockedResult = new Object[1];
                        decodeStringA(blockedOffset, blockedKey, blockedLength, blockedResult);
                        if (serviceTag.equalsIgnoreCase(((String) blockedResult[0]).intern())) {
                            service = BlockedDigitizeComponent.getInstance(
                                    AppContextHolder.getInstance().getContext());
                        } else {
                            int hybridOffset = (KeyEvent.getMaxKeyCode() >> 16) + 716;
                            char hybridKey = (char) ((KeyEvent.getMaxKeyCode() >> 16) + 59742);
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            int hybridLength = (globalActionKeyTimeout < 0L ? -1
                                    : globalActionKeyTimeout == 0L ? 0 : 1) + 36;
                            Object[] hybridResult = new Object[1];
                            decodeStringA(hybridOffset, hybridKey, hybridLength, hybridResult);
                            if (serviceTag.equalsIgnoreCase(((String) hybridResult[0]).intern())) {
                                service = HybridMgmtComponent.getInstance(
                                        AppContextHolder.getInstance().getContext());
                            }
                        }
                    }
                }
            } else {
                service = PaymentModule.getInstance();
            }
        }
        return service;
    }

    /**
     * Only the state is stored; message is accepted but not kept. The method is synchronized on
     * the instance, while the field it writes is static.
     */
    public synchronized void setState(final SDKServiceState sdkServiceState,
            final String message) {
        initState = sdkServiceState;
    }

    /**
     * Every debug-build guard in this class tests this value together with the app's debuggable
     * flag.
     */
    public boolean isDebugBuild() {
        return false;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as an unchecked type at each call site, so checked exceptions pass the
        // compiler without a throws clause, and the cast is erased at run time. The method never
        // returns. Its RuntimeException return type lets callers write throw sneakyThrow(e), so
        // the compiler sees that path end.
        throw (T) thrown;
    }
}
