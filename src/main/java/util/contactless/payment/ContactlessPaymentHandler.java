/*
 * Decides what a contactless payment request answers, turning SDK state held in the shared
 * DefaultAccess store into either a response byte array or an error report. getByteList calls
 * fetchData, which tries three sources in order: fetchStoredData (the READY_FLAG check),
 * loadPaymentBytes (the ALLOWED_FLAG check, which runs validateCard), and finally a pending
 * SDKError under ERROR_STATE. The first source that yields a non-null array wins, and each error
 * path returns CardResponder.noServiceResponse after notifying the listener from AppContext.
 * validateCard writes ALLOWED_FLAG back into the store on success, so one call's outcome changes
 * what the next call checks. The two static counters are rewritten on nearly every step and are
 * shared by all instances.
 */
package util.contactless.payment;

import com.welrotec.mfs.mwsdk.dcm.DigitalizedCardState;
import com.welrotec.mfs.mwsdk.dcm.PaymentType;
import com.welrotec.mfs.mwsdk.exception.InternalComponentException;
import com.welrotec.mfs.mwsdk.payment.PaymentServiceErrorCode;
import com.welrotec.mfs.mwsdk.payment.engine.ContactlessPaymentServiceListener;
import com.welrotec.mfs.mwsdk.sdkconfig.SDKError;

import app.strings.StringDecoder;

import java.util.ArrayList;
import java.util.List;

import util.biometric.auth.KeyInfo;
import util.bytes.ByteCodec;
import util.card.config.CardInfo;
import util.h.xy.contactless.AppContext;
import util.h.xy.contactless.CardResponder;
import util.h.xy.contactless.PaymentDispatcher;
import util.h.xy.contactless.SdkSession;
import util.h.xy.status.FeatureKey;
import util.hce.sdk.gate.CardLookup;
import util.hce.sdk.gate.PaymentGate;
import util.init.PaymentHelper;
import util.log.SecureLogManager;
import util.card.provision.CryptoContext;
import util.strings.ErrorMessages;
import util.value.box.DefaultAccess;
import util.value.box.ValueHolder;
import util.hce.sdk.values.ValueKey;
import util.hce.sdk.values.ValueReset;

public class ContactlessPaymentHandler {

    /**
     * Paired with sequenceB; each update takes the other counter plus a constant and reduces it
     * modulo 128.
     */
    private static int sequenceA;
    private static final String decodedText;
    private static int sequenceB;

    static {
        sequenceB = 1;
        decodedText = StringDecoder.decode("GvJu");
        // Evaluates to 186 - 93 = 93, so sequenceB starts at 93 % 128 = 93, an odd value for the
        // parity test below.
        int i = (93 << 1) - 93;
        sequenceB = i % 128;
        if (i % 2 == 0) {
            int i1 = 3 / 0;
        }
    }

    /**
     * Delivers an error to the given listener, preceded by a started notification to the
     * AppContext listener when the SDK session is initialized.
     */
    private final void reportError(ContactlessPaymentServiceListener listener, PaymentServiceErrorCode code, String message) {
        int i = sequenceB + 95;
        sequenceA = i % 128;
        if (i % 2 != 0) {
            SdkSession.instance.get().isInitialized();
            ((Object) null).hashCode();
            throw null;
        }
        // The started notice goes out before the error, so a listener always sees the session
        // begin before it sees the failure.
        if (SdkSession.instance.get().isInitialized()) {
            int i2 = sequenceA + 97;
            sequenceB = i2 % 128;
            PaymentDispatcher.notifyStarted(AppContext.instance.getListener());
            int i3 = sequenceA;
            // Same as i3 + 41, because XOR gives the sum without carries and the shifted AND adds
            // the carries back; for i3 = 1 it is 40 + 2 = 42.
            int i4 = (i3 ^ 0x29) + ((i3 & 0x29) << 1);
            sequenceB = i4 % 128;
        }
        PaymentDispatcher.notifyError(listener, code, message);
    }

