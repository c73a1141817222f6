package ar.com.velnorex.modo.sdks.modo_seccion.definitions

import ar.com.velnorex.modo.sdks.modo_seccion.features.data.datasource.SectionModoDataSource
import ar.com.velnorex.modo.sdks.modo_seccion.features.data.service.SectionModoService
import ar.com.velnorex.modo.sdks.modo_seccion.features.domain.repository.InternalNotifications
import ar.com.velnorex.modo.sdks.modo_seccion.features.domain.repository.SectionModoRepository
import ar.com.velnorex.modo.sdks.modo_seccion.features.domain.usecases.SectionModoRepositoryUseCase
import ar.com.velnorex.modo.sdks.modo_seccion.features.presentation.viewmodels.SectionModoViewModel
import ar.com.velnorex.modo.sdks.modo_seccion.main.MODOSeccionInitializer
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.core.module.Module

/**
 * Module definition
 */
internal val ModuleDefinition: Module.() -> Unit = {
    // SDK initializer
    factory<MODOSeccionInitializer>(definition = InitializerFactory)

    // Singleton section modo service
    single<SectionModoService>(definition = SectionModoServiceFactory)

    // Section modo DataSource
    factory<SectionModoDataSource>(definition = SectionModoDataSourceFactory)

    // Section modo Repository
    factory<SectionModoRepository>(definition = SectionModoRepositoryFactory)

    // Section modo Repository use case
    factory<SectionModoRepositoryUseCase>(definition = SectionModoRepositoryUseCaseFactory)

    // Internal notifications
    single<InternalNotifications>(definition = InternalNotificationsFactory)

    // Section modo ViewModel
    viewModelOf(::SectionModoViewModel)
}
