/*
 * Runs one contactless payment at a time as a process-wide singleton whose per-payment state
 * (listener, card and three flags) is guarded by the instance monitor. A payment is activated
 * either from the app through startAuthentication or by a reader's SELECT of the AID. processApdu
 * routes each command by its instruction byte, and a GET PROCESSING OPTIONS that passes the
 * verification check is answered by generate. generate spends a payment key, builds the
 * cryptogram, ends the payment, reports it and notifies the listener. DelegatedVerifier marks the
 * cardholder as verified when the app reports a successful prompt.
 */
package util.payment;

import android.app.Activity;
import android.content.Context;

import com.welrotec.mfs.mwsdk.cdcvm.DeviceCVMVerifier;
import com.welrotec.mfs.mwsdk.cdcvm.DeviceCVMVerifyListener;
import com.welrotec.mfs.mwsdk.dcm.DigitalizedCard;
import com.welrotec.mfs.mwsdk.dcm.DigitalizedCardImpl;
import com.welrotec.mfs.mwsdk.dcm.DigitalizedCardManager;
import com.welrotec.mfs.mwsdk.dcm.DigitalizedCardState;
import com.welrotec.mfs.mwsdk.dcm.PaymentType;
import com.welrotec.mfs.mwsdk.dcm.cdcvm.DeviceCVMManager;
import com.welrotec.mfs.mwsdk.mobilegateway.MobileGatewayManager;
import com.welrotec.mfs.mwsdk.payment.CHVerificationMethod;
import com.welrotec.mfs.mwsdk.payment.CustomConfiguration;
import com.welrotec.mfs.mwsdk.payment.PaymentBusinessService;
import com.welrotec.mfs.mwsdk.payment.PaymentServiceErrorCode;
import com.welrotec.mfs.mwsdk.payment.engine.ContactlessPaymentServiceListener;
import com.welrotec.mfs.mwsdk.payment.engine.PaymentService;
import com.welrotec.mfs.mwsdk.payment.engine.TransactionContext;
import com.welrotec.mfs.mwsdk.payment.sdkconfig.SDKInitializer;
import com.welrotec.mfs.mwsdk.provisioning.ProvisioningServiceManager;
import com.welrotec.mfs.mwsdk.provisioning.model.EnrollmentStatus;

import org.bouncycastle.crypto.engines.AESEngine;
import org.bouncycastle.crypto.macs.CMac;
import org.bouncycastle.crypto.params.KeyParameter;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

import util.codec4.ThrowableWrapper;

/**
 * The payment engine behind PaymentBusinessService and the HCE service. A payment uses the default contactless
 * card. The reader's command APDUs: SELECT of the payment directory (PPSE), SELECT of the card's application,
 * GET PROCESSING OPTIONS with the terminal's data (amount, currency, country, date, type, unpredictable number).
 * GPO answers with the application cryptogram, an AES-CMAC over the terminal's data, the ATC and the card
 * verification result under the next single-use payment key. Amounts above the card's CVM limit need the
 * cardholder verified first (in this payment, or on the device within the key validity period); until then GPO
 * answers 6986 and the listener is asked for verification. Each completed tap is reported to the gateway
 * (POST mg/transactions), which checks the cryptogram.
 */
public final class PaymentService2 implements PaymentBusinessService, PaymentService {
    static final byte[] PPSE = "2PAY.SYS.DDF01".getBytes();
    /** The application id the wallet's cards answer to. */
    public static final byte[] AID = {(byte) 0xA0, 0x00, 0x00, 0x00, 0x04, 0x10, 0x10};
    /**
     * Status words used here: 9000 for success, 6A82 for an unknown name or a failed activation,
     * 6985 for a GPO out of order, with malformed data or with no key left, and 6D00 for an
     * unsupported instruction or an APDU shorter than 4 bytes.
     */
    static final byte[] SW_OK = {(byte) 0x90, 0x00};
    static final byte[] SW_NOT_FOUND = {0x6A, (byte) 0x82};
    static final byte[] SW_CONDITIONS = {0x69, (byte) 0x85};
    static final byte[] SW_SEE_PHONE = {0x69, (byte) 0x86};
    static final byte[] SW_INS = {0x6D, 0x00};
    /** PDOL: amount (9F02, 6), currency (5F2A, 2), country (9F1A, 2), date (9A, 3), type (9C, 1), UN (9F37, 4). */
    static final byte[] PDOL = {(byte) 0x9F, 0x02, 0x06, 0x5F, 0x2A, 0x02, (byte) 0x9F, 0x1A, 0x02, (byte) 0x9A, 0x03,
            (byte) 0x9C, 0x01, (byte) 0x9F, 0x37, 0x04};
    /**
     * 18 is the sum of the PDOL lengths: 6 + 2 + 2 + 3 + 1 + 4. GPO data is therefore tag 83, a
     * length byte and these 18 bytes, 20 bytes in all.
     */
    static final int PDOL_LENGTH = 18;
    /**
     * The AIP goes into tag 82 and also into the cryptogram input, so changing it changes every
     * cryptogram the gateway checks.
     */
    static final byte[] AIP = {0x19, (byte) 0x80};

