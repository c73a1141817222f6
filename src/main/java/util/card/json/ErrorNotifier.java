/*
 * Runs on the main thread after a failed card-list fetch, logs a debug line and passes the wrapped
 * exception to the listener held by the owning task.
 */
package util.card.json;

import util.log.SecureLogManager;
import util.strings.ErrorMessages;

final class ErrorNotifier implements Runnable {

    final CardListFetchTask  fetchTask;   // reference to owning task + its listener
    final MobileGatewayException error;

    ErrorNotifier(CardListFetchTask fetchTask, MobileGatewayException error) {
        this.fetchTask = fetchTask;
        this.error     = error;
    }

    @Override
    public void run() {
        SecureLogManager.logDebug(ErrorMessages.LOG_TAG_FETCH, ErrorMessages.MSG_FETCH_ERROR);
        fetchTask.listener.onError(error);
    }
}
