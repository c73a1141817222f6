package util.codec2;

import java.io.IOException;
import java.io.OutputStream;

/**
 * The standard Base64 codec behind Base64Util: BouncyCastle's encoder under this package's Codec
 * interface.
 */
final class Base64Coder extends org.bouncycastle.util.encoders.Base64Encoder implements Codec {

    @Override
    public int decodeString(String in, OutputStream out) throws IOException {
        return decode(in, out);
    }
}
