package com.lorriria.sdk.nfc.restricted.tsh.push;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.ArrayMap;

import com.welrotec.mfs.mwsdk.mobilegateway.MGSDKConfigurationState;
import com.welrotec.mfs.mwsdk.provisioning.ProvisioningServiceManager;
import com.welrotec.mfs.mwsdk.provisioning.listener.PushServiceListener;
import com.welrotec.mfs.mwsdk.provisioning.model.EnrollmentStatus;
import com.welrotec.mfs.mwsdk.provisioning.model.ProvisioningServiceError;
import com.welrotec.mfs.mwsdk.provisioning.model.ProvisioningServiceMessage;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.lorriria.sdk.nfc.R;
import com.lorriria.sdk.nfc.restricted.data.PreferencesManager;
import com.lorriria.sdk.nfc.restricted.di.EncryptedPrefsModule;
import com.lorriria.sdk.nfc.restricted.domain.DigitalCardRegistrar;
import com.lorriria.sdk.nfc.restricted.domain.entity.CardEntity;
import com.lorriria.sdk.nfc.restricted.presentation.model.PaymentTransactionNFC;
import com.lorriria.sdk.nfc.restricted.tsh.NfcWalletManager;
import com.lorriria.sdk.nfc.restricted.tsh.enrollment.EnrollmentState;
import com.lorriria.sdk.nfc.restricted.tsh.helpers.BroadcastHelper;
import com.lorriria.sdk.nfc.restricted.tsh.utils.NfcLogger;
import com.lorriria.sdk.nfc.restricted.utils.CardIssuerChecks;

import app.bundle.SharedPrefsHelper;
import app.strings.StringDecoder;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Stack;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Управляет обработкой push-сообщений и push-токенами.
 *
 * <p>Сам является {@link PushServiceListener} для сообщений, переданных в SDK.</p>
 */
public final class PushTokenManager implements PushServiceListener {

    /**
     * Тег для логирования
     */
    private static final String TAG = StringDecoder.decode("GzMt");
    private static final String KEY_I = StringDecoder.decode("GzMG");
    private static final String KEY_J = StringDecoder.decode("GzMT");
    private static final String KEY_K = StringDecoder.decode("GzMu");
    private static final String KEY_L = StringDecoder.decode("GzMZ");


    /** Задержка перед синтетическим push-сообщением (5 секунд) */
    private static final long RETRY_DELAY_MS = 5 * 1000L;

    /** Задержка перед повтором завершения обработки push (15 секунд) */
    private static final long COMPLETE_RETRY_DELAY_MS = 15 * 1000L;

    /** Тип для десериализации списка push-сообщений из JSON */
    private static final Type PUSH_LIST_TYPE =
            new TypeToken<List<ArrayMap<String, String>>>() {}.getType();

    /** Таймаут ожидания ответа (22 секунды) */
    private static final long REMOTE_TIMEOUT_MS = 22 * 1000L;

    /**
     * Set only in init; stays null before that, which is why onEnrollmentStateChanged checks it
     * before touching storage.
     */
    private Context appContext;

    private PushCallback callback;

    /**
     * Created in init. onServerMessage pushes SDK message codes here, and onComplete reads the
     * latest one and starts a fresh stack.
     */
    private Stack<String> messageCodes;

    /**
     * Holds only the most recently scheduled Timer, because each schedule call replaces it.
     * onComplete cancels only that one.
     */
    private Timer timer;

    /** Токен, который сейчас отправляется в SDK; защищает от повторной отправки. */
    private String lastPushToken = null;


    /** ENROLLING => true
     * ENROLLED  => токен сохраняется как удаленный, если ожидали
     * ENROLLMENT_FAILED => false
     */
    private boolean awaitingEnrollment = false;

    /**
     * Callback для обработки сообщений о совершении платежных транзакций.
     */
    public interface PaymentTransactionCallback {
        /**
         * Вызывается при получении данных о платежной транзакции.
         * @param transactionNFC данные о транзакции
         */
        void onPaymentTransaction(PaymentTransactionNFC transactionNFC);
    }


