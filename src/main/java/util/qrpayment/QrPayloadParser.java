/*
 * Turns a raw QR byte payload into QRCodeData by scanning it for nine one-byte TLV tags, handing
 * each record found to a builder, and then wiping the input and releasing the records. In the
 * other direction it checks a JSON object of hex card, device, expiry and optional nonce fields,
 * may replace the card ID with a tokenized ID from the card manager, and merges the decoded bytes
 * with fixed one-byte parts through TlvCodec. A separate path encrypts bytes with
 * ProfileProcessor, mixes them with or without the current card's data, and stores the leading
 * status byte in StatusCodeMapper.
 */
package util.qrpayment;

import com.welrotec.mfs.mwsdk.dcm.PaymentType;
import com.welrotec.mfs.mwsdk.exception.InternalComponentException;
import com.welrotec.mfs.mwsdk.payment.engine.qrcode.QRCodeData;

import app.strings.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

import util.annotation.MethodAnnotation;
import util.bytes.ByteCodec;
import util.bytes.TlvParser;
import util.bytes.TypedPayload;
import util.card.PaymentCardManager;
import util.codec3.DecodedStrings;
import util.codec4.ByteMixer;
import util.card.config.CardInfo3;
import util.card.config.CardKey;
import util.sdk.core.context.AppContextHolder;
import util.init.PaymentHelper;
import util.payment.AppContext;
import util.h.xy.payment.ProfileProcessor;
import util.state.StatusCodeMapper;
import util.core.wallet.status.AuthSession;
import util.strings.ErrorMessages;
import util.strings.TlvCodec;

/**
 * Parses QR code payment data and builds payloads for it.
 *
 * Handles:
 * - JSON card fields (hex) -> merged byte payload
 * - TLV record parsing
 * - Encryption with the card key
 *
 * Intermediate buffers are zero-filled after use.
 */
public class QrPayloadParser {

    /**
     * Tags are searched in this order, and position i matches the builder's i-th add method; the
     * array length of nine also sizes the scratch array in parseTlvRecords.
     */
    private static final byte[] tagIds = new byte[]{1, 2, 3, 4, 5, 6, 7, 8, 9};

    /**
     * Four one-byte parts passed to TlvCodec.mergeChunks beside the card, device, expiry and nonce
     * chunks, in that order.
     */
    private static final byte[][] keyParts = new byte[][]{
            new byte[]{(byte) 0x01},
            new byte[]{(byte) 0x02},
            new byte[]{(byte) 0x03},
            new byte[]{(byte) 0x04}
    };

    private static final String decodedText = StringDecoder.decode("Gvht");

    /**
     * Main entry point for QR code decoding.
     */
    public static QRCodeData decodeQrCode(byte[] rawPayload) {
        return parseQrBytes(rawPayload);
    }

    /**
     * Converts a JSON payload with hex card fields into a merged byte payload.
     */
    public static byte[] toPayloadBytes(String jsonPayload, CardInfo3 cardInfo) {
        return decryptJsonPayload(jsonPayload, cardInfo);
    }

    /**
     * Replaces the card ID field with the tokenized card ID when it matches the expected pattern.
     */
    public static JSONObject replaceCardIdWithToken(JSONObject json, CardInfo3 cardInfo) throws JSONException {
        // getString throws JSONException when the field is absent, and that exception leaves this
        // method.
        String cardId = json.getString(ErrorMessages.FIELD_CARD_ID);

        // The comparison string is a decoded prefix followed by one PAD_CHAR per card ID
        // character, so a 12-character ID is compared with the prefix plus 12 PAD_CHARs; anything
        // but an exact match returns null and leaves json untouched.
        String padding = StringDecoder.decode("GvhG");
        for (int i = 1; i <= cardId.length(); i++) {
            padding += ErrorMessages.PAD_CHAR;
        }

        if (!cardId.equals(padding)) {
            return null;
        }

        try {
            String tokenRef;
            // Without card info, the token reference comes from the contactless type config.
            if (cardInfo == null) {
                tokenRef = PaymentHelper.findTypeConfig(PaymentType.CONTACTLESS);
            } else {
                tokenRef = cardInfo.getTokenizedCardID();
            }

            if (tokenRef == null) return null;

            // The alias lookup result is used as a JSON string; a null or empty result ends the
            // method with null.
            String tokenJson = (String) PaymentCardManager
                    .getInstance(AppContextHolder.get().getContext())
                    .fetchCardAlias(tokenRef, CardKey.DEFAULT)
                    .getResult();

            if (tokenJson == null) return null;

            if (tokenJson.isEmpty()) return null;

            JSONObject tokenObj = new JSONObject(tokenJson);
            // Missing RESULT_KEY or TOKEN_ID_KEY entries throw JSONException out of the method,
            // while InternalComponentException is turned into null below.
            String tokenizedCardId = tokenObj
                    .getJSONObject(DecodedStrings.RESULT_KEY)
                    .getString(DecodedStrings.TOKEN_ID_KEY);

            // json is changed in place and returned, so the caller's object also carries the
            // tokenized ID.
            json.remove(ErrorMessages.FIELD_CARD_ID);
            json.put(ErrorMessages.FIELD_CARD_ID, tokenizedCardId);
            return json;

        } catch (InternalComponentException e) {
            return null;
        }
    }