    private static final PaymentService2 INSTANCE = new PaymentService2();

    /**
     * The listener is set by startAuthentication or by a tap. deactivate leaves it in place, so a
     * later tap that brings no listener reuses it.
     */
    private ContactlessPaymentServiceListener listener;
    private DigitalizedCardImpl card;
    private boolean activated;
    private boolean verified;
    /**
     * This flag is set by SELECT of the AID and cleared by SELECT of the PPSE, by the reader
     * leaving, and by deactivate. GPO requires it.
     */
    private boolean applicationSelected;

    private PaymentService2() {
    }

    public static PaymentService2 getInstance() {
        return INSTANCE;
    }

    // ---- PaymentBusinessService ----

    @Override
    public synchronized void startAuthentication(ContactlessPaymentServiceListener listener, PaymentType paymentType) {
        // The listener is stored before activation so that later taps and the verifier report to
        // it.
        this.listener = listener;
        if (!activate(listener, paymentType)) {
            return;
        }
        listener.onAuthenticationRequired(this, verificationMethod(), 0);
    }

    @Override
    public synchronized PaymentService getActivatedPaymentService() {
        return activated ? this : null;
    }

    @Override
    public synchronized void deactivate() {
        // The listener is not cleared here.
        activated = false;
        verified = false;
        applicationSelected = false;
        card = null;
    }

    // ---- PaymentService ----

    @Override
    public Object getCHVerifier(CHVerificationMethod method) {
        // Only biometrics and the device keyguard get a verifier. Every other method gets null.
        if (method == CHVerificationMethod.BIOMETRICS || method == CHVerificationMethod.DEVICE_KEYGUARD) {
            return new DelegatedVerifier();
        }
        return null;
    }

    @Override
    public synchronized DigitalizedCard getCard() {
        return card;
    }

    // ---- HCE ----

    /** The answer to one command APDU; tapListener follows the payment when the tap starts it. */
    public synchronized byte[] processApdu(byte[] apdu, ContactlessPaymentServiceListener tapListener) {
        if (apdu == null || apdu.length < 4) {
            return SW_INS;
        }
        int ins = apdu[1] & 0xFF;
        if (ins == 0xA4) {
            byte[] name = data(apdu);
            if (Arrays.equals(name, PPSE)) {
                // Selecting the PPSE restarts the sequence, so a GPO needs a fresh SELECT of the
                // AID after it.
                applicationSelected = false;
                return concat(ppseFci(), SW_OK);
            }
            if (Arrays.equals(name, AID)) {
                if (!activated) {
                    // A listener passed with the tap replaces the stored one. Without one, the
                    // stored listener stays.
                    if (listener == null || tapListener != null) {
                        listener = tapListener;
                    }
                    // If activation fails, activate has already reported the error to the listener
                    // and reset the state, and the reader sees the application as not found.
                    if (listener == null || !activate(listener, PaymentType.CONTACTLESS)) {
                        return SW_NOT_FOUND;
                    }
                }
                applicationSelected = true;
                // The FCI carries the AID as DF name (84) and the PDOL (9F38) inside A5, which
                // tells the reader what terminal data to send in GPO.
                return concat(tlv(0x6F, concat(tlv(0x84, AID), tlv(0xA5, tlv(0x9F38, PDOL)))), SW_OK);
            }
            return SW_NOT_FOUND;
        }
        // GPO is accepted only with CLA 80. A4 and A8 with other classes fall through to 6D00.
        if (ins == 0xA8 && (apdu[0] & 0xFF) == 0x80) {
            if (!applicationSelected || !activated) {
                return SW_CONDITIONS;
            }
            byte[] data = data(apdu);
            // data() cuts the data at Lc, so a shorter GPO fails this length check. The length
            // byte at data[1] itself is not compared.
            if (data.length != PDOL_LENGTH + 2 || data[0] != (byte) 0x83) {
                return SW_CONDITIONS;
            }
            // Drops tag 83 and its length byte, leaving the 18 terminal bytes in PDOL order.
            return generate(Arrays.copyOfRange(data, 2, data.length));
        }
        return SW_INS;
    }

