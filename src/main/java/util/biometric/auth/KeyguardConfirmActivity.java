/*
 * Runs the device-credential screen for one pending authentication request. onCreate reads a
 * title, a description and a request id from the launching Intent, and fills a missing title or
 * description with a decoded default. onStart opens the system confirm-credential screen through
 * KeyguardManager. onActivityResult turns that screen's result into an AuthController outcome and
 * then finishes the activity. Every logged text, extra key and service name is rebuilt at run time
 * by decodeString or decodeWithKey from the static tables that initDecodeTables sets. The four
 * static counters are shared by all instances, and each update keeps them within 0 to 127.
 */
package util.biometric.auth;

import android.app.KeyguardManager;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.appcompat.app.AppCompatActivity;

import com.welrotec.mfs.mwsdk.cdcvm.BiometricsSupport;
import com.welrotec.mfs.mwsdk.cdcvm.DeviceKeyguardSupport;

import app.strings.StringDecoder;
import util.h.xy.errors.ProviderRuntimeException;
import util.log.SecureLogManager;
import util.chars.Holder;
import util.chars.Offsets;

/**
 * Activity that asks for the device credential through KeyguardManager and
 * passes the result on to the AuthController.
 *
 * The launching Intent may carry the prompt title, the prompt description and
 * the id of the pending request as extras.
 */
public class KeyguardConfirmActivity extends AppCompatActivity {

    /**
     * Request code for the credential screen. The launch and the check in handleKeyguardResult
     * both use the literal 100, so changing this constant alone changes neither of them.
     */
    public static final int REQUEST_CODE_KEYGUARD_AUTHENTICATE = 100;

    /**
     * Source characters for decodeString, which reads the slice that starts at its offset
     * argument. It is assigned by initDecodeTables during class initialization.
     */
    private static char[] decodeTable;
    /**
     * Per-position factor in decodeString, where it is used only after an XOR with the same 64-bit
     * constant that is applied to each table entry.
     */
    private static long xorKeyA;
    /**
     * Mixed into every character that decodeWithKey produces, together with a fixed constant.
     */
    private static long xorKeyB;
    private static final String lookupKey;

    /**
     * Shared static counters. Each assignment takes another counter plus a constant, modulo 128.
     * All start at 0 or 1, so their values stay in 0 to 127.
     */
    private static int stateCounter = 1;
    private static int stateIndex;
    private static int stateSeedA = 0;
    private static int stateSeedB = 1;

    /**
     * Receives the outcome in handleKeyguardResult. It is read from AuthController.INSTANCE in
     * onCreate, so it is null until onCreate has run.
     */
    private AuthController authController;
    /**
     * Text shown on the credential screen. It comes from the Intent extra, or else from a decoded
     * default in onCreate.
     */
    private CharSequence title;
    private CharSequence description;
    /**
     * Id sent along with the outcome. It stays -1 when there is no Intent or the extra is absent,
     * because getIntExtra is given -1 as its fallback.
     */
    private int pendingRequest = -1;

    /**
     * Writes a string of length characters into out[0] from decodeTable[offset] through
     * decodeTable[offset+length-1]. Each entry is XORed with a fixed constant and cut to a char.
     * It is then XORed with its position times (xorKeyA XOR that constant) and with key, and the
     * low 16 bits become the output character. A length of 0 gives an empty string. An offset plus
     * length past the table's end throws ArrayIndexOutOfBoundsException.
     */
    private static void decodeString(int offset, char key, int length, Object[] out) {
        if (1 == 2 % 2) {}
        Holder holder = new Holder();
        long[] longs = new long[length];
        holder.value = 0;
        stateSeedB = (stateSeedA + 35) % 128;
        if ((stateSeedA + 35) % 2 != 0) {}
        // At position 0 the multiplied term is 0, so only the table entry and key shape the first
        // character.
        while (holder.value < length) {
            stateSeedA = (stateSeedB + 17) % 128;
            if ((stateSeedB + 17) % 2 != 0) {}
            longs[holder.value] =
                    (char) (int) (decodeTable[holder.value + offset] ^ 0xb3142990a34af586L)
                            ^ holder.value * (xorKeyA ^ 0xb3142990a34af586L)
                            ^ key;
            holder.value++;
        }
        // The second pass narrows each long to its low 16 bits.
        char[] chars = new char[length];
        holder.value = 0;
        while (holder.value < length) {
            stateSeedB = (stateSeedA + 79) % 128;
            if ((stateSeedA + 79) % 2 != 0) {}
            chars[holder.value] = (char) longs[holder.value];
            holder.value++;
        }
        out[0] = new String(chars);
    }

