/*
 * Static helpers that turn a card identifier string into bytes with a shared charset, pass those
 * bytes to ByteProvider.Operations or CardProvisionClient.CardLookup, and turn the byte results
 * back into strings, CardInfo records, key blocks or prepared cards. The transaction builders load
 * a CardInfo, stop early when its count is zero, build QR, DSRP or contactless data, decode that
 * data through parseRecordFields into a KeyBlock, and may release the block's padding once
 * contactless support is confirmed. Most intermediate byte arrays are zero-filled after their text
 * or fields have been copied out. Each method rewrites one of the two static counters from the
 * other, so the branch a call takes depends on the calls made before it.
 */
package util.init;

import com.welrotec.mfs.mwsdk.dcm.PaymentType;
import com.welrotec.mfs.mwsdk.exception.InternalComponentException;
import com.welrotec.mfs.mwsdk.utils.async.AsyncResult;

import app.strings.StringDecoder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

import util.annotation.MethodAnnotation;
import util.h.xy.async.AsyncResults;
import util.wallet.sdk.auth.AuthClient;
import util.bytes.ByteCodec;
import util.bytes.TlvParser;
import util.bytes.TypedPayload;
import util.wallet.sdk.card.CardCapabilities;
import util.card.config.CardInfo;
import util.card.config.CardKey;
import util.card.config.CardMode;
import util.card.config.KeyBlock;
import util.wallet.sdk.card.PreparedCard;
import util.sdk.core.text.CharsetHolder;
import util.card.provision.CardUtils;
import util.h.xy.status.AuthSession;
import util.h.xy.q.ByteProvider;
import util.strings.ErrorMessages;

public final class PaymentHelper {
    private static final String label = StringDecoder.decode("GIdb");
    // Counters whose parity selects the guard branches that deliberately fail.
    private static int stepCounter = 1;
    /**
     * Shared with stepCounter across all methods; neither is reset between calls.
     */
    private static int stepIndex;

    static {
        // With stepCounter starting at 1, this gives (1 + 37) % 128 = 38, so stepIndex starts out
        // even.
        stepIndex = (stepCounter + 37) % 128;
    }

    /**
     * Non-throwing variant that turns the identifier into bytes, runs
     * ByteProvider.Operations.decodeBytes on them and wraps the decoded text in an AsyncResult.
     * From the initial counters, stepCounter becomes (38 + 43) % 128 = 81, which is odd, so the
     * main path below runs.
     */
    public static AsyncResult<String> decryptStringAsync(String s1) {
        int stepCount = 2 % 2;
        stepCounter = (stepIndex + 43) % 128;
        try {
            if (stepCounter % 2 != 0) {
                // An empty identifier is reported as a missing-card-id result rather than thrown,
                // unlike the synchronous variants that use checkNotEmpty.
                if (!CardUtils.isNotEmpty(s1)) {
                    return AsyncResults.<String>missingCardId();
                }
                byte[] byteArr1 = s1.getBytes(CharsetHolder.charset);
                byte[] byteArr2 = ByteProvider.Operations.decodeBytes(byteArr1);
                // An all-zero output is treated as no result, not as a valid decoded string.
                if (!ByteCodec.isAllZero(byteArr2)) {
                    // The string is built before the buffer is zero-filled, because the fill
                    // overwrites the bytes it copies from.
                    String s2 = new String(byteArr2, CharsetHolder.charset);
                    ByteCodec.zeroFill(byteArr2);
                    stepCounter = (stepIndex + 39) % 128;
                    stepCounter = (stepIndex + 103) % 128;
                    return AsyncResults.<String>wrapNoError(s2);
                }
                stepCounter = (stepIndex + 53) % 128;
                if (stepCounter % 2 != 0) {
                    ByteCodec.zeroFill(byteArr2);
                    // The failure carries a null value and the EMPTY_RESULT message; the decoded
                    // buffer has already been wiped.
                    AsyncResult<String> failure = AsyncResults.<String>failureWithValue(null, ErrorMessages.EMPTY_RESULT);
                    stepCounter = (stepIndex + 37) % 128;
                    return failure;
                }
                ByteCodec.zeroFill(byteArr2);
                AsyncResults.<String>failureWithValue(null, ErrorMessages.EMPTY_RESULT);
                throw null;
            }
            CardUtils.isNotEmpty(s1);
        } catch (InternalComponentException internalComponentException) {
            // Only InternalComponentException is turned into a failed result; any other exception
            // still reaches the caller.
            return AsyncResults.<String>failureFromThrowable(internalComponentException);
        }
        throw null;
    }