    // Checks every enabled payment type that is not in its mode against the card.
    private boolean isPaymentAllowed(String cardId) throws InternalComponentException {
        int i = sequenceB;
        int i2 = (i ^ 0x61) + ((i & 0x61) << 1);
        sequenceA = i2 % 128;
        // Each payment type is tested the same way: if its feature is enabled and its mode flag is
        // off, the card must pass checkCard for that type; the first failure returns false.
        if (PaymentGate.instance.check(FeatureKey.CONTACTLESS_ENABLED)) {
            int i3 = sequenceB;
            // Same as i3 + 121: the doubled OR minus the XOR is the sum, e.g. i3 = 2 gives 246 -
            // 123 = 123.
            int i4 = ((i3 | 0x79) << 1) - (i3 ^ 0x79);
            sequenceA = i4 % 128;
            if (!PaymentGate.instance.check(FeatureKey.CONTACTLESS_MODE)) {
                int i5 = sequenceA;
                int i6 = (i5 ^ 0x3f) + ((i5 & 0x3f) << 1);
                sequenceB = i6 % 128;
                if (!PaymentGate.instance.checkCard(cardId, PaymentType.CONTACTLESS, true)) {
                    return false;
                }
            }
        }
        if (PaymentGate.instance.check(FeatureKey.QR_ENABLED)) {
            int i3 = sequenceA;
            int i4 = ((i3 | 0x4d) << 1) - (i3 ^ 0x4d);
            sequenceB = i4 % 128;
            if (!PaymentGate.instance.check(FeatureKey.QR_MODE)) {
                int i5 = sequenceA + 31;
                sequenceB = i5 % 128;
                if (!PaymentGate.instance.checkCard(cardId, PaymentType.QR, true)) {
                    int i6 = sequenceA + 15;
                    sequenceB = i6 % 128;
                    return false;
                }
            }
        }
        // DSRP is the last type, so its checkCard result is returned as is instead of falling
        // through.
        if (PaymentGate.instance.check(FeatureKey.DSRP_ENABLED)) {
            int i3 = sequenceB + 21;
            sequenceA = i3 % 128;
            if (!PaymentGate.instance.check(FeatureKey.DSRP_MODE)) {
                int i4 = sequenceA + 69;
                sequenceB = i4 % 128;
                return PaymentGate.instance.checkCard(cardId, PaymentType.DSRP, true);
            }
        }
        // Reached when every enabled type is either in its mode or accepted for the card,
        // including when no type is enabled.
        return true;
    }

