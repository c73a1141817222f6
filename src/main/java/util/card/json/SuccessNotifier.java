package util.card.json;

import com.welrotec.mfs.mwsdk.mobilegateway.MGCardLiteEntry;

import java.util.Collection;

import util.log.SecureLogManager;
import util.strings.ErrorMessages;

final class SuccessNotifier implements Runnable {

    final CardListFetchTask     fetchTask;
    final Collection<MGCardLiteEntry> cards;

    SuccessNotifier(CardListFetchTask fetchTask,
                    Collection<MGCardLiteEntry> cards) {
        this.fetchTask = fetchTask;
        this.cards     = cards;
    }

    @Override
    public void run() {
        SecureLogManager.logDebug(ErrorMessages.LOG_TAG_FETCH, ErrorMessages.MSG_FETCH_SUCCESS);
        fetchTask.listener.onSuccess(cards);
    }
}