    /**
     * Stores the record only when its max count is non-zero and its provider is PRIMARY; in every
     * other case it does nothing beyond updating the counter.
     */
    public static void saveRecord(String s, CardInfo cardInfo) throws InternalComponentException {
        int stepCount = 2 % 2;
        stepCounter = (stepIndex + 3) % 128;
        if (stepCounter % 2 == 0) {
            cardInfo.getMaxCount();
            throw null;
        }
        if (cardInfo.getMaxCount() != 0 && cardInfo.getCardProvider() == CardMode.PRIMARY) {
            byte[] bytes = s.getBytes(CharsetHolder.charset);
            // Builds a new CardInfo from the given one with the fifth argument set to true, the
            // ninth set to 0 and a freshly computed hash, and leaves the caller's object as it
            // was.
            CardInfo cardInfo2 = new CardInfo(cardInfo.getCardType(), cardInfo.getCount(), cardInfo.getCode(),
                    cardInfo.getCardState(), true, cardInfo.getCardProvider(), cardInfo.getMinCount(),
                    cardInfo.getTimeout(), 0, cardInfo.computeHash(), cardInfo.getRetryCount(),
                    cardInfo.getCheckValue());
            // The identifier bytes act as the key the copied record is saved under.
            CardProvisionClient.CardLookup.saveCard(bytes, cardInfo2);
        }

        stepCounter = (stepIndex + 109) % 128;
    }

    /**
     * Passes the identifier bytes through ByteProvider.Operations.encryptWithMode with the given
     * key and returns the result as text, or null when the output is all zeros.
     */
    public static String decryptWithMode(String s1, CardKey cardKey) throws InternalComponentException {
        int stepCount = 2 % 2;
        stepIndex = (stepCounter + 73) % 128;
        String s2 = null;
        byte[] b;
        boolean allZero;
        if (stepIndex % 2 != 0) {
            CardUtils.checkNotEmpty(s1);
            byte[] m2 = s1.getBytes(CharsetHolder.charset);
            b = ByteProvider.Operations.encryptWithMode(m2, cardKey);
            allZero = ByteCodec.isAllZero(b);
            int trap = 9 / 0;
        } else {
            // checkNotEmpty runs before getBytes, so an empty identifier is rejected before any
            // bytes are produced.
            CardUtils.checkNotEmpty(s1);
            byte[] m = s1.getBytes(CharsetHolder.charset);
            b = ByteProvider.Operations.encryptWithMode(m, cardKey);
            allZero = ByteCodec.isAllZero(b);
        }
        // The all-zero check leaves s2 null; the buffer is zero-filled only on the non-zero path.
        if (!allZero) {
            s2 = new String(b, CharsetHolder.charset);
            ByteCodec.zeroFill(b);
            System.currentTimeMillis();
            System.currentTimeMillis();
        }

        stepCounter = (stepIndex + 115) % 128;
        return s2;
    }

    /**
     * Encodes the identifier bytes, then asks CardLookup.restoreCard to rebuild a CardInfo from
     * the identifier and the encoded bytes. It returns null when the encoding is empty or the
     * restore does not succeed.
     */
    public static CardInfo loadRecord(String s) throws InternalComponentException {
        int stepCount = 2 % 2;
        stepCounter = (stepIndex + 13) % 128;
        CardUtils.checkNotEmpty(s);
        byte[] bytes = s.getBytes(CharsetHolder.charset);
        byte[] byteArr = ByteProvider.Operations.encodeBytes(bytes);
        CardInfo cardInfo = null;
        if (!ByteCodec.isEmpty(byteArr)) {
            stepCounter = (stepIndex + 1) % 128;
            if (stepCounter % 2 == 0) {
                CardProvisionClient.CardLookup.restoreCard(s.getBytes(CharsetHolder.charset), byteArr).isSuccessful();
                throw null;
            }
            // A fresh getBytes call is used here, so restoreCard gets its own copy of the
            // identifier bytes.
            AsyncResult<CardInfo> restored = CardProvisionClient.CardLookup.restoreCard(s.getBytes(CharsetHolder.charset), byteArr);
            if (restored.isSuccessful()) {
                cardInfo = restored.getResult();
                stepIndex = (stepCounter + 17) % 128;
            }
        }

        // The encoded bytes are wiped on every normal exit, whether or not a record was restored.
        ByteCodec.zeroFill(byteArr);
        return cardInfo;
    }

