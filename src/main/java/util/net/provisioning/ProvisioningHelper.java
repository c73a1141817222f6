/*
 * Static helpers for provisioning. They report a missing network connection as a
 * ProvisioningServiceError, check that a byte array's length is in range, and sleep while ignoring
 * interrupts. generateToken builds a SecureRandom from a class name that decodeString produces,
 * then picks one of two message strings from the random bytes. decodeString reads the shared
 * encodedChars table, which the static initializer sets before any method runs. Errors in
 * decodeString and generateToken are rethrown unchanged through sneakyThrow, so checked exceptions
 * escape without being declared.
 */
package util.net.provisioning;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.welrotec.mfs.mwsdk.exception.InternalComponentException;
import com.welrotec.mfs.mwsdk.provisioning.model.ProvisioningServiceError;

import app.strings.StringDecoder;

import java.security.SecureRandom;

import util.chars.Cell;
import util.strings.ErrorMessages;
import util.strings.HexCodec;
import util.codec4.ByteMixer;
import util.codec4.NameTable;
import util.state.Converter;
import util.sdk.core.context.AppContextHolder;

public class ProvisioningHelper
{
    /**
     * Shared source table that decodeString slices. It is only assigned by initEncodedChars.
     */
    private static char[] encodedChars;

    private static final String className = ProvisioningHelper.class.getName();

    /**
     * Runs once when the class loads, so the table exists before decodeString is first called.
     */
    static
    {
        initEncodedChars();
    }

