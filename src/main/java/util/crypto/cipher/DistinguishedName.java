package util.crypto.cipher;

import java.io.IOException;
import java.security.Principal;

import org.bouncycastle.asn1.ASN1InputStream;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.x509.X509Name;

import util.strings.ErrorMessages;

/**
 * A principal whose name is parsed from DER-encoded bytes.
 */
public final class DistinguishedName extends X509Name implements Principal{

    public DistinguishedName(byte[] dnCode) throws IOException {
        super(parse(new ASN1InputStream(dnCode)));
    }

    /**
     * An IllegalArgumentException from ASN1Sequence.getInstance becomes an IOException, so the constructor only
     * throws IOException. An IOException from readObject passes through unchanged.
     */
    private static ASN1Sequence parse(ASN1InputStream strms) throws IOException {
        ASN1Sequence res;
        try {
            res = ASN1Sequence.getInstance(strms.readObject());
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
            enc = getEncoded(ErrorMessages.ENCODING);
        } catch (IOException e) {
            // Only the text of the IOException is kept, not the exception itself as a cause.
            throw new RuntimeException(e.toString());
        }
        return enc;
    }
}
