/*
 * Registers every map-feature type in a Koin module, binding each one to a definition object in
 * this package. Declaration order carries no dependency meaning, because Koin runs a definition's
 * get calls only when an instance is first requested. The shown repository definitions take their
 * remote source from the single data sources declared here, so each repository reuses that one
 * instance.
 */
package ar.com.velnorex.modo.sdks.modo_mapa.di2

import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.data.remote.BanksDataSource
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.data.remote.CategoriesDataSource
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.data.remote.LocationDataSource
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.data.remote.LocationService
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.data.remote.StoresDataSource
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.data.repository.BanksRepository
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.data.repository.CategoriesRepository
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.data.repository.LocationRepository
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.data.repository.StoresRepository
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.domain.usecase.GetBanksUseCase
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.domain.usecase.GetCategoriesUseCase
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.domain.usecase.GetLocationUseCase
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.domain.usecase.GetStoresUseCase
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.presentation.FiltersViewModel
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.presentation.MapViewModel
import ar.com.velnorex.modo.sdks.modo_mapa.main.MODOMapaInitializer
import org.koin.core.module.Module

/**
 * Koin declarations for the map feature: data sources, repositories and use cases
 * are singletons, the initializer and view models are factories.
 */
object MapModule : Function1<Module, Unit> {
    /**
     * Adds declarations to the module passed in rather than creating a module of its own. The
     * caller owns that module and is responsible for loading it.
     */
    override fun invoke(module: Module) {
        with(module) {
            // A factory runs its definition on every lookup, so each request gets a fresh
            // initializer.
            factory<MODOMapaInitializer>(definition = MODOMapaInitializerDefinition)

            single<StoresDataSource>(definition = StoresDataSourceDefinition)

            single<CategoriesDataSource>(definition = CategoriesDataSourceDefinition)

            single<BanksDataSource>(definition = BanksDataSourceDefinition)

            single<LocationDataSource>(definition = LocationDataSourceDefinition)

            // LocationService is a single, so the fused provider client and the LocationManager
            // are fetched only once per container.
            single<LocationService>(definition = LocationServiceDefinition)

            single<LocationRepository>(definition = LocationRepositoryDefinition)

            single<StoresRepository>(definition = StoresRepositoryDefinition)

            // As a single, this repository holds the one CategoriesLocalDataSource created inside
            // its definition. Any state that source keeps persists for the life of the container.
            single<CategoriesRepository>(definition = CategoriesRepositoryDefinition)

            single<BanksRepository>(definition = BanksRepositoryDefinition)

            single<GetLocationUseCase>(definition = GetLocationUseCaseDefinition)

            single<GetStoresUseCase>(definition = GetStoresUseCaseDefinition)

            single<GetCategoriesUseCase>(definition = GetCategoriesUseCaseDefinition)

            single<GetBanksUseCase>(definition = GetBanksUseCaseDefinition)

            // View models are factories, so each lookup yields a new instance instead of a shared
            // one.
            factory<MapViewModel>(definition = MapViewModelDefinition)

            factory<FiltersViewModel>(definition = FiltersViewModelDefinition)
        }
    }
}
