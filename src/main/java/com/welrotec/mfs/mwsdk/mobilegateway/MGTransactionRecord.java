package com.welrotec.mfs.mwsdk.mobilegateway;

import com.welrotec.mfs.mwsdk.mobilegateway.utils.TransactionStatus;
import com.welrotec.mfs.mwsdk.mobilegateway.utils.TransactionType;

/**
 * One transaction of a digital card in the gateway's history.
 */
public interface MGTransactionRecord {
    String getRecordId();

    long getAmount();

    String getCurrencyCode();

    String getTransactionDate();

    TransactionType getTransactionType();

    TransactionStatus getTransactionStatus();
}
