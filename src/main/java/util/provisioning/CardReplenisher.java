package util.provisioning;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.welrotec.mfs.mwsdk.dcm.DCMErrorCodes;
import com.welrotec.mfs.mwsdk.dcm.DigitalizedCardState;
import com.welrotec.mfs.mwsdk.dcm.PaymentType;
import com.welrotec.mfs.mwsdk.exception.InternalComponentException;
import com.welrotec.mfs.mwsdk.provisioning.ProvisioningServiceManager;
import com.welrotec.mfs.mwsdk.provisioning.listener.PushServiceListener;
import com.welrotec.mfs.mwsdk.provisioning.model.ProvisioningServiceError;
import com.welrotec.mfs.mwsdk.provisioning.model.ProvisioningServiceMessage;
import com.welrotec.mfs.mwsdk.provisioning.sdkconfig.ProvisioningBusinessService;
import com.welrotec.mfs.mwsdk.utils.async.AsyncResult;

import app.strings.StringDecoder;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import util.chars.Pair2;
import util.chars.Bits;
import util.sdk.core.async.AsyncResultImpl;
import util.wallet.core.cards.ActiveCardsHelper;
import util.wallet.core.cardstate.CardRegistry;
import util.wallet.core.cardstate.DefaultCardSettings;
import util.strings.ErrorMessages;
import util.card.config.CardOperations;
import util.init.CardProvisioner;
import util.net.provisioning.ReplenishmentChecker;

public class CardReplenisher {
    private static int decodeCounter;
    private static int decodeSeed = 1;
    private static int sequence = 1;
    private static long decodeKey;
    private static final String ENCRYPTION_KEY_NAME;
    private static AsyncResult<Void> lastResult;
    private static int seed;

    static {
        initDecodeKey();
        ENCRYPTION_KEY_NAME = StringDecoder.decode("");
        lastResult = null;
        int next = sequence + 87;
        seed = next % 128;
    }

    // Decodes an obfuscated string and stores the result in out[0].
    private static void decodeString(String encoded, int offset, Object[] out) {
        int next = decodeSeed + 113;
        decodeCounter = next % 128;
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        Bits state = new Bits();
        char[] decoded = Bits.permute(decodeKey ^ 0xed025ea1d8387e4fL, chars, offset);
        state.high = 4;
        while (state.high < decoded.length) {
            state.low = state.high - 4;
            decoded[state.high] = (char) (int) (decoded[state.high] ^ decoded[state.high % 4] ^ state.low * (decodeKey ^ 0xed025ea1d8387e4fL));
            state.high++;
            int step = decodeCounter + 5;
            decodeSeed = step % 128;
        }
        out[0] = new String(decoded, 4, decoded.length - 4);
    }

    static AsyncResult<Void> setLastResult(AsyncResult<Void> result) {
        int next = sequence + 99;
        seed = next % 128;
        lastResult = result;
        int after = seed + 121;
        sequence = after % 128;
        return result;
    }

    private AsyncResult<Void> replenishIfEligible(String cardId) {
        if (new ReplenishmentChecker().needsReplenishment(cardId)) {
            AsyncResult<Void> result = requestReplenishment(cardId);
            int next = sequence + 123;
            seed = next % 128;
            return result;
        }
        int offset = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 1;
        Object[] out = new Object[1];
        decodeString(StringDecoder.decode(""), offset, out);
        String default_success_message = ((String) out[0]).intern();
        AsyncResult<Void> result = new AsyncResultImpl<>(null, true, default_success_message, 0);
        int next = sequence + 69;
        seed = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return result;
    }