    /**
     * Writes into out[0] a string as long as input. On the branch taken when stateSeedB + 27 is
     * even, each character is XORed with its index times key, then with xorKeyB and a fixed
     * constant, and cut to 16 bits. At index 0 the key term is 0, so key only changes the later
     * characters. A null input leaves source null, so reading its length throws
     * NullPointerException.
     */
    private static void decodeWithKey(String input, int key, Object[] out) {
        if (0 != 1) {}
        stateSeedB = (stateSeedA + 109) % 128;
        if ((stateSeedA + 109) % 2 == 0) {
            throw null;
        }
        char[] source = null;
        if (input != null) {
            stateSeedB = (stateSeedA + 11) % 128;
            if ((stateSeedA + 11) % 2 == 0) {
                input.toCharArray();
                throw null;
            }
            source = input.toCharArray();
        }
        Offsets offsets = new Offsets();
        offsets.offsetB = key;
        int length = source.length;
        long[] longs = new long[length];
        offsets.offsetA = 0;
        boolean odd;
        while (offsets.offsetA < source.length) {
            stateSeedA = (stateSeedB + 27) % 128;
            odd = (stateSeedB + 27) % 2 != 0;
            if (!odd) {
                longs[offsets.offsetA] =
                        (source[offsets.offsetA] ^ (long) offsets.offsetA * offsets.offsetB)
                                ^ xorKeyB ^ 0x7518866514724ad5L;
                offsets.offsetA = offsets.offsetA + 1;
                continue;
            }
            longs[offsets.offsetA] =
                    source[offsets.offsetA] / ((long) offsets.offsetA + offsets.offsetB)
                            - (xorKeyB | 0x7518866514724ad5L);
            offsets.offsetA >>= 1;
        }
        // Cutting to char keeps only the low 16 bits of each long.
        char[] chars = new char[length];
        offsets.offsetA = 0;
        while (offsets.offsetA < source.length) {
            chars[offsets.offsetA] = (char) longs[offsets.offsetA];
            offsets.offsetA = offsets.offsetA + 1;
        }
        out[0] = new String(chars);
    }

    /**
     * Sets the table and both keys that the two decoders read. It must run before either decoder
     * is called.
     */
    static void initDecodeTables() {
        decodeTable = new char[] {};
        xorKeyA = -775440220399821808L;
        xorKeyB = 6996478721946665582L;
    }

    static {
        // Calling this first in the static initializer makes the tables ready before any lifecycle
        // method can decode.
        KeyguardConfirmActivity.initDecodeTables();
        lookupKey = StringDecoder.decode("");
        stateIndex = (stateCounter + 31) % 128;
        if ((stateCounter + 31) % 2 != 0) {}
    }

