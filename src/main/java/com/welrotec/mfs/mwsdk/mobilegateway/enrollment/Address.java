/*
 * Holds a postal address as six nullable string fields with plain getters and setters; no value is
 * validated or normalised. Getters write a debug log line before returning, and setters do not
 * log. Most accessors also advance two static counters shared by all instances, and many throw
 * depending on the parity of a counter sum. The outcome of one call can therefore depend on which
 * accessors ran before it, on any instance.
 */
package com.welrotec.mfs.mwsdk.mobilegateway.enrollment;

import util.strings.ErrorMessages;
import util.log.SecureLogManager;

public class Address {
    /**
     * The counters start at 1 and 0. They are static, so all Address objects and all threads share
     * them.
     */
    private static int stateCounter = 1;
    private static int stateSeed;
    private String city;
    private String country;
    private String line1;
    private String line2;
    private String postalCode;
    private String state;

    public String getCity() {
        int stateChainMixer = 2 % 2;
        SecureLogManager.logDebug(ErrorMessages.LOG_TAG, ErrorMessages.ADDRESS_PREFIX + ErrorMessages.GET_LOCALITY);
        String str = this.city;
        int stateResult = stateCounter;
        // From the initial counter 1 this is 102, which is even, so the field is returned; an odd
        // sum throws.
        int stateTransformA = stateResult + 101;
        stateSeed = stateTransformA % 128;
        if (stateTransformA % 2 != 0) {
            throw null;
        }
        return str;
    }

    public String getCountry() {
        int stateChainMixer = 2 % 2;
        SecureLogManager.logDebug(ErrorMessages.LOG_TAG, ErrorMessages.ADDRESS_PREFIX + ErrorMessages.GET_LOCALITY);
        String str = this.country;
        int stateResult = stateCounter;
        // The shifted-or minus xor form equals counter + 23. Only the seed changes and the parity
        // result is unused, so this getter never throws here.
        int stateTransformA = (stateResult | 23) << 1;
        int stateTransformB = stateTransformA - (stateResult ^ 23);
        stateSeed = stateTransformB % 128;
        int stateTransformB2 = stateTransformB % 2;
        return str;
    }

    public String getLine1() {
        int stateChainMixer = 2 % 2;
        SecureLogManager.logDebug(ErrorMessages.LOG_TAG, ErrorMessages.ADDRESS_PREFIX + ErrorMessages.GET_LINE1);
        String str = this.line1;
        int stateResult = stateSeed;
        // Equals seed + 45 and is written to the counter; nothing depends on the remainder.
        int stateTransformA = (stateResult | 45) << 1;
        int stateTransformB = stateTransformA - (stateResult ^ 45);
        stateCounter = stateTransformB % 128;
        int stateTransformB2 = stateTransformB % 2;
        return str;
    }

