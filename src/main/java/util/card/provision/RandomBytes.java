/*
 * Produces a 12-byte array of ASCII digits from a random source whose class is chosen at run time.
 * generateRandomBytes builds a class name with decode, creates that class reflectively through its
 * no-argument constructor and casts it to SecureRandom, then fills the array. sneakyThrow lets any
 * exception from those steps leave the method without a throws clause.
 */
package util.card.provision;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import util.chars.Triple2;

import java.security.SecureRandom;

public final class RandomBytes {
    private static int flowState = 1;
    /**
     * Used by decode: each character is lowered by the low 32 bits of decodeKey xor a long
     * constant.
     */
    private static int decodeKey = 1284618414;
    private static int flowCounter;

    // Shifts, rotates and optionally reverses the characters of source; the result goes to result[0]
    private static void decode(int shift, boolean reverse, int length, int rotation, String source, Object[] result) {
        char[] chars = source != null ? source.toCharArray() : null;
        Triple2 state = new Triple2();
        char[] decoded = new char[length];
        state.index = 0;
        // Preconditions: source holds at least length characters and rotation is at most length,
        // otherwise the array accesses throw; a null source with length above zero throws
        // NullPointerException.
        while (state.index < length) {
            state.current = chars[state.index];
            decoded[state.index] = (char) (state.current + shift);
            decoded[state.index] -= (int) (decodeKey ^ 0x27aa0f814c91b815L);
            state.index++;
        }
        if (rotation > 0) {
            state.offset = rotation;
            char[] copy = new char[length];
            System.arraycopy(decoded, 0, copy, 0, length);
            // These two copies rotate left by rotation places: for abcde with rotation 2, cde
            // moves to the front and ab to the end, giving cdeab.
            System.arraycopy(copy, 0, decoded, length - state.offset, state.offset);
            System.arraycopy(copy, state.offset, decoded, 0, length - state.offset);
        }
        if (reverse) {
            char[] reversed = new char[length];
            state.index = 0;
            while (state.index < length) {
                reversed[state.index] = decoded[length - state.index - 1];
                state.index++;
            }
            decoded = reversed;
        }
        result[0] = new String(decoded);
    }

    public static byte[] generateRandomBytes() {
        try {
            int i = 2 % 2;
            int i1 = flowCounter;
            int i2 = (i1 & 0x2d) + (i1 | 0x2d);
            int i3 = i2 % 128;
            flowState = i3;
            if (i2 % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            i3 += 31;
            flowCounter = i3 % 128;
            int i4 = i3 % 2;
            SecureRandom random;
            try {
                long uptimeMillis = SystemClock.uptimeMillis();
                int i5 = 288 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                int indexOf = TextUtils.indexOf("", '0', 0);
                int i6 = (int) System.currentTimeMillis();
                int i7 = indexOf * 471;
                int i8 = (i7 ^ 0x31ad) + ((i7 & 0x31ad) << 1) + (indexOf | 0x1b) * -470;
                int i9 = ~indexOf;
                int i10 = ~(i9 & ~0x1b | i9 ^ 0xffffffe4);
                int i11 = ~(0xffffffe4 ^ i6 | ~0x1b & i6);
                int i12 = i10 & i11 | i10 ^ i11;
                int i13 = ~i6;
                int i14 = i13 ^ indexOf | i13 & indexOf;
                int i15 = ~(i14 & 0x1b | i14 ^ 0x1b);
                int i16 = (i12 & i15 | i12 ^ i15) * -470;
                int i17 = 0xffffffe4 ^ indexOf | ~0x1b & indexOf;
                int i18 = ~(i6 & i17 | i17 ^ i6);
                int i19 = indexOf & i13 | i13 ^ indexOf;
                int i20 = ~(i19 & 0x1b | i19 ^ 0x1b);
                int i21 = (i8 ^ i16) + ((i16 & i8) << 1) - ~((i20 & i18 | i18 ^ i20) * 470) - 1;
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                int i22 = globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1;
                int i23 = (int) System.currentTimeMillis();
                int i24 = i22 * 71;
                int i25 = ~i22;
                int i26 = i25 & 9 | i25 ^ 9;
                int i27 = ~i26;
                int i28 = ~(i23 ^ 9 | i23 & 9);
                int i29 = ((i24 | 0xfffffd93) << 1) - (i24 ^ 0xfffffd93) - ~((i27 & i28 | i27 ^ i28) * -140) - 1;
                int i30 = i22 ^ 9 | i22 & 9;
                int i31 = -(-(~(i30 & i23 | i30 ^ i23) * 70));
                int i32 = ~i26;
                int i33 = ~(~9 & i22 | 0xfffffff6 ^ i22);
                Object[] result = new Object[1];
                decode(i5, true, i21,
                        ((i29 | i31) << 1) - (i29 ^ i31) + (~(i22 & i23 | i22 ^ i23) | (i32 & i33 | i32 ^ i33)) * 70,
                        "",
                        result);
                // The decoded string is taken as a fully qualified class name, and the instance
                // comes from its declared no-argument constructor; a class that is not a
                // SecureRandom fails the cast with ClassCastException.
                random = (SecureRandom) Class.forName((String) result[0])
                        .getDeclaredConstructor((Class<?>[]) null).newInstance((Object[]) null);
            } catch (Throwable e) {
                // Reflective construction wraps a constructor's own exception in
                // InvocationTargetException, so rethrowing the cause surfaces the original;
                // failures without a cause are rethrown unchanged.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            byte[] bytes = new byte[12];
            // nextInt(9) + 49 lies from 49 to 57, the ASCII codes for 1 to 9, so the result never
            // starts with a zero.
            bytes[0] = (byte) (random.nextInt(9) + 49);
            int i5 = 1;
            while (i5 < 12) {
                int i6 = flowCounter + 29;
                flowState = i6 % 128;
                if (i6 % 2 == 0) {
                    bytes[i5] = (byte) (random.nextInt(15) >>> 28);
                    i5 += 93;
                } else {
                    int nextInt = random.nextInt(10);
                    // (n & 0x30) + (n | 0x30) equals n + 0x30, because and plus or is the sum; for
                    // n = 7 that is 0 + 55 = 55, the ASCII code for 7, so each later byte is a
                    // digit from 0 to 9.
                    bytes[i5] = (byte) ((nextInt & 0x30) + (nextInt | 0x30));
                    // Adds 0x6b and takes away 106, moving on by one: for i5 = 1, 106 + 2 - 106
                    // gives 2.
                    i5 = (i5 ^ 0x6b) + ((i5 & 0x6b) << 1) - 106;
                }
                int i7 = flowState;
                int i8 = ((i7 | 0x35) << 1) - (i7 ^ 0x35);
                flowCounter = i8 % 128;
                int i9 = i8 % 2;
            }
            int i6 = flowState;
            int i7 = ((i6 | 0x73) << 1) - (i6 ^ 0x73);
            flowCounter = i7 % 128;
            int i8 = i7 % 2;
            return bytes;
        } catch (Throwable undeclared) {
            // Checked exceptions from the reflective calls reach the caller unwrapped and
            // undeclared.
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
