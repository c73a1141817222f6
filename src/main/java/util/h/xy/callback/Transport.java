/*
 * Contract for transforming bytes, reporting readiness and producing a ServerReply; both transform
 * and getResponse can throw CryptoException.
 */
package util.h.xy.callback;

import util.h.xy.response.ServerReply;

public interface Transport {
    byte[] transform(byte[] argsArr) throws CryptoException;

    boolean isReady();

    ServerReply getResponse() throws CryptoException;
}