    // Decodes a string from the encoded character table: params holds offset, length, shift and rotation
    private static void decodeString(int[] params, String flags, boolean reverse, Object[] out)
    {
        try
        {
            // A null flags string skips the step that chains each decoded character to the
            // previous one.
            byte[] flag_bytes = flags != null ? flags.getBytes(StringDecoder.decode("")) : null;
            Cell cell = new Cell();
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] chars = encodedChars;

            if (chars != null)
            {
                int count = chars.length;
                char[] unmasked = new char[count];

                // The cast to char keeps only the low 16 bits of each XOR result.
                for (int index = 0; index < count; index++)
                    unmasked[index] = (char) (int) (chars[index] ^ 0xdc634d722435d13cL);

                chars = unmasked;
            }

            char[] result = new char[length];
            // The copy throws if offset plus length runs past the table. The catch below rethrows
            // that exception.
            System.arraycopy(chars, offset, result, 0, length);

            if (flag_bytes != null)
            {
                char[] decoded = new char[length];
                cell.value = 0;
                char previous = '\0';

                // Each output char is twice the input char, plus one when its flag byte is 1,
                // minus the previous output char. For example, 'a' (97) with flag 1 and previous 0
                // gives 195. The flags must supply at least length bytes.
                while (cell.value < length)
                {
                    if (flag_bytes[cell.value] == 1)
                        decoded[cell.value] = (char) (result[cell.value] * 2 + 1 - previous);
                    else
                        decoded[cell.value] = (char) (result[cell.value] * 2 - previous);

                    previous = decoded[cell.value];
                    cell.value++;
                }

                result = decoded;
            }

            // This rotates left by rotation. For example, "abcde" with rotation 2 gives split 3
            // and result "cdeab".
            if (rotation > 0)
            {
                char[] copy = new char[length];
                System.arraycopy(result, 0, copy, 0, length);
                int split = length - rotation;
                System.arraycopy(copy, 0, result, split, rotation);
                System.arraycopy(copy, rotation, result, 0, split);
            }

            // Reversal runs after rotation, so swapping these two steps would give a different
            // string.
            if (reverse)
            {
                char[] reversed = new char[length];
                cell.value = 0;

                while (cell.value < length)
                {
                    reversed[cell.value] = result[length - cell.value - 1];
                    cell.value++;
                }

                result = reversed;
            }

            if (shift > 0)
            {
                cell.value = 0;

                while (cell.value < length)
                {
                    result[cell.value] = (char) (result[cell.value] - params[2]);
                    cell.value++;
                }
            }

            // The single-slot array acts as the method's return value.
            out[0] = new String(result);
        }
        catch (Throwable undeclared)
        {
            throw sneakyThrow(undeclared);
        }
    }

    static void initEncodedChars()
    {
        encodedChars = new char[]{};
    }

    /**
     * Returns null when an active, connected network exists, so null means no error. It needs
     * AppContextHolder to hold a context.
     */
    public static ProvisioningServiceError getConnectionError()
    {
        ProvisioningServiceError error = null;
        ConnectivityManager connectivityManager = (ConnectivityManager)AppContextHolder.getInstance().getContext().getSystemService(
            ErrorMessages.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

        if ((networkInfo == null) || (!networkInfo.isConnected()))
        {
            error = ProvisioningErrorFactory.noInternetError();
        }

        return error;
    }

    /**
     * Accepts lengths 4 to 12 inclusive. Null gives false, a 3-byte array gives false and a
     * 12-byte array gives true.
     */
    public static boolean isValidLength(byte[] otp)
    {
        boolean isValid = false;

        if (otp != null)
        {
            int length = otp.length;

            if ((length >= 4) && (length <= 12))
                isValid = true;
        }

        return isValid;
    }

    /**
     * Returns FIRST_MESSAGE unless one of the checks below switches it to SECOND_MESSAGE.
     */
    public static String generateToken()
        throws InternalComponentException
    {
        try
        {
            String response = ErrorMessages.FIRST_MESSAGE;
            final byte[] intermediate_key = HexCodec.fromHex(NameTable.primaryName);

            // The array holds 131 random bytes, which also serve as a second XOR mask below.
            byte token_bytes[] = new byte[131];

            SecureRandom secure_random;

            try
            {
                int[] params = {};
                Object[] decoded = new Object[1];
                decodeString(params, "",
                        false, decoded);
                // The class is created by reflection through its no-argument constructor, and the
                // result is cast to SecureRandom.
                secure_random = (SecureRandom)Class.forName((String) decoded[0]).getDeclaredConstructor().newInstance();
            }
            catch (final Throwable qwerty)
            {
                // Throws the wrapped cause when one exists, for example the exception a
                // constructor threw, rather than the reflection wrapper.
                final Throwable asdfgh = qwerty.getCause();

                if (asdfgh != null)
                    throw asdfgh;

                throw qwerty;
            }

            secure_random.nextBytes(token_bytes);

            byte[] input_data_bytes = new byte[128];
            byte[] token_gen_bytes = new byte[3];
            // The mixed output must hold at least 132 bytes: one marker byte followed by 131
            // payload bytes.
            byte[] intermediate_b = ByteMixer.MIXER.mix(token_bytes);

            // Any first byte other than -91 skips the table checks and gives SECOND_MESSAGE.
            if (Converter.getInstance().toInt(intermediate_b[0]) != -91)
            {
                response = ErrorMessages.SECOND_MESSAGE;
            }
            else
            {
                final int intermediate_key_length = 131;
                byte[] intermediate_bytes = new byte[intermediate_key_length];

                // the payload starts after the marker byte
                for (int index_a = 0; index_a < intermediate_bytes.length; index_a++)
                {
                    intermediate_bytes[index_a] = intermediate_b[index_a + 1];
                }

                for (int index_b = 0; index_b < intermediate_bytes.length; index_b++)
                {
                    // The expression (a & ~b) | (~a & b) equals a ^ b. Each byte is therefore
                    // XORed with the key byte and then with the random byte, so the key needs at
                    // least 131 bytes.
                    intermediate_bytes[index_b] = (byte)((intermediate_bytes[index_b] & ~intermediate_key[index_b]) | (~intermediate_bytes[index_b] & intermediate_key[index_b]));
                    intermediate_bytes[index_b] = (byte)((intermediate_bytes[index_b] & ~token_bytes[index_b]) | (~intermediate_bytes[index_b] & token_bytes[index_b]));
                }

                // The first 128 bytes form the table that the index bytes point into.
                for (int index_c = 0; index_c < input_data_bytes.length; index_c++)
                {
                    input_data_bytes[index_c] = intermediate_bytes[index_c];
                }

                // the last three bytes are indices into the 128-byte table
                for (int index_d = 0; index_d < 3; index_d++)
                {
                    token_gen_bytes[index_d] = intermediate_bytes[input_data_bytes.length + index_d];
                }

                // If all three index bytes are zero, the method returns FIRST_MESSAGE early.
                if ((token_gen_bytes[0] == 0) && (token_gen_bytes[1] == 0) && (token_gen_bytes[2] == 0))
                    return response;

                byte first_index = token_gen_bytes[0];
                byte second_index = token_gen_bytes[1];
                byte third_index = token_gen_bytes[2];

                // A byte is at most 127, so non-negative indices always fall inside the 128-byte
                // table. The indices must also be distinct.
                if ((first_index >= 0) && (second_index >= 0) && (third_index >= 0)
                    && (first_index != second_index) && (second_index != third_index) && (first_index != third_index))
                {
                    byte first_value = input_data_bytes[first_index];
                    byte second_value = input_data_bytes[second_index];
                    byte third_value = input_data_bytes[third_index];

                    // The result becomes SECOND_MESSAGE only when all three values lie in 0..100
                    // and third < first < second. For example, values 10, 50 and 5 qualify, while
                    // 10, 5 and 3 leave FIRST_MESSAGE.
                    if ((first_value < second_value) && (first_value >= 0) && (first_value <= 100))
                    {
                        if ((second_value >= 0) && (second_value <= 100))
                        {
                            if ((third_value >= 0) && (third_value <= 100) && (third_value < first_value))
                            {
                                response = ErrorMessages.SECOND_MESSAGE;
                            }
                        }
                    }
                }
            }

            return response;
        }
        catch (Throwable undeclared)
        {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * An interrupt ends the sleep early, and the method returns without rethrowing.
     */
    public static void pause(long time)
    {
        try
        {
            Thread.sleep(time);
        }
        catch (InterruptedException e)
        {
        }
    }

    /**
     * Because of erasure, the unchecked cast to T does nothing at runtime, so any throwable,
     * including a checked one, is thrown as is. The method never returns. Its return type only
     * lets callers write "throw sneakyThrow(e)".
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
