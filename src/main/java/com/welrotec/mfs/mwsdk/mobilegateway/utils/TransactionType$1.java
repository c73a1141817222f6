/*
 * Builds a lookup from TransactionType ordinals to case numbers so a switch can branch on an int:
 * REFUND 1, PURCHASE 2, ATM_WITHDRAWAL 3, ATM_OTHER_SERVICE 4, and 0 for any other constant. The
 * static initializer fills the table once and also advances two shared counters.
 */
package com.welrotec.mfs.mwsdk.mobilegateway.utils;

class TransactionType$1
{
    static final int[] $SwitchMap$com$welrotec$mfs$mwsdk$mobilegateway$utils$TransactionType;
    // counters used by the obfuscated control flow
    private static int primaryState;
    private static int secondaryState;

    static {
        secondaryState = 1;
        $SwitchMap$com$welrotec$mfs$mwsdk$mobilegateway$utils$TransactionType = new int[TransactionType.values().length];
        // A NoSuchFieldError for one constant is caught per entry, so only that slot stays 0 while
        // the others are still filled.
        try {
            $SwitchMap$com$welrotec$mfs$mwsdk$mobilegateway$utils$TransactionType[TransactionType.REFUND.ordinal()] = 1;
            // secondaryState was just set to 1, so primaryState becomes 32.
            int i = secondaryState + 31;
            primaryState = i % 128;
            int i1 = i % 2;
            int i2 = 2 % 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$welrotec$mfs$mwsdk$mobilegateway$utils$TransactionType[TransactionType.PURCHASE.ordinal()] = 2;
            int i = primaryState + 101;
            secondaryState = i % 128;
            if (i % 2 != 0) {
                int i1 = 2 % 2;
            }
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$welrotec$mfs$mwsdk$mobilegateway$utils$TransactionType[TransactionType.ATM_WITHDRAWAL.ordinal()] = 3;
            int i = primaryState + 21;
            secondaryState = i % 128;
            int i1 = i % 2;
            int i2 = 2 % 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$welrotec$mfs$mwsdk$mobilegateway$utils$TransactionType[TransactionType.ATM_OTHER_SERVICE.ordinal()] = 4;
            int i = secondaryState;
            // Equals i + 125, written as the XOR plus the shifted carries; from 53 this gives 178,
            // so primaryState becomes 50.
            int i1 = (i ^ 125) + ((i & 125) << 1);
            primaryState = i1 % 128;
            int i2 = i1 % 2;
            int i3 = 2 % 2;
        } catch (NoSuchFieldError ignored) {
        }
        int i = primaryState;
        int i1 = ((i | 69) << 1) - (i ^ 69);
        secondaryState = i1 % 128;
        if (i1 % 2 == 0) {
            int i2 = 69 / 0;
        }
    }
}
