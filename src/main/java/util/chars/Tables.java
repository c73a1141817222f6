package util.chars;

import org.bouncycastle.crypto.engines.BlowfishEngine;

import java.lang.reflect.Field;

/**
 * The four S-boxes of SBox.substitute, Blowfish's round function. They are BouncyCastle's BlowfishEngine tables
 * (KS0..KS3), read once from it.
 */
public final class Tables {
    public static final Tables INSTANCE = new Tables();

    public final int[][] sboxes = new int[4][];

    private Tables() {
        try {
            for (int i = 0; i < 4; i++) {
                Field field = BlowfishEngine.class.getDeclaredField("KS" + i);
                field.setAccessible(true);
                sboxes[i] = ((int[]) field.get(null)).clone();
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("BlowfishEngine tables unavailable", e);
        }
    }
}