    @MethodAnnotation
    public static PreparedCard prepareTransaction(String s, PaymentType paymentType, boolean b) throws InternalComponentException, JSONException {
        int steps = 2 % 2;
        stepIndex = (stepCounter + 121) % 128;
        byte[] cardId;
        CardInfo cardInfo;
        KeyBlock keyBlock = null;
        boolean noCount;
        if (stepIndex % 2 != 0) {
            CardUtils.checkNotEmpty(s);
            cardId = s.getBytes(CharsetHolder.charset);
            cardInfo = CardProvisionClient.CardLookup.loadCard(cardId);
            int count = cardInfo.getCount();
            int trap = 23 / 0;
            noCount = count == 0;
        } else {
            CardUtils.checkNotEmpty(s);
            cardId = s.getBytes(CharsetHolder.charset);
            cardInfo = CardProvisionClient.CardLookup.loadCard(cardId);
            noCount = cardInfo.getCount() == 0;
        }
        // A zero count skips all data building, so the prepared card ends up with a null key
        // block.
        if (!noCount) {
            stepCounter = (stepIndex + 71) % 128;
            byte[] keyBytes = ByteCodec.toBytes(cardInfo.getCardType());
            CardMode cardProvider = cardInfo.getCardProvider();
            String lookupChannel = AuthSession.channelInstance.lookupChannel(s);
            // A channel whose name equals CLASS_NAME, ignoring case, together with a valid card
            // number makes the method return null instead of a prepared card.
            if (ErrorMessages.CLASS_NAME.equalsIgnoreCase(lookupChannel) && cardInfo.isValidCardNumber(s)) {
                stepIndex = (stepCounter + 67) % 128;
                return null;
            }
            byte[] bytes;
            // QR and DSRP have their own builders; every other type, CONTACTLESS included, falls
            // through to the contactless builder.
            if (paymentType == PaymentType.QR) {
                bytes = ByteProvider.Operations.buildQrData(cardId, keyBytes, cardProvider);
            } else if (paymentType == PaymentType.DSRP) {
                stepCounter = (stepIndex + 91) % 128;
                bytes = ByteProvider.Operations.buildDsrpData(cardId, keyBytes, cardProvider);
            } else {
                bytes = ByteProvider.Operations.buildContactlessData(cardId, keyBytes, cardProvider);
            }
            // parseRecordFields wipes the built bytes as it decodes them, and it returns null for
            // empty data.
            keyBlock = parseRecordFields(bytes);
            stepCounter = (stepIndex + 9) % 128;
            if (keyBlock != null) {
                // Contactless capability is queried whatever the requested type, and a positive
                // answer then releases the padding through the release call that matches the
                // requested type.
                AsyncResult<Boolean> booleanBooleanAsyncResult = (new CardCapabilities(s)).queryContactless(PaymentType.CONTACTLESS);
                if (booleanBooleanAsyncResult.isSuccessful()) {
                    stepIndex = (stepCounter + 67) % 128;
                    if (stepIndex % 2 != 0) {
                        booleanBooleanAsyncResult.getResult().booleanValue();
                        throw null;
                    }
                    boolean b2 = booleanBooleanAsyncResult.getResult();
                    // A failed query or a false answer leaves the padding unreleased, but the key
                    // block is still returned.
                    if (b2) {
                        if (paymentType == PaymentType.CONTACTLESS) {
                            stepCounter = (stepIndex + 107) % 128;
                            if (stepCounter % 2 == 0) {
                                ByteProvider.Operations.releaseContactless(keyBlock.getPadding());
                                int trap = 15 / 0;
                            } else {
                                ByteProvider.Operations.releaseContactless(keyBlock.getPadding());
                            }
                        } else if (paymentType == PaymentType.QR) {
                            ByteProvider.Operations.releaseQr(keyBlock.getPadding());
                        } else if (paymentType == PaymentType.DSRP) {
                            ByteProvider.Operations.releaseDsrp(keyBlock.getPadding());
                        }
                    }
                }
            }
        }
        // When b is set, a null from resolveCard makes the whole call return null.
        if (b) {
            stepCounter = (stepIndex + 125) % 128;
            CardInfo cardInfo2 = CardProvisionClient.resolveCard(cardInfo, cardId);
            if (cardInfo2 == null) {
                stepCounter = (stepIndex + 93) % 128;
                if (stepCounter % 2 == 0) {
                    throw null;
                }
                return null;
            }
            // Only a SECONDARY card is replaced by the resolved one; for any other provider the
            // resolved card is only checked for null.
            if (cardInfo.getCardProvider() == CardMode.SECONDARY) {
                stepCounter = (stepIndex + 107) % 128;
                cardInfo = cardInfo2;
            }
        }

        PreparedCard preparedCard = new PreparedCard(cardInfo, keyBlock);
        stepCounter = (stepIndex + 85) % 128;
        if (stepCounter % 2 == 0) {
            throw null;
        }
        return preparedCard;
    }

    /**
     * Reads the stored names without the authorisation check that loadNames(true) performs.
     */
    public static String[] getNames() throws InternalComponentException {
        int stepCount = 2 % 2;
        stepCounter = (stepIndex + 117) % 128;
        String[] result = loadNames(false);
        stepCounter = (stepIndex + 13) % 128;
        return result;
    }

