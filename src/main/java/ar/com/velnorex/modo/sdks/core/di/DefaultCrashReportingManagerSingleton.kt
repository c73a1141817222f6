/*
 * Builds a DefaultCrashReportingManager around a single logger pulled from the Koin scope at
 * invoke time.
 */
package ar.com.velnorex.modo.sdks.core.di

import app.strings.StringDecoder
import ar.com.velnorex.modo.sdks.core.commons.logger.Logger
import ar.com.velnorex.modo.sdks.core.crashreporting.DefaultCrashReportingManager
import ar.com.velnorex.modo.sdks.core.koin.KClassResolver
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin single definition creating [DefaultCrashReportingManager].
 */
internal class DefaultCrashReportingManagerSingleton : Function2<Scope, ParametersHolder, DefaultCrashReportingManager> {
    /**
     * The KClass used for the lookup comes from KClassResolver.toKClass. If Koin has no matching
     * binding, get throws and no manager is created.
     */
    override fun invoke(_scope: Scope, parameters: ParametersHolder): DefaultCrashReportingManager = DefaultCrashReportingManager(
        logger = _scope.get(KClassResolver.toKClass(_scope, StringDecoder.decode("GtBt5"), parameters, StringDecoder.decode("GtBto"), Logger::class.java), null, null),
    )
}
