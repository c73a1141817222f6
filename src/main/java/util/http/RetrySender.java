package util.http;

import app.strings.StringDecoder;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;

import util.card.json.CardDataJson;
import util.card.json.ConnectionSettings;
import util.crypto.HttpClient;
import util.strings.ErrorMessages;
import util.crypto2.WalletUtils;

/**
 * Helper class for retry to send http requests
 */
public final class RetrySender {

    private int maxRetries    = 3;

    private int timeoutMillis = 10000;
    // Counters driving the parity checks below
    private static int stateCounter ;
    private static int lastState = 1;
    // Single instance of RetrySender
    private static RetrySender instance;
    // Single-thread executor, created together with the instance
    private static ExecutorService executor;

    private static final String lookupKey = StringDecoder.decode("Gv1t");

    static {
        int next = stateCounter + 73;
        lastState = next % 128;
        if (next % 2 == 0) {
            int d = 64 / 0;
        }
    }

    /**
     * Constructor
     */
    private RetrySender(){
    }

    /**
     * Method to check and return number of retry attempts
     *
     * @return number of retry attempts, 0 if no configuration is available
     */
    private int loadRetryCount() {
        stateCounter = (lastState + 37) % 128;
        boolean loaded = false;
        int count = 0;
        try {
            // Any exception while reading the configuration is swallowed and leads to the return
            // of 0, so the request is then tried only once.
            ConnectionSettings cs = WalletUtils.getConfiguration();
            if (cs != null) {
                stateCounter = (lastState + 89) % 128;
                // The configured count is stored in maxRetries as well as returned, so the field
                // keeps the last value read.
                count = maxRetries = cs.getRetryCount();
                loaded = true;
            } else {
                lastState = (stateCounter + 51) % 128;
            }
        } catch (Exception ex) {
            ex.getMessage();
        }
        if (loaded) {
            int next = lastState + 13;
            stateCounter = next % 128;
            if (next % 2 != 0) {
                throw new NullPointerException();
            }
            return count;
        }
        int next = stateCounter + 125;
        lastState = next % 128;
        if (next % 2 == 0) {
            throw new NullPointerException();
        }
        return 0;
    }

    /**
     * Sleeps for the given time. An interruption ends the sleep early.
     *
     * @param timeout time in Milliseconds
     * @return always true
     */
    private boolean pause(final long timeout) {
        lastState = (stateCounter + 73) % 128;
        try {
            // When Thread.sleep throws it clears the interrupted status, and it is not set again
            // here, so the caller sees no interruption.
            Thread.sleep(timeout);
        } catch (InterruptedException e) {
            e.getMessage();
            return true;
        }
        stateCounter = (lastState + 113) % 128;
        return true;
    }

    /**
     * Returns instance of RetrySender class
     *
     * @return instance of RetrySender class
     */
    public static synchronized RetrySender getInstance() {
        // The instance and its single-thread executor are created together, only on the first
        // call.
        if (instance == null) {
            synchronized (RetrySender.class){
                instance = new RetrySender();
                executor = Executors.newSingleThreadExecutor();
            }
        }
        return instance;
    }

    /**
     * Method to check the status parsed from the response.
     *
     * @param response response from server.
     * @return true if the parsed status matches {@link ErrorMessages#EXPECTED_STATUS}, else false
     */
    private synchronized boolean isSuccessful(HttpFetcher response) throws JSONException {
        int next = lastState + 75;
        stateCounter = next % 128;
        boolean status;
        String result = CardDataJson.getInstance().parseString(response);
        status = (ErrorMessages.EXPECTED_STATUS.equalsIgnoreCase(result));
        if (next % 2 != 0) {
            int d = 17 / 0;
        }
        return status;
    }

