/*
 * Declares the Koin graph for the challenge SDK. The initializer, data source, repository and use
 * cases are factories, so each request gets a new instance. The Retrofit service, type registry
 * and challenge manager are singletons shared within the Koin container. Koin resolves each
 * definition's constructor arguments from the same graph, so their types must be registered
 * somewhere in it.
 */
package ar.com.velnorex.modo.sdks.challenge.di

import ar.com.velnorex.modo.sdks.challenge.features.data.datasource.ChallengeDataSource
import ar.com.velnorex.modo.sdks.challenge.features.data.datasource.remote.ChallengeDataSourceImpl
import ar.com.velnorex.modo.sdks.challenge.features.data.repository.ChallengeRepositoryImpl
import ar.com.velnorex.modo.sdks.challenge.features.data.repository.ChallengeTypeRegistryImpl
import ar.com.velnorex.modo.sdks.challenge.features.data.service.RegisterChallengeService
import ar.com.velnorex.modo.sdks.challenge.features.domain.repository.ChallengeRepository
import ar.com.velnorex.modo.sdks.challenge.features.domain.repository.ChallengeTypeRegistry
import ar.com.velnorex.modo.sdks.challenge.features.domain.usecase.GetChallengeTypeUseCase
import ar.com.velnorex.modo.sdks.challenge.features.domain.usecase.GetChallengeTypeUseCaseImpl
import ar.com.velnorex.modo.sdks.challenge.features.domain.usecase.RegisterChallengeUseCase
import ar.com.velnorex.modo.sdks.challenge.features.domain.usecase.RegisterChallengeUseCaseImpl
import ar.com.velnorex.modo.sdks.challenge.features.domain.usecase.SetChallengeTypeUseCase
import ar.com.velnorex.modo.sdks.challenge.features.domain.usecase.SetChallengeTypeUseCaseImpl
import ar.com.velnorex.modo.sdks.challenge.main.ChallengeManagerImpl
import ar.com.velnorex.modo.sdks.challenge.main.MODOChallengeInitializerImpl
import ar.com.velnorex.modo.sdks.core.networking.RetrofitProvider
import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.bind
import org.koin.dsl.module

val diModule: Module = module {
    factoryOf(::MODOChallengeInitializerImpl)

    // bind also registers the implementation under its interface, so a request for
    // ChallengeDataSource returns a new ChallengeDataSourceImpl.
    factoryOf(::ChallengeDataSourceImpl) bind ChallengeDataSource::class
    factoryOf(::ChallengeRepositoryImpl) bind ChallengeRepository::class

    factoryOf(::RegisterChallengeUseCaseImpl) bind RegisterChallengeUseCase::class
    factoryOf(::GetChallengeTypeUseCaseImpl) bind GetChallengeTypeUseCase::class
    factoryOf(::SetChallengeTypeUseCaseImpl) bind SetChallengeTypeUseCase::class
    // As a single, the Retrofit service is built once and can be resolved only by its own type.
    singleOf(::getApiService)
    singleOf(::ChallengeTypeRegistryImpl) bind ChallengeTypeRegistry::class
    // Registered without bind, so only requests for ChallengeManagerImpl itself resolve it, and
    // every such request gets the same instance.
    singleOf(::ChallengeManagerImpl)

}

/**
 * create builds a runtime implementation of the RegisterChallengeService interface from the
 * provider's Retrofit instance.
 */
private fun getApiService(
    coreRetrofitProvider: RetrofitProvider,
): RegisterChallengeService = coreRetrofitProvider.getRetrofitInstance().create(
    RegisterChallengeService::class.java
)
