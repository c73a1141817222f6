/*
 * Bridges a native identity-onboarding SDK to React Native. The service methods each parse JS
 * arguments, for example turning string operation ids into longs and arrays into SDK lists, then
 * call the SDK singleton with a callback. The callback either rejects the JS promise with the
 * error or resolves it with the HTTP response converted through returnResponse, responseToMap and
 * JsonConvert. The capture methods and the web flow work differently: each stores its promise in
 * the shared promise field, registers the module as an activity listener and starts an SDK screen
 * with a request code. onActivityResult then builds the reply from the result intent and the
 * Storage singleton. Option maps from JS become SDK parameter objects in two passes: a Gson pass
 * first, then explicit per-key overrides.
 */
package com.drareza.reactnative.onboardingsdk;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.facebook.react.bridge.ActivityEventListener;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableMapKeySetIterator;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.drareza.vuonboardingsdk.document.model.Document;
import com.drareza.vuonboardingsdk.document.parameters.CaptureBackParameters;
import com.drareza.vuonboardingsdk.document.parameters.CaptureFrontParameters;
import com.drareza.vuonboardingsdk.selfie.parameters.CaptureSelfieParameters;
import com.drareza.vuonboardingsdk.selfie.results.CaptureSelfieResult;
import com.drareza.vuonboardingsdk.selfie.results.GestureResult;
import com.drareza.vuonboardingsdk.selfie.results.TestResult;
import com.drareza.vuonboardingsdk.service.AddFrontCallback;
import com.drareza.vuonboardingsdk.service.GenericCallback;
import com.drareza.vuonboardingsdk.service.InitTraceTransactionCallback;
import com.drareza.vuonboardingsdk.service.LoginFaceCallback;
import com.drareza.vuonboardingsdk.service.OperationEndCallback;
import com.drareza.vuonboardingsdk.service.OperationNewCallback;
import com.drareza.vuonboardingsdk.service.OperationStatusCallback;
import com.drareza.vuonboardingsdk.service.RegisterFaceCallback;
import com.drareza.vuonboardingsdk.service.VUOnboardingSDK;
import com.drareza.vuonboardingsdk.service.api.OperationScoreCallback;
import com.drareza.vuonboardingsdk.service.api.models.GenericResponse;
import com.drareza.vuonboardingsdk.service.api.models.LoginFaceGenericResponse;
import com.drareza.vuonboardingsdk.service.api.models.RegisterFaceGenericResponse;
import com.drareza.vuonboardingsdk.service.api.models.SelfieBody;
import com.drareza.vuonboardingsdk.service.api.models.onboarding.AddFrontResponse;
import com.drareza.vuonboardingsdk.service.api.models.onboarding.InitTraceTransactionResponse;
import com.drareza.vuonboardingsdk.service.api.models.onboarding.OperationEndResponse;
import com.drareza.vuonboardingsdk.service.api.models.onboarding.OperationNewReponse;
import com.drareza.vuonboardingsdk.service.api.models.onboarding.OperationScoreReponse;
import com.drareza.vuonboardingsdk.service.api.models.onboarding.OperationStatusReponse;
import com.drareza.vuonboardingsdk.utils.Storage;

import app.strings.StringDecoder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import retrofit2.Response;

/**
 * Implements ActivityEventListener so that onActivityResult receives the results of the SDK
 * screens that the capture methods start; the module registers itself only while such a screen is
 * open.
 */
