/*
 * Sends delete, suspend and resume requests for a wallet card to the gateway and makes the local
 * card follow the gateway's answer. The three public methods all funnel into change. change looks
 * the card up locally, POSTs through MobileGatewayManager and applies the returned state. toError
 * turns any failure into a GatewayError, and TransactionHistoryServiceImpl reuses it. Everything
 * runs on the caller's thread, so the listener is called before the public method returns.
 */
package com.welrotec.mfs.mwsdk.mobilegateway;

import com.welrotec.mfs.mwsdk.dcm.DigitalizedCardImpl;
import com.welrotec.mfs.mwsdk.dcm.DigitalizedCardManager;
import com.welrotec.mfs.mwsdk.dcm.DigitalizedCardState;
import com.welrotec.mfs.mwsdk.mobilegateway.enrollment.MGErrorCode;
import com.welrotec.mfs.mwsdk.mobilegateway.exception.MGConfigurationException;
import com.welrotec.mfs.mwsdk.mobilegateway.listener.MGCardLifecycleEventListener;

import org.json.JSONObject;

import util.http.HttpException2;

/**
 * Card life cycle through the gateway: POST mg/wallets/{walletId}/cards/{digitalCardId}/{delete|suspend|resume};
 * the wallet's copy of the card follows the state the gateway answers.
 */
final class CardLifeCycleManagerImpl implements MGCardLifeCycleManager {

    @Override
    public void deleteCard(String digitalCardId, MGCardLifecycleEventListener listener) {
        change(digitalCardId, "delete", listener);
    }

    @Override
    public void suspendCard(String digitalCardId, MGCardLifecycleEventListener listener) {
        change(digitalCardId, "suspend", listener);
    }

    @Override
    public void resumeCard(String digitalCardId, MGCardLifecycleEventListener listener) {
        change(digitalCardId, "resume", listener);
    }

    private void change(String digitalCardId, String operation, MGCardLifecycleEventListener listener) {
        DigitalizedCardImpl card = DigitalizedCardManager.getCardByDigitalCardId(digitalCardId);
        // An unknown id fails at once with status 404, and no network call is made.
        if (card == null) {
            listener.onError(digitalCardId, new GatewayError(MGErrorCode.UNKNOWN_DIGITAL_CARD_ID, 404, "Unknown card"));
            return;
        }
        try {
            // Throws MGConfigurationException when no wallet is configured, and the catch below
            // reports it as INTERNAL_ERROR.
            String walletId = MobileGatewayManager.INSTANCE.walletId();
            // post replaces the null body with an empty JSON object, and false selects the gateway
            // URL rather than the history server's.
            JSONObject answer = MobileGatewayManager.INSTANCE.post(
                    "mg/wallets/" + walletId + "/cards/" + digitalCardId + "/" + operation, null, false);
            // A missing state field or a name not in DigitalizedCardState throws here and ends in
            // onError, leaving the local card unchanged.
            DigitalizedCardState state = DigitalizedCardState.valueOf(answer.getString("state"));
            // RETIRED removes the card from the wallet by its tokenized id, and any other state is
            // stored on the card.
            if (state == DigitalizedCardState.RETIRED) {
                DigitalizedCardManager.removeCard(card.getTokenizedCardID());
            } else {
                card.setState(state);
            }
            listener.onSuccess(digitalCardId);
        } catch (Exception e) {
            listener.onError(digitalCardId, toError(e));
        }
    }

    /** The gateway error for a failed call: the server's code when it sent one, else the failure's kind. */
    static MobileGatewayError toError(Exception e) {
        if (e instanceof HttpException2) {
            HttpException2 http = (HttpException2) e;
            int status = http.getKind();
            // Kind 0 is reported as a communication failure without an HTTP status, so the status
            // stays -1.
            if (status == 0) {
                return new GatewayError(MGErrorCode.COMMUNICATION_ERROR, e.getMessage());
            }
            // Example: status 404 with message {"error":"UNKNOWN_DIGITAL_CARD_ID"} yields that
            // code and 404. A message that is not JSON, has no error field or names an unknown
            // code keeps SERVER_ERROR.
            MGErrorCode code = MGErrorCode.SERVER_ERROR;
            try {
                code = MGErrorCode.valueOf(new JSONObject(e.getMessage()).getString("error"));
            } catch (Exception ignored) {
                // not a gateway error body
            }
            return new GatewayError(code, status, e.getMessage());
        }
        if (e instanceof MGConfigurationException) {
            return new GatewayError(MGErrorCode.INTERNAL_ERROR, e.getMessage());
        }
        // Unlike the configuration branch above, a null message becomes the text "null" here.
        return new GatewayError(MGErrorCode.INTERNAL_ERROR, String.valueOf(e.getMessage()));
    }

    /**
     * A gateway call's error. (util.card.json.MobileGatewayException is the SDK's own, but its constructor resolves
     * a hidden class name by reflection and so can't run here.)
     */
    static final class GatewayError implements MobileGatewayError {
        private final MGErrorCode code;
        /**
         * -1 when the failure had no HTTP status.
         */
        private final int httpStatus;
        private final String message;

        GatewayError(MGErrorCode code, int httpStatus, String message) {
            this.code = code;
            this.httpStatus = httpStatus;
            this.message = message;
        }

        GatewayError(MGErrorCode code, String message) {
            this(code, -1, message);
        }

        @Override
        public MGErrorCode getSDKErrorCode() {
            return code;
        }

        @Override
        public int getServerErrorCode() {
            // Always -1, because a code from the server's body is mapped into getSDKErrorCode
            // instead.
            return -1;
        }

        @Override
        public int getHTTPStatusCode() {
            return httpStatus;
        }

        @Override
        public String getMessage() {
            return message;
        }

        @Override
        public Exception getCausingException() {
            // Always null; only the failure's message is kept, in getMessage.
            return null;
        }
    }
}
