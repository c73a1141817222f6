/*
 * Builds an EnvironmentValidatorImpl on top of an environment manager obtained from the Koin
 * scope.
 */
package ar.com.velnorex.modo.sdks.core.di

import app.strings.StringDecoder
import ar.com.velnorex.modo.sdks.core.commons.environment.EnvironmentManager
import ar.com.velnorex.modo.sdks.core.koin.KClassResolver
import ar.com.velnorex.modo.sdks.core.networking.session.EnvironmentValidatorImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin factory definition creating [EnvironmentValidatorImpl].
 */
internal class EnvironmentValidatorImplFactory : Function2<Scope, ParametersHolder, EnvironmentValidatorImpl> {
    /**
     * The environment manager's class comes from KClassResolver.toKClass, given
     * EnvironmentManager's Java class and two decoded strings. get is then called without a
     * qualifier or forwarded parameters.
     */
    override fun invoke(_scope: Scope, parameters: ParametersHolder): EnvironmentValidatorImpl = EnvironmentValidatorImpl(
        environmentManager = _scope.get(KClassResolver.toKClass(_scope, StringDecoder.decode("GtBtY"), parameters, StringDecoder.decode("GtBtM"), EnvironmentManager::class.java), null, null),
    )
}
