/*
 * Maps a cardholder verification method to a new verifier object, built from positional arguments,
 * for WALLET_PIN, BIOMETRICS and DEVICE_KEYGUARD.
 */
package util.cvm.verify;

import com.welrotec.mfs.mwsdk.payment.CHVerificationMethod;

import app.strings.StringDecoder;

import util.biometric.auth.AuthDelegate;
import util.biometric.auth.AuthSession;
import util.biometric.auth.DelegatedCvmVerifier;
import util.biometric.auth.VerifierBuilder;
import util.strings.ErrorMessages;
import util.keystore.ByteCallback;
import util.pin.AccessToken;

public class DefaultVerificationFactory implements VerificationFactory {

    private static final String LABEL = StringDecoder.decode("Gvgt");

    /**
     * args must follow the order each branch casts them in: a ByteCallback for WALLET_PIN; a
     * CallbackBase then an AuthDelegate for BIOMETRICS; an AuthDelegate for DEVICE_KEYGUARD. Wrong
     * types raise ClassCastException, and too few arguments raise ArrayIndexOutOfBoundsException.
     */
    @Override
    public Object create(CHVerificationMethod type, Object... args) {

        if (type == CHVerificationMethod.WALLET_PIN) {
            ByteCallback cb = (ByteCallback)args[0];
            return new AccessToken(cb);
        } else if (type == CHVerificationMethod.BIOMETRICS) {
            AuthSession.CallbackBase callback = (AuthSession.CallbackBase)args[0];
            AuthDelegate delegate = (AuthDelegate)args[1];
            return new VerifierBuilder(callback, delegate);
        } else if (type == CHVerificationMethod.DEVICE_KEYGUARD) {
            AuthDelegate delegate = (AuthDelegate)args[0];
            return new DelegatedCvmVerifier(delegate);
        }
        // Any other method, including null, reaches this throw.
        throw new IllegalArgumentException(ErrorMessages.UNSUPPORTED_METHOD + args.getClass().getName());
    }
}
