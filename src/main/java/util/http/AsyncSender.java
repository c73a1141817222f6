package util.http;

import app.strings.StringDecoder;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;

import util.card.json.CardDataJson;
import util.card.json.ConnectionSettings;
import util.crypto2.WalletUtils;
import util.crypto.HttpClient;
import util.strings.ErrorMessages;

/**
 * <p>Asynchronous http sender using a queued {@link java.util.concurrent.ThreadPoolExecutor} and
 * a {@link ListenerPair}.</p>
 *
 * <p>Execution is moved to another thread and retried a configured number of times.</p>
 *
 * <p><strong>Configurations</strong></p>
 *
 * <p>There are two different configuration sets for this class - <em>limit</em> and <em>count</em>.<br/>
 * <code>Limit</code> sets how many times a failed request may be <em>retried</em>.<br/>
 * <code>Count</code> it is a time (in milliseconds format) that the {@link Thread#sleep(long)} will
 * last between two attempts.</p>
 *
 */

public class AsyncSender {

    /**
     * Sole static instance of this class. It is set to null until it is first accessed with
     * {@link #getInstance()}.
     *
     * @see #getInstance()
     */
    private static AsyncSender instance;

    /**
     * The static {@link ThreadPoolExecutor} instance used for processing requests.
     */
    private static ThreadPoolExecutor threadPool;

    private static final String lookupKey = StringDecoder.decode("Gv1R");

    /**
     * Total amount of cpu cores available to this device.
     */
    private static int cpuCount = Runtime.getRuntime().availableProcessors();

    /**
     * The last configured cached value for attempts.
     */
    private int cachedLimit = -1000;

    /**
     * The last configured cached value for the pause between attempts.
     */
    private int cachedCount = -1000;
    // Counters driving the parity checks below
    private static int lastState = 1;
    private static int stateCounter;

    static {
        System.currentTimeMillis();
        System.currentTimeMillis();
    }

    private AsyncSender() {
    }

    /**
     * <p>Accesses user configuration to retrieve the last "set limit" value.
     * If {@link WalletUtils#getConfiguration()} returns null or fails, 0 is returned.</p>
     *
     * <p>A configured value is cached, so subsequent calls to this method don't consume more resources.</p>
     *
     * @return the maximum amount of times an Http Request can be marked as <em>retry-able</em>.
     */
    private int loadLimit() {
        int state = lastState;
        stateCounter = (state + 109) % 128;
        int limit = cachedLimit;
        // -1000 marks a value not yet loaded. A configured value of exactly -1000 is therefore
        // read again on every call.
        if (-1000 == limit) {
            try {
                final ConnectionSettings cs = WalletUtils.getConfiguration();
                if (cs == null) {
                    // A missing configuration is not cached, so the lookup is repeated on the next
                    // call.
                    return 0;
                }
                stateCounter = (lastState + 63) % 128;
                // Once cached, the limit stays for the life of the instance, and later
                // configuration changes are not seen.
                cachedLimit = cs.getRetryCount();
                return cachedLimit;
            } catch (final Exception ex) {
                ex.getMessage();
            }
            return 0;
        }
        stateCounter = (state + 41) % 128;
        int next = state + 101;
        stateCounter = next % 128;
        if (next % 2 != 0){
            int d = 3/0;
        }
        return limit;
    }

    /**
     * <p>Sleeps for the given time. An interruption ends the sleep early.</p>
     *
     * @param count the amount of time to sleep.
     *
     * @return always true.
     */
    private boolean pause(final long count) {
        lastState = (stateCounter + 91) % 128;
        try {
            Thread.sleep(count);
        } catch (final InterruptedException e){
            e.getMessage();
            stateCounter = (lastState + 83) % 128;
            return true;
        }

        stateCounter = (lastState + 95) % 128;
        stateCounter = (lastState + 83) % 128;
        return true;
    }

    /**
     * Returns instance of AsyncSender class, initialized with a queued
     * ThreadPoolExecutor.
     *
     * @return Returns a AsyncSender instance with a queued ThreadPoolExecutor.
     */
    public static AsyncSender getInstance() {

        if (instance == null) {
            // The lock is RetrySender.class, the same monitor that RetrySender.getInstance uses.
            synchronized (RetrySender.class) {
                instance = new AsyncSender();
                // Core and maximum size are both twice the processor count, so 4 cores give 8
                // threads. The deque is unbounded, so execute does not reject tasks for lack of
                // room. The 60 s keep-alive only affects threads above the core size.
                threadPool = new ThreadPoolExecutor((cpuCount * 2), (cpuCount * 2), 60L, TimeUnit.SECONDS, new LinkedBlockingDeque<Runnable>());
            }
        }
        return instance;
    }

    /**
     * Method to check and return the transaction status.
     *
     * @param response result from cloud.
     *
     * @return {@code true} if the parsed status matches
     *              the {@link ErrorMessages#EXPECTED_STATUS} value.
     *
     * @throws JSONException if parsing of the {@link HttpFetcher} instance fails.
     */
    private synchronized boolean isSuccessful(final HttpFetcher response) throws JSONException {
        lastState = (stateCounter + 21) % 128;
        final String result = CardDataJson.getInstance().parseString(response);
        final boolean status = (ErrorMessages.EXPECTED_STATUS.equalsIgnoreCase(result));
        int next = stateCounter + 115;
        lastState = next % 128;
        if (next % 2 == 0) {
            throw new NullPointerException();
        }
        return status;
    }

