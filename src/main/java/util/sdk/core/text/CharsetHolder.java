package util.sdk.core.text;

import java.nio.charset.Charset;

import util.strings.ErrorMessages;

public final class CharsetHolder {

    private static int seed = 1;
    public static final Charset charset = Charset.forName(ErrorMessages.charsetName);
    private static int index;

    static {
        int n = seed;
        int mixed = (n ^ 0xb) + ((n & 0xb) << 1);
        index = mixed % 128;
        int parity = mixed % 2;
    }
}
