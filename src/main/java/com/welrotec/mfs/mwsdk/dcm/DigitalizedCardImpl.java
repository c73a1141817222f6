/*
 * One object is at once the card, its details and its status, so getCardDetails and getCardState
 * complete their tokens with this. Default-card queries and changes go through
 * DigitalizedCardManager's static maps, keyed by tokenized id. The payment keys form a first-in
 * first-out queue, and they and the transaction counter are guarded by the object's lock. The
 * state is volatile and is read without that lock.
 */
package com.welrotec.mfs.mwsdk.dcm;

import com.welrotec.mfs.mwsdk.utils.async.AbstractAsyncHandler;
import com.welrotec.mfs.mwsdk.utils.async.AsyncToken;

import java.util.ArrayDeque;
import java.util.Deque;

import util.sdk.core.async.AsyncResultImpl;

/**
 * A card in the wallet: its ids and details, its state, and the single-use payment keys that replenishment
 * brings (each contactless transaction uses one).
 */
public final class DigitalizedCardImpl implements DigitalizedCard, DigitalizedCardDetails, DigitalizedCardStatus {
    /** Below this many keys left the card asks for replenishment. */
    public static final int REPLENISH_THRESHOLD = 2;

    /**
     * Package-visible so DigitalizedCardManager can read the ids directly.
     */
    final String tokenizedCardId;
    final String digitalCardId;
    private final String lastFourDigits;
    private final String panExpiry;
    private final String scheme;
    private final long cvmLimit;
    /**
     * New cards start ACTIVE and setState changes this from outside; volatile makes a change on
     * one thread visible to setDefault on another.
     */
    private volatile DigitalizedCardState state = DigitalizedCardState.ACTIVE;
    /**
     * The oldest keys are at the head: addPaymentKeys appends and takePaymentKey removes from the
     * front.
     */
    private final Deque<byte[]> paymentKeys = new ArrayDeque<>();
    /**
     * Starts at 0, so the first nextAtc returns 1.
     */
    private int atc;

    DigitalizedCardImpl(String tokenizedCardId, String digitalCardId, String lastFourDigits, String panExpiry, String scheme,
            long cvmLimit) {
        this.tokenizedCardId = tokenizedCardId;
        this.digitalCardId = digitalCardId;
        this.lastFourDigits = lastFourDigits;
        this.panExpiry = panExpiry;
        this.scheme = scheme;
        this.cvmLimit = cvmLimit;
    }

    @Override
    public String getTokenizedCardID() {
        return tokenizedCardId;
    }

    public String getDigitalCardId() {
        return digitalCardId;
    }

    @Override
    public AsyncToken<DigitalizedCardDetails> getCardDetails(AbstractAsyncHandler<DigitalizedCardDetails> handler) {
        AsyncToken<DigitalizedCardDetails> token = new AsyncToken<>(handler);
        // The result is already known, so the token is completed before it is returned.
        token.complete(AsyncResultImpl.success(this));
        return token;
    }

    @Override
    public AsyncToken<DigitalizedCardStatus> getCardState(AbstractAsyncHandler<DigitalizedCardStatus> handler) {
        AsyncToken<DigitalizedCardStatus> token = new AsyncToken<>(handler);
        token.complete(AsyncResultImpl.success(this));
        return token;
    }

    @Override
    public AsyncToken<Boolean> isDefault(PaymentType paymentType, AbstractAsyncHandler<Boolean> handler) {
        AsyncToken<Boolean> token = new AsyncToken<>(handler);
        token.complete(AsyncResultImpl.success(DigitalizedCardManager.isDefaultCard(paymentType, tokenizedCardId)));
        return token;
    }

    @Override
    public AsyncToken<Void> setDefault(PaymentType paymentType, AbstractAsyncHandler<Void> handler) {
        AsyncToken<Void> token = new AsyncToken<>(handler);
        // Only an ACTIVE card can become default; SUSPENDED, RETIRED or UNKNOWN fails with code
        // 1003 and a message naming the state, and the defaults stay unchanged.
        if (state != DigitalizedCardState.ACTIVE) {
            token.complete(AsyncResultImpl.<Void>failure(DCMErrorCodes.WRONG_DIGITALIZED_CARD_STATE.getCode(), "Card is " + state));
            return token;
        }
        // Replaces any earlier default for this payment type.
        DigitalizedCardManager.setDefaultCard(paymentType, tokenizedCardId);
        token.complete(AsyncResultImpl.<Void>success(null));
        return token;
    }

    // details

    @Override
    public String getLastFourDigits() {
        return lastFourDigits;
    }

    @Override
    public String getPanExpiry() {
        return panExpiry;
    }

    @Override
    public String getScheme() {
        return scheme;
    }

    @Override
    public boolean isVisaODACertificateExpired() {
        // Always reports the certificate as not expired.
        return false;
    }

    @Override
    public boolean isVisaODASupported() {
        // An exact, case-sensitive match: "Visa" gives false.
        return "VISA".equals(scheme);
    }

    /** The issuer's limit (minor units) above which a contactless payment needs the cardholder verified. */
    public long getCvmLimit() {
        return cvmLimit;
    }

    // status

    @Override
    public DigitalizedCardState getState() {
        return state;
    }

    public void setState(DigitalizedCardState state) {
        this.state = state;
    }

    @Override
    public String getExpiryDate() {
        // Status expiry is the PAN expiry stored at creation.
        return panExpiry;
    }

    @Override
    public synchronized int getNumberOfPaymentsLeft() {
        return paymentKeys.size();
    }

    @Override
    public synchronized boolean needsReplenishment() {
        // With a threshold of 2, one key or none gives true, and two or more give false.
        return paymentKeys.size() < REPLENISH_THRESHOLD;
    }

    /** Stores the payment keys that a replenishment brought, after those still left. */
    public synchronized void addPaymentKeys(Iterable<byte[]> keys) {
        for (byte[] key : keys) {
            paymentKeys.addLast(key);
        }
    }

    /** Takes the next single-use payment key, or null when none is left. */
    public synchronized byte[] takePaymentKey() {
        // pollFirst returns null on an empty deque instead of throwing, which is how callers learn
        // that no key is left.
        return paymentKeys.pollFirst();
    }

    /** The next application transaction counter. */
    public synchronized int nextAtc() {
        // Raises the counter before returning it; as an int it turns negative after
        // Integer.MAX_VALUE.
        return ++atc;
    }
}
