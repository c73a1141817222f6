/*
 * Reads an HTTP response from a given HttpURLConnection. execute rejects any status other than 200
 * by throwing HttpException2, collects headers into a case-insensitive map, records the content
 * length and reads the body through readBody and readAll. getBody and getStatusCode report the
 * stored results, so they only reflect the response after execute has run. Every method also
 * updates the static flowState and flowCounter counters, which all instances share.
 */
package util.http;

import app.strings.StringDecoder;
import util.annotation.MethodAnnotation;
import util.strings.ErrorMessages;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

public class HttpFetcher {

    // counters that drive the guarded branches below
    private static int flowState = 1;

    private static final String CONSTANT_A = StringDecoder.decode("Gv1G");
    public static final String CONSTANT_B = StringDecoder.decode("Gv1T");

    private static int flowCounter;
    private byte[] body;
    private int statusCode = 0;
    /**
     * -1 means unknown. execute replaces it with the connection's value and falls back to the body
     * length when that value is negative.
     */
    private long contentLength = -1L;
    /**
     * Case-insensitive ordering makes "Content-Type" and "content-type" the same key, so a later
     * put replaces the earlier value.
     */
    private Map<String, String> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    private HttpURLConnection connection;

    static {
        // flowState starts at 1, so flowCounter begins at 46.
        int next = flowState + 45;
        flowCounter = next % 128;
    }

    private HttpFetcher() {}

    /**
     * Only stores the connection; nothing is read from it until execute.
     */
    public HttpFetcher(HttpURLConnection connection) {
        this();
        this.connection = connection;
    }

    @MethodAnnotation
    private void readHeaders() {
        int state = flowState;
        int next = (state & 0x7b) + (state | 0x7b);
        flowCounter = next % 128;
        next = state + 31;
        flowCounter = next % 128;

        // Header indexes are walked from 0 upward. The scan ends at the first null name, or at the
        // first null value.
        for (int i = 0; ; i++) {
            String headerName = connection.getHeaderFieldKey(i);
            String headerValue = connection.getHeaderField(i);
            if (headerName == null) {
                return;
            }
            int current = flowState;
            int step = ((current | 0x17) << 1) - (current ^ 0x17);
            flowCounter = step % 128;
            if (step % 2 != 0) {
                int trap = 8 / 0;
            }
            if (headerValue == null) {
                int end = (current ^ 0xf) + ((current & 0xf) << 1);
                flowCounter = end % 128;
                return;
            }

            // A repeated header name keeps only the last value seen. Calling this method twice, as
            // execute and readBody do, rewrites the same entries.
            headers.put(headerName, headerValue);

            int counter = flowCounter;
            int after = ((counter | 5) << 1) - (counter ^ 5);
            flowState = after % 128;
        }
    }

    /**
     * Copies the buffer's bytes, resets it, passes the copy to IoUtils.wipe and writes that array
     * back. readAll takes its result with toByteArray before this runs, and that array is a
     * separate copy, so the returned data is unaffected.
     */
    private void transformBuffer(ByteArrayOutputStream buffer) {
        int counter = flowCounter;
        // (a ^ b) + ((a & b) << 1) equals a + b, so this is counter + 33.
        int next = (counter ^ 0x21) + ((counter & 0x21) << 1);
        flowState = next % 128;

        if (next % 2 != 0) {
            final byte[] secureBuffer = buffer.toByteArray();
            buffer.reset();
            IoUtils.wipe(secureBuffer);
            try {
                buffer.write(secureBuffer);
            } catch (IOException e) {
                // a failed write back is ignored
            }
        } else {
            final byte[] secureBuffer = buffer.toByteArray();
            buffer.reset();
            IoUtils.wipe(secureBuffer);
            try {
                buffer.write(secureBuffer);
                throw null;
            } catch (IOException e) {
                // only a failed write back continues here
            }
        }

        int counterAfter = flowCounter;
        int after = (counterAfter ^ 0x25) + ((counterAfter & 0x25) << 1);
        flowState = after % 128;
    }

