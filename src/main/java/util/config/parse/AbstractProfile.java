/*
 * Holds a card profile parsed from JSON and checks its sections. parseSections stores the profile
 * object and its header, and the section getters and validateProfile all read that stored root, so
 * parseSections or setRoot must run first. Each getter caches the section it finds in a field, and
 * the string getters render those cached objects as JSON text. validateProfile runs
 * DcmProfileValidator checks on each present section and throws CardException when a section is
 * empty or when no contactless, payment or mobile section is present.
 */
package util.config.parse;

import com.welrotec.mfs.mwsdk.dcm.DCMErrorCodes;
import com.welrotec.mfs.mwsdk.dcm.DCMErrorMessage;
import com.welrotec.mfs.mwsdk.utils.async.AsyncResult;

import app.strings.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

import util.card.config.CardException;
import util.card.config.DigitalizedCardService;

import util.card.provision.DcmProfileValidator;

import util.strings.ErrorMessages;

public abstract class AbstractProfile {
    protected String label;
    protected JSONObject mobileData;
    protected JSONObject contactlessData;
    protected JSONObject headerData;
    protected JSONObject paymentData;

    private final static String tagKey = StringDecoder.decode("GrM0");
    protected JSONObject root;

    public AbstractProfile(String label)  {
        this.label = label;
    }

    public  abstract int getVersion() throws JSONException ;


    /**
     * Unlike the other string getters, this one re-reads the mobile section from root first, so it
     * needs root set and may throw JSONException.
     */
    public String getMobileDataString() throws JSONException {
        mobileData = getMobileData();
        return mobileData!=null?mobileData.toString():null;
    }

    /**
     * Returns only what getContactlessData last cached, so it yields null before that call even if
     * root has a contactless section.
     */
    public String getContactlessDataString() {
        return  contactlessData!=null?contactlessData.toString():null;
    }
    /**
     * Likewise reads only the field cached by getPaymentData.
     */
    public String getPaymentDataString() {
        return paymentData!=null?paymentData.toString():null;
    }



    public String getLabel(){
       return label;
    }

    /**
     * When the key is absent or JSON null the field is left as it was, so a section found under an
     * earlier root is still returned after setRoot switches roots; a non-object value makes
     * getJSONObject throw JSONException.
     */
    public JSONObject getContactlessData() throws JSONException {
        if(root.has(ErrorMessages.KEY_CONTACTLESS) && !root.isNull(ErrorMessages.KEY_CONTACTLESS)) {
            contactlessData = root.getJSONObject(ErrorMessages.KEY_CONTACTLESS);
        }
        return contactlessData;
    }

    public  void parseSections(JSONObject profileObject) throws JSONException {
        // Both lookups come before setRoot, so if the profile or header key is missing, the
        // JSONException leaves the previous root and header in place.
        JSONObject root = profileObject.getJSONObject(ErrorMessages.KEY_PROFILE);
        JSONObject header = root.getJSONObject(ErrorMessages.KEY_HEADER);
        setRoot(root);
        setHeaderData(header);


    }
    public AsyncResult processAsync(String gsma_fullfilmentKey, DigitalizedCardService digitalizedCardService) throws JSONException {


        return null;
    }

    public JSONObject getPaymentData() throws JSONException {
        if(root.has(ErrorMessages.KEY_PAYMENT) && !root.isNull(ErrorMessages.KEY_PAYMENT)) {
            paymentData = root.getJSONObject(ErrorMessages.KEY_PAYMENT);
        }

        return paymentData;
    }

