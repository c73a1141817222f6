/*
 * Runs queued background work for card-management broadcasts. enqueueWork puts an Intent on the
 * JobIntentService queue, and onHandleWork later reads the Intent's action extra to either start
 * the SDK or pass a command string to the card service. The init branch of onHandleWork and
 * onStartCommand both fill AppContextHolder from getApplicationContext() when it holds no Context.
 * Failures from the SDK start and from card deletion are caught and dropped here, because
 * InternalComponentException logs itself when it is built. The static counters sequenceCursor and
 * sequenceValue are shared by every instance and are rewritten by each entry point.
 */
package com.welrotec.mfs.mwsdk.dcm.broadcast;

import android.content.Context;
import android.content.Intent;

import androidx.core.app.JobIntentService;

import com.welrotec.mfs.mwsdk.exception.InternalComponentException;

import app.strings.StringDecoder;

import util.card.PaymentCardManager;
import util.sdk.core.context.AppContextHolder;
import util.init.SdkInitializer;
import util.log.SecureLogManager;
import util.card.config.DigitalizedCardService;
import util.strings.ErrorMessages;

public class DCMBroadcastService extends JobIntentService {
    private boolean connected;
    private final int timeoutSeconds = 60;
    private static final String lookupKey = StringDecoder.decode("GC7t");
    private static int sequenceCursor = 1;
    private static int sequenceValue;

    static {
        // (1 ^ 0x4d) is 76 and (1 & 0x4d) << 1 is 2, so seed is 78, sequenceValue starts at 78,
        // and the odd-seed branch is not taken.
        int seed = (1 ^ 0x4d) + ((1 & 0x4d) << 1);
        sequenceValue = seed % 128;
        if (seed % 2 != 0) {
            throw null;
        }
    }

    public DCMBroadcastService() {
        this.connected = false;
    }

    /**
     * Convenience method for enqueuing work in to this service.
     */
    public static void enqueueWork(Context context, Intent work) {
        int i = 2 % 2;
        int seed = sequenceValue;
        // ((a | b) << 1) - (a ^ b) equals a + b, so step is sequenceValue + 43. From the initial
        // 78 that gives 121, which is odd and picks job id 120; an even step picks 26.
        int step = ((seed | 0x2b) << 1) - (seed ^ 0x2b);
        sequenceCursor = step % 128;
        int jobId = step % 2 == 0 ? 26 : 120;
        // JobIntentService hands each queued Intent, one at a time, to onHandleWork on a
        // background thread.
        enqueueWork(context, DCMBroadcastService.class, jobId, work);
    }

