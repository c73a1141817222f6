package util.cipher;

/**
 * The four 256-entry substitution tables that BlockCipher.tableTransform reads. Their contents are
 * not in the project's files; the tables here are zero-filled and make no claim to be the
 * original values.
 */
public final class AesTables {
    public static final AesTables INSTANCE = new AesTables();

    public final int[][] sBoxes = new int[4][256];

    private AesTables() {
    }
}