    // Returns a prepared response, or reports the pending SDK error and returns the no-service response.
    private byte[] fetchData() {
        int i = sequenceA + 41;
        sequenceB = i % 128;
        if (i % 2 == 0) {
            AppContext.instance.getListener();
            fetchStoredData();
            ((Object) null).hashCode();
            throw null;
        }
        // The READY_FLAG check runs before the ALLOWED_FLAG check, so a failed biometric condition
        // answers first even when card validation would also fail.
        ContactlessPaymentServiceListener listener = AppContext.instance.getListener();
        byte[] storedData = fetchStoredData();
        if (storedData != null) {
            return storedData;
        }
        // Null here means validation was skipped or passed; a non-null array means validateCard
        // reported an error.
        byte[] loadPaymentBytes = loadPaymentBytes();
        if (loadPaymentBytes != null) {
            if (loadPaymentBytes.length > 0) {
                int i2 = sequenceA;
                int i3 = (i2 & 0x3b) + (i2 | 0x3b);
                sequenceB = i3 % 128;
                if (i3 % 2 == 0) {
                    ByteCodec.bytesToHexUpper(loadPaymentBytes);
                    throw null;
                }
                ByteCodec.bytesToHexUpper(loadPaymentBytes);
            }
            return loadPaymentBytes;
        }
        // Only consulted when both earlier sources gave null; a missing holder or a holder with a
        // null value ends in a null result.
        ValueHolder<?> errorHolder = DefaultAccess.getDefault().get(ValueKey.ERROR_STATE);
        if (errorHolder != null) {
            int i2 = sequenceB + 49;
            sequenceA = i2 % 128;
            if (i2 % 2 != 0) {
                errorHolder.get();
                ((Object) null).hashCode();
                throw null;
            }
            if (errorHolder.get() != null) {
                // The stored value must be an SDKError whose code is a PaymentServiceErrorCode;
                // any other type throws ClassCastException here.
                switch ((PaymentServiceErrorCode) ((SDKError) errorHolder.get()).getErrorCode()) {
                    // No default card uses notifyNoDefaultCard instead of reportError, but keeps
                    // the same started-then-error order.
                    case NO_DEFAULT_CARD:
                        if (SdkSession.instance.get().isInitialized()) {
                            int i3 = sequenceA;
                            int i4 = ((i3 | 0x39) << 1) - (i3 ^ 0x39);
                            sequenceB = i4 % 128;
                            if (i4 % 2 == 0) {
                                PaymentDispatcher.notifyStarted(AppContext.instance.getListener());
                                throw null;
                            }
                            PaymentDispatcher.notifyStarted(AppContext.instance.getListener());
                        }
                        PaymentDispatcher.notifyNoDefaultCard(((SDKError) errorHolder.get()).getErrorMessage(), listener);
                        // Every error branch in this switch calls ValueReset.instance.reset()
                        // before returning the no-service response.
                        ValueReset.instance.reset();
                        return CardResponder.noServiceResponse;
                    case CARD_ALREADY_ACTIVATED:
                    case CARD_ACTIVATION_FAILED:
                    case OPERATION_NOT_ALLOWED:
                    case UNSUPPORTED_CARD_TYPE:
                    // These five codes are passed to the listener unchanged, with the SDK's own
                    // message.
                    case KEY_STORE_INACCESSIBLE: {
                        ((SDKError) errorHolder.get()).getErrorCode();
                        reportError(listener, (PaymentServiceErrorCode) ((SDKError) errorHolder.get()).getErrorCode(),
                                ((SDKError) errorHolder.get()).getErrorMessage());
                        ValueReset.instance.reset();
                        byte[] response = CardResponder.noServiceResponse;
                        int i3 = sequenceB + 3;
                        sequenceA = i3 % 128;
                        return response;
                    }
                    // Before reporting, the key store is re-initialized when a CryptoContext is
                    // stored and its key info is NOT_SET or REQUIRED; any other key info value
                    // skips it.
                    case CARD_NOT_EXISTING: {
                        ValueHolder<?> keyInfoHolder = DefaultAccess.getDefault().get(ValueKey.KEY_INFO);
                        if (keyInfoHolder != null && keyInfoHolder.get() != null) {
                            int i3 = sequenceB;
                            int i4 = ((i3 | 0x3f) << 1) - (i3 ^ 0x3f);
                            sequenceA = i4 % 128;
                            if (i4 % 2 != 0) {
                                ((CryptoContext) keyInfoHolder.get()).getKeyInfo();
                                KeyInfo notSet = KeyInfo.NOT_SET;
                                ((Object) null).hashCode();
                                throw null;
                            }
                            // Reads getKeyInfo() twice; NOT_SET goes to the else branch, and only
                            // REQUIRED among the remaining values triggers resetState.
                            if (((CryptoContext) keyInfoHolder.get()).getKeyInfo() != KeyInfo.NOT_SET) {
                                int i5 = sequenceA + 37;
                                sequenceB = i5 % 128;
                                if (((CryptoContext) keyInfoHolder.get()).getKeyInfo() == KeyInfo.REQUIRED) {
                                    resetState();
                                }
                            } else {
                                resetState();
                            }
                        }
                        ((SDKError) errorHolder.get()).getErrorCode();
                        reportError(listener, (PaymentServiceErrorCode) ((SDKError) errorHolder.get()).getErrorCode(),
                                ((SDKError) errorHolder.get()).getErrorMessage());
                        ValueReset.instance.reset();
                        byte[] response = CardResponder.noServiceResponse;
                        int i3 = sequenceB;
                        int i4 = (i3 ^ 0x1d) + ((i3 & 0x1d) << 1);
                        sequenceA = i4 % 128;
                        return response;
                    }
                    // Any code not listed above is reported as BIOFP_CONDITION_NOT_SATISFIED,
                    // while the message still comes from the stored error.
                    default: {
                        ((SDKError) errorHolder.get()).getErrorCode();
                        reportError(listener, PaymentServiceErrorCode.BIOFP_CONDITION_NOT_SATISFIED,
                                ((SDKError) errorHolder.get()).getErrorMessage());
                        ValueReset.instance.reset();
                        byte[] response = CardResponder.noServiceResponse;
                        int i3 = sequenceA + 37;
                        sequenceB = i3 % 128;
                        if (i3 % 2 == 0) {
                            int i4 = 48 / 0;
                        }
                        return response;
                    }
                }
            }
        }
        int i2 = sequenceB;
        int i3 = ((i2 | 0x3b) << 1) - (i2 ^ 0x3b);
        sequenceA = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
        // No response and no error: getByteList turns this into a null list.
        return null;
    }

