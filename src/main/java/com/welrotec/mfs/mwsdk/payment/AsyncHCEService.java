/*
 * Passes each command APDU to the base HCE service's handleCommandApdu and returns its reply.
 * onApduResponse answers false without using its arguments. Both methods step two static counters
 * that all instances share.
 */
package com.welrotec.mfs.mwsdk.payment;

import android.os.Bundle;

import util.sdk.internal.contactless.BaseHceService;

/**
 * Base class for an asynchronous HCE service that communicates in APDUs
 */
public abstract class AsyncHCEService extends BaseHceService {
    // counters used by the obfuscated control flow
    private static int primaryState = 1;
    private static int secondaryState;

    @Override
    public byte[] processCommandApdu(byte[] apdu, Bundle extras) {
        int i = 2 % 2;
        int i1 = secondaryState;
        // Equals i1 + 61; on a first call secondaryState is still 0, so primaryState becomes 61.
        int i2 = (i1 ^ 61) + ((i1 & 61) << 1);
        primaryState = i2 % 128;
        if (i2 % 2 == 0) {
            super.handleCommandApdu(apdu, extras);
            throw null;
        }
        byte[] response = super.handleCommandApdu(apdu, extras);
        int i3 = primaryState + 73;
        secondaryState = i3 % 128;
        int i4 = i3 % 2;
        return response;
    }

    @Override
    public boolean onApduResponse(byte[] apdu, Bundle extras, byte[] apduResponse) {
        int i = 2 % 2;
        int i1 = secondaryState;
        int i2 = i1 + 19;
        primaryState = i2 % 128;
        int i3 = i2 % 2;
        // Adds 99 to the same value read earlier, so it replaces the primaryState set just before
        // it rather than building on it.
        int i4 = i1 + 99;
        primaryState = i4 % 128;
        int i5 = i4 % 2;
        return false;
    }
}
