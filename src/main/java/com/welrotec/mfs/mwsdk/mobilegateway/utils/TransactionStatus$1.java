/*
 * Maps each TransactionStatus constant, by ordinal, to a small case number so a switch can branch
 * on an int: APPROVED 1, DECLINED 2, CLEARED 3, REFUNDED 4, and any other slot stays 0. The static
 * initializer fills the table once, when the class loads, and also steps two shared counters.
 */
package com.welrotec.mfs.mwsdk.mobilegateway.utils;

/**
 * Switch map for switch statements over {@link TransactionStatus}.
 */
class TransactionStatus$1
{
    static final int[] $SwitchMap$com$welrotec$mfs$mwsdk$mobilegateway$utils$TransactionStatus;
    // counters used by the obfuscated control flow
    private static int primaryState;
    private static int secondaryState;

    static {
        primaryState = 1;
        $SwitchMap$com$welrotec$mfs$mwsdk$mobilegateway$utils$TransactionStatus = new int[TransactionStatus.values().length];
        // Each entry has its own try, so a NoSuchFieldError for one constant leaves only that slot
        // at 0 and the other entries are still set.
        try {
            $SwitchMap$com$welrotec$mfs$mwsdk$mobilegateway$utils$TransactionStatus[TransactionStatus.APPROVED.ordinal()] = 1;
            int i = secondaryState;
            // Equals i + 0x53: the XOR gives the sum without carries and the shifted AND adds the
            // carries back. secondaryState is 0 here, so primaryState becomes 83.
            int i1 = (i ^ 0x53) + ((i & 0x53) << 1);
            primaryState = i1 % 128;
            int i2 = i1 % 2;
            int i3 = 2 % 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$welrotec$mfs$mwsdk$mobilegateway$utils$TransactionStatus[TransactionStatus.DECLINED.ordinal()] = 2;
            int i = secondaryState + 91;
            primaryState = i % 128;
            int i1 = i % 2;
            int i2 = 2 % 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$welrotec$mfs$mwsdk$mobilegateway$utils$TransactionStatus[TransactionStatus.CLEARED.ordinal()] = 3;
            int i = primaryState + 71;
            secondaryState = i % 128;
            if (i % 2 == 0) {
                int i1 = 2 % 2;
            }
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$welrotec$mfs$mwsdk$mobilegateway$utils$TransactionStatus[TransactionStatus.REFUNDED.ordinal()] = 4;
            int i = secondaryState;
            int i1 = (i ^ 5) + ((i & 5) << 1);
            primaryState = i1 % 128;
            if (i1 % 2 != 0) {
                int i2 = 2 % 2;
            }
        } catch (NoSuchFieldError ignored) {
        }
        int i = primaryState;
        // Equals i + 67; primaryState is 39 by this point, so secondaryState becomes 106.
        int i1 = ((i | 67) << 1) - (i ^ 67);
        secondaryState = i1 % 128;
        if (i1 % 2 != 0) {
            int i2 = 17 / 0;
        }
    }
}