    /** The reader left: a payment that the tap started ends (one started in the app stays until deactivated). */
    public synchronized void onReaderDeactivated() {
        // Only the selection is cleared. The activation, the card and the verification stay, so a
        // new tap's SELECT of the AID continues the same payment.
        applicationSelected = false;
    }

    // ---- engine ----

    private boolean activate(ContactlessPaymentServiceListener listener, PaymentType paymentType) {
        PaymentServiceErrorCode error = null;
        // The checks run in order and the first one that fails sets the error. The default card is
        // fetched before any of them.
        DigitalizedCardImpl defaultCard = DigitalizedCardManager.getDefaultCard(paymentType);
        if (!SDKInitializer.INSTANCE.isInitialized()) {
            error = PaymentServiceErrorCode.PAYMENT_NOT_ALLOWED_SDK_NOT_INITIALIZED;
        } else if (ProvisioningServiceManager.getEnrollingBusinessService().isEnrolled() != EnrollmentStatus.ENROLLMENT_COMPLETE) {
            error = PaymentServiceErrorCode.PAYMENT_NOT_ALLOWED_SECURE_WALLET_ENROLLMENT_REQUIRED;
        } else if (defaultCard == null) {
            error = PaymentServiceErrorCode.NO_DEFAULT_CARD;
        } else if (defaultCard.getState() != DigitalizedCardState.ACTIVE) {
            error = PaymentServiceErrorCode.CARD_SUSPENDED;
        } else if (defaultCard.getNumberOfPaymentsLeft() == 0) {
            error = PaymentServiceErrorCode.CARD_OUT_OF_PAYMENT_KEYS;
        }
        if (error != null) {
            // Resetting before onError means the listener already sees getActivatedPaymentService
            // return null.
            deactivate();
            listener.onError(new ThrowableWrapper<>(error, error.name()));
            return false;
        }
        card = defaultCard;
        activated = true;
        // Each activation starts unverified. Only a verification in this payment or a still-valid
        // device verification counts.
        verified = false;
        return true;
    }

    private byte[] generate(byte[] terminal) {
        // Offsets follow the PDOL: amount 0–5, currency 6–7, country 8–9, date 10–12, type 13,
        // unpredictable number 14–17.
        long amount = bcd(terminal, 0, 6);
        int currency = (int) bcd(terminal, 6, 2);
        byte[] un = Arrays.copyOfRange(terminal, 14, 18);
        CustomConfiguration configuration = SDKInitializer.INSTANCE.getConfiguration();
        Context context = SDKInitializer.INSTANCE.getContext();
        // A zero amount skips verification only when the configuration allows transit without
        // CDCVM.
        boolean transit = amount == 0 && configuration != null && configuration.isSupportTransitWithoutCDCVM();
        boolean cvmDone = verified || DeviceCVMManager.INSTANCE.isVerificationValid(context, System.currentTimeMillis());
        // For example, with a CVM limit of 5000, an amount of 6000 and no verification, the answer
        // is 6986. The payment stays activated and selected and no key is spent, so the reader can
        // repeat GPO once the cardholder is verified.
        if (amount > card.getCvmLimit() && !transit && !cvmDone) {
            listener.onAuthenticationRequired(this, verificationMethod(), 0);
            return SW_SEE_PHONE;
        }
        // The key is taken only after the verification check, so a 6986 answer never uses one up.
        byte[] key = card.takePaymentKey();
        if (key == null) {
            ContactlessPaymentServiceListener l = listener;
            deactivate();
            l.onError(new ThrowableWrapper<>(PaymentServiceErrorCode.CARD_OUT_OF_PAYMENT_KEYS, "No payment key left"));
            return SW_CONDITIONS;
        }
        int atc = card.nextAtc();
        // The low 16 bits of the ATC, high byte first. For example, 300 gives 01 2C.
        byte[] atcBytes = {(byte) (atc >> 8), (byte) atc};
        byte[] cvr = {(byte) (cvmDone ? 0x01 : 0x00)};
        byte[] cryptogram = cryptogram(key, terminal, atcBytes, cvr);
        // The issuer application data is 06 followed by the CVR byte.
        byte[] iad = concat(new byte[]{0x06}, cvr);
        // The template holds AIP (82), ATC (9F36), cryptogram information 80 (9F27), the
        // cryptogram (9F26), the IAD (9F10) and track 2 equivalent data (57).
        byte[] template = concat(tlv(0x82, AIP), tlv(0x9F36, atcBytes), tlv(0x9F27, new byte[]{(byte) 0x80}),
                tlv(0x9F26, cryptogram), tlv(0x9F10, iad), tlv(0x57, track2(card)));
        Transaction transaction = new Transaction(card.getDigitalCardId(), amount, currency, atc, un, cryptogram, cvmDone);
        transaction.terminalData = terminal;
        // The listener and the tokenized id are read before deactivate nulls the card. The report
        // and the callback both run before the answer is returned to the reader.
        ContactlessPaymentServiceListener l = listener;
        String tokenizedCardId = card.getTokenizedCardID();
        deactivate();
        report(tokenizedCardId, transaction);
        l.onTransactionCompleted(transaction);
        return concat(tlv(0x77, template), SW_OK);
    }