    /**
     * Any Throwable raised here, including a checked one from a reflective call, leaves onCreate
     * unchanged through rethrowUnchecked.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            // Name of the class whose static methods are invoked by reflection below. It is looked
            // up again by Class.forName on each call.
            String className = StringDecoder.decode("");
            if (1 == 2 % 2) {}
            stateCounter = (stateIndex + 71) % 128;
            if ((stateIndex + 71) % 2 == 0) {}
            super.onCreate(savedInstanceState);
            // A right shift by 16 yields 0 for any value from 0 to 65535.
            int tagOffset = ViewConfiguration.getEdgeSlop() >> 16;
            char tagKey = (char)(ViewConfiguration.getFadingEdgeLength() >> 16);
            stateCounter = (stateIndex + 93) % 128;
            if ((stateIndex + 93) % 2 == 0) {}
            int lengthBase;
            try {
                Object[] args = new Object[]{0};
                lengthBase = (Integer)Class.forName(className).getMethod("", Integer.TYPE).invoke(null, args);
            } catch (Throwable failure) {
                // Method.invoke wraps the invoked method's own exception in
                // InvocationTargetException. Rethrowing getCause() passes that inner exception on,
                // and the outer catch forwards it unchecked.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            lengthBase += 20;
            Object[] tagOut = new Object[1];
            // Example: a reflective result of 0 gives lengthBase 20, and 20 >> 6 is 0, so the tag
            // length is 4. Any lengthBase from 0 to 63 gives the same length.
            int tagLength = 4 - (lengthBase >> 6);
            KeyguardConfirmActivity.decodeString(tagOffset, tagKey, tagLength, tagOut);
            String tag = ((String)tagOut[0]).intern();
            long uptime = SystemClock.uptimeMillis();
            // The sign of the uptime is added. An uptime of 5000 ms gives 25031, and an uptime of
            // 0 gives 25030.
            int messageKey = 25030 + (uptime == 0L ? 0 : (uptime < 0L ? -1 : 1));
            Object[] messageOut = new Object[1];
            KeyguardConfirmActivity.decodeWithKey((String)StringDecoder.decode(""), (int)messageKey, (Object[])messageOut);
            String message = ((String)messageOut[0]).intern();
            SecureLogManager.logDebug((String)tag, (String)message);
            this.authController = AuthController.INSTANCE;
            Intent intent = this.getIntent();
            String probeText = StringDecoder.decode("");
            // With no Intent, title and description stay null and pendingRequest stays -1. The
            // default branches below still fill the two texts.
            if (intent != null) {
                stateCounter = (stateIndex + 15) % 128;
                if ((stateIndex + 15) % 2 == 0) {}
                long elapsed = SystemClock.elapsedRealtime();
                int titleKey = 30348 - (elapsed == 0L ? 0 : (elapsed < 0L ? -1 : 1));
                Object[] titleKeyOut = new Object[1];
                KeyguardConfirmActivity.decodeWithKey((String)StringDecoder.decode(""), (int)titleKey, (Object[])titleKeyOut);
                String titleExtra = ((String)titleKeyOut[0]).intern();
                this.title = intent.getStringExtra(titleExtra);
                int descriptionOffset = TextUtils.lastIndexOf(probeText, (char)'0', (int)0) + 5;
                long childPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                char descriptionKey = (char)(37063 - (childPosition == 0L ? 0 : (childPosition < 0L ? -1 : 1)));
                // getAbsoluteGravity leaves a gravity of 0 unchanged, so the length is 17.
                int descriptionLength = 17 - Gravity.getAbsoluteGravity((int)0, (int)0);
                Object[] descriptionKeyOut = new Object[1];
                KeyguardConfirmActivity.decodeString(descriptionOffset, descriptionKey, descriptionLength, descriptionKeyOut);
                String descriptionExtra = ((String)descriptionKeyOut[0]).intern();
                this.description = intent.getStringExtra(descriptionExtra);
                int requestKey = 43913 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                Object[] requestKeyOut = new Object[1];
                KeyguardConfirmActivity.decodeWithKey((String)StringDecoder.decode(""), (int)requestKey, (Object[])requestKeyOut);
                String requestExtra = ((String)requestKeyOut[0]).intern();
                this.pendingRequest = intent.getIntExtra(requestExtra, -1);
            }
            // This covers both a missing extra and a missing Intent, so the prompt never receives
            // a null title from here.
            if (this.title == null) {
                stateIndex = (stateCounter + 19) % 128;
                if ((stateCounter + 19) % 2 != 0) {}
                int defaultTitleKey;
                try {
                    Object[] args = new Object[]{probeText};
                    defaultTitleKey = (Integer)Class.forName(className).getMethod("", String.class).invoke(null, args);
                } catch (Throwable failure) {
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
                defaultTitleKey += 9498;
                Object[] defaultTitleOut = new Object[1];
                KeyguardConfirmActivity.decodeWithKey((String)StringDecoder.decode(""), (int)defaultTitleKey, (Object[])defaultTitleOut);
                this.title = ((String)defaultTitleOut[0]).intern();
            }
            // Same fallback for the description. It is built by decodeString with an offset of 21
            // plus the reflective result shifted right by 22.
            if (this.description == null) {
                int offsetBase;
                try {
                    Object[] args = new Object[0];
                    offsetBase = (Integer)Class.forName(className).getMethod("", (Class[])new Class[0]).invoke(null, args);
                } catch (Throwable failure) {
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
                char defaultDescriptionKey = (char)(ViewConfiguration.getJumpTapTimeout() >> 16);
                int defaultDescriptionLength = 8 - TextUtils.getOffsetBefore((CharSequence)probeText, (int)0);
                Object[] defaultDescriptionOut = new Object[1];
                KeyguardConfirmActivity.decodeString(21 + (offsetBase >> 22), defaultDescriptionKey, defaultDescriptionLength, defaultDescriptionOut);
                this.description = ((String)defaultDescriptionOut[0]).intern();
            }
        }
        catch (Throwable throwable) {
            // rethrowUnchecked never returns. The throw only lets the compiler see that the method
            // ends here.
            throw KeyguardConfirmActivity.rethrowUnchecked(throwable);
        }
    }

    /**
     * Logs, calls super.onStart, then opens the credential screen. The screen therefore opens on
     * every start of this activity until handleKeyguardResult finishes it.
     */
    @Override
    protected void onStart() {
        if (1 == 2 % 2) {}
        stateCounter = (stateIndex + 35) % 128;
        if ((stateIndex + 35) % 2 != 0) {}
        long threadTime = SystemClock.currentThreadTimeMillis();
        // A thread time of 0 or more compares above -1 and gives 1 - 1 = 0. A thread time of
        // exactly -1 gives -1.
        int tagOffset = (threadTime == -1L ? 0 : (threadTime < -1L ? -1 : 1)) - 1;
        char tagKey = (char)(TextUtils.indexOf((CharSequence)StringDecoder.decode((String)""), (char)'0', (int)0, (int)0) + 1);
        long uptime = SystemClock.uptimeMillis();
        Object[] tagOut = new Object[1];
        // The length is 5 minus the sign of the uptime, so any positive uptime gives 4.
        KeyguardConfirmActivity.decodeString(tagOffset, tagKey, 5 - (uptime == 0L ? 0 : (uptime < 0L ? -1 : 1)), tagOut);
        String tag = ((String)tagOut[0]).intern();
        int messageOffset = 29 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
        char messageKey = (char)(ViewConfiguration.getMinimumFlingVelocity() >> 16);
        int messageLength = 9 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
        Object[] messageOut = new Object[1];
        KeyguardConfirmActivity.decodeString(messageOffset, messageKey, messageLength, messageOut);
        String message = ((String)messageOut[0]).intern();
        SecureLogManager.logDebug((String)tag, (String)message);
        super.onStart();
        KeyguardConfirmActivity.this.startDeviceCredentialPrompt();
        stateCounter = (stateIndex + 7) % 128;
        if ((stateIndex + 7) % 2 == 0) {
            throw null;
        }
    }

