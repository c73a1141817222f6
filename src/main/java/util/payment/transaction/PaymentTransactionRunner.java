/*
 * Transaction handler whose hooks delegate context creation to TransactionFactory and return null
 * from the verify and rollback steps. decryptPayload returns the inherited cardData when no
 * transaction is active. Otherwise it resets the transaction, updates the view state, notifies the
 * dispatcher and passes the data to processOrQueue on a new thread. guardState and guardIndex are
 * stepped modulo 128 along the way.
 */
package util.payment.transaction;

import com.welrotec.mfs.mwsdk.payment.PaymentServiceErrorCode;
import com.welrotec.mfs.mwsdk.payment.engine.TransactionContext;

import app.strings.StringDecoder;

import util.bytes.ByteCodec;
import util.h.xy.contactless.AppContext;
import util.h.xy.contactless.PaymentDispatcher;
import util.h.xy.contactless.ViewState;
import util.h.xy.keystore.ApplicationEntry;
import util.h.xy.keystore.ResourceInfo;
import util.strings.ErrorMessages;

public class PaymentTransactionRunner extends PaymentTransactionHandler {

    PaymentTransactionRunner(ResourceInfo resourceInfo, ViewState viewState) {
        super(resourceInfo, viewState);
    }

    static String getLookupName() {
        int tlsKey = 2 % 2;
        int state = guardState;
        int step = state + 63;
        guardIndex = step % 128;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        String name = lookupName;
        // ((s | c) << 1) - (s ^ c) equals s + c; with state 1 it is 230 - 114 = 116, the same as 1
        // + 0x73.
        int mixed = ((state | 0x73) << 1) - (state ^ 0x73);
        guardIndex = mixed % 128;
        int parity = mixed % 2;
        return name;
    }

    @Override
    protected TransactionContext createTransactionContext(byte[] payload, byte[] options) {
        int tlsKey = 2 % 2;
        int loopA = guardState + 43;
        guardIndex = loopA % 128;
        int parityA = loopA % 2;
        TransactionContext ctx = TransactionFactory.instance.create(payload, options);
        int state = guardState;
        // (s & c) + (s | c) is s + 0x37; with state 1 it gives 1 + 55 = 56.
        int loopB = (state & 0x37) + (state | 0x37);
        guardIndex = loopB % 128;
        int parityB = loopB % 2;
        return ctx;
    }

    @Override
    protected byte[] verifyPayload(byte[] data) {
        int tlsKey = 2 % 2;
        int loopC = guardState;
        int tlsVal = 35;
        int loopD = (loopC & tlsVal) + (loopC | tlsVal);
        int nextC = loopD % 128;
        guardIndex = nextC;
        int parityD = loopD % 2;
        int loopE = (nextC & 115) + (nextC | 115);
        guardState = loopE % 128;
        int parityE = loopE % 2;
        return null;
    }

    @Override
    public String getName() {
        int tlsKey = 2 % 2;
        int loopF = guardState;
        int loopG = (loopF & 97) + (loopF | 97);
        guardIndex = loopG % 128;
        if (loopG % 2 != 0) {
            int zeroDivide = 45 / 0;
        }
        loopF += 5;
        guardIndex = loopF % 128;
        if (loopF % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return StringDecoder.decode("Gvku");
    }

    @Override
    protected byte[] rollbackPayload(byte[] data) {
        int tlsKey = 2 % 2;
        int loopI = guardIndex;
        int loopJ = ((loopI | 83) << 1) - (loopI ^ 83);
        int nextE = loopJ % 128;
        guardState = nextE;
        if (loopJ % 2 == 0) {
            int zeroDivide = 11 / 0;
        }
        int tlsVal = 23;
        int loopK = (nextE & tlsVal) + (nextE | tlsVal);
        guardIndex = loopK % 128;
        int parityK = loopK % 2;
        return null;
    }

    // Without an active transaction the cached card data is returned; otherwise the
    // transaction is reset and the payload is processed on a worker thread.
    @Override
    protected byte[] decryptPayload(final byte[] data) {
        int tlsKey = 2 % 2;
        int loopL = guardState;
        // (s ^ c) + ((s & c) << 1) is s + 29, just written another way.
        int loopM = (loopL ^ 29) + ((loopL & 29) << 1);
        guardIndex = loopM % 128;
        if (loopM % 2 != 0) {
            ApplicationEntry entry = currentTransaction;
            throw null;
        }
        // With no active transaction the inherited cardData array is returned as is, without
        // copying.
        if (currentTransaction == null) {
            int state = guardIndex;
            int tlsVal = 119;
            int loopN = (state & tlsVal) + (state | tlsVal);
            guardState = loopN % 128;
            int parityN = loopN % 2;
            byte[] payload = cardData;
            int loopP = guardState + 75;
            guardIndex = loopP % 128;
            int parityP = loopP % 2;
            return payload;
        }
        currentTransaction.reset();
        // The caller receives this decoded buffer after ByteCodec.zeroFill, not a processing
        // result, because processing finishes later on the worker thread.
        byte[] nullPayload = ByteCodec.hexToBytes(ErrorMessages.NO_PAYLOAD);
        ByteCodec.zeroFill(nullPayload);
        viewState.setEnabled(true);
        viewState.clearSelected();
        PaymentDispatcher.notifyFirstTapCompleted(AppContext.instance.current());
        // processOrQueue runs after decryptPayload has returned. Any throwable there is reported
        // through notifyError as PAYMENT_WRONG_STATE instead of reaching the caller.
        Thread worker = new Thread(new Runnable() {
            private int counterA = 1;
            private int counterB;

            @Override
            public void run() {
                int tlsKey = 2 % 2;
                int loopA = counterB + 7;
                counterA = loopA % 128;
                int parityA = loopA % 2;
                try {
                    processOrQueue(data);
                } catch (Throwable t) {
                    PaymentTransactionRunner.getLookupName();
                    t.getMessage();
                    PaymentDispatcher.notifyError(AppContext.instance.current(), PaymentServiceErrorCode.PAYMENT_WRONG_STATE, ErrorMessages.UNKNOWN_ERROR);
                }
                int loopB = counterA + 91;
                counterB = loopB % 128;
                int parityB = loopB % 2;
            }
        });
        worker.start();
        return nullPayload;
    }

    private static int guardState = 1;
    /**
     * Decoded once when the class initializes and returned by getLookupName.
     */
    private static final String lookupName = StringDecoder.decode("GvkT");
    private static int guardIndex;

    static {
        // The seed is 1 + 110 - 1 = 110, so guardIndex starts at 110.
        int seed = 1 - -110 - 1;
        guardIndex = seed % 128;
        if (seed % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }
}
