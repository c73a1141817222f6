/*
 * Validates raw byte arrays and turns them into card result objects wrapped in an async result.
 * buildProvisionData checks the expiry date only when asked to, maps the key type code to an enum
 * and builds a CardResponse. It then clears two of its input arrays. buildCardRecord checks its
 * inputs one by one and returns the first failure it finds; only when all pass does it decode the
 * fields into a CardInfo. The two methods share no state.
 */
package util.card.provision;

import com.welrotec.mfs.mwsdk.dcm.DCMErrorCodes;
import com.welrotec.mfs.mwsdk.dcm.DCMErrorMessage;
import com.welrotec.mfs.mwsdk.dcm.sdkconfig.ProfileChannel;
import com.welrotec.mfs.mwsdk.utils.async.AsyncResult;

import app.strings.StringDecoder;

import util.h.xy.async.AsyncResults;
import util.bytes.ByteCodec;
import util.card.config.CardInfo;
import util.card.config.CardMode;
import util.card.config.CardResponse;
import util.card.config.CardResponse.KeyType;

public class CardProvisioner {

    private static final String tag = StringDecoder.decode("GdM6");

    /**
     * Returns a failure only for a missing expiry date. Every other field is converted without
     * checking, and the result is always wrapped as a success.
     */
    public static AsyncResult<CardResponse> buildProvisionData(
            boolean isUsingCardExpiryDate,
            byte[] luk, byte[] keyTypeBytes, byte[] keyChecksum, byte[] usageCountBytes,
            byte[] lukRolledDateBytes, byte[] expiryDateBytes, byte[] mkRolledDateBytes,
            byte[] profileChannelBytes
    ) {
        // The expiry date is required only when isUsingCardExpiryDate is true. A null array and an
        // empty array give the same KEY_EXPIRY_DATE_NULL failure.
        if (isUsingCardExpiryDate) {
            if (expiryDateBytes == null)
                return AsyncResults.failureWithErrorCode(
                                        DCMErrorCodes.KEY_EXPIRY_DATE_NULL,
                                        DCMErrorMessage.ERROR_MSG_KEY_EXPIRY_DATE_NULL
                );
            else if (expiryDateBytes.length == 0)
                return AsyncResults.failureWithErrorCode(
                            DCMErrorCodes.KEY_EXPIRY_DATE_NULL,
                            DCMErrorMessage.ERROR_MSG_KEY_EXPIRY_DATE_NULL
                );
        }

        // parse it out
        KeyType keyType = KeyType.DEFAULT;
        // A value that matches none of the five KeyType codes leaves keyType at DEFAULT, so an
        // unknown code is not rejected.
        int keyTypeInt = ByteCodec.bytesToInt(keyTypeBytes);
        // new String(byte[]) decodes with the platform default charset, and so does the expiry
        // date conversion below.
        String usageCount = new String(usageCountBytes);

        // setup keyType
        if (KeyType.DEFAULT.getCode() == keyTypeInt) {
            keyType = KeyType.DEFAULT;
        } else if (KeyType.SECONDARY.getCode() == keyTypeInt) {
            keyType = KeyType.SECONDARY;

        } else if (KeyType.TERTIARY.getCode() == keyTypeInt) {
            keyType = KeyType.TERTIARY;

        } else if (KeyType.QUATERNARY.getCode() == keyTypeInt) {
            keyType = KeyType.QUATERNARY;

        } else if (KeyType.QUINARY.getCode() == keyTypeInt) {
            keyType = KeyType.QUINARY;

        }

        // setup ProfileChannel
        ProfileChannel profileChannel = ProfileChannel.getProfileChannel(profileChannelBytes);

        // luk and mkRolledDateBytes are converted to ints, while keyChecksum and
        // lukRolledDateBytes are passed in as arrays.
        CardResponse cardResponse = new CardResponse(
                ByteCodec.bytesToInt(luk),
                keyType,
                keyChecksum,
                usageCount,
                lukRolledDateBytes,
                new String(expiryDateBytes),
                ByteCodec.bytesToInt(mkRolledDateBytes),
                profileChannel
        );

        AsyncResult<CardResponse> result = AsyncResults.wrapNoError(cardResponse);

        // clear memory
        byte[][] cache = new byte[][] { luk, keyTypeBytes };

        // This must stay after every read of luk and keyTypeBytes, since the CardResponse already
        // holds their converted values. The other input arrays are not in this list.
        ByteCodec.zeroArrays(cache);

        return result;
    }

