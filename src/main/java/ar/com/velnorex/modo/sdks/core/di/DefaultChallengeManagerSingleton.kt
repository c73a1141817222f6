/*
 * Creates a DefaultChallengeManager whose only dependency is a logger resolved from the Koin
 * scope.
 */
package ar.com.velnorex.modo.sdks.core.di

import app.strings.StringDecoder
import ar.com.velnorex.modo.sdks.core.challenge.challengemanager.DefaultChallengeManager
import ar.com.velnorex.modo.sdks.core.commons.logger.Logger
import ar.com.velnorex.modo.sdks.core.koin.KClassResolver
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin single definition creating [DefaultChallengeManager].
 */
internal class DefaultChallengeManagerSingleton : Function2<Scope, ParametersHolder, DefaultChallengeManager> {
    /**
     * KClassResolver.toKClass produces the logger class from the scope, the call parameters, two
     * decoded strings and Logger's Java class, and that class is handed to get with a null
     * qualifier.
     */
    override fun invoke(_scope: Scope, parameters: ParametersHolder): DefaultChallengeManager = DefaultChallengeManager(
        logger = _scope.get(KClassResolver.toKClass(_scope, StringDecoder.decode("GtBt8"), parameters, StringDecoder.decode("GtBtb"), Logger::class.java), null, null),
    )
}
