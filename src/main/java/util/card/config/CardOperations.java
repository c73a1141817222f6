/*
 * Static facade that forwards card and payment-token requests to the service from
 * ComponentLocator.getComponent() and returns the outcomes as AsyncResult values or plain strings.
 * The synchronous queries return a string, or null when the app context is not ready, the request
 * fails or an exception occurs. listCards and getPaymentResult return fallback values instead of
 * failures when the context is not ready. processPayment deletes tokens for a payment type after
 * checking SDK initialization. Each of the three async methods starts a new Thread per call, runs
 * the matching synchronous method there and hands the result to AsyncNotifier with an AsyncHolder,
 * which is returned to the caller at once.
 */
package util.card.config;

import com.welrotec.mfs.mwsdk.dcm.DigitalizedCard;
import com.welrotec.mfs.mwsdk.dcm.PaymentType;
import com.welrotec.mfs.mwsdk.utils.async.AbstractAsyncHandler;
import com.welrotec.mfs.mwsdk.utils.async.AsyncResult;
import com.welrotec.mfs.mwsdk.utils.async.AsyncToken;

import app.strings.StringDecoder;
import util.h.xy.async.AsyncNotifier;
import util.h.xy.async.AsyncResults;
import util.sdk.core.context.AppContextHolder;
import util.init.ComponentLocator;
import util.card.config.init.lookup.CardLookup;
import util.h.xy.keystore.CardKeyStore;
import util.codec4.SdkInitializer;
import util.h.xy.results.AsyncHolder;

public class CardOperations {
    /**
     * Shared by every method and by the worker threads, with no locking. Each call recomputes
     * these two counters from each other modulo 128, and the parity of the sums decides some
     * branches.
     */
    private static int callCounter;
    private static final String tagKey;
    private static int stateFlag;
    
    static {
        // Starting from callCounter 1, stateFlag becomes (1 + 95) % 128 = 96.
        CardOperations.callCounter = 1;
        tagKey = StringDecoder.decode("GdUtk");
        CardOperations.stateFlag = (CardOperations.callCounter + 95) % 128;
    }
    
    /**
     * Returns the card number string from getCardInfo. It returns null when the context is not
     * ready, the result reports failure or an exception is thrown. The error code, message and
     * exception text are read and dropped, so callers cannot tell these cases apart.
     */
    public static String queryCardSync(final String s) {
        int parity = 2 % 2;
        CardOperations.callCounter = (CardOperations.stateFlag + 69) % 128;
        final int n = (CardOperations.stateFlag + 69) % 2;
        String value = null;
        // From the initial counters, the first call sets callCounter to (96 + 69) % 128 = 37 and
        // leaves stateFlag at 96 until getCardInfo changes it.
        if (AppContextHolder.getInstance().isReady()) {
            CardOperations.callCounter = (CardOperations.stateFlag + 73) % 128;
            parity = (CardOperations.stateFlag + 73) % 2;
            try {
                final AsyncResult<String> cardInfo = getCardInfo(s);
                if (cardInfo.isSuccessful()) {
                    value = cardInfo.getResult();
                    CardOperations.callCounter = (CardOperations.stateFlag + 97) % 128;
                    parity = (CardOperations.stateFlag + 97) % 2;
                }
                else {
                    cardInfo.getErrorCode();
                    cardInfo.getErrorMessage();
                    CardOperations.callCounter = (CardOperations.stateFlag + 49) % 128;
                    parity = (CardOperations.stateFlag + 49) % 2;
                }
            }
            catch (final Exception ex) {
                ex.getMessage();
            }
        }
        // This parity reads stateFlag, which getCardInfo may have moved. From fresh state
        // getCardInfo leaves it at 118, so (118 + 73) % 2 = 1, and the value is returned.
        CardOperations.callCounter = (CardOperations.stateFlag + 73) % 128;
        parity = (CardOperations.stateFlag + 73) % 2;
        if (parity == 0) {
            parity = 24 / 0;
        }
        return value;
    }
    