    private AsyncResult<Void> requestReplenishment(String cardId) {
        ProvisioningBusinessService provisioningBusinessService = ProvisioningServiceManager.getProvisioningBusinessService();

        CountDownLatch latch = new CountDownLatch(1);

        provisioningBusinessService.sendRequestForReplenishment(cardId, new PushServiceListener() {
            private static int decodeCounter;
            private static int decodeSeed = 1;
            private static char keyChar = '\udf64';
            private static int callbackCounter;
            private static int keyInt = 1099816108;
            private static long keyLong = 7325909611759656108L;
            private static int callbackSeed = 1;

            // Decodes an obfuscated string and stores the result in out[0].
            private static void decodeString(String seedText, String stepText, char firstMask, int stepOffset, String cipherText, Object[] out) {
                char[] cipher;
                if (cipherText != null) {
                    int next = decodeSeed + 33;
                    decodeCounter = next % 128;
                    cipher = cipherText.toCharArray();
                } else {
                    cipher = null;
                }
                char[] steps = stepText != null ? stepText.toCharArray() : null;
                char[] seeds;
                if (seedText != null) {
                    int next = decodeSeed + 29;
                    decodeCounter = next % 128;
                    seeds = seedText.toCharArray();
                } else {
                    seeds = null;
                }
                Pair2 state = new Pair2();
                int seedLength = seeds.length;
                char[] seedCopy = new char[seedLength];
                int stepLength = steps.length;
                char[] stepCopy = new char[stepLength];
                System.arraycopy(seeds, 0, seedCopy, 0, seedLength);
                System.arraycopy(steps, 0, stepCopy, 0, stepLength);
                seedCopy[0] ^= firstMask;
                stepCopy[2] += (char) stepOffset;
                int cipherLength = cipher.length;
                char[] plain = new char[cipherLength];
                state.index = 0;
                while (state.index < cipherLength) {
                    int previous = (state.index + 2) % 4;
                    int current = (state.index + 3) % 4;
                    state.value = (char) ((seedCopy[state.index % 4] * 32718 + stepCopy[previous]) % 65535);
                    stepCopy[current] = (char) ((seedCopy[current] * 32718 + stepCopy[previous]) / 65535);
                    seedCopy[current] = state.value;
                    int position = state.index;
                    char encoded = cipher[state.index];
                    plain[position] = (char) (int) (seedCopy[current] ^ encoded ^ (keyLong ^ 0x65aadbfa418ddcacL) ^ (int) (keyInt ^ 0x65aadbfa418ddcacL)
                            ^ (char) (int) (keyChar ^ 0x65aadbfa418ddcacL));
                    state.index++;
                }
                out[0] = new String(plain);
            }

            @Override
            public void onServerMessage(String serverMessageId, ProvisioningServiceMessage serverMessage) {
                int next = callbackCounter + 37;
                callbackSeed = next % 128;
            }

            @Override
            public void onUnsupportedPushContent(Bundle bundle) {
                int next = callbackCounter + 89;
                callbackSeed = next % 128;
            }

            @Override
            public void onComplete() {
                CardReplenisher.getEncryptionKeyName();
                char cRead = (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 39673);
                int key2 = ExpandableListView.getPackedPositionType(0L) - 1639374847;
                Object[] out = new Object[1];
                decodeString(StringDecoder.decode(""), StringDecoder.decode(""), cRead, key2, StringDecoder.decode(""), out);
                String default_success_message = ((String) out[0]).intern();
                CardReplenisher.setLastResult(new AsyncResultImpl<>(null, true, default_success_message, 0));
                latch.countDown();
                int next = callbackSeed + 17;
                callbackCounter = next % 128;
                if (next % 2 != 0) {
                    int failure = 22 / 0;
                }
            }

            @Override
            public void onError(ProvisioningServiceError error) {
                CardReplenisher.setLastResult(new AsyncResultImpl<>(null, false, error.getErrorMessage(), error.getCpsErrorCode()));
                latch.countDown();
                int next = callbackCounter + 81;
                callbackSeed = next % 128;
            }


        });

        try {
            latch.await(15L, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        AsyncResult<Void> result = lastResult;
        if (result == null) {
            int offset = (ViewConfiguration.getWindowTouchSlop() >> 8) + 1;
            Object[] out = new Object[1];
            decodeString(StringDecoder.decode(""), offset, out);
            String default_exception_message = ((String) out[0]).intern();
            lastResult = new AsyncResultImpl<>(null, false, default_exception_message, -104);
        } else {
            result.isSuccessful();
            lastResult.getErrorMessage();
        }

        AsyncResult<Void> finalResult = lastResult;
        int next = sequence + 43;
        seed = next % 128;
        return finalResult;
    }

    static String getEncryptionKeyName() {
        int next = seed + 39;
        sequence = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return ENCRYPTION_KEY_NAME;
    }

    static void initDecodeKey() {
        decodeKey = -7940842419683669584L;
    }

    private boolean isReplenishmentNeeded(String cardId) throws JSONException {
        int next = seed + 71;
        sequence = next % 128;
        if (next % 2 == 0) {
            ActiveCardsHelper.INSTANCE.lookupStatus(cardId);
            throw null;
        }
        String status = ActiveCardsHelper.INSTANCE.lookupStatus(cardId);
        if (status != null) {
            int step = seed + 37;
            sequence = step % 128;
            int step2 = sequence + 103;
            seed = step2 % 128;
            int step3 = seed + 67;
            sequence = step3 % 128;
            int intValue;
            try {
                intValue = (Integer) Class.forName("").getMethod("", null).invoke(null, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw rethrow(cause);
                }
                throw rethrow(e);
            }
            Object[] out = new Object[1];
            decodeString(StringDecoder.decode(""), (intValue >> 22) + 1, out);
            return status.equalsIgnoreCase(((String) out[0]).intern());
        }
        return false;
    }

    public boolean isEnabledInJson(JSONObject jsonObj) throws JSONException {
        if (jsonObj == null) {
            int next = sequence + 23;
            seed = next % 128;
            return false;
        }

        int configOffset = 1 - Color.argb(0, 0, 0, 0);
        Object[] configOut = new Object[1];
        decodeString(StringDecoder.decode(""), configOffset, configOut);
        JSONObject appConfig = jsonObj.getJSONObject(((String) configOut[0]).intern());

        int keyOffset = -TextUtils.indexOf(StringDecoder.decode(""), '0', 0, 0);
        Object[] keyOut = new Object[1];
        decodeString(StringDecoder.decode(""), keyOffset, keyOut);
        String key = ((String) keyOut[0]).intern();

        int defaultOffset = View.getDefaultSize(0, 0) + 1;
        Object[] defaultOut = new Object[1];
        decodeString(StringDecoder.decode(""), defaultOffset, defaultOut);
        String appReplenishValue = appConfig.optString(key, ((String) defaultOut[0]).intern());

        float maxVolume = AudioTrack.getMaxVolume();
        int resOffset = maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1;
        Object[] resOut = new Object[1];
        decodeString(StringDecoder.decode(""), resOffset, resOut);
        if (appReplenishValue.equalsIgnoreCase(((String) resOut[0]).intern())) {
            int next = seed + 105;
            sequence = next % 128;
            return true;
        }
        return false;
    }

    public AsyncResult<Void> replenish(String cardId, DigitalizedCardState state) {
        String errorPrefix = StringDecoder.decode("");
        if (cardId != null && !cardId.equalsIgnoreCase(StringDecoder.decode(""))) {
            if (state.toString().equals(DigitalizedCardState.UNKNOWN.toString())) {
                String defReplenishValue = ErrorMessages.UNKNOWN_CARD_STATE;
                return new AsyncResultImpl<>(null, false, defReplenishValue, 3000);
            }
            try {
                if (CardProvisioner.INSTANCE.getCardStatus(cardId) == 4) {
                    int next = seed + 1;
                    sequence = next % 128;
                    CardRegistry.unregisterCard(cardId, state);
                }

                String defReplenishValue = (String) CardOperations.getPaymentResult(PaymentType.CONTACTLESS).getResult();

                if (defReplenishValue != null) {
                    int next = seed + 45;
                    sequence = next % 128;
                    if (defReplenishValue.equals(cardId)) {
                        int step = sequence + 17;
                        seed = step % 128;
                        int parity = step % 2;
                        boolean active;
                        if (parity == 0) {
                            active = state == DigitalizedCardState.ACTIVE;
                        } else {
                            DigitalizedCardState expected = DigitalizedCardState.ACTIVE;
                            int failure = 84 / 0;
                            active = state == expected;
                        }
                        if (active) {
                            int check = sequence + 21;
                            seed = check % 128;
                            if (check % 2 == 0) {
                                ActiveCardsHelper.INSTANCE.clearCard(cardId);
                            } else {
                                ActiveCardsHelper.INSTANCE.clearCard(cardId);
                                throw null;
                            }
                        } else {
                            DefaultCardSettings.INSTANCE.clearDefault(PaymentType.CONTACTLESS, cardId);
                            int after = seed + 51;
                            sequence = after % 128;
                        }
                    }
                }
            } catch (JSONException e) {
                int offset = Color.rgb(0, 0, 0) + 16777217;
                Object[] out = new Object[1];
                decodeString(errorPrefix, offset, out);
                String defReplenishValue = ((String) out[0]).intern() + e.getMessage();
                return new AsyncResultImpl<>(null, false, defReplenishValue, 583);
            } catch (InternalComponentException e) {
                String defReplenishValue = e.getMessage();
                int errorCodeVal = e.getmErrorCode();
                return new AsyncResultImpl<>(null, false, defReplenishValue, errorCodeVal);
            }
            try {
                if (state == DigitalizedCardState.ACTIVE && !isReplenishmentNeeded(cardId)) {
                    return replenishIfEligible(cardId);
                }
                int offset = 1 - KeyEvent.normalizeMetaState(0);
                Object[] out = new Object[1];
                decodeString("", offset, out);
                String defReplenishValue = ((String) out[0]).intern();
                return new AsyncResultImpl<>(null, true, defReplenishValue, 0);
            } catch (JSONException e) {
                float length = PointF.length(0.0F, 0.0F);
                int offset = (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 1;
                Object[] out = new Object[1];
                decodeString(errorPrefix, offset, out);
                String defReplenishValue = ((String) out[0]).intern() + e.getMessage();
                return new AsyncResultImpl<>(null, false, defReplenishValue, 583);
            }
        }

        String defReplenishValue = ErrorMessages.TOKEN_ID_MISSING;
        int errorCodeVal = DCMErrorCodes.TOKENID_MISSING.getIntValue();
        return new AsyncResultImpl<>(null, false, defReplenishValue, errorCodeVal);
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