    /**
     * Either returns one failure result or a fully populated CardInfo. The fields are converted
     * only after every required array has passed its check.
     */
    public static AsyncResult<CardInfo> buildCardRecord(
            byte[] bKey,
            byte[] bCount,
            byte[] bDigitalState,
            byte[] bHashValue,
            byte[] bHasLuk,
            byte[] bCardProvider,
            byte[] bMinCount,
            byte[] bIndexBase,
            byte[] bNextATCBase,
            byte[] bNextATC,
            byte[] bPaymentCount,
            byte[] bRetryCount
    ) {
        // check inputs
        if (bKey == null || bKey.length == 0) {
            // The checks run in a fixed order, and the first null or empty array decides which
            // error code is returned. bCardProvider is not checked here.
            return AsyncResults.failureResult(
                    DCMErrorCodes.ATC_NULL,
                    DCMErrorMessage.ERROR_MSG_ATC_NULL
            );
        } else if (bCount == null || bCount.length == 0) {
            return AsyncResults.failureResult(
                    DCMErrorCodes.NUMBER_OF_CREDS_NULL,
                    DCMErrorMessage.ERROR_MSG_NUMBER_OF_CREDS_NULL
            );
        }

        else if (bDigitalState == null || bDigitalState.length == 0)
            return AsyncResults.failureResult(
                    DCMErrorCodes.WRONG_DIGITALIZED_CARD_STATE,
                    DCMErrorMessage.ERROR_MSG_WRONG_DIGITALIZED_CARD_STATE
            );
        else if (bHashValue == null || bHashValue.length == 0) {
            return AsyncResults.failureResult(
                    DCMErrorCodes.MINIMUM_PAYMENT_CREDS_NULL,
                    DCMErrorMessage.ERROR_MSG_MINIMUM_PAYMENT_CREDS_NULL
            );
        } else if (bHasLuk == null || bHasLuk.length == 0) {
            return AsyncResults.failureResult(
                    DCMErrorCodes.CARD_HAS_PROVISIONED_NULL,
                    DCMErrorMessage.ERROR_MSG_CARD_HAS_PROVISIONED_NULL
            );
        } else if (bMinCount == null || bMinCount.length == 0)
            return AsyncResults.failureResult(
                    DCMErrorCodes.MINDAY_NULL,
                    DCMErrorMessage.ERROR_MSG_MINDAY_NULL
            );

        else if (bIndexBase == null || bIndexBase.length == 0)
            return AsyncResults.failureResult(
                    DCMErrorCodes.NEXT_ATC_INDEX_NULL,
                    DCMErrorMessage.ERROR_MSG_NEXT_ATC_INDEX_NULL
            );
        else if (bNextATC == null || bNextATC.length == 0) {
                // bNextATC is checked before bNextATCBase, the reverse of their parameter order.
                // This matters only when both are empty.
                return AsyncResults.failureResult(
                        DCMErrorCodes.ATC_START_INDEX_NULL,
                        DCMErrorMessage.ERROR_MSG_ATC_START_INDEX_NULL
                );
            } else if (bNextATCBase == null || bNextATCBase.length == 0)
                return AsyncResults.failureResult(
                        DCMErrorCodes.CACHED_ATC_NULL,
                        DCMErrorMessage.ERROR_MSG_CACHED_ATC_NULL
                );
            else if (bPaymentCount == null || bPaymentCount.length == 0) {
                return AsyncResults.failureResult(
                        DCMErrorCodes.REP_COUNTER_NULL,
                        DCMErrorMessage.ERROR_MSG_REP_COUNTER_NULL
                );
            }
        else {
            // bRetryCount is required only when the provider mode is DEFAULT. For any other mode
            // it reaches the conversion below unchecked.
            if (CardUtils.toCardStatus(bCardProvider) == CardMode.DEFAULT) {
                if (bRetryCount == null)
                    return AsyncResults.failureResult(
                            DCMErrorCodes.LUK_PAY_REMAINING_NULL,
                            DCMErrorMessage.ERROR_MSG_LUK_PAY_REMAINING_NULL
                    );
                else if (bRetryCount.length == 0)
                    return AsyncResults.failureResult(
                            DCMErrorCodes.LUK_PAY_REMAINING_NULL,
                            DCMErrorMessage.ERROR_MSG_LUK_PAY_REMAINING_NULL
                    );
            }

            boolean hasLuk = false;

            if (bHasLuk != null) {
                // bHasLuk is known to be non-empty here, so index 0 exists. Only the first byte
                // counts: {0x01} gives true and {0x00} gives false.
                hasLuk = (bHasLuk[0] != 0);
            }

            // unpack ints
            int indexBase = ByteCodec.bytesToInt(bIndexBase);
            int nextATCBase = ByteCodec.bytesToInt(bNextATCBase);
            int nextATC = ByteCodec.bytesToInt(bNextATC);
            int paymentCount = ByteCodec.bytesToInt(bPaymentCount);
            int retryCount = ByteCodec.bytesToInt(bRetryCount);

            // CardInfo takes bHashValue third and the parsed state fourth, so these two swap
            // places compared with the parameter list.
            return AsyncResults.wrapNoError(new CardInfo(
                    ByteCodec.bytesToInt(bKey),
                    ByteCodec.bytesToInt(bCount),
                    ByteCodec.bytesToInt(bHashValue),
                    CardUtils.parseCardState(bDigitalState),
                    hasLuk,
                    CardUtils.toCardStatus(bCardProvider),
                    ByteCodec.bytesToInt(bMinCount),
                    indexBase,
                    nextATCBase,
                    nextATC,
                    paymentCount,
                    retryCount
            ));
        }
    }
}