    /**
     * Passes the id unchanged to fetchCardNumber on the located service and returns that result as
     * is. It does not check the app context, which queryCardSync does before calling it. With
     * stateFlag 96, callCounter becomes (96 + 117) % 128 = 85 and stateFlag becomes (85 + 33) %
     * 128 = 118.
     */
    public static AsyncResult<String> getCardInfo(final String cardId) {
        int parity = 2 % 2;
        CardOperations.callCounter = (CardOperations.stateFlag + 117) % 128;
        final int n = (CardOperations.stateFlag + 117) % 2;
        final AsyncResult<String> fetchCardNumber = ComponentLocator.getComponent().fetchCardNumber(cardId);
        if (n == 0) {
            parity = 20 / 0;
        }
        CardOperations.stateFlag = (CardOperations.callCounter + 33) % 128;
        parity = (CardOperations.callCounter + 33) % 2;
        return fetchCardNumber;
    }
    
    /**
     * Requests a card token for the id and returns its result string. It returns null when the
     * context is not ready, the request is unsuccessful or anything in the try block throws.
     */
    public static String queryCardSafely(final String s) {
        int parity = 2 % 2;
        CardOperations.callCounter = (CardOperations.stateFlag + 55) % 128;
        final int n = (CardOperations.stateFlag + 55) % 2;
        String value = null;
        if (!AppContextHolder.getInstance().isReady()) {
            return value;
        }
        CardOperations.stateFlag = (CardOperations.callCounter + 69) % 128;
        parity = (CardOperations.callCounter + 69) % 2;
        // Every exception raised in this try block, including ones from the parity checks, ends in
        // the catch, and then value is returned as it stands. An exception raised after value has
        // been assigned therefore still returns the token.
        try {
            AsyncResult<String> requestCardToken = null;
            Label_0086: {
                // Fresh state gives callCounter (96 + 55) % 128 = 23 and stateFlag (23 + 69) % 128
                // = 92. That is parity 0, so this branch makes the token request.
                if (parity == 0) {
                    requestCardToken = ComponentLocator.getComponent().requestCardToken(s);
                    if (requestCardToken.isSuccessful()) {
                        break Label_0086;
                    }
                    requestCardToken.getErrorCode();
                    requestCardToken.getErrorMessage();
                    CardOperations.stateFlag = (CardOperations.callCounter + 109) % 128;
                    parity = (CardOperations.callCounter + 109) % 2;
                    return value;
                }
                ComponentLocator.getComponent().requestCardToken(s).isSuccessful();
                throw null;
            }
            // Continuing that trace, stateFlag becomes (23 + 115) % 128 = 10 with even parity. The
            // token string is kept, and callCounter ends at (10 + 49) % 128 = 59.
            CardOperations.stateFlag = (CardOperations.callCounter + 115) % 128;
            parity = (CardOperations.callCounter + 115) % 2;
            value = requestCardToken.getResult();
            if (parity != 0) {
                throw null;
            }
            CardOperations.callCounter = (CardOperations.stateFlag + 49) % 128;
            parity = (CardOperations.stateFlag + 49) % 2;
        }
        catch (final Exception ex) {
            ex.getMessage();
        }
        return value;
    }
    
    /**
     * Returns the holder before the work finishes. On a new thread, the result of listCards is
     * passed to AsyncNotifier.notifyResult together with this handler and holder.
     */
    public static AsyncToken<String[]> fetchCardsAsync(final AbstractAsyncHandler<String[]> abstractAsyncHandler) {
        int parity = 2 % 2;
        final AsyncHolder asyncHolder = new AsyncHolder();
        new Thread(() -> {
            CardOperations.callCounter = (CardOperations.stateFlag + 35) % 128;
            AsyncNotifier.notifyResult(abstractAsyncHandler, asyncHolder, listCards());
            CardOperations.stateFlag = (CardOperations.callCounter + 63) % 128;
        }).start();
        CardOperations.callCounter = (CardOperations.stateFlag + 125) % 128;
        parity = (CardOperations.stateFlag + 125) % 2;
        return (AsyncToken<String[]>)asyncHolder;
    }
    
