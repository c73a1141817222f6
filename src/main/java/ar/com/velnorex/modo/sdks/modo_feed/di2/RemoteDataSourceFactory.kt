/*
 * Koin definition function that builds the remote feed data source around the FeedMODOService in
 * the scope, the same service type that ApiServiceFactory returns.
 */
package ar.com.velnorex.modo.sdks.modo_feed.di2

import ar.com.velnorex.modo.sdks.modo_feed.features.data.datasource.remote.FeedMODORemoteDataSourceImpl
import ar.com.velnorex.modo.sdks.modo_feed.features.data.service.FeedMODOService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RemoteDataSourceFactory : Function2<Scope, ParametersHolder, FeedMODORemoteDataSourceImpl> {
    override fun invoke(scope: Scope, it: ParametersHolder): FeedMODORemoteDataSourceImpl {
        return FeedMODORemoteDataSourceImpl(scope.get<FeedMODOService>())
    }
}