    /**
     * Parses raw bytes into TLV records.
     */
    private static TypedPayload[] parseTlvRecords(byte[] data) {
        // Empty or null input gives null, which parseQrBytes treats as failure.
        if (data == null || data.length == 0)
            return null;

        TypedPayload[] records = new TypedPayload[tagIds.length];
        int count = 0;

        // Each tag is looked up on its own, so records follow tag order whatever their position in
        // data; for example, finding tags 1, 3 and 9 yields a three-element array ordered 1, 3, 9.
        // An out-of-bounds read on any tag discards every record.
        for (byte tag : tagIds) {
            try {
                TypedPayload record = TlvParser.findByte(data, tag);
                if (record != null) {
                    records[count++] = record;
                }
            } catch (ArrayIndexOutOfBoundsException e) {
                e.getMessage();
                return null;
            }
        }

        // Trims to the number of tags found; this can be a zero-length array, which parseQrBytes
        // rejects.
        TypedPayload[] result = new TypedPayload[count];
        System.arraycopy(records, 0, result, 0, count);
        return result;
    }

    /**
     * Builds QRCodeData from parsed TLV records.
     */
    private static QRCodeData buildQrData(TypedPayload[] records) {
        if (records == null || records.length == 0)
            return null;

        // The builder itself is returned as the QRCodeData; records whose type is not in tagIds
        // are ignored.
        QrDataBuilder builder = new QrDataBuilder();

        for (TypedPayload record : records) {
            if (record.getType() == tagIds[0]) {
                builder.addFirst(ByteCodec.copyBytes(record.getData()));
            } else if (record.getType() == tagIds[1]) {
                builder.addSecond(record.getData());
            } else if (record.getType() == tagIds[2]) {
                builder.addThird(ByteCodec.copyBytes(record.getData()));
            } else if (record.getType() == tagIds[3]) {
                builder.addFourth(ByteCodec.copyBytes(record.getData()));
            } else if (record.getType() == tagIds[4]) {
                builder.addFifth(ByteCodec.copyBytes(record.getData()));
            } else if (record.getType() == tagIds[5]) {
                builder.addSixth(ByteCodec.copyBytes(record.getData()));
            } else if (record.getType() == tagIds[6]) {
                builder.addSeventh(ByteCodec.copyBytes(record.getData()));
            } else if (record.getType() == tagIds[7]) {
                builder.addEighth(ByteCodec.copyBytes(record.getData()));
            } else if (record.getType() == tagIds[8]) {
                builder.addNinth(ByteCodec.copyBytes(record.getData()));
            }
        }

        return builder;
    }

    private static QRCodeData parseQrBytes(byte[] rawPayload) {
        if (rawPayload == null || rawPayload.length == 0) {
            return null;
        }

        TypedPayload[] records = parseTlvRecords(rawPayload);
        // The caller's array is wiped right after parsing, so its contents are gone once
        // decodeQrCode returns.
        ByteCodec.zeroFill(rawPayload);

        if (records == null || records.length < 1) {
            return null;
        }

        QRCodeData qrCodeData = buildQrData(records);
        // Records are released once the builder has been filled, before the result is checked.
        TlvCodec.releaseAll(records);

        if (qrCodeData == null) {
            return null;
        }

        return qrCodeData;
    }

    /**
     * Converts the hex fields of a JSON payload into a merged byte payload.
     */
    private static byte[] decryptJsonPayload(String jsonPayload, CardInfo3 cardInfo) {
        byte[] payload = null;
        byte[] cardData = null;
        byte[] deviceData = null;
        byte[] expiryData = null;
        byte[] noncedata = null;
        boolean jsonError = false;

        JSONObject json = null;

        try {
            // Any JSONException from here, including one raised inside the token replacement, sets
            // jsonError and makes the method return null.
            json = new JSONObject(jsonPayload);

            if (!isValidPayload(json)) {
                return null;
            }

            // A null return means the ID did not match or the lookup failed, and the original json
            // is kept.
            JSONObject replaced = replaceCardIdWithToken(json, cardInfo);
            if (replaced != null) {
                json = replaced;
            }

            // isValidPayload has already fixed these lengths: 5 to 16 card bytes, 6 device bytes
            // and 2 expiry bytes.
            cardData = ByteCodec.hexToBytes(json.getString(ErrorMessages.FIELD_CARD_ID));
            deviceData = ByteCodec.hexToBytes(json.getString(ErrorMessages.FIELD_DEVICE_ID));
            expiryData = ByteCodec.hexToBytes(json.getString(ErrorMessages.FIELD_EXPIRY));

            // The nonce is optional; when absent its chunk stays null in the merge.
            if (json.has(ErrorMessages.FIELD_NONCE)) {
                noncedata = ByteCodec.hexToBytes(json.getString(ErrorMessages.FIELD_NONCE));
            }

        } catch (JSONException e) {
            jsonError = true;
        }

        if (!jsonError) {
            byte[][] chunks = new byte[][]{cardData, deviceData, expiryData, noncedata};
            payload = TlvCodec.mergeChunks(keyParts, chunks);

            // The decoded field buffers are wiped after they are merged.
            ByteCodec.zeroFillAll(cardData, deviceData, expiryData, noncedata);

            for (int i = 0; i < chunks.length; i++) {
                ByteCodec.zeroFill(chunks[i]);
            }

            ByteCodec.bytesToHexUpper(payload);
        }

        return payload;
    }

