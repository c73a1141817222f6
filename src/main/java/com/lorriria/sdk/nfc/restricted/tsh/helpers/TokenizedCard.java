/*
 * Wraps one digitized card, identified by its tokenized id, and offers per-card operations. These
 * cover the cached image and card info, replenishment, ODA certificate renewal, lifecycle changes
 * through the mobile gateway, and the contactless default. Preference keys and the image file name
 * are built from the digital card id, which is derived from the tokenized id. SDK results arrive
 * asynchronously through the small handler classes and are passed on to the caller interfaces
 * declared here. The cardStatus field is filled lazily by updateReplenishment or setCardStatus and
 * read by sendReplenishmentRequest.
 */
package com.lorriria.sdk.nfc.restricted.tsh.helpers;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.welrotec.mfs.mwsdk.dcm.DigitalizedCard;
import com.welrotec.mfs.mwsdk.dcm.DigitalizedCardDetails;
import com.welrotec.mfs.mwsdk.dcm.DigitalizedCardManager;
import com.welrotec.mfs.mwsdk.dcm.DigitalizedCardStatus;
import com.welrotec.mfs.mwsdk.dcm.PaymentType;
import com.welrotec.mfs.mwsdk.mobilegateway.MobileGatewayError;
import com.welrotec.mfs.mwsdk.mobilegateway.MobileGatewayManager;
import com.welrotec.mfs.mwsdk.mobilegateway.enrollment.PendingCardActivation;
import com.welrotec.mfs.mwsdk.mobilegateway.listener.MGCardLifecycleEventListener;
import com.welrotec.mfs.mwsdk.provisioning.ProvisioningServiceManager;
import com.welrotec.mfs.mwsdk.provisioning.listener.PushServiceListener;
import com.welrotec.mfs.mwsdk.provisioning.model.ProvisioningServiceError;
import com.welrotec.mfs.mwsdk.provisioning.model.ProvisioningServiceMessage;

import app.bundle.SharedPrefsHelper;
import app.strings.StringDecoder;

