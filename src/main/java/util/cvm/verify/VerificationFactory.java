/*
 * Contract for building a verification object from a method and its arguments.
 */
package util.cvm.verify;

import com.welrotec.mfs.mwsdk.payment.CHVerificationMethod;

public interface VerificationFactory {
    /**
     * Type-specific verification capability mapping.
     */
    Object create(CHVerificationMethod type, Object... args);
}
