/*
 * Sends the card data to the gateway, then either finishes at once or parks the card as a pending
 * activation until the app supplies a code. Both ways end in complete, which builds the wallet
 * card from the gateway's JSON fields and tells the listener. Pending activations sit in a
 * concurrent map shared by digitizeCard and the Pending objects, and each entry is removed after
 * its activation call succeeds.
 */
package com.welrotec.mfs.mwsdk.mobilegateway;

import com.welrotec.mfs.mwsdk.dcm.DigitalizedCardManager;
import com.welrotec.mfs.mwsdk.mobilegateway.enrollment.MGErrorCode;
import com.welrotec.mfs.mwsdk.mobilegateway.enrollment.PendingCardActivation;
import com.welrotec.mfs.mwsdk.mobilegateway.enrollment.PendingCardActivationState;
import com.welrotec.mfs.mwsdk.mobilegateway.exception.MGConfigurationException;
import com.welrotec.mfs.mwsdk.mobilegateway.listener.MGDigitizationListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import util.http.HttpException2;

/**
 * The gateway's enrolment: POST mg/wallets/{walletId}/cards/enroll, then (when the issuer asks for it)
 * POST mg/wallets/{walletId}/cards/{digitalCardId}/activate with the one-time code. An active card is added
 * to the wallet (DigitalizedCardManager).
 */
final class CardEnrollmentServiceImpl implements MGCardEnrollmentService {
    /**
     * Pending activations keyed by digital card id; an entry is added on an OTP answer and removed
     * after a successful activate.
     */
    private final Map<String, Pending> pending = new ConcurrentHashMap<>();

    @Override
    public String getWalletId() {
        // A missing wallet configuration shows as null here instead of an exception.
        try {
            return MobileGatewayManager.INSTANCE.walletId();
        } catch (MGConfigurationException e) {
            return null;
        }
    }

    @Override
    public void digitizeCard(String cardData, MGDigitizationListener listener) {
        JSONObject answer;
        try {
            String walletId = MobileGatewayManager.INSTANCE.walletId();
            // Any failure, including a missing wallet id, malformed cardData or a gateway error,
            // goes to onError with no card id and ends the call.
            answer = MobileGatewayManager.INSTANCE.post("mg/wallets/" + walletId + "/cards/enroll", new JSONObject(cardData), false);
        } catch (Exception e) {
            listener.onError(null, CardLifeCycleManagerImpl.toError(e));
            return;
        }
        // optString gives "" when the field is absent.
        String digitalCardId = answer.optString("digitalCardId");
        // Only an activation value of exactly "OTP" defers completion; any other value, or none,
        // adds the card at once.
        if ("OTP".equals(answer.optString("activation"))) {
            Pending activation = new Pending(digitalCardId, answer);
            pending.put(digitalCardId, activation);
            listener.onActivationRequired(activation);
            return;
        }
        complete(answer, listener);
    }

    @Override
    public PendingCardActivation getPendingCardActivation(String digitalCardId) {
        // ConcurrentHashMap rejects null keys, hence the guard.
        return digitalCardId == null ? null : pending.get(digitalCardId);
    }

    static void complete(JSONObject card, MGDigitizationListener listener) {
        String digitalCardId = card.optString("digitalCardId");
        // Missing fields become "" or 0 through the opt getters instead of failing; e.g. without
        // "cvmLimit" the card's limit is 0.
        DigitalizedCardManager.addCard(card.optString("tokenizedCardId"), digitalCardId, card.optString("lastFourDigits"),
                card.optString("panExpiry"), card.optString("scheme"), card.optLong("cvmLimit"));
        listener.onComplete(digitalCardId);
    }

    private final class Pending implements PendingCardActivation {
        private final String digitalCardId;
        private final JSONObject card;

        Pending(String digitalCardId, JSONObject card) {
            this.digitalCardId = digitalCardId;
            this.card = card;
        }

        @Override
        public String getDigitalCardId() {
            return digitalCardId;
        }

        @Override
        public PendingCardActivationState getState() {
            // Always OTP_NEEDED, since only OTP-deferred cards become Pending objects.
            return PendingCardActivationState.OTP_NEEDED;
        }

        @Override
        public void activate(String otp, MGDigitizationListener listener) {
            try {
                String walletId = MobileGatewayManager.INSTANCE.walletId();
                JSONObject body = new JSONObject().put("otp", otp);
                JSONObject answer = MobileGatewayManager.INSTANCE.post(
                        "mg/wallets/" + walletId + "/cards/" + digitalCardId + "/activate", body, false);
                // The entry is dropped only after the post succeeds; on failure it stays, so
                // activate can be called again.
                pending.remove(digitalCardId);
                // An empty activation answer falls back to the stored enrolment answer, so the
                // card is still added.
                complete(answer.length() > 0 ? answer : card, listener);
            } catch (Exception e) {
                // Unlike enrolment failures, these errors carry the digital card id.
                listener.onError(digitalCardId, CardLifeCycleManagerImpl.toError(e));
            }
        }
    }
}
