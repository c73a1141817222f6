/*
 * Koin definition function that builds the feed repository from two data sources of the same
 * FeedMODODataSource type, told apart by named qualifiers. Each name is decoded on every call.
 * Resolution fails unless a data source is registered under each name. The two are passed in a
 * fixed order, so swapping the qualifiers swaps the repository's arguments.
 */
package ar.com.velnorex.modo.sdks.modo_feed.di2

import ar.com.velnorex.modo.sdks.modo_feed.features.data.datasource.FeedMODODataSource
import ar.com.velnorex.modo.sdks.modo_feed.features.data.repository.FeedMODORepositoryImpl
import app.strings.StringDecoder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object RepositoryFactory : Function2<Scope, ParametersHolder, FeedMODORepositoryImpl> {
    override fun invoke(scope: Scope, it: ParametersHolder): FeedMODORepositoryImpl {
        return FeedMODORepositoryImpl(
            scope.get<FeedMODODataSource>(
                qualifier = named(StringDecoder.decode("GMem"))
            ),
            scope.get<FeedMODODataSource>(
                qualifier = named(StringDecoder.decode("GMeZ"))
            ),
        )
    }
}