public class VUOnboardingSDKModule extends ReactContextBaseJavaModule implements ActivityEventListener {
  /**
   * Promise of the capture or web flow now running, written by captureSelfie, captureFront,
   * captureBack and beginWebFlow and settled in onActivityResult; since the field holds one
   * promise, these calls must not overlap, because a second call replaces the first promise before
   * it settles.
   */
  Promise promise;
  /**
   * The React context passed in is the one this module later uses to add and remove itself as an
   * activity listener.
   */
  public VUOnboardingSDKModule(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  public String getName() {
    // JS code finds this module in NativeModules under this exact string, so renaming it breaks
    // every JS caller.
    return "vuonboardingsdk";
  }

  /**
   * Shared onResult path for every service call. The promise resolves with the converted response
   * whether the HTTP call succeeded or failed. Only a conversion failure rejects, for example an
   * error body that is not a JSON object, and its message is the caller's apiName label followed
   * by a decoded suffix.
   */
  private void returnResponse(Response<?> response, Promise promise, String apiName) {
    try {
      promise.resolve(responseToMap(response));
    } catch(Exception e) {
      promise.reject(new Exception(apiName + StringDecoder.decode("G0MtK")));
    }
  }

  /**
   * A non-null body is a typed model, so Gson serializes it and JSONObject re-parses it. A null
   * body means an error response, so the raw error body text is parsed instead. Either way the
   * text must be a JSON object: a JSON array or an empty error body throws here, and
   * returnResponse turns that into a rejection. OkHttp response bodies can be read only once, so
   * the error body is consumed by this call.
   */
  private WritableMap responseToMap(Response<?> response) throws Exception {
    JSONObject json;
    if (response.body() == null) {
      String responseString = response.errorBody().string();
      json = new JSONObject(responseString);
    } else {
      Gson gson = new Gson();
      json = new JSONObject(gson.toJson(response.body()));
    }
    // JsonConvert turns the JSONObject into a WritableMap that can cross the bridge, so JS
    // receives plain objects for both success and error payloads.
    return JsonConvert.jsonToReact(json);
  }

  @ReactMethod
  public void initializeBundle(String bundleName) {
  }

  /**
   * Sets up the SDK without URL arguments, passing null for them. A null additionalData map stays
   * null, and any other map is flattened to string values by JsonConvert.toStringHashMap before it
   * reaches the SDK.
   */
  @ReactMethod
  public void initialize(String credential, String productId, ReadableMap inputAdditionalData, String sharedKey) {
    VUOnboardingSDK.initialize(credential, productId, inputAdditionalData == null ? null : JsonConvert.toStringHashMap(inputAdditionalData), sharedKey, null);
  }

  /**
   * Sets up only the trace logger, with no shared key. Both optional maps follow the same rule:
   * null is passed through and anything else is flattened to a string map.
   */
  @ReactMethod
  public void initializeTraceLogger(String credential, String productId, ReadableMap inputAdditionalData, ReadableMap inputUrlArgs) {
    VUOnboardingSDK.initializeTraceLogger(credential, productId, inputAdditionalData == null ? null : JsonConvert.toStringHashMap(inputAdditionalData), inputUrlArgs == null ? null : JsonConvert.toStringHashMap(inputUrlArgs));
  }

  @ReactMethod
  public void initializeWithUrlArgs(String credential, String productId, ReadableMap inputAdditionalData, String sharedKey, ReadableMap inputUrlArgs) {
    // Calls the same SDK initialize as initialize(), but with the converted URL-argument map in
    // place of the trailing null.
    VUOnboardingSDK.initialize(credential, productId, inputAdditionalData == null ? null : JsonConvert.toStringHashMap(inputAdditionalData), sharedKey, inputUrlArgs == null ? null : JsonConvert.toStringHashMap(inputUrlArgs));
  }

  @ReactMethod
  public void setSharedKey(String sharedKey) {
    // Acts on the instance from getInstance, as every service method below does, so it replaces
    // the key that the SDK holds for later calls.
    VUOnboardingSDK.getInstance().setSharedKey(sharedKey);
  }

  @ReactMethod
  public void initTraceTransaction(String organization, final Promise initTraceTransactionPromise) {
    // The callback below settles the JS promise from whichever method the SDK invokes. onError
    // rejects with the SDK's throwable unchanged, and onResult delegates to returnResponse.
    VUOnboardingSDK.getInstance().initTraceTransaction(organization, new InitTraceTransactionCallback() {
      @Override
      public void onError(Throwable e) {
        initTraceTransactionPromise.reject(e);
      }

      @Override
      public void onResult(Response<InitTraceTransactionResponse> response) {
        // This label appears only in the rejection message returnResponse builds when the response
        // cannot be converted.
        returnResponse(response, initTraceTransactionPromise, StringDecoder.decode("G0Mt"));
      }
    });
  }

  @ReactMethod
  public void scoreOnboardingService(String organization, String id, String barcode, final Promise scoreOnboardingPromise) {
    // The operation id crosses the bridge as a string and is parsed to long here: "42" becomes
    // 42L. A non-numeric or null string throws NumberFormatException before the SDK is called.
    // Every method below that takes operationId uses the same parsing.
    VUOnboardingSDK.getInstance().scoreOnboardingService(organization, Long.parseLong(id), barcode, new OperationScoreCallback() {
      @Override
      public void onError(Throwable t) {
        scoreOnboardingPromise.reject(t);
      }

      @Override
      public void onResult(Response<OperationScoreReponse> response) {
        returnResponse(response, scoreOnboardingPromise, StringDecoder.decode("G0MT"));
      }
    });
  }

  @ReactMethod
  public void newOperationOnboardingService(String challenge, String id, String clientUserId, boolean isMobile, String clientId, String documentInputMode, String uiColor, String uiColorSecond, String relayState, boolean isAmerica, final Promise newOperationPromise) {
    // Unlike the other service methods, this one passes id to the SDK as a string without parsing
    // it; all other arguments are forwarded unchanged.
    VUOnboardingSDK.getInstance().newOperationOnboardingService(challenge, id, clientUserId, isMobile, clientId, documentInputMode, uiColor, uiColorSecond, relayState, isAmerica, new OperationNewCallback() {
      @Override
      public void onError(Throwable t) {
        newOperationPromise.reject(t);
      }

      @Override
      public void onResult(Response<OperationNewReponse> response) {
        returnResponse(response, newOperationPromise, StringDecoder.decode("G0MG"));
      }
    });
  }

  @ReactMethod
  public void addFrontOnboardingService(String organization, String operationId, String frontImage, String additionalData, ReadableArray positiveCountryIds, final Promise addFrontOnboardingPromise) {
    // A null JS array becomes an empty list, so the SDK always receives a non-null country-id
    // list.
    List<String> positiveCountryIdsList = arrayToListOfString(positiveCountryIds);

    // Parameter order differs from the JS signature: the country list comes before additionalData
    // in the SDK call.
    VUOnboardingSDK.getInstance().addFrontOnboardingService(organization, Long.parseLong(operationId), frontImage, positiveCountryIdsList, additionalData, new AddFrontCallback() {
      @Override
      public void onError(Throwable t) {
        addFrontOnboardingPromise.reject(t);
      }

      @Override
      public void onResult(Response<AddFrontResponse> response) {
        returnResponse(response, addFrontOnboardingPromise, StringDecoder.decode("G0Mu"));
      }
    });
  }

  @ReactMethod
  public void addBackOnboardingService(String organization, String operationId, String backImage, String additionalData, ReadableArray positiveCountryIds, final Promise addBackOnboardingPromise) {
    // Converted the same way as in addFrontOnboardingService; a null array gives an empty list.
    List<String> positiveCountryIdsList = arrayToListOfString(positiveCountryIds);

    // The back side uses GenericCallback, so its response is a GenericResponse rather than a
    // side-specific model.
    VUOnboardingSDK.getInstance().addBackOnboardingService(organization, Long.parseLong(operationId), backImage, positiveCountryIdsList, additionalData, new GenericCallback() {
      @Override
      public void onError(Throwable t) {
        addBackOnboardingPromise.reject(t);
      }

      @Override
      public void onResult(Response<GenericResponse> response) {
        returnResponse(response, addBackOnboardingPromise, StringDecoder.decode("G0ME"));
      }
    });
  }

  @ReactMethod
  public void registerFaceService(ReadableArray positiveImages, ReadableArray negativeImages, String organization, String clientUserId, String positiveCountryIds, String negativeCountryIds, String deletePreviousImages, String threshold, final Promise registerFacePromise) {
    // Each element of both arrays must be a map holding the two decoded keys read in
    // arrayToSelfieBodyList; null arrays give empty lists.
    List<SelfieBody> positiveImagesList = arrayToSelfieBodyList(positiveImages);
    List<SelfieBody> negativeImagesList = arrayToSelfieBodyList(negativeImages);

    // The country ids, deletePreviousImages and threshold arrive as strings and reach the SDK
    // unparsed.
    VUOnboardingSDK.getInstance().registerFaceService(positiveImagesList, negativeImagesList, organization, clientUserId, positiveCountryIds, negativeCountryIds, deletePreviousImages, threshold, new RegisterFaceCallback() {
      @Override
      public void onError(Throwable t) {
        registerFacePromise.reject(t);
      }

      @Override
      public void onResult(Response<RegisterFaceGenericResponse> response) {
        returnResponse(response, registerFacePromise, StringDecoder.decode("G0MGQ"));
      }
    });
  }

  @ReactMethod
  public void loginFaceService(ReadableArray positiveImages, ReadableArray negativeImages, String organization, String clientUserId, String positiveCountryIds, String negativeCountryIds, String capacities, String threshold, String useGlassDetection, final Promise loginFacePromise) {
    // Built the same way as in registerFaceService; capacities, threshold and useGlassDetection
    // are forwarded as strings.
    List<SelfieBody> positiveImagesList = arrayToSelfieBodyList(positiveImages);
    List<SelfieBody> negativeImagesList = arrayToSelfieBodyList(negativeImages);

    VUOnboardingSDK.getInstance().loginFaceService(positiveImagesList, negativeImagesList, organization, clientUserId, positiveCountryIds, negativeCountryIds, capacities, threshold, useGlassDetection, new LoginFaceCallback() {
      @Override
      public void onError(Throwable t) {
        loginFacePromise.reject(t);
      }

      @Override
      public void onResult(Response<LoginFaceGenericResponse> response) {
        returnResponse(response, loginFacePromise, StringDecoder.decode("G0MGo"));
      }
    });
  }

  @ReactMethod
  public void addBarcodeOnboardingService(String organization, String operationId, ReadableMap document, String additionalData, final Promise addBarcodeOnboardingService) {
    // Rebuilds a Document from the JS map through mapToDocument, which reads fixed keys and
    // flattens the data array.
    Document docuemntFields = mapToDocument(document);

    VUOnboardingSDK.getInstance().addBarcodeOnboardingService(organization, Long.parseLong(operationId), docuemntFields, additionalData, new GenericCallback() {
      @Override
      public void onError(Throwable t) {
        addBarcodeOnboardingService.reject(t);
      }

      @Override
      public void onResult(Response<GenericResponse> response) {
        returnResponse(response, addBarcodeOnboardingService, StringDecoder.decode("G0MZ"));
      }
    });
  }

  @ReactMethod
  public void addLocationOnboardingService(String organization, String operationId, String latitude, String longitude, final Promise addLocationOnboardingService) {
    // Latitude and longitude stay strings; only the operation id is parsed.
    VUOnboardingSDK.getInstance().addLocationOnboardingService(organization, Long.parseLong(operationId), latitude, longitude, new GenericCallback() {
      @Override
      public void onError(Throwable t) {
        addLocationOnboardingService.reject(t);
      }

      @Override
      public void onResult(Response<GenericResponse> response) {
        returnResponse(response, addLocationOnboardingService, StringDecoder.decode("G0Mj"));
      }
    });
  }

  @ReactMethod
  public void registerOnboardingService(ReadableArray frontFaceImages, ReadableArray positiveImages, String organization, String operationId, String positiveCountryIds, final Promise loginFacePromise) {
    // The front-face and positive image arrays share the SelfieBody element format of the face
    // services.
    List<SelfieBody> frontFaceImagesList = arrayToSelfieBodyList(frontFaceImages);
    List<SelfieBody> positiveImagesList = arrayToSelfieBodyList(positiveImages);

    // The resolve and reject paths use the promise passed in as loginFacePromise, matching the
    // pattern of the other service methods.
    VUOnboardingSDK.getInstance().registerOnboardingService(frontFaceImagesList, positiveImagesList, organization, Long.parseLong(operationId), positiveCountryIds, new GenericCallback() {
      @Override
      public void onError(Throwable t) {
        loginFacePromise.reject(t);
      }

      @Override
      public void onResult(Response<GenericResponse> response) {
        returnResponse(response, loginFacePromise, StringDecoder.decode("G0Mm"));
      }
    });
  }

  @ReactMethod
  public void addDocumentImageOnboardingService(String organization, String operationId, String positiveCountryIds, String documentImage, final Promise addDocumentImageOnboardingService) {
    // Country ids and the image are forwarded as strings; only the operation id is converted.
    VUOnboardingSDK.getInstance().addDocumentImageOnboardingService(organization, Long.parseLong(operationId), positiveCountryIds, documentImage, new GenericCallback() {
      @Override
      public void onError(Throwable t) {
        addDocumentImageOnboardingService.reject(t);
      }

      @Override
      public void onResult(Response<GenericResponse> response) {
        returnResponse(response, addDocumentImageOnboardingService, StringDecoder.decode("G0MG8"));
      }
    });
  }

  @ReactMethod
  public void endOperationOnboardingService(String organization, String operationId, String clientOTP, final Promise endOperationOnboardingService) {
    // Calls the SDK method endOperationBarcodeOnboardingService, so the JS name and the SDK name
    // differ.
    VUOnboardingSDK.getInstance().endOperationBarcodeOnboardingService(organization, Long.parseLong(operationId), clientOTP, new OperationEndCallback() {
      @Override
      public void onError(Throwable t) {
        endOperationOnboardingService.reject(t);
      }

      @Override
      public void onResult(Response<OperationEndResponse> response) {
        returnResponse(response, endOperationOnboardingService, StringDecoder.decode("G0MGH"));
      }
    });
  }

  @ReactMethod
  public void statusOperationOnboardingService(String organization, String operationId, String clientOTP, final Promise statusOperationOnboardingService) {
    VUOnboardingSDK.getInstance().statusOperationOnboardingService(organization, Long.parseLong(operationId), clientOTP, new OperationStatusCallback() {
      @Override
      public void onError(Throwable t) {
        statusOperationOnboardingService.reject(t);
      }

      @Override
      public void onResult(Response<OperationStatusReponse> response) {
        // This label is the method name itself rather than a decoded string, and it appears only
        // in conversion-failure rejections.
        returnResponse(response, statusOperationOnboardingService, "statusOperationOnboardingService");
      }
    });
  }

  @ReactMethod
  public void cancelOperationOnboardingService(String organization, String operationId, String clientOTP, final Promise cancelOperationOnboardingService) {
    // Uses GenericCallback, so the resolved payload is the generic response model.
    VUOnboardingSDK.getInstance().cancelOperationOnboardingService(organization, Long.parseLong(operationId), clientOTP, new GenericCallback() {
      @Override
      public void onError(Throwable t) {
        cancelOperationOnboardingService.reject(t);
      }

      @Override
      public void onResult(Response<GenericResponse> response) {
        returnResponse(response, cancelOperationOnboardingService, StringDecoder.decode("G0MGa"));
      }
    });
  }

  @ReactMethod
  public void getVersion(Promise getVersionPromise) {
    // A static lookup, so it works without an SDK instance and needs no callback.
    String versionName = VUOnboardingSDK.getVersionName();
    try {
      getVersionPromise.resolve(versionName);
    }
    catch (Exception e) {
      getVersionPromise.reject(new Exception(StringDecoder.decode("G0MGm")));
    }
  }

  @ReactMethod
  public void captureSelfie(ReadableMap inputTestRandomization, final Promise promise) {
    // The promise is stored before the screen starts, so it is in place when onActivityResult
    // runs.
    this.promise = promise;

    // Options are converted before the listener is registered, so an exception while reading them
    // leaves no listener attached.
    CaptureSelfieParameters parameters = mapToCaptureSelfieParameters(inputTestRandomization);

    // Registration is undone at the start of onActivityResult, so each capture call registers
    // again.
    getReactApplicationContext().addActivityEventListener(this);

    // Request code 4 is the value onActivityResult checks to build the selfie payload, with
    // captured selfies, analysis selfies and gesture test results.
    VUOnboardingSDK.getInstance().captureSelfie(parameters, getCurrentActivity(), 4);
  }

  @ReactMethod
  public void captureFront(ReadableMap captureFrontParams, final Promise promise) {
    this.promise = promise;

    CaptureFrontParameters parameters = mapToCaptureFrontParameters(captureFrontParams);

    getReactApplicationContext().addActivityEventListener(this);

    // Request code 5 selects the front-document branch in onActivityResult, which reads the front
    // images from Storage.
    VUOnboardingSDK.getInstance().captureFront(parameters, getCurrentActivity(), 5);
  }

  @ReactMethod
  public void captureBack(ReadableMap captureBackParams, final Promise promise) {
    this.promise = promise;

    CaptureBackParameters parameters = mapToCaptureBackParameters(captureBackParams);

    getReactApplicationContext().addActivityEventListener(this);

    // Request code 6 selects the back-document branch, which reads the back image and extra images
    // from Storage but no face image.
    VUOnboardingSDK.getInstance().captureBack(parameters, getCurrentActivity(), 6);
  }

  @ReactMethod
  public void beginWebFlow(String vuid, final Promise beginWebFlow) {
    // The web flow sends no options; its promise is settled by the request-code-13 branch from the
    // activity result code alone.
    this.promise = beginWebFlow;

    getReactApplicationContext().addActivityEventListener(this);

    // The argument order differs from the capture methods: activity, then request code 13, then
    // the vuid.
    VUOnboardingSDK.getInstance().beginWebFlow(getCurrentActivity(), 13, vuid);
  }

  @Override
  public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    // The listener is removed before any check on requestCode, so the first activity result of any
    // kind ends this module's registration.
    getReactApplicationContext().removeActivityEventListener(this);
    Log.e(StringDecoder.decode("G0MGj"), StringDecoder.decode("G0MGE"));

    // With a null intent no branch runs and the stored promise stays pending.
    if (data != null) {
      // The decoded scanReason string is both the intent extra read here and the key under which
      // the reason is returned to JS. cancelCodeValue is the reason value that counts as success.
      String scanReason = StringDecoder.decode("G0MGD");
      String cancelCodeKey = StringDecoder.decode("G0MGM");
      String cancelCodeValue = StringDecoder.decode("G0MGY");
      String cancelReason = data.getStringExtra(scanReason);
      WritableMap response = Arguments.createMap();

      // A reason that is present and differs from the success value means the capture ended early.
      // A missing reason or the success value itself falls through to the success path in the else
      // branch.
      if (cancelReason != null && !cancelCodeValue.equals(cancelReason)) {
        response.putString(scanReason, cancelReason);
        String videoFrames = StringDecoder.decode("G0MGz");
        // The frame count defaults to 0 when the extra is absent; the video path may be null.
        response.putInt(videoFrames, data.getIntExtra(videoFrames, 0));
        response.putString("videoPath", data.getStringExtra("videoPath"));
        
        // Only the selfie screen adds partial results to the rejection: its image paths, when
        // there are any, and its test results.
        if (requestCode == 4) {
          String selfieImages = StringDecoder.decode("G0MGC");
          String[] selfieImagesArray = data.getStringArrayExtra(selfieImages);

          // An empty or missing image array leaves the key out of the map rather than sending an
          // empty list.
          if (selfieImagesArray != null && selfieImagesArray.length > 0) {
            ArrayList<String> selfieImagesList = new ArrayList<>(Arrays.asList(selfieImagesArray));

            response.putArray(selfieImages, stringArrayToArray(selfieImagesList));
          }

          CaptureSelfieResult captureSelfieResult = (CaptureSelfieResult) data.getSerializableExtra(cancelCodeKey);

          // captureSelfieResultToMap returns an empty map for a null result, so the key is always
          // present on this path.
          response.putMap(cancelCodeKey, captureSelfieResultToMap(captureSelfieResult));
        }

        // Rejects with the decoded error code and the map as userInfo, so JS receives both a code
        // and the partial data.
        this.promise.reject(StringDecoder.decode("G0MGR"), response);
      } else {
        String document = StringDecoder.decode("G0MG0");
        String documentString = StringDecoder.decode("G0MGs");
        String videoPathKey = "videoPath";

        // Request code 1 returns only the document and the video path, without the images kept in
        // Storage.
        if (requestCode == 1) {
          Document documentValue = (Document) data.getSerializableExtra(documentString);
          String videoPath = data.getStringExtra(videoPathKey);

          try {
            response.putMap(document, documentToMap(documentValue));
            // A missing video path is replaced by cancelCodeValue, so JS always gets a string
            // under the video path key.
            response.putString(videoPathKey, videoPath == null ? cancelCodeValue : videoPath);
          }
          catch(Exception e) {
            e.printStackTrace();
            promise.reject(e);
          }

          promise.resolve(response);
        }
        else if (requestCode == 4) {  
          try {
            // The selfie screen leaves its images in the Storage singleton instead of in the
            // intent, so they are read here after the screen has returned.
            response.putArray("selfieList", selfieListToArray(Storage.getInstance().getSelfies()));
            response.putArray("analysisSelfieList", selfieListToArray(Storage.getInstance().getAnalysisSelfies()));

            // The test results, unlike the images, come from the intent, under the same decoded
            // key used on the failure path.
            CaptureSelfieResult captureSelfieResult = (CaptureSelfieResult) data.getSerializableExtra(cancelCodeKey);

            response.putMap(cancelCodeKey, captureSelfieResultToMap(captureSelfieResult));
          }
          catch(Exception e) {
            promise.reject(e);
          }

          promise.resolve(response);
        } else {
          // Image key names shared by the front, back, 11 and 12 branches below.
          String documentImage = StringDecoder.decode("G0MGv");
          String extraImages = StringDecoder.decode("G0MGI");

          String faceImage = StringDecoder.decode("G0MGd");

          if (requestCode == 5) {
            // Front images come from Storage as base64 strings, and the extra images as a list
            // that may be null; stringArrayToArray turns null into an empty array.
            String frontDocumentImage = Storage.getInstance().getFrontDocumentImageBase64();
            String frontFaceImage = Storage.getInstance().getFrontFaceImageBase64();
            List<String> extraImagesValue = Storage.getInstance().getFrontExtraImages();
            Document documentValue = (Document) data.getSerializableExtra(documentString);
            String videoPath = data.getStringExtra(videoPathKey);

            try {
              // The document and video path are included only when the document has a number, so a
              // front capture without readable data returns images alone.
              if (documentValue != null && documentValue.getNumber() != null) {
                response.putMap(document, documentToMap(documentValue));
                response.putString(videoPathKey, videoPath == null ? cancelCodeValue : videoPath);
              }

              response.putString(documentImage, frontDocumentImage);
              response.putString(faceImage, frontFaceImage);
              response.putArray(extraImages, stringArrayToArray(extraImagesValue));
              
            } catch (Exception e) {
              e.printStackTrace();
              promise.reject(e);
            }

            promise.resolve(response);
          }
          else if (requestCode == 6) {
            // The back side has no face image, so only the document image and the extra images
            // come from Storage.
            String backDocumentImage = Storage.getInstance().getBackDocumentImageBase64();
            List<String> extraImagesValue = Storage.getInstance().getBackExtraImages();
            Document documentValue = (Document) data.getSerializableExtra(documentString);
            String videoPath = data.getStringExtra(videoPathKey);

            try {
              // Same rule as the front branch: the document and video path appear only when a
              // document number was read.
              if (documentValue != null && documentValue.getNumber() != null) {
                response.putMap(document, documentToMap(documentValue));
                response.putString(videoPathKey, videoPath == null ? cancelCodeValue : videoPath);
              }
              response.putString(documentImage, backDocumentImage);
              response.putArray(extraImages, stringArrayToArray(extraImagesValue));
            } catch (Exception e) {
              e.printStackTrace();
              promise.reject(e);
            }
            promise.resolve(response);
          }
          else if (requestCode == 11) {
            // Unlike code 5, this branch always writes the document key; documentToMap gives an
            // empty map for a null document.
            String frontDocumentImage = Storage.getInstance().getFrontDocumentImageBase64();
            String frontFaceImage = Storage.getInstance().getFrontFaceImageBase64();
            List<String> extraImagesValue = Storage.getInstance().getFrontExtraImages();
            Document documentValue = (Document) data.getSerializableExtra(documentString);
            String videoPath = data.getStringExtra(videoPathKey);

            try {
              response.putMap(document, documentToMap(documentValue));
              response.putString(documentImage, frontDocumentImage);
              response.putString(faceImage, frontFaceImage);
              response.putString(videoPathKey, videoPath == null ? cancelCodeValue : videoPath);
              response.putArray(extraImages, stringArrayToArray(extraImagesValue));
            } catch (Exception e) {
              e.printStackTrace();
              promise.reject(e);
            }

            promise.resolve(response);
          }
          else if (requestCode == 12) {
            // Back-side counterpart of code 11: the document is always written, and there is no
            // face image key.
            String backDocumentImage = Storage.getInstance().getBackDocumentImageBase64();
            List<String> extraImagesValue = Storage.getInstance().getBackExtraImages();
            Document documentValue = (Document) data.getSerializableExtra(documentString);
            String videoPath = data.getStringExtra(videoPathKey);

            try {
              response.putMap(document, documentToMap(documentValue));
              response.putString(documentImage, backDocumentImage);
              response.putString(videoPathKey, videoPath == null ? cancelCodeValue : videoPath);
              response.putArray(extraImages, stringArrayToArray(extraImagesValue));
            } catch (Exception e) {
              e.printStackTrace();
              promise.reject(e);
            }

            promise.resolve(response);
          }
          else if (requestCode == 13) {
            // The web flow returns no payload, so RESULT_OK resolves with a decoded string and any
            // other result code rejects with another decoded string.
            if (resultCode == Activity.RESULT_OK) {
              promise.resolve(StringDecoder.decode("G0MGr"));
            } else {
              promise.reject(StringDecoder.decode("G0MGS"));
            }
          }
        }
      }
    }
  }

