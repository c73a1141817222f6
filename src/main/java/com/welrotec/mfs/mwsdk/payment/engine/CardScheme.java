/*
 * Card networks, with UNKNOWN for any other.
 */
package com.welrotec.mfs.mwsdk.payment.engine;

public enum CardScheme {
    MASTERCARD,
    VISA,
    PURE,
    UNKNOWN;
}
