package com.welrotec.mfs.mwsdk.dcm;

import com.welrotec.mfs.mwsdk.payment.sdkconfig.SDKInitializer;
import com.welrotec.mfs.mwsdk.utils.async.AbstractAsyncHandler;
import com.welrotec.mfs.mwsdk.utils.async.AsyncToken;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import util.sdk.core.async.AsyncResultImpl;

/**
 * The wallet's digitized cards: listing, lookup by tokenized or digital card id, and the default card per payment type.
 * Cards come in through enrolment (MobileGatewayManager's enrolment service) and leave through its life-cycle manager.
 */
public final class DigitalizedCardManager {
    /** Error code of a call made before the SDK finished initialising. */
    public static final int ERROR_SDK_NOT_INITIALIZED = DCMErrorCodes.SDK_NOT_INITIALIZED.getCode();
    /** Error code of a call about a card the wallet does not hold. */
    public static final int ERROR_CARD_NOT_FOUND = DCMErrorCodes.CARD_NOT_FOUND.getCode();
    /** Error code of getDefault when no card is default for the type. */
    public static final int ERROR_NO_DEFAULT_CARD = DCMErrorCodes.NO_DEFAULT_CARD.getCode();

    private static final Map<String, DigitalizedCardImpl> cards = new LinkedHashMap<>();
    private static final Map<PaymentType, String> defaults = new LinkedHashMap<>();

    private DigitalizedCardManager() {
    }

    public static AsyncToken<String[]> getAllCards(AbstractAsyncHandler<String[]> handler) {
        AsyncToken<String[]> token = new AsyncToken<>(handler);
        if (!SDKInitializer.INSTANCE.isInitialized()) {
            token.complete(AsyncResultImpl.failure(ERROR_SDK_NOT_INITIALIZED, "SDK not initialized"));
            return token;
        }
        String[] ids;
        synchronized (cards) {
            ids = cards.keySet().toArray(new String[0]);
        }
        token.complete(AsyncResultImpl.success(ids));
        return token;
    }

    public static DigitalizedCard getDigitalizedCard(String tokenizedCardId) {
        synchronized (cards) {
            return tokenizedCardId == null ? null : cards.get(tokenizedCardId);
        }
    }

    public static AsyncToken<String> getDefault(PaymentType paymentType, AbstractAsyncHandler<String> handler) {
        AsyncToken<String> token = new AsyncToken<>(handler);
        String id;
        synchronized (cards) {
            id = defaults.get(paymentType);
        }
        token.complete(id != null ? AsyncResultImpl.success(id)
                : AsyncResultImpl.<String>failure(ERROR_NO_DEFAULT_CARD, "No default card for " + paymentType));
        return token;
    }

    /** The digital card id (the Mobile Gateway's name) of a tokenized card, or null. */
    public static String getDigitalCardId(String tokenizedCardId) {
        DigitalizedCardImpl card = (DigitalizedCardImpl) getDigitalizedCard(tokenizedCardId);
        return card == null ? null : card.digitalCardId;
    }

    /** The tokenized card id of a digital card id, or null. */
    public static String getTokenizedCardId(String digitalCardId) {
        synchronized (cards) {
            for (DigitalizedCardImpl card : cards.values()) {
                if (card.digitalCardId.equals(digitalCardId)) {
                    return card.getTokenizedCardID();
                }
            }
        }
        return null;
    }

    // ---- used by the SDK's services ----

    /** Adds a card that enrolment digitized; the first card becomes the contactless default. */
    public static DigitalizedCardImpl addCard(String tokenizedCardId, String digitalCardId, String lastFourDigits,
            String panExpiry, String scheme, long cvmLimit) {
        DigitalizedCardImpl card = new DigitalizedCardImpl(tokenizedCardId, digitalCardId, lastFourDigits, panExpiry, scheme,
                cvmLimit);
        synchronized (cards) {
            cards.put(tokenizedCardId, card);
            if (!defaults.containsKey(PaymentType.CONTACTLESS)) {
                defaults.put(PaymentType.CONTACTLESS, tokenizedCardId);
            }
        }
        return card;
    }

    /** Removes a card (deleted); it stops being default. */
    public static void removeCard(String tokenizedCardId) {
        synchronized (cards) {
            cards.remove(tokenizedCardId);
            defaults.values().removeIf(tokenizedCardId::equals);
        }
    }

    static void setDefaultCard(PaymentType paymentType, String tokenizedCardId) {
        synchronized (cards) {
            defaults.put(paymentType, tokenizedCardId);
        }
    }

    static boolean isDefaultCard(PaymentType paymentType, String tokenizedCardId) {
        synchronized (cards) {
            return tokenizedCardId.equals(defaults.get(paymentType));
        }
    }

    public static DigitalizedCardImpl getCardByDigitalCardId(String digitalCardId) {
        String id = getTokenizedCardId(digitalCardId);
        return id == null ? null : (DigitalizedCardImpl) getDigitalizedCard(id);
    }

    public static DigitalizedCardImpl getDefaultCard(PaymentType paymentType) {
        synchronized (cards) {
            String id = defaults.get(paymentType);
            return id == null ? null : cards.get(id);
        }
    }

    public static List<DigitalizedCardImpl> cards() {
        synchronized (cards) {
            return new ArrayList<>(cards.values());
        }
    }

    /** Forgets every card (the SDK's data is wiped). */
    public static void clear() {
        synchronized (cards) {
            cards.clear();
            defaults.clear();
        }
    }
}
