/*
 * Delivers a fetch result on the main thread in one of two modes, chosen by the constructor used.
 * The card-list constructor leaves outer null, so run logs and passes the collection to the list
 * task's listener. The metadata constructor sets outer, so run takes the metadata path, which
 * builds its log tag and message with the private char-pair routine and cuts each result to a
 * computed length.
 */
package util.card.json;

import android.media.AudioTrack;
import android.text.TextUtils;

import com.welrotec.mfs.mwsdk.mobilegateway.MGCardLiteEntry;
import com.welrotec.mfs.mwsdk.mobilegateway.enrollment.CardMetaData;

import java.util.Collection;

import app.strings.StringDecoder;
import util.card.strings.state.BlockDecodeState;
import util.log.SecureLogManager;
import util.strings.ErrorMessages;

/** Posts a fetch task's success to its listener: a card list (CardListFetchTask) or card metadata (MetaDataFetchTask). */
final class SuccessNotifier implements Runnable {

    final CardListFetchTask     fetchTask;
    final Collection<MGCardLiteEntry> cards;

    SuccessNotifier(CardListFetchTask fetchTask,
                    Collection<MGCardLiteEntry> cards) {
        this.fetchTask = fetchTask;
        this.cards     = cards;
        this.outer = null;
        this.metaData = null;
    }

    @Override
    public void run() {
        // outer is the only mode switch, and the other mode's fields are null, so this check must
        // come before fetchTask is used.
        if (outer != null) {
            runMetaData();
            return;
        }
        SecureLogManager.logDebug(ErrorMessages.LOG_TAG_FETCH, ErrorMessages.MSG_FETCH_SUCCESS);
        fetchTask.listener.onSuccess(cards);
    }
    final CardMetaData metaData;
    final MetaDataFetchTask outer;

    private void runMetaData() {
        counterBa = (counterA + 107) % 128;
        float minVolume = AudioTrack.getMinVolume();
        // Uses the sign of the minimum volume: a value of 0.0 keeps 4 tag chars, and a positive
        // value keeps 3.
        int tagLength = 4 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
        Object[] tagResult = new Object[1];
        md5(StringDecoder.decode(""), tagLength, tagResult);
        String logTagStr = ((String) tagResult[0]).intern();
        String probe = StringDecoder.decode("");
        // A string searched for in itself from index 0 is found at 0, so the message keeps 12
        // chars.
        int messageLength = 12 - TextUtils.indexOf(probe, probe, 0);
        Object[] messageResult = new Object[1];
        md5(StringDecoder.decode(""), messageLength, messageResult);
        SecureLogManager.logDebug(logTagStr, ((String) messageResult[0]).intern());
        this.outer.listener.onSuccess(SuccessNotifier.this.metaData);
        counterBa = (counterA + 35) % 128;
    }

    /**
     * Metadata mode: the card-list fields are nulled so that run takes the metadata branch.
     */
    SuccessNotifier(MetaDataFetchTask task, CardMetaData data) {
        this.fetchTask = null;
        this.cards = null;
        this.outer = task;
        this.metaData = data;
    }

    // =========== Internal string processing code =============

    private static char keyCharA = '\u4dc8';
    private static char keyCharB = '\ud0ca';
    private static char keyCharC = '\uca23';
    private static char keyCharD = '\u88a1';
    private static int counterB0;
    private static int counterBa = 1;
    private static int counterB2 = 1;
    private static int counterA = 0;

    /**
     * Decodes text with a 16-round block cipher working on pairs of chars.
     *
     * @param encoded encoded text
     * @param length number of decoded chars to keep
     * @param storage receives the decoded string at index 0
     */
    private static void md5(String encoded, int length, Object[] storage) {
        int step = counterB2 + 103;
        counterB0 = step % 128;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        char[] input = encoded != null ? encoded.toCharArray() : null;
        BlockDecodeState state = new BlockDecodeState();
        char[] tempData = new char[input.length];
        state.position = 0;
        char[] vector = new char[2];
        while (state.position < input.length) {
            counterB2 = (counterB0 + 105) % 128;
            vector[0] = input[state.position];
            vector[1] = input[state.position + 1];
            // Each key char is XORed with this constant and cut to its low 16 bits before it
            // enters a round.
            final long magicNum = 0xbb8c6dbe1fb6b16aL;
            int delta = 58224;

            for (int i = 0; i < 0x10; ++i) {
                char right = vector[1];
                char left = vector[0];
                char newRight = (char) (right - ((left + delta)
                                   ^ ((left << 4) + (char) (int) (keyCharD ^ magicNum))
                                   ^ ((left >>> 5) + (char) (int) (keyCharA ^ magicNum))));
                vector[1] = newRight;
                int mix = (newRight + delta) ^ ((newRight << 4) + (char) (int) (keyCharC ^ magicNum));
                vector[0] = (char) (left - (((newRight >>> 5) + (char) (int) (keyCharB ^ magicNum)) ^ mix));
                delta -= 40503;
            }
            tempData[state.position] = vector[0];
            tempData[state.position + 1] = vector[1];
            state.position += 2;
        }
        storage[0] = new String(tempData, 0, length);
    }
}
