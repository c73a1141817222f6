/*
 * Koin definition that builds a new DebugModeMapper on each call, ignoring the scope and
 * parameters.
 */
package ar.com.velnorex.modo.sdk.di

import ar.com.velnorex.modo.sdk.commons.DebugModeMapper

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class DebugModeMapperFactory : (Scope, ParametersHolder) -> DebugModeMapper {
    override fun invoke(
        scope: Scope,
        holder: ParametersHolder,
    ) = DebugModeMapper()
}