    /**
     * Reads stored record bytes for the identifier and restores a CardInfo from them, returning
     * the restore result as is.
     */
    public static AsyncResult<CardInfo> loadRecordAsync(String s) {
        int stepCount = 2 % 2;
        stepIndex = (stepCounter + 107) % 128;
        CardUtils.checkNotEmpty(s);
        byte[] byteArr1 = s.getBytes(CharsetHolder.charset);
        try {
            byte[] byteArr2 = ByteProvider.Operations.readRecordBytes(byteArr1);
            int next;
            if (ByteCodec.isEmpty(byteArr2)) {
                next = stepCounter + 1;
            } else {
                ByteCodec.bytesToHexUpper(byteArr2);
                next = stepCounter + 71;
            }
            stepIndex = next % 128;

            AsyncResult<CardInfo> cardInfoAsyncResult;
            // Non-empty record bytes are handed to restoreCard together with a fresh copy of the
            // identifier bytes.
            if (!ByteCodec.isEmpty(byteArr2)) {
                cardInfoAsyncResult = CardProvisionClient.CardLookup.restoreCard(s.getBytes(CharsetHolder.charset), byteArr2);
                stepCounter = (stepIndex + 97) % 128;
            } else {
                stepIndex = (stepCounter + 25) % 128;
                cardInfoAsyncResult = null;
            }

            cardInfoAsyncResult.getResult().getCardState();
            return cardInfoAsyncResult;
        } catch (InternalComponentException internalComponentException) {
            // As in decryptStringAsync, only InternalComponentException becomes a failed result.
            return AsyncResults.<CardInfo>failureFromThrowable(internalComponentException);
        }
    }

    /**
     * Loads the raw record bytes held by the channel session and parses them as a JSON array;
     * parse errors come from CardLookup.parseJsonArray.
     */
    public static JSONArray getRecordsJson() throws InternalComponentException {
        int stepCount = 2 % 2;
        stepIndex = (stepCounter + 31) % 128;
        if (stepIndex % 2 != 0) {
            byte[] byteArr = AuthSession.channelInstance.loadRecordBytes();
            CardProvisionClient.CardLookup.parseJsonArray(byteArr);
            throw null;
        }
        byte[] byteArr2 = AuthSession.channelInstance.loadRecordBytes();
        JSONArray jsonArray2 = CardProvisionClient.CardLookup.parseJsonArray(byteArr2);
        stepCounter = (stepIndex + 113) % 128;
        return jsonArray2;
    }

