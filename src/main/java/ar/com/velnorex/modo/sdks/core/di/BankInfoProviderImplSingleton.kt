/*
 * Constructs a BankInfoProviderImpl from a session manager and a remote config, both pulled from
 * the Koin scope passed to invoke.
 */
package ar.com.velnorex.modo.sdks.core.di

import app.strings.StringDecoder
import ar.com.velnorex.modo.sdks.core.commons.customproperties.BankInfoProviderImpl
import ar.com.velnorex.modo.sdks.core.featureflags.RemoteConfig
import ar.com.velnorex.modo.sdks.core.koin.KClassResolver
import ar.com.velnorex.modo.sdks.core.networking.session.SessionManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin single definition creating [BankInfoProviderImpl].
 */
internal class BankInfoProviderImplSingleton : Function2<Scope, ParametersHolder, BankInfoProviderImpl> {
    /**
     * Only the session manager goes through KClassResolver.toKClass, with SessionManager's Java
     * class and two decoded strings. RemoteConfig is looked up by its fixed class. Both lookups
     * pass a null qualifier and null parameters, so Koin throws if either type lacks a default
     * binding.
     */
    override fun invoke(_scope: Scope, parameters: ParametersHolder): BankInfoProviderImpl = BankInfoProviderImpl(
        sessionManager = _scope.get(KClassResolver.toKClass(_scope, StringDecoder.decode("GtBu"), parameters, StringDecoder.decode("GtBT"), SessionManager::class.java), null, null),
        remoteConfig = _scope.get(RemoteConfig::class, null, null),
    )
}
