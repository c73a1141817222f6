package util.crypto.cipher;

import java.io.IOException;
import java.security.Principal;

import util.asn1.DerInputStream;
import util.asn1.Source;
import util.strings.ErrorMessages;
import util.crypt.BaseName;

/**
 * A principal whose name is parsed from DER-encoded bytes.
 */
public final class DistinguishedName extends BaseName implements Principal{

    public DistinguishedName(byte[] dnCode) throws IOException {
        super(parse(new DerInputStream(dnCode)));
    }

    /**
     * An IllegalArgumentException from Source.from becomes an IOException, so the constructor only
     * throws IOException. An IOException from readValue passes through unchanged.
     */
    private static Source parse(DerInputStream strms) throws IOException {
        Source res;
        try {
            res = Source.from(strms.readValue());
        }catch (IllegalArgumentException e) {
            throw new IOException(ErrorMessages.PARSE_ERROR + e);
        }
        return res;
    }

    /**
     * Returns the name in its string form.
     *
     * @see Object#toString
     */
    @Override
    public String getName() {
        String dnname = toString();
        return dnname;
    }

    /**
     * Returns the encoded form of this name.
     */
    @Override
    public byte[] getEncoded() {
        byte[] enc;

        try {
            enc = encode(ErrorMessages.ENCODING);
        } catch (IOException e) {
            // Only the text of the IOException is kept, not the exception itself as a cause.
            throw new RuntimeException(e.toString());
        }
        return enc;
    }
}