    /**
     * Header token fields are checked for every profile; the flags then record which sections
     * passed, for the rule at the end.
     */
    public void validateProfile(String gsma_tokenize_model) throws JSONException, CardException {

        JSONObject headerData;
        boolean contactLess = false,removePayment = false,removeTokenize= false;
        headerData = root.getJSONObject(ErrorMessages.KEY_HEADER);
        DcmProfileValidator.checkTokenFields(gsma_tokenize_model,headerData,null);
        if (root.has(ErrorMessages.KEY_CONTACTLESS)) {
            contactLess = true;
            removeTokenize = true;
            // optString renders an object value as its JSON text, so an empty object "{}" passes
            // this test and is caught by the keys check below; an empty string fails here.
            if(root.optString(ErrorMessages.KEY_CONTACTLESS)!=null && !root.optString(ErrorMessages.KEY_CONTACTLESS).isEmpty()) {
                JSONObject contactless = root.getJSONObject(ErrorMessages.KEY_CONTACTLESS);
                if(!contactless.keys().hasNext())
                    throw  new CardException(DCMErrorCodes.PROFILE_VALIDATION_FAILED,ErrorMessages.ERROR_CONTACTLESS_INVALID,null);
                DcmProfileValidator.checkCardFields(gsma_tokenize_model, headerData, contactless,  null);
                DcmProfileValidator.checkContactlessFields(gsma_tokenize_model, headerData, contactless,  null);
                DcmProfileValidator.checkAidFields(gsma_tokenize_model, headerData, contactless,  null);
                DcmProfileValidator.checkRecordFields(gsma_tokenize_model, headerData, contactless,  null);
                DcmProfileValidator.checkCardDataFields(gsma_tokenize_model, headerData, contactless,  null);
            } else
                throw  new CardException(DCMErrorCodes.PROFILE_VALIDATION_FAILED,ErrorMessages.ERROR_CONTACTLESS_INVALID,null);

        }
        if (root.has(ErrorMessages.KEY_PAYMENT)) {
            if(root.optString(ErrorMessages.KEY_PAYMENT)!=null && !root.optString(ErrorMessages.KEY_PAYMENT).isEmpty()) {
                JSONObject payment = root.getJSONObject(ErrorMessages.KEY_PAYMENT);
                if(payment.keys().hasNext()) {
                    // removePayment is set only after checkPaymentFields returns.
                    DcmProfileValidator.checkPaymentFields(gsma_tokenize_model, headerData, payment, null);
                    removePayment = true;
                }else
                    throw  new CardException(DCMErrorCodes.PROFILE_VALIDATION_FAILED, ErrorMessages.ERROR_PAYMENT_INVALID,null);
            }else
                throw  new CardException(DCMErrorCodes.PROFILE_VALIDATION_FAILED, ErrorMessages.ERROR_PAYMENT_INVALID,null);
        }
        if (root.has(ErrorMessages.KEY_MOBILE)) {
            if(root.optString(ErrorMessages.KEY_MOBILE)!=null && !root.optString(ErrorMessages.KEY_MOBILE).isEmpty()) {
                JSONObject contact = root.getJSONObject(ErrorMessages.KEY_MOBILE);
                if(contact.keys().hasNext()) {
                    DcmProfileValidator.checkContactFields(gsma_tokenize_model, headerData, contact, null);
                    // A valid mobile section sets the same flag as a contactless one, so either
                    // counts toward the final rule.
                    removeTokenize = true;
                }else
                    throw  new CardException(DCMErrorCodes.PROFILE_VALIDATION_FAILED, ErrorMessages.ERROR_MOBILE_INVALID,null);
            }else
                throw  new CardException(DCMErrorCodes.PROFILE_VALIDATION_FAILED, ErrorMessages.ERROR_MOBILE_INVALID,null);
        }

        // a profile must carry at least one of the contactless, payment or mobile sections
        if(!contactLess){
            // Example: a root with only a header skips all three blocks, leaves every flag false
            // and throws here; a root with just a valid payment section sets removePayment and
            // returns normally.
            if(!removePayment && !removeTokenize)
                throw new CardException(DCMErrorCodes.CONTACTLESS_DATA_MISSING, DCMErrorMessage.ERROR_MSG_CONTACTLESS_DATA_MISSING,null);

        }

    }


    /**
     * Replaces root without clearing the cached section fields or headerData.
     */
    public void setRoot(JSONObject object) {
        root = object;
    }

    public JSONObject getMobileData() throws JSONException {
        if(root.has(ErrorMessages.KEY_MOBILE) && !root.isNull(ErrorMessages.KEY_MOBILE)) {
            mobileData = root.getJSONObject(ErrorMessages.KEY_MOBILE);
        }
        return mobileData;
    }

    /**
     * validateProfile does not use this field; it reads the header from root instead.
     */
    public void setHeaderData(JSONObject headerData) {
        this.headerData = headerData;
    }
}
