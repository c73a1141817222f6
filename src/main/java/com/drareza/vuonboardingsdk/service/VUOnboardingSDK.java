/*
 * Provides a static entry point for an onboarding flow: it holds service and trace-logger settings
 * in static fields, launches capture and web-flow activities through intents, and wraps
 * asynchronous Retrofit calls to the onboarding, log and trace services. The initialize,
 * initializeUrl and initializeTraceLogger methods must run before the request methods, because
 * most requests build a fresh loader from whatever those fields hold at call time. More shared
 * state lives in the OnboardingSession singleton. initializeLogger stores a random identifier that
 * the LogUtils calls pass along, and initTraceTransaction stores a trace id that later login,
 * register and new-operation requests attach. Screen recording has its own order:
 * requestPermission, then prepare and startRecording, then stopRecording.
 */
package com.drareza.vuonboardingsdk.service;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.util.Log;

import com.drareza.capture.OnboardingSession;
import com.drareza.vuonboardingsdk.R;
import com.drareza.vuonboardingsdk.document.DocumentBackActivity;
import com.drareza.vuonboardingsdk.document.DocumentFrontActivity;
import com.drareza.vuonboardingsdk.document.model.Document;
import com.drareza.vuonboardingsdk.document.parameters.CaptureBackParameters;
import com.drareza.vuonboardingsdk.document.parameters.CaptureFrontParameters;
import com.drareza.vuonboardingsdk.document.utils.MediaRecordComponent;
import com.drareza.vuonboardingsdk.flexibleIDCapture.activities.FlexibleIDDocumentActivity;
import com.drareza.vuonboardingsdk.flexibleIDCapture.parameters.FlexIDParameters;
import com.drareza.vuonboardingsdk.selfie.SelfieActivity;
import com.drareza.vuonboardingsdk.selfie.parameters.CaptureSelfieParameters;
import com.drareza.vuonboardingsdk.service.api.OnboardingLoader;
import com.drareza.vuonboardingsdk.service.api.OnboardingLogLoader;
import com.drareza.vuonboardingsdk.service.api.OnboardingLogTraceLoader;
import com.drareza.vuonboardingsdk.service.api.OperationScoreCallback;
import com.drareza.vuonboardingsdk.service.api.models.AttachmentBody;
import com.drareza.vuonboardingsdk.service.api.models.GenericResponse;
import com.drareza.vuonboardingsdk.service.api.models.MediaRecordModel;
import com.drareza.vuonboardingsdk.service.api.models.OnboardingLogInfoResponse;
import com.drareza.vuonboardingsdk.service.api.models.OperationAttachmentsBody;
import com.drareza.vuonboardingsdk.service.api.models.SelfieBody;
import com.drareza.vuonboardingsdk.service.api.models.UserBody;
import com.drareza.vuonboardingsdk.service.api.models.onboarding.DataBody;
import com.drareza.vuonboardingsdk.service.api.models.onboarding.DocumentBody;
import com.drareza.vuonboardingsdk.service.api.models.onboarding.InitTraceTransactionBody;
import com.drareza.vuonboardingsdk.service.api.models.onboarding.InitTraceTransactionResponse;
import com.drareza.vuonboardingsdk.service.api.models.onboarding.LocationBody;
import com.drareza.vuonboardingsdk.service.api.models.onboarding.OperationBody;
import com.drareza.vuonboardingsdk.service.api.models.onboarding.OperationNewBody;
import com.drareza.vuonboardingsdk.service.api.models.onboarding.OperationNewReponse;
import com.drareza.vuonboardingsdk.utils.LogUtils;
import com.drareza.vuonboardingsdk.utils.OnboardingUtils;
import com.drareza.vuonboardingsdk.utils.Storage;
import com.drareza.vuonboardingsdk.webFlow.WebFlowActivity;

import static app.strings.StringDecoder.decode;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Every field is static, so the object returned by getInstance has no state of its own. Its
 * instance methods read the same static configuration as the static methods, so calling initialize
 * again changes what later requests from any caller use.
 */
public class VUOnboardingSDK {

    /**
     * Created lazily by getInstance and null until that method first runs.
     */
    private static VUOnboardingSDK instance;

    /**
     * Base URL of the onboarding service. Together with the API key it decides hasBeenInitialized,
     * and it is read each time a request method builds an OnboardingLoader.
     */
    private static String instanceServiceURL = null;
    /**
     * Set by initialize and cleared together with the URL when validateEmulator rejects an
     * emulator.
     */
    private static String instanceServiceAPIKEY = null;
    /**
     * Extra arguments handed unchanged to each OnboardingLoader. It may be null, since the
     * overloads store whatever map the caller passes.
     */
    private static HashMap<String, String> instanceServiceArgs;

    /**
     * Holds the text produced by getQuery, not a map. It is null when no URL arguments were given
     * and is passed as the last argument to each onboarding request call.
     */
    private static String instanceServiceUrlArgs = null;

    /**
     * Trace log service settings used by initTraceTransaction. They are set only through
     * initializeTraceLogger and are independent of the onboarding service fields above.
     */
    private static String instanceLogTraceServiceURL = null;
    private static String instanceLogTraceServiceAPIKEY = null;
    private static HashMap<String, String> instanceLogTraceServiceArgs;

    /**
     * Query text built by getQuery from the trace logger's URL arguments, and null when none were
     * given.
     */
    private static String instanceLogTraceServiceUrlArgs = null;

    /**
     * Raised by initializeLogger before its asynchronous info check completes and lowered by
     * disableLogger. It can therefore read true for a while even when the check later fails.
     */
    private static boolean loggerInitialized = false;

    /**
     * Passed to every OnboardingLoader. Only the five-argument initialize stores a caller value;
     * every other initialize overload routes through it with null, which clears any earlier pin.
     */
    private static String instanceOnboardingPin = null;

    /**
     * Created only by requestPermission. prepare and startRecording dereference it without a null
     * check, so they need requestPermission to have run first, while stopRecording tolerates its
     * absence.
     */
    private static MediaRecordComponent mediaRecordComponent;

    /**
     * Private, so getInstance is the only way to obtain an object.
     */
    private VUOnboardingSDK() {
    }

    /**
     * Called from initializeLogger's callbacks when the log service fails or reports no version.
     * It writes a fixed debug message before clearing the flag.
     */
    public static void disableLogger() {
        Log.d(decode("GIHM"), decode("GIHY"));
        loggerInitialized = false;
    }

    /**
     * Synchronized so that two threads racing on the first call cannot each create an object;
     * every later call returns the same one.
     */
    public static synchronized VUOnboardingSDK getInstance() {
        if (instance == null) {
            instance = new VUOnboardingSDK();
        }
        return instance;
    }

    /**
     * Plain accessors for the static trace configuration, returning the stored values as they are.
     */
    public static String getInstanceLogTraceServiceAPIKEY() {
        return instanceLogTraceServiceAPIKEY;
    }

    /**
     * Returns the stored map itself, so a caller that changes it also changes what later trace
     * loaders receive.
     */
    public static HashMap<String, String> getInstanceLogTraceServiceArgs() {
        return instanceLogTraceServiceArgs;
    }

    public static String getInstanceLogTraceServiceURL() {
        return instanceLogTraceServiceURL;
    }

    /**
     * Returns the already joined query text, not the map that was given to initializeTraceLogger.
     */
    public static String getInstanceLogTraceServiceUrlArgs() {
        return instanceLogTraceServiceUrlArgs;
    }

    /**
     * Null unless the five-argument initialize supplied a pin.
     */
    public static String getInstanceOnboardingPin() {
        return instanceOnboardingPin;
    }

    public static String getInstanceServiceAPIKEY() {
        return instanceServiceAPIKEY;
    }

    /**
     * Returns the stored map itself, so changes made through it reach every later
     * OnboardingLoader.
     */
    public static HashMap<String, String> getInstanceServiceArgs() {
        return instanceServiceArgs;
    }

    public static String getInstanceServiceURL() {
        return instanceServiceURL;
    }

    /**
     * Returns the joined query text, or null when initialize received no URL arguments.
     */
    public static String getInstanceServiceUrlArgs() {
        return instanceServiceUrlArgs;
    }

    // Joins the given key/value pairs into a single query string
    private static String getQuery(HashMap<String, String> postDataParams) {
        // Starts as null rather than empty, so a null or empty map yields null, and callers store
        // and forward that null.
        String result = null;
        if (postDataParams != null) {
            // HashMap iteration order is unspecified, so the order of pairs in the result need not
            // match the order in which they were put.
            for (Map.Entry<String, String> entry : postDataParams.entrySet()) {
                // Each pair is prefixed with the first decoded separator, including the first
                // pair, and key and value are joined by the second. For a single entry k=v the
                // result is separator + k + joiner + v; keys and values are appended as given,
                // with no URL encoding.
                result = (result == null ? "" : result) + decode("GIHz") + entry.getKey() + decode("GIHC") + entry.getValue();
            }
        }

        return result;
    }

    /**
     * Returns a fixed decoded string; nothing here reads it from the build or the manifest.
     */
    public static String getVersionName() {
        return decode("GIHR");
    }

    /**
     * Scans the public Downloads directory and builds a MediaRecordModel for each name match,
     * pairing the absolute path with a decoded label. The declared NullPointerException is thrown
     * on purpose when the directory cannot be listed.
     */
    public static ArrayList<MediaRecordModel> getVideoPaths() throws NullPointerException {
        // Environment.getExternalStoragePublicDirectory returns the shared Downloads location, so
        // files placed there by anything on the device are scanned.
        File directory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);

        ArrayList<MediaRecordModel> realRecords = new ArrayList<>();

        // listFiles returns null when the path is not a readable directory or an I/O error occurs.
        File[] myFiles = directory.listFiles();
        // The null case becomes an explicit exception with a decoded message instead of a
        // NullPointerException from the loop.
        if (myFiles == null) {
            throw new NullPointerException(decode("GIH5"));
        }

        // The four checks are independent ifs, not else-ifs. A file whose name contains two of the
        // markers yields two records with the same path and different labels, and a file matching
        // none is skipped.
        for (File file : myFiles) {
            // contains is a case-sensitive substring test, so a marker anywhere in the name
            // counts, not only a prefix or an extension.
            if (file.getName().contains(decode("GIH0"))) {
                String filePath = file.getAbsolutePath();
                realRecords.add(new MediaRecordModel(filePath, decode("GIHs")));
            }

            if (file.getName().contains(decode("GIHd"))) {
                String filePath = file.getAbsolutePath();
                realRecords.add(new MediaRecordModel(filePath, decode("GIHI")));
            }

            if (file.getName().contains(decode("GIHv"))) {
                String filePath = file.getAbsolutePath();
                realRecords.add(new MediaRecordModel(filePath, decode("GIHr")));
            }

            if (file.getName().contains(decode("GIHS"))) {
                String filePath = file.getAbsolutePath();
                realRecords.add(new MediaRecordModel(filePath, decode("GIHo")));
            }
        }