    /**
     * <p>Accesses user configuration to retrieve the last "set count" value.
     * If {@link WalletUtils#getConfiguration()} returns null or fails, the default
     * of 10000 (ten thousand) milliseconds is used.</p>
     *
     * <p>A configured value is cached, so subsequent calls to this method don't consume more resources.</p>
     *
     * @return the pause in milliseconds between two attempts.
     */
    private int loadCount() {
        int state = (stateCounter + 111) % 128;
        lastState = state;
        int count = cachedCount;
        if (-1000 == count) {
            try {
                final ConnectionSettings cs = WalletUtils.getConfiguration();

                if (cs != null) {
                    int next = stateCounter + 57;
                    lastState = next % 128;
                    // getMaxSize supplies the pause in milliseconds between attempts. The 10000 ms
                    // fallback is not cached.
                    cachedCount = cs.getMaxSize();
                    if (next % 2 == 0) {
                        throw new NullPointerException();
                    }
                    lastState = (stateCounter + 53) % 128;
                    return cachedCount;
                }
            } catch (final Exception ex) {
                ex.getMessage();
            }
            lastState = (stateCounter + 87) % 128;
            return 10000;
        }
        stateCounter = (state + 13) % 128;
        return count;
    }

    /**
     * Processing method. Sends the request, retrying it while allowed, and passes the result or the
     * error to the listener.
     *
     * @param helper pair of the request and the listener that receives the result
     */
    private void process(final ListenerPair helper) {
        int entry = stateCounter + 47;
        lastState = entry % 128;
        if (entry % 2 != 0){
            //Request
            final HttpRequest request = helper.getFirstCallback();
            final ListenerPair.Listener listener = helper.getSecondCallback();

            //Client
            final HttpClient client = HttpClient.create();

            //Limit
            int limit = loadLimit();
            //Count
            final long count = loadCount();

            while (true) {
                //Response
                HttpFetcher response;
                //Process
                boolean retry;
                //Exception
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
                    stateCounter = (state + 121) % 128;
                    int next = state + 19;
                    stateCounter = next % 128;
                    if (next % 2 != 0){
                        int d = 71/0;
                    }
                    exception = null;
                } catch (final HttpException2 e) {
                    // Classification follows RetrySender: kinds 4 and 5 retry, statuses 500 to 599
                    // retry, and kind 2 retries unless the status is 400.
                    if (e.getKind() == 5 || e.getKind() == 4) {
                        retry = true;
                    } else {
                        boolean serverError = false;
                        if (e.getStatusCode() > 499) {
                            int next = stateCounter + 65;
                            lastState = next % 128;
                            serverError = next % 2 == 0 ? e.getStatusCode() < 32695 : e.getStatusCode() < 600;
                        }
                        if (serverError) {
                            retry = true;
                        } else if (e.getKind() == 2) {
                            int next = stateCounter + 21;
                            lastState = next % 128;
                            retry = next % 2 == 0 ? e.getStatusCode() != 10244 : e.getStatusCode() != 400;
                        } else {
                            retry = false;
                        }
                    }
                    exception = e;
                    response = null; // No response if exception
                }

                //This is our retry process
                if (limit > 0) {
                    int next = stateCounter + 89;
                    lastState = next % 128;
                    if (next % 2 == 0) {
                        int d = 13/0;
                    }
                    if (retry && pause(count)) {
                        --limit;
                        continue;
                    }
                }

                // The listener gets exactly one callback per request, on the pool thread, and the
                // request has already been released by then.
                if (exception != null) {
                    lastState = (stateCounter + 61) % 128;
                    request.release();
                    listener.onError(exception);
                } else {
                    request.release();
                    listener.onResponse(response);
                }
                int exit = stateCounter + 101;
                lastState = exit % 128;

                if (exit % 2 == 0){
                    throw new NullPointerException();
                }
                return;
            }
        }
        helper.getFirstCallback();
        helper.getSecondCallback();
        HttpClient.create();
        loadLimit();
        loadCount();
        throw new NullPointerException();
    }

    /**
     * This takes information that can be processed by the {@link AsyncSender}, send the request
     * asynchronously, execute the determined callbacks in order, according to received response.
     *
     * @param helper Helper object with all necessary information of the asynchronous request to be
     *               realised.
     */
    public void enqueue(final ListenerPair helper) {
        stateCounter = (lastState + 25) % 128;
        // Returns at once. Sending, retries and callbacks all run later on a pool thread.
        submit(helper);
        lastState = (stateCounter + 37) % 128;
    }

    /**
     * Method that executes given {@link ListenerPair} at a moment of the ThreadPoolExecutor instance
     * choosing. This is done by enqueuing the {@link Runnable#run()} method execution at the precise
     * moment.
     *
     * @param listenerPair the ListenerPair to be submitted for execution.
     */
    private void submit(final ListenerPair listenerPair) {
        // execute is used rather than submit, so an exception thrown by process reaches the worker
        // thread and is not held in a Future.
        threadPool.execute(new Runnable() {

            private static int runState = 1;
            private static int runCounter;

            @Override
            public void run() {
                int next = runCounter + 9;
                runState = next % 128;
                if (next % 2 == 0){
                    process(listenerPair);
                    throw new NullPointerException();
                }
                process(listenerPair);
            }
        });
        lastState = (stateCounter + 45) % 128;
    }


}
