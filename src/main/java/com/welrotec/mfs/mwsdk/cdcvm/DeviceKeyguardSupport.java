/*
 * Whether the device offers a keyguard for verification.
 */
package com.welrotec.mfs.mwsdk.cdcvm;

public enum DeviceKeyguardSupport {
    SUPPORTED, NOT_SUPPORTED;
}