    /**
     * Logs before super.onDestroy. Nothing is submitted to authController here.
     */
    @Override
    protected void onDestroy() {
        if (1 == 2 % 2) {}
        stateCounter = (stateIndex + 23) % 128;
        if ((stateIndex + 23) % 2 != 0) {}
        // The packed value 0L unpacks to group 0, so tagOffset is 0.
        int tagOffset = ExpandableListView.getPackedPositionGroup((long)0L);
        String probeText = StringDecoder.decode((String)"");
        char tagKey = (char)(TextUtils.lastIndexOf((CharSequence)probeText, (char)'0', (int)0) + 1);
        int tagLength = 3 - TextUtils.indexOf((CharSequence)probeText, (char)'0', (int)0);
        Object[] tagOut = new Object[1];
        KeyguardConfirmActivity.decodeString(tagOffset, tagKey, tagLength, tagOut);
        String tag = ((String)tagOut[0]).intern();
        int messageKey = 63703 + (ViewConfiguration.getScrollBarFadeDuration() >> 16);
        Object[] messageOut = new Object[1];
        KeyguardConfirmActivity.decodeWithKey((String)StringDecoder.decode(""), (int)messageKey, (Object[])messageOut);
        String message = ((String)messageOut[0]).intern();
        SecureLogManager.logDebug((String)tag, (String)message);
        super.onDestroy();
        stateCounter = (stateIndex + 99) % 128;
        if ((stateIndex + 99) % 2 == 0) return;
    }

