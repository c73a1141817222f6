/*
 * Koin definition function that creates the feed filters view model from the feed screen use case
 * in the scope, ignoring any supplied parameters.
 */
package ar.com.velnorex.modo.sdks.modo_feed.di2

import ar.com.velnorex.modo.sdks.modo_feed.features.domain.usecases.FeedScreenUseCase
import ar.com.velnorex.modo.sdks.modo_feed.features.presentation.viewmodels.FeedFiltersViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FeedFiltersViewModelFactory : Function2<Scope, ParametersHolder, FeedFiltersViewModel> {
    override fun invoke(scope: Scope, it: ParametersHolder): FeedFiltersViewModel {
        return FeedFiltersViewModel(scope.get<FeedScreenUseCase>())
    }
}
