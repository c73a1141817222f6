/*
 * Builds a SessionManagerImpl from the internal session manager, a signing manager, a secure
 * storage use case and a storage migrator, all taken from the Koin scope.
 */
package ar.com.velnorex.modo.sdks.core.di

import app.strings.StringDecoder
import ar.com.velnorex.modo.sdks.core.datasource.SecureUseCase
import ar.com.velnorex.modo.sdks.core.datasource.migration.SecureStorageMigrator
import ar.com.velnorex.modo.sdks.core.koin.KClassResolver
import ar.com.velnorex.modo.sdks.core.networking.session.InternalSessionManager
import ar.com.velnorex.modo.sdks.core.networking.session.SessionManagerImpl
import ar.com.velnorex.modo.sdks.core.security.signrequest.SigningManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin single definition creating [SessionManagerImpl].
 */
internal class SessionManagerImplSingleton : Function2<Scope, ParametersHolder, SessionManagerImpl> {
    /**
     * InternalSessionManager's type is routed through KClassResolver.toKClass, and the rest use
     * fixed classes. The SecureUseCase is passed under the parameter name secureStore. None of the
     * lookups forwards the invoke parameters.
     */
    override fun invoke(_scope: Scope, parameters: ParametersHolder): SessionManagerImpl = SessionManagerImpl(
        internalSessionManager = _scope.get(KClassResolver.toKClass(_scope, StringDecoder.decode("GtBI"), parameters, StringDecoder.decode("GtBd"), InternalSessionManager::class.java), null, null),
        signingManager = _scope.get(SigningManager::class, null, null),
        secureStore = _scope.get(SecureUseCase::class, null, null),
        secureStorageMigrator = _scope.get(SecureStorageMigrator::class, null, null),
    )
}
