/*
 * Reports a digitized card's status to the payment SDK through the DigitalizedCardStatus
 * interface. Counts, thresholds, mode and state come from the stored CardInfo, and the card's
 * expiry date is fetched from CardProvisionClient by the card's reference. Each public method and
 * the constructor first log a debug line whose tag and text are built at run time by decode, from
 * packed int arrays and the static keyTable. The static initializer fills that table before any
 * call. needsReplenishment ties the checks together: it calls getNumberOfPaymentsLeft and, when
 * payments are above the card's threshold, isValidOnline, which fetches the expiry and hands it to
 * isExpiringWithin.
 */
package util.card.config;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.welrotec.mfs.mwsdk.dcm.DigitalizedCardState;
import com.welrotec.mfs.mwsdk.dcm.DigitalizedCardStatus;
import com.welrotec.mfs.mwsdk.exception.InternalComponentException;

import util.card.core.auth.AuthSession;
import util.bytes.ByteCodec;
import util.sdk.core.text.CharsetHolder;
import util.init.CardProvisionClient;
import util.log.SecureLogManager;
import util.chars.SBox;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

/**
 * Card Status Implementation Layer interfacing with CardProvisionClient
 */
public class CardStatusImpl implements DigitalizedCardStatus {

    /**
     * Supplies the counts, thresholds, timeout, mode and state; every status answer is read from
     * it at call time rather than cached in this class.
     */
    private final CardInfo cardData; //card data
    /**
     * The token reference given to the constructor; it is sent as bytes to
     * CardProvisionClient.fetchCard and compared with the stored auth code in
     * getNumberOfPaymentsLeft.
     */
    private final String cardNumber; // card reference

    private static final String className = CardStatusImpl.class.getName();

    static {
        // Runs when the class loads, so keyTable is set before the constructor or the static
        // isExpiringWithin first calls decode.
        initKeyTable();
    }

    public CardStatusImpl(CardInfo cardData, String tokenReference) {
        // Both arrays are decoded into the log tag and text. Each length is a platform call plus
        // or minus a constant, and it must not exceed twice the array length, or the String
        // constructor in decode throws.
        int[] tagData = {937249763, 1650310347};
        int tagLength = ImageFormat.getBitsPerPixel(0) + 5;
        Object[] tagResult = new Object[1];
        decode(tagData, tagLength, tagResult);
        String tag = ((String) tagResult[0]).intern();
        int[] messageData = {-1568805132, 1560889591, -736051461, 181442234};
        int messageLength = 6 - (ViewConfiguration.getTapTimeout() >> 16);
        Object[] messageResult = new Object[1];
        decode(messageData, messageLength, messageResult);
        SecureLogManager.logDebug(tag, ((String) messageResult[0]).intern());
        this.cardData = cardData;
        this.cardNumber = tokenReference;
    }

    /**
     * Filled once by initKeyTable; decode builds its own key copy from it on each call and does
     * not write to it.
     */
    private static int[] keyTable;
    /**
     * Initialises KeyTable
     */
    static void initKeyTable() {
        // Eighteen entries: decode uses the first sixteen as round keys and the last two on the
        // halves after the closing swap.
        keyTable = new int[]{
                18355584,
                -904647401,
                -1710225375,
                1562442791,
                -2125152375,
                -1313093168,
                -165603018,
                -1258388009,
                974122765,
                1879751147,
                -1033615508,
                -318522395,
                -734860519,
                -1388313709,
                1326813312,
                2085519895,
                -1528806692,
                814241280
        };
    }

    /**
     * Decodes the packed string data with the key table into result[0], cut to the given length
     */
    private static void decode(int[] data, int length, Object[] result) {
        // SBox serves here only as a holder for the two working halves and the block index.
        SBox state = new SBox();
        char[] block = new char[4];
        // Each input int yields two chars, so the buffer is twice the input length. data must hold
        // an even number of ints, because each pass also reads data[middle + 1].
        char[] chars = new char[data.length * 2];
        int[] table = keyTable;
        int[] key = new int[table.length];
        for (int i = 0; i < table.length; i++) {
            // The cast to int keeps only the low 32 bits of the long constant, so each key word is
            // the table entry XORed with that 32-bit value.
            key[i] = (int) (table[i] ^ 0xf370ee40a1065688L);
        }
        state.middle = 0;
        while (state.middle < data.length) {
            block[0] = (char) (data[state.middle] >> 16);
            block[1] = (char) data[state.middle];
            block[2] = (char) (data[state.middle + 1] >> 16);
            block[3] = (char) data[state.middle + 1];
            // The two chars of each int are joined again into one 32-bit half; block[1] is a char,
            // so it is added without sign extension.
            state.left = (block[0] << 16) + block[1];
            state.right = (block[2] << 16) + block[3];
            // SBox.reverse is applied to the key copy before the rounds and again after each
            // block, which makes two calls per block.
            SBox.reverse(key);
            // Each of the sixteen rounds XORs the left half with a round key, mixes the result
            // through SBox.substitute into the right half, and then swaps the halves.
            for (int round = 0; round < 16; round++) {
                state.left ^= key[round];
                state.right = SBox.substitute(state.left) ^ state.right;
                int swap = state.left;
                state.left = state.right;
                state.right = swap;
            }
            // Undoes the swap made by the last round before the two closing key words are applied.
            int swap = state.left;
            state.left = state.right;
            state.right = swap;
            state.right ^= key[16];
            state.left ^= key[17];
            // Unsigned shifts split each half back into two chars, in the same order in which they
            // were read.
            block[0] = (char) (state.left >>> 16);
            block[1] = (char) state.left;
            block[2] = (char) (state.right >>> 16);
            block[3] = (char) state.right;
            SBox.reverse(key);
            chars[state.middle * 2] = block[0];
            chars[state.middle * 2 + 1] = block[1];
            chars[state.middle * 2 + 2] = block[2];
            chars[state.middle * 2 + 3] = block[3];
            state.middle += 2;
        }
        // Only the first length chars are kept; any chars past that point are dropped.
        result[0] = new String(chars, 0, length);
    }

