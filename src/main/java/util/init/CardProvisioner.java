package util.init;

import android.view.View;
import android.view.ViewConfiguration;

import com.welrotec.mfs.mwsdk.dcm.DigitalizedCardState;
import com.welrotec.mfs.mwsdk.dcm.PaymentType;
import com.welrotec.mfs.mwsdk.exception.InternalComponentException;
import com.welrotec.mfs.mwsdk.utils.async.AsyncResult;

import app.strings.StringDecoder;

import org.json.JSONException;

import util.h.xy.async.AsyncResults;
import util.bytes.ByteCodec;
import util.card.config.CardKey;
import util.card.config.CardMode;
import util.sdk.core.control.CardControl;
import util.sdk.core.keys.CardKeyStore;
import util.card.provision.CardUtils;
import util.card.provision.PaymentChannels;
import util.sdk.core.status.AuthSession;
import util.h.xy.status.FeatureKey;
import util.sdk.core.status.SessionRegistry;
import util.h.xy.q.ByteProvider;
import util.sdk.core.text.CharsetHolder;
import util.chars.Range;

public final class CardProvisioner {
    // The stateA/stateB/stateC/tick counters only vary the control flow.
    private static int stateA;
    private static int stateB = 1;
    private static int tick = 1;
    private static char[] key;
    private static boolean flagA;
    private static boolean flagB;
    private static int keyOffset;
    private static final String tag;
    private static int stateC;

    static {
        initKeys();
        tag = CardProvisioner.class.getName();
        int i = tick + 9;
        stateC = i % 128;
        if (i % 2 != 0) {
            int n = 92 / 0;
        }
    }