    /**
     * Case-insensitive comparison with ErrorMessages.FIRST_MATCH; a null input yields false.
     */
    public static boolean matchesIgnoreCaseA(String inputString) {
        System.currentTimeMillis();
        System.currentTimeMillis();

        boolean state = ErrorMessages.FIRST_MATCH.equalsIgnoreCase(inputString);

        int next = flowState + 53;
        flowCounter = next % 128;

        return state;
    }

    @MethodAnnotation
    private byte[] readBody() throws IOException, HttpException2 {
        int next = flowCounter + 15;
        flowState = next % 128;

        // The status and headers are refreshed here even when execute has already read them.
        statusCode = connection.getResponseCode();

        readHeaders();

        byte[] bodyData = null;

        InputStream responseStream;
        try {
            // When getInputStream throws IOException, the error stream is read instead. A null or
            // unreadable error stream makes the method return null.
            responseStream = connection.getInputStream();

            if (responseStream == null) return (bodyData);
        } catch (IOException e) {
            InputStream errorStream = connection.getErrorStream();

            if (errorStream != null) {
                try {
                    bodyData = readAll(errorStream);
                } catch (IOException ie) {
                    // The finally block still closes the error stream before this value is
                    // returned.
                    return (bodyData);
                } finally {
                    IoUtils.closeQuietly(errorStream);
                }

                next = flowState + 19;
                flowCounter = next % 128;
            }
            return (bodyData);
        }

        int state = flowState;
        next = (state & 0x4f) + (state | 0x4f);
        flowCounter = next % 128;

        try {
            // A read failure is swallowed, so the caller sees a null body rather than an
            // exception.
            bodyData = readAll(responseStream);
        } catch (IOException e) {
            // an unreadable body is returned as null
        } finally {
            IoUtils.closeQuietly(responseStream);
        }

        int counter = flowCounter;
        next = ((counter | 0x55) << 1) - (counter ^ 0x55);
        flowState = next % 128;

        return (bodyData);
    }

    /**
     * Case-insensitive comparison with ErrorMessages.SECOND_MATCH; a null input yields false.
     */
    public static boolean matchesIgnoreCaseB(String inputString) {
        int counter = flowCounter;
        int next = (counter ^ 3) + ((counter & 3) << 1);
        flowState = next % 128;

        boolean state = ErrorMessages.SECOND_MATCH.equalsIgnoreCase(inputString);

        next = flowCounter + 13;
        flowState = next % 128;

        if (next % 2 == 0) {
            throw null;
        }

        return state;
    }

    @MethodAnnotation
    private byte[] readAll(InputStream inputStream) throws IOException {
        // Data is pulled in 1024-byte blocks until read returns -1. For example, a 2500-byte
        // stream could arrive as reads of 1024, 1024 and 452 bytes.
        final int readBlockSize = 1024;
        byte[] buffer = new byte[readBlockSize];
        ByteArrayOutputStream fastOutputStream = new ByteArrayOutputStream(readBlockSize);
        // The first read happens before the loop, so an empty stream goes straight to toByteArray
        // and yields a zero-length array.
        int bytesReadThisTime = inputStream.read(buffer);

        int counter = flowCounter;
        int next = ((counter | 0x45) << 1) - (counter ^ 0x45);
        flowState = next % 128;

        byte[] completeData;

        try {
            try {
                while (bytesReadThisTime != -1) {
                    int state = flowState;
                    int step = (state ^ 0x13) + ((state & 0x13) << 1);
                    flowCounter = step % 128;

                    // Only bytesReadThisTime bytes are copied, because a short read leaves stale
                    // bytes at the end of buffer.
                    fastOutputStream.write(buffer, 0, bytesReadThisTime);

                    bytesReadThisTime = inputStream.read(buffer);
                }

                completeData = fastOutputStream.toByteArray();
            } catch (OutOfMemoryError oom) {
                // Running out of memory is turned into an IOException, so readBody's handlers
                // catch it and return null.
                throw new IOException(ErrorMessages.READ_OUT_OF_MEMORY, oom);
            }
        } catch (Throwable t) {
            // On any failure, the buffer is still passed to transformBuffer and both streams are
            // closed before the original throwable is rethrown.
            transformBuffer(fastOutputStream);
            IoUtils.closeQuietly(fastOutputStream);
            IoUtils.closeQuietly(inputStream);
            throw t;
        }

        // The success path does the same cleanup. readBody closes the input stream again in its
        // own finally block.
        transformBuffer(fastOutputStream);
        IoUtils.closeQuietly(fastOutputStream);
        IoUtils.closeQuietly(inputStream);

        next = flowState + 17;
        flowCounter = next % 128;

        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }

