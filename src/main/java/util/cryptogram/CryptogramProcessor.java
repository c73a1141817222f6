/*
 * Converts between raw byte blocks and remote payment data. decrypt sends bytes through
 * ProfileProcessor.encryptBlock and then ByteMixer, mixing in a key derived for the current card
 * when AppContext holds one. It then strips a leading status byte and records that byte with
 * StatusCodeMapper. parseRemoteOutput reads up to seven items with single-byte tags, maps each tag
 * to a field of a TransactionData, zero-fills its input and releases the parsed items.
 * buildCardBlock goes the other way and packs a PaymentRecord's fields under seven tags.
 */
package util.cryptogram;

import com.welrotec.mfs.mwsdk.dcm.PaymentType;
import com.welrotec.mfs.mwsdk.exception.InternalComponentException;
import com.welrotec.mfs.mwsdk.payment.engine.CryptogramDataType;
import com.welrotec.mfs.mwsdk.payment.engine.remote.RemotePaymentOutputData;

import app.strings.StringDecoder;

import util.annotation.MethodAnnotation;
import util.bytes.ByteCodec;
import util.bytes.TlvParser;
import util.bytes.TypedPayload;
import util.card.config.CardInfo3;
import util.codec4.ByteMixer;
import util.payment.AppContext;
import util.cvm.PaymentRecord;
import util.h.xy.payment.ProfileProcessor;
import util.state.StatusCodeMapper;
import util.h.xy.status.AuthSession;
import util.strings.ErrorMessages;
import util.strings.TlvCodec;

public class CryptogramProcessor {

    /**
     * Tags for the serialized card block, in the same order as the values array in serializeCard:
     * PAN, sequence number, track data, ATC, cryptogram, data type, payload.
     */
    private static final byte[][] tagTable = {{0x01}, {0x02}, {0x03}, {0x04}, {0x05}, {0x06}, {0x07}};

    private static final String label = StringDecoder.decode("GvLT");

    /**
     * Tags looked up when parsing. A tag's position here decides which TransactionData field its
     * item fills in buildOutput, and the array's length sizes the results array in parseTlv.
     */
    private static final byte[] tagIds = {0x01, 0x02, 0x03, 0x04, 0x05, 0x06, 0x07};

    /**
     * Public entry to applyCipher. It returns null for null or empty input, and
     * InternalComponentException from the cipher steps passes through.
     */
    @MethodAnnotation
    public static byte[] decrypt(byte[] data) throws InternalComponentException {
        return applyCipher(data);
    }

    public static RemotePaymentOutputData parseRemoteOutput(byte[] data) {
        return parseOutput(data);
    }

    /**
     * Compares the upper-case hex of the type bytes against the ErrorMessages identifiers. A value
     * that matches none of them yields null, so the cryptogram type is then set to null.
     */
    private static CryptogramDataType toCryptogramType(byte[] data) {
        CryptogramDataType dataType = null;
        String ucaf = ErrorMessages.UCAF_ID;
        String de55 = ErrorMessages.DE55_ID;
        String tavv = ErrorMessages.TAVV_ID;
        String cdf = ErrorMessages.CDF_ID;
        String ccdf = ErrorMessages.CCDF_ID;

        String typeId = ByteCodec.bytesToHexUpper(data);
        if (typeId.equals(ucaf)) {
            dataType = CryptogramDataType.UCAF;
        } else if (typeId.equals(de55)) {
            dataType = CryptogramDataType.DE55;
        } else if (typeId.equals(tavv)) {
            dataType = CryptogramDataType.TAVV;
        } else if (typeId.equals(cdf)) {
            dataType = CryptogramDataType.CDF;
        } else if (typeId.equals(ccdf)) {
            dataType = CryptogramDataType.CCDF;
        }
        return dataType;
    }

    /**
     * Searches once per tag in tagIds order and keeps each item TlvParser.findByte returns,
     * skipping tags it reports absent. Because there is at most one item per tag, results never
     * exceeds seven entries. An index error from the parser makes the whole parse return null
     * rather than a partial list.
     */
    private static TypedPayload[] parseTlv(byte[] data) {
        if ((data == null) || (data.length == 0)) {
            return null;
        }

        TypedPayload[] results = new TypedPayload[tagIds.length];
        int found = 0;
        for (byte tag : tagIds) {
            TypedPayload result;
            try {
                result = TlvParser.findByte(data, tag);
            } catch (ArrayIndexOutOfBoundsException ex) {
                ex.getMessage();
                return null;
            }
            if (result != null) {
                int i0 = found;
                found = i0 + 1;
                try {
                    results[i0] = result;
                } catch (ArrayIndexOutOfBoundsException ex) {
                    ex.getMessage();
                    return null;
                }
            }
        }

        // Trimming to the found count matters because buildOutput calls getType on every slot and
        // would fail on a null entry.
        TypedPayload[] packed = new TypedPayload[found];
        System.arraycopy(results, 0, packed, 0, found);
        return packed;
    }

