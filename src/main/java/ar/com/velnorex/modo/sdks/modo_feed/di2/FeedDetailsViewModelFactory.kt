/*
 * Koin definition function that creates the feed details view model. It resolves the details use
 * case, the download-file use case and the logger from the scope, in that order, and passes them
 * by position. That order must match the constructor. Any supplied parameters are ignored.
 */
package ar.com.velnorex.modo.sdks.modo_feed.di2

import ar.com.velnorex.modo.sdks.core.commons.logger.Logger
import ar.com.velnorex.modo.sdks.modo_feed.features.domain.usecases.feeddetails.DownloadFileUseCase
import ar.com.velnorex.modo.sdks.modo_feed.features.domain.usecases.feeddetails.FeedDetailsUseCase
import ar.com.velnorex.modo.sdks.modo_feed.features.presentation.viewmodels.FeedDetailsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FeedDetailsViewModelFactory : Function2<Scope, ParametersHolder, FeedDetailsViewModel> {
    override fun invoke(scope: Scope, it: ParametersHolder): FeedDetailsViewModel {
        return FeedDetailsViewModel(scope.get<FeedDetailsUseCase>(), scope.get<DownloadFileUseCase>(), scope.get<Logger>())
    }
}