    // Builds result[0] by looking up the reversed input indices in the decoded key table.
    private static void decodeString(String cipherText, int modulus, int[] keyIndexes, String keyHex, Object[] result) {
        try {
            byte[] keyBytes = null;
            char[] textChars = null;
            int n = 2 % 2;
            if (keyHex != null) {
                keyBytes = keyHex.getBytes(StringDecoder.decode(""));
                int n2 = stateB + 95;
                stateA = n2 % 128;
                int parity = n2 % 2;
            }
            if (cipherText != null) {
                int n2 = stateB + 35;
                stateA = n2 % 128;
                int parity = n2 % 2;
                textChars = cipherText.toCharArray();
            }
            Range range = new Range();
            char[] keyChars = key;
            if (keyChars != null) {
                int length = keyChars.length;
                char[] decodedKey = new char[length];
                for (int n2 = 0; n2 < length; n2++) {
                    decodedKey[n2] = (char) (int) (keyChars[n2] ^ 0x1d264df622e5c874L);
                }
                keyChars = decodedKey;
            }
            int shift = (int) (0x1d264df622e5c874L ^ keyOffset);
            if (flagB) {
                range.start = keyBytes.length;
                char[] result2 = new char[range.start];
                range.end = 0;
                while (range.end < range.start) {
                    int n3 = stateA + 89;
                    stateB = n3 % 128;
                    int parity = n3 % 2;
                    result2[range.end] = (char) (keyChars[keyBytes[range.start - 1 - range.end] + modulus] - shift);
                    range.end++;
                }
                result[0] = new String(result2);
                return;
            }
            if (flagA) {
                int n11 = stateB + 65;
                stateA = n11 % 128;
                char[] result3;
                if (n11 % 2 != 0) {
                    range.start = textChars.length;
                    result3 = new char[range.start];
                    range.end = 1;
                } else {
                    range.start = textChars.length;
                    result3 = new char[range.start];
                    range.end = 0;
                }
                while (range.end < range.start) {
                    result3[range.end] = (char) (keyChars[textChars[range.start - 1 - range.end] - modulus] - shift);
                    range.end++;
                }
                String decoded = new String(result3);
                int n9 = stateB + 93;
                stateA = n9 % 128;
                if (n9 % 2 != 0) {
                    int n10 = 62 / 0;
                    result[0] = decoded;
                    return;
                }
                result[0] = decoded;
                return;
            }
            range.start = keyIndexes.length;
            char[] decodedIndices = new char[range.start];
            range.end = 0;
            int n6 = stateA + 17;
            stateB = n6 % 128;
            int parity = n6 % 2;
            while (range.end < range.start) {
                decodedIndices[range.end] = (char) (keyChars[keyIndexes[range.start - 1 - range.end] - modulus] - shift);
                range.end++;
            }
            result[0] = new String(decodedIndices);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static AsyncResult<Void> startPayment(PaymentType paymentType) {
        int n = 2 % 2;
        int n2 = stateC + 105;
        tick = n2 % 128;
        int parity = n2 % 2;
        AsyncResult asyncResult;
        try {
            CardProvisionClient.cardLookup.setPaymentType(paymentType, null);
            PaymentChannels.isChannelReady();
            PaymentChannels.refreshChannels();
            PaymentChannels.isTertiaryFlagSet();
            asyncResult = AsyncResults.success(null);
        } catch (InternalComponentException internalComponentException) {
            return AsyncResults.failureFromThrowable(internalComponentException);
        }
        int n3 = stateC + 89;
        tick = n3 % 128;
        if (n3 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return asyncResult;
    }

    private static void verifyHost(String string) throws InternalComponentException {
        int n = 2 % 2;
        if (string != null) {
            int n2 = stateC + 27;
            tick = n2 % 128;
            int parity = n2 % 2;
            try {
                String string3 = AuthSession.channelInstance.lookupSession(string);
                if (string3 == null) {
                    return;
                }
                int n3 = tick + 97;
                stateC = n3 % 128;
                int parity2 = n3 % 2;
                long l = ViewConfiguration.getZoomControlsTimeout();
                int n5 = 128 - (l < 0L ? -1 : l == 0L ? 0 : 1);
                Object[] object2 = new Object[1];
                decodeString(null, n5, null, "", object2);
                if (!string3.equalsIgnoreCase(((String) object2[0]).intern())) {
                    return;
                }
                int n4 = tick + 125;
                stateC = n4 % 128;
                int parity3 = n4 % 2;
                CardControl.instance.check(string);
            } catch (JSONException jSONException) {
                // ignored
            }
        }
    }

    public static void unregisterCard(String string, DigitalizedCardState digitalizedCardState) throws InternalComponentException {
        int n = 2 % 2;
        int n2 = stateC + 109;
        tick = n2 % 128;
        if (n2 % 2 != 0) {
            CardUtils.validateCardId(string);
            byte[] bytes = string.getBytes(CharsetHolder.charset);
            boolean cardChecked = CardProvisionClient.cardLookup.isDefaultCard(string);
            try {
                CardProvisionClient.cardLookup.clearCard(string);
                CardProvisionClient.cardLookup.storeCardState(string, digitalizedCardState);
                ByteProvider.instance.persist(bytes);
                if (cardChecked) {
                    int n3 = tick + 25;
                    stateC = n3 % 128;
                    int parity = n3 % 2;
                    if (parity != 0) {
                        PaymentChannels.isChannelReady();
                        PaymentChannels.isTertiaryFlagSet();
                        throw null;
                    }
                    PaymentChannels.isChannelReady();
                    PaymentChannels.isTertiaryFlagSet();
                }
            } finally {
                ByteCodec.clear(bytes);
            }
            return;
        }
        CardUtils.validateCardId(string);
        byte[] bytes = string.getBytes(CharsetHolder.charset);
        CardProvisionClient.cardLookup.isDefaultCard(string);
        try {
            CardProvisionClient.cardLookup.clearCard(string);
            CardProvisionClient.cardLookup.storeCardState(string, digitalizedCardState);
            ByteProvider.instance.persist(bytes);
            ((Object) null).hashCode();
            throw null;
        } finally {
            ByteCodec.clear(bytes);
        }
    }

    static void initKeys() {
        key = new char[]{};
        keyOffset = 585484327;
        flagA = true;
        flagB = true;
    }

    public static void provisionCard(String string) throws InternalComponentException {
        int n = 2 % 2;
        int n2 = tick + 65;
        stateC = n2 % 128;
        if (n2 % 2 == 0) {
            CardUtils.validateCardId(string);
            byte[] bytes = string.getBytes(CharsetHolder.charset);
            boolean bl = CardProvisionClient.cardLookup.isDefaultCard(string);
            try {
                CardProvisionClient.cardLookup.prepareCard(string);
                CardProvisionClient.cardLookup.clearCard(string);
                String value = PaymentHelper.getValue(string, CardKey.PRIMARY);
                if (value != null) {
                    int offset = View.MeasureSpec.getMode(0) + 127;
                    Object[] decoded = new Object[1];
                    decodeString(null, offset, null, "", decoded);
                    String combined = CardUtils.combine(value, ((String) decoded[0]).intern());
                    CardKeyStore.instance.save(combined);
                    ByteProvider.instance.storeToken(combined.getBytes());
                }
                if (!ByteCodec.isEmpty(ByteProvider.instance.read(bytes))) {
                    ByteProvider.instance.create(bytes);
                    int n3 = tick + 107;
                    stateC = n3 % 128;
                    int parity = n3 % 2;
                }
                ByteProvider.instance.clearKeys(bytes);
                ByteProvider.instance.clearCounters(bytes);
                ByteProvider.instance.clearHistory(bytes);
                CardProvisionClient.cardLookup.updateCardState(string, DigitalizedCardState.ACTIVE, true);
                ByteProvider.instance.persist(bytes);
                AuthSession.channelInstance.enableFeature(FeatureKey.ACTIVE);
                ByteProvider.instance.finishActivation(bytes);
                int offset = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 127;
                Object[] decoded = new Object[1];
                decodeString(null, offset, null, "", decoded);
                String combined = CardUtils.combine(value, ((String) decoded[0]).intern());
                AuthSession.channelInstance.openSession(string, combined, PaymentType.CONTACTLESS);
                CardProvisionClient.cardLookup.setPaymentType(PaymentType.CONTACTLESS, string);
                if (bl) {
                    PaymentChannels.isChannelReady();
                    PaymentChannels.refreshChannels();
                    PaymentChannels.isTertiaryFlagSet();
                }
                PaymentChannels.activateChannel(string);
                verifyHost(string);
                CardControl.instance.register(string);
                CardControl.instance.refresh(string);
                CardControl.instance.sync(string);
            } finally {
                SessionRegistry.instance.release(string);
                ByteCodec.clear(bytes);
            }
            return;
        }
        CardUtils.validateCardId(string);
        byte[] bytes = string.getBytes(CharsetHolder.charset);
        CardProvisionClient.cardLookup.isDefaultCard(string);
        try {
            CardProvisionClient.cardLookup.prepareCard(string);
            CardProvisionClient.cardLookup.clearCard(string);
            PaymentHelper.getValue(string, CardKey.PRIMARY);
            throw null;
        } finally {
            SessionRegistry.instance.release(string);
            ByteCodec.clear(bytes);
        }
    }

    public static void setCardState(String string, DigitalizedCardState digitalizedCardState) throws InternalComponentException {
        int n = 2 % 2;
        int n2 = stateC + 53;
        tick = n2 % 128;
        int parity = n2 % 2;
        CardProvisionClient.cardLookup.updateCardState(string, digitalizedCardState, false);
        PaymentChannels.matchesContactlessChannel(string);
        CardProvisionClient.setCardState(string, digitalizedCardState);
        CardProvisionClient.cardLookup.clearCard(string);
        int n3 = stateC + 7;
        tick = n3 % 128;
        int parity2 = n3 % 2;
    }

    public static void refreshCardState(String string, DigitalizedCardState digitalizedCardState) throws InternalComponentException {
        int n = 2 % 2;
        int n4 = tick + 57;
        stateC = n4 % 128;
        int n5 = n4 % 2;
        if (CardProvisionClient.cardLookup.findCard(string.getBytes(CharsetHolder.charset)).getMode() == CardMode.DEFAULT) {
            return;
        }
        setCardState(string, digitalizedCardState);
        int n6 = stateC + 63;
        tick = n6 % 128;
        int n7 = n6 % 2;
    }

    public static void syncAllCards() throws InternalComponentException {
        int n = 2 % 2;
        int n2 = tick + 3;
        stateC = n2 % 128;
        String[] stringArray;
        int n4;
        int n5;
        if (n2 % 2 != 0) {
            stringArray = PaymentHelper.getNames();
            n4 = stringArray.length;
            n5 = 1;
        } else {
            stringArray = PaymentHelper.getNames();
            n4 = stringArray.length;
            n5 = 0;
        }
        while (n5 < n4) {
            int n6 = tick + 57;
            stateC = n6 % 128;
            if (n6 % 2 != 0) {
                String name = stringArray[n5];
                refreshCardState(name, CardUtils.parseCardState(CardProvisionClient.toKey(name.getBytes(CharsetHolder.charset))));
                n5 += 110;
                continue;
            }
            String name = stringArray[n5];
            refreshCardState(name, CardUtils.parseCardState(CardProvisionClient.toKey(name.getBytes(CharsetHolder.charset))));
            n5++;
        }
        int n7 = stateC + 85;
        tick = n7 % 128;
        int parity = n7 % 2;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
