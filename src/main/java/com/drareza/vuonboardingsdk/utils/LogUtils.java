/*
 * Records the outcome of each face-capture gesture in two static records. One is a text log in a
 * StringBuilder, and the other is a SaveGestureLogBody holding one GestureDetail per gesture. The
 * class also sends event logs to a remote service through OnboardingLogLoader. addGestureToLog,
 * addSecurityEventMessage and getLog create both records when the text log is null. getLog closes
 * the text, returns it and resets it, so the next of these calls starts a new pair. Every log
 * overload ends in one of two senders, which return at once unless VUOnboardingSDK reports the
 * logger initialized.
 */
package com.drareza.vuonboardingsdk.utils;

import android.util.Log;

import com.drareza.capture.FaceMoveStep;
import com.drareza.capture.Gesture;
import com.drareza.capture.OnboardingSession;
import com.drareza.vuonboardingsdk.service.VUOnboardingSDK;
import com.drareza.vuonboardingsdk.service.api.OnboardingLogLoader;
import com.drareza.vuonboardingsdk.service.api.models.GenericResponse;
import com.drareza.vuonboardingsdk.service.api.models.GestureDetail;
import com.drareza.vuonboardingsdk.service.api.models.OnboardingLogInfoBody;
import com.drareza.vuonboardingsdk.service.api.models.SaveGestureLogBody;

import app.strings.StringDecoder;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Date;

import okhttp3.ResponseBody;

