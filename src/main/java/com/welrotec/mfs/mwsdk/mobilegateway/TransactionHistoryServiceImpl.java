/*
 * Fetches a card's transaction history and hands it to the listener as records. refreshHistory
 * POSTs to the history server through MobileGatewayManager and wraps each element of the answer's
 * records array in a Record. Failures are reported through CardLifeCycleManagerImpl.toError. A
 * Record reads its JSON fields only when a getter is called.
 */
package com.welrotec.mfs.mwsdk.mobilegateway;

import com.welrotec.mfs.mwsdk.mobilegateway.listener.TransactionHistoryListener;
import com.welrotec.mfs.mwsdk.mobilegateway.utils.TransactionStatus;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The history server's records of a card: POST mg/wallets/{walletId}/cards/{digitalCardId}/transactions.
 */
final class TransactionHistoryServiceImpl implements MGTransactionHistoryService {

    @Override
    public void refreshHistory(String digitalCardId, TransactionHistoryListener listener) {
        try {
            String walletId = MobileGatewayManager.INSTANCE.walletId();
            JSONObject answer = MobileGatewayManager.INSTANCE.post(
                    "mg/wallets/" + walletId + "/cards/" + digitalCardId + "/transactions", null, true);
            // A missing records array yields an empty list rather than an error, but an element
            // that is not an object throws and sends the whole refresh to onError.
            JSONArray array = answer.optJSONArray("records");
            List<MGTransactionRecord> records = new ArrayList<>();
            for (int i = 0; array != null && i < array.length(); i++) {
                records.add(new Record(array.getJSONObject(i)));
            }
            // timeStamp is empty when the answer has none.
            listener.onSuccess(records, digitalCardId, answer.optString("timeStamp"));
        } catch (Exception e) {
            listener.onError(digitalCardId, CardLifeCycleManagerImpl.toError(e));
        }
    }

    private static final class Record implements MGTransactionRecord {
        private final JSONObject json;

        Record(JSONObject json) {
            this.json = json;
        }

        @Override
        public String getTransactionId() {
            return json.optString("transactionId");
        }

        @Override
        public String getDigitalCardId() {
            return json.optString("digitalCardId");
        }

        @Override
        public String getMerchantName() {
            return json.optString("merchantName");
        }

        @Override
        public String getTransactionDate() {
            return json.optString("transactionDate");
        }

        @Override
        public double getAmount() {
            // Amounts arrive in hundredths, so 1999 becomes 19.99, and a missing amount reads as
            // 0.
            return json.optLong("amount") / 100.0;
        }

        @Override
        public String getDisplayAmount() {
            // Locale.ROOT keeps a dot as the decimal separator, so 19.99 shows as "19.99" on any
            // device.
            return String.format(java.util.Locale.ROOT, "%.2f", getAmount());
        }

        @Override
        public String getCurrencyCode() {
            return json.optString("currencyCode");
        }

        @Override
        public TransactionStatus getTransactionStatus() {
            // A missing status reads as APPROVED. An unknown name throws IllegalArgumentException
            // when this getter is called, not during refreshHistory.
            return TransactionStatus.valueOf(json.optString("status", "APPROVED"));
        }
    }
}