    /** Reports the tap to the gateway, which checks the cryptogram and records the transaction. */
    private static void report(String tokenizedCardId, Transaction transaction) {
        try {
            JSONObject body = new JSONObject().put("tokenizedCardId", tokenizedCardId)
                    .put("amount", transaction.amount).put("currencyCode", transaction.currency)
                    .put("atc", transaction.atc).put("unpredictableNumber", hex(transaction.un))
                    .put("cryptogram", hex(transaction.cryptogram)).put("verified", transaction.verified)
                    .put("terminalData", hex(transaction.terminalData));
            MobileGatewayManager.INSTANCE.post("mg/transactions", body, false);
        } catch (Exception ignored) {
            // the tap's outcome doesn't depend on the report; the gateway learns of it from the issuer too
        }
    }

    /** The application cryptogram: AES-CMAC (8 bytes) of terminal data, AIP, ATC and CVR under the payment key. */
    public static byte[] cryptogram(byte[] key, byte[] terminal, byte[] atc, byte[] cvr) {
        // A MAC size of 64 bits gives the 8-byte output, and the key must have an AES key length.
        CMac mac = new CMac(new AESEngine(), 64);
        mac.init(new KeyParameter(key));
        // The MAC input is 23 bytes in this order: 18 terminal bytes, 2 AIP bytes, 2 ATC bytes and
        // 1 CVR byte. A checker must rebuild the same order.
        byte[] input = concat(terminal, AIP, atc, cvr);
        mac.update(input, 0, input.length);
        byte[] out = new byte[8];
        mac.doFinal(out, 0);
        return out;
    }

    private CHVerificationMethod verificationMethod() {
        CHVerificationMethod method = DeviceCVMManager.INSTANCE.getCHVerificationMethod();
        // DEVICE_KEYGUARD is used when the device manager names no method.
        return method != null ? method : CHVerificationMethod.DEVICE_KEYGUARD;
    }

    private static byte[] track2(DigitalizedCardImpl card) {
        // Only the digits of the tokenized id are kept. For example, "ab-12 3" gives "123".
        String digits = card.getTokenizedCardID().replaceAll("[^0-9]", "");
        if (digits.isEmpty()) {
            digits = "0";
        }
        String panExpiry = card.getPanExpiry() == null ? "" : card.getPanExpiry();
        // yyyy-MM-dd -> YYMM, as track 2 holds it
        String expiry = panExpiry.length() >= 7 ? panExpiry.substring(2, 4) + panExpiry.substring(5, 7) : "";
        String track = digits + "D" + expiry;
        // The track is padded with F to an even length. For example, digits "12" and no expiry
        // give "12D" and then "12DF", which become the bytes 12 DF.
        if (track.length() % 2 != 0) {
            track += "F";
        }
        byte[] out = new byte[track.length() / 2];
        for (int i = 0; i < out.length; i++) {
            // Each pair is read as hex, so the separator D and the pad F become nibbles.
            out[i] = (byte) Integer.parseInt(track.substring(2 * i, 2 * i + 2), 16);
        }
        return out;
    }

    private static byte[] ppseFci() {
        // The PPSE directory holds one entry (61): the ADF name (4F) is the AID and the priority
        // (87) is 01, inside BF0C within A5.
        byte[] entry = tlv(0x61, concat(tlv(0x4F, AID), tlv(0x87, new byte[]{0x01})));
        return tlv(0x6F, concat(tlv(0x84, PPSE), tlv(0xA5, tlv(0xBF0C, entry))));
    }

