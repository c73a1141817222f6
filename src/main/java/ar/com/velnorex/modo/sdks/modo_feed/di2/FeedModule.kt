/*
 * Adds the feed SDK's Koin bindings to whatever module is passed in, with no state of its own. The
 * service, repository and internal notifications are singles: one instance per Koin container. The
 * initializer, data sources, use cases and view models are factories: a new instance on each
 * resolution. The use cases resolve the repository from the same graph, so a definition only
 * resolves once the graph holding these bindings is loaded.
 */
package ar.com.velnorex.modo.sdks.modo_feed.di2

import app.strings.StringDecoder
import ar.com.velnorex.modo.sdks.core.commons.logger.Logger
import ar.com.velnorex.modo.sdks.modo_feed.features.data.datasource.FeedMODODataSource
import ar.com.velnorex.modo.sdks.modo_feed.features.data.service.FeedMODOService
import ar.com.velnorex.modo.sdks.modo_feed.features.domain.notifications.InternalNotifications
import ar.com.velnorex.modo.sdks.modo_feed.features.domain.repository.FeedMODORepository
import ar.com.velnorex.modo.sdks.modo_feed.features.domain.usecases.FeedScreenUseCase
import ar.com.velnorex.modo.sdks.modo_feed.features.domain.usecases.feeddetails.DownloadFileUseCase
import ar.com.velnorex.modo.sdks.modo_feed.features.domain.usecases.feeddetails.DownloadFileUseCaseImpl
import ar.com.velnorex.modo.sdks.modo_feed.features.domain.usecases.feeddetails.FeedDetailsUseCase
import ar.com.velnorex.modo.sdks.modo_feed.features.presentation.viewmodels.FeedDetailsViewModel
import ar.com.velnorex.modo.sdks.modo_feed.features.presentation.viewmodels.FeedFiltersViewModel
import ar.com.velnorex.modo.sdks.modo_feed.features.presentation.viewmodels.FeedPageViewModel
import ar.com.velnorex.modo.sdks.modo_feed.main.FeedMODOInitializer
import org.koin.core.module.Module
import org.koin.core.qualifier.named

/** Registers the feed SDK's Koin definitions in the given module. */
class FeedModule : (Module) -> Unit {

    /**
     * FeedModule holds no state, so one shared instance serves every registration. Its (Module) ->
     * Unit type is the same function type as Koin's Module.() -> Unit, so it can be passed
     * straight to module().
     */
    companion object {
        val instance = FeedModule()
    }

    override fun invoke(module: Module) {

        with(module) {
            factory<FeedMODOInitializer>(definition = FeedInitializerFactory.instance)
        }


        with(module) {
            // A single is created once per Koin container, and every caller gets that same
            // service.
            single<FeedMODOService>(definition = ApiServiceFactory.instance)
        }


        with(module) {
            // Both data sources bind the same type, so only these decoded qualifier names tell
            // them apart, and a caller must ask for one by its name.
            factory<FeedMODODataSource>(named(StringDecoder.decode("GMeo")), definition = LocalDataSourceFactory.instance)
        }


        with(module) {
            factory<FeedMODODataSource>(named(StringDecoder.decode("GMe5")), definition = RemoteDataSourceFactory.instance)
        }


        with(module) {
            // As a single, the one repository is shared by both use cases below.
            single<FeedMODORepository>(definition = RepositoryFactory.instance)
        }


        with(module) {
            single<InternalNotifications>(definition = InternalNotificationsFactory.instance)
        }


        with(module) {
            factory<FeedScreenUseCase> { FeedScreenUseCase(get<FeedMODORepository>()) }
        }


        with(module) {
            factory<FeedDetailsUseCase> { FeedDetailsUseCase(get<FeedMODORepository>()) }
        }


        with(module) {
            // This module does not register Logger, so another module loaded into the same Koin
            // container must provide it.
            factory<DownloadFileUseCase> { DownloadFileUseCaseImpl(get<Logger>()) }
        }


        with(module) {
            // As factories, the view models give each resolution its own fresh instance.
            factory<FeedDetailsViewModel>(definition = FeedDetailsViewModelFactory.instance)
        }


        with(module) {
            factory<FeedPageViewModel>(definition = FeedPageViewModelFactory.instance)
        }


        with(module) {
            factory<FeedFiltersViewModel>(definition = FeedFiltersViewModelFactory.instance)
        }
    }
}