    /**
     * Reports an empty array, not a failure, when the context is not ready. Otherwise it returns
     * listAllCardIds from the service, and any thrown exception becomes a failure result.
     */
    public static AsyncResult<String[]> listCards() {
        int parity = 2 % 2;
        CardOperations.stateFlag = (CardOperations.callCounter + 79) % 128;
        parity = (CardOperations.callCounter + 79) % 2;
        if (!AppContextHolder.getInstance().isReady()) {
            System.currentTimeMillis();
            System.currentTimeMillis();
            final AsyncResult<String[]> wrapValue = AsyncResults.wrapValue(new String[0]);
            CardOperations.stateFlag = (CardOperations.callCounter + 33) % 128;
            parity = (CardOperations.callCounter + 33) % 2;
            if (parity != 0) {
                throw null;
            }
            return wrapValue;
        }
        try {
            final AsyncResult<String[]> listAllCardIds = ComponentLocator.getComponent().listAllCardIds();
            CardOperations.callCounter = (CardOperations.stateFlag + 111) % 128;
            parity = (CardOperations.stateFlag + 111) % 2;
            return listAllCardIds;
        }
        catch (final Exception failureFromThrowable) {
            return AsyncResults.failureFromThrowable(failureFromThrowable);
        }
    }
    
    /**
     * Delegates to CardLookup.lookup with the id unchanged and returns that card, updating the
     * counters before and after.
     */
    public static DigitalizedCard lookupCard(final String s) {
        int parity = 2 % 2;
        CardOperations.stateFlag = (CardOperations.callCounter + 15) % 128;
        parity = (CardOperations.callCounter + 15) % 2;
        final DigitalizedCard lookup = CardLookup.lookup(s);
        CardOperations.callCounter = (CardOperations.stateFlag + 71) % 128;
        parity = (CardOperations.stateFlag + 71) % 2;
        if (parity == 0) {
            throw null;
        }
        return lookup;
    }
    
    /**
     * Deletes the tokens held for the payment type through the service. If the SDK reports it is
     * not initialized, the method returns a success result with a null value and changes nothing.
     * An unsuccessful delete result is returned as is. Exceptions from the delete or from
     * CardKeyStore.isKeyPresent become failure results.
     */
    public static AsyncResult<Void> processPayment(final PaymentType paymentType) {
        int parity = 2 % 2;
        CardOperations.callCounter = (CardOperations.stateFlag + 59) % 128;
        final int n = (CardOperations.stateFlag + 59) % 2;
        DigitalizedCardService digitalizedCardService;
        if (n == 0) {
            digitalizedCardService = ComponentLocator.getComponent();
            final boolean b = SdkInitializer.getInstance().ensureInitialized() ^ true;
            parity = 65 / 0;
            if (b) {
                final AsyncResult<Void> success = AsyncResults.success(null);
                CardOperations.callCounter = (CardOperations.stateFlag + 67) % 128;
                parity = (CardOperations.stateFlag + 67) % 2;
                if (parity == 0) {
                    parity = 44 / 0;
                }
                return success;
            }
        }
        else {
            digitalizedCardService = ComponentLocator.getComponent();
            // XOR with true negates the initialization flag, so this branch is the not-initialized
            // case.
            if (SdkInitializer.getInstance().ensureInitialized() ^ true) {
                final AsyncResult<Void> success2 = AsyncResults.success(null);
                CardOperations.callCounter = (CardOperations.stateFlag + 67) % 128;
                parity = (CardOperations.stateFlag + 67) % 2;
                if (parity == 0) {
                    parity = 44 / 0;
                }
                return success2;
            }
        }
        final AsyncResult<Void> deleteTokensForType;
        try {
            deleteTokensForType = digitalizedCardService.deleteTokensForType(paymentType);
            if (!deleteTokensForType.isSuccessful()) {
                return deleteTokensForType;
            }
        }
        catch (final Exception ex) {
            return AsyncResults.failureFromThrowable(ex);
        }
        // The parity of callCounter + 23 decides whether the delete result is returned right after
        // the key-store check. The boolean from that check is discarded either way.
        CardOperations.stateFlag = (CardOperations.callCounter + 23) % 128;
        parity = (CardOperations.callCounter + 23) % 2;
        try {
            if (parity == 0) {
                CardKeyStore.isKeyPresent();
                return deleteTokensForType;
            }
            CardKeyStore.isKeyPresent();
        }
        catch (final Exception ex) {
            return AsyncResults.failureFromThrowable(ex);
        }
        try {
            parity = 68 / 0;
            return deleteTokensForType;
        }
        catch (final Exception ex) {
            return AsyncResults.failureFromThrowable(ex);
        }
    }
    
