package com.welrotec.mfs.mwsdk.dcm;

/**
 * An application identifier of a digitized card. Its lock status is written as the enum's ordinal
 * (0 LOCKED, 1 UNLOCKED) in the card's AID records.
 */
public final class Aid {

    public enum LockStatus {
        LOCKED,
        UNLOCKED
    }
}
