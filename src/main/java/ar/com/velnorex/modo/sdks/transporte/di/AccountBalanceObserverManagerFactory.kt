/*
 * Builds an AccountBalanceObserverManagerImpl from a Koin scope by resolving a balance data
 * source, a message notifier, a logger and a config provider, then passing them to its constructor
 * in that order. Only the data source lookup depends on the caller's parameters, through
 * KoinUtils.toKClass. The result is typed Any, so callers must cast it.
 */
package ar.com.velnorex.modo.sdks.transporte.di

import app.strings.StringDecoder
import ar.com.velnorex.modo.sdks.core.commons.logger.Logger
import ar.com.velnorex.modo.sdks.core.messaging.MessageNotifier
import ar.com.velnorex.modo.sdks.core.storage.datasource.AccountBalanceLocalDataSource
import ar.com.velnorex.modo.sdks.transporte.bindings.KoinUtils
import ar.com.velnorex.modo.sdks.transporte.features.domain.config_provider.ConfigProvider
import ar.com.velnorex.modo.sdks.transporte.features.domain.managers.AccountBalanceObserverManagerImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class AccountBalanceObserverManagerFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any {
        val param = StringDecoder.decode("Gjp4")
        val resolvedDataSource = scope.get<AccountBalanceLocalDataSource>(
            KoinUtils.toKClass(scope, StringDecoder.decode("Gjp1"), parametersHolder, param, AccountBalanceLocalDataSource::class.java),
            null,
            null
        )
        // A null qualifier and null parameters ask Koin for the default definition; if none is
        // registered, get throws before the manager is built.
        val resolvedNotifier = scope.get<MessageNotifier>(MessageNotifier::class, null, null)
        val resolvedLogger = scope.get<Logger>(Logger::class, null, null)
        val configProvider = scope.get<ConfigProvider>(ConfigProvider::class, null, null)
        val logger = resolvedLogger
        val messageNotifier = resolvedNotifier
        val accountBalanceLocalDataSource = resolvedDataSource
        return AccountBalanceObserverManagerImpl(
            accountBalanceLocalDataSource,
            messageNotifier,
            logger,
            configProvider
        )
    }
}
