/*
 * Binds the identity confirmation data source interface to its implementation, so the container
 * returns the concrete class wherever the interface is requested.
 */
package ar.com.velnorex.modo.sdks.vatauth.di2

import ar.com.velnorex.modo.sdks.vatauth.features.vatauth.data.datasource.IdentityConfirmationDataSourceImpl
import ar.com.velnorex.modo.sdks.vatauth.features.vatauth.data.datasource.repository.IdentityConfirmationDataSource

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition lambda for IdentityConfirmationDataSourceImpl, con el BFFService resuelto del scope.
 */
public object IdentityConfirmationDataSourceDefinition : (Scope, ParametersHolder) -> IdentityConfirmationDataSource {
    /**
     * Injection parameters are unused.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): IdentityConfirmationDataSource {
        // Type inference on the constructor parameter decides what scope.get() looks up, and a
        // missing registration makes resolution throw.
        return IdentityConfirmationDataSourceImpl(scope.get())
    }
}
