/*
 * Checks the listener, then starts one new thread per card-list request, so getCardList returns at
 * once and the result reaches the listener later on the main thread.
 */
package util.card.json;

import com.welrotec.mfs.mwsdk.mobilegateway.MGCardManager;
import com.welrotec.mfs.mwsdk.mobilegateway.listener.CardListFetchListener;

import app.strings.StringDecoder;
import util.log.SecureLogManager;
import util.strings.ErrorMessages;

class CardManagerImpl implements MGCardManager {

    static final String LABEL = StringDecoder.decode("");

    @Override
    public void getCardList(final CardListFetchListener listener) {
        System.identityHashCode(this); System.identityHashCode(this);
        SecureLogManager.logDebug(ErrorMessages.LOG_TAG_CARD_LIST, ErrorMessages.MSG_GET_CARD_LIST);

        // Checked before any thread starts, so a null listener fails on the caller's thread and
        // not later inside a notifier.
        if (listener == null) {
            throw new IllegalArgumentException(
                ErrorMessages.MSG_NULL_LISTENER);
        }

        startFetch(listener);
    }

    private void startFetch(CardListFetchListener listener) {
        Thread worker = new Thread(new CardListFetchTask(this, listener));
        worker.start();
    }
}
