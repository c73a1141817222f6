/*
 * Small int helpers that wrap on overflow; a zero divisor or modulus throws ArithmeticException.
 */
package util.cipher;

public final class IntMath {

    public static int mixThree(int x, int y, int z) {
        int partialProduct = z * x;
        return partialProduct + y;
    }

    public static int shiftOrModulo(int value, int shift) {
        return value % shift;
    }

    public static int mixModulo(int value, int modulus) {
        // (v & m) + (v | m) equals v + m, so 5 and 3 give (8 - 1) % 3 = 1.
        value = (value & modulus) + (value | modulus);
        return (value - 1) % modulus;
    }

    public static int divide(int revealed, int revealedDecryptedIndex) {
        return revealed / revealedDecryptedIndex;
    }
}
