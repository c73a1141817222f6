package com.welrotec.mfs.mwsdk.dcm;

/**
 * Error codes of the card manager's calls and of card-profile checks; getCode is the number an AsyncResult carries.
 */
public enum DCMErrorCodes {
    CARD_NOT_FOUND(1001),
    NO_DEFAULT_CARD(1002),
    WRONG_DIGITALIZED_CARD_STATE(1003),
    SDK_NOT_INITIALIZED(1015),
    ATC_NULL(1100),
    ATC_START_INDEX_NULL(1101),
    CACHED_ATC_NULL(1102),
    CARD_HAS_PROVISIONED_NULL(1103),
    CONTACTLESS_DATA_MISSING(1104),
    KEY_EXPIRY_DATE_NULL(1105),
    LUK_PAY_REMAINING_NULL(1106),
    MINDAY_NULL(1107),
    MINIMUM_PAYMENT_CREDS_NULL(1108),
    NEXT_ATC_INDEX_NULL(1109),
    NUMBER_OF_CREDS_NULL(1110),
    PROFILE_VALIDATION_FAILED(1111),
    REP_COUNTER_NULL(1112),
    TOKENID_MISSING(1113);

    private final int code;

    DCMErrorCodes(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
