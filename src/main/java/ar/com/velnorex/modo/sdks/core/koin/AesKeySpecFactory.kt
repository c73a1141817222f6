/*
 * Builds a KeyGenParameterSpec for a sign and verify key. The key's alias is the first Koin
 * parameter, and its digests, block mode and paddings are decoded at call time.
 */
package ar.com.velnorex.modo.sdks.core.koin

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import app.strings.StringDecoder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Defines how a [KeyGenParameterSpec] instance for signing and verifying should be built.
 */
object AesKeySpecFactory : (Scope, ParametersHolder) -> KeyGenParameterSpec {

    override fun invoke(scope: Scope, holder: ParametersHolder): KeyGenParameterSpec {
        // toKClass just returns String::class, so the alias is read as a String at index 0; Koin
        // throws if no parameter sits there.
        val keyAlias = holder.elementAt<String>(
            0,
            KClassResolver.toKClass(
                scope,
                StringDecoder.decode("GtiO"),
                holder,
                StringDecoder.decode("Gti3"),
                String::class.java
            )
        ) // String for the keyName

        val builder = KeyGenParameterSpec.Builder(
            keyAlias,
            KeyProperties.PURPOSE_SIGN or KeyProperties.PURPOSE_VERIFY
        )
        builder.setDigests(StringDecoder.decode("Gtip"), StringDecoder.decode("GtiN"))
        builder.setBlockModes(StringDecoder.decode("Gtin"))
        builder.setEncryptionPaddings(StringDecoder.decode("Gtiq"))
        builder.setSignaturePaddings(StringDecoder.decode("GtiP"))
        // Keys from this spec can be used without the user unlocking the device or authenticating.
        builder.setUserAuthenticationRequired(false)
        builder.setRandomizedEncryptionRequired(true)

        return builder.build()
    }
}
