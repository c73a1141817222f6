package util.strings;

import app.strings.StringDecoder;

import com.welrotec.mfs.mwsdk.exception.InternalComponentException;

import util.codec4.ByteMixer;

import java.util.Arrays;

/**
 * EntropyReader runs a zeroed buffer through the mixer and extracts a simple integer from the result.
 */
public class EntropyReader {

    private static final String label = StringDecoder.decode("GvQG");

    /**
     * Returns the first two bytes of the mixed buffer as a big-endian integer, or 0 if mixing fails.
     */
    public static int readEntropy() {
        int result = 0;

        try {
            byte[] seed = new byte[16];

            byte[] mixed = ByteMixer.mixer.mix(seed);

            Arrays.toString(mixed);

            // Use part of mixed data for integer extraction
            byte[] smaller = new byte[2];
            for (int i = 0; i < smaller.length; i++) {
                // This expects at least two mixed bytes. A shorter result throws
                // ArrayIndexOutOfBoundsException, which is not caught.
                smaller[i] = mixed[i];
            }

            // Convert the first two bytes to an integer
            for (int i = 0; i < smaller.length; i++) {
                // Masking with 0xFF stops sign extension. For example, 0x12 then 0xAB gives 0x12AB
                // = 4779, so results stay within 0..65535.
                result = (result << 8) | (smaller[i] & 0xFF);
            }

        } catch (InternalComponentException e) {
            e.getMessage();
        }

        // Stays 0 if mix throws InternalComponentException.
        return result;
    }
}