        return (completeData);
    }

    public void execute() throws IOException, HttpException2 {
        // Any status other than exactly 200, including other 2xx codes, is rejected. For example,
        // a 404 throws an exception with status 404 and kind 2, and no headers or body are read.
        if ((statusCode = connection.getResponseCode()) != 200) {
            HttpException2 https = new HttpException2();
            https.setStatusCode(statusCode);
            https.setKind(2);
            throw https;
        }

        readHeaders();

        Iterator<Map.Entry<String, String>> headerIterator = headers.entrySet().iterator();

        int state = flowState;
        int next = (state ^ 0x2b) + ((state & 0x2b) << 1);
        flowCounter = next % 128;

        while (headerIterator.hasNext()) {
            int step = flowCounter + 53;
            flowState = step % 128;

            Map.Entry<String, String> iteratedHeader = headerIterator.next();
            final String headerName = iteratedHeader.getKey();
            final String continuedValue = iteratedHeader.getValue();

            if (step % 2 == 0) {
                throw null;
            }

            int counter = flowCounter;
            int after = ((counter | 0x3f) << 1) - (counter ^ 0x3f);
            flowState = after % 128;
        }

        // HttpURLConnection returns -1 here when the length is not known.
        contentLength = connection.getContentLength();

        byte[] responsePayload = readBody();

        body = responsePayload;

        if (body != null) {
            int current = flowState;
            int step = ((current | 0x47) << 1) - (current ^ 0x47);
            flowCounter = step % 128;
            if (step % 2 != 0) {
                throw null;
            }

            if (body.length > 0) {
                String bodyString = new String(body, StandardCharsets.UTF_8);
            }
        }

        // For example, with no length reported and a 300-byte body, contentLength becomes 300. A
        // null body leaves it at -1.
        if (contentLength < 0L) {
            int counter = flowCounter;
            int step = counter + 41;
            flowState = step % 128;
            if (step % 2 == 0) {
                int trap = 49 / 0;
            }
            if (body != null) {
                contentLength = body.length;

                counter += 5;
                flowState = counter % 128;
            }
        }

        // arithmetic check on the identity hash that aborts with an ArithmeticException
        int hash = System.identityHashCode(this);
        int maskedHash = ~(~0xc18220 & hash | 0xff3e7ddf ^ hash);
        int invertedHash = ~(0x9fbee3c | hash);
        int scaledSum = -(-((maskedHash & invertedHash | maskedHash ^ invertedHash) * 69));
        int leftBase = (0x6c52a798 & scaledSum) + (scaledSum | 0x6c52a798);
        int clearedHash = ~(0xf63675cb & hash | 0xf63675cb ^ hash);
        int combinedMask = clearedHash & 0x9080814 | 0x9080814 ^ clearedHash;
        int clearedLow = ~(hash & 0xf3e628 | 0xf3e628 ^ hash);
        int leftOffset = -(-((clearedLow & combinedMask | combinedMask ^ clearedLow) * -69));
        int secondHash = System.identityHashCode(this);
        int clearedSecond = ~(0xf4a11945 ^ secondHash | 0xf4a11945 & secondHash);
        int rightBase = 2080248803 + (clearedSecond & 0x90402a8 | 0x90402a8 ^ clearedSecond) * 576;
        int complement = ~secondHash;
        int mixed = complement & 0xf4a11945 | 0xf4a11945 ^ complement;
        int clearedMixed = ~(mixed & 0xb9a51be9 | mixed ^ 0xb9a51be9);
        int rightOffset = -(-((clearedMixed & 0xb0a11941 | 0xb0a11941 ^ clearedMixed) * 576));
        if ((leftBase ^ leftOffset) + ((leftOffset & leftBase) << 1) + 227866152
                <= (rightBase & rightOffset) + (rightOffset | rightBase) - -1225128448) {
            int err = 47 / 0;
        }
    }

    /**
     * Returns a copy, so a caller changing the array does not alter the stored body.
     */
    @MethodAnnotation
    public byte[] getBody() {
        int next = flowCounter + 121;
        flowState = next % 128;

        byte[] fullContent;

        if (body != null) {
            // arithmetic check on the identity hash that aborts with a NullPointerException
            int hash = System.identityHashCode(this);
            int widened = 0x9e59c0aa | hash;
            int leftBase = 994750663 - ~((widened & 0xec4074f | widened ^ 0xec4074f) * -627);
            int leftScaled = (~(0x61a63f55 | hash) | 0xf13bf8b0) * -627;
            int leftMask = ~(0x9e59c0aa | ~hash);
            int leftCleared = ~(hash & 0xf13bf8b0 | 0xf13bf8b0 ^ hash);
            int secondHash = System.identityHashCode(this);
            int inverted = ~secondHash;
            int rightScaled = (~(0xde3c79e7 & secondHash | 0xde3c79e7 ^ secondHash)
                    | ~(0x8fe3f7a6 & inverted | inverted ^ 0x8fe3f7a6)) * -1808;
            int rightBase = (0xcf16804e & rightScaled) + (rightScaled | 0xcf16804e);
            int rightOffset = -(-((~(0xfe3c79ff & secondHash | 0xfe3c79ff ^ secondHash) | ~(inverted | 0xafe3f7be))
                    * 904));
            int invertedAgain = ~secondHash;
            if ((leftBase ^ leftScaled) + ((leftScaled & leftBase) << 1) + (leftCleared & leftMask | leftMask ^ leftCleared) * 627
                    > (rightBase & rightOffset) + (rightOffset | rightBase) + (~(invertedAgain & 0x21c38618 | invertedAgain ^ 0x21c38618)
                    | (~(0x701c0859 & secondHash | 0x701c0859 ^ secondHash) | 0x20000018)) * 904) {
                throw null;
            }

            final byte[] data = body;

            if (data.length > 0) {

                byte[] bodyCopy = Arrays.copyOf(data, data.length);

                int counter = flowCounter;
                int step = (counter & 0x6b) + (counter | 0x6b);
                flowState = step % 128;

                if (step % 2 == 0) {
                    throw null;
                }

                return (bodyCopy);
            }
        }

        // A null or empty body produces a new zero-length array on each call.
        fullContent = new byte[0];

        return fullContent;
    }

    /**
     * Stays 0 until execute or readBody stores the connection's response code.
     */
    public int getStatusCode() {
        int counter = flowCounter;
        int next = counter + 31;
        flowState = next % 128;

        int statusCodeResult = statusCode;

        // Equals counter + 83 by the same identity used elsewhere in this class.
        next = ((counter | 0x53) << 1) - (counter ^ 0x53);
        flowState = next % 128;

        if (next % 2 == 0) {
            int trap = 65 / 0;
        }

        return (statusCodeResult);
    }
}