    /**
     * On a new thread, runs getPaymentResult, which fetches the token for the payment type, and
     * passes its String result to AsyncNotifier with the handler and the returned holder. Despite
     * its name, this method does not call processPayment.
     */
    public static AsyncToken<String> processPaymentAsync(final PaymentType paymentType, final AbstractAsyncHandler<String> abstractAsyncHandler) {
        int parity = 2 % 2;
        final AsyncHolder asyncHolder = new AsyncHolder();
        new Thread(() -> {
            final int next = CardOperations.stateFlag + 83;
            CardOperations.callCounter = next % 128;
            if (next % 2 == 0) {
                AsyncNotifier.notifyResult(abstractAsyncHandler, asyncHolder, getPaymentResult(paymentType));
                throw null;
            }
            AsyncNotifier.notifyResult(abstractAsyncHandler, asyncHolder, getPaymentResult(paymentType));
            CardOperations.stateFlag = (CardOperations.callCounter + 15) % 128;
        }).start();
        CardOperations.callCounter = (CardOperations.stateFlag + 25) % 128;
        parity = (CardOperations.stateFlag + 25) % 2;
        return (AsyncToken<String>)asyncHolder;
    }
    
    /**
     * When the context is ready, fetches the token for the payment type and turns exceptions into
     * failure results. Otherwise it wraps a decoded constant string as the result rather than
     * reporting a failure.
     */
    public static AsyncResult<String> getPaymentResult(final PaymentType paymentType) {
        int parity = 2 % 2;
        CardOperations.callCounter = (CardOperations.stateFlag + 19) % 128;
        final int n = (CardOperations.stateFlag + 19) % 2;
        if (AppContextHolder.getInstance().isReady()) {
            try {
                final AsyncResult<String> fetchTokenForType = ComponentLocator.getComponent().fetchTokenForType(paymentType);
                CardOperations.stateFlag = (CardOperations.callCounter + 91) % 128;
                parity = (CardOperations.callCounter + 91) % 2;
                return fetchTokenForType;
            }
            catch (final Exception failureFromThrowable) {
                return AsyncResults.failureFromThrowable(failureFromThrowable);
            }
        }
        CardOperations.stateFlag = (CardOperations.callCounter + 81) % 128;
        parity = (CardOperations.callCounter + 81) % 2;
        final String decode = StringDecoder.decode("GdUt6");
        if (parity != 0) {
            AsyncResults.wrapValue(decode);
            throw null;
        }
        return AsyncResults.wrapValue(decode);
    }
    
    /**
     * On a new thread, runs processPayment, the token-deletion flow, and passes its Void result to
     * AsyncNotifier. The holder is returned before that work finishes.
     */
    public static AsyncToken<Void> confirmPaymentAsync(final PaymentType paymentType, final AbstractAsyncHandler<Void> abstractAsyncHandler) {
        int parity = 2 % 2;
        final AsyncHolder asyncHolder = new AsyncHolder();
        new Thread(() -> {
            final int next = CardOperations.callCounter + 33;
            CardOperations.stateFlag = next % 128;
            if (next % 2 != 0) {
                AsyncNotifier.notifyResult(abstractAsyncHandler, asyncHolder, processPayment(paymentType));
                throw null;
            }
            AsyncNotifier.notifyResult(abstractAsyncHandler, asyncHolder, processPayment(paymentType));
            final int after = CardOperations.stateFlag + 39;
            CardOperations.callCounter = after % 128;
            if (after % 2 == 0) {
                throw null;
            }
        }).start();
        CardOperations.stateFlag = (CardOperations.callCounter + 31) % 128;
        parity = (CardOperations.callCounter + 31) % 2;
        return (AsyncToken<Void>)asyncHolder;
    }
}