    @MethodAnnotation
    private static KeyBlock parseRecordFields(byte[] byteArr) {
        int stepCount = 2 % 2;
        stepIndex = (stepCounter + 121) % 128;
        if (stepIndex % 2 != 0) {
            boolean isEmpty = ByteCodec.isEmpty(byteArr);
            int trap = 42 / 0;
            if (isEmpty) {
                return null;
            }
        } else {
            if (ByteCodec.isEmpty(byteArr)) {
                return null;
            }
        }
        // Each one-byte array is a tag handed to TlvParser.parseAllTags; the switch below matches
        // the same values.
        byte[] byteArr2 = new byte[1];
        byteArr2[0] = (byte) 1;
        byte[] byteArr3 = new byte[1];
        byteArr3[0] = (byte) 2;
        byte[] byteArr4 = new byte[1];
        byteArr4[0] = (byte) 3;
        byte[] byteArr5 = new byte[1];
        byteArr5[0] = (byte) 4;
        byte[] byteArr6 = new byte[1];
        byteArr6[0] = (byte) 5;
        byte[] byteArr7 = new byte[1];
        byteArr7[0] = (byte) 17;
        byte[] byteArr8 = new byte[1];
        byteArr8[0] = (byte) 18;
        byte[] byteArr9 = new byte[1];
        byteArr9[0] = (byte) 19;
        byte[] byteArr10 = new byte[1];
        byteArr10[0] = (byte) 20;
        TypedPayload[] typedPayloads = TlvParser.parseAllTags(byteArr, byteArr2, byteArr3, byteArr4, byteArr5, byteArr6, byteArr7, byteArr8, byteArr9, byteArr10);
        int length = typedPayloads.length;
        stepCounter = (stepIndex + 83) % 128;
        byte[] m1 = null;
        byte[] m2 = null;
        byte[] m3 = null;
        byte[] m4 = null;
        byte[] m5 = null;
        byte[] m6 = null;
        byte[] m7 = null;
        byte[] m8 = null;
        byte[] m9 = null;
        int index = 0;
        while (index < length) {
            stepCounter = (stepIndex + 3) % 128;
            if (stepCounter % 2 == 0) {
                TypedPayload skipped = typedPayloads[index];
                throw null;
            }

            TypedPayload tlvItem2 = typedPayloads[index];
            // Null entries in the parsed array are skipped.
            if (tlvItem2 != null) {
                // Only the first header byte decides the target field; items with any other tag
                // are ignored, and a repeated tag overwrites the earlier value.
                byte byteOne = tlvItem2.getHeader()[0];
                if (byteOne != 1) {
                    if (byteOne != 2) {
                        if (byteOne != 3) {
                            if (byteOne != 4) {
                                if (byteOne != 5) {
                                    switch (byteOne) {
                                        case 17:
                                            m5 = tlvItem2.getData();
                                            stepCounter = (stepIndex + 11) % 128;
                                            break;
                                        case 18:
                                            m6 = tlvItem2.getData();
                                            stepIndex = (stepCounter + 91) % 128;
                                            break;
                                        case 19:
                                            m8 = tlvItem2.getData();
                                            break;
                                        case 20:
                                            m9 = tlvItem2.getData();
                                            break;
                                        default:
                                            break;
                                    }
                                } else {
                                    m7 = tlvItem2.getData();
                                    stepIndex = (stepCounter + 73) % 128;
                                }
                            } else {
                                m4 = tlvItem2.getData();
                                stepIndex = (stepCounter + 63) % 128;
                            }
                        } else {
                            m3 = tlvItem2.getData();
                        }
                    } else {
                        m2 = tlvItem2.getData();
                    }
                } else {
                    m1 = tlvItem2.getData();
                }
            }

            index++;
            stepCounter = (stepIndex + 81) % 128;
        }

        // Fields go into the constructor in tag order 2, 1, 3, 4, 5, 17, then tags 18 and 19 as
        // ints, then 20; for example, an item with header byte 5 becomes the fifth argument. A tag
        // that never appears is passed as null.
        KeyBlock block = new KeyBlock(m2, m1, m3, m4, m7, m5, ByteCodec.bytesToInt(m6), ByteCodec.bytesToInt(m8), m9);
        // The input buffer is wiped as well, so callers must not reuse the bytes they passed in.
        ByteCodec.zeroFillAll(m1, m2, m3, m4, byteArr, m5, m6, m8, m9, null);
        return block;
    }

    @MethodAnnotation
    public static PreparedCard prepareContactlessTransaction(String s, PaymentType paymentType) throws InternalComponentException {
        int stepCount = 2 % 2;
        stepIndex = (stepCounter + 67) % 128;
        CardUtils.checkNotEmpty(s);
        CardInfo cardInfo = null;
        KeyBlock keyBlock = null;
        // Any type other than CONTACTLESS skips loading, and a PreparedCard with a null card and a
        // null key block is returned.
        if (paymentType == PaymentType.CONTACTLESS) {
            stepIndex = (stepCounter + 23) % 128;
            byte[] byteArr;
            boolean noCount;
            if (stepIndex % 2 != 0) {
                byteArr = s.getBytes(CharsetHolder.charset);
                cardInfo = CardProvisionClient.CardLookup.loadCard(byteArr);
                int count = cardInfo.getCount();
                int trap = 26 / 0;
                noCount = count == 0;
            } else {
                byteArr = s.getBytes(CharsetHolder.charset);
                cardInfo = CardProvisionClient.CardLookup.loadCard(byteArr);
                noCount = cardInfo.getCount() == 0;
            }

            // A zero count leaves the key block null while the loaded card is still returned.
            if (!noCount) {
                byte[] keyBytes = ByteCodec.toBytes(cardInfo.getCardType());
                // The contactless data is built and decoded in one step, and the intermediate
                // bytes are wiped inside parseRecordFields.
                keyBlock = parseRecordFields(ByteProvider.Operations.buildContactlessData(byteArr, keyBytes, cardInfo.getCardProvider()));
                if (keyBlock != null) {
                    CardCapabilities cardCapabilities = new CardCapabilities(s);
                    AsyncResult<Boolean> booleanBooleanAsyncResult = cardCapabilities.queryContactless(PaymentType.CONTACTLESS);
                    if (booleanBooleanAsyncResult.isSuccessful()) {
                        stepCounter = (stepIndex + 87) % 128;
                        boolean contactless;
                        if (stepCounter % 2 == 0) {
                            contactless = booleanBooleanAsyncResult.getResult();
                            int trap = 85 / 0;
                        } else {
                            contactless = booleanBooleanAsyncResult.getResult();
                        }
                        // The padding is released only when the capability query succeeded and
                        // reported true.
                        if (contactless) {
                            ByteProvider.Operations.releaseContactless(keyBlock.getPadding());
                            stepIndex = (stepCounter + 85) % 128;
                        }
                    }
                }
            }
        }

        PreparedCard preparedCard = new PreparedCard(cardInfo, keyBlock);
        stepIndex = (stepCounter + 5) % 128;
        if (stepIndex % 2 != 0) {
            int trap = 11 / 0;
        }
        return preparedCard;
    }