    private static byte[] data(byte[] apdu) {
        if (apdu.length < 5) {
            return new byte[0];
        }
        int lc = apdu[4] & 0xFF;
        // Lc is byte 4, and the data is clipped to what the APDU holds. For example, Lc 20 with 10
        // bytes after the header yields 10 bytes.
        return Arrays.copyOfRange(apdu, 5, Math.min(apdu.length, 5 + lc));
    }

    private static long bcd(byte[] data, int offset, int length) {
        long value = 0;
        for (int i = offset; i < offset + length; i++) {
            // Each byte holds two decimal digits. For example, the bytes 12 34 give 1234.
            value = value * 100 + ((data[i] >> 4) & 0x0F) * 10 + (data[i] & 0x0F);
        }
        return value;
    }

    static byte[] tlv(int tag, byte[] value) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // A two-byte tag is written high byte first. For example, 9F38 becomes 9F 38.
        if (tag > 0xFF) {
            out.write(tag >> 8);
        }
        out.write(tag & 0xFF);
        // A length above 127 is written as 81 followed by one length byte. For example, 200
        // becomes 81 C8.
        if (value.length > 127) {
            out.write(0x81);
        }
        out.write(value.length);
        out.write(value, 0, value.length);
        return out.toByteArray();
    }

    static byte[] concat(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] part : parts) {
            out.write(part, 0, part.length);
        }
        return out.toByteArray();
    }

    static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02X", b));
        }
        return sb.toString();
    }

    /** Delegated verification: the app prompts the cardholder and reports the outcome. */
    private final class DelegatedVerifier implements DeviceCVMVerifier {
        /**
         * This stays null when the app never sets a verify listener, and the callbacks below check
         * for that.
         */
        private DeviceCVMVerifyListener verifyListener;

        @Override
        public void setDeviceCVMVerifyListener(DeviceCVMVerifyListener listener) {
            this.verifyListener = listener;
        }

        @Override
        public void setKeyguardActivity(Activity activity) {
        }

        @Override
        public void setKeyguardActivity(Activity activity, Class keyguard) {
        }

        @Override
        public void confirmCredential(CharSequence title, CharSequence subtitle) {
        }

        @Override
        public void onDelegatedAuthPerformed(long authTime) {
            ContactlessPaymentServiceListener l;
            synchronized (PaymentService2.this) {
                // A verification that arrives after the payment has ended is ignored.
                if (!activated) {
                    return;
                }
                verified = true;
                // Recording the auth time lets later payments within the validity period pass
                // through isVerificationValid.
                DeviceCVMManager.INSTANCE.onVerified(authTime);
                l = listener;
            }
            // The callbacks run outside the lock, so app code never runs while the monitor is
            // held.
            if (verifyListener != null) {
                verifyListener.onVerifySuccess();
            }
            l.onReadyToTap(PaymentService2.this);
        }

        @Override
        public void onDelegatedAuthCancelled() {
            synchronized (PaymentService2.this) {
                // Cancelling clears the verification even when no payment is active.
                verified = false;
            }
            if (verifyListener != null) {
                verifyListener.onVerifyFailed();
            }
        }
    }

    /**
     * A snapshot of one completed tap, handed to the listener. Its array getters return copies.
     */
    private static final class Transaction implements TransactionContext {
        final String digitalCardId;
        final long amount;
        final int currency;
        final int atc;
        final byte[] un;
        final byte[] cryptogram;
        final boolean verified;
        /**
         * This is empty until generate sets the terminal bytes.
         */
        byte[] terminalData = new byte[0];

        Transaction(String digitalCardId, long amount, int currency, int atc, byte[] un, byte[] cryptogram, boolean verified) {
            this.digitalCardId = digitalCardId;
            this.amount = amount;
            this.currency = currency;
            this.atc = atc;
            this.un = un;
            this.cryptogram = cryptogram;
            this.verified = verified;
        }

        @Override
        public String getDigitalizedCardId() {
            return digitalCardId;
        }

        @Override
        public long getAmount() {
            return amount;
        }

        @Override
        public int getCurrencyCode() {
            return currency;
        }

        @Override
        public int getAtc() {
            return atc;
        }

        @Override
        public byte[] getUnpredictableNumber() {
            return un.clone();
        }

        @Override
        public byte[] getCryptogram() {
            return cryptogram.clone();
        }

        @Override
        public boolean isCardholderVerified() {
            return verified;
        }
    }
}