  /**
   * Required by ActivityEventListener; no flow here reacts to new intents.
   */
  @Override
  public void onNewIntent(Intent intent) {

  }

  /**
   * Converts JS image entries to SelfieBody objects. Each element must be a map, and its two
   * decoded keys supply the SelfieBody's two constructor arguments in order. A null array gives an
   * empty list.
   */
  private List<SelfieBody> arrayToSelfieBodyList(ReadableArray array) {
    List<SelfieBody> selfieBodyList = new ArrayList<>();

    if (array != null) {
      for (int i = 0; i < array.size(); i++) {
        ReadableMap map = array.getMap(i);
        SelfieBody selfieBody = new SelfieBody(map.getString(StringDecoder.decode("G0MD")), map.getString(StringDecoder.decode("G0MM")));
        
        selfieBodyList.add(selfieBody);
      }
    }

    return selfieBodyList;
  }

  /**
   * Copies each element with getString, so every element must be a string; a null array gives an
   * empty list.
   */
  private List<String> arrayToListOfString(ReadableArray array) {
    List<String> stringList = new ArrayList<>();

    if (array != null) {
      for (int i = 0; i < array.size(); i++) {
        stringList.add(array.getString(i));
      }
    }

    return stringList;
  }

  /**
   * Builds selfie options in two passes. Gson first parses the map's string form; if that throws
   * JsonSyntaxException, the no-argument constructor supplies defaults. Each known key present in
   * the map then overrides its field, and absent keys leave the first-pass value alone.
   */
  private CaptureSelfieParameters mapToCaptureSelfieParameters(ReadableMap inputTestRandomization) {
    Gson gson = new Gson();
    CaptureSelfieParameters parameters;

    try {
      parameters = gson.fromJson(inputTestRandomization.toString(), CaptureSelfieParameters.class);
    } catch (JsonSyntaxException e) {
      parameters = new CaptureSelfieParameters();
    }

    String tmpVariableKey;

    tmpVariableKey = StringDecoder.decode("G0Mtf");
    if (inputTestRandomization.hasKey(tmpVariableKey)) {
      // The fail limit is read as an int, so JS must send a whole number for this key.
      parameters.setMaxFailsUntilExit(inputTestRandomization.getInt(tmpVariableKey));
    }

    if (inputTestRandomization.hasKey("smileText")) {
      parameters.setSmileMessage(inputTestRandomization.getString("smileText"));
    }

    tmpVariableKey = StringDecoder.decode("G0Mtt");
    if (inputTestRandomization.hasKey(tmpVariableKey)) {
      parameters.setCloseEyesMessage(inputTestRandomization.getString(tmpVariableKey));
    }

    if (inputTestRandomization.hasKey("winkEyeText")) {
      parameters.setWinkEyeMessage(inputTestRandomization.getString("winkEyeText"));
    }

    tmpVariableKey = StringDecoder.decode("G0MtG");
    if (inputTestRandomization.hasKey(tmpVariableKey)) {
      parameters.setMoveFaceToLeftMessage(inputTestRandomization.getString(tmpVariableKey));
    }

    tmpVariableKey = StringDecoder.decode("G0MtT");
    if (inputTestRandomization.hasKey(tmpVariableKey)) {
      parameters.setMoveFaceToRightMessage(inputTestRandomization.getString(tmpVariableKey));
    }

    if (inputTestRandomization.hasKey("showTutorial")) {
      // showTutorial is an int flag: 0 disables the tutorial, and any other value, such as 1,
      // enables it.
      parameters.setDisableTutorial(inputTestRandomization.getInt("showTutorial") == 0);
    }

    if (inputTestRandomization.hasKey("tutorialNextButtonText")) {
      parameters.setTutorialNextButtonLabel(inputTestRandomization.getString("tutorialNextButtonText"));
    }

    tmpVariableKey = StringDecoder.decode("G0Mtu");
    if (inputTestRandomization.hasKey(tmpVariableKey)) {
      parameters.setColorHex(inputTestRandomization.getString(tmpVariableKey));
    }

    tmpVariableKey = StringDecoder.decode("G0MtZ");
    if (inputTestRandomization.hasKey(tmpVariableKey)) {
      parameters.setCloseLabel(inputTestRandomization.getString(tmpVariableKey));
    }

    tmpVariableKey = StringDecoder.decode("G0Mtm");
    if (inputTestRandomization.hasKey(tmpVariableKey)) {
      // JS sends a "show"-style flag while the setter takes "hide", so the value is negated: true
      // gives setHideCloseButton(false).
      parameters.setHideCloseButton(!inputTestRandomization.getBoolean(tmpVariableKey));
    }

    tmpVariableKey = StringDecoder.decode("G0Mtj");
    if (inputTestRandomization.hasKey(tmpVariableKey)) {
      parameters.setFaceCenterMessage(inputTestRandomization.getString(tmpVariableKey));
    }

    tmpVariableKey = StringDecoder.decode("G0MtE");
    if (inputTestRandomization.hasKey(tmpVariableKey)) {
      parameters.setBackgroundColorHex(inputTestRandomization.getString(tmpVariableKey));
    }

    if (inputTestRandomization.hasKey("textColor")) {
      parameters.setTextColorHex(inputTestRandomization.getString("textColor"));
    }

    if (inputTestRandomization.hasKey("textStepsMoveToBottom")) {
      // Not negated, because the JS flag and the setter mean the same thing: true moves the
      // instructions to the bottom.
      parameters.setShowInstructionsAtBottom(inputTestRandomization.getBoolean("textStepsMoveToBottom"));
    }

    tmpVariableKey = StringDecoder.decode("G0MtD");
    if (inputTestRandomization.hasKey(tmpVariableKey)) {
      parameters.setProgressBarColorHex(inputTestRandomization.getString(tmpVariableKey));
    }

    tmpVariableKey = StringDecoder.decode("G0MtM");
    if (inputTestRandomization.hasKey(tmpVariableKey)) {
      parameters.setProgressCirclesColorHex(inputTestRandomization.getString(tmpVariableKey));
    }

    if (inputTestRandomization.hasKey("validateFrames")) {
      // validateFrames true leads to setDisableFramesValidation(false), so validation runs.
      parameters.setDisableFramesValidation(!inputTestRandomization.getBoolean("validateFrames"));
    }

    tmpVariableKey = StringDecoder.decode("G0MtY");
    if (inputTestRandomization.hasKey(tmpVariableKey)) {
      parameters.setClearBackgroundInstructionMessage(inputTestRandomization.getString(tmpVariableKey));
    }

    tmpVariableKey = StringDecoder.decode("G0Mtz");
    if (inputTestRandomization.hasKey(tmpVariableKey)) {
      parameters.setLightEnvironmentInstructionMessage(inputTestRandomization.getString(tmpVariableKey));
    }

    tmpVariableKey = StringDecoder.decode("G0MtC");
    if (inputTestRandomization.hasKey(tmpVariableKey)) {
      parameters.setClearFaceInstructionMessage(inputTestRandomization.getString(tmpVariableKey));
    }

    tmpVariableKey = StringDecoder.decode("G0MtR");
    if (inputTestRandomization.hasKey(tmpVariableKey)) {
      // Some entries check one decoded key for presence and read the value through a separately
      // decoded key, so changing one key string means checking both calls in the block.
      parameters.setResultsContinueButtonLabel(inputTestRandomization.getString(StringDecoder.decode("G0Mt0")));
    }

    if (inputTestRandomization.hasKey("watchRecommendationsAgain")) {
      parameters.setWatchRecommendationsAgainLabel(inputTestRandomization.getString("watchRecommendationsAgain"));
    }

    if (inputTestRandomization.hasKey("smileHelpText")) {
      parameters.setSmileHelpMessage(inputTestRandomization.getString("smileHelpText"));
    }

    if (inputTestRandomization.hasKey("winkHelpText")) {
      parameters.setWinkHelpMessage(inputTestRandomization.getString("winkHelpText"));
    }

    tmpVariableKey = StringDecoder.decode("G0Mts");
    if (inputTestRandomization.hasKey(tmpVariableKey)) {
      parameters.setCloseEyesHelpMessage(inputTestRandomization.getString(StringDecoder.decode("G0Mtd")));
    }

    tmpVariableKey = StringDecoder.decode("G0MtI");
    if (inputTestRandomization.hasKey(tmpVariableKey)) {
      parameters.setMoveFaceHelpMessage(inputTestRandomization.getString(StringDecoder.decode("G0Mtv")));
    }

    tmpVariableKey = StringDecoder.decode("G0Mtr");
    if (inputTestRandomization.hasKey(tmpVariableKey)) {
      parameters.setPlaceFaceInSilhouetteMessage(inputTestRandomization.getString(StringDecoder.decode("G0MtS")));
    }

    tmpVariableKey = StringDecoder.decode("G0Mto");
    if (inputTestRandomization.hasKey(tmpVariableKey)) {
      parameters.setKeepMobileFirmMessage(inputTestRandomization.getString(StringDecoder.decode("G0Mt5")));
    }

    tmpVariableKey = StringDecoder.decode("G0Mtb");
    if (inputTestRandomization.hasKey(tmpVariableKey)) {
      parameters.setAvoidMobileMovementsMessage(inputTestRandomization.getString(StringDecoder.decode("G0Mt8")));
    }

    tmpVariableKey = StringDecoder.decode("G0MtH");
    if (inputTestRandomization.hasKey(tmpVariableKey)) {
      parameters.setClearBackgroundRecommendationMessage(inputTestRandomization.getString(StringDecoder.decode("G0MtQ")));
    }

    tmpVariableKey = StringDecoder.decode("G0Mta");
    if (inputTestRandomization.hasKey(tmpVariableKey)) {
      parameters.setCameraNotAvailableMessage(inputTestRandomization.getString(StringDecoder.decode("G0Mty")));
    }

    if (inputTestRandomization.hasKey("understoodText")) {
      parameters.setUnderstoodLabel(inputTestRandomization.getString("understoodText"));
    }

    tmpVariableKey = StringDecoder.decode("G0MtF");
    if (inputTestRandomization.hasKey(tmpVariableKey)) {
      parameters.setProcessingLabel(inputTestRandomization.getString(StringDecoder.decode("G0MtX")));
    }

    if (inputTestRandomization.hasKey("showRoundedTopBar")) {
      // Each "show" flag from here on is inverted into its hide or disable setter:
      // showRoundedTopBar false hides the bar.
      parameters.setHideRoundedTopBar(!inputTestRandomization.getBoolean("showRoundedTopBar"));
    }

    if (inputTestRandomization.hasKey("showStageIndicator")) {
      parameters.setHideStageIndicator(!inputTestRandomization.getBoolean("showStageIndicator"));
    }

    if (inputTestRandomization.hasKey("stageIndicatorColor")) {
      parameters.setStageIndicatorColorHex(inputTestRandomization.getString("stageIndicatorColor"));
    }

    tmpVariableKey = StringDecoder.decode("G0Mt3");
    if (inputTestRandomization.hasKey(tmpVariableKey)) {
      // Passed through without negation, so true disables the preview at startup.
      parameters.setDisablePreviewAtStartup(inputTestRandomization.getBoolean(StringDecoder.decode("G0MtO")));
    }

    tmpVariableKey = StringDecoder.decode("G0Mtp");
    if (inputTestRandomization.hasKey(tmpVariableKey)) {
      parameters.setPlaceInstructionImagesAtCenter(inputTestRandomization.getBoolean(StringDecoder.decode("G0MtN")));
    }

    if (inputTestRandomization.hasKey("showLargeSoundIndicator")) {
      parameters.setDisplayLargeSoundIndicator(inputTestRandomization.getBoolean("showLargeSoundIndicator"));
    }

    if (inputTestRandomization.hasKey("soundIndicatorInstructions")) {
      parameters.setSoundIndicatorMessage(inputTestRandomization.getString("soundIndicatorInstructions"));
    }

    if (inputTestRandomization.hasKey("showResultInFailure")) {
      parameters.setDisableFailureResults(!inputTestRandomization.getBoolean("showResultInFailure"));
    }

    if (inputTestRandomization.hasKey("showFullScreenLoader")) {
      parameters.setDisableFullScreenLoader(!inputTestRandomization.getBoolean("showFullScreenLoader"));
    }

    if (inputTestRandomization.hasKey("validatingText")) {
      parameters.setValidatingLabel(inputTestRandomization.getString("validatingText"));
    }

    tmpVariableKey = StringDecoder.decode("G0Mtn");
    if (inputTestRandomization.hasKey(tmpVariableKey)) {
      parameters.setPlaceInstructionImagesAtMiddle(inputTestRandomization.getBoolean(StringDecoder.decode("G0Mtq")));
    }

    if (inputTestRandomization.hasKey("welcomeText")) {
      parameters.setWelcomeMessage(inputTestRandomization.getString("welcomeText"));
    }

    if (inputTestRandomization.hasKey("showFinalMessage")) {
      parameters.setDisableFinalMessage(!inputTestRandomization.getBoolean("showFinalMessage"));
    }

    tmpVariableKey = StringDecoder.decode("G0MtP");
    if (inputTestRandomization.hasKey(tmpVariableKey)) {
      parameters.setDisableResultsCompactVersion(!inputTestRandomization.getBoolean(StringDecoder.decode("G0Mtl")));
    }

    if (inputTestRandomization.hasKey("showCenterProgressCircle")) {
      parameters.setDisableCenterProgressCircle(!inputTestRandomization.getBoolean("showCenterProgressCircle"));
    }

    tmpVariableKey = StringDecoder.decode("G0Mt2");
    if (inputTestRandomization.hasKey(tmpVariableKey)) {
      parameters.setCenterProgressCircleColorHex(inputTestRandomization.getString(StringDecoder.decode("G0Mt4")));
    }

    if (inputTestRandomization.hasKey("showLeftInstructionGif")) {
      // Not inverted, unlike the nearby show flags: true places the instruction images at the left
      // corner.
      parameters.setPlaceInstructionImagesAtLeftCorner(inputTestRandomization.getBoolean("showLeftInstructionGif"));
    }

    if (inputTestRandomization.hasKey("showHorizontalProgress")) {
      parameters.setDisableHorizontalProgressBar(!inputTestRandomization.getBoolean("showHorizontalProgress"));
    }

    if (inputTestRandomization.hasKey("showBottomTip")) {
      parameters.setDisableBottomTip(!inputTestRandomization.getBoolean("showBottomTip"));
    }

    tmpVariableKey = StringDecoder.decode("G0Mt1");
    if (inputTestRandomization.hasKey(tmpVariableKey)) {
      parameters.setBottomTipMessage(inputTestRandomization.getString(StringDecoder.decode("G0Mt9")));
    }

    if (inputTestRandomization.hasKey("showBottomCloseText")) {
      parameters.setHideBottomCloseText(!inputTestRandomization.getBoolean("showBottomCloseText"));
    }

    tmpVariableKey = StringDecoder.decode("G0Mtw");
    if (inputTestRandomization.hasKey(tmpVariableKey)) {
      parameters.setBottomCloseTextColorHex(inputTestRandomization.getString(StringDecoder.decode("G0MtU")));
    }

    tmpVariableKey = StringDecoder.decode("G0Mt7");
    if (inputTestRandomization.hasKey(tmpVariableKey)) {
      parameters.setBottomCloseLabel(inputTestRandomization.getString(StringDecoder.decode("G0Mtx")));
    }

    tmpVariableKey = StringDecoder.decode("G0MtV");
    if (inputTestRandomization.hasKey(tmpVariableKey)) {
      // Inverted, so a true flag in JS leaves screen recording enabled.
      parameters.setDisableScreenRecording(!inputTestRandomization.getBoolean(StringDecoder.decode("G0Mtc")));
    }

    tmpVariableKey = StringDecoder.decode("G0MtJ");
    if (inputTestRandomization.hasKey(tmpVariableKey)) {
      parameters.setDisableStartupDarkEffect(!inputTestRandomization.getBoolean(StringDecoder.decode("G0MtA")));
    }

    if (inputTestRandomization.hasKey("useBackCamera")) {
      // Passed straight through, so true selects the back camera.
      parameters.setUseBackCamera(inputTestRandomization.getBoolean("useBackCamera"));
    }

    // The object returned reflects the Gson pass plus every override found; keys not handled above
    // affect only the Gson pass.
    return parameters;
  }

