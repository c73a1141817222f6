package com.welrotec.mfs.mwsdk.mobilegateway;

import com.welrotec.mfs.mwsdk.mobilegateway.utils.TransactionStatus;

/**
 * One transaction of a digital card in the gateway's history.
 */
public interface MGTransactionRecord {
    String getTransactionId();

    String getDigitalCardId();

    String getMerchantName();

    /** ISO-8601 time of the transaction. */
    String getTransactionDate();

    /** The amount in currency units. */
    double getAmount();

    /** The amount as shown: currency units with two decimals. */
    String getDisplayAmount();

    String getCurrencyCode();

    TransactionStatus getTransactionStatus();
}