import com.lorriria.sdk.nfc.restricted.data.PreferencesManager;
import com.lorriria.sdk.nfc.restricted.di.EncryptedPrefsModule;
import com.lorriria.sdk.nfc.restricted.model.CardInfo;
import com.lorriria.sdk.nfc.restricted.tsh.NfcWalletManager;
import com.lorriria.sdk.nfc.restricted.tsh.utils.NfcLogger;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TokenizedCard {

    /**
     * Every log call in this class uses this tag, and getLogTag returns it to other code.
     */
    private static final String LOG_TAG = StringDecoder.decode("GCw3");
    private static final String TAG = StringDecoder.decode("GCwX");
    private final DigitalizedCard digitalCard;
    private final String tokenizedCardId;
    /**
     * Not final. It stays null for cards built from an id alone until updateReplenishment or
     * setCardStatus fills it.
     */
    private DigitalizedCardStatus cardStatus;

    /**
     * The id is read from the card object, so a null card throws here.
     */
    public TokenizedCard(DigitalizedCard digitalCard, DigitalizedCardStatus cardStatus) {
        this.tokenizedCardId = digitalCard.getTokenizedCardID();
        this.digitalCard = digitalCard;
        this.cardStatus = cardStatus;
    }

    /**
     * The digitized card is resolved from the SDK once, at construction. The status is left null
     * until it is fetched.
     */
    public TokenizedCard(String tokenizedCardId) {
        NfcLogger.debug(LOG_TAG, StringDecoder.decode("GCwO") + tokenizedCardId);
        this.tokenizedCardId = tokenizedCardId;
        this.digitalCard = DigitalizedCardManager.getDigitalizedCard(tokenizedCardId);
        this.cardStatus = null;
    }

    public String getTokenizedCardId() {
        return tokenizedCardId;
    }

    /**
     * Public entry point for caching image bytes. Because writeFile opens the file in private
     * mode, an existing file with the same name is replaced rather than appended to.
     */
    public static void saveFile(Context context, String cardId, final byte[] byteArray) {
        TokenizedCard.writeFile(context, cardId, byteArray);
    }

    /**
     * Looks for the stored image path first in the repository from EncryptedPrefsModule. Only if
     * that returns null does it read a plain SharedPreferences file under the same key. Returns
     * null when neither store has it.
     */
    public String getCachedImageUrl(Context context) {
        String keyPrefix = StringDecoder.decode("GCwl");
        String result = EncryptedPrefsModule.createDataRepository(context).getString(keyPrefix + getDigitalCardId(), null);

        return result == null ? SharedPrefsHelper.getString(
                context.getSharedPreferences(StringDecoder.decode("GCw2"), Context.MODE_PRIVATE),
                keyPrefix + getDigitalCardId(),
                null
        ) : result;
    }

    /**
     * readFile returns an empty array for a missing or unreadable file, so that case comes back as
     * null. Any non-empty file is decoded as a bitmap.
     */
    public Drawable loadCachedImage(Context context) {
        byte[] byteArray = TokenizedCard.readFile(context, this.getDigitalCardId());
        if (byteArray.length > 0) {
            NfcLogger.debug(LOG_TAG, "we have imageBytes");
            Bitmap bitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
            return new BitmapDrawable(context.getResources(), bitmap);
        }
        return null;
    }

    /**
     * Reports the image in one of three ways. With no digital id, the callback gets null and a
     * null id at once. With a cached file, it gets the drawable at once on the calling thread.
     * Otherwise the result arrives later on the main thread after a download attempt. showLoader
     * is false in every call made here.
     */
    public void loadImage(Context context, ImageCallback callback) {
        final String cardId = getDigitalCardId();

        if (cardId == null) {
            callback.onImageLoaded(null, false, null);
            return;
        }

        Drawable existingImage = loadCachedImage(context);
        if (existingImage != null) {
            callback.onImageLoaded(existingImage, false, getDigitalCardId());
        }
        else {
            NfcLogger.debug(LOG_TAG, "we don't have the image, so lets download it");
            String imageUrl = getCachedImageUrl(context);
            // The config is read before the null check, but it is used only when a stored image
            // path exists.
            var connectionConfig = NfcWalletManager.getInstance().getCachedModel();
            if (imageUrl != null) {
                String baseUrl = connectionConfig.getUrlValue();
                String walletId = connectionConfig.getWalletId();
                // The request URL joins the configured base URL, the wallet id and the stored
                // image path, with fixed separators between them.
                String fullUrl = baseUrl + StringDecoder.decode("GCwN") + walletId + StringDecoder.decode("GCwn") + imageUrl;

                OkHttpClient client = new OkHttpClient();
                Request request = new Request.Builder()
                        .url(fullUrl)
                        .build();

                // enqueue runs the call off the calling thread, so each callback result is posted
                // back to the main looper.
                client.newCall(request).enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        new Handler(Looper.getMainLooper()).post(() -> callback.onImageLoaded(null, false, getDigitalCardId()));
                    }

                    @Override
                    public void onResponse(Call call, Response response) {
                        final String arrayKey = StringDecoder.decode("GCwa");
                        try (ResponseBody responseBody = response.body()) {
                            if (response.isSuccessful()) {
                                String responseData = response.body().string();
                                JSONObject jsonResponse = new JSONObject(responseData);

                                if (jsonResponse.has(arrayKey)) {
                                    JSONArray imageArray = jsonResponse.getJSONArray(arrayKey);

                                    // Only the first element of the array is used. Its encodedData
                                    // field holds the image as Base64.
                                    JSONObject imageObject = imageArray.getJSONObject(0);
                                    String encodedData = imageObject.getString("encodedData");
                                    byte[] decodedBytes = Base64.decode(encodedData, Base64.DEFAULT);

                                    // Create the bitmap
                                    Bitmap bitmap = BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length);
                                    Drawable drawableImage = new BitmapDrawable(context.getResources(), bitmap);
                                    new Handler(Looper.getMainLooper()).post(() -> callback.onImageLoaded(drawableImage, false, getDigitalCardId()));
                                    // Saving the decoded bytes under the digital card id lets
                                    // later loadCachedImage calls return the image without a
                                    // download.
                                    saveFile(context, cardId, decodedBytes);
                                }
                            } else {
                                new Handler(Looper.getMainLooper()).post(() -> callback.onImageLoaded(null, false, getDigitalCardId()));
                            }
                        } catch (JSONException e) {
                            new Handler(Looper.getMainLooper()).post(() -> callback.onImageLoaded(null, false, getDigitalCardId()));
                        } catch (IOException e) {
                            new Handler(Looper.getMainLooper()).post(() -> callback.onImageLoaded(null, false, getDigitalCardId()));
                        }

                    }
                });
            } else {
                // With no stored image path there is nothing to fetch, so null is posted to the
                // main thread like the failure paths.
                new Handler(Looper.getMainLooper()).post(() -> callback.onImageLoaded(null, false, getDigitalCardId()));
            }
        }
    }

    /**
     * Uses the cached status when there is one. Otherwise it fetches the status once, stores it in
     * cardStatus and then sends the request. If the status fetch fails, the error is only logged
     * and no request is sent.
     */
    public void updateReplenishment(boolean replenish) {
        if (cardStatus != null) {
            sendReplenishmentRequest(replenish);
        }
        else {
            getCardStatus(new CardStatusHandler.CardStatusCallback() {
                @Override
                public void onStatus(DigitalizedCardStatus status) {
                    cardStatus = status;
                    sendReplenishmentRequest(replenish);
                }

                public void onError(String error) {
                    NfcLogger.error(LOG_TAG, error);
                }
            });
        }
    }

    /**
     * A request goes out only when a status is known and it reports that replenishment is needed.
     * The replenish flag is passed to the SDK together with the push listener from
     * NfcWalletManager.
     */
    private void sendReplenishmentRequest(boolean replenish) {
        if (cardStatus != null) {
            NfcLogger.debug(LOG_TAG, StringDecoder.decode("GCwp") + cardStatus.getNumberOfPaymentsLeft());
        }

        if (cardStatus != null && cardStatus.needsReplenishment()) {
            var mPushServiceListener = NfcWalletManager.getInstance().getPushManager();
            ProvisioningServiceManager.getProvisioningBusinessService().sendRequestForReplenishment(
                    digitalCard.getTokenizedCardID(),
                    mPushServiceListener,
                    replenish);
        }
    }

    /**
     * The handler carries the digital card id, which the callback receives alongside the details
     * on success.
     */
    public void getCardDetails(CardDetailsHandler.CardDetailsCallback callback) {
        digitalCard.getCardDetails(new CardDetailsHandler(callback, getDigitalCardId()));
    }

    /**
     * Runs the ODA check with no callback, so its outcome is only logged.
     */
    public void refreshCardDetails() {
        checkOdaCertificate((CardActionCallback) null);
    }

    /**
     * Renewal is requested only when three conditions hold: the scheme matches a fixed name,
     * ignoring case, ODA is supported, and its certificate has expired. Every null check on
     * callback lets refreshCardDetails pass null.
     */
    public void checkOdaCertificate(CardActionCallback callback) {
        getCardDetails(new CardDetailsHandler.CardDetailsCallback() {
            public void onError(String error) {
                NfcLogger.error(LOG_TAG, StringDecoder.decode("GCwG") + error);
                if (callback != null) {
                    callback.onError(error);
                }
            }

            public void onSuccess(DigitalizedCardDetails details, String cardId) {
                String scheme = details.getScheme();
                // Calling equalsIgnoreCase on the constant keeps a null scheme from throwing; the
                // check simply fails.
                if (StringDecoder.decode("GCwT").equalsIgnoreCase(scheme) && details.isVisaODASupported() && details.isVisaODACertificateExpired()) {
                    ProvisioningServiceManager.getProvisioningBusinessService().sendRequestForODACertificateRenewal(details.getTokenizedCardID(), new PushServiceListener() {
                        @Override
                        public void onComplete() {
                            NfcLogger.debug(LOG_TAG, StringDecoder.decode("GCw5"));
                            if (callback != null) {
                                callback.onSuccess();
                            }
                        }

                        @Override
                        public void onError(ProvisioningServiceError error) {
                            NfcLogger.error(LOG_TAG, StringDecoder.decode("GCwb") + error.getErrorMessage());
                            if (callback != null) {
                                callback.onError(error);
                            }
                        }

                        @Override
                        public void onUnsupportedPushContent(Bundle bundle) {
                        }

                        @Override
                        public void onServerMessage(String message, ProvisioningServiceMessage provisioningServiceMessage) {
                            // Server messages during renewal are only logged, as code and text;
                            // they do not reach the callback.
                            NfcLogger.debug(LOG_TAG, StringDecoder.decode("GCw8") + provisioningServiceMessage.getMsgCode() + StringDecoder.decode("GCwH") + provisioningServiceMessage.getMsgText());
                        }
                    });
                }
            }
        });
    }

    public void saveCardInfo(CardInfo cardInfo, Context context) {
        SharedPreferences.Editor dataStore = EncryptedPrefsModule.createDataRepository(context).edit();
        String result = cardInfo.toString();
        // apply writes the edit asynchronously. The stored value is the CardInfo's toString form,
        // under a key that ends in the digital card id.
        dataStore.putString(StringDecoder.decode("GCwP") + getDigitalCardId(), result).apply();
    }

    /**
     * When a stored string exists, it is parsed with CardInfo.Companion.fromString and returned.
     * Otherwise this returns null at once and starts a details fetch. A successful fetch builds a
     * CardInfo from the last four digits, PAN expiry and scheme, and saves it. A call made before
     * anything is stored therefore yields null.
     */
    public CardInfo getCachedCardInfo(Context context) {
        String cardInfo = EncryptedPrefsModule.createDataRepository(context).getString(StringDecoder.decode("GCw4") + getDigitalCardId(), null);

        if (cardInfo == null) {
            getCardDetails(new CardDetailsHandler.CardDetailsCallback() {
                public void onError(String error) {
                    NfcLogger.error(LOG_TAG, error);
                }

                public void onSuccess(DigitalizedCardDetails details, String cardId) {
                    CardInfo cardInfo = new CardInfo(details.getLastFourDigits(), details.getPanExpiry(), details.getScheme());
                    saveCardInfo(cardInfo, context);
                }
            });
            return null;
        } else {
            return CardInfo.Companion.fromString(cardInfo);
        }
    }

    public String getDigitalCardId() {
        // Asks the SDK on each call instead of caching the value, so every storage key and
        // lifecycle call repeats this lookup.
        return DigitalizedCardManager.getDigitalCardId(tokenizedCardId);
    }

    /**
     * The caller supplies the preferences store. The key ends in the digital card id, like the
     * other per-card keys.
     */
    public void saveCardName(PreferencesManager secretPrefsRepo, String cardName) {
        secretPrefsRepo.edit().putString(StringDecoder.decode("GCwq") + getDigitalCardId(), cardName).apply();
    }

    /**
     * Deletes the card through the gateway's lifecycle manager. Success reports true with a null
     * error. Failure logs the gateway message and reports false with that message.
     */
    public void deleteCard2(CardOperationCallback callback) {
        final String TAG = getLogTag();
        final var cardLifeCycleManager = MobileGatewayManager.INSTANCE.getCardLifeCycleManager();
        cardLifeCycleManager.deleteCard(this.getDigitalCardId(), new MGCardLifecycleEventListener() {
            @Override
            public void onSuccess(String digitalCardId) {
                callback.onResult(true, null);
            }

            @Override
            public void onError(String digitalCardId, MobileGatewayError mobileGatewayError) {
                NfcLogger.error(TAG, mobileGatewayError.getMessage());
                callback.onResult(false, mobileGatewayError.getMessage());
            }
        });
    }

    /**
     * Same pattern as deleteCard2, with resume as the lifecycle action.
     */
    public void resumeCard2(CardOperationCallback callback) {
        final String TAG = getLogTag();
        final var cardLifeCycleManager = MobileGatewayManager.INSTANCE.getCardLifeCycleManager();
        cardLifeCycleManager.resumeCard(this.getDigitalCardId(), new MGCardLifecycleEventListener() {
            @Override
            public void onSuccess(String digitalCardId) {
                callback.onResult(true, null);
            }

            @Override
            public void onError(String digitalCardId, MobileGatewayError mobileGatewayError) {
                NfcLogger.error(TAG, mobileGatewayError.getMessage());
                callback.onResult(false, mobileGatewayError.getMessage());
            }
        });
    }

    /**
     * Same pattern as deleteCard2, with suspend as the lifecycle action.
     */
    public void suspendCard2(CardOperationCallback callback) {
        final String TAG = getLogTag();
        final var cardLifeCycleManager = MobileGatewayManager.INSTANCE.getCardLifeCycleManager();
        cardLifeCycleManager.suspendCard(this.getDigitalCardId(), new MGCardLifecycleEventListener() {
            @Override
            public void onSuccess(String digitalCardId) {
                callback.onResult(true, null);
            }

            @Override
            public void onError(String digitalCardId, MobileGatewayError mobileGatewayError) {
                NfcLogger.error(TAG, mobileGatewayError.getMessage());
                callback.onResult(false, mobileGatewayError.getMessage());
            }
        });
    }

    /**
     * On failure, error holds the message and success is false. In isContactlessDefault, success
     * carries the default flag itself, with a null error.
     */
    public interface CardOperationCallback {
        void onResult(boolean success, String error);
    }

    /**
     * The ProvisioningServiceError overload reports a failed renewal request. The String overload
     * reports a failed details fetch.
     */
    public interface CardActionCallback {
        void onSuccess();

        void onError(ProvisioningServiceError error);

        void onError(String error);
    }

    /**
     * The fetched status goes only to the callback. It is not stored in cardStatus here.
     */
    public void getCardStatus(CardStatusHandler.CardStatusCallback callback) {
        digitalCard.getCardState(new CardStatusHandler(callback));
    }

    /**
     * Reads the whole private file in 1024-byte chunks. Any IOException, including a missing file,
     * is logged and becomes an empty array, which callers treat as "no cache".
     */
    private static byte[] readFile(Context context, String cardId) {
        try {
            FileInputStream fileIn = context.openFileInput(cardId);
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int len;

            len = fileIn.read(buffer);
            while (len != -1) {
                outputStream.write(buffer, 0, len);
                len = fileIn.read(buffer);
            }

            fileIn.close();
            return outputStream.toByteArray();
        } catch (IOException e) {
            NfcLogger.error(LOG_TAG, e.getMessage());
        }

        return new byte[0];
    }

    /**
     * Failures are logged and not rethrown, so callers get no signal that the image was not
     * cached.
     */
    private static void writeFile(Context context, String cardId, byte[] byteArray) {
        try {
            FileOutputStream fileout = context.openFileOutput(cardId, Context.MODE_PRIVATE);
            fileout.write(byteArray);
            fileout.close();
        }
        catch (IOException e) {
            NfcLogger.error(LOG_TAG, e.getMessage());
        }
    }

    public PendingCardActivation getPendingActivation() {
        // The pending activation is looked up by digital card id in the gateway's enrollment
        // service.
        return MobileGatewayManager.INSTANCE.getCardEnrollmentService().getPendingCardActivation(getDigitalCardId());
    }

    /**
     * A successful Boolean result is unboxed into onResult with a null error. An SDK error reports
     * false along with the message.
     */
    public void isContactlessDefault(CardOperationCallback callback) {
        digitalCard.isDefault(PaymentType.CONTACTLESS, new BooleanResultHandler(new BooleanResultHandler.BooleanCallback() {
            @Override
            public void onResult(Boolean result) {
                callback.onResult(result, null);
            }

            @Override
            public void onError(String error) {
                callback.onResult(false, error);
                NfcLogger.error(LOG_TAG, error);
            }
        }));
    }

    /**
     * Starts the set-default request, then immediately starts an ODA details check without waiting
     * for the set-default result.
     */
    public void setContactlessDefault(CardOperationCallback callback) {
        digitalCard.setDefault(PaymentType.CONTACTLESS, new VoidResultHandler(new VoidResultHandler.VoidCallback() {
            @Override
            public void onSuccess() {
                callback.onResult(true, null);
            }

            @Override
            public void onError(String error) {
                callback.onResult(false, error);
                NfcLogger.error(LOG_TAG, error);
            }
        }));

        refreshCardDetails();
    }

    public static String getLogTag() {
        return LOG_TAG;
    }

    /**
     * Static setter that lets other code fill in the status that sendReplenishmentRequest reads.
     * It returns the value just stored.
     */
    public static DigitalizedCardStatus setCardStatus(TokenizedCard tokenizedCard, DigitalizedCardStatus status) {
        tokenizedCard.cardStatus = status;
        return tokenizedCard.cardStatus;
    }

    /**
     * Sends using whatever status is cached, so nothing is sent when none has been set.
     */
    public static void triggerReplenishment(TokenizedCard tokenizedCard, boolean replenish) {
        tokenizedCard.sendReplenishmentRequest(replenish);
    }

    public interface ImageCallback {
        void onImageLoaded(Drawable cardImage, boolean showLoader, String cardId);
    }
}
