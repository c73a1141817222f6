/*
 * A concrete keyed cipher that wraps its parameters and flag holder in a ParameterCipherSpec and
 * hands that, with the byte array, to CipherCore.
 */
package util.security.cipher;

import util.crypto.result.FlagHolder;
import util.security.crypto.params.AlgorithmParams;
import util.security.crypto.spec.ParameterCipherSpec;

public final class CipherImpl extends CipherCore {
    public CipherImpl(final byte[] array, final AlgorithmParams parameters, final FlagHolder flagHolder) {
        super(array, new ParameterCipherSpec(parameters, flagHolder));
    }
}
