package util.card.config;

import com.welrotec.mfs.mwsdk.dcm.DCMErrorCodes;

import java.util.HashMap;

/**
 * Exception related to Card holds the Error code and additional parameters
 */
public final class CardException extends Exception {

    /**
     * Set only in the constructor; this class has no setter for it.
     */
    private DCMErrorCodes errorCode; // error code
    private HashMap<String, Object> extras = new HashMap<>(); //additional data

    /**
     * Creates the exception; a null extra keeps the empty map
     */
    public CardException(DCMErrorCodes dcmErrorCode, String message, HashMap<String, Object> extra) {
        super(message);
        this.errorCode = dcmErrorCode;
        // A null extra keeps the empty map, so getExtras never returns null; a non-null map is
        // stored as passed, not copied.
        if (extra !=  null) {
            this.extras = extra;
        }
    }

    @Override
    public String getMessage() {
        return super.getMessage();
    }

    /**
     * Returns the live map, so changes made by callers show in this exception.
     */
    public HashMap<String, Object> getExtras() {
        return extras;
    }

    public DCMErrorCodes getErrorCode() {
        return errorCode;
    }
}
