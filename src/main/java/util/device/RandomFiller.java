/*
 * Supplies random bytes through RandomSource by delegating to a generator whose class name is
 * decoded at construction and loaded by reflection; fillBytes uses that object as a
 * java.util.Random. Two static decoders recover text: decodeString rebuilds a string from a masked
 * byte table, and decryptChars produces the message used when filling fails. The static block
 * fills the tables and keys during class initialization, so they are set before any constructor
 * runs.
 */
package util.device;

import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import app.strings.StringDecoder;

import java.lang.reflect.Constructor;
import java.util.Random;

import util.chars.DecodeState;
import util.chars.Pair2;
import util.chunkio.CryptoException;
import util.security.core.source.RandomSource;

public final class RandomFiller implements RandomSource {

    /* 静态数据存储 */
    private static long bk1Key;
    /**
     * Every static value is stored XORed with a long mask and unmasked at each use. The narrowing
     * casts keep only the low bits of the mask.
     */
    private static int bk2Token;
    private static int charBase;
    private static short[] wordChunk;
    private static int bk5Mark;
    private static int bk3Flag;
    private static char bk1Seed;
    private static byte[] binaryChunk;

    /**
     * Generator created by reflection and used as a java.util.Random.
     */
    private final Object random;

    public RandomFiller() {
        try {
            String poolEntry = StringDecoder.decode("GrpZ");
            Object obj;
            try {
                // decode the name of the generator class, then instantiate it
                int charOperationValue = -60 - TextUtils.getOffsetAfter(poolEntry, 0);
                int delValue = TextUtils.getOffsetAfter(poolEntry, 0) - 154229827;
                long nanos = SystemClock.elapsedRealtimeNanos();
                short charLen = (short) (1 - (nanos < 0L ? -1 : nanos == 0L ? 0 : 1));
                float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                byte charHashValue = (byte) (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
                long cpuTime = android.os.Process.getElapsedCpuTime();
                int charAt = 1702183715 + (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1);
                Object[] className = new Object[1];
                decodeString(charOperationValue, delValue, charLen, charHashValue, charAt, className);
                // The class needs a no-argument constructor that newInstance can call, and it must
                // extend Random for fillBytes to work.
                Class<?> clz = Class.forName((String) className[0]);
                Constructor<?> c = clz.getDeclaredConstructor();
                obj = c.newInstance();
            } catch (Throwable ex) {
                // A wrapped cause, such as the one reflection puts inside
                // InvocationTargetException, is thrown in place of its wrapper so callers see the
                // underlying error.
                Throwable cause = ex.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw ex;
            }
            this.random = obj;
        } catch (Throwable t) {
            // rethrow lets checked throwables leave the constructor without a throws clause.
            throw rethrow(t);
        }
    }

    @Override
    public void fillBytes(byte[] bytes) throws CryptoException {
        try {
            ((Random) this.random).nextBytes(bytes);
        } catch (Exception e) {
            // Any failure of nextBytes, including the cast, becomes a CryptoException. MeasureSpec
            // mode and size of 0 are both 0, so the seeds are 12564 and -279124222.
            char charSeed = (char) (12564 - View.MeasureSpec.getMode(0));
            int seed = View.MeasureSpec.getSize(0) - 279124222;
            Object[] message = new Object[1];
            decryptChars(StringDecoder.decode("Grpm"), StringDecoder.decode("Grpj"), charSeed, seed,
                    StringDecoder.decode("GrpE"), message);
            throw new CryptoException(((String) message[0]).intern());
        }
    }

    //解码字符串
    private static final void decodeString(int charOperationValue, int delValue, short charLen, byte charHashValue, int charAt, Object[] buffer) {
        // The length is bk3Flag plus charOperationValue. A result of -1 means the real length is
        // stored in the table at charAt plus bk5Mark, and flag then becomes 1.
        DecodeState state = new DecodeState();

        StringBuilder resultBuilder1 = new StringBuilder();
        int charArrayLength = (int) (bk3Flag ^ 0x5f32a913ec376bacL) + charOperationValue;
        int flag = 0;
        if (charArrayLength == -0x01) {
            flag = 0x01;
        }
        if (flag != 0) {
            // the length is read from the table itself
            byte[] byteArray = binaryChunk;
            if (byteArray != null) {
                byte[] tmp = new byte[byteArray.length];
                for (int i = 0; i < tmp.length; i++) {
                    tmp[i] = (byte) (byteArray[i] ^ 0x5f32a913ec376bacL);
                }
                byteArray = tmp;
            }
            if (byteArray != null) {
                charArrayLength = (byte) ((byte) (binaryChunk[charAt + (int) (bk5Mark ^ 0x5f32a913ec376bacL)] ^ 0x5f32a913ec376bacL)
                        + (int) (bk3Flag ^ 0x5f32a913ec376bacL));
            } else {
                charArrayLength = (short) ((short) (wordChunk[charAt + (int) (bk5Mark ^ 0x5f32a913ec376bacL)] ^ 0x5f32a913ec376bacL)
                        + (int) (bk3Flag ^ 0x5f32a913ec376bacL));
            }
        }

        // A zero or negative length gives an empty string. Otherwise the first char is charBase
        // plus delValue, and each later char is the previous one plus (table entry + charLen) XOR
        // charHashValue. Entries are read backwards from position.
        if (charArrayLength > 0x00) {
            state.position = charAt + charArrayLength - 0x02 + (int) (bk5Mark ^ 0x5f32a913ec376bacL) + flag;
            state.current = (char) ((int) (charBase ^ 0x5f32a913ec376bacL) + delValue);
            resultBuilder1.append(state.current);
            state.previous = state.current;

            byte[] tmp = binaryChunk;
            if (tmp != null) {
                byte[] copy = new byte[tmp.length];
                for (int i = 0; i < copy.length; i++) {
                    copy[i] = (byte) (tmp[i] ^ 0x5f32a913ec376bacL);
                }
                tmp = copy;
            }
            // A non-null byte table selects byte entries; otherwise entries come from the short
            // table.
            boolean reverse = tmp != null;
            state.count = 0x01;
            for (; state.count < charArrayLength; ) {
                if (reverse) {
                    byte value = (byte) (binaryChunk[state.position--] ^ 0x5f32a913ec376bacL);
                    state.current = (char) (state.previous + ((byte) (value + charLen) ^ charHashValue));
                } else {
                    short value = (short) (wordChunk[state.position--] ^ 0x5f32a913ec376bacL);
                    state.current = (char) (state.previous + ((short) (value + charLen) ^ charHashValue));
                }

                resultBuilder1.append(state.current);
                state.previous = state.current;
                state.count += 0x01;
            }
        }

        buffer[0] = resultBuilder1.toString();

    }

    //字符串 异或
    private static final void decryptChars(String cha1, String cha2, char charSeed, int seed, String cha3, Object[] decodeChar) {

        // Both key strings need at least four chars, because state slots are indexed modulo 4. The
        // output has one char for each char of cha3.
        char[] charA = cha1 != null ? cha1.toCharArray() : null;
        char[] charB = cha2 != null ? cha2.toCharArray() : null;
        char[] charC = cha3 != null ? cha3.toCharArray() : null;
        Pair2 buffer = new Pair2();
        char[] A = new char[charA.length];
        char[] B = new char[charB.length];

        System.arraycopy(charA, 0, A, 0, charA.length);
        System.arraycopy(charB, 0, B, 0, charB.length);

        // The seeds enter the state before the first step: charSeed is XORed into A[0] and seed is
        // added to B[2].
        A[0] = (char) (A[0] ^ charSeed);
        B[0x2] = (char) (B[0x2] + seed);
        char[] target = new char[charC.length];
        buffer.index = 0x0;

        while (buffer.index < charC.length) {
            int leftIdx = (buffer.index + 0x2) % 0x4;
            int rightIdx = (buffer.index + 0x3) % 0x4;

            // Step 0 reads A[0] and B[2], and the remainder of A[0]*0x7fd6+B[2] by 0xffff goes to
            // A[3]. Before that, B[3] gets the quotient of old A[3]*0x7fd6+B[2]. Step 1 then reads
            // A[1] and B[3] and writes slot 0.
            buffer.flag = (char) ((A[(buffer.index % 0x4)] * 0x7fd6 + B[leftIdx]) % 0xffff);
            B[rightIdx] = (char) ((A[rightIdx] * 0x7fd6 + B[leftIdx]) / 0xffff);
            A[rightIdx] = buffer.flag;
            // The new state char is XORed with the input char and three masked keys; after the
            // char cast only the low 16 bits of each key matter.
            target[buffer.index] = (char) (A[rightIdx] ^ charC[buffer.index] ^ (0x65aadbfa418ddcacL ^ bk1Key) ^ (int) (0x65aadbfa418ddcacL ^ bk2Token) ^ (char) (0x65aadbfa418ddcacL
                            ^ bk1Seed));
            buffer.index += 0x1;
        }
        decodeChar[0] = new String(target);

    }

    /**
     * Sets the masked length, offset and first-char values and the byte table that decodeString
     * reads. It is called from the static block, so it runs before any decoding.
     */
    static void initTables(){
        bk5Mark = 1992152944;
        bk3Flag = -331912198;
        charBase = -452577535;
        binaryChunk = new byte[]{82, -89, 90, -95, -93, 65, 95, 81, -66, 82, -66, -119, 25, -87, -89, 91, 81, -66, 82, 94, -23, 97, 71, -71, 91, -84};
    }

    static {
        initTables();
        bk1Key = -3003691713840739325L;
        bk2Token = 1099816108;
        bk1Seed = '\udcac';
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        // Erasure lets any throwable, checked or not, pass through here. The RuntimeException
        // return type is never produced; it only lets callers write throw rethrow(t).
        throw (T) t;
    }
}