  /**
   * Builds front-capture options with the same two passes as the selfie mapper: Gson parsing, a
   * default object if that fails, then per-key overrides.
   */
  private CaptureFrontParameters mapToCaptureFrontParameters(ReadableMap captureFrontParams) {
    Gson gson = new Gson();
    CaptureFrontParameters parameters;

    try {
      parameters = gson.fromJson(captureFrontParams.toString(), CaptureFrontParameters.class);
    } catch (JsonSyntaxException e) {
      parameters = new CaptureFrontParameters();
    }

    String tmpVariableKey;

    if (captureFrontParams.hasKey("title")) {
      parameters.setCaptureTitle(captureFrontParams.getString("title"));
    }

    tmpVariableKey = StringDecoder.decode("G0MU");
    if (captureFrontParams.hasKey(tmpVariableKey)) {
      parameters.setCaptureInstructionsMessage(captureFrontParams.getString(tmpVariableKey));
    }

    tmpVariableKey = StringDecoder.decode("G0M7");
    if (captureFrontParams.hasKey(tmpVariableKey)) {
      // The scan country id is read as an int and stored unchanged.
      parameters.setScanCountryId(captureFrontParams.getInt(tmpVariableKey));
    }

    if (captureFrontParams.hasKey("showTutorial")) {
      parameters.setDisableTutorial(captureFrontParams.getInt("showTutorial") == 0);
    }

    if (captureFrontParams.hasKey("tutorialDescription")) {
      parameters.setTutorialDescriptionMessage(captureFrontParams.getString("tutorialDescription"));
    }

    tmpVariableKey = StringDecoder.decode("G0Mx");
    if (captureFrontParams.hasKey(tmpVariableKey)) {
      // The timeout arrives in milliseconds and is stored as whole seconds by integer division:
      // 15500 becomes 15, and anything under 1000 becomes 0.
      parameters.setCaptureTimeOutSeconds(captureFrontParams.getInt(tmpVariableKey) / 1000);
    }

    if (captureFrontParams.hasKey("tutorialNextButtonText")) {
      parameters.setTutorialNextButtonLabel(captureFrontParams.getString("tutorialNextButtonText"));
    }

    if (captureFrontParams.hasKey("showPreview")) {
      // showPreview is an int: 0 disables the preview, and any other number keeps it.
      parameters.setDisablePreview(captureFrontParams.getInt("showPreview") == 0);
    }

    tmpVariableKey = StringDecoder.decode("G0MV");
    if (captureFrontParams.hasKey(tmpVariableKey)) {
      parameters.setPreviewConfirmationMessage(captureFrontParams.getString(tmpVariableKey));
    }

    tmpVariableKey = StringDecoder.decode("G0Mc");
    if (captureFrontParams.hasKey(tmpVariableKey)) {
      parameters.setColorHex(captureFrontParams.getString(tmpVariableKey));
    }

    tmpVariableKey = StringDecoder.decode("G0MJ");
    if (captureFrontParams.hasKey(tmpVariableKey)) {
      // Uses an int flag like showTutorial: 0 hides the tutorial close button.
      parameters.setHideTutorialCloseButton(captureFrontParams.getInt(tmpVariableKey) == 0);
    }

    tmpVariableKey = StringDecoder.decode("G0MA");
    if (captureFrontParams.hasKey(tmpVariableKey)) {
      // A boolean flag, negated: true leaves focus-on-touch enabled.
      parameters.setDisableFocusOnTouch(!captureFrontParams.getBoolean(tmpVariableKey));
    }

    tmpVariableKey = StringDecoder.decode("G0MB");
    if (captureFrontParams.hasKey(tmpVariableKey)) {
      parameters.setFaceNotFoundMessage(captureFrontParams.getString(tmpVariableKey));
    }

    if (captureFrontParams.hasKey("yesPreviewText")) {
      parameters.setYesPreviewLabel(captureFrontParams.getString("yesPreviewText"));
    }

    tmpVariableKey = StringDecoder.decode("G0Mi");
    if (captureFrontParams.hasKey(tmpVariableKey)) {
      parameters.setNoPreviewLabel(captureFrontParams.getString(tmpVariableKey));
    }

    tmpVariableKey = StringDecoder.decode("G0Mk");
    if (captureFrontParams.hasKey(tmpVariableKey)) {
      parameters.setOkLabel(captureFrontParams.getString(tmpVariableKey));
    }

    tmpVariableKey = StringDecoder.decode("G0M6");
    if (captureFrontParams.hasKey(tmpVariableKey)) {
      parameters.setDisableAudio(!captureFrontParams.getBoolean(tmpVariableKey));
    }

    if (captureFrontParams.hasKey("showCustomBackground")) {
      parameters.setDisableCustomBackground(!captureFrontParams.getBoolean("showCustomBackground"));
    }

    tmpVariableKey = StringDecoder.decode("G0ML");
    if (captureFrontParams.hasKey(tmpVariableKey)) {
      parameters.setDisableScreenRecording(!captureFrontParams.getBoolean(tmpVariableKey));
    }

    tmpVariableKey = StringDecoder.decode("G0Mh");
    if (captureFrontParams.hasKey(tmpVariableKey)) {
      parameters.setDisableBlurDetection(!captureFrontParams.getBoolean(tmpVariableKey));
    }

    tmpVariableKey = StringDecoder.decode("G0MW");
    if (captureFrontParams.hasKey(tmpVariableKey)) {
      // Passed without negation, so true blocks capture when blur is detected.
      parameters.setPreventCaptureWhenBlurDetected(captureFrontParams.getBoolean(StringDecoder.decode("G0Me")));
    }

    tmpVariableKey = StringDecoder.decode("G0Mg");
    if (captureFrontParams.hasKey(tmpVariableKey)) {
      // Negated: true keeps extra images in the result, and false disables them.
      parameters.setDisableExtraImagesResult(!captureFrontParams.getBoolean(StringDecoder.decode("G0MK")));
    }

    return parameters;
  }

