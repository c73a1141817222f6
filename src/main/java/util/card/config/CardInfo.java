/*
 * An immutable record of twelve values, each set once by the constructor in the order of its
 * parameters and read back through getters. The token manager id is read through computeHash
 * instead of a getter of its own.
 */
package util.card.config;

import com.welrotec.mfs.mwsdk.dcm.DigitalizedCardState;

/**
 * One card's record, built by position (CardRecordFactory): card type, count, code, state, active flag,
 * mode (provider), minimum count, timeout, maximum count, token manager id, retry count, check value.
 */
public final class CardInfo {
    private final int cardType;
    private final int count;
    private final int code;
    private final DigitalizedCardState cardState;
    private final boolean active;
    private final CardMode cardProvider;
    private final int minCount;
    private final int timeout;
    private final int maxCount;
    private final int tokenManagerId;
    private final int retryCount;
    private final int checkValue;

    /**
     * Arguments are stored as given with no range or null checks, so a null cardState or
     * cardProvider comes back as null from its getter. Callers must keep this exact positional
     * order: several neighbouring parameters are ints, so a swap compiles without complaint.
     */
    public CardInfo(int cardType, int count, int code, DigitalizedCardState cardState, boolean active,
                    CardMode cardProvider, int minCount, int timeout, int maxCount, int tokenManagerId,
                    int retryCount, int checkValue) {
        this.cardType = cardType;
        this.count = count;
        this.code = code;
        this.cardState = cardState;
        this.active = active;
        this.cardProvider = cardProvider;
        this.minCount = minCount;
        this.timeout = timeout;
        this.maxCount = maxCount;
        this.tokenManagerId = tokenManagerId;
        this.retryCount = retryCount;
        this.checkValue = checkValue;
    }

    public int getCardType() {
        return cardType;
    }

    public int getCount() {
        return count;
    }

    public int getCode() {
        return code;
    }

    public DigitalizedCardState getCardState() {
        return cardState;
    }

    public CardMode getCardProvider() {
        return cardProvider;
    }

    public int getMinCount() {
        return minCount;
    }

    public int getTimeout() {
        return timeout;
    }

    public int getMaxCount() {
        return maxCount;
    }

    /** The tenth slot (the token manager id), as CardRecordFactory copies it. */
    public int computeHash() {
        // Returns the stored id unchanged with no hashing, so two records with the same id give
        // the same value.
        return tokenManagerId;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public int getCheckValue() {
        return checkValue;
    }
}
