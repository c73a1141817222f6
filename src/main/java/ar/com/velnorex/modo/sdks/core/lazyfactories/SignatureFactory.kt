/*
 * Holds a lambda that creates a new Signature on each call, from a decoded algorithm name and the
 * custom provider in SecretKeysUtils.
 */
package ar.com.velnorex.modo.sdks.core.lazyfactories

import ar.com.velnorex.modo.sdks.core.security.secretkeys.SecretKeysUtils
import app.strings.StringDecoder
import java.security.Signature

internal object SignatureFactory {

    val instance = {
        Signature.getInstance(
            StringDecoder.decode("GGSG"),
            SecretKeysUtils.CUSTOM_BC_PROVIDER,
        )
    }
}