    @MethodAnnotation
    private static byte[] encryptWithCardKey(byte[] data) throws InternalComponentException {
        // Null or empty input returns null before any encryption call.
        if (data == null || data.length <= 0)
            return null;

        byte[] encrypted;
        byte[] cardAData;
        byte[] encryptedData;

        encrypted = ProfileProcessor.encryptBlock(data);
        // Whether a current card exists chooses the mixing path.
        CardInfo3 cardInfo = AppContext.current.getCardInfo();

        if (cardInfo == null) {
            encryptedData = ByteMixer.instance.mixBlock(encrypted);
        } else {
            String cardId = cardInfo.getTokenizedCardID();

            // Card data for the tokenized ID is fetched for the QR payment type and mixed with the
            // fixed key bytes {1, 3}.
            cardAData = AuthSession.channelInstance.fetchCardData(cardId, PaymentType.QR, false);
            encryptedData = ByteMixer.instance.mixWithKey(new byte[]{1, 3}, cardAData, encrypted);
        }

        if (encryptedData != null) {
            // The first byte carries a status code; the remaining bytes are the result.
            byte[] result = new byte[encryptedData.length - 1];
            System.arraycopy(encryptedData, 1, result, 0, encryptedData.length - 1);
            // For a 17-byte output, byte 0 is mapped to the stored last status and the 16 bytes
            // after it are returned.
            int statusCode = StatusCodeMapper.getInstance().toStatusCode(encryptedData[0]);
            StatusCodeMapper.getInstance().setLastStatus(statusCode);
            encryptedData = result;
        }

        // The intermediate ProfileProcessor output is wiped whether or not mixing produced
        // anything.
        ByteCodec.zeroFill(encrypted);

        return encryptedData;
    }

    /**
     * Validates the JSON payload structure.
     */
    private static boolean isValidPayload(JSONObject json) throws JSONException {
        // Checks run in order: presence, then ByteCodec.isEvenHex, then lengths; the first failure
        // returns false.
        if (!json.has(ErrorMessages.FIELD_CARD_ID)) return false;
        if (!json.has(ErrorMessages.FIELD_DEVICE_ID)) return false;
        if (!json.has(ErrorMessages.FIELD_EXPIRY)) return false;

        if (!ByteCodec.isEvenHex(json.getString(ErrorMessages.FIELD_CARD_ID))) return false;
        if (!ByteCodec.isEvenHex(json.getString(ErrorMessages.FIELD_DEVICE_ID))) return false;
        if (!ByteCodec.isEvenHex(json.getString(ErrorMessages.FIELD_EXPIRY))) return false;

        String cardId = json.getString(ErrorMessages.FIELD_CARD_ID);
        String deviceId = json.getString(ErrorMessages.FIELD_DEVICE_ID);
        String expiry = json.getString(ErrorMessages.FIELD_EXPIRY);

        // Character limits: card ID 10 to 32 hex characters (5 to 16 bytes), device ID exactly 12
        // (6 bytes), expiry exactly 4 (2 bytes).
        if (cardId.length() < 10 || cardId.length() > 32) return false;
        if (deviceId.length() != 12) return false;
        if (expiry.length() != 4) return false;

        if (json.has(ErrorMessages.FIELD_NONCE)) {
            if (!ByteCodec.isEvenHex(json.getString(ErrorMessages.FIELD_NONCE))) return false;
            // A nonce is limited to 30 hex characters, which is at most 15 bytes.
            if (json.getString(ErrorMessages.FIELD_NONCE).length() > 30) return false;
        }

        // A device ID equal to VALUE_TYPE_A requires expiry VALUE_TYPE_B; any other device ID
        // accepts any expiry that passed the checks above.
        if (deviceId.equals(ErrorMessages.VALUE_TYPE_A) && !expiry.equals(ErrorMessages.VALUE_TYPE_B)) {
            return false;
        }

        return true;
    }

    @MethodAnnotation
    public static byte[] encryptCardData(byte[] data) throws InternalComponentException {
        // InternalComponentException from the card data fetch passes straight through to the
        // caller.
        return encryptWithCardKey(data);
    }
}