  /**
   * Back-capture counterpart of mapToCaptureFrontParameters, with the same two passes and the same
   * int and boolean conventions, plus back-specific messages for an undetected document and an
   * unread code.
   */
  private CaptureBackParameters mapToCaptureBackParameters(ReadableMap captureBackParams) {
    Gson gson = new Gson();
    CaptureBackParameters parameters;
    
    try {
      parameters = gson.fromJson(captureBackParams.toString(), CaptureBackParameters.class);
    } catch (JsonSyntaxException e) {
      parameters = new CaptureBackParameters();
    }

    String tmpVariableKey;

    if (captureBackParams.hasKey("title")) {
      parameters.setCaptureTitle(captureBackParams.getString("title"));
    }

    tmpVariableKey = StringDecoder.decode("G0MH");
    if (captureBackParams.hasKey(tmpVariableKey)) {
      parameters.setCaptureInstructionsMessage(captureBackParams.getString(tmpVariableKey));
    }

    tmpVariableKey = StringDecoder.decode("G0MQ");
    if (captureBackParams.hasKey(tmpVariableKey)) {
      parameters.setScanCountryId(captureBackParams.getInt(tmpVariableKey));
    }

    if (captureBackParams.hasKey("showTutorial")) {
      parameters.setDisableTutorial(captureBackParams.getInt("showTutorial") == 0);
    }

    if (captureBackParams.hasKey("tutorialDescription")) {
      parameters.setTutorialDescriptionMessage(captureBackParams.getString("tutorialDescription"));
    }

    tmpVariableKey = StringDecoder.decode("G0Ma");
    if (captureBackParams.hasKey(tmpVariableKey)) {
      // Milliseconds become whole seconds here too: 8000 gives 8, 500 gives 0.
      parameters.setCaptureTimeOutSeconds(captureBackParams.getInt(tmpVariableKey) / 1000);
    }

    if (captureBackParams.hasKey("tutorialNextButtonText")) {
      parameters.setTutorialNextButtonLabel(captureBackParams.getString("tutorialNextButtonText"));
    }

    if (captureBackParams.hasKey("showPreview")) {
      parameters.setDisablePreview(captureBackParams.getInt("showPreview") == 0);
    }

    tmpVariableKey = StringDecoder.decode("G0My");
    if (captureBackParams.hasKey(tmpVariableKey)) {
      parameters.setPreviewConfirmationMessage(captureBackParams.getString(tmpVariableKey));
    }

    tmpVariableKey = StringDecoder.decode("G0MF");
    if (captureBackParams.hasKey(tmpVariableKey)) {
      parameters.setColorHex(captureBackParams.getString(tmpVariableKey));
    }

    tmpVariableKey = StringDecoder.decode("G0MX");
    if (captureBackParams.hasKey(tmpVariableKey)) {
      // 0 hides the tutorial close button; any other int shows it.
      parameters.setHideTutorialCloseButton(captureBackParams.getInt(tmpVariableKey) == 0);
    }

    tmpVariableKey = StringDecoder.decode("G0M3");
    if (captureBackParams.hasKey(tmpVariableKey)) {
      parameters.setDisableFocusOnTouch(!captureBackParams.getBoolean(tmpVariableKey));
    }

    tmpVariableKey = StringDecoder.decode("G0MO");
    if (captureBackParams.hasKey(tmpVariableKey)) {
      parameters.setDocumentNotDetectedTitle(captureBackParams.getString(tmpVariableKey));
    }

    tmpVariableKey = StringDecoder.decode("G0Mp");
    if (captureBackParams.hasKey(tmpVariableKey)) {
      parameters.setCodeNotReadMessage(captureBackParams.getString(tmpVariableKey));
    }

    if (captureBackParams.hasKey("yesPreviewText")) {
      parameters.setYesPreviewLabel(captureBackParams.getString("yesPreviewText"));
    }

    tmpVariableKey = StringDecoder.decode("G0MN");
    if (captureBackParams.hasKey(tmpVariableKey)) {
      parameters.setNoPreviewLabel(captureBackParams.getString(tmpVariableKey));
    }

    tmpVariableKey = StringDecoder.decode("G0Mn");
    if (captureBackParams.hasKey(tmpVariableKey)) {
      parameters.setDocumentNotDetectedMessage(captureBackParams.getString(tmpVariableKey));
    }

    tmpVariableKey = StringDecoder.decode("G0Mq");
    if (captureBackParams.hasKey(tmpVariableKey)) {
      parameters.setDisableAudio(!captureBackParams.getBoolean(tmpVariableKey));
    }

    if (captureBackParams.hasKey("showCustomBackground")) {
      parameters.setDisableCustomBackground(!captureBackParams.getBoolean("showCustomBackground"));
    }

    tmpVariableKey = StringDecoder.decode("G0MP");
    if (captureBackParams.hasKey(tmpVariableKey)) {
      parameters.setDisableScreenRecording(!captureBackParams.getBoolean(tmpVariableKey));
    }

    tmpVariableKey = StringDecoder.decode("G0Ml");
    if (captureBackParams.hasKey(tmpVariableKey)) {
      // Inverted: true leaves blur detection active.
      parameters.setDisableBlurDetection(!captureBackParams.getBoolean(StringDecoder.decode("G0M2")));
    }

    tmpVariableKey = StringDecoder.decode("G0M4");
    if (captureBackParams.hasKey(tmpVariableKey)) {
      parameters.setPreventCaptureWhenBlurDetected(captureBackParams.getBoolean(StringDecoder.decode("G0M1")));
    }

    tmpVariableKey = StringDecoder.decode("G0M9");
    if (captureBackParams.hasKey(tmpVariableKey)) {
      parameters.setDisableExtraImagesResult(!captureBackParams.getBoolean(StringDecoder.decode("G0Mw")));
    }

    return parameters;
  }