    /**
     * Method to check for timeout
     *
     * @return timeout from the configuration, 10000 otherwise
     */
    private int loadTimeout() {
        int next = stateCounter + 19;
        lastState = next % 128;
        boolean oddState = next % 2 != 0;
        try {
            ConnectionSettings cs = WalletUtils.getConfiguration();
            if (!oddState) {
                throw new NullPointerException();
            }
            if (cs != null) {
                int step = stateCounter + 97;
                lastState = step % 128;
                // The value from getMaxSize is used in send as the pause in milliseconds between
                // attempts, not as a request timeout.
                timeoutMillis = cs.getMaxSize();
                if (step % 2 != 0) {
                    return timeoutMillis;
                }
                throw new NullPointerException();
            }
            lastState = (stateCounter + 79) % 128;
        } catch (Exception ex) {
            ex.getMessage();
        }
        stateCounter = (lastState + 89) % 128;
        return 10000;
    }


    /**
     * Method to send a HTTP Request and fetch the respective response from cloud
     *
     * @param request Object containing info such as requestMethod, headers, object,
     *                requestType, Url.
     * @return HttpFetcher instance.
     * @throws HttpException2 HttpException2 during execution
     */
    public synchronized HttpFetcher send(final HttpRequest request) throws HttpException2 {
        stateCounter = (lastState + 95) % 128;
        HttpClient client = HttpClient.create();
        // Retry count and pause are read from the configuration on every send, so a changed
        // configuration applies to the next call.
        int retryCount = loadRetryCount();
        int timeout = loadTimeout();
        while (true) {
            HttpFetcher response;
            boolean retry;
            HttpException2 exception;
            try {
                response = client.execute(request);
                try {
                    retry = isSuccessful(response);
                } catch (JSONException e) {
                    // Handled below like any other request failure
                    throw new HttpException2(ErrorMessages.JSON_ERROR_PREFIX + e, 6);
                }
                int state = lastState;
                stateCounter = (state + 9) % 128;
                stateCounter = (state + 111) % 128;
                exception = null;
            } catch (HttpException2 e) {
                // Exceptions of kind 4 or 5 are always retryable.
                if (e.getKind() == 5 || e.getKind() == 4) {
                    retry = true;
                } else {
                    int next = lastState + 111;
                    stateCounter = next % 128;
                    // A status from 500 to 599 counts as a server error and is retried.
                    boolean serverError = false;
                    if (next % 2 != 0 ? e.getStatusCode() > 20799 : e.getStatusCode() > 499) {
                        stateCounter = (lastState + 105) % 128;
                        serverError = e.getStatusCode() < 600;
                    }
                    if (serverError) {
                        retry = true;
                    } else if (e.getKind() == 2) {
                        lastState = (stateCounter + 3) % 128;
                        retry = e.getStatusCode() != 400;
                    } else {
                        retry = false;
                    }
                }
                exception = e;
                response = null; // No response if exception
            }

            // retryCount is the number of retries left, so a request runs at most retryCount + 1
            // times. With 3 retries and the 10000 ms default, that is up to 4 executions and 30 s
            // of pausing. A value of 0 or below means a single attempt.
            if (retryCount > 0) {
                int state = lastState;
                stateCounter = (state + 43) % 128;
                if (retry) {
                    int next = state + 81;
                    stateCounter = next % 128;
                    // pause always returns true, so every retryable outcome uses up one retry.
                    boolean paused = pause(timeout);
                    if (next % 2 != 0) {
                        int d = 97 / 0;
                    }
                    if (paused) {
                        retryCount--;
                        continue;
                    }
                }
            }

            if (exception != null) {
                int next = lastState + 53;
                stateCounter = next % 128;
                // The request is released only once, on the final outcome, because the same
                // request is executed again on every retry.
                request.release();
                if (next % 2 == 0) {
                    throw exception;
                }
                throw new NullPointerException();
            }
            request.release();
            int next = stateCounter + 77;
            lastState = next % 128;
            if (next % 2 != 0) {
                return response;
            }
            throw new NullPointerException();
        }
    }
}
