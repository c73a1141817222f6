/*
 * Value object describing one digitized card. Its DigitalizedCardState, card id, token and
 * reference id are fixed by the constructor, and an error message can be set later. Each getter
 * and the setter first updates the static guardState and stateFlag counters, which all instances
 * share, and may throw depending on their parity. getToken instead tests an arithmetic predicate
 * over the object's identity hash.
 */
package util.card.config;

import com.welrotec.mfs.mwsdk.dcm.DigitalizedCardState;

import app.strings.StringDecoder;

public class CardStatusInfo {
    private static int guardState;
    private static int stateFlag;
    private static final String lookupKey;
    
    static {
        // guardState still holds its default 0, so stateFlag ends as (0 + 53) % 128 = 53. 53 is
        // odd, so the division branch is skipped.
        CardStatusInfo.stateFlag = 1;
        lookupKey = StringDecoder.decode("GdUts");
        final int next = CardStatusInfo.guardState + 53;
        CardStatusInfo.stateFlag = next % 128;
        if (next % 2 == 0) {
            final int quotient = 98 / 0;
        }
    }
    
    /**
     * Package-private, so code in this package can read it directly without the counter update
     * that getState performs.
     */
    final DigitalizedCardState state;
    private String errorMessage;
    private final String referenceId;
    private final String token;
    private String cardId;
    
    /**
     * Arguments are stored as given, with no null checks, and errorMessage starts null.
     */
    public CardStatusInfo(final DigitalizedCardState state, final String cardId, final String token, final String referenceId) {
        super();
        this.state = state;
        this.cardId = cardId;
        this.token = token;
        this.referenceId = referenceId;
    }
    
    /**
     * With the initial guardState 0, stateFlag becomes 57, the parity is odd, and the state is
     * returned.
     */
    public DigitalizedCardState getState() {
        int parity = 2 % 2;
        CardStatusInfo.stateFlag = (CardStatusInfo.guardState + 57) % 128;
        final int n = (CardStatusInfo.guardState + 57) % 2;
        if (n == 0) {
            throw null;
        }
        return this.state;
    }
    
    public String getCardId() {
        int parity = 2 % 2;
        CardStatusInfo.stateFlag = (CardStatusInfo.guardState + 13) % 128;
        parity = (CardStatusInfo.guardState + 13) % 2;
        if (parity == 0) {
            parity = 91 / 0;
        }
        return this.cardId;
    }
    
    public String getToken() {
        int parity = 2 % 2;
        // Throws when the arithmetic predicate over the identity hash holds.
        final int hash = System.identityHashCode(this);
        final int inverted = ~hash;
        final int product = (~(0x7a4f396e ^ inverted | 0x7a4f396e & inverted) | ~(0x8b4088dc ^ inverted | 0x8b4088dc & inverted)) * -867;
        final int left = (0x24913650 & product) + (product | 0x24913650) - ~((~(0x7a4f396e & hash
                | 0x7a4f396e ^ hash) | 0x4b04601
                | ~(0x8b4088dc ^ hash | 0x8b4088dc & hash)) * -1734) - 1;
        final int maskA = ~(inverted & 0xfb4fb9fe | 0xfb4fb9fe ^ inverted);
        final int maskB = ~(0x7eff7f6f & hash | 0x7eff7f6f ^ hash);
        final int combined = maskA & maskB | maskA ^ maskB;
        final int maskC = ~(hash & 0x8ff0cedd | 0x8ff0cedd ^ hash);
        final int right = -(-((maskC & combined | combined ^ maskC) * 867));
        // identityHashCode is stable for an object, so this repeats hash, and the outcome depends
        // only on this instance's hash.
        final int secondHash = System.identityHashCode(this);
        final int maskD = ~(0xebf0fd9b & secondHash | 0xebf0fd9b ^ secondHash);
        final int secondInverted = ~secondHash;
        final int maskE = secondInverted & 0xaad09991 | 0xaad09991 ^ secondInverted;
        if ((left & right) + (right | left) > -313229293 - ~-(-((maskD & 0x80909900 | 0x80909900 ^ maskD) * 449))
                - ~-(-((~(maskE & 0xc1b0fd0a | maskE ^ 0xc1b0fd0a) | 0x80909900) * 449)) - 1) {
            throw null;
        }
        return this.token;
    }
    
    /**
     * Reads stateFlag once and uses it for both checks. From the initial stateFlag 53, guardState
     * becomes 166 % 128 = 38 and then 104, and both sums are even, so the id is returned. This
     * write also changes what the next getState or getCardId computes.
     */
    public String getReferenceId() {
        int parity = 2 % 2;
        final int flag = CardStatusInfo.stateFlag;
        CardStatusInfo.guardState = (flag + 113) % 128;
        if ((flag + 113) % 2 != 0) {
            throw null;
        }
        final String referenceId = this.referenceId;
        CardStatusInfo.guardState = (flag + 51) % 128;
        if ((flag + 51) % 2 != 0) {
            throw null;
        }
        return referenceId;
    }
    
    /**
     * From stateFlag 53, the sum 118 is even, and the message is returned.
     */
    public String getErrorMessage() {
        int parity = 2 % 2;
        CardStatusInfo.guardState = (CardStatusInfo.stateFlag + 65) % 128;
        parity = (CardStatusInfo.stateFlag + 65) % 2;
        if (parity != 0) {
            throw null;
        }
        return this.errorMessage;
    }
    
    /**
     * The field is assigned before the parity check, so it keeps the new message even on the
     * throwing path.
     */
    public void setErrorMessage(final String errorMessage) {
        int parity = 2 % 2;
        CardStatusInfo.guardState = (CardStatusInfo.stateFlag + 77) % 128;
        parity = (CardStatusInfo.stateFlag + 77) % 2;
        this.errorMessage = errorMessage;
        if (parity != 0) {
            throw null;
        }
    }
}