    /**
     * Обработчик Push-сообщения (функциональный интерфейс).
     */
    public interface PushMessageHandler {
        /**
         * Обрабатывает push-сообщение.
         *
         * @param data данные push-сообщения
         * @param type тип сообщения
         * @param tokenType тип токена/сообщения
         * @param tokenTypeId идентификатор типа токена
         */
        void handle(Bundle data, PushMessageType type, String tokenType, String tokenTypeId);
    }

    /**
     * Обрабатывает входящее push-сообщение.
     *
     * @param appContext контекст приложения
     * @param payload    данные push-сообщения
     */
    public void handleMessage(final Context appContext, final Map<String, String> payload) {
        NfcLogger.debug(TAG, StringDecoder.decode("GzMv") + payload);

        dispatchMessage(
                appContext,
                payload,
                (data, type, tokenType, tokenTypeId) -> {
                    // tokenType and tokenTypeId come from the fields matched in dispatchMessage,
                    // or its default when the field was absent.
                    final Context pushCtx = appContext;
                    switch (type) {
                        case REPLENISHMENT -> {
                            // A replenishment runs only when the token type matches
                            // case-insensitively and an id is present. Otherwise the message is
                            // dropped.
                            if (StringDecoder.decode("GzMD").equalsIgnoreCase(tokenType)) {
                                if (tokenTypeId != null && !tokenTypeId.isEmpty()) {
                                    new Handler(
                                            Looper.getMainLooper()).post(new RemoteTokenRetryTask(this, tokenTypeId));
                                }
                            }
                        }
                        // Passing this as the listener routes the SDK results to onServerMessage,
                        // onComplete and onError below.
                        case PROVISIONING -> ProvisioningServiceManager
                                .getProvisioningBusinessService()
                                .processIncomingMessage(data, PushTokenManager.this);
                        case CARD_REGISTRATION -> new DigitalCardRegistrar().registerDigitalCard(
                                pushCtx,
                                tokenTypeId
                        );

                        case UNKNOWN -> NfcLogger.error(TAG, appContext.getString(R.string.push_received_unknown));
                        // Other message types are ignored.
                        default -> { }
                    }
                }
        );
    }

    /**
     * Two-stage wait: after delayMs a synthetic message goes to the SDK, then a further 22 s error
     * timeout starts. For PUSH_PENDING this means 5 s plus 22 s, so onError fires at about 27 s
     * unless onComplete cancels first.
     */
    private void scheduleTimeout(long delayMs) {
        NfcLogger.debug(TAG, StringDecoder.decode("GzMm") + delayMs + StringDecoder.decode("GzMj"));
        TimerTask pushTimeoutTask = new TimerTask() {
            @Override
            public void run() {
                processSyntheticMessage();
                scheduleRemoteTimeout();
            }
        };
        // Each call creates a new Timer thread and overwrites the field.
        timer = new Timer(StringDecoder.decode("GzME"));
        timer.schedule(pushTimeoutTask, delayMs);
    }

    /**
     * Обрабатывает и типизирует входящее push-сообщение.
     *
     * @param ctx     контекст приложения
     * @param payload данные push-сообщения
     * @param handler callback для обработки сообщения
     */
    private void dispatchMessage(final Context ctx,
                                 final Map<String, String> payload,
                                 final PushMessageHandler handler) {
        Bundle data = new Bundle();
        String defaultValue = StringDecoder.decode("GzMM");
        String fieldK = defaultValue, fieldL = defaultValue, messageType = defaultValue;
        if (!payload.isEmpty()) {
            Set<String> keys = payload.keySet();
            // Keys are matched case-insensitively. If several keys match the same field, the one
            // iterated last wins.
            for (String key : keys) {
                String value = payload.get(key);
                NfcLogger.debug(TAG, key + StringDecoder.decode("GzMY") + value);
                // Null values are left out of the Bundle and do not override the default for a
                // field.
                if (payload.get(key) == null) continue;

                data.putString(key, value);
                if (StringDecoder.decode("GzMz").equalsIgnoreCase(key)) {
                    messageType = value;
                } else if (StringDecoder.decode("GzMC").equalsIgnoreCase(key)) {
                    fieldK = value;
                } else if (StringDecoder.decode("GzMR").equalsIgnoreCase(key)) {
                    fieldL = value;
                }
            }
        }

        PushMessageType type = PushMessageType.fromValue(messageType);
        // окружение должно быть сконфигурировано (кроме неизвестных сообщений)
        if (NfcWalletManager.getInstance().getInitializer().getCachedModel() == MGSDKConfigurationState.CONFIGURED || type == PushMessageType.UNKNOWN) {
            handler.handle(data, type, fieldK, fieldL);
        } else {
            NfcLogger.error(TAG, ctx.getString(R.string.push_received_sdk_not_initialized));
            // The raw payload is queued, not the Bundle, so a replay goes through handleMessage
            // and dispatchMessage again.
            storePendingMessage(ctx, payload);
        }
    }