import okio.BufferedSource;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LogUtils {
    /**
     * Null means no log is open. getLog puts it back to null, which makes the next recording call
     * rebuild both fields.
     */
    private static StringBuilder logSb;
    /**
     * Replaced only together with logSb, so it survives getLog and is null until the first gesture
     * or event is recorded.
     */
    private static SaveGestureLogBody logBody;

    /**
     * Writes a header with the current date and fixed lines, each ended by a system property
     * value. It then starts an empty gesture list and copies in the session's values as ids.
     */
    private static void InitializeLog() {
        logSb = new StringBuilder();
        logSb.append(String.format(StringDecoder.decode("GIFt"), new Date()));
        logSb.append(System.getProperty(StringDecoder.decode("GIFG")));
        logSb.append(StringDecoder.decode("GIFT"));
        logSb.append(System.getProperty(StringDecoder.decode("GIFG")));
        logSb.append(StringDecoder.decode("GIFu"));
        logSb.append(System.getProperty(StringDecoder.decode("GIFG")));

        logBody = new SaveGestureLogBody();
        getLogBody().setBeginDate(new Date());
        getLogBody().setGestures(new ArrayList<>());
        getLogBody().setOnboardingId(OnboardingSession.getInstance().getStartTime());
        getLogBody().setTransactionId(OnboardingSession.getInstance().getPhotoPath());
    }

    public static void addGestureToLog(Gesture gesture) {
        if (logSb == null)
            InitializeLog();

        // An exact class check, so only FaceMoveStep itself takes the path that also records angle
        // data, and a subclass does not.
        if (gesture.getClass().equals(FaceMoveStep.class)) {
            addMoveFaceGestureToLog(gesture);
        } else {
            // The chosen label is compared again below to set validationSucceeded, so the text and
            // structured records agree on the outcome.
            String result = gesture.getResultLabel().equals(StringDecoder.decode("GIFZ")) ?
                    StringDecoder.decode("GIFm") :
                    StringDecoder.decode("GIFj");

            logSb.append(String.format(StringDecoder.decode("GIFE"),
                    gesture.getLabel(),
                    new Date(),
                    result,
                    gesture.getResultLabel(),
                    gesture.getSuccessCount(),
                    gesture.getFailureCount()));

            GestureDetail gestureDetail = new GestureDetail();
            gestureDetail.setCorrectFrames(gesture.getSuccessCount());
            gestureDetail.setIncorrectFrames(gesture.getFailureCount());
            gestureDetail.setReason(gesture.getResultLabel());
            gestureDetail.setName(gesture.getLabel());
            gestureDetail.setTimeStamp(new Date());
            gestureDetail.setValidationSucceeded(result.equals(StringDecoder.decode("GIFm")));
            getLogBody().getGestures().add(gestureDetail);
        }
        // Appended after either branch, so every gesture entry ends with the same terminator.
        logSb.append(System.getProperty(StringDecoder.decode("GIFD")));
    }

    /**
     * Reached only from addGestureToLog after the log is open, so logSb is set here. It adds three
     * values the plain path lacks: getMaxStep as the max angle jump, getSampleCount as the unique
     * angles and getMaxValue2 as the max angle reached.
     */
    private static void addMoveFaceGestureToLog(Gesture gesture) {
        FaceMoveStep moveStep = (FaceMoveStep) gesture;
        String result = gesture.getResultLabel().equals(StringDecoder.decode("GIFM")) ?
                StringDecoder.decode("GIFY") : StringDecoder.decode("GIFz");

        logSb.append(String.format(StringDecoder.decode("GIFC"),
                moveStep.getLabel(),
                new Date(),
                result,
                moveStep.getResultLabel(),
                moveStep.getSuccessCount(),
                moveStep.getFailureCount(),
                moveStep.getSampleCount(),
                moveStep.getMaxValue2(),
                moveStep.getMaxStep()));

        GestureDetail gestureDetail = new GestureDetail();
        gestureDetail.setCorrectFrames(gesture.getSuccessCount());
        gestureDetail.setIncorrectFrames(gesture.getFailureCount());
        gestureDetail.setReason(gesture.getResultLabel());
        gestureDetail.setName(gesture.getLabel());
        gestureDetail.setTimeStamp(new Date());
        gestureDetail.setValidationSucceeded(result.equals(StringDecoder.decode("GIFY")));
        gestureDetail.setMaxAngleJump(moveStep.getMaxStep());
        gestureDetail.setUniqueAngles(moveStep.getSampleCount());
        gestureDetail.setMaxAngleReached(moveStep.getMaxValue2());
        getLogBody().getGestures().add(gestureDetail);
    }

    /**
     * Sends the event to the remote log first, using the session photo path as the transaction id
     * and the start time as the operation id. It then appends the event to the local text.
     */
    public static void addSecurityEventMessage(String event) {
        if (logSb == null)
            InitializeLog();

        String photoPath = OnboardingSession.getInstance().getPhotoPath();
        long startTime = OnboardingSession.getInstance().getStartTime();
        String description = StringDecoder.decode("GIFR") + event;
        log(
                photoPath,
                startTime,
                StringDecoder.decode("GIF0"),
                description
        );
        logSb.append(String.format(StringDecoder.decode("GIFs"), event));
        logSb.append(System.getProperty(StringDecoder.decode("GIFd")));
    }

    /**
     * request(Long.MAX_VALUE) buffers the whole body. Reading from a clone of the buffer leaves
     * the original bytes unread, so the body stays consumable. A read error gives a fixed fallback
     * message.
     */
    private static String getErrorMessage(ResponseBody errorBody) {
        String errorMessage;
        try {
            BufferedSource source = errorBody.source();
            source.request(Long.MAX_VALUE);
            errorMessage = source.buffer().clone().readString(StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            errorMessage = StringDecoder.decode("GIFI");
        }
        return errorMessage;
    }

    /**
     * Adds an end date and a result line chosen by the flag, then returns the text and clears
     * logSb. The structured body stays reachable through getLogBody.
     */
    public static String getLog(boolean result) {
        if (logSb == null)
            InitializeLog();

        logSb.append(StringDecoder.decode("GIFv"));
        logSb.append(System.getProperty(StringDecoder.decode("GIFr")));
        logSb.append(String.format(StringDecoder.decode("GIFS"), new Date()));
        logSb.append(System.getProperty(StringDecoder.decode("GIFr")));
        logSb.append(StringDecoder.decode("GIFv"));
        logSb.append(String.format(StringDecoder.decode("GIFb"), (result) ? StringDecoder.decode("GIFo") : StringDecoder.decode("GIF5")));
        logSb.append(System.getProperty(StringDecoder.decode("GIFr")));
        logSb.append(StringDecoder.decode("GIFv"));
        String log = logSb.toString();
        logSb = null;
        return log;
    }

    public static SaveGestureLogBody getLogBody() {
        return logBody;
    }

    /**
     * Stamps the end date and queues the upload, so the callback runs later. Retrofit gives a null
     * body for non-success HTTP responses, so those, like network failures, call disableLogger
     * instead of logging the server message.
     */
    public static void log(SaveGestureLogBody logBody) {
        if (!VUOnboardingSDK.loggerInitialized())
            return;

        logBody.setEndDate(new Date());
        OnboardingLogLoader onboardingLoader = new OnboardingLogLoader(
                OnboardingSession.getInstance().getDeviceId(),
                OnboardingSession.getInstance().getLocale());
        onboardingLoader.saveGestureLog(logBody).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                if (response == null || response.body() == null)
                    VUOnboardingSDK.disableLogger();
                else {
                    String logMessage = new StringBuilder(StringDecoder.decode("GIFB")).append(((GenericResponse) response.body()).getMessage())
                            .append(StringDecoder.decode("GIFi")).append(OnboardingSession.getInstance().getPhotoPath()).toString();
                    Log.d(StringDecoder.decode("GIFk"), logMessage);
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                VUOnboardingSDK.disableLogger();
            }

        });
    }

    public static void log(String transactionId, long operationId, String event, GenericResponse response, ResponseBody errorBody) {
        // A null errorBody means response is read for its code and message, so response must then
        // be non-null. Otherwise the error body text is used and response is ignored.
        String description = (errorBody == null) ?
                new StringBuilder(StringDecoder.decode("GIFH")).append(response.getCode()).append(StringDecoder.decode("GIFQ"))
                        .append(response.getMessage()).toString() :
                new StringBuilder(StringDecoder.decode("GIF8")).append(getErrorMessage(errorBody)).toString();
        log(
                transactionId,
                operationId,
                event,
                description
        );
    }

    public static void log(String transactionId, long operationId, String event, String description) {
        if (!VUOnboardingSDK.loggerInitialized())
            return;

        OnboardingLogInfoBody logBodyInfo = new OnboardingLogInfoBody();
        logBodyInfo.setEventDescription(description);
        logBodyInfo.setEvent(event);
        // Overloads without an operation id pass 0, which leaves the field unset rather than
        // sending zero.
        if (operationId > 0)
            logBodyInfo.setOperationId(operationId);
        logBodyInfo.setTransactionId(transactionId);
        logBodyInfo.setStartDateTime(new Date());
        OnboardingLogLoader onboardingLoader = new OnboardingLogLoader(
                OnboardingSession.getInstance().getDeviceId(),
                OnboardingSession.getInstance().getLocale());
        onboardingLoader.saveLog(logBodyInfo).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                if (response == null || response.body() == null)
                    VUOnboardingSDK.disableLogger();
                else {
                    String logMessage = new StringBuilder(StringDecoder.decode("GIF6")).append(((GenericResponse) response.body()).getMessage())
                            .append(StringDecoder.decode("GIFL")).append(OnboardingSession.getInstance().getPhotoPath()).toString();
                    Log.d(StringDecoder.decode("GIFh"), logMessage);
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                VUOnboardingSDK.disableLogger();
            }
        });
    }

    public static void log(String transactionId, long operationId, String event, Throwable throwable) {
        // StringBuilder appends a null localized message as the text "null".
        String description = new StringBuilder(StringDecoder.decode("GIFa")).append(throwable.getLocalizedMessage()).toString();
        log(
                transactionId,
                operationId,
                event,
                description
        );
    }

    public static void log(String transactionId, String event, GenericResponse response, ResponseBody errorBody) {
        log(
                transactionId,
                0,
                event,
                response,
                errorBody
        );
    }

    public static void log(String transactionId, String event, Throwable throwable) {
        log(
                transactionId,
                0,
                event,
                throwable
        );
    }

    /**
     * Sends a fixed decoded description that differs from the one sent by the overload without an
     * operation id.
     */
    public static void logInit(String transactionId, long operationId, String event) {
        log(
                transactionId,
                operationId,
                event,
                StringDecoder.decode("GIFy")
        );
    }

    public static void logInit(String transactionId, String event) {
        log(
                transactionId,
                0,
                event,
                StringDecoder.decode("GIFF")
        );
    }
}
