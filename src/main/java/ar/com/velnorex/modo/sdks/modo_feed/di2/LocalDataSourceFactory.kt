/*
 * Koin definition function that constructs the local feed data source with no dependencies; both
 * the scope and the parameters are ignored.
 */
package ar.com.velnorex.modo.sdks.modo_feed.di2

import ar.com.velnorex.modo.sdks.modo_feed.features.data.datasource.local.FeedMODOLocalDataSourceImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LocalDataSourceFactory : Function2<Scope, ParametersHolder, FeedMODOLocalDataSourceImpl> {
    override fun invoke(scope: Scope, it: ParametersHolder): FeedMODOLocalDataSourceImpl {
        return FeedMODOLocalDataSourceImpl()
    }
}