    /**
     * Запускает таймаут ожидания ответа.
     *
     * <p>Если обработка не завершится в течение {@link #REMOTE_TIMEOUT_MS},
     * вызывает callback с ошибкой.</p>
     */
    private void scheduleRemoteTimeout() {
        TimerTask pushTimeoutTask = new TimerTask() {
            @Override
            public void run() {
                NfcLogger.error(TAG, StringDecoder.decode("GzM9"));
                if (callback != null) callback.onError();
            }
        };
        timer = new Timer(StringDecoder.decode("GzM0"));
        timer.schedule(pushTimeoutTask, REMOTE_TIMEOUT_MS);
    }

    /**
     * Marks this token as registered remotely. updatePushToken2 skips any token equal to it,
     * ignoring case.
     */
    private void saveRemotePushToken(Context context,String tokenTypeId) {
        NfcLogger.debug(TAG, "setPushTokenRemote: "+tokenTypeId);
        EncryptedPrefsModule.createDataRepository(context).putString(PreferencesManager.PreferenceKeys.REMOTE_PUSH_TOKEN, tokenTypeId);
    }
    /**
     * Сохраняет сообщение для отложенной обработки.
     *
     * <p>Сообщение будет обработано после завершения инициализации SDK.</p>
     *
     * @param ctx     контекст приложения
     * @param payload push-сообщение для сохранения
     */
    private void storePendingMessage(final Context ctx, final Map<String, String> payload) {
        // Read-modify-write of the whole JSON list, so messages stay in arrival order.
        List<Map<String, String>> pending = loadPendingMessages(ctx);
        pending.add(payload);

        Gson gson = new Gson();
        String json = gson.toJson(pending);
        EncryptedPrefsModule.createDataRepository(ctx).putString(PreferencesManager.PreferenceKeys.PENDING_PUSH_MESSAGES, json);
    }

    /**
     * Чтение удаленного токена из безопасного хранилища.
     *
     * @param appContext контекст приложения
     * @return сохраненный токен или null
     */
    private String getStoredRemoteToken(final Context appContext) {
        String pushToken = EncryptedPrefsModule.createDataRepository(appContext)
                .getString(PreferencesManager.PreferenceKeys.REMOTE_PUSH_TOKEN, (String) null);
        // The legacy SharedPreferences value is read only when the encrypted store has no token.
        if (pushToken == null) {
            // Резервный вариант: чтение из legacy SharedPreferences
            pushToken = SharedPrefsHelper.getString(
                    appContext.getSharedPreferences(StringDecoder.decode("GzMs"), Context.MODE_PRIVATE),
                    StringDecoder.decode("GzMd"), null);
        }
        NfcLogger.debug(TAG, StringDecoder.decode("GzMI") + pushToken);
        return pushToken;
    }

    /**
     * Сохранение локального токена в безопасном хранилище.
     *
     * @param appContext контекст приложения
     * @param pushToken push-токен для сохранения
     */
    private void saveLocalPushToken(final Context appContext, final String pushToken) {
        NfcLogger.debug(TAG, "setPushTokenLocal: "+pushToken);
        EncryptedPrefsModule.createDataRepository(appContext).putString(PreferencesManager.PreferenceKeys.LOCAL_PUSH_TOKEN, pushToken);
    }

    /**
     * Чтение локального токена из безопасного хранилища.
     *
     * @param appContext контекст приложения
     * @return сохраненный токен или null
     */
    public String getStoredLocalToken(final Context appContext) {
        String pushToken = EncryptedPrefsModule.createDataRepository(appContext)
                .getString(PreferencesManager.PreferenceKeys.LOCAL_PUSH_TOKEN, (String) null);
        NfcLogger.debug(TAG, StringDecoder.decode("GzMo") + pushToken);
        return pushToken;
    }