    public String getLine2() {
        int stateChainMixer = 2 % 2;
        SecureLogManager.logDebug(ErrorMessages.LOG_TAG, ErrorMessages.ADDRESS_PREFIX + ErrorMessages.GET_LINE2);
        String str = this.line2;
        int stateResult = stateCounter;
        // xor plus shifted-and equals counter + 109. With counter 1 that is 110, which is even and
        // passes, while an odd sum throws.
        int stateTransformA = stateResult ^ 109;
        int stateTransformC = (stateResult & 109) << 1;
        int stateTransformB = stateTransformA + stateTransformC;
        stateSeed = stateTransformB % 128;
        if (stateTransformB % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return str;
    }

    public String getPostalCode() {
        int stateChainMixer = 2 % 2;
        SecureLogManager.logDebug(ErrorMessages.LOG_TAG, ErrorMessages.ADDRESS_PREFIX + ErrorMessages.GET_POSTAL_CODE);
        String str = this.postalCode;
        int stateResult = stateCounter;
        // Equals counter + 121. From counter 1 this is 122 and passes; an odd sum throws
        // NullPointerException.
        int stateTransformC = (stateResult | 121) << 1;
        int stateTransformB = stateTransformC - (stateResult ^ 121);
        stateSeed = stateTransformB % 128;
        if (stateTransformB % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return str;
    }

    public String getState() {
        int stateChainMixer = 2 % 2;
        SecureLogManager.logDebug(ErrorMessages.LOG_TAG, ErrorMessages.ADDRESS_PREFIX + ErrorMessages.GET_STATE);
        String str = this.state;
        // Opaque check derived from the identity hash code; throws when it holds.
        int systemHashCode = System.identityHashCode(this);
        int invertedHash = ~systemHashCode;
        int maskA = ~(0x723fc575 & invertedHash | 0x723fc575 ^ invertedHash);
        int maskB = maskA & 0xc803880 | maskA ^ 0xc803880;
        int maskC = ~(0xbdcb3bfb ^ systemHashCode | 0xbdcb3bfb & systemHashCode);
        int termA = -(-((maskB & maskC | maskB ^ maskC) * -713));
        int termB = (0xbd5c6df4 & termA) + (termA | 0xbd5c6df4);
        int termC = -(-(~(systemHashCode & 0xbdcb3bfb | 0xbdcb3bfb ^ systemHashCode) * 1426));
        int leftBase = ((termB | termC) << 1) - (termC ^ termB);
        int leftAddend = ~(0x3c8b39f1 & invertedHash | 0x3c8b39f1 ^ invertedHash) * 713;
        int systemHashCode2 = System.identityHashCode(this);
        int maskD = 0xfa789d7a ^ systemHashCode2 | 0xfa789d7a & systemHashCode2;
        int invertedMaskD = ~maskD;
        int termD = 1209955413 - ~-(-((invertedMaskD & 0x2b279ff4 | 0x2b279ff4 ^ invertedMaskD) * -465));
        int maskE = ~(systemHashCode2 & 0x2b279ff4 | 0x2b279ff4 ^ systemHashCode2);
        int termE = -(-((maskE & 0xfa789d7a | 0xfa789d7a ^ maskE) * 930));
        int rightBase = (termD & termE) + (termE | termD);
        int rightAddend = (maskD ^ 0x2b279ff4 | maskD & 0x2b279ff4) * 465;
        if ((leftBase & leftAddend) + (leftAddend | leftBase) <= (rightBase & rightAddend) + (rightAddend | rightBase)) {
            ((Object) null).hashCode();
            throw null;
        }
        return str;
    }

    public void setCity(String city2) {
        int stateChainMixer = 2 % 2;
        int stateResult = stateCounter;
        // Equals counter + 117. The city is stored on both branches, so even when the odd branch
        // raises ArithmeticException the new value is already set.
        int stateTransformB = (stateResult | 117) << 1;
        int stateTransformA = stateTransformB - (stateResult ^ 117);
        stateSeed = stateTransformA % 128;
        if (stateTransformA % 2 != 0) {
            this.city = city2;
            int i = 84 / 0;
        } else {
            this.city = city2;
        }
        // Then advances the counter to seed + 115 without any check.
        int stateResult2 = stateSeed;
        int stateTransformC = stateResult2 ^ 115;
        int stateTransformB2 = stateTransformC + ((stateResult2 & 115) << 1);
        stateCounter = stateTransformB2 % 128;
        int stateTransformB3 = stateTransformB2 % 2;
    }

    public void setCountry(String country2) {
        int stateChainMixer = 2 % 2;
        int stateResult = stateCounter;
        int stateTransformB = stateResult ^ 49;
        int stateTransformC = (stateResult & 49) << 1;
        // Equals counter + 49. As in setCity, the value is stored before the odd branch throws.
        int stateTransformA = stateTransformB + stateTransformC;
        stateSeed = stateTransformA % 128;
        if (stateTransformA % 2 != 0) {
            this.country = country2;
            int i = 16 / 0;
        } else {
            this.country = country2;
        }
    }

    public void setLine1(String line12) {
        int stateChainMixer = 2 % 2;
        int stateResult = stateSeed;
        int stateTransformB = stateResult ^ 89;
        // Equals seed + 89. On an even sum the line is stored and then NullPointerException is
        // thrown; otherwise it is stored and the counter is set again to seed + 125.
        int stateTransformA = stateTransformB + ((stateResult & 89) << 1);
        stateCounter = stateTransformA % 128;
        if (stateTransformA % 2 == 0) {
            this.line1 = line12;
            throw null;
        }
        this.line1 = line12;
        int stateTransformA2 = stateResult + 125;
        stateCounter = stateTransformA2 % 128;
        int stateTransformB2 = stateTransformA2 % 2;
    }

    public void setLine2(String line22) {
        int stateChainMixer = 2 % 2;
        // Never throws: both parity results are discarded, so line2 is always stored.
        int stateTransformA = stateSeed + 83;
        stateCounter = stateTransformA % 128;
        int stateTransformB = stateTransformA % 2;
        this.line2 = line22;
        int stateResult = stateCounter;
        int stateTransformC = (stateResult & 113) + (stateResult | 113);
        stateSeed = stateTransformC % 128;
        int stateTransformB2 = stateTransformC % 2;
    }

    public void setPostalCode(String postalCode2) {
        int stateChainMixer = 2 % 2;
        int stateResult = stateSeed;
        // With seed 0 the sum is 87, which is odd, so the else branch stores the code. It then
        // throws only if seed + 11 is even, and 11 is odd, so that check passes.
        int stateTransformA = stateResult + 87;
        stateCounter = stateTransformA % 128;
        if (stateTransformA % 2 == 0) {
            this.postalCode = postalCode2;
            ((Object) null).hashCode();
            throw null;
        } else {
            this.postalCode = postalCode2;
            int stateTransformA2 = stateResult + 11;
            stateCounter = stateTransformA2 % 128;
            if (stateTransformA2 % 2 == 0) {
                throw null;
            }
        }
    }

    public void setState(String state2) {
        int stateChainMixer = 2 % 2;
        int stateResult = stateCounter;
        // (a | b) + (a & b) equals a + b, so both steps add 17. Neither result is tested, so
        // setState never throws.
        int stateTransformA = (stateResult | 17) + (stateResult & 17);
        stateSeed = stateTransformA % 128;
        int stateTransformA2 = stateTransformA % 2;
        this.state = state2;
        int stateResult2 = stateSeed;
        int stateTransformC = (stateResult2 & 17) + (stateResult2 | 17);
        stateCounter = stateTransformC % 128;
        int stateTransformB = stateTransformC % 2;
    }
}
