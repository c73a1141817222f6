/*
 * Names five cryptogram data types: UCAF, DE55, TAVV, CDF, CCDF.
 */
package com.welrotec.mfs.mwsdk.payment.engine;

public enum CryptogramDataType {
    UCAF,
    DE55,
    TAVV,
    CDF,
    CCDF;
}
