/*
 * Accepts a data-preparation request, checks enrollment and arguments, decodes the request's
 * string values, and runs the remote work on a new thread. startDataPreparation stores the
 * caller's listener in a shared field. It then either reports an enrollment failure at once or
 * starts a DataPreparationTask. The task executes a SecureDataTask and passes the outcome to
 * notifySuccess or notifyError, which post a Runnable through AppContextHolder that calls
 * whichever listener is stored when it runs. reset clears that listener, so results that arrive
 * afterwards are dropped.
 */
package util.provisioning2;

import android.content.Context;
import android.text.TextUtils;

import com.welrotec.mfs.mwsdk.provisioning.ProvisioningServiceManager;
import com.welrotec.mfs.mwsdk.provisioning.listener.DataPreparationListener;
import com.welrotec.mfs.mwsdk.provisioning.model.DataPreparationResponse;
import com.welrotec.mfs.mwsdk.provisioning.model.EnrollmentStatus;
import com.welrotec.mfs.mwsdk.provisioning.model.ProvisioningServiceError;
import com.welrotec.mfs.mwsdk.provisioning.model.ProvisioningServiceErrorCodes;
import com.welrotec.mfs.mwsdk.provisioning.sdkconfig.VasProvisioningBusinessService;
import com.welrotec.mfs.mwsdk.utils.async.AsyncResult;

import app.strings.StringDecoder;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import util.sdk.core.context.AppContextHolder;
import util.app.sdk.codec.Base64Codec;
import util.bytes.ByteCodec;
import util.net.provisioning.ProvisioningErrorFactory;
import util.log.SecureLogManager;
import util.provisioning.BinaryPayload;
import util.provisioning.SecureDataTask;
import util.provisioning.ServiceResponse;
import util.strings.ErrorMessages;

public class DataPreparationService implements VasProvisioningBusinessService {
    private static final String tag = StringDecoder.decode("GrjG8");
    /**
     * Created lazily by getInstance, whose Context argument is not used.
     */
    public static DataPreparationService instance;
    /**
     * One slot shared by all requests: each new request overwrites it, so callbacks posted for an
     * earlier task reach the most recent listener.
     */
    private DataPreparationListener listener;

    @Override
    public void initialize() {
        SecureLogManager.logDebug(ErrorMessages.SERVICE_LOG_TAG,
                ErrorMessages.SERVICE_LOG_PREFIX + ErrorMessages.INITIALIZE_LOG_MESSAGE);
    }

    @Override
    public void reset() {
        SecureLogManager.logDebug(ErrorMessages.SERVICE_LOG_TAG, ErrorMessages.SERVICE_LOG_PREFIX + "30");
        // Tasks still in progress keep running, but their posted callbacks find null and do
        // nothing.
        listener = null;
    }

    @Override
    public void requestDataPreparation(
            final String customerId,
            final String sessionId,
            final JSONObject requestJsonData,
            final DataPreparationListener dataPreparationListener
    ) {
        SecureLogManager.logDebug(ErrorMessages.SERVICE_LOG_TAG,
                ErrorMessages.SERVICE_LOG_PREFIX + ErrorMessages.REQUEST_DATA_PREPARATION_LOG_MESSAGE);
        startDataPreparation(customerId, sessionId, requestJsonData, dataPreparationListener);
    }

    private void startDataPreparation(
            String customerId,
            String sessionId,
            JSONObject requestJsonData,
            DataPreparationListener dataPreparationListener
    ) {
        this.listener = dataPreparationListener;
        // The enrollment check comes before validation, so an unenrolled caller gets onError
        // synchronously on its own thread even if the other arguments are invalid.
        if (!isEnrollmentComplete()) {
            final ProvisioningServiceError provisioningServiceError =
                    new ProvisioningServiceError(
                            ProvisioningServiceErrorCodes.ENROLLMENT_REQUIRED,
                            0,
                            0,
                            null,
                            ErrorMessages.ENROLLMENT_REQUIRED_MESSAGE,
                            null
                    );
            dataPreparationListener.onError(customerId, provisioningServiceError);
        } else {
            // Throws IllegalArgumentException on the caller's thread, and no listener callback is
            // made for bad input.
            validateArguments(customerId, sessionId, requestJsonData, dataPreparationListener);
            // Changes requestJsonData itself, and the returned object is that same instance, which
            // is then handed to the task.
            final JSONObject decodedJsonObject = decodeJsonValues(requestJsonData);
            // Each request gets its own new thread, and nothing limits how many run at once.
            new Thread(new DataPreparationTask(customerId, sessionId, decodedJsonObject)).start();
        }
    }

