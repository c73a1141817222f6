package ar.com.velnorex.modo.sdks.core.injection

import ar.com.velnorex.modo.sdks.core.security.secretkeys.SecretKeysProviderImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

/**
 * Supplies the alias of a [SecretKeysProviderImpl] as Koin injection parameters.
 */
internal class SecretKeysParametersFactory(
    private val provider: SecretKeysProviderImpl
) : () -> ParametersHolder {
    /**
     * Reads the alias on every invocation, so each resolution receives the provider's current
     * value.
     */
    override fun invoke(): ParametersHolder {
        return parametersOf(provider.alias)
    }
}
