/*
 * Static helpers that move bytes from an InputStream. readInto fills part of an array until it is
 * full or the stream ends, and copyBuffered pumps a stream through one reusable buffer into an
 * OutputStream. readAllBytes gathers a whole stream in memory by way of copy, which calls
 * copyBuffered with bufferSize. Every method also updates the shared static counters lastValue and
 * sequence and divides by zero when a checked sum is odd.
 */
package util.io;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class StreamUtils {
    /**
     * Buffer length that copy passes to copyBuffered, so each read asks for up to 4096 bytes.
     */
    private static int bufferSize = 4096;

    // Counters for the parity checks below; the checks only fail if the counters get out of step.
    private static int lastValue;
    private static int sequence = 1;

    static {
        // 0 - -56 - 1 is 55, so sequence starts at 55 (55 % 128) and not at the initializer's 1.
        int seed = 0 - -56 - 1;
        sequence = seed % 128;
    }

    /**
     * Returns how many bytes were stored from buffer[offset] on; the result is below length only
     * when read returns a negative value for end of stream.
     */
    public static int readInto(InputStream inputStream, byte[] buffer, int offset, int length) throws IOException {
        int start = sequence + 95;
        lastValue = start % 128;
        int count;
        if (start % 2 != 0) {
            count = 1;
        } else {
            count = 0;
        }
        while (count < length) {
            lastValue = (sequence + 49) % 128;
            // Each call asks only for the bytes still missing, so a short read leads to another
            // read and does not end the loop.
            int res = inputStream.read(buffer, offset + count, length - count);
            if (res >= 0) {
                count += res;
                continue;
            }
            sequence = (lastValue + 93) % 128;
            break;
        }
        int check = sequence + 77;
        lastValue = check % 128;
        if (check % 2 != 0) {
            int trap = 29 / 0;
        }
        return count;
    }


    public static void copyBuffered(InputStream input, OutputStream output, int bufferSize) throws IOException {
        int check = sequence + 53;
        lastValue = check % 128;
        byte[] buffer = new byte[bufferSize];
        if (check % 2 != 0) {
            int trap = 64 / 0;
        }

        int length;
        // Runs until read returns a negative value, and each chunk is written before the next
        // read, so output keeps input order; a zero-length read writes nothing.
        while ((length = input.read(buffer, 0, buffer.length)) >= 0) {
            lastValue = (sequence + 113) % 128;
            output.write(buffer, 0, length);
            sequence = (lastValue + 7) % 128;
        }

        lastValue = (sequence + 109) % 128;
    }


    public static byte[] readAllBytes(InputStream inputStream) throws IOException {
        // Grows as copy writes into it, so the whole stream must fit in memory.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        copy(inputStream, baos);
        byte[] result = baos.toByteArray();
        lastValue = (sequence + 113) % 128;
        return result;
    }

    /**
     * Neither stream is closed here, so the caller keeps ownership of both.
     */
    public static void copy(InputStream input, OutputStream output) throws IOException {
        int check = lastValue + 31;
        sequence = check % 128;
        copyBuffered(input, output, bufferSize);
        if (check % 2 == 0) {
            int trap = 92 / 0;
        }
        sequence = (lastValue + 49) % 128;
    }
}
