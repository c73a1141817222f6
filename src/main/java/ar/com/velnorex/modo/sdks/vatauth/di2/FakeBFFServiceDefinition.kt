/*
 * Registers a fake under the BFFService type, so anything resolving BFFService through this
 * definition gets the fake.
 */
package ar.com.velnorex.modo.sdks.vatauth.di2

import ar.com.velnorex.modo.sdks.vatauth.features.vatauth.data.datasource.remote.BFFService
import ar.com.velnorex.modo.sdks.vatauth.features.vatauth.data.datasource.remote.FakeBFFService

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition lambda for FakeBFFService.
 */
public object FakeBFFServiceDefinition : (Scope, ParametersHolder) -> BFFService {
    /**
     * Scope and parameters are unused.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): BFFService {
        // Each call constructs a new fake.
        return FakeBFFService()
    }
}
