/*
 * Builds an EC KeyGenParameterSpec for signing and verifying under the alias passed as the first
 * Koin parameter. The curve name and the digests are decoded strings, user authentication is off
 * and randomized encryption is on.
 */
package ar.com.velnorex.modo.sdks.core.koin

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import app.strings.StringDecoder
import java.security.spec.ECGenParameterSpec
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Defines how an EC [KeyGenParameterSpec] instance for signing and verifying should be built.
 */
object EcKeySpecFactory : (Scope, ParametersHolder) -> KeyGenParameterSpec {

    override fun invoke(scope: Scope, holder: ParametersHolder): KeyGenParameterSpec {
        // As in the other factories, toKClass returns String::class unchanged; a missing first
        // parameter makes Koin throw.
        val keyAlias = holder.elementAt<String>(
            0,
            KClassResolver.toKClass(
                scope,
                StringDecoder.decode("Gtir"),
                holder,
                StringDecoder.decode("Gtiv"),
                String::class.java
            )
        ) // String for the keyName
        val builder = KeyGenParameterSpec.Builder(
            keyAlias,
            KeyProperties.PURPOSE_SIGN or KeyProperties.PURPOSE_VERIFY
        )
        // ECGenParameterSpec selects the curve by its standard name, and the curve fixes the key
        // size.
        builder.setAlgorithmParameterSpec(ECGenParameterSpec(StringDecoder.decode("GtiS")))
        builder.setDigests(StringDecoder.decode("Gtio"), StringDecoder.decode("Gti5"))
        builder.setUserAuthenticationRequired(false)
        builder.setRandomizedEncryptionRequired(true)

        return builder.build()
    }
}