    /**
     * True only when findTypeConfig returns a non-null, non-empty string, so an unsupported type
     * or empty config bytes both give false.
     */
    public static boolean isTypeSupported(PaymentType paymentType) throws InternalComponentException {
        int stepCount = 2 % 2;
        stepCounter = (stepIndex + 13) % 128;
        String typeConfig = findTypeConfig(paymentType);
        if (typeConfig != null) {
            stepIndex = (stepCounter + 119) % 128;
            if (!typeConfig.isEmpty()) {
                stepIndex = (stepCounter + 17) % 128;
                return true;
            }
        }
        return false;
    }

    /**
     * Reads the stored names as one string and splits it on NAME_SEPARATOR.
     */
    public static String[] loadNames(boolean requireAuth) throws InternalComponentException {
        int stepCount = 2 % 2;
        stepIndex = (stepCounter + 69) % 128;
        // The authorisation check applies only when requireAuth is true and the client reports
        // ready; if the client is not ready, names are read without any check.
        if (requireAuth) {
            stepCounter = (stepIndex + 81) % 128;
            if (AuthClient.instance.isReady()) {
                stepCounter = (stepIndex + 15) % 128;
                if (!AuthClient.instance.isAuthorized()) {
                    // Error code 1015 marks the missing authorisation.
                    throw new InternalComponentException(1015, ErrorMessages.AUTH_REQUIRED);
                }
            }
        }

        byte[] byteArr1 = ByteProvider.Operations.readNames();
        if (ByteCodec.isEmpty(byteArr1)) {
            stepIndex = (stepCounter + 21) % 128;
            return stepIndex % 2 != 0 ? new String[1] : new String[0];
        }
        String s14 = new String(byteArr1, CharsetHolder.charset);
        ByteCodec.zeroFill(byteArr1);
        // String.split drops trailing empty strings, so a trailing separator adds no empty name.
        String[] arrStr = s14.split(ErrorMessages.NAME_SEPARATOR);
        stepIndex = (stepCounter + 51) % 128;
        if (stepIndex % 2 != 0) {
            int trap = 23 / 0;
        }
        return arrStr;
    }

    /**
     * Returns the stored config text for CONTACTLESS, QR or DSRP, and null for any other type.
     */
    public static String findTypeConfig(PaymentType paymentType) throws InternalComponentException {
        int stepCount = 2 % 2;
        stepIndex = (stepCounter + 93) % 128;
        boolean understood;
        if (stepIndex % 2 != 0) {
            PaymentType contactless = PaymentType.CONTACTLESS;
            int trap = 72 / 0;
            understood = paymentType == contactless;
        } else {
            understood = paymentType == PaymentType.CONTACTLESS;
        }

        // The three comparisons form an OR over the supported types, checked in this order.
        if (!understood) {
            understood = paymentType == PaymentType.QR;
        }
        if (!understood) {
            stepCounter = (stepIndex + 57) % 128;
            PaymentType dsrp = PaymentType.DSRP;
            if (stepCounter % 2 == 0) {
                int trap = 53 / 0;
            }
            understood = paymentType == dsrp;
        }

        String value = null;
        if (understood) {
            // The config bytes are read without the type, so all three supported types get the
            // same text.
            byte[] byteArr2 = CardProvisionClient.CardLookup.readConfigBytes();
            // An empty array leaves value null rather than producing an empty string.
            if (byteArr2.length > 0) {
                value = new String(byteArr2, CharsetHolder.charset);
                stepCounter = (stepIndex + 25) % 128;
            }
        }
        stepIndex = (stepCounter + 105) % 128;
        if (stepIndex % 2 != 0) {
            throw null;
        }
        return value;
    }

    /**
     * Passes the identifier bytes through ByteProvider.Operations.deriveBytes and returns them as
     * text, or null when the output is all zeros.
     */
    public static String decryptString(String s1) throws InternalComponentException {
        int stepCount = 2 % 2;
        stepCounter = (stepIndex + 35) % 128;
        String s22 = null;
        CardUtils.checkNotEmpty(s1);
        byte[] byteArr1 = s1.getBytes(CharsetHolder.charset);
        byte[] byteArr2 = ByteProvider.Operations.deriveBytes(byteArr1);
        if (!ByteCodec.isAllZero(byteArr2)) {
            s22 = new String(byteArr2, CharsetHolder.charset);
            ByteCodec.zeroFill(byteArr2);
        }

        stepCounter = (stepIndex + 101) % 128;
        return s22;
    }