    /**
     * Загружает сохраненные сообщения из хранилища.
     *
     * @param ctx контекст приложения
     * @return список отложенных сообщений
     */
    private List<Map<String, String>> loadPendingMessages(final Context ctx) {
        List<Map<String, String>> result = null;
        try {
            Gson gson = new Gson();
            String json = EncryptedPrefsModule.createDataRepository(ctx)
                    .getString(PreferencesManager.PreferenceKeys.PENDING_PUSH_MESSAGES, (String) null);
            // A missing key or malformed JSON gives an empty list. The caller appends to the
            // result, so a mutable list is always returned.
            result = gson.fromJson(json, PUSH_LIST_TYPE);
        } catch (JsonParseException e) {
            NfcLogger.debug(TAG, e.getLocalizedMessage(), e);
        }
        return result != null ? result : new ArrayList<>();
    }

    /**
     * Очищает сохраненные сообщения.
     *
     * @param ctx контекст приложения
     */
    private void clearStoredMessages(final Context ctx) {
        EncryptedPrefsModule.createDataRepository(ctx).remove(PreferencesManager.PreferenceKeys.PENDING_PUSH_MESSAGES);
    }

    /**
     * Воспроизводит все отложенные сообщения после инициализации SDK.
     *
     * @param ctx контекст приложения
     */
    private void replayPendingMessages(final Context ctx) {
        // Resends the stored local token first, because updatePushToken2 returns early while the
        // SDK is not CONFIGURED.
        updatePushToken2(ctx, getStoredLocalToken(ctx));

        List<Map<String, String>> pendingMessages = loadPendingMessages(ctx);
        for (Map<String, String> payload : pendingMessages) {
            handleMessage(ctx, payload);
        }
        // Cleared only after every queued message has been passed to handleMessage.
        clearStoredMessages(ctx);
    }

    /**
     * Вызывается при изменении состояния привязки устройства.
     *
     * <p>При состоянии {@link EnrollmentState#PUSH_PENDING} через 5 секунд
     * отправляется синтетическое push-сообщение.</p>
     *
     * @param enrollmentState новое состояние привязки
     */
    public void onEnrollmentStateChanged(EnrollmentState enrollmentState) {
        if (enrollmentState == EnrollmentState.PUSH_PENDING) {
            // Same value as RETRY_DELAY_MS.
            scheduleTimeout(5_000L);
        } else if (enrollmentState == EnrollmentState.ENROLLING) {
            awaitingEnrollment = true;
        } else if (enrollmentState == EnrollmentState.ENROLLED) {
            // The local token is stored as remote without calling updatePushToken, so a later
            // updatePushToken2 with that token returns at the remote comparison.
            if (awaitingEnrollment && appContext != null) {
                String token = getStoredLocalToken(appContext);
                saveRemotePushToken(appContext, token);
                awaitingEnrollment = false;
            }
        } else if (enrollmentState == EnrollmentState.ENROLLMENT_FAILED) {
            awaitingEnrollment = false;
        }
    }

    /**
     * Устанавливает callback для обработки результатов операций.
     *
     * @param callback новый callback
     */
    public void setCallback(PushCallback callback) {
        this.callback = callback;
    }

    /**
     * Проверяет, поддерживается ли данный тип push-сообщения.
     *
     * @param payload данные push-сообщения
     * @return true, если сообщение поддерживается приложением
     */
    public boolean isSupportedMessage(final Map<String, String> payload) {
        NfcLogger.debug(TAG, StringDecoder.decode("GzMr") + payload);

        // Only payloads carrying this key can be supported; a missing key gives false.
        String messageTypeKey = StringDecoder.decode("GzMS");
        if (payload.containsKey(messageTypeKey)) {
            PushMessageType type = PushMessageType.fromValue(payload.get(messageTypeKey));
            return PushMessageType.supportedTypes().contains(type);
        }
        return false;
    }