    /**
     * Checks whether the card expires within the given number of days
     * @param cardExpiry
     * @param numberOfDays
     * @return true when the expiry is at most numberOfDays away
     * @throws ParseException
     */
    public static boolean isExpiringWithin(String cardExpiry, long numberOfDays) throws ParseException {
        // Logs a debug line first, decoded in the same way as in the constructor.
        int[] tagData = {937249763, 1650310347};
        float zeroLength = PointF.length(0.0F, 0.0F);
        int tagLength = (zeroLength > 0.0F ? 1 : zeroLength == 0.0F ? 0 : -1) + 4;
        Object[] tagResult = new Object[1];
        decode(tagData, tagLength, tagResult);
        String tag = ((String) tagResult[0]).intern();
        int[] messageData = {-1568805132, 1560889591, -1200337919, 920069170, 1772395352, 908381068};
        int messageLength = 11 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
        Object[] messageResult = new Object[1];
        decode(messageData, messageLength, messageResult);
        SecureLogManager.logDebug(tag, ((String) messageResult[0]).intern());

        // Decodes the date pattern; Locale.US keeps parsing independent of the device's default
        // locale.
        int[] patternData = {-703256895, -1525177833, -2112984385, -45011536, 1791380127, -443556977, -1501477396,
                1549283144, 298745734, -646096603};
        float maxVolume = AudioTrack.getMaxVolume();
        int patternLength = 20 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
        Object[] patternResult = new Object[1];
        decode(patternData, patternLength, patternResult);
        SimpleDateFormat sdf = new SimpleDateFormat(((String) patternResult[0]).intern(), Locale.US);
        int[] suffixData = {1548136523, 1661665956, 2082043768, -1692254310, -550764751, -455821438};
        int suffixLength = Color.red(0) + 9;
        Object[] suffixResult = new Object[1];
        decode(suffixData, suffixLength, suffixResult);
        // cardExpiry followed by the decoded suffix must match the pattern; a mismatch throws
        // ParseException to the caller.
        Date expiryDate = sdf.parse(cardExpiry + ((String) suffixResult[0]).intern());
        expiryDate.getTime();
        new Date();
        new Date().getTime();
        // Seconds until expiry. The value is negative once the date has passed, so an expired card
        // also counts as expiring within any non-negative number of days.
        double timeDifference = (expiryDate.getTime() - new Date().getTime()) / 1000.0;
        // For 30 days the limit is 30 × 86,400 = 2,592,000 seconds. An expiry 10 days away gives
        // 864,000 seconds, which is within the limit, so the result is true.
        double maxTimeDifference = numberOfDays * 24.0 * 60.0 * 60.0;
        if (timeDifference <= maxTimeDifference) {
            return true;        // Card is expiring within days
        } else {
            return false;          // Credential is still Valid
        }
    }

    /**
     * Fetches the card's expiry date and checks whether it falls within the card's day limit
     * @return true when the card expires soon
     */
    private boolean isValidOnline() {
        // Returns true only when the fetch succeeds and the expiry falls within
        // cardData.getMinCount() days. A null response, a parse failure or an
        // InternalComponentException all give false.
        try {
            // getBytes() without an argument encodes the reference in the platform default
            // charset, while getNumberOfPaymentsLeft uses CharsetHolder.charset.
            CardResponse cardResponse = CardProvisionClient.fetchCard(true, cardNumber.getBytes(), cardData.getTimeout());
            if (cardResponse != null) {
                try {
                    return isExpiringWithin(cardResponse.getExpiryDate(), cardData.getMinCount());
                } catch (ParseException ex) {
                    ex.getMessage();
                    return false;
                }
            }
        } catch (InternalComponentException e) {
            e.getMessage();
            return false;
        }

        return false;
    }