    @MethodAnnotation
    public static byte[] buildPaymentData(String s, PaymentType paymentType) throws InternalComponentException, JSONException {
        int stepCount = 2 % 2;
        stepIndex = (stepCounter + 5) % 128;
        byte[] bytes;
        CardInfo cardInfo;
        if (stepIndex % 2 != 0) {
            CardUtils.checkNotEmpty(s);
            bytes = s.getBytes(CharsetHolder.charset);
            cardInfo = CardProvisionClient.CardLookup.loadCard(bytes);
            int count = cardInfo.getCount();
            int trap = 49 / 0;
            if (count == 0) {
                return new byte[0];
            }
        } else {
            CardUtils.checkNotEmpty(s);
            bytes = s.getBytes(CharsetHolder.charset);
            cardInfo = CardProvisionClient.CardLookup.loadCard(bytes);
            if (cardInfo.getCount() == 0) {
                return new byte[0];
            }
        }

        byte[] keyBytes = ByteCodec.toBytes(cardInfo.getCardType());
        CardMode cardProvider = cardInfo.getCardProvider();
        String lookupChannel = AuthSession.channelInstance.lookupChannel(s);
        // The card number is validated only when the looked-up channel equals CLASS_NAME, ignoring
        // case.
        if (ErrorMessages.CLASS_NAME.equalsIgnoreCase(lookupChannel)) {
            stepCounter = (stepIndex + 75) % 128;
            if (stepCounter % 2 == 0) {
                cardInfo.isValidCardNumber(s);
                throw null;
            }
            if (cardInfo.isValidCardNumber(s)) {
                stepIndex = (stepCounter + 97) % 128;
                if (stepIndex % 2 != 0) {
                    int trap = 91 / 0;
                }
                return null;
            }
        }

        byte[] bytes2;
        // As in prepareTransaction, every type other than QR and DSRP is built as contactless
        // data.
        if (paymentType == PaymentType.QR) {
            bytes2 = ByteProvider.Operations.buildQrData(bytes, keyBytes, cardProvider);
        } else if (paymentType == PaymentType.DSRP) {
            stepCounter = (stepIndex + 69) % 128;
            if (stepCounter % 2 == 0) {
                ByteProvider.Operations.buildDsrpData(bytes, keyBytes, cardProvider);
                throw null;
            }
            bytes2 = ByteProvider.Operations.buildDsrpData(bytes, keyBytes, cardProvider);
        } else {
            bytes2 = ByteProvider.Operations.buildContactlessData(bytes, keyBytes, cardProvider);
            stepIndex = (stepCounter + 31) % 128;
        }

        KeyBlock keyBlock = parseRecordFields(bytes2);
        stepIndex = (stepCounter + 103) % 128;
        return keyBlock.getPadding();
    }

    /**
     * Picks the extractor for the given key, returns the extracted bytes as text wrapped in a
     * successful result, and throws on failure instead of wrapping it.
     */
    public static AsyncResult<String> decryptAsyncWithMode(String s1, CardKey cardKey) throws InternalComponentException {
        int stepCount = 2 % 2;
        stepCounter = (stepIndex + 9) % 128;
        if (stepCounter % 2 == 0) {
            CardUtils.checkNotEmpty(s1);
            s1.getBytes(CharsetHolder.charset);
            cardKey.ordinal();
            throw null;
        }

        CardUtils.checkNotEmpty(s1);
        byte[] data = s1.getBytes(CharsetHolder.charset);
        byte[] zeroFillAll = null;
        // NAMES, CARD, PAYMENT and RECORD each map to their own extractor; any other constant
        // leaves the result null.
        switch (cardKey) {
            case NAMES:
                zeroFillAll = ByteProvider.Operations.extractNames(data);
                stepIndex = (stepCounter + 45) % 128;
                break;
            case CARD:
                zeroFillAll = ByteProvider.Operations.extractCard(data);
                stepIndex = (stepCounter + 63) % 128;
                break;
            case PAYMENT:
                zeroFillAll = ByteProvider.Operations.extractPayment(data);
                stepIndex = (stepCounter + 49) % 128;
                break;
            case RECORD:
                zeroFillAll = ByteProvider.Operations.extractRecord(data);
                stepCounter = (stepIndex + 51) % 128;
                break;
            default:
                break;
        }

        if (zeroFillAll == null) {
            // Error 1010 covers both an unmapped key and an extractor that returned null, and the
            // key's name is appended to the message.
            throw new InternalComponentException(1010, ErrorMessages.UNKNOWN_KEY_PREFIX + cardKey.toString());
        }

        String str = new String(zeroFillAll, CharsetHolder.charset);
        ByteCodec.zeroFill(zeroFillAll);
        AsyncResult<String> result = AsyncResults.<String>wrapNoError(str);
        // The input bytes are wiped only after a successful extraction; a thrown exception leaves
        // them as they are.
        ByteCodec.zeroFill(data);
        return result;
    }