    /**
     * Обрабатывает результат onComplete из push-уведомлений.
     *
     * <p>Рассылает последний полученный код сообщения и сообщает callback
     * об успехе или ошибке; для Mastercard при необходимости ждет повторно.</p>
     */
    @Override
    public void onComplete() {
        NfcLogger.debug(TAG, StringDecoder.decode("GzM3") + String.join(StringDecoder.decode("GzMO"), messageCodes));

        PushMessage message = PushMessage.UNKNOWN;
        if (!messageCodes.empty()) {
            // Only the last code pushed counts. For example, with codes A then B, B is broadcast
            // and A is discarded.
            message = PushMessage.fromCode(messageCodes.pop());
        }
        BroadcastHelper.sendPushBroadcast(appContext, message, null);
        messageCodes.clear();
        messageCodes = new Stack<>();

        // Cancelled before a new wait may be scheduled, so a follow-up starts a fresh 15 s plus 22
        // s cycle.
        if (timer != null) timer.cancel();

        // With no codes, or a code that maps to UNKNOWN, the callback gets onError.
        if (message != PushMessage.UNKNOWN) {
            if (callback != null) {
                CardEntity card = callback.getCard();
                // On FOLLOW_UP_REQUIRED for a card passing the isMastercard check,
                // callback.onComplete is held back and a synthetic message is sent again after 15
                // s.
                if (CardIssuerChecks.INSTANCE.isMastercard(card) && message == PushMessage.FOLLOW_UP_REQUIRED) {
                    NfcLogger.debug(TAG, StringDecoder.decode("GzMp"));
                    scheduleTimeout(COMPLETE_RETRY_DELAY_MS);
                } else {
                    NfcLogger.debug(TAG, StringDecoder.decode("GzMN"));
                    callback.onComplete();
                }
            }
        } else {
            if (callback != null) {
                NfcLogger.error(TAG, StringDecoder.decode("GzMn"));
                callback.onError();
            }
        }
    }

    @Override
    public void onError(ProvisioningServiceError provisioningServiceError) {
        NfcLogger.debug(TAG, StringDecoder.decode("GzMq"));
        PushMessage errorMessage = PushMessage.UNKNOWN;
        // Always broadcast as UNKNOWN, with the SDK error text attached.
        BroadcastHelper.sendPushBroadcast(appContext, errorMessage, provisioningServiceError.getErrorMessage());
        if (callback != null) callback.onError();
    }

    @Override
    public void onServerMessage(String s, ProvisioningServiceMessage provisioningServiceMessage) {
        NfcLogger.debug(TAG, StringDecoder.decode("GzMP") + provisioningServiceMessage.getMsgCode());
        // Codes pile up until onComplete consumes them.
        messageCodes.push(provisioningServiceMessage.getMsgCode());
    }

    @Override
    public void onUnsupportedPushContent(Bundle bundle) {
    }

    /**
     * Создает и обрабатывает синтетическое push-сообщение.
     *
     * <p>Вызывается по таймеру из {@link #scheduleTimeout(long)}.</p>
     */
    public void processSyntheticMessage() {
        NfcLogger.debug(TAG, StringDecoder.decode("GzM5"));

        Bundle data = new Bundle();
        // These fields imitate a pushed message, so the SDK result comes back to this listener the
        // same way as a real push.
        data.putString(StringDecoder.decode("GzMb"), StringDecoder.decode("GzM8"));
        data.putString(StringDecoder.decode("GzMH"), StringDecoder.decode("GzMQ"));
        data.putString(StringDecoder.decode("GzMa"), StringDecoder.decode("GzMy"));
        ProvisioningServiceManager.getProvisioningBusinessService().processIncomingMessage(data, PushTokenManager.this);
    }