    // Replaces every string value in place, descending into nested objects.
    private JSONObject decodeJsonValues(JSONObject jsonObject) {
        try {
            Iterator<String> keys = jsonObject.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                Object value = jsonObject.opt(key);

                // Only strings and nested objects are changed, while numbers, booleans and arrays,
                // including strings inside arrays, pass through as they are. For example
                // {"a":"<encoded>","b":{"c":"<encoded>"},"n":5} ends with a and c replaced by
                // decoded text and n still 5.
                if (value instanceof String) {
                    byte[] encrypt = ByteCodec.toBytes((jsonObject.getString(key)));
                    // The decoded bytes become a String using the platform default charset.
                    jsonObject.put(key, new String(Base64Codec.INSTANCE.decode(encrypt)));
                } else if (value instanceof JSONObject) {
                    decodeJsonValues((JSONObject) value);
                }
            }
        } catch (JSONException e) {
            // The JSONException is replaced, not wrapped, so its cause is lost.
            throw new IllegalArgumentException(ErrorMessages.INVALID_JSON_MESSAGE);
        }
        return jsonObject;
    }

    /**
     * Receives the customer id as sessionKey and the session id as sessionToken, and sessionKey is
     * also the id reported back to the listener.
     */
    final class DataPreparationTask implements Runnable {
        private final String sessionKey;
        private final String sessionToken;
        private final JSONObject requestBody;

        DataPreparationTask(String sessionKey, String sessionToken, JSONObject requestBody) {
            this.sessionKey = sessionKey;
            this.sessionToken = sessionToken;
            this.requestBody = requestBody;
        }

        @Override
        public void run() {
            // Runs on the worker thread, so a blocking execute does not hold up the caller.
            AsyncResult<ServiceResponse> result = new SecureDataTask(sessionKey, sessionToken, requestBody).execute();

            // A null result and a failed result both go to the error factory, which receives null
            // in the first case.
            if (result == null || !result.isSuccessful()) {
                notifyError(sessionKey, ProvisioningErrorFactory.fromAsyncResult(result));
                return;
            }

            BinaryPayload binaryPayload = (BinaryPayload) result.getResult();
            // A successful result with no payload is still reported as an error, built from the
            // same result.
            if (binaryPayload == null) {
                notifyError(sessionKey, ProvisioningErrorFactory.fromAsyncResult(result));
            } else {
                DataPreparationResponse dataPreparationResponse =
                        new DataPreparationResponse(
                                binaryPayload.getLabel(),
                                binaryPayload.getData()
                        );
                notifySuccess(sessionKey, dataPreparationResponse);
            }
        }
    }

    /**
     * Casts the enrolling service to EnrollmentService, so any other implementation makes this
     * throw ClassCastException.
     */
    private boolean isEnrollmentComplete() {
        return ((EnrollmentService) ProvisioningServiceManager.getEnrollingBusinessService())
                .isEnrolled() ==
                EnrollmentStatus.ENROLLMENT_COMPLETE;
    }

    private void validateArguments(
            String customerId,
            String sessionId,
            JSONObject requestJsonData,
            DataPreparationListener provisioningDataListener
    ) {
        // Fails when a customer or session id is null or empty, when the request is null, when the
        // request's string form equals the decoded constant, or when the listener is null.
        if (   TextUtils.isEmpty(customerId)
                || TextUtils.isEmpty(sessionId)
                || requestJsonData == null
                || requestJsonData.toString().equals(StringDecoder.decode("GrjGH"))
                || provisioningDataListener == null) {
            throw new IllegalArgumentException(ErrorMessages.INVALID_ARGUMENTS_MESSAGE);
        }
    }

    private void notifySuccess(
            String customerId,
            DataPreparationResponse dataPreparationResponse
    ) {
        // Posting hands the callback to AppContextHolder instead of calling it from the worker
        // thread, and the listener is read when the Runnable runs, not when it is posted.
        AppContextHolder.getInstance().post(
                new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            SecureLogManager.logDebug(ErrorMessages.CALLBACK_LOG_TAG,
                                    ErrorMessages.SUCCESS_CALLBACK_LOG_MESSAGE);
                            listener.onSuccess(customerId, dataPreparationResponse);
                        }
                    }
                }
        );
    }

    private void notifyError(
            String customerId,
            ProvisioningServiceError provisioningServiceError
    ) {
        AppContextHolder.getInstance().post(
                new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            SecureLogManager.logDebug(ErrorMessages.CALLBACK_LOG_TAG,
                                    ErrorMessages.ERROR_CALLBACK_LOG_MESSAGE);
                            listener.onError(customerId, provisioningServiceError);
                        }
                    }
                }
        );
    }

    /**
     * synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized DataPreparationService getInstance(Context context) {
        if (instance == null) {
            instance = new DataPreparationService();
        }
        return instance;
    }
}
