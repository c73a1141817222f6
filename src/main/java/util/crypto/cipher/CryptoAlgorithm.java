package util.crypto.cipher;

/**
 * The key algorithm CryptoHelper asks the key factories and generators for: its keys are elliptic
 * curve keys (generateEncodedKeyPair builds them from an ECGenParameterSpec).
 */
public final class CryptoAlgorithm {
    public static final CryptoAlgorithm engine = new CryptoAlgorithm("EC");

    private final String name;

    private CryptoAlgorithm(String name) {
        this.name = name;
    }

    public String nextValue() {
        return name;
    }
}
