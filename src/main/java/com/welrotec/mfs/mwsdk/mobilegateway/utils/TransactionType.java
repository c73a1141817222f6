/*
 * Kinds of transaction: purchase, refund, ATM withdrawal or service, other.
 */
package com.welrotec.mfs.mwsdk.mobilegateway.utils;

public enum TransactionType {
    REFUND, PURCHASE, ATM_WITHDRAWAL, ATM_OTHER_SERVICE, OTHER
}
