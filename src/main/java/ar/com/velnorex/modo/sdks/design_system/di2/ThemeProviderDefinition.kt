/*
 * Supplies the Koin definition for ThemeProvider, building ThemeProviderImpl around the Context
 * held by the requesting scope.
 */
package ar.com.velnorex.modo.sdks.design_system.di2

import android.content.Context

import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProviderImpl

import kotlin.jvm.internal.Lambda

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ThemeProviderDefinition : Lambda<ThemeProvider>(2),
    Function2<Scope, ParametersHolder, ThemeProvider> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ThemeProvider {
        // A Context has to be registered in the container before the first ThemeProvider request,
        // or get fails.
        return ThemeProviderImpl(scope.get<Context>())
    }
}
