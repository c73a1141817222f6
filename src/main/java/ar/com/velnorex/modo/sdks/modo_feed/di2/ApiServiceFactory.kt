/*
 * Koin definition function that builds the feed service by passing the Retrofit provider from the
 * scope to getApiService; it ignores the parameters holder.
 */
package ar.com.velnorex.modo.sdks.modo_feed.di2

import ar.com.velnorex.modo.sdks.core.networking.RetrofitProvider
import ar.com.velnorex.modo.sdks.modo_feed.di.getApiService
import ar.com.velnorex.modo.sdks.modo_feed.features.data.service.FeedMODOService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ApiServiceFactory : Function2<Scope, ParametersHolder, FeedMODOService> {
    override fun invoke(scope: Scope, it: ParametersHolder): FeedMODOService {
        return getApiService(scope.get<RetrofitProvider>())
    }
}