        // Empty, not null, when the directory has no matching files.
        return realRecords;
    }

    /**
     * True once URL and key are both non-null. It does not look at the trace logger, the pin,
     * empty strings or whether the service is reachable.
     */
    public static boolean hasBeenInitialized() {
        return instanceServiceURL != null && instanceServiceAPIKEY != null;
    }

    /**
     * Delegates with a null pin and null URL arguments, so it also clears any pin and query text
     * stored before.
     */
    public static void initialize(String serviceURL, String serviceAPIKEY, HashMap<String, String> serviceArgs) {
        initialize(serviceURL, serviceAPIKEY, serviceArgs, null, null);
    }

    /**
     * Overwrites all five onboarding fields at once. Nothing here validates them: null or empty
     * values are stored as given, and only hasBeenInitialized reflects a missing URL or key.
     */
    public static void initialize(String serviceURL, String serviceAPIKEY, HashMap<String, String> serviceArgs, String onboardingPin, HashMap<String, String> serviceUrlArgs) {
        instanceServiceURL = serviceURL;
        instanceServiceAPIKEY = serviceAPIKEY;
        instanceServiceArgs = serviceArgs;
        instanceOnboardingPin = onboardingPin;
        // The map is reduced to query text now, so later changes to serviceUrlArgs do not reach
        // requests.
        instanceServiceUrlArgs = getQuery(serviceUrlArgs);
    }

    /**
     * Runs the emulator check before storing anything. On a rejected device the method ends with
     * URL and key null and the IllegalArgumentException reaching the caller.
     */
    public static void initialize(String serviceURL, String serviceAPIKEY, HashMap<String, String> serviceArgs, boolean validateEmulator) {

        // A false flag skips the check completely, so emulators are accepted unless the caller
        // asks otherwise.
        validateEmulator(validateEmulator);
        initialize(serviceURL, serviceAPIKEY, serviceArgs, null, null);
    }

    /**
     * Turns on remote logging only when both arguments are non-null and non-empty; otherwise it
     * returns without touching loggerInitialized. A new random UUID becomes the identifier that
     * every LogUtils call in this class passes as its first argument, so each successful call here
     * starts a new logging identity.
     */
    public static void initializeLogger(final String serviceURL, final String serviceAPIKEY) {
        if (serviceURL != null && !serviceURL.isEmpty() && serviceAPIKEY != null && !serviceAPIKEY.isEmpty()) {
            // Set before the asynchronous info request, so logging counts as on while the check is
            // in flight. The callbacks below turn it off again on a negative result.
            loggerInitialized = true;

            // The service URL and key are stored in the session fields shown, exactly as passed.
            OnboardingSession.getInstance().setDeviceId(serviceURL);
            OnboardingSession.getInstance().setLocale(serviceAPIKEY);
            // UUID.randomUUID gives a fresh value on every call, so two calls produce different
            // identifiers and earlier log entries are not linked to later ones.
            OnboardingSession.getInstance().setPhotoPath(UUID.randomUUID().toString());

            // The logger stays enabled only if the log service answers with its version info
            new OnboardingLogLoader(serviceURL.replace("vu-onboarding-log-rest/", decode("GIHb")), serviceAPIKEY).getInfo().enqueue(new Callback() {
                // A network or conversion failure disables logging instead of retrying.
                @Override
                public void onFailure(Call call, Throwable t) {
                    disableLogger();
                }

                // Uses the raw Callback type, so the body is cast to OnboardingLogInfoResponse at
                // each use.
                @Override
                public void onResponse(Call call, Response response) {
                    // The checks run left to right and stop at the first false one, so a missing
                    // response, body or data disables logging; only a non-empty version keeps it
                    // on.
                    if ((response != null) && (response.body() != null) && (((OnboardingLogInfoResponse) response.body()).getData() != null) && (!((OnboardingLogInfoResponse) response.body()).getData().getVersion().isEmpty())) {
                        // Builds a debug line from the server message and the random identifier
                        // stored above.
                        String logMessage = new StringBuilder(decode("GIHtR")).append(((OnboardingLogInfoResponse) response.body()).getMessage()).append(decode("GIHt0")).append(OnboardingSession.getInstance().getPhotoPath()).toString();
                        Log.d(decode("GIHts"), logMessage);
                    } else {
                        disableLogger();
                    }
                }
            });
        }
    }

    /**
     * Forwards with no service arguments and no URL arguments.
     */
    public static void initializeTraceLogger(String serviceURL, String serviceAPIKEY) {
        initializeTraceLogger(serviceURL, serviceAPIKEY, null);
    }

    /**
     * Forwards with no URL arguments, which leaves the trace query text null.
     */
    public static void initializeTraceLogger(String serviceURL, String serviceAPIKEY, HashMap<String, String> serviceArgs) {
        initializeTraceLogger(serviceURL, serviceAPIKEY, serviceArgs, null);
    }

    /**
     * Stores the trace logger configuration only. Unlike initializeLogger it makes no network call
     * and sets no flag; initTraceTransaction reads these fields when it runs.
     */
    public static void initializeTraceLogger(String serviceURL, String serviceAPIKEY, HashMap<String, String> serviceArgs, HashMap<String, String> serviceUrlArgs) {
        instanceLogTraceServiceURL = serviceURL;
        instanceLogTraceServiceAPIKEY = serviceAPIKEY;
        instanceLogTraceServiceArgs = serviceArgs;
        // The map is reduced to query text at this moment, so later edits to serviceUrlArgs are
        // not seen by trace requests.
        instanceLogTraceServiceUrlArgs = getQuery(serviceUrlArgs);
    }

    /**
     * Same as the five-argument initialize with a null pin, so it also clears any stored pin.
     */
    public static void initializeUrl(String serviceURL, String serviceAPIKEY, HashMap<String, String> serviceArgs, HashMap<String, String> serviceUrlArgs) {
        initialize(serviceURL, serviceAPIKEY, serviceArgs, null, serviceUrlArgs);
    }

    /**
     * The emulator check runs first. On rejection nothing new is stored, and the previous URL and
     * key have already been cleared.
     */
    public static void initializeUrl(String serviceURL, String serviceAPIKEY, HashMap<String, String> serviceArgs, HashMap<String, String> serviceUrlArgs, boolean validateEmulator) {
        validateEmulator(validateEmulator);
        initialize(serviceURL, serviceAPIKEY, serviceArgs, null, serviceUrlArgs);
    }

    /**
     * Reports the flag only; it can be true while initializeLogger's check is still pending.
     */
    public static boolean loggerInitialized() {
        return loggerInitialized;
    }

    /**
     * Requires requestPermission to have created the component. Otherwise the static field is null
     * and this call throws.
     */
    public static void prepare(Activity activity, Integer videoQualityLevel) {
        mediaRecordComponent.prepare(activity, videoQualityLevel);
    }

    /**
     * Replaces any earlier component with a new one bound to this activity before asking for
     * permission. A later prepare, startRecording or stopRecording therefore acts on the newest
     * component.
     */
    public static void requestPermission(Activity activity, String recordingNotAvailableMessage) {
        mediaRecordComponent = new MediaRecordComponent(activity);
        mediaRecordComponent.requestPermission(activity, recordingNotAvailableMessage);
    }

    /**
     * Passes the result code and intent straight to the component. Like prepare, it needs
     * requestPermission to have run first.
     */
    public static void startRecording(Integer resultCode, Intent data) {
        mediaRecordComponent.start(resultCode, data);
    }

    /**
     * Returns the component's result when a component exists, otherwise a fixed decoded string, so
     * a missing component does not throw here.
     */
    public static String stopRecording() {
        if (mediaRecordComponent != null) {
            return mediaRecordComponent.stop();
        }

        return decode("GIH8");
    }

    // Clears the service credentials and refuses to run on an emulator when requested
    private static void validateEmulator(boolean validateEmulator) {
        // The flag is tested first, so OnboardingUtils.isEmulator runs only when validation was
        // requested.
        if (validateEmulator && OnboardingUtils.isEmulator()) {
            // Clearing URL and key before throwing makes hasBeenInitialized false, so a caller
            // that catches the exception cannot go on using an earlier configuration.
            instanceServiceURL = null;
            instanceServiceAPIKEY = null;
            throw new IllegalArgumentException(decode("GIHH"));
        }
    }

    /**
     * Forwards with a null operation GUID and passes the callback through unchanged.
     */
    public void addAttachmentOnboardingService(List<AttachmentBody> attachmentBodyList, String userName, Long operationId, final GenericCallback genericCallback) {
        addAttachmentOnboardingService(attachmentBodyList, userName, operationId, null, genericCallback);
    }

    /**
     * Builds the attachment body, sends it asynchronously and reports back through the callback;
     * the method returns before the request finishes. Retrofit calls onResponse for any HTTP
     * answer, including error statuses, so callers must inspect the response instead of relying on
     * onError for those.
     */
    public void addAttachmentOnboardingService(List<AttachmentBody> attachmentBodyList, String userName, Long operationId, String operationGuid, final GenericCallback callback) {
        // Logs the start of the call under the identifier set by initializeLogger together with
        // the operation id.
        LogUtils.logInit(OnboardingSession.getInstance().getPhotoPath(), operationId, decode("GIHQ"));
        OperationAttachmentsBody operationAttachmentsBody = new OperationAttachmentsBody();
        operationAttachmentsBody.setOperationId(operationId);
        operationAttachmentsBody.setUserName(userName);
        operationAttachmentsBody.setAttachmentBodyList(attachmentBodyList);
        operationAttachmentsBody.setOperationGuid(operationGuid);

        // A new loader is built from the current static fields on each call. A fresh initialize
        // therefore affects the next request but not one already enqueued.
        OnboardingLoader onboardingLoader = new OnboardingLoader(instanceServiceURL, instanceServiceAPIKEY, instanceServiceArgs, instanceOnboardingPin);
        // The stored query text, which may be null, goes with the request.
        Call<GenericResponse> onboardingResponseCall = onboardingLoader.onboardingAddAttachment(operationAttachmentsBody, instanceServiceUrlArgs);

        // enqueue runs the request off the calling thread; exactly one of the two methods below is
        // called for it.
        onboardingResponseCall.enqueue(new Callback<GenericResponse>() {
            // onFailure covers network errors and failures to convert the response, not HTTP error
            // statuses.
            @Override
            public void onFailure(Call<GenericResponse> call, Throwable t) {
                // The failure is logged before the caller is told, so the log entry exists even if
                // onError throws.
                LogUtils.log(OnboardingSession.getInstance().getPhotoPath(), operationId, decode("GIHtO"), t);
                callback.onError(t);
            }

            // Reached for successful and unsuccessful HTTP statuses alike.
            @Override
            public void onResponse(Call<GenericResponse> call, Response<GenericResponse> response) {
                // Both the parsed body and the raw error body are logged, because Retrofit leaves
                // body null on error statuses and errorBody null on success.
                LogUtils.log(OnboardingSession.getInstance().getPhotoPath(), operationId, decode("GIHtp"), response.body(), response.errorBody());
                callback.onResult(response);
            }
        });
    }

    /**
     * The three shorter overloads fill the missing extra images or GUID with null and all end in
     * the six-argument form.
     */
    public void addBackOnboardingService(String userName, Long operationId, String image, final GenericCallback genericCallback) {
        addBackOnboardingService(userName, operationId, image, null, null, genericCallback);
    }

    public void addBackOnboardingService(String userName, Long operationId, String image, String operationGuid, final GenericCallback genericCallback) {
        addBackOnboardingService(userName, operationId, image, null, operationGuid, genericCallback);
    }

    public void addBackOnboardingService(String userName, Long operationId, String image, List<String> extraImages, final GenericCallback genericCallback) {
        addBackOnboardingService(userName, operationId, image, extraImages, null, genericCallback);
    }

    /**
     * Builds a back-side document body with fixed country, type 0, version and barcode settings,
     * and asks for anomaly and OCR analysis. Only user, operation, image, extra images and GUID
     * come from the caller.
     */
    public void addBackOnboardingService(String userName, Long operationId, String image, List<String> extraImages, String operationGuid, final GenericCallback callback) {
        LogUtils.logInit(OnboardingSession.getInstance().getPhotoPath(), operationId, decode("GIHa"));
        DocumentBody documentBody = new DocumentBody();
        documentBody.setUserName(userName);
        documentBody.setOperationId(operationId);
        documentBody.setOperationId(operationId);
        documentBody.setFile(image);
        // These decoded values come from no parameter, so every call sends the same country,
        // version and barcode type.
        documentBody.setCountry(decode("GIHy"));
        documentBody.setDocumentType(0L);
        documentBody.setDocumentVersion(decode("GIHF"));
        documentBody.setHasBarcode(false);
        documentBody.setBarcodeType(decode("GIHX"));
        // Both analysis flags are always true for this request; callers cannot turn them off
        // through this method.
        documentBody.setAnalyzeAnomalies(true);
        documentBody.setAnalyzeOcr(true);
        documentBody.setOperationGuid(operationGuid);
        // A null list is stored as given when an overload without extra images was used.
        documentBody.setExtraImages(extraImages);

        OnboardingLoader onboardingLoader = new OnboardingLoader(instanceServiceURL, instanceServiceAPIKEY, instanceServiceArgs, instanceOnboardingPin);
        Call<GenericResponse> onboardingResponseCall = onboardingLoader.onboardingAddBack(documentBody, instanceServiceUrlArgs);

        // The callback pair mirrors the attachment call: log, then hand the failure or the raw
        // response to the caller.
        onboardingResponseCall.enqueue(new Callback<GenericResponse>() {
            @Override
            public void onFailure(Call<GenericResponse> call, Throwable t) {
                LogUtils.log(OnboardingSession.getInstance().getPhotoPath(), operationId, decode("GIHtQ"), t);
                callback.onError(t);
            }

            @Override
            public void onResponse(Call<GenericResponse> call, Response<GenericResponse> response) {
                LogUtils.log(OnboardingSession.getInstance().getPhotoPath(), operationId, decode("GIHta"), response.body(), response.errorBody());
                callback.onResult(response);
            }
        });
    }

    /**
     * Forwards with a null GUID.
     */
    public void addBarcodeOnboardingService(String userName, Long operationId, Document document, final GenericCallback genericCallback) {
        addBarcodeOnboardingService(userName, operationId, document, null, genericCallback);
    }

    /**
     * Sends the document object and its data for barcode processing. The document must be
     * non-null, because getData is called while building the body and a null throws before any
     * request is made.
     */
    public void addBarcodeOnboardingService(String userName, Long operationId, Document document, String operationGuid, final GenericCallback callback) {
        LogUtils.logInit(OnboardingSession.getInstance().getPhotoPath(), operationId, decode("GIH3"));
        DataBody dataBody = new DataBody();
        dataBody.setUserName(userName);
        dataBody.setOperationId(operationId);
        dataBody.setDocument(document);
        // The data is sent both inside the document and as a separate field, read once here at
        // call time.
        dataBody.setData(document.getData());
        dataBody.setOperationGuid(operationGuid);

        // Built from the current static configuration, like every other onboarding request.
        OnboardingLoader onboardingLoader = new OnboardingLoader(instanceServiceURL, instanceServiceAPIKEY, instanceServiceArgs, instanceOnboardingPin);
        Call<GenericResponse> onboardingResponseCall = onboardingLoader.onboardingAddBarcode(dataBody, instanceServiceUrlArgs);

        onboardingResponseCall.enqueue(new Callback<GenericResponse>() {
            @Override
            public void onFailure(Call<GenericResponse> call, Throwable t) {
                LogUtils.log(OnboardingSession.getInstance().getPhotoPath(), operationId, decode("GIHt"), t);
                callback.onError(t);
            }

            @Override
            public void onResponse(Call<GenericResponse> call, Response<GenericResponse> response) {
                LogUtils.log(OnboardingSession.getInstance().getPhotoPath(), operationId, decode("GIHG"), response.body(), response.errorBody());
                callback.onResult(response);
            }
        });
    }

    /**
     * Forwards with a null GUID.
     */
    public void addDocumentImageOnboardingService(String userName, Long operationId, String image, final GenericCallback genericCallback) {
        addDocumentImageOnboardingService(userName, operationId, image, null, genericCallback);
    }

    /**
     * Sends only user, operation, image and GUID. Unlike the front and back calls it sets no
     * country, type, version or analysis flags, leaving whatever defaults DocumentBody has.
     */
    public void addDocumentImageOnboardingService(String userName, Long operationId, String image, String operationGuid, final GenericCallback callback) {
        LogUtils.logInit(OnboardingSession.getInstance().getPhotoPath(), operationId, decode("GIHO"));
        DocumentBody documentBody = new DocumentBody();
        documentBody.setUserName(userName);
        documentBody.setOperationId(operationId);
        documentBody.setFile(image);
        documentBody.setOperationGuid(operationGuid);

        OnboardingLoader onboardingLoader = new OnboardingLoader(instanceServiceURL, instanceServiceAPIKEY, instanceServiceArgs, instanceOnboardingPin);
        // Uses its own loader endpoint, distinct from onboardingAddFront and onboardingAddBack,
        // though the body type is shared.
        Call<GenericResponse> onboardingResponseCall = onboardingLoader.onboardingAddDocumentImage(documentBody, instanceServiceUrlArgs);

        onboardingResponseCall.enqueue(new Callback<GenericResponse>() {
            @Override
            public void onFailure(Call<GenericResponse> call, Throwable t) {
                LogUtils.log(OnboardingSession.getInstance().getPhotoPath(), operationId, decode("GIHtM"), t);
                callback.onError(t);
            }

            @Override
            public void onResponse(Call<GenericResponse> call, Response<GenericResponse> response) {
                LogUtils.log(OnboardingSession.getInstance().getPhotoPath(), operationId, decode("GIHtY"), response.body(), response.errorBody());
                callback.onResult(response);
            }
        });
    }

    /**
     * The three shorter overloads fill the missing extra images or GUID with null and end in the
     * six-argument form.
     */
    public void addFrontOnboardingService(String userName, Long operationId, String image, final AddFrontCallback genericCallback) {
        addFrontOnboardingService(userName, operationId, image, null, null, genericCallback);
    }

    public void addFrontOnboardingService(String userName, Long operationId, String image, String operationGuid, final AddFrontCallback genericCallback) {
        addFrontOnboardingService(userName, operationId, image, null, operationGuid, genericCallback);
    }

    public void addFrontOnboardingService(String userName, Long operationId, String image, List<String> extraImages, final AddFrontCallback genericCallback) {
        addFrontOnboardingService(userName, operationId, image, extraImages, null, genericCallback);
    }

    /**
     * Uses the same kind of fixed document settings as the back-side call, but hands its result to
     * an AddFrontCallback instead of a GenericCallback.
     */
    public void addFrontOnboardingService(String userName, Long operationId, String image, List<String> extraImages, String operationGuid, final AddFrontCallback callback) {
        LogUtils.logInit(OnboardingSession.getInstance().getPhotoPath(), operationId, decode("GIHp"));
        DocumentBody documentBody = new DocumentBody();
        documentBody.setUserName(userName);
        documentBody.setOperationId(operationId);
        documentBody.setFile(image);
        // The country, version and barcode type are decoded constants separate from those used by
        // the back-side call.
        documentBody.setCountry(decode("GIHN"));
        documentBody.setDocumentType(0L);
        documentBody.setDocumentVersion(decode("GIHn"));
        documentBody.setHasBarcode(false);
        documentBody.setBarcodeType(decode("GIHq"));
        documentBody.setAnalyzeAnomalies(true);
        documentBody.setAnalyzeOcr(true);
        documentBody.setOperationGuid(operationGuid);
        documentBody.setExtraImages(extraImages);

        OnboardingLoader onboardingLoader = new OnboardingLoader(instanceServiceURL, instanceServiceAPIKEY, instanceServiceArgs, instanceOnboardingPin);
        // Declared with the raw Call type, so the body reaches the callback untyped and is cast to
        // GenericResponse only for logging.
        Call onboardingResponseCall = onboardingLoader.onboardingAddFront(documentBody, instanceServiceUrlArgs);

        onboardingResponseCall.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, Throwable t) {
                LogUtils.log(OnboardingSession.getInstance().getPhotoPath(), operationId, decode("GIHtX"), t);
                callback.onError(t);
            }

            @Override
            public void onResponse(Call call, Response response) {
                LogUtils.log(OnboardingSession.getInstance().getPhotoPath(), operationId, decode("GIHt3"), (GenericResponse) response.body(), response.errorBody());
                // The whole raw response goes to AddFrontCallback, leaving the body's type to the
                // callback.
                callback.onResult(response);
            }
        });
    }

    /**
     * Coordinates are sent as the given strings with no parsing or range check; this call has no
     * GUID overload.
     */
    public void addLocationOnboardingService(String userName, Long operationId, String latitude, String longitude, final GenericCallback callback) {
        LogUtils.logInit(OnboardingSession.getInstance().getPhotoPath(), operationId, decode("GIHP"));
        LocationBody locationBody = new LocationBody();
        locationBody.setUserName(userName);
        locationBody.setOperationId(operationId);
        locationBody.setLatitude(latitude);
        locationBody.setLongitude(longitude);

        // Built from the current static configuration, so initialize must have run for the request
        // to target a service.
        OnboardingLoader onboardingLoader = new OnboardingLoader(instanceServiceURL, instanceServiceAPIKEY, instanceServiceArgs, instanceOnboardingPin);
        Call<GenericResponse> onboardingResponseCall = onboardingLoader.onboardingAddLocation(locationBody, instanceServiceUrlArgs);

        onboardingResponseCall.enqueue(new Callback<GenericResponse>() {
            @Override
            public void onFailure(Call<GenericResponse> call, Throwable t) {
                LogUtils.log(OnboardingSession.getInstance().getPhotoPath(), operationId, decode("GIHtm"), t);
                callback.onError(t);
            }

            @Override
            public void onResponse(Call<GenericResponse> call, Response<GenericResponse> response) {
                LogUtils.log(OnboardingSession.getInstance().getPhotoPath(), operationId, decode("GIHtj"), response.body(), response.errorBody());
                callback.onResult(response);
            }
        });
    }

    /**
     * Opens WebFlowActivity with the URL under the literal key webFlowUrl. The result comes back
     * later through the caller's onActivityResult with requestCode.
     */
    public void beginWebFlow(Activity activity, int requestCode, String url) {
        Intent intent = new Intent(activity, WebFlowActivity.class);
        intent.putExtra("webFlowUrl", url);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Forwards with a null GUID.
     */
    public void cancelOperationOnboardingService(String userName, Long operationId, final GenericCallback genericCallback) {
        cancelOperationOnboardingService(userName, operationId, null, genericCallback);
    }

    /**
     * Asks the service to cancel the operation identified by user, id and optional GUID; the
     * result arrives asynchronously through the callback.
     */
    public void cancelOperationOnboardingService(String userName, Long operationId, String operationGuid, final GenericCallback callback) {
        LogUtils.logInit(OnboardingSession.getInstance().getPhotoPath(), operationId, decode("GIHl"));
        OperationBody operationBody = new OperationBody();
        operationBody.setUserName(userName);
        operationBody.setOperationId(operationId);
        operationBody.setOperationGuid(operationGuid);

        OnboardingLoader onboardingLoader = new OnboardingLoader(instanceServiceURL, instanceServiceAPIKEY, instanceServiceArgs, instanceOnboardingPin);
        // The stored query text, possibly null, goes with the cancel request.
        Call<GenericResponse> onboardingResponseCall = onboardingLoader.onboardingCancelOperation(operationBody, instanceServiceUrlArgs);

        onboardingResponseCall.enqueue(new Callback<GenericResponse>() {
            @Override
            public void onFailure(Call<GenericResponse> call, Throwable t) {
                LogUtils.log(OnboardingSession.getInstance().getPhotoPath(), operationId, decode("GIHtd"), t);
                callback.onError(t);
            }

            @Override
            public void onResponse(Call<GenericResponse> call, Response<GenericResponse> response) {
                LogUtils.log(OnboardingSession.getInstance().getPhotoPath(), operationId, decode("GIHtI"), response.body(), response.errorBody());
                callback.onResult(response);
            }
        });
    }

    /**
     * Copies the settings of CaptureBackParameters into an intent and starts DocumentBackActivity
     * for a result. Each key is resolved from a string resource, so the reading side must use the
     * same resources, and a new setting on the parameters class does not reach the activity unless
     * it is put here as well.
     */
    public void captureBack(CaptureBackParameters captureBackParameters, Activity activity, int requestCode) {
        Intent captureBackIntent = new Intent(activity, DocumentBackActivity.class);
        // activity.getString turns the resource into text, and that text, not the resource id,
        // becomes the extra's key.
        captureBackIntent.putExtra(activity.getString(R.string.CAPTURE_TITLE), captureBackParameters.getCaptureTitle());
        captureBackIntent.putExtra(activity.getString(R.string.CAPTURE_INSTRUCTIONS_MESSAGE), captureBackParameters.getCaptureInstructionsMessage());
        captureBackIntent.putExtra(activity.getString(R.string.SCAN_COUNTRY_ID), captureBackParameters.getScanCountryId());
        captureBackIntent.putExtra(activity.getString(R.string.CAPTURE_TIME_OUT_SECONDS), captureBackParameters.getCaptureTimeOutSeconds());
        captureBackIntent.putExtra(activity.getString(R.string.TUTORIAL_TITLE), captureBackParameters.getTutorialTitle());
        captureBackIntent.putExtra(activity.getString(R.string.TUTORIAL_DESCRIPTION_MESSAGE), captureBackParameters.getTutorialDescriptionMessage());
        // Getters are copied as returned; if one returns a boxed null, the extra is stored as null
        // and the reading side sees its own default.
        captureBackIntent.putExtra(activity.getString(R.string.DISABLE_PREVIEW), captureBackParameters.getDisablePreview());
        captureBackIntent.putExtra(activity.getString(R.string.PREVIEW_CONFIRMATION_MESSAGE), captureBackParameters.getPreviewConfirmationMessage());
        captureBackIntent.putExtra(activity.getString(R.string.HIDE_TUTORIAL_CLOSE_BUTTON), captureBackParameters.getHideTutorialCloseButton());
        captureBackIntent.putExtra(activity.getString(R.string.DISABLE_FOCUS_ON_TOUCH), captureBackParameters.getDisableFocusOnTouch());
        captureBackIntent.putExtra(activity.getString(R.string.PREVIEW_CONFIRMATION_TITLE), captureBackParameters.getPreviewConfirmationTitle());
        captureBackIntent.putExtra(activity.getString(R.string.YES_PREVIEW_LABEL), captureBackParameters.getYesPreviewLabel());
        captureBackIntent.putExtra(activity.getString(R.string.NO_PREVIEW_LABEL), captureBackParameters.getNoPreviewLabel());
        captureBackIntent.putExtra(activity.getString(R.string.DISABLE_AUDIO), captureBackParameters.getDisableAudio());
        captureBackIntent.putExtra(activity.getString(R.string.DISABLE_CUSTOM_BACKGROUND), captureBackParameters.getDisableCustomBackground());
        captureBackIntent.putExtra(activity.getString(R.string.DISABLE_BLUR_DETECTION), captureBackParameters.isDisableBlurDetection());
        captureBackIntent.putExtra(activity.getString(R.string.BLUR_THRESHOLD), captureBackParameters.getBlurThreshold());
        captureBackIntent.putExtra(activity.getString(R.string.PREVENT_CAPTURE_WHEN_BLUR_DETECTED), captureBackParameters.isPreventCaptureWhenBlurDetected());
        captureBackIntent.putExtra(activity.getString(R.string.IMAGE_BLURRED_TITLE), captureBackParameters.getImageBlurredTitle());
        captureBackIntent.putExtra(activity.getString(R.string.IMAGE_BLURRED_MESSAGE), captureBackParameters.getImageBlurredMessage());
        captureBackIntent.putExtra(activity.getString(R.string.DISABLE_DARK_DETECTION), captureBackParameters.isDisableDarkDetection());
        captureBackIntent.putExtra(activity.getString(R.string.DARK_THRESHOLD), captureBackParameters.getDarkThreshold());
        captureBackIntent.putExtra(activity.getString(R.string.PREVENT_CAPTURE_WHEN_DARK_DETECTED), captureBackParameters.isPreventCaptureWhenDarkDetected());
        captureBackIntent.putExtra(activity.getString(R.string.IMAGE_DARKENED_TITLE), captureBackParameters.getImageDarkenedTitle());
        captureBackIntent.putExtra(activity.getString(R.string.IMAGE_DARKENED_MESSAGE), captureBackParameters.getImageDarkenedMessage());
        captureBackIntent.putExtra(activity.getString(R.string.DISABLE_GLARE_DETECTION), captureBackParameters.isDisableGlareDetection());
        captureBackIntent.putExtra(activity.getString(R.string.GLARE_THRESHOLD), captureBackParameters.getGlareThreshold());
        captureBackIntent.putExtra(activity.getString(R.string.PREVENT_CAPTURE_WHEN_GLARE_DETECTED), captureBackParameters.isPreventCaptureWhenGlareDetected());
        captureBackIntent.putExtra(activity.getString(R.string.IMAGE_GLARED_TITLE), captureBackParameters.getImageGlaredTitle());
        captureBackIntent.putExtra(activity.getString(R.string.IMAGE_GLARED_MESSAGE), captureBackParameters.getImageGlaredMessage());
        captureBackIntent.putExtra(activity.getString(R.string.DISABLE_EXTRA_IMAGES_RESULT), captureBackParameters.getDisableExtraImagesResult());
        captureBackIntent.putExtra(activity.getString(R.string.EXTRA_IMAGES_AMOUNT), captureBackParameters.getExtraImagesAmount());
        captureBackIntent.putExtra(activity.getString(R.string.ENABLE_PORTRAIT_MODE), captureBackParameters.isEnablePortraitMode());
        // These back-only extras, and the plain yes and no labels below, have no counterpart in
        // captureFront, which instead passes face-not-found and exit settings.
        captureBackIntent.putExtra(activity.getString(R.string.DOCUMENT_NOT_DETECTED_TITLE), captureBackParameters.getDocumentNotDetectedTitle());
        captureBackIntent.putExtra(activity.getString(R.string.DOCUMENT_NOT_DETECTED_MESSAGE), captureBackParameters.getDocumentNotDetectedMessage());
        captureBackIntent.putExtra(activity.getString(R.string.CODE_NOT_READ_MESSAGE), captureBackParameters.getCodeNotReadMessage());
        captureBackIntent.putExtra(activity.getString(R.string.YES_LABEL), captureBackParameters.getYesLabel());
        captureBackIntent.putExtra(activity.getString(R.string.NO_LABEL), captureBackParameters.getNoLabel());
        captureBackIntent.putExtra(activity.getString(R.string.DISABLE_TUTORIAL), captureBackParameters.getDisableTutorial());
        captureBackIntent.putExtra(activity.getString(R.string.TUTORIAL_NEXT_BUTTON_LABEL), captureBackParameters.getTutorialNextButtonLabel());
        captureBackIntent.putExtra(activity.getString(R.string.COLOR_HEX), captureBackParameters.getColorHex());
        // Recording settings travel with the capture request; the static recording component above
        // is not consulted here.
        captureBackIntent.putExtra(activity.getString(R.string.DISABLE_SCREEN_RECORDING), captureBackParameters.getDisableScreenRecording());
        captureBackIntent.putExtra(activity.getString(R.string.VIDEO_QUALITY_LEVEL), captureBackParameters.getVideoQualityLevel());
        captureBackIntent.putExtra(activity.getString(R.string.STORAGE_NEEDED_MESSAGE), captureBackParameters.getStorageNeededMessage());
        captureBackIntent.putExtra(activity.getString(R.string.RECORDING_NOT_AVAILABLE_MESSAGE), captureBackParameters.getRecordingNotAvailableMessage());
        // startActivityForResult returns at once; the captured result arrives later in the
        // caller's onActivityResult with this requestCode.
        activity.startActivityForResult(captureBackIntent, requestCode);
    }

    /**
     * Starts FlexibleIDDocumentActivity with settings for both document sides in one intent. The
     * first key is a literal and the rest are decoded strings, so these keys differ from the
     * resource-based keys used by the other capture methods.
     */
    public void captureFlexibleID(FlexIDParameters parameters, Activity activity, int requestCode) {
        Intent captureFrontIntent = new Intent(activity, FlexibleIDDocumentActivity.class);
        // Literal key, unlike every other key in this method.
        captureFrontIntent.putExtra("showTutorial", parameters.isShowTutorial());
        captureFrontIntent.putExtra(decode("GIH2"), parameters.isDisableResultsScreen());
        captureFrontIntent.putExtra(decode("GIH4"), parameters.isFaceMandatory());
        captureFrontIntent.putExtra(decode("GIH1"), parameters.isPreventFrontFaceDetection());
        captureFrontIntent.putExtra(decode("GIH9"), parameters.isPreventBackFaceDetection());
        captureFrontIntent.putExtra(decode("GIHw"), parameters.isDebugMode());
        captureFrontIntent.putExtra(decode("GIHU"), parameters.getDetectionMinimumScore());
        captureFrontIntent.putExtra(decode("GIH7"), parameters.getDocumentType());
        captureFrontIntent.putExtra(decode("GIHx"), parameters.getFrontAutocaptureTimeOut());
        // Front and back each get their own timeout, scanner switch and barcode formats, copied as
        // the parameters return them.
        captureFrontIntent.putExtra(decode("GIHV"), parameters.getFrontBarcodeScanner());
        captureFrontIntent.putExtra(decode("GIHc"), parameters.getFrontBarcodeFormats());
        captureFrontIntent.putExtra(decode("GIHJ"), parameters.getBackAutocaptureTimeOut());
        captureFrontIntent.putExtra(decode("GIHA"), parameters.getBackBarcodeScanner());
        captureFrontIntent.putExtra(decode("GIHB"), parameters.getBackBarcodeFormats());
        // Only one blur threshold and blur flag are passed, shared by both sides.
        captureFrontIntent.putExtra(decode("GIHi"), parameters.getBlurThreshold());
        captureFrontIntent.putExtra(decode("GIHk"), parameters.isPreventCaptureWhenBlurDetected());
        captureFrontIntent.putExtra(decode("GIH6"), parameters.getPrimaryColor());

        // The result arrives in the caller's onActivityResult under requestCode.
        activity.startActivityForResult(captureFrontIntent, requestCode);
    }

    /**
     * Copies the settings of CaptureFrontParameters into an intent and starts
     * DocumentFrontActivity for a result. Most keys match captureBack so shared settings are read
     * the same way; the front adds face-not-found messages, an OK label and an exit label.
     */
    public void captureFront(CaptureFrontParameters captureFrontParameters, Activity activity, int requestCode) {
        Intent captureFrontIntent = new Intent(activity, DocumentFrontActivity.class);
        captureFrontIntent.putExtra(activity.getString(R.string.CAPTURE_TITLE), captureFrontParameters.getCaptureTitle());
        captureFrontIntent.putExtra(activity.getString(R.string.CAPTURE_INSTRUCTIONS_MESSAGE), captureFrontParameters.getCaptureInstructionsMessage());
        captureFrontIntent.putExtra(activity.getString(R.string.SCAN_COUNTRY_ID), captureFrontParameters.getScanCountryId());
        captureFrontIntent.putExtra(activity.getString(R.string.CAPTURE_TIME_OUT_SECONDS), captureFrontParameters.getCaptureTimeOutSeconds());
        captureFrontIntent.putExtra(activity.getString(R.string.TUTORIAL_TITLE), captureFrontParameters.getTutorialTitle());
        captureFrontIntent.putExtra(activity.getString(R.string.TUTORIAL_DESCRIPTION_MESSAGE), captureFrontParameters.getTutorialDescriptionMessage());
        captureFrontIntent.putExtra(activity.getString(R.string.DISABLE_PREVIEW), captureFrontParameters.getDisablePreview());
        captureFrontIntent.putExtra(activity.getString(R.string.PREVIEW_CONFIRMATION_MESSAGE), captureFrontParameters.getPreviewConfirmationMessage());
        captureFrontIntent.putExtra(activity.getString(R.string.HIDE_TUTORIAL_CLOSE_BUTTON), captureFrontParameters.getHideTutorialCloseButton());
        captureFrontIntent.putExtra(activity.getString(R.string.DISABLE_FOCUS_ON_TOUCH), captureFrontParameters.getDisableFocusOnTouch());
        captureFrontIntent.putExtra(activity.getString(R.string.PREVIEW_CONFIRMATION_TITLE), captureFrontParameters.getPreviewConfirmationTitle());
        captureFrontIntent.putExtra(activity.getString(R.string.YES_PREVIEW_LABEL), captureFrontParameters.getYesPreviewLabel());
        captureFrontIntent.putExtra(activity.getString(R.string.NO_PREVIEW_LABEL), captureFrontParameters.getNoPreviewLabel());
        captureFrontIntent.putExtra(activity.getString(R.string.DISABLE_AUDIO), captureFrontParameters.getDisableAudio());
        captureFrontIntent.putExtra(activity.getString(R.string.DISABLE_CUSTOM_BACKGROUND), captureFrontParameters.getDisableCustomBackground());
        captureFrontIntent.putExtra(activity.getString(R.string.DISABLE_BLUR_DETECTION), captureFrontParameters.isDisableBlurDetection());
        captureFrontIntent.putExtra(activity.getString(R.string.BLUR_THRESHOLD), captureFrontParameters.getBlurThreshold());
        captureFrontIntent.putExtra(activity.getString(R.string.PREVENT_CAPTURE_WHEN_BLUR_DETECTED), captureFrontParameters.isPreventCaptureWhenBlurDetected());
        captureFrontIntent.putExtra(activity.getString(R.string.IMAGE_BLURRED_TITLE), captureFrontParameters.getImageBlurredTitle());
        captureFrontIntent.putExtra(activity.getString(R.string.IMAGE_BLURRED_MESSAGE), captureFrontParameters.getImageBlurredMessage());
        captureFrontIntent.putExtra(activity.getString(R.string.DISABLE_DARK_DETECTION), captureFrontParameters.isDisableDarkDetection());
        captureFrontIntent.putExtra(activity.getString(R.string.DARK_THRESHOLD), captureFrontParameters.getDarkThreshold());
        captureFrontIntent.putExtra(activity.getString(R.string.PREVENT_CAPTURE_WHEN_DARK_DETECTED), captureFrontParameters.isPreventCaptureWhenDarkDetected());
        captureFrontIntent.putExtra(activity.getString(R.string.IMAGE_DARKENED_TITLE), captureFrontParameters.getImageDarkenedTitle());
        captureFrontIntent.putExtra(activity.getString(R.string.IMAGE_DARKENED_MESSAGE), captureFrontParameters.getImageDarkenedMessage());
        captureFrontIntent.putExtra(activity.getString(R.string.DISABLE_GLARE_DETECTION), captureFrontParameters.isDisableGlareDetection());
        captureFrontIntent.putExtra(activity.getString(R.string.GLARE_THRESHOLD), captureFrontParameters.getGlareThreshold());
        captureFrontIntent.putExtra(activity.getString(R.string.PREVENT_CAPTURE_WHEN_GLARE_DETECTED), captureFrontParameters.isPreventCaptureWhenGlareDetected());
        captureFrontIntent.putExtra(activity.getString(R.string.IMAGE_GLARED_TITLE), captureFrontParameters.getImageGlaredTitle());
        captureFrontIntent.putExtra(activity.getString(R.string.IMAGE_GLARED_MESSAGE), captureFrontParameters.getImageGlaredMessage());
        captureFrontIntent.putExtra(activity.getString(R.string.DISABLE_EXTRA_IMAGES_RESULT), captureFrontParameters.getDisableExtraImagesResult());
        captureFrontIntent.putExtra(activity.getString(R.string.EXTRA_IMAGES_AMOUNT), captureFrontParameters.getExtraImagesAmount());
        captureFrontIntent.putExtra(activity.getString(R.string.ENABLE_PORTRAIT_MODE), captureFrontParameters.isEnablePortraitMode());
        // Front-only face settings; captureBack passes document-not-detected and code-not-read
        // messages in their place.
        captureFrontIntent.putExtra(activity.getString(R.string.FACE_NOT_FOUND_MESSAGE), captureFrontParameters.getFaceNotFoundMessage());
        captureFrontIntent.putExtra(activity.getString(R.string.FACE_NOT_FOUND_TITLE), captureFrontParameters.getFaceNotFoundTitle());
        captureFrontIntent.putExtra(activity.getString(R.string.OK_LABEL), captureFrontParameters.getOkLabel());
        captureFrontIntent.putExtra(activity.getString(R.string.DISABLE_TUTORIAL), captureFrontParameters.getDisableTutorial());
        captureFrontIntent.putExtra(activity.getString(R.string.TUTORIAL_NEXT_BUTTON_LABEL), captureFrontParameters.getTutorialNextButtonLabel());
        captureFrontIntent.putExtra(activity.getString(R.string.COLOR_HEX), captureFrontParameters.getColorHex());
        captureFrontIntent.putExtra(activity.getString(R.string.DISABLE_SCREEN_RECORDING), captureFrontParameters.getDisableScreenRecording());
        captureFrontIntent.putExtra(activity.getString(R.string.VIDEO_QUALITY_LEVEL), captureFrontParameters.getVideoQualityLevel());
        // The exit label is passed only for the front capture.
        captureFrontIntent.putExtra(activity.getString(R.string.EXIT_LABEL), captureFrontParameters.getExitLabel());
        captureFrontIntent.putExtra(activity.getString(R.string.STORAGE_NEEDED_MESSAGE), captureFrontParameters.getStorageNeededMessage());
        captureFrontIntent.putExtra(activity.getString(R.string.RECORDING_NOT_AVAILABLE_MESSAGE), captureFrontParameters.getRecordingNotAvailableMessage());
        // The result arrives in the caller's onActivityResult under requestCode.
        activity.startActivityForResult(captureFrontIntent, requestCode);
    }

    /**
     * Copies the settings of CaptureSelfieParameters into an intent and starts SelfieActivity for
     * a result. The keys come from the same string resources as the document captures where names
     * overlap, such as tutorial, color and recording settings.
     */
    public void captureSelfie(CaptureSelfieParameters captureSelfieParameters, Activity activity, int requestCode) {
        Intent selfieIntent = new Intent(activity, SelfieActivity.class);
        // The selfie parameters expose is-style getters here, whereas the document captures use
        // get-style getters; the resource key is shared.
        selfieIntent.putExtra(activity.getString(R.string.DISABLE_TUTORIAL), captureSelfieParameters.isDisableTutorial());
        selfieIntent.putExtra(activity.getString(R.string.TUTORIAL_NEXT_BUTTON_LABEL), captureSelfieParameters.getTutorialNextButtonLabel());
        selfieIntent.putExtra(activity.getString(R.string.COLOR_HEX), captureSelfieParameters.getColorHex());
        selfieIntent.putExtra(activity.getString(R.string.DISABLE_SCREEN_RECORDING), captureSelfieParameters.isDisableScreenRecording());
        selfieIntent.putExtra(activity.getString(R.string.VIDEO_QUALITY_LEVEL), captureSelfieParameters.getVideoQualityLevel());
        selfieIntent.putExtra(activity.getString(R.string.STORAGE_NEEDED_MESSAGE), captureSelfieParameters.getStorageNeededMessage());
        selfieIntent.putExtra(activity.getString(R.string.RECORDING_NOT_AVAILABLE_MESSAGE), captureSelfieParameters.getRecordingNotAvailableMessage());
        // Gesture count, timing windows and minimum scores below are passed as given, with no
        // check that minimums stay below maximums.
        selfieIntent.putExtra(activity.getString(R.string.GESTURES_AMOUNT), captureSelfieParameters.getGesturesAmount());
        selfieIntent.putExtra(activity.getString(R.string.DISABLE_FACE_MOVE_GESTURE), captureSelfieParameters.isDisableFaceMoveGesture());
        selfieIntent.putExtra(activity.getString(R.string.MAX_INACTIVITY_SECONDS), captureSelfieParameters.getMaxInactivitySeconds());
        selfieIntent.putExtra(activity.getString(R.string.MAX_FAILS_UNTIL_EXIT), captureSelfieParameters.getMaxFailsUntilExit());
        selfieIntent.putExtra(activity.getString(R.string.SMILE_MESSAGE), captureSelfieParameters.getSmileMessage());
        selfieIntent.putExtra(activity.getString(R.string.CLOSE_EYES_MESSAGE), captureSelfieParameters.getCloseEyesMessage());
        selfieIntent.putExtra(activity.getString(R.string.CLOSE_EYES_HELP_MESSAGE), captureSelfieParameters.getCloseEyesHelpMessage());
        selfieIntent.putExtra(activity.getString(R.string.WINK_EYE_MESSAGE), captureSelfieParameters.getWinkEyeMessage());
        selfieIntent.putExtra(activity.getString(R.string.MOVE_FACE_TO_LEFT_MESSAGE), captureSelfieParameters.getMoveFaceToLeftMessage());
        selfieIntent.putExtra(activity.getString(R.string.MOVE_FACE_TO_RIGHT_MESSAGE), captureSelfieParameters.getMoveFaceToRightMessage());
        selfieIntent.putExtra(activity.getString(R.string.SMILE_MIN_SECONDS), captureSelfieParameters.getSmileMinSeconds());
        selfieIntent.putExtra(activity.getString(R.string.SMILE_MAX_SECONDS), captureSelfieParameters.getSmileMaxSeconds());
        selfieIntent.putExtra(activity.getString(R.string.WINK_MIN_SECONDS), captureSelfieParameters.getWinkMinSeconds());
        selfieIntent.putExtra(activity.getString(R.string.WINK_MAX_SECONDS), captureSelfieParameters.getWinkMaxSeconds());
        selfieIntent.putExtra(activity.getString(R.string.EYES_CLOSED_MIN_SECONDS), captureSelfieParameters.getEyesClosedMinSeconds());
        selfieIntent.putExtra(activity.getString(R.string.EYES_CLOSED_MAX_SECONDS), captureSelfieParameters.getEyesClosedMaxSeconds());
        // Angle settings are copied without conversion; their units are whatever the parameters
        // class holds.
        selfieIntent.putExtra(activity.getString(R.string.MINIMUM_ANGLE), captureSelfieParameters.getMinimumAngle());
        selfieIntent.putExtra(activity.getString(R.string.MAX_ANGLE_JUMP_ALLOWED), captureSelfieParameters.getMaxAngleJumpAllowed());
        selfieIntent.putExtra(activity.getString(R.string.CLOSE_LABEL), captureSelfieParameters.getCloseLabel());
        selfieIntent.putExtra(activity.getString(R.string.HIDE_CLOSE_BUTTON), captureSelfieParameters.isHideCloseButton());
        selfieIntent.putExtra(activity.getString(R.string.FACE_CENTER_MESSAGE), captureSelfieParameters.getFaceCenterMessage());
        selfieIntent.putExtra(activity.getString(R.string.SMILE_MINIMUM_SCORE), captureSelfieParameters.getSmileMinimumScore());
        selfieIntent.putExtra(activity.getString(R.string.WINK_MINIMUM_SCORE), captureSelfieParameters.getWinkMinimumScore());
        selfieIntent.putExtra(activity.getString(R.string.EYES_CLOSED_MINIMUM_SCORE), captureSelfieParameters.getEyesClosedMinimumScore());
        selfieIntent.putExtra(activity.getString(R.string.MINIMUM_VALID_GESTURES), captureSelfieParameters.getMinimumValidGestures());
        selfieIntent.putExtra(activity.getString(R.string.HIDE_CIRCLE_PROGRESS_BAR), captureSelfieParameters.isHideCircleProgressBar());
        selfieIntent.putExtra(activity.getString(R.string.HIDE_GESTURE_INSTRUCTION_ANIMATION), captureSelfieParameters.isHideGestureInstructionAnimation());
        selfieIntent.putExtra(activity.getString(R.string.BACKGROUND_COLOR_HEX), captureSelfieParameters.getBackgroundColorHex());
        selfieIntent.putExtra(activity.getString(R.string.TEXT_COLOR_HEX), captureSelfieParameters.getTextColorHex());
        // When returning analysis selfies is set, those images come back in the activity result,
        // and callers later send them through the analysis lists of the face and register calls.
        selfieIntent.putExtra(activity.getString(R.string.RETURN_ANALYSIS_SELFIES), captureSelfieParameters.isReturnAnalysisSelfies());
        selfieIntent.putExtra(activity.getString(R.string.SHOW_INSTRUCTIONS_AT_BOTTOM), captureSelfieParameters.isShowInstructionsAtBottom());
        selfieIntent.putExtra(activity.getString(R.string.PROGRESS_BAR_COLOR_HEX), captureSelfieParameters.getProgressBarColorHex());
        selfieIntent.putExtra(activity.getString(R.string.PROGRESS_CIRCLES_COLOR_HEX), captureSelfieParameters.getProgressCirclesColorHex());
        selfieIntent.putExtra(activity.getString(R.string.DISABLE_FRAMES_VALIDATION), captureSelfieParameters.isDisableFramesValidation());
        selfieIntent.putExtra(activity.getString(R.string.CLEAR_BACKGROUND_INSTRUCTION_MESSAGE), captureSelfieParameters.getClearBackgroundInstructionMessage());
        selfieIntent.putExtra(activity.getString(R.string.LIGHT_ENVIRONMENT_INSTRUCTION_MESSAGE), captureSelfieParameters.getLightEnvironmentInstructionMessage());
        selfieIntent.putExtra(activity.getString(R.string.CLEAR_FACE_INSTRUCTION_MESSAGE), captureSelfieParameters.getClearFaceInstructionMessage());
        selfieIntent.putExtra(activity.getString(R.string.CENTER_MOBILE_INSTRUCTION_MESSAGE), captureSelfieParameters.getCenterMobileInstructionMessage());
        selfieIntent.putExtra(activity.getString(R.string.RESULTS_TITLE), captureSelfieParameters.getResultsTitle());
        selfieIntent.putExtra(activity.getString(R.string.RESULTS_SUBTITLE), captureSelfieParameters.getResultsSubtitle());
        selfieIntent.putExtra(activity.getString(R.string.RESULTS_CONTINUE_BUTTON_LABEL), captureSelfieParameters.getResultsContinueButtonLabel());
        selfieIntent.putExtra(activity.getString(R.string.WATCH_RECOMMENDATIONS_AGAIN_LABEL), captureSelfieParameters.getWatchRecommendationsAgainLabel());
        selfieIntent.putExtra(activity.getString(R.string.WATCH_RECOMMENDATIONS_AGAIN_COLOR_HEX), captureSelfieParameters.getWatchRecommendationsAgainColorHex());
        selfieIntent.putExtra(activity.getString(R.string.SMILE_HELP_MESSAGE), captureSelfieParameters.getSmileHelpMessage());
        selfieIntent.putExtra(activity.getString(R.string.WINK_HELP_MESSAGE), captureSelfieParameters.getWinkHelpMessage());
        selfieIntent.putExtra(activity.getString(R.string.MOVE_FACE_HELP_MESSAGE), captureSelfieParameters.getMoveFaceHelpMessage());
        selfieIntent.putExtra(activity.getString(R.string.PLACE_FACE_IN_SILHOUETTE_MESSAGE), captureSelfieParameters.getPlaceFaceInSilhouetteMessage());
        selfieIntent.putExtra(activity.getString(R.string.KEEP_MOBILE_FIRM_MESSAGE), captureSelfieParameters.getKeepMobileFirmMessage());
        selfieIntent.putExtra(activity.getString(R.string.AVOID_MOBILE_MOVEMENTS_MESSAGE), captureSelfieParameters.getAvoidMobileMovementsMessage());
        selfieIntent.putExtra(activity.getString(R.string.CLEAR_BACKGROUND_RECOMMENDATION_MESSAGE), captureSelfieParameters.getClearBackgroundRecommendationMessage());
        selfieIntent.putExtra(activity.getString(R.string.CAMERA_NOT_AVAILABLE_TITLE), captureSelfieParameters.getCameraNotAvailableTitle());
        selfieIntent.putExtra(activity.getString(R.string.CAMERA_NOT_AVAILABLE_MESSAGE), captureSelfieParameters.getCameraNotAvailableMessage());
        selfieIntent.putExtra(activity.getString(R.string.UNDERSTOOD_LABEL), captureSelfieParameters.getUnderstoodLabel());
        selfieIntent.putExtra(activity.getString(R.string.PROCESSING_LABEL), captureSelfieParameters.getProcessingLabel());
        selfieIntent.putExtra(activity.getString(R.string.HIDE_ROUNDED_TOP_BAR), captureSelfieParameters.isHideRoundedTopBar());
        selfieIntent.putExtra(activity.getString(R.string.TOP_BAR_TITLE), captureSelfieParameters.getTopBarTitle());
        selfieIntent.putExtra(activity.getString(R.string.HIDE_INSTRUCTIONS_TEXT), captureSelfieParameters.isHideInstructionsText());
        selfieIntent.putExtra(activity.getString(R.string.HIDE_SOUND_BUTTON), captureSelfieParameters.isHideSoundButton());
        selfieIntent.putExtra(activity.getString(R.string.SHOW_CLOSE_BUTTON_BORDERS), captureSelfieParameters.isShowCloseButtonBorders());
        selfieIntent.putExtra(activity.getString(R.string.HIDE_STAGE_INDICATOR), captureSelfieParameters.isHideStageIndicator());
        selfieIntent.putExtra(activity.getString(R.string.STAGE_INDICATOR_COLOR_HEX), captureSelfieParameters.getStageIndicatorColorHex());
        selfieIntent.putExtra(activity.getString(R.string.DISABLE_PREVIEW_AT_STARTUP), captureSelfieParameters.isDisablePreviewAtStartup());
        selfieIntent.putExtra(activity.getString(R.string.PLACE_INSTRUCTION_IMAGES_AT_CENTER), captureSelfieParameters.isPlaceInstructionImagesAtCenter());
        selfieIntent.putExtra(activity.getString(R.string.DISPLAY_LARGE_SOUND_INDICATOR), captureSelfieParameters.isDisplayLargeSoundIndicator());
        selfieIntent.putExtra(activity.getString(R.string.SOUND_INDICATOR_MESSAGE), captureSelfieParameters.getSoundIndicatorMessage());
        selfieIntent.putExtra(activity.getString(R.string.DISABLE_WINK_GESTURE), captureSelfieParameters.isDisableWinkGesture());
        selfieIntent.putExtra(activity.getString(R.string.DISABLE_EYES_CLOSED_GESTURE), captureSelfieParameters.isDisableEyesClosedGesture());
        selfieIntent.putExtra(activity.getString(R.string.DISABLE_SMILE_GESTURE), captureSelfieParameters.isDisableSmileGesture());
        selfieIntent.putExtra(activity.getString(R.string.DISABLE_FAILURE_RESULTS), captureSelfieParameters.isDisableFailureResults());
        selfieIntent.putExtra(activity.getString(R.string.DISABLE_FULL_SCREEN_LOADER), captureSelfieParameters.isDisableFullScreenLoader());
        selfieIntent.putExtra(activity.getString(R.string.VALIDATING_LABEL), captureSelfieParameters.getValidatingLabel());
        selfieIntent.putExtra(activity.getString(R.string.PLACE_INSTRUCTION_IMAGES_AT_MIDDLE), captureSelfieParameters.isPlaceInstructionImagesAtMiddle());
        selfieIntent.putExtra(activity.getString(R.string.WELCOME_MESSAGE), captureSelfieParameters.getWelcomeMessage());
        selfieIntent.putExtra(activity.getString(R.string.DISABLE_FINAL_MESSAGE), captureSelfieParameters.isDisableFinalMessage());
        selfieIntent.putExtra(activity.getString(R.string.FINAL_SUCCESS_MESSAGE), captureSelfieParameters.getFinalSuccessMessage());
        selfieIntent.putExtra(activity.getString(R.string.FINAL_FAIL_MESSAGE), captureSelfieParameters.getFinalFailMessage());
        selfieIntent.putExtra(activity.getString(R.string.DISABLE_RESULTS_COMPACT_VERSION), captureSelfieParameters.isDisableResultsCompactVersion());
        selfieIntent.putExtra(activity.getString(R.string.DISABLE_CENTER_PROGRESS_CIRCLE), captureSelfieParameters.isDisableCenterProgressCircle());
        selfieIntent.putExtra(activity.getString(R.string.CENTER_PROGRESS_CIRCLE_COLOR_HEX), captureSelfieParameters.getCenterProgressCircleColorHex());
        selfieIntent.putExtra(activity.getString(R.string.DISABLE_WELCOME_AUDIO), captureSelfieParameters.isDisableWelcomeAudio());
        selfieIntent.putExtra(activity.getString(R.string.DISABLE_INSTRUCTIONS_AUDIOS), captureSelfieParameters.isDisableInstructionsAudios());
        selfieIntent.putExtra(activity.getString(R.string.PLACE_INSTRUCTION_IMAGES_AT_LEFT_CORNER), captureSelfieParameters.isPlaceInstructionImagesAtLeftCorner());
        selfieIntent.putExtra(activity.getString(R.string.DISABLE_HORIZONTAL_PROGRESS_BAR), captureSelfieParameters.isDisableHorizontalProgressBar());
        selfieIntent.putExtra(activity.getString(R.string.DISABLE_BOTTOM_TIP), captureSelfieParameters.isDisableBottomTip());
        selfieIntent.putExtra(activity.getString(R.string.BOTTOM_TIP_MESSAGE), captureSelfieParameters.getBottomTipMessage());
        selfieIntent.putExtra(activity.getString(R.string.HIDE_BOTTOM_CLOSE_TEXT), captureSelfieParameters.isHideBottomCloseText());
        selfieIntent.putExtra(activity.getString(R.string.BOTTOM_CLOSE_TEXT_COLOR_HEX), captureSelfieParameters.getBottomCloseTextColorHex());
        selfieIntent.putExtra(activity.getString(R.string.BOTTOM_CLOSE_LABEL), captureSelfieParameters.getBottomCloseLabel());
        selfieIntent.putExtra(activity.getString(R.string.DISABLE_STARTUP_DARK_EFFECT), captureSelfieParameters.isDisableStartupDarkEffect());
        // The getter is isUsedBackCamera while the key is USE_BACK_CAMERA; both names are used as
        // they stand.
        selfieIntent.putExtra(activity.getString(R.string.USE_BACK_CAMERA), captureSelfieParameters.isUsedBackCamera());

        // The result arrives in the caller's onActivityResult under requestCode.
        activity.startActivityForResult(selfieIntent, requestCode);
    }

    /**
     * Forwards with a null GUID.
     */
    public void endOperationBarcodeOnboardingService(String userName, Long operationId, final OperationEndCallback operationEndCallback) {
        endOperationBarcodeOnboardingService(userName, operationId, null, operationEndCallback);
    }

    /**
     * Asks the service to end the operation and reports through an OperationEndCallback; the raw
     * response is handed over as received.
     */
    public void endOperationBarcodeOnboardingService(String userName, Long operationId, String operationGuid, final OperationEndCallback callback) {
        LogUtils.logInit(OnboardingSession.getInstance().getPhotoPath(), operationId, decode("GIHL"));
        OperationBody operationBody = new OperationBody();
        operationBody.setUserName(userName);
        operationBody.setOperationId(operationId);
        operationBody.setOperationGuid(operationGuid);

        OnboardingLoader onboardingLoader = new OnboardingLoader(instanceServiceURL, instanceServiceAPIKEY, instanceServiceArgs, instanceOnboardingPin);
        // Raw Call type, so the body is cast to GenericResponse only for logging.
        Call onboardingResponseCall = onboardingLoader.onboardingEndOperation(operationBody, instanceServiceUrlArgs);

        onboardingResponseCall.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, Throwable t) {
                LogUtils.log(OnboardingSession.getInstance().getPhotoPath(), operationId, decode("GIHtS"), t);
                callback.onError(t);
            }

            @Override
            public void onResponse(Call call, Response response) {
                LogUtils.log(OnboardingSession.getInstance().getPhotoPath(), operationId, decode("GIHto"), (GenericResponse) response.body(), response.errorBody());
                // The whole raw response goes to the callback, leaving the body's type to it.
                callback.onResult(response);
            }
        });
    }

    /**
     * Asks the onboarding service for its server information with no request body and no URL query
     * text, and passes the outcome straight through with no LogUtils logging.
     */
    public void getServerInformation(final ServerInformationCallback callback) {
        OnboardingLoader onboardingLoader = new OnboardingLoader(instanceServiceURL, instanceServiceAPIKEY, instanceServiceArgs, instanceOnboardingPin);
        // Unlike the other onboarding calls, no stored query text is passed.
        Call onboardingResponseCall = onboardingLoader.getServerInformation();

        onboardingResponseCall.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, Throwable t) {
                callback.onError(t);
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Any HTTP answer, successful or not, arrives here as the raw response.
                callback.onResult(response);
            }
        });
    }

    /**
     * Opens a trace transaction on the service set by initializeTraceLogger, sending a fixed
     * decoded platform and the caller's client id. The returned trace id is stored in the session,
     * where loginFaceService, registerFaceService and newOperationOnboardingService read it, so
     * this call must finish before those if their requests are to carry it.
     */
    public void initTraceTransaction(String clientId, final InitTraceTransactionCallback callback) {
        // This log call has no operation id, since none exists yet.
        LogUtils.logInit(OnboardingSession.getInstance().getPhotoPath(), decode("GIHh"));

        InitTraceTransactionBody traceTransactionBody = new InitTraceTransactionBody();
        traceTransactionBody.setPlatform(decode("GIHW"));
        traceTransactionBody.setClientId(clientId);

        // Uses the trace logger fields, not the onboarding ones, and passes no pin.
        OnboardingLogTraceLoader onboardingLogTraceLoader = new OnboardingLogTraceLoader(instanceLogTraceServiceURL, instanceLogTraceServiceAPIKEY, instanceLogTraceServiceArgs);
        Call<InitTraceTransactionResponse> onboardingResponseCall = onboardingLogTraceLoader.initTraceTransaction(traceTransactionBody, instanceLogTraceServiceUrlArgs);

        onboardingResponseCall.enqueue(new Callback<InitTraceTransactionResponse>() {
            @Override
            public void onFailure(Call<InitTraceTransactionResponse> call, Throwable t) {
                LogUtils.log(OnboardingSession.getInstance().getPhotoPath(), decode("GIHtv"), t);
                // On failure the session keeps whatever trace id it held before.
                callback.onError(t);
            }

            @Override
            public void onResponse(Call<InitTraceTransactionResponse> call, Response<InitTraceTransactionResponse> response) {
                LogUtils.log(OnboardingSession.getInstance().getPhotoPath(), decode("GIHtr"), response.body(), response.errorBody());
                // A response without a body, such as an error status, leaves the previously stored
                // trace id in place.
                if (response.body() != null) {
                    // setResultText is the session slot holding the trace id; the later calls read
                    // it back with getResultText.
                    OnboardingSession.getInstance().setResultText(response.body().getTraceId());
                }
                // The caller gets the response after the trace id is stored, so requests started
                // from onResult already see it.
                callback.onResult(response);
            }
        });
    }

    /**
     * Forwards with a null document number and gender.
     */
    public void loginFaceService(List<SelfieBody> selfieBodyList, List<SelfieBody> analysisSelfieBodyList, String userName, String appVersion, String platform, String platformVersion, String deviceBrand, String deviceModel, String countryCode, final LoginFaceCallback callback) {
        loginFaceService(selfieBodyList, analysisSelfieBodyList, userName, appVersion, platform, platformVersion, deviceBrand, deviceModel, countryCode, null, null, callback);
    }

    /**
     * Sends selfies plus device and user details for face login, with the trace id from the
     * session attached. The selfies kept in Storage are cleared whichever callback runs, so they
     * are gone after either outcome.
     */
    public void loginFaceService(List<SelfieBody> selfieBodyList, List<SelfieBody> analysisSelfieBodyList, String userName, String appVersion, String platform, String platformVersion, String deviceBrand, String deviceModel, String countryCode, String documentNumber, String gender, final LoginFaceCallback callback) {
        LogUtils.logInit(OnboardingSession.getInstance().getPhotoPath(), decode("GIHe"));
        UserBody userBody = new UserBody();
        userBody.setSelfieList(selfieBodyList);
        userBody.setAnalysisSelfieList(analysisSelfieBodyList);
        userBody.setUserName(userName);
        userBody.setApplicationVersion(appVersion);
        userBody.setOperativeSystem(platform);
        userBody.setOperativeSystemVersion(platformVersion);
        userBody.setDeviceName(deviceModel);
        userBody.setDeviceManufacture(deviceBrand);
        userBody.setNumber(documentNumber);
        userBody.setGender(gender);
        userBody.setCountryCode(countryCode);

        // Both Log.i lines run before the trace id is attached, so the logged body is written
        // before that field is set.
        Log.i(decode("GIHK"), decode("GIHg"));
        Log.i(decode("GIHK"), userBody.toString());
        // Read at call time, so the value stored by the latest completed initTraceTransaction is
        // used.
        userBody.setTraceId(OnboardingSession.getInstance().getResultText());

        // Built from the current static configuration, including the pin.
        OnboardingLoader onboardingLoader = new OnboardingLoader(instanceServiceURL, instanceServiceAPIKEY, instanceServiceArgs, instanceOnboardingPin);
        Call onboardingResponseCall = onboardingLoader.loginUser(userBody, instanceServiceUrlArgs);

        onboardingResponseCall.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, Throwable t) {
                Log.i(decode("GIHtb"), decode("GIHt5") + t);
                LogUtils.log(OnboardingSession.getInstance().getPhotoPath(), decode("GIHt8"), t);
                // Clearing happens before the callback, so the caller already sees an empty
                // Storage in onError.
                Storage.getInstance().clearSelfies();
                callback.onError(t);
            }

            @Override
            public void onResponse(Call call, Response response) {
                LogUtils.log(OnboardingSession.getInstance().getPhotoPath(), decode("GIHtH"), (GenericResponse) response.body(), response.errorBody());
                // Cleared on every HTTP answer, including error statuses, before the caller sees
                // the response.
                Storage.getInstance().clearSelfies();
                callback.onResult(response);
            }
        });
    }

    /**
     * Starts a new operation with device and consent details and the trace id stored by
     * initTraceTransaction. The operation id from the response is kept in the session through
     * setStartTime and used to tag the outcome log.
     */
    public void newOperationOnboardingService(String userNameHashed, String ipAddress, String deviceHash, Boolean jailbreak, String appVersion, String platform, String platformVersion, String deviceBrand, String deviceModel, Boolean dataAgreement, final OperationNewCallback callback) {
        LogUtils.logInit(OnboardingSession.getInstance().getPhotoPath(), decode("GIHtf"));

        OperationNewBody operationBody = new OperationNewBody();
        operationBody.setUserName(userNameHashed);
        operationBody.setIpAddress(ipAddress);
        operationBody.setDeviceHash(deviceHash);
        operationBody.setRooted(jailbreak);
        operationBody.setApplicationVersion(appVersion);
        operationBody.setOperativeSystem(platform);
        operationBody.setOperativeSystemVersion(platformVersion);
        operationBody.setDeviceName(deviceModel);
        operationBody.setDeviceManufacture(deviceBrand);
        operationBody.setDataAgreement(dataAgreement);
        // Read at call time; if no trace transaction has completed, whatever the session holds is
        // sent.
        operationBody.setCaptureLogTraceId(OnboardingSession.getInstance().getResultText());

        OnboardingLoader onboardingLoader = new OnboardingLoader(instanceServiceURL, instanceServiceAPIKEY, instanceServiceArgs, instanceOnboardingPin);
        // This call returns an OperationNewReponse rather than a GenericResponse, which is why the
        // id can be read below.
        Call<OperationNewReponse> onboardingResponseCall = onboardingLoader.onboardingNewOperation(operationBody, instanceServiceUrlArgs);

        onboardingResponseCall.enqueue(new Callback<OperationNewReponse>() {
            @Override
            public void onFailure(Call<OperationNewReponse> call, Throwable t) {
                LogUtils.log(OnboardingSession.getInstance().getPhotoPath(), decode("GIHtE"), t);
                callback.onError(t);
            }

            @Override
            public void onResponse(Call<OperationNewReponse> call, Response<OperationNewReponse> response) {
                // Defaults to 0 so the log call below always has an id. A body without an
                // operationId logs with 0 and stores nothing, while an id of 42 is stored through
                // setStartTime and logged as 42.
                Long operationId = 0L;
                if (response.body() != null && response.body().getOperationId() != null) {
                    operationId = Long.valueOf(response.body().getOperationId());
                    // Stored only when the response carries an id, so an error status leaves the
                    // previous session value in place.
                    OnboardingSession.getInstance().setStartTime(operationId);
                }
                // Logged after the id is resolved, unlike the other calls, which log with the id
                // their caller passed.
                LogUtils.log(OnboardingSession.getInstance().getPhotoPath(), operationId, decode("GIHtD"), response.body(), response.errorBody());
                callback.onResult(response);
            }
        });
    }

    /**
     * Registers a face with selfies and device details and the session trace id. Unlike
     * loginFaceService it sends no document number, gender or country code, and it likewise clears
     * the Storage selfies after either outcome.
     */
    public void registerFaceService(List<SelfieBody> selfieBodyList, List<SelfieBody> analysisSelfieBodyList, String userName, String appVersion, String platform, String platformVersion, String deviceBrand, String deviceModel, final RegisterFaceCallback callback) {
        LogUtils.logInit(OnboardingSession.getInstance().getPhotoPath(), decode("GIHtt"));
        UserBody userBody = new UserBody();
        userBody.setSelfieList(selfieBodyList);
        userBody.setAnalysisSelfieList(analysisSelfieBodyList);
        userBody.setUserName(userName);
        userBody.setApplicationVersion(appVersion);
        userBody.setOperativeSystem(platform);
        userBody.setOperativeSystemVersion(platformVersion);
        userBody.setDeviceName(deviceModel);
        userBody.setDeviceManufacture(deviceBrand);
        // The trace id is set together with the other fields, before any logging.
        userBody.setTraceId(OnboardingSession.getInstance().getResultText());

        OnboardingLoader onboardingLoader = new OnboardingLoader(instanceServiceURL, instanceServiceAPIKEY, instanceServiceArgs, instanceOnboardingPin);
        Call onboardingResponseCall = onboardingLoader.registerUser(userBody, instanceServiceUrlArgs);

        onboardingResponseCall.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, Throwable t) {
                LogUtils.log(OnboardingSession.getInstance().getPhotoPath(), decode("GIHty"), t);
                // Clearing happens before the callback, so the caller sees an empty Storage in
                // onError.
                Storage.getInstance().clearSelfies();
                callback.onError(t);
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Raw Call type, so the body is cast to GenericResponse only for logging.
                LogUtils.log(OnboardingSession.getInstance().getPhotoPath(), decode("GIHtF"), (GenericResponse) response.body(), response.errorBody());
                Storage.getInstance().clearSelfies();
                callback.onResult(response);
            }
        });
    }

    /**
     * Forwards with a null GUID.
     */
    public void registerOnboardingService(List<SelfieBody> selfieBodyList, List<SelfieBody> analysisSelfieBodyList, String userName, Long operationId, final GenericCallback genericCallback) {
        registerOnboardingService(selfieBodyList, analysisSelfieBodyList, userName, operationId, null, genericCallback);
    }

    /**
     * Registers selfies against an existing operation id and GUID instead of sending device
     * details. The Storage selfies are cleared after either outcome, as in the face calls.
     */
    public void registerOnboardingService(List<SelfieBody> selfieBodyList, List<SelfieBody> analysisSelfieBodyList, String userName, Long operationId, String operationGuid, final GenericCallback callback) {
        LogUtils.logInit(OnboardingSession.getInstance().getPhotoPath(), operationId, decode("GIHtG"));
        UserBody userBody = new UserBody();
        userBody.setOperationId(operationId);
        userBody.setSelfieList(selfieBodyList);
        userBody.setAnalysisSelfieList(analysisSelfieBodyList);
        userBody.setUserName(userName);
        userBody.setOperationGuid(operationGuid);

        OnboardingLoader onboardingLoader = new OnboardingLoader(instanceServiceURL, instanceServiceAPIKEY, instanceServiceArgs, instanceOnboardingPin);
        // The loader method name is used as it stands.
        Call<GenericResponse> onboardingResponseCall = onboardingLoader.onboardinghRegisterUser(userBody, instanceServiceUrlArgs);

        onboardingResponseCall.enqueue(new Callback<GenericResponse>() {
            @Override
            public void onFailure(Call<GenericResponse> call, Throwable t) {
                LogUtils.log(OnboardingSession.getInstance().getPhotoPath(), operationId, decode("GIHtu"), t);
                // Cleared before the callback on failure and, below, on every HTTP answer too.
                Storage.getInstance().clearSelfies();
                callback.onError(t);
            }

            @Override
            public void onResponse(Call<GenericResponse> call, Response<GenericResponse> response) {
                LogUtils.log(OnboardingSession.getInstance().getPhotoPath(), operationId, decode("GIHtZ"), response.body(), response.errorBody());
                Storage.getInstance().clearSelfies();
                callback.onResult(response);
            }
        });
    }

    /**
     * Forwards with a null GUID.
     */
    public void scoreOnboardingService(String userName, Long operationId, final OperationScoreCallback genericCallback) {
        scoreOnboardingService(userName, operationId, null, genericCallback);
    }

    /**
     * Requests the operation's score and hands the raw response to an OperationScoreCallback; the
     * body is cast to GenericResponse only to log it.
     */
    public void scoreOnboardingService(String userName, Long operationId, String operationGuid, final OperationScoreCallback callback) {
        LogUtils.logInit(OnboardingSession.getInstance().getPhotoPath(), operationId, decode("GIHtT"));
        OperationBody operationBody = new OperationBody();
        operationBody.setUserName(userName);
        operationBody.setOperationId(operationId);
        operationBody.setOperationGuid(operationGuid);

        OnboardingLoader onboardingLoader = new OnboardingLoader(instanceServiceURL, instanceServiceAPIKEY, instanceServiceArgs, instanceOnboardingPin);
        // The stored query text, possibly null, goes with the score request.
        Call onboardingResponseCall = onboardingLoader.onboardingGetScore(operationBody, instanceServiceUrlArgs);

        onboardingResponseCall.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, Throwable t) {
                LogUtils.log(OnboardingSession.getInstance().getPhotoPath(), operationId, decode("GIHtz"), t);
                callback.onError(t);
            }

            @Override
            public void onResponse(Call call, Response response) {
                LogUtils.log(OnboardingSession.getInstance().getPhotoPath(), operationId, decode("GIHtC"), (GenericResponse) response.body(), response.errorBody());
                // The caller receives the untouched raw response and decides how to read the body.
                callback.onResult(response);
            }
        });
    }

    /**
     * Stores the caller's key through the session's setVideoPath; nothing else in this class reads
     * it back.
     */
    public void setSharedKey(String sharedKey) {
        OnboardingSession.getInstance().setVideoPath(sharedKey);
    }

    /**
     * Forwards with a null GUID.
     */
    public void statusOperationOnboardingService(String userName, Long operationId, final OperationStatusCallback genericCallback) {
        statusOperationOnboardingService(userName, operationId, null, genericCallback);
    }

    /**
     * Requests the operation's status and hands the raw response to an OperationStatusCallback
     * after logging it.
     */
    public void statusOperationOnboardingService(String userName, Long operationId, String operationGuid, final OperationStatusCallback callback) {
        // Uses a plain literal as the log label instead of a decoded one, here and for the outcome
        // entries below.
        LogUtils.logInit(OnboardingSession.getInstance().getPhotoPath(), operationId, "statusOperationOnboardingService");
        OperationBody operationBody = new OperationBody();
        operationBody.setUserName(userName);
        operationBody.setOperationId(operationId);
        operationBody.setOperationGuid(operationGuid);

        OnboardingLoader onboardingLoader = new OnboardingLoader(instanceServiceURL, instanceServiceAPIKEY, instanceServiceArgs, instanceOnboardingPin);
        // Raw Call type, so the body is cast to GenericResponse only for logging.
        Call onboardingResponseCall = onboardingLoader.onboardingStatusOperation(operationBody, instanceServiceUrlArgs);

        onboardingResponseCall.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, Throwable t) {
                LogUtils.log(OnboardingSession.getInstance().getPhotoPath(), operationId, "statusOperationOnboardingService", t);
                callback.onError(t);
            }

            @Override
            public void onResponse(Call call, Response response) {
                LogUtils.log(OnboardingSession.getInstance().getPhotoPath(), operationId, "statusOperationOnboardingService", (GenericResponse) response.body(), response.errorBody());
                // Any HTTP answer, successful or not, reaches the caller here.
                callback.onResult(response);
            }
        });
    }
}