    /**
     * Receives every result delivered to this activity. Any Throwable is rethrown unchecked, as in
     * onCreate.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            if (0 != 1) {}
            int scrollDelay = ViewConfiguration.getScrollDefaultDelay();
            char tagKey = (char)(ViewConfiguration.getDoubleTapTimeout() >> 16);
            float minVolume = AudioTrack.getMinVolume();
            // AudioTrack.getMinVolume() returns 0.0f, so the sign term is 0 and the tag length is
            // 4.
            int tagLength = 4 - (minVolume == 0.0f ? 0 : (minVolume > 0.0f ? 1 : -1));
            Object[] tagOut = new Object[1];
            KeyguardConfirmActivity.decodeString(scrollDelay >> 16, tagKey, tagLength, tagOut);
            String tag = ((String)tagOut[0]).intern();
            long groupPosition = ExpandableListView.getPackedPositionForGroup((int)0);
            // getPackedPositionGroup(0L) is 0, so the key is 59872.
            char messageKey = (char)(ExpandableListView.getPackedPositionGroup((long)0L) + 59872);
            // Packing group 0 gives the value 0, so the offset is 82.
            int messageOffset = 82 + (groupPosition == 0L ? 0 : (groupPosition < 0L ? -1 : 1));
            Object[] args = new Object[0];
            stateCounter = (stateIndex + 121) % 128;
            if ((stateIndex + 121) % 2 != 0) {}
            long lengthBase;
            try {
                lengthBase = (Long)Class.forName("").getMethod("", (Class[])new Class[0]).invoke(null, args);
            } catch (Throwable failure) {
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            Object[] messageOut = new Object[1];
            // The length is 11 minus the sign of lengthBase. For example, a positive value gives
            // 10.
            int messageLength = 11 - (lengthBase == 0L ? 0 : (lengthBase < 0L ? -1 : 1));
            KeyguardConfirmActivity.decodeString(messageOffset, messageKey, messageLength, messageOut);
            String message = ((String)messageOut[0]).intern();
            SecureLogManager.logDebug((String)tag, (String)message);
            // The superclass handles the result first, and only then is the credential result
            // applied.
            super.onActivityResult(requestCode, resultCode, data);
            KeyguardConfirmActivity.this.handleKeyguardResult(requestCode, resultCode, data);
            stateIndex = (stateCounter + 59) % 128;
            if ((stateCounter + 59) % 2 == 0) {}
        }
        catch (Throwable throwable) {
            throw KeyguardConfirmActivity.rethrowUnchecked(throwable);
        }
    }

    /**
     * Checks device support, gets KeyguardManager and launches the system confirm-credential
     * screen for a result. Its outcome comes back through onActivityResult.
     */
    private void startDeviceCredentialPrompt() {
        if (1 == 2 % 2) {}
        stateCounter = (stateIndex + 107) % 128;
        if ((stateIndex + 107) % 2 != 0) {}
        int tagOffset = View.MeasureSpec.makeMeasureSpec((int)0, (int)0);
        String probeText = StringDecoder.decode((String)"");
        char tagKey = (char)(-1 - TextUtils.indexOf((CharSequence)probeText, (char)'0', (int)0));
        // Color.argb(0, 0, 0, 0) is 0, so the tag length is 4.
        int tagLength = Color.argb((int)0, (int)0, (int)0, (int)0) + 4;
        Object[] tagOut = new Object[1];
        KeyguardConfirmActivity.decodeString(tagOffset, tagKey, tagLength, tagOut);
        String tag = ((String)tagOut[0]).intern();
        int messageOffset = 38 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
        char messageKey = (char)TextUtils.indexOf((CharSequence)probeText, (CharSequence)probeText, (int)0);
        // Color.red(0) is 0, so the message length is 9.
        int messageLength = Color.red((int)0) + 9;
        Object[] messageOut = new Object[1];
        KeyguardConfirmActivity.decodeString(messageOffset, messageKey, messageLength, messageOut);
        String message = ((String)messageOut[0]).intern();
        SecureLogManager.logDebug((String)tag, (String)message);
        // The prompt proceeds when biometrics are SUPPORTED, or otherwise when the keyguard is
        // SUPPORTED. When neither holds, the method returns with no prompt and no outcome
        // submitted, and the activity stays open.
        if (SupportChecker.checkBiometricSupport(this.getApplicationContext()) != BiometricsSupport.SUPPORTED) {
            stateCounter = (stateIndex + 113) % 128;
            if ((stateIndex + 113) % 2 != 0) {}
            if (SupportChecker.checkKeyguardSupport(this.getApplicationContext()) != DeviceKeyguardSupport.SUPPORTED) return;
        }
        long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        // A positive timeout gives 41801, and a timeout of 0 gives 41802.
        int serviceKey = 41802 - (actionKeyTimeout == 0L ? 0 : (actionKeyTimeout < 0L ? -1 : 1));
        Object[] serviceOut = new Object[1];
        KeyguardConfirmActivity.decodeWithKey((String)StringDecoder.decode(""), (int)serviceKey, (Object[])serviceOut);
        String serviceName = ((String)serviceOut[0]).intern();
        KeyguardManager keyguardManager =
                (KeyguardManager)this.getSystemService(serviceName);
        // isDeviceSecure is false when no PIN, pattern, password or locked SIM is set. The
        // exception then leaves onStart, so no outcome is submitted.
        if (!keyguardManager.isDeviceSecure()) {
            int errorOffset = 47 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
            char errorKey = (char)(ViewConfiguration.getKeyRepeatTimeout() >> 16);
            Object[] errorOut = new Object[1];
            KeyguardConfirmActivity.decodeString(errorOffset, errorKey, 35 + KeyEvent.keyCodeFromString((String)probeText), errorOut);
            String errorMessage = ((String)errorOut[0]).intern();
            throw new ProviderRuntimeException(errorMessage);
        }
        // createConfirmDeviceCredentialIntent returns null on a device that is not secure, which
        // is why the check above comes first.
        Intent intent = keyguardManager.createConfirmDeviceCredentialIntent((CharSequence)this.title, (CharSequence)this.description);
        // The literal 100 here must stay equal to the value that handleKeyguardResult tests.
        this.startActivityForResult(intent, 100);
    }

