/*
 * Holds only string constants, and the private constructor keeps the class from being
 * instantiated.
 */
package com.welrotec.mfs.mwsdk.dcm;

/**
 * Messages that go with DCMErrorCodes.
 */
public final class DCMErrorMessage {
    /**
     * Each text is the lower-case wording of the same-named DCMErrorCodes entry, e.g. ATC_NULL
     * goes with "atc null".
     */
    public static final String ERROR_MSG_ATC_NULL = "atc null";
    public static final String ERROR_MSG_ATC_START_INDEX_NULL = "atc start index null";
    public static final String ERROR_MSG_CACHED_ATC_NULL = "cached atc null";
    public static final String ERROR_MSG_CARD_HAS_PROVISIONED_NULL = "card has provisioned null";
    public static final String ERROR_MSG_CONTACTLESS_DATA_MISSING = "contactless data missing";
    /**
     * This message and the digital-card-id one have no same-named entry in DCMErrorCodes.
     */
    public static final String ERROR_MSG_DEVICE_SUSPICIOUS = "device suspicious";
    public static final String ERROR_MSG_DIGITAL_CARD_ID_NULL = "digital card id null";
    public static final String ERROR_MSG_KEY_EXPIRY_DATE_NULL = "key expiry date null";
    public static final String ERROR_MSG_LUK_PAY_REMAINING_NULL = "luk pay remaining null";
    public static final String ERROR_MSG_MINDAY_NULL = "minday null";
    public static final String ERROR_MSG_MINIMUM_PAYMENT_CREDS_NULL = "minimum payment creds null";
    public static final String ERROR_MSG_NEXT_ATC_INDEX_NULL = "next atc index null";
    public static final String ERROR_MSG_NUMBER_OF_CREDS_NULL = "number of creds null";
    public static final String ERROR_MSG_REP_COUNTER_NULL = "rep counter null";
    public static final String ERROR_MSG_WRONG_DIGITALIZED_CARD_STATE = "wrong digitalized card state";

    private DCMErrorMessage() {
    }
}