    /**
     * Unlike findTypeConfig, a type outside CONTACTLESS, QR and DSRP is rejected, and a null type
     * fails all three comparisons, so it is rejected too.
     */
    public static String getTypeConfig(PaymentType paymentType) throws InternalComponentException {
        int stepCount = 2 % 2;
        stepCounter = (stepIndex + 15) % 128;
        if (stepCounter % 2 == 0) {
            PaymentType contactless = PaymentType.CONTACTLESS;
            throw null;
        }
        if (paymentType != PaymentType.CONTACTLESS && paymentType != PaymentType.QR) {
            stepCounter = (stepIndex + 53) % 128;
            if (paymentType != PaymentType.DSRP) {
                throw new IllegalArgumentException(ErrorMessages.INVALID_PAYMENT_TYPE);
            }
        }

        // The type is passed through, so each supported type can have its own config text.
        String value = CardProvisionClient.CardLookup.readTypeConfig(paymentType);
        stepIndex = (stepCounter + 9) % 128;
        if (stepIndex % 2 != 0) {
            int trap = 15 / 0;
        }
        return value;
    }

    /**
     * Extracts four fields from the identifier bytes and returns them in the order names, card,
     * record, payment, which differs from the order of the key switch in decryptAsyncWithMode.
     */
    public static List<String> getFieldList(String s) throws InternalComponentException {
        int stepCount = 2 % 2;
        stepCounter = (stepIndex + 119) % 128;
        if (stepCounter % 2 == 0) {
            CardUtils.checkNotEmpty(s);
            byte[] bytes = s.getBytes(CharsetHolder.charset);
            ByteProvider.Operations.extractNames(bytes);
            throw null;
        }
        CardUtils.checkNotEmpty(s);
        byte[] byteArr1 = s.getBytes(CharsetHolder.charset);
        byte[] byteArr2 = ByteProvider.Operations.extractNames(byteArr1);
        // Any missing field throws 1010 MISSING_DATA; fields already extracted have been wiped,
        // but the input bytes have not.
        if (byteArr2 == null) {
            throw new InternalComponentException(1010, ErrorMessages.MISSING_DATA);
        }

        String str1 = new String(byteArr2, CharsetHolder.charset);
        ByteCodec.zeroFill(byteArr2);
        byte[] byteArr3 = ByteProvider.Operations.extractCard(byteArr1);
        if (byteArr3 == null) {
            throw new InternalComponentException(1010, ErrorMessages.MISSING_DATA);
        }

        String str2 = new String(byteArr3, CharsetHolder.charset);
        ByteCodec.zeroFill(byteArr3);
        ArrayList<String> list = new ArrayList<>();
        list.add(str1);
        list.add(str2);
        byte[] byteArr4 = ByteProvider.Operations.extractRecord(byteArr1);
        if (byteArr4 == null) {
            throw new InternalComponentException(1010, ErrorMessages.MISSING_DATA);
        }

        String str3 = new String(byteArr4, CharsetHolder.charset);
        ByteCodec.zeroFill(byteArr4);
        list.add(str3);
        byte[] byteArr5 = ByteProvider.Operations.extractPayment(byteArr1);
        if (byteArr5 == null) {
            throw new InternalComponentException(1010, ErrorMessages.MISSING_DATA);
        }

        String str4 = new String(byteArr5, CharsetHolder.charset);
        ByteCodec.zeroFill(byteArr5);
        list.add(str4);
        // The input bytes are wiped only after all four fields have been extracted.
        ByteCodec.zeroFill(byteArr1);
        stepIndex = (stepCounter + 125) % 128;
        return list;
    }

    /**
     * Linear search over getNames using exact, case-sensitive equals; no stored names gives false,
     * and so does a null argument whenever every stored name is non-null.
     */
    public static boolean containsName(String s) throws InternalComponentException {
        int stepCount = 2 % 2;
        stepIndex = (stepCounter + 95) % 128;
        String[] names = getNames();
        stepIndex = (stepCounter + 25) % 128;
        int index = 0;
        while (index < names.length) {
            stepCounter = (stepIndex + 105) % 128;
            if (names[index].equals(s)) {
                stepCounter = (stepIndex + 7) % 128;
                return true;
            }
            index++;
            System.currentTimeMillis();
            System.currentTimeMillis();
        }
        return false;
    }
}
