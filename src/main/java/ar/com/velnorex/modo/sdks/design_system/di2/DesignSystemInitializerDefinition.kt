/*
 * Supplies a Koin definition function that ignores its scope and parameters and builds a new
 * DesignSystemInitializerImpl on each call, returned as the DesignSystemInitializer interface.
 */
package ar.com.velnorex.modo.sdks.design_system.di2

import ar.com.velnorex.modo.sdks.design_system.main.DesignSystemInitializer
import ar.com.velnorex.modo.sdks.design_system.main.DesignSystemInitializerImpl

import kotlin.jvm.internal.Lambda

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object DesignSystemInitializerDefinition : Lambda<DesignSystemInitializer>(2),
    Function2<Scope, ParametersHolder, DesignSystemInitializer> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): DesignSystemInitializer {
        return DesignSystemInitializerImpl()
    }
}
