/*
 * Holds an authentication method's id and type as two nullable strings, each with a getter and a
 * setter; the id is kept in the identifier field. Besides storing and returning values, three of
 * the accessors advance two static counters shared by every instance and throw when a counter sum
 * has the wrong parity. getType instead throws on a check derived from the object's identity hash.
 * The values are never validated.
 */
package com.welrotec.mfs.mwsdk.mobilegateway.enrollment;

public class AuthMethod {
    private static int stateCounter;
    /**
     * The counters start at 0 and 1.
     */
    private static int stateSeed = 1;
    private String identifier;
    private String type;

    public String getId() {
        int stateChainMixer = 2 % 2;
        int stateTransformA = stateCounter;
        // (a & b) + (a | b) equals a + b, so from the initial counter 0 this is 45, which is odd,
        // and the id is returned. An even sum raises ArithmeticException.
        int stateTransformB = (stateTransformA & 45) + (stateTransformA | 45);
        stateSeed = stateTransformB % 128;
        int modResult = stateTransformB % 2;
        String result = this.identifier;
        if (modResult == 0) {
            int errorTrigger = 28 / 0;
        }
        return result;
    }

    public String getType() {
        int stateChainMixer = 2 % 2;
        // Opaque check derived from the identity hash code; throws when it holds.
        int systemHashCode = System.identityHashCode(this);
        int invertedHash = ~systemHashCode;
        int maskA = ~(invertedHash & 0x57721a7d | 0x57721a7d ^ invertedHash);
        int systemHashCode2 = System.identityHashCode(this);
        int invertedHash2 = ~systemHashCode2;
        int maskB = ~(invertedHash2 & 0x55d3cdf3 | invertedHash2 ^ 0x55d3cdf3 | 0xa8d66025);
        int termA = (maskB & 0xd24021 | 0xd24021 ^ maskB) * 220;
        int termB = ((0xa8748b20 | termA) << 1) - (termA ^ 0xa8748b20);
        int invertedHash3 = ~systemHashCode2;
        int maskC = ~(invertedHash3 & 0xa8d66025 | invertedHash3 ^ 0xa8d66025);
        int termC = -(-((maskC & 0x55d3cdf3 | 0x55d3cdf3 ^ maskC) * -440));
        if (170722714 + (~systemHashCode | 0x628ce7f3) * -757 + ~(0x77feffff | systemHashCode) * 1514
                + (~(systemHashCode & 0xea8de7f3 | 0xea8de7f3 ^ systemHashCode)
                | (maskA & 0x208ce582 | 0x208ce582 ^ maskA)) * 757 <= (termB ^ termC) + ((termC & termB) << 1)
                - ~((systemHashCode2 & 0xfdd7edf7 | 0xfdd7edf7 ^ systemHashCode2) * 220) - 1) {
            throw null;
        }
        return this.type;
    }

    public void setId(String id) {
        int stateChainMixer = 2 % 2;
        // From counter 0 this is 99, which is odd, so the else branch stores the id and sets the
        // counter to 102. An even sum stores the id and then throws.
        int stateTransformC = stateCounter + 99;
        int stateResult = stateTransformC % 128;
        stateSeed = stateResult;
        if (stateTransformC % 2 == 0) {
            this.identifier = id;
            ((Object) null).hashCode();
            throw null;
        } else {
            this.identifier = id;
            int stateTransformC2 = stateResult + 3;
            stateCounter = stateTransformC2 % 128;
            int stateTransformC3 = stateTransformC2 % 2;
        }
    }

    public void setType(String type2) {
        int stateChainMixer = 2 % 2;
        int stateResult = stateSeed;
        // Equals seed + 63; from seed 1 the sum is 64, which is even and passes. The type is
        // stored before the odd branch throws, and the counter is then overwritten with seed + 69
        // without any check.
        int stateTransformA = (stateResult | 63) << 1;
        int stateTransformB = stateTransformA - (stateResult ^ 63);
        stateCounter = stateTransformB % 128;
        if (stateTransformB % 2 != 0) {
            this.type = type2;
            int i = 97 / 0;
        } else {
            this.type = type2;
        }
        int stateTransformA2 = (stateResult & 69) + (stateResult | 69);
        stateCounter = stateTransformA2 % 128;
        int stateTransformB2 = stateTransformA2 % 2;
    }
}