    /**
     * Maps the credential screen's result to an outcome for pendingRequest and closes the
     * activity. Results with any other request code are ignored and leave the activity open.
     */
    private void handleKeyguardResult(int requestCode, int resultCode, Intent data) {
        if (1 == 2 % 2) {}
        stateIndex = (stateCounter + 101) % 128;
        if ((stateCounter + 101) % 2 != 0) {}
        if (requestCode == 100) {
            stateIndex = (stateCounter + 125) % 128;
            if ((stateCounter + 125) % 2 != 0) {}
            int requestId = this.pendingRequest;
            try {
                AuthController authController = this.authController;
                AuthController.AuthOutcome authOutcome;
                // -1 is Activity.RESULT_OK. Any other code, including RESULT_CANCELED (0) from
                // backing out, counts as CANCELLED.
                if (resultCode != -1) {
                    authOutcome = AuthController.AuthOutcome.CANCELLED;
                } else {
                    authOutcome = AuthController.AuthOutcome.SUCCESS;
                    stateCounter = (stateIndex + 11) % 128;
                    if ((stateIndex + 11) % 2 == 0) {}
                }
                // pendingRequest may still be -1 here if the Intent carried no id.
                authController.submitOutcome(requestId, authOutcome);
            }
            catch (Exception exception) {
                // Any Exception from submitOutcome is swallowed, so finish() still runs and the
                // screen closes.
                exception.getMessage();
            }
            this.finish();
        }
        stateCounter = (stateIndex + 117) % 128;
        if ((stateIndex + 117) % 2 == 0) {}
    }

    // Lets a checked Throwable leave a method that does not declare it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased at run time, so nothing is checked and the original Throwable
        // propagates as it is, even a checked one.
        throw (T) thrown;
    }
}
