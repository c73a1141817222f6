package ar.com.velnorex.modo.sdks.core.injection

import ar.com.velnorex.modo.sdks.core.security.secretkeys.EdDSASecretKeysProviderImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

/**
 * Supplies the alias of an [EdDSASecretKeysProviderImpl] as Koin injection parameters.
 */
internal class EdDSAKeyParametersFactory(
    private val provider: EdDSASecretKeysProviderImpl
) : () -> ParametersHolder {
    /**
     * Reads the alias on every invocation, so each resolution receives the provider's current
     * value.
     */
    override fun invoke(): ParametersHolder {
        return parametersOf(provider.alias)
    }
}