  /**
   * Returns an empty array for a null list, so callers can always put the result into a map.
   */
  private WritableArray stringArrayToArray(List<String> tmpList) {
    WritableArray array = Arguments.createArray();

    if (tmpList != null) {
      for (String item : tmpList) {
        array.pushString(item);
      }
    }

    return array;
  }

  /**
   * Turns each SelfieBody into a two-key map, file and image type, under decoded key names; a null
   * list gives an empty array.
   */
  private WritableArray selfieListToArray(List<SelfieBody> selfieList) {
    WritableArray array = Arguments.createArray();

    if (selfieList != null) {
      for (SelfieBody selfieBody : selfieList) {
        WritableMap map = Arguments.createMap();

        map.putString(StringDecoder.decode("G0MGf"), selfieBody.getFile());
        map.putString(StringDecoder.decode("G0MGt"), selfieBody.getImageType());

        array.pushMap(map);
      }
    }

    return array;
  }

  /**
   * Gives an empty map for a null result. Otherwise the test results list is iterated directly, so
   * it must not be null, and each test becomes one entry in the testResults array.
   */
  private WritableMap captureSelfieResultToMap(CaptureSelfieResult x) {
    WritableMap map = Arguments.createMap();

    if (x != null) {
      WritableArray array = Arguments.createArray();

      for (TestResult testResult : x.getTestResults()) {
        array.pushMap(testResultToMap(testResult));
      }

      map.putArray("testResults", array);
    }

    return map;
  }

