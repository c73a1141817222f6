/*
 * Koin definition function that wraps the Router from the scope in the feed initializer
 * implementation; resolution fails if no Router is registered.
 */
package ar.com.velnorex.modo.sdks.modo_feed.di2

import ar.com.velnorex.modo.sdks.core.router.Router
import ar.com.velnorex.modo.sdks.modo_feed.main.FeedMODOInitializerImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FeedInitializerFactory : Function2<Scope, ParametersHolder, FeedMODOInitializerImpl> {
    override fun invoke(scope: Scope, it: ParametersHolder): FeedMODOInitializerImpl {
        return FeedMODOInitializerImpl(scope.get<Router>())
    }
}
