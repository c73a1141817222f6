package util.provisioning;

import com.welrotec.mfs.mwsdk.exception.InternalComponentException;

import java.util.Map;

import util.annotation.MethodAnnotation;
import util.bytes.ByteCodec;
import util.wallet.core.config.RequestConfig;
import util.h.xy.callback.CryptoException;

public class SignedRequest extends ApiClient {
    private static int sequence;
    private static int seed = 1;
    private final byte[] signingKey;
    private final byte[] nonce;

    public SignedRequest(byte[] signingKey, byte[] nonce) {
        super(RequestConfig.SIGNED_REQUEST);
        this.signingKey = ByteCodec.copyBytes(signingKey);
        if (nonce != null && nonce.length != 0)
            this.nonce = ByteCodec.copyBytes(nonce);
        else
            this.nonce = null;
    }

    @Override
    @MethodAnnotation
    protected Map<String, String> getDefaultHeaders() throws CryptoException, InternalComponentException {
        int l = sequence;
        int b = (l ^ 0x67) + ((l & 0x67) << 1);
        seed = b % 128;
        if (b % 2 == 0) {
            Map<String, String> headers = super.getDefaultHeaders();
            PayloadBuilder.buildSecureParams(this, signingKey, nonce, headers);
            throw null;
        }
        Map<String, String> headers = super.getDefaultHeaders();
        Map<String, String> signedHeaders = PayloadBuilder.buildSecureParams(this, signingKey, nonce, headers);
        int next = sequence + 11;
        seed = next % 128;
        return signedHeaders;
    }
}