    @MethodAnnotation
    private static byte[] applyCipher(byte[] data) throws InternalComponentException {
        byte[] result = null;
        if ((data == null) || (data.length <= 0)) {
            return result;
        }

        byte[] processedData = ProfileProcessor.encryptBlock(data);
        byte[] encryptedData = null;
        CardInfo3 cardInfo = AppContext.instance.getCardInfo();

        // Without card info the plain mix is used. With card info, a key is derived from the
        // tokenized card ID for the DSRP payment type and mixed in together with the fixed prefix
        // {2, 1}.
        if (cardInfo == null) {
            encryptedData = ByteMixer.engine.mix(processedData);
        } else {
            String presetId = cardInfo.getTokenizedCardID();
            byte[] derivedKey = AuthSession.instance.deriveKey(presetId, PaymentType.DSRP, false);
            encryptedData = ByteMixer.engine.mixWithPrefix(new byte[]{2, 1}, derivedKey, processedData);
        }

        if (encryptedData != null) {
            // The first byte is handed on as a status code; the remaining bytes form the result.
            result = new byte[encryptedData.length - 1];
            for (int i = 0; i < encryptedData.length - 1; i++) {
                result[i] = encryptedData[i + 1];
            }
            // The mapped status is stored as the last status, so callers can read it after decrypt
            // returns. A one-byte mixer output gives an empty result but still records a status.
            int statusCode = StatusCodeMapper.getInstance().toStatusCode(encryptedData[0]);
            StatusCodeMapper.getInstance().setLastStatus(statusCode);
        }
        // processedData is an intermediate buffer created here, and it is wiped whichever branch
        // ran.
        ByteCodec.zeroFill(processedData);
        return result;
    }

    /**
     * Returns null for null, empty or unparsable input. The caller's array is zero-filled right
     * after parsing, even when no items are found.
     */
    private static RemotePaymentOutputData parseOutput(byte[] data) {
        RemotePaymentOutputData output = null;
        if ((data == null) || (data.length == 0)) {
            return output;
        }

        TypedPayload[] tlvItems = parseTlv(data);
        ByteCodec.zeroFill(data);

        if ((tlvItems == null) || (tlvItems.length < 1)) {
            return output;
        }

        output = buildOutput(tlvItems);
        // Items are released only after buildOutput has read what it needs from them.
        TlvCodec.releaseAll(tlvItems);

        return output;
    }

    /**
     * Fills one TransactionData from the items. An item whose tag is not in tagIds matches no
     * branch and is ignored.
     */
    private static RemotePaymentOutputData buildOutput(TypedPayload[] items)  {
        if ((items == null) || (items.length == 0)) {
            return null;
        }

        TransactionData txStore = new TransactionData();

        for (int i = 0; i < items.length; i++) {
            TypedPayload entry = items[i];
            if (entry.getType() == tagIds[0]) {
                // The PAN is stored as upper-case hex passed through normalizeText; for example,
                // bytes 0x41 0x23 become "4123" before normalization.
                txStore.setPan(normalizeText(ByteCodec.bytesToHexUpper(ByteCodec.copyBytes(entry.getData()))));
                continue;
            }

            if (items[i].getType() == tagIds[1]) {
                // Only the first data byte is read, as BCD, so 0x12 gives 12. This item must carry
                // at least one byte.
                txStore.setDpanSequenceNumber(ByteCodec.bcdToInt(items[i].getData()[0]));
                txStore.getDpanSequenceNumber();
            } else if (items[i].getType() == tagIds[2]) {
                txStore.setPAR(ByteCodec.bytesToHexUpper(ByteCodec.copyBytes(items[i].getData())));
                txStore.getPAR();
            } else if (items[i].getType() == tagIds[3]) {
                int year = 0;
                int month = 0;
                int day = 0;

                // Only a three-byte value (year, month, day) is read; anything else leaves zeros.
                byte[] raw = ByteCodec.copyBytes(items[i].getData());
                if (raw.length == 3) {
                    // BCD bytes 0x25 0x07 0x31 give year 25, month 7 and day 31. The month is then
                    // prefixed with ErrorMessages.ZERO_PREFIX when below ten, while the day is
                    // left as it is.
                    year = ByteCodec.bcdToInt(raw[0]);
                    month = ByteCodec.bcdToInt(raw[1]);
                    day = ByteCodec.bcdToInt(raw[2]);
                }

                String sep = StringDecoder.decode("GvLu");
                String monthPart = month < 10 ? (ErrorMessages.ZERO_PREFIX + month) : String.valueOf(month);
                String dateString = year + sep + monthPart + sep + day;
                // The text has the form year, separator, month, separator, day and is handed to
                // ByteCodec.parseDate.
                txStore.setExpiryDate(ByteCodec.parseDate(dateString));
            } else if (items[i].getType() == tagIds[4]) {
                txStore.setTrackData(normalizeText(ByteCodec.bytesToHexUpper(ByteCodec.copyBytes(items[i].getData()))));
            } else if (items[i].getType() == tagIds[5]) {
                byte[] cryptoBytes = ByteCodec.copyBytes(items[i].getData());
                ByteCodec.bytesToHexUpper(cryptoBytes);
                // The raw type bytes are passed on, not their hex, because toCryptogramType does
                // the hex conversion itself.
                txStore.setCryptogramType(toCryptogramType(cryptoBytes));
            } else if (items[i].getType() == tagIds[6]) {
                // The cryptogram is kept as raw bytes, unlike the PAN, PAR and track data, which
                // are stored as hex text.
                txStore.setCryptogramData(ByteCodec.copyBytes(items[i].getData()));
                ByteCodec.describeBytes(txStore.getCryptogramData());
            }
        }

        return txStore;
    }

