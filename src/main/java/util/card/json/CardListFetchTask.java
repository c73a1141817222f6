/*
 * Runs on a worker thread, reads the stored card entries and hands the outcome back to the main
 * thread as either a SuccessNotifier carrying the collection or an ErrorNotifier carrying a
 * wrapped exception. Both notifiers keep this task and read its listener field later, so that
 * field has to be set before run starts.
 */
package util.card.json;

import com.welrotec.mfs.mwsdk.mobilegateway.MGCardLiteEntry;
import com.welrotec.mfs.mwsdk.mobilegateway.enrollment.MGErrorCode;
import com.welrotec.mfs.mwsdk.mobilegateway.listener.CardListFetchListener;

import java.util.Collection;

import util.crypto2.MainThreadPoster;

final class CardListFetchTask implements Runnable {

    /**
     * run never reads this field; only listener is used once the task is running.
     */
    final CardManagerImpl      manager;  // reference to outer instance
    final CardListFetchListener listener;

    CardListFetchTask(CardManagerImpl manager, CardListFetchListener listener) {
        this.manager  = manager;
        this.listener = listener;
    }

    @Override
    public void run() {
        try {
            Collection<MGCardLiteEntry> cards = CardStore.listEntries();

            SuccessNotifier success = new SuccessNotifier(this, cards);
            MainThreadPoster.getInstance().runOnMainThread(success);
        } catch (Exception e) {
            MobileGatewayException mgException =
                new MobileGatewayException(
                    MGErrorCode.UNEXPECTED_INTERNAL_ERROR,
                    e.getMessage());

            ErrorNotifier errorNotifier = new ErrorNotifier(this, mgException);
            MainThreadPoster.getInstance().runOnMainThread(errorNotifier);
        }
    }
}
