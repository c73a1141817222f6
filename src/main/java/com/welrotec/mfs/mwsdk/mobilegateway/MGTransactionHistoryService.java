package com.welrotec.mfs.mwsdk.mobilegateway;

import com.welrotec.mfs.mwsdk.mobilegateway.listener.TransactionHistoryListener;

/**
 * The transaction history of a digital card, as the gateway's history server keeps it.
 */
public interface MGTransactionHistoryService {
    void refreshHistory(String digitalCardId, TransactionHistoryListener listener);
}