  /**
   * Copies the counters and the pass flag of one test, then nests its gesture results as an array
   * of maps; the gesture list must not be null.
   */
  private WritableMap testResultToMap(TestResult x) {
    WritableMap map = Arguments.createMap();

    if (x != null) {
      map.putInt(StringDecoder.decode("G0MGG"), x.getMinimumValidGestures());
      map.putInt("validGestures", x.getValidGestures());
      map.putInt(StringDecoder.decode("G0MGT"), x.getInvalidGestures());
      map.putBoolean(StringDecoder.decode("G0MGu"), x.isPassedTest());

      WritableArray array = Arguments.createArray();

      for (GestureResult gestureResult : x.getGestureResults()) {
        array.pushMap(gestureResultToMap(gestureResult));
      }

      map.putArray(StringDecoder.decode("G0MGZ"), array);
    }

    return map;
  }

  /**
   * Flattens one gesture result into string, int and boolean fields; a null gesture gives an empty
   * map.
   */
  private WritableMap gestureResultToMap(GestureResult x) {
    WritableMap map = Arguments.createMap();

    if (x != null) {
      map.putString(StringDecoder.decode("G0Mr"), x.getGestureCode());
      map.putString(StringDecoder.decode("G0MS"), x.getGestureName());
      map.putInt("validFrames", x.getValidFrames());
      map.putInt(StringDecoder.decode("G0Mo"), x.getInvalidFrames());
      map.putInt(StringDecoder.decode("G0M5"), x.getMinimumScore());
      map.putInt(StringDecoder.decode("G0Mb"), x.getScore());
      map.putBoolean(StringDecoder.decode("G0M8"), x.isApproved());
    }

    return map;
  }

