/*
 * Koin definition function that creates the feed page view model from the feed screen use case and
 * the internal notifications, both resolved from the scope; whether those are shared instances
 * depends on how they are registered.
 */
package ar.com.velnorex.modo.sdks.modo_feed.di2

import ar.com.velnorex.modo.sdks.modo_feed.features.domain.notifications.InternalNotifications
import ar.com.velnorex.modo.sdks.modo_feed.features.domain.usecases.FeedScreenUseCase
import ar.com.velnorex.modo.sdks.modo_feed.features.presentation.viewmodels.FeedPageViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FeedPageViewModelFactory : Function2<Scope, ParametersHolder, FeedPageViewModel> {
    override fun invoke(scope: Scope, it: ParametersHolder): FeedPageViewModel {
        return FeedPageViewModel(scope.get<FeedScreenUseCase>(), scope.get<InternalNotifications>())
    }
}
