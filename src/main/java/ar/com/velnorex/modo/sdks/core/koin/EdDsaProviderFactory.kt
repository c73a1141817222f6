/*
 * Builds an EdDSASecretKeysProviderImpl from the single key alias passed as the first Koin
 * parameter and takes no other dependency from the scope.
 */
package ar.com.velnorex.modo.sdks.core.koin

import ar.com.velnorex.modo.sdks.core.security.secretkeys.EdDSASecretKeysProviderImpl
import app.strings.StringDecoder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Defines how a [EdDSASecretKeysProviderImpl] instance should be built.
 */
internal object EdDsaProviderFactory : (Scope, ParametersHolder) -> EdDSASecretKeysProviderImpl {

    override fun invoke(scope: Scope, holder: ParametersHolder): EdDSASecretKeysProviderImpl {
        // toKClass yields String::class, so the first parameter is read as a String; Koin throws
        // if the holder is empty.
        val firstKeyAlias = holder.elementAt<String>(
            0,
            KClassResolver.toKClass(
                scope,
                StringDecoder.decode("GtiI"),
                holder,
                StringDecoder.decode("Gtid"),
                String::class.java
            )
        ) // String for the keyName

        return EdDSASecretKeysProviderImpl(
            firstKeyAlias
        )
    }
}