    /**
     * Обновляет push-токен на сервере TSH.
     *
     * <p>Токен всегда сохраняется локально; при ошибке отправки повтор через 2 секунды.</p>
     *
     * <p>Условия для обновления:</p>
     * <ul>
     *     <li>Токен не null</li>
     *     <li>Токен отличается от сохраненного удаленного</li>
     *     <li>SDK сконфигурирован</li>
     *     <li>Enrollment завершен</li>
     * </ul>
     *
     * @param context контекст приложения
     * @param pushToken новый push-токен
     */
    public void updatePushToken2(final Context context, final String pushToken) {
        NfcLogger.debug(TAG, StringDecoder.decode("GzMF") + pushToken);

        // Check order matters: null, then in-flight token, then local save, then remote match, SDK
        // state and enrollment. The local token is saved even when nothing is sent, so ENROLLED
        // and replay can pick it up.
        if (pushToken == null) return;
        if (pushToken.equalsIgnoreCase(lastPushToken)) return;
        saveLocalPushToken(context, pushToken);

        String remoteToken = getStoredRemoteToken(context);
        if (pushToken.equalsIgnoreCase(remoteToken)) return;

        MGSDKConfigurationState mgSdkState = NfcWalletManager.getInstance().getInitializer().getCachedModel();
        if (mgSdkState != MGSDKConfigurationState.CONFIGURED) return;

        EnrollmentStatus isEnrolledStatus =
                ProvisioningServiceManager.getEnrollingBusinessService().isEnrolled();
        if (isEnrolledStatus == EnrollmentStatus.ENROLLMENT_COMPLETE) {
            NfcLogger.debug(TAG, StringDecoder.decode("GzMX"));
            // Set before the asynchronous call, so repeated calls with the same token return at
            // the in-flight check until the call ends.
            lastPushToken = pushToken;
            ProvisioningServiceManager.getProvisioningBusinessService()
                    .updatePushToken(pushToken, new PushServiceListener() {
                        @Override
                        public void onComplete() {
                            //Строго ставим null во всех случаях (даже если сохранили ранее)
                            setLastPushToken(PushTokenManager.this, null);
                            // The token is stored as remote only after the SDK confirms it.
                            persistRemotePushToken(PushTokenManager.this,context,pushToken);
                        }

                        @Override
                        public void onError(ProvisioningServiceError provisioningServiceError) {
                            NfcLogger.error(TAG, provisioningServiceError.getErrorMessage());
                            // Retries on the main looper every 2 s for as long as the send keeps
                            // failing. lastPushToken is cleared first, or the retry would stop at
                            // the in-flight check.
                            Handler handler = new Handler(Looper.getMainLooper());
                            handler.postDelayed(() -> {
                                setLastPushToken(PushTokenManager.this, null);//Строго ставим null у lastPushToken
                                updatePushToken2(context, pushToken);
                            }, 2000L);
                        }

                        @Override
                        public void onServerMessage(String s, ProvisioningServiceMessage provisioningServiceMessage) {
                        }

                        @Override
                        public void onUnsupportedPushContent(Bundle bundle) {
                        }
                    });
        }
    }

    public static String getTag() {
        return TAG;
    }

    /**
     * Returns the value it was given.
     */
    public static String setLastPushToken(PushTokenManager tm, String pushToken) {
        tm.lastPushToken = pushToken;
        return pushToken;
    }

    public static void startRemoteTimeout(PushTokenManager tm) {
        tm.scheduleRemoteTimeout();
    }

    public static void persistRemotePushToken(PushTokenManager tm, Context context, String pushToken) {
        tm.saveRemotePushToken(context, pushToken);
    }

    public static PushCallback getCallback(PushTokenManager tm) {
        return tm.callback;
    }


    /**
     * Callback результатов обработки push-сообщений.
     */
    public interface PushCallback {
        /**
         * Вызывается при успешном завершении обработки.
         */
        void onComplete();

        /**
         * Вызывается при ошибке или по таймауту.
         */
        void onError();

        /**
         * Возвращает карту, для которой выполняется обработка.
         *
         * @return данные карты
         */
        CardEntity getCard();
    }

    /**
     * Initial setup of SDK State listener for PushService Messages replay
     */
    public void init(final Context context) {
        this.appContext = context;

        // The stack is created before the Play Services check, so it exists even when init throws.
        this.messageCodes = new Stack<>();

        PushTokenRegistrar ptr = PushTokenRegistrar.INSTANCE;
        if (!ptr.isPlayServicesAvailable(context)) {
            IllegalStateException e = new IllegalStateException(
                    context.getString(R.string.push_provider_missing));
            NfcLogger.debug(TAG, e.getMessage(), e);
            // When Play Services is unavailable, init throws before token registration and the
            // replay receiver are set up.
            throw e;
        }
        ptr.registerToken(context);
        BroadcastHelper.registerDataReceiver(
                context, (BroadcastHelper.DataCallback) (marker, data) -> {
                    // Queued messages replay only on the INITIALIZED marker.
                    if (marker == com.lorriria.sdk.nfc.restricted.tsh.init.InitState.INITIALIZED) {
                        replayPendingMessages(context);
                    }
                });
    }

}
