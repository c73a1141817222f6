/*
 * Supplies a fresh BuildWrapperImpl to Koin; its constructor takes no dependencies, so the scope
 * and parameters go unused.
 */
package ar.com.velnorex.modo.sdks.core.di

import ar.com.velnorex.modo.sdks.core.commons.utils.BuildWrapperImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin factory definition creating [BuildWrapperImpl].
 */
internal class BuildWrapperImplFactory : Function2<Scope, ParametersHolder, BuildWrapperImpl> {
    override fun invoke(_scope: Scope, parameters: ParametersHolder): BuildWrapperImpl = BuildWrapperImpl()
}