    /**
     * Returns null when the record is null or its payload is null or empty. Otherwise it merges
     * seven values under tagTable.
     */
    private static byte[] serializeCard(PaymentRecord cardData) {
        byte[] result = null;
        byte[] typeBytes = null;

        boolean missingData = false;
        if (cardData == null) {
            missingData = true;
        } else {
            // The data type is encoded as one byte holding its enum ordinal, so reordering that
            // enum changes the output.
            typeBytes = new byte[]{(byte) cardData.getDataType().ordinal()};
        }

        byte[] seqBytes = cardData == null ? null : cardData.getPayload();

        if ((seqBytes == null) || (seqBytes.length <= 0)) {
            missingData = true;
        }
        if (seqBytes == null) {
            return result;
        }

        // Payloads shorter than four bytes are left-padded with zeros; other lengths become all zeros.
        byte[] padded = new byte[4];
        if (seqBytes.length == 4) {
            seqBytes[0] = seqBytes[0];
            seqBytes[1] = seqBytes[1];
            seqBytes[2] = seqBytes[2];
            seqBytes[3] = seqBytes[3];
        } else {
            // For example, the payload {0x0A, 0x0B} becomes {0, 0, 0x0A, 0x0B}.
            if (seqBytes.length == 3) {
                padded[0] = 0;
                padded[1] = seqBytes[0];
                padded[2] = seqBytes[1];
                padded[3] = seqBytes[2];
            } else if (seqBytes.length == 2) {
                padded[0] = 0;
                padded[1] = 0;
                padded[2] = seqBytes[0];
                padded[3] = seqBytes[1];
            } else if (seqBytes.length == 1) {
                padded[0] = 0;
                padded[1] = 0;
                padded[2] = 0;
                padded[3] = seqBytes[0];
            }
            seqBytes = padded;
        }

        if (!missingData) {
            byte[] panBytes = ByteCodec.bytesToIntBE(cardData.getPan());
            byte[] sequenceBytes = ByteCodec.toBytes(cardData.getSequenceNumber());
            byte[] trackBytes = ByteCodec.toBytes(cardData.getTrackData());
            byte[] atcBytes = cardData.getAtc();
            byte[] cryptogramBytes = cardData.getCryptogram();

            // Values are listed in the same order as the tags in tagTable, so the two arrays must
            // change together.
            byte[][] values = {panBytes, sequenceBytes, trackBytes, atcBytes, cryptogramBytes, typeBytes, seqBytes};
            result = TlvCodec.mergeChunks(tagTable, values);
            ByteCodec.zeroFill(typeBytes);

            // All seven inputs are zero-filled after merging, and some of them may be the record's
            // own arrays. Only the merged result keeps the data.
            for (int i = 0; i < 7; i++) {
                ByteCodec.zeroFill(values[i]);
            }
            ByteCodec.bytesToHexUpper(result);
        }
        return result;
    }

    /**
     * Replaces every match of the ErrorMessages pattern in the hex text. The input must not be
     * null.
     */
    private static String normalizeText(String input){
         return input.replaceAll(ErrorMessages.REGEX, ErrorMessages.REPLACEMENT);
    }

    /**
     * Public entry to serializeCard, returning null in the same cases.
     */
    public static byte[] buildCardBlock(PaymentRecord cardData) {
        return serializeCard(cardData);
    }
}
