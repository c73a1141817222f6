/*
 * Transaction states; a history record without a status reads as APPROVED.
 */
package com.welrotec.mfs.mwsdk.mobilegateway.utils;

public enum TransactionStatus {
    APPROVED, DECLINED, CLEARED, REFUNDED
}
