/*
 * Builds a SecretKeysProviderImpl from two key aliases passed as Koin parameters, the first at
 * index 0 and the second at index 1, and takes nothing else from the scope.
 */
package ar.com.velnorex.modo.sdks.core.koin

import ar.com.velnorex.modo.sdks.core.security.secretkeys.SecretKeysProviderImpl
import app.strings.StringDecoder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Defines how a [SecretKeysProviderImpl] instance should be built.
 */
internal object SecretKeysProviderFactory : (Scope, ParametersHolder) -> SecretKeysProviderImpl {

    override fun invoke(scope: Scope, holder: ParametersHolder): SecretKeysProviderImpl {
        val firstKeyAlias = holder.elementAt<String>(
            0,
            KClassResolver.toKClass(
                scope,
                StringDecoder.decode("Gti2"),
                holder,
                StringDecoder.decode("Gtil"),
                String::class.java
            )
        ) // String for the keyName
        // Read directly as String::class; callers must supply both aliases, since Koin throws when
        // index 1 is missing.
        val secondKeyAlias = holder.elementAt<String>(
            1,
            String::class
        ) // String for the second keyName

        return SecretKeysProviderImpl(
            firstKeyAlias,
            secondKeyAlias
        )
    }
}
