/*
 * Whether biometric verification is usable, or which precondition is missing.
 */
package com.welrotec.mfs.mwsdk.cdcvm;

public enum BiometricsSupport {
    SUPPORTED,
    SECURE_LOCK_NOT_PRESENTED,
    PERMISSION_NOT_GRANTED,
    NO_FINGERPRINT_SENSOR,
    NO_FINGERPRINT_ENROLLED,
    SECURITY_UPDATE_REQUIRED;
}
