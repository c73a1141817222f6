/*
 * Binds the identity check data source interface to its implementation, whose single constructor
 * dependency is looked up in the Koin scope.
 */
package ar.com.velnorex.modo.sdks.vatauth.di2

import ar.com.velnorex.modo.sdks.vatauth.features.vatauth.data.datasource.IdentityCheckDataSourceImpl
import ar.com.velnorex.modo.sdks.vatauth.features.vatauth.data.datasource.repository.IdentityCheckDataSource

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition lambda for IdentityCheckDataSourceImpl, con el BFFService resuelto del scope.
 */
public object IdentityCheckDataSourceDefinition : (Scope, ParametersHolder) -> IdentityCheckDataSource {
    override fun invoke(scope: Scope, parameters: ParametersHolder): IdentityCheckDataSource {
        // The constructor parameter type decides what scope.get() looks up, and resolution throws
        // when no matching definition exists.
        return IdentityCheckDataSourceImpl(scope.get())
    }
}