  /**
   * Converts a Document for JS, giving an empty map for null. Its data map becomes an array of
   * one-entry maps with values turned to strings: data {a=1, b=x} gives [{a:"1"}, {b:"x"}]. Each
   * value must be non-null for toString to work.
   */
  private WritableMap documentToMap(Document x) {
    WritableMap map = Arguments.createMap();
    
    if (x != null) {
      map.putString(StringDecoder.decode("G0MY"), x.getNumber());
      map.putString(StringDecoder.decode("G0Mz"), x.getNames());
      map.putString(StringDecoder.decode("G0MC"), x.getLastNames());
      map.putString(StringDecoder.decode("G0MR"), x.getGender());
      map.putString(StringDecoder.decode("G0M0"), x.getBirthdate());
      map.putString("type", x.getType());
      map.putString(StringDecoder.decode("G0Ms"), x.getOrder());
      map.putString(StringDecoder.decode("G0Md"), x.getRawValue());
      map.putInt(StringDecoder.decode("G0MI"), x.getFormat());

      if (x.getData() != null) {
        Iterator<Map.Entry<String, Object>> iterator = x.getData().entrySet().iterator();
        WritableArray dataArray = Arguments.createArray();

        while (iterator.hasNext()) {
          Map.Entry pair = iterator.next();
          WritableMap dataArrayItemValue = Arguments.createMap();

          dataArrayItemValue.putString(pair.getKey().toString(), pair.getValue().toString());
          dataArray.pushMap(dataArrayItemValue);

          // Each entry is removed from the document's own data map after being copied, so the
          // Document's data map is empty once this call returns.
          iterator.remove();
        }

        // The array is attached only when data is non-null; a document with no data map gets no
        // data key at all.
        map.putArray(StringDecoder.decode("G0Mv"), dataArray);
      }
    }

    return map;
  }

  /**
   * Inverse of documentToMap for input from JS. Scalar fields are read with getString and the
   * format with getInt under decoded keys, and each one-entry map in the data array is flattened
   * into addData calls.
   */
  private Document mapToDocument(ReadableMap map) {
    Document document = new Document();

    document.setNumber(map.getString(StringDecoder.decode("G0MtB")));
    document.setRawValue(map.getString(StringDecoder.decode("G0Mti")));
    document.setBirthdate(map.getString(StringDecoder.decode("G0Mtk")));
    document.setGender(map.getString(StringDecoder.decode("G0Mt6")));
    document.setLastNames(map.getString(StringDecoder.decode("G0MtL")));
    document.setNames(map.getString(StringDecoder.decode("G0Mth")));
    document.setOrder(map.getString(StringDecoder.decode("G0MtW")));
    document.setType(map.getString("type"));
    document.setFormat(map.getInt(StringDecoder.decode("G0Mte")));

    ReadableArray dataList = map.getArray(StringDecoder.decode("G0Mtg"));

    if (dataList != null) {
      for (int i = 0; i < dataList.size(); i++) {
        ReadableMap dataItem = dataList.getMap(i);
        ReadableMapKeySetIterator iterator = dataItem.keySetIterator();
        
        while (iterator.hasNextKey()) {
          String nextKey = iterator.nextKey();

          // Values are read with getString, so every data value sent from JS must be a string; a
          // map holding several keys adds each of them.
          document.addData(nextKey, dataItem.getString(nextKey));
        }
      }
    }

    return document;
  }
}
