/*
 * Holds a replaceable, shared encryption helper, defaulting to SecureEncryptionHelperImpl.
 */
package com.velnorex.modo.sdks.modosecurepayment.security.encryption

object SecureEncryptionProvider {
    var helper: SecureStoreEncryptionHelper = SecureEncryptionHelperImpl()
}