    @Override
    public String getExpiryDate() {
        int[] tagData = {937249763, 1650310347};
        int tagLength = ExpandableListView.getPackedPositionType(0L) + 4;
        Object[] tagResult = new Object[1];
        decode(tagData, tagLength, tagResult);
        String tag = ((String) tagResult[0]).intern();
        int[] messageData = {-1568805132, 1560889591, 153455399, 1368023124};
        int messageLength = 8 - View.MeasureSpec.getMode(0);
        Object[] messageResult = new Object[1];
        decode(messageData, messageLength, messageResult);
        SecureLogManager.logDebug(tag, ((String) messageResult[0]).intern());
        // A null response or any exception from the fetch ends in a null return, so callers must
        // handle null.
        try {
            CardResponse cardResponse = CardProvisionClient.fetchCard(true, cardNumber.getBytes(), cardData.getTimeout());
            if (cardResponse != null) {
                return cardResponse.getExpiryDate();
            }
        } catch (InternalComponentException e) {
            e.getMessage();

        } catch (Exception e) {
            e.getMessage();

        }
        return null;
    }

    @Override
    public int getNumberOfPaymentsLeft() {
        int[] tagData = {937249763, 1650310347};
        int tagLength = 4 - (ViewConfiguration.getEdgeSlop() >> 16);
        Object[] tagResult = new Object[1];
        decode(tagData, tagLength, tagResult);
        String tag = ((String) tagResult[0]).intern();
        int[] messageData = {-1568805132, 1560889591, 1083170317, -1704262256, 414596597, 1077726034};
        int messageLength = View.MeasureSpec.getMode(0) + 10;
        Object[] messageResult = new Object[1];
        decode(messageData, messageLength, messageResult);
        SecureLogManager.logDebug(tag, ((String) messageResult[0]).intern());

        int paymentsLeft;
        // Cards whose mode is not NONE report their count; mode NONE falls back to the check
        // value.
        if (cardData.getMode() != CardMode.NONE) {
            paymentsLeft = cardData.getCount();
        } else {
            paymentsLeft = cardData.getCheckValue();
        }

        /**
         * One more payment when the stored auth code equals this card reference and the session check passes
         */
        if (cardData.getMode() != CardMode.NONE && cardData.getMaxCount() != 0) {
            // The match is byte for byte on the reference encoded with CharsetHolder.charset. With
            // a count of 3 and every check passing, the result is 4. A lookup failure leaves the
            // count unchanged.
            try {
                byte[] authCode = CardProvisionClient.CardLookup.getAuthCode();
                byte[] referenceBytes = cardNumber.getBytes(CharsetHolder.charset);
                if (!ByteCodec.isEmpty(authCode) && Arrays.equals(authCode, referenceBytes)) {
                    if (AuthSession.current.isActive()) {
                        ++paymentsLeft;
                    }
                }
            } catch (InternalComponentException e) {
                e.getMessage();

            }
        }

        return paymentsLeft;
    }

    @Override
    public DigitalizedCardState getState() {
        int[] tagData = {937249763, 1650310347};
        int tagLength = (ViewConfiguration.getFadingEdgeLength() >> 16) + 4;
        Object[] tagResult = new Object[1];
        decode(tagData, tagLength, tagResult);
        String tag = ((String) tagResult[0]).intern();
        int[] messageData = {-1568805132, 1560889591, -995284124, -1890853618};
        int messageLength = Color.green(0) + 7;
        Object[] messageResult = new Object[1];
        decode(messageData, messageLength, messageResult);
        SecureLogManager.logDebug(tag, ((String) messageResult[0]).intern());
        // Returns the stored state without contacting CardProvisionClient, unlike getExpiryDate.
        return cardData.getCardState();
    }


    @Override
    public boolean needsReplenishment() {
        int[] tagData = {937249763, 1650310347};
        int tagLength = 4 - KeyEvent.getDeadChar(0, 0);
        Object[] tagResult = new Object[1];
        decode(tagData, tagLength, tagResult);
        String tag = ((String) tagResult[0]).intern();
        int[] messageData = {-1568805132, 1560889591, -2055142904, 103059639};
        int messageLength = 7 - View.resolveSize(0, 0);
        Object[] messageResult = new Object[1];
        decode(messageData, messageLength, messageResult);
        SecureLogManager.logDebug(tag, ((String) messageResult[0]).intern());

        if (cardData.getCardState() == DigitalizedCardState.SUSPENDED) {
            return false;       // Card is in SUSPENDED state. No replenishment possible
        }

        // See if the token needs replenishment
        int numberOfPaymentsLeft = getNumberOfPaymentsLeft();
        cardData.getCode();
        // With a threshold of 2 and one payment left, the method returns true without a network
        // call. With five left, the result depends on the online expiry check.
        if (numberOfPaymentsLeft <= cardData.getCode()) {
            // Payments left at or below the threshold
        } else {
            // Otherwise replenish only when the card expires soon
            if (!isValidOnline()) {
                // For example, five payments left, a threshold of 2, and an expiry 40 days away
                // against a getMinCount() of 30 end here with false.
                return false;
            }
        }

        // Requires Card Token replenishment
        return true;
    }
}
