/*
 * Creates a MODOCoreInitializerImpl that receives a debug manager and the internal session manager
 * from the Koin scope.
 */
package ar.com.velnorex.modo.sdks.core.di

import app.strings.StringDecoder
import ar.com.velnorex.modo.sdks.core.commons.debug.DebugManager
import ar.com.velnorex.modo.sdks.core.koin.KClassResolver
import ar.com.velnorex.modo.sdks.core.main.MODOCoreInitializerImpl
import ar.com.velnorex.modo.sdks.core.networking.session.InternalSessionManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin factory definition creating [MODOCoreInitializerImpl].
 */
internal class MODOCoreInitializerImplFactory : Function2<Scope, ParametersHolder, MODOCoreInitializerImpl> {
    /**
     * DebugManager's lookup class comes from KClassResolver.toKClass with two decoded strings and
     * the invoke parameters, while InternalSessionManager is fetched by fixed class. Both are
     * resolved before the initializer's constructor runs.
     */
    override fun invoke(_scope: Scope, parameters: ParametersHolder): MODOCoreInitializerImpl = MODOCoreInitializerImpl(
        debugManager = _scope.get(KClassResolver.toKClass(_scope, StringDecoder.decode("GtBtj"), parameters, StringDecoder.decode("GtBtm"), DebugManager::class.java), null, null),
        internalSessionManager = _scope.get(InternalSessionManager::class, null, null),
    )
}