    /**
     * Creates a KeyStoreInitializer and calls initialize with a null argument; called from both
     * the biometric and the missing-card paths.
     */
    private void resetState() {
        new KeyStoreInitializer().initialize(null);
        int i = sequenceB;
        int i2 = (i & 0x49) + (i | 0x49);
        sequenceA = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
    }

    /**
     * Looks up the configured card for the CONTACTLESS payment type.
     */
    private String getCardIdentifier() {
        int i = sequenceA + 89;
        sequenceB = i % 128;
        String findTypeConfig;
        try {
            findTypeConfig = PaymentHelper.findTypeConfig(PaymentType.CONTACTLESS);
        } catch (InternalComponentException e) {
            e.getMessage();
            // A lookup failure is swallowed and becomes null, which validateCard reports as
            // NO_DEFAULT_CARD.
            return null;
        }
        int i2 = sequenceA + 59;
        sequenceB = i2 % 128;
        return findTypeConfig;
    }

    /**
     * Writes a debug line, then reports the given code through reportError with a fixed decoded
     * message; validateCard uses it for suspended cards.
     */
    private final void notifyFailure(ContactlessPaymentServiceListener listener, PaymentServiceErrorCode code) {
        SecureLogManager.logDebug(ErrorMessages.LOG_TAG, ErrorMessages.LOG_PREFIX + ErrorMessages.LOG_SUFFIX);
        reportError(listener, code, StringDecoder.decode("GvJZ"));
        int i = sequenceB + 13;
        sequenceA = i % 128;
        if (i % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Card validation runs only when an ALLOWED_FLAG holder exists and holds false; with no
     * holder, or with true, it returns null at once.
     */
    private byte[] loadPaymentBytes() {
        int i = sequenceB + 37;
        sequenceA = i % 128;
        ContactlessPaymentServiceListener listener = AppContext.instance.getListener();
        ValueHolder<?> allowedFlagHolder = DefaultAccess.getDefault().get(ValueKey.ALLOWED_FLAG);
        if (i % 2 != 0) {
            int i2 = 18 / 0;
        }
        // Unboxes the stored value, so a holder containing null throws NullPointerException here.
        if (allowedFlagHolder != null && !(Boolean) allowedFlagHolder.get()) {
            int i3 = sequenceB;
            int i4 = ((i3 | 0x25) << 1) - (i3 ^ 0x25);
            sequenceA = i4 % 128;
            // validateCard returns true after reporting an error, and then this call answers with
            // the no-service response.
            if (validateCard(listener)) {
                int i5 = sequenceB + 103;
                sequenceA = i5 % 128;
                if (i5 % 2 != 0) {
                    byte[] response = CardResponder.noServiceResponse;
                    throw null;
                }
                return CardResponder.noServiceResponse;
            }
        }
        int i6 = sequenceB;
        int i7 = (i6 & 0x47) + (i6 | 0x47);
        sequenceA = i7 % 128;
        if (i7 % 2 != 0) {
            int i8 = 93 / 0;
        }
        // Null lets fetchData go on to the ERROR_STATE check.
        return null;
    }

    // Returns true when an error was reported, false when the payment may go on.
    private boolean validateCard(ContactlessPaymentServiceListener listener) {
        // result starts as true and only the fully successful path sets it to false.
        int i = sequenceB + 7;
        sequenceA = i % 128;
        boolean result = true;
        try {
            String cardIdentifier = getCardIdentifier();
            // A missing card identifier stops validation before any lookup.
            if (cardIdentifier == null) {
                int i2 = sequenceA;
                int i3 = (i2 & 0x55) + (i2 | 0x55);
                sequenceB = i3 % 128;
                reportError(listener, PaymentServiceErrorCode.NO_DEFAULT_CARD, ErrorMessages.NO_DEFAULT_CARD);
                return true;
            }
            // The checks run in a fixed order: card not found, then suspended, then no payment
            // keys left (count zero or below); only the first that matches is reported.
            CardInfo find = CardLookup.instance.find(cardIdentifier);
            if (find == null) {
                int i2 = sequenceB;
                int i3 = (i2 & 7) + (i2 | 7);
                sequenceA = i3 % 128;
                reportError(listener, PaymentServiceErrorCode.CARD_OUT_OF_PAYMENT_KEYS, ErrorMessages.CARD_OUT_OF_KEYS);
            } else if (find.getCardState() == DigitalizedCardState.SUSPENDED) {
                notifyFailure(listener, PaymentServiceErrorCode.CARD_SUSPENDED);
            } else if (find.getCount() <= 0) {
                int i2 = sequenceA;
                int i3 = ((i2 | 0x1f) << 1) - (i2 ^ 0x1f);
                sequenceB = i3 % 128;
                reportError(listener, PaymentServiceErrorCode.CARD_OUT_OF_PAYMENT_KEYS, ErrorMessages.CARD_OUT_OF_KEYS);
            } else {
                int i2 = sequenceA;
                int i3 = (i2 & 0x43) + (i2 | 0x43);
                sequenceB = i3 % 128;
                find.getCount();
                // Becomes true only when the CONTACTLESS, QR and DSRP mode flags are all set,
                // checked left to right with short-circuiting.
                boolean allModesActive = false;
                if (PaymentGate.instance.check(FeatureKey.CONTACTLESS_MODE)) {
                    int i4 = sequenceA;
                    int i5 = (i4 ^ 0x4f) + ((i4 & 0x4f) << 1);
                    sequenceB = i5 % 128;
                    if (PaymentGate.instance.check(FeatureKey.QR_MODE)) {
                        int i6 = sequenceB;
                        int i7 = (i6 & 0x1f) + (i6 | 0x1f);
                        sequenceA = i7 % 128;
                        allModesActive = PaymentGate.instance.check(FeatureKey.DSRP_MODE);
                    }
                }
                // With all three modes set, neither branch below runs, result stays true and no
                // error is sent.
                if (!allModesActive) {
                    if (!isPaymentAllowed(cardIdentifier)) {
                        reportError(listener, PaymentServiceErrorCode.PAYMENT_WRONG_STATE, ErrorMessages.WRONG_STATE);
                        int i4 = sequenceA + 59;
                        sequenceB = i4 % 128;
                    } else {
                        // Storing ALLOWED_FLAG = true makes later loadPaymentBytes calls skip
                        // validation until the store is reset or the flag is changed.
                        ValueHolder<Boolean> allowedFlag = new ValueHolder<>(true);
                        DefaultAccess.getDefault().put(ValueKey.ALLOWED_FLAG, allowedFlag);
                        int i4 = sequenceB;
                        int i5 = (i4 & 0x19) + (i4 | 0x19);
                        sequenceA = i5 % 128;
                        result = false;
                    }
                }
            }
        } catch (InternalComponentException e) {
            e.getMessage();
            reportError(listener, PaymentServiceErrorCode.STORAGE_COMPONENT_ERROR, e.getMessage());
            result = true;
        }
        int i2 = sequenceA;
        int i3 = (i2 ^ 0x1f) + ((i2 & 0x1f) << 1);
        sequenceB = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
        return result;
    }

    /**
     * Answers only when a READY_FLAG holder exists and holds false; otherwise returns null so
     * fetchData moves on.
     */
    private byte[] fetchStoredData() {
        int i = sequenceA + 87;
        sequenceB = i % 128;
        ContactlessPaymentServiceListener listener = AppContext.instance.getListener();
        ValueHolder<?> readyFlagHolder = DefaultAccess.getDefault().get(ValueKey.READY_FLAG);
        if (readyFlagHolder != null) {
            int i2 = sequenceB;
            int i3 = (i2 ^ 0x7d) + ((i2 & 0x7d) << 1);
            sequenceA = i3 % 128;
            // Unboxing a null value in the holder throws NullPointerException here.
            if (!(Boolean) readyFlagHolder.get()) {
                int i4 = sequenceA;
                int i5 = (i4 & 0x53) + (i4 | 0x53);
                sequenceB = i5 % 128;
                if (i5 % 2 == 0) {
                    resetState();
                    PaymentDispatcher.notifyError(listener, PaymentServiceErrorCode.BIOFP_CONDITION_NOT_SATISFIED,
                            ErrorMessages.BIOMETRIC_CONDITION_NOT_MET);
                    byte[] response = CardResponder.noServiceResponse;
                    throw null;
                }
                // Resets the key store first, then notifies the listener directly without the
                // started notice that reportError adds.
                resetState();
                PaymentDispatcher.notifyError(listener, PaymentServiceErrorCode.BIOFP_CONDITION_NOT_SATISFIED,
                        ErrorMessages.BIOMETRIC_CONDITION_NOT_MET);
                return CardResponder.noServiceResponse;
            }
        }
        int i2 = sequenceB;
        int i3 = ((i2 | 0x71) << 1) - (i2 ^ 0x71);
        sequenceA = i3 % 128;
        if (i3 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return null;
    }

    /**
     * Boxes each response byte into a new list in the same order, e.g. {0x6A, 0x82} becomes [106,
     * -126].
     */
    public List<Byte> getByteList(Object obj) {
        byte[] fetchData = fetchData();
        List<Byte> arrayList = new ArrayList<>();
        if (fetchData != null) {
            int i = sequenceB + 93;
            sequenceA = i % 128;
            // An empty array gives null rather than an empty list, so callers see the same result
            // for no response and an empty one.
            if (fetchData.length != 0) {
                int length = fetchData.length;
                for (int index = 0; index < length; index++) {
                    int i2 = sequenceA;
                    int i3 = (i2 & 0x1f) + (i2 | 0x1f);
                    sequenceB = i3 % 128;
                    arrayList.add(Byte.valueOf(fetchData[index]));
                }
                int i4 = sequenceA + 91;
                sequenceB = i4 % 128;
                if (i4 % 2 == 0) {
                    int i5 = 27 / 0;
                }
                return arrayList;
            }
        }
        int i6 = sequenceA;
        int i7 = ((i6 | 0x1d) << 1) - (i6 ^ 0x1d);
        sequenceB = i7 % 128;
        return null;
    }
}
