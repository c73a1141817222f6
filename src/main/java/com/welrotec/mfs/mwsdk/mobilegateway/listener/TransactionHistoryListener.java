/*
 * Receives refreshHistory's result: the parsed records, the card id and the timeStamp (empty when
 * absent), or a MobileGatewayError.
 */
package com.welrotec.mfs.mwsdk.mobilegateway.listener;

import com.welrotec.mfs.mwsdk.mobilegateway.MGTransactionRecord;
import com.welrotec.mfs.mwsdk.mobilegateway.MobileGatewayError;

import java.util.List;

public interface TransactionHistoryListener {
    void onSuccess(List<MGTransactionRecord> records, String digitalCardId, String timeStamp);

    void onError(String digitalCardId, MobileGatewayError error);
}