    private void sendCommand(String command) {
        int i = 2 % 2;
        // Reads the Context from AppContextHolder, which the init branch and onStartCommand fill
        // when it is empty, and passes the command string as the argument to deleteCard.
        SecureLogManager.logDebug(ErrorMessages.LOG_TAG, ErrorMessages.PREFIX_ENTER + ErrorMessages.MSG_SEND_COMMAND);
        DigitalizedCardService instance = PaymentCardManager.getInstance(AppContextHolder.getInstance().getContext());
        try {
            instance.deleteCard(command);
        } catch (InternalComponentException e) {
            // the exception logs itself when it is created
            int step = sequenceCursor + 53;
            sequenceValue = step % 128;
            int parity = step % 2;
            // A failed deletion ends the method quietly, so onHandleWork gets no sign that it
            // failed.
            return;
        }
        int seed = sequenceValue;
        // (a ^ b) + ((a & b) << 1) is another form of a + b, so step here is sequenceValue + 111.
        int step = (seed ^ 0x6f) + ((seed & 0x6f) << 1);
        sequenceCursor = step % 128;
        int parity = step % 2;
        int nextStep = sequenceCursor + 53;
        sequenceValue = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    @Override
    public void onDestroy() {
        int i = 2 % 2;
        // Logs entry before JobIntentService runs its own teardown.
        SecureLogManager.logDebug(ErrorMessages.LOG_TAG, ErrorMessages.PREFIX_ENTER + ErrorMessages.MSG_ON_DESTROY);
        super.onDestroy();
        int step = sequenceValue + 55;
        sequenceCursor = step % 128;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    @Override
    protected void onHandleWork(Intent intent) {
        int i = 2 % 2;
        SecureLogManager.logDebug(ErrorMessages.LOG_TAG, ErrorMessages.PREFIX_ENTER + ErrorMessages.MSG_HANDLE_WORK);
        // A missing action extra gives null, neither branch below runs, and the work item does
        // nothing.
        String stringExtra = intent.getStringExtra(ErrorMessages.EXTRA_ACTION);
        // The action is compared without regard to case, so any casing of the init action starts
        // the SDK.
        if (stringExtra != null && intent.getStringExtra(ErrorMessages.EXTRA_ACTION).equalsIgnoreCase(ErrorMessages.ACTION_INIT)) {
            int seed = sequenceCursor;
            int step = (seed ^ 0x49) + ((seed & 0x49) << 1);
            sequenceValue = step % 128;
            if (step % 2 != 0) {
                AppContextHolder.getInstance().getContext();
                throw null;
            }
            // Only an empty holder is filled, so a Context that is already set is kept.
            if (AppContextHolder.getInstance().getContext() == null) {
                int identityHashCode = System.identityHashCode(this);
                int scaledOr = (identityHashCode ^ 0xa283001e | identityHashCode & 0xa283001e) * 988;
                int invertedHash = ~identityHashCode;
                int maskedLow = ~(0xb3cb811e & invertedHash | invertedHash ^ 0xb3cb811e);
                int maskedHigh = ~(identityHashCode | 0xe2b3003f);
                int left = (0x1b76ea4e ^ scaledOr) + ((scaledOr & 0x1b76ea4e) << 1)
                        - ~-(-((maskedLow & 0xc047ec0 | 0xc047ec0 ^ maskedLow) * -1976)) - 1
                        + (maskedHigh & 0xa283001e | 0xa283001e ^ maskedHigh | ~(0x1d4cffc0 & invertedHash | invertedHash ^ 0x1d4cffc0)) * 988;
                int secondHashCode = System.identityHashCode(this);
                int secondInverted = ~secondHashCode;
                int notMaskA = ~(0x43a8fd6 ^ secondInverted | 0x43a8fd6 & secondInverted);
                int notMaskB = ~(0x50bc9010 ^ secondHashCode | 0x50bc9010 & secondHashCode);
                int scaledA = (~(secondInverted & 0xaf436fef | secondInverted ^ 0xaf436fef) | (notMaskA & notMaskB | notMaskA ^ notMaskB)) * 959;
                int offsetA = (0xf4c96630 & scaledA) + (scaledA | 0xf4c96630);
                int right = ((offsetA | 0x2c584410) << 1) - (0x2c584410 ^ offsetA);
                int thirdInverted = ~secondHashCode;
                int notMaskC = ~(thirdInverted & 0x50bc9010 | 0x50bc9010 ^ thirdInverted);
                int notMaskD = ~(0x43a8fd6 & secondHashCode | 0x43a8fd6 ^ secondHashCode);
                int combined = notMaskC & notMaskD | notMaskC ^ notMaskD;
                int notMaskE = ~(secondHashCode & 0xaf436fef | 0xaf436fef ^ secondHashCode);
                int scaledB = -(-((notMaskE & combined | combined ^ notMaskE) * 959));
                // Both sides of this comparison come from the service's identity hash, and both
                // branches set the holder's Context from getApplicationContext().
                if (left > (right ^ scaledB) + ((scaledB & right) << 1)) {
                    AppContextHolder.getInstance().init(getApplicationContext());
                } else {
                    AppContextHolder.getInstance().init(getApplicationContext());
                    throw null;
                }
                int nextSeed = sequenceValue;
                int nextStep = (nextSeed & 0x23) + (nextSeed | 0x23);
                sequenceCursor = nextStep % 128;
                int nextParity = nextStep % 2;
            }
            try {
                // Starts the SDK with the flag true. An InternalComponentException is swallowed so
                // that the work item still completes.
                SdkInitializer.start(true);
            } catch (InternalComponentException e) {
                // the exception logs itself when it is created
            }
        } else if (stringExtra != null) {
            // Any other non-null action reaches this branch. Only the send action, again compared
            // without regard to case, leads to a command.
            int step = sequenceCursor + 97;
            sequenceValue = step % 128;
            if (step % 2 != 0) {
                intent.getStringExtra(ErrorMessages.EXTRA_ACTION).equalsIgnoreCase(ErrorMessages.ACTION_SEND);
                throw null;
            }
            if (intent.getStringExtra(ErrorMessages.EXTRA_ACTION).equalsIgnoreCase(ErrorMessages.ACTION_SEND)) {
                String command = intent.getStringExtra(ErrorMessages.EXTRA_COMMAND);
                // Null and empty command extras are skipped, so deleteCard only receives a
                // non-empty string from this path.
                if (command != null) {
                    int seed = sequenceCursor;
                    int nextStep = (seed ^ 0x73) + ((seed & 0x73) << 1);
                    sequenceValue = nextStep % 128;
                    int parity = nextStep % 2;
                    if (!command.isEmpty()) {
                        int lastSeed = sequenceCursor;
                        int lastStep = (lastSeed ^ 0x43) + ((lastSeed & 0x43) << 1);
                        sequenceValue = lastStep % 128;
                        if (lastStep % 2 != 0) {
                            sendCommand(command);
                            throw null;
                        }
                        sendCommand(command);
                    }
                }
            }
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        int i = 2 % 2;
        int seed = sequenceValue;
        int step = (seed ^ 0x3f) + ((seed & 0x3f) << 1);
        sequenceCursor = step % 128;
        int parity = step % 2;
        // Delegates to JobIntentService before the Context check below.
        super.onStartCommand(intent, flags, startId);
        if (AppContextHolder.getInstance().getContext() == null) {
            int nextStep = sequenceValue + 77;
            sequenceCursor = nextStep % 128;
            if (nextStep % 2 == 0) {
                AppContextHolder.getInstance().init(getApplicationContext());
                throw null;
            }
            AppContextHolder.getInstance().init(getApplicationContext());
            int lastStep = sequenceCursor + 55;
            sequenceValue = lastStep % 128;
            int lastParity = lastStep % 2;
        }
        // 1 is Service.START_STICKY, which asks the system to restart the service if it is killed.
        // It is returned whatever the superclass returned.
        return 1;
    }
}
