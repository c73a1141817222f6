/*
 * Koin module that registers this SDK's factories. Four are singletons, while
 * GetEnvironmentUseCase and DebugModeMapper are rebuilt on every lookup.
 */
@file:JvmName("SdkModuleKt")

package ar.com.velnorex.modo.sdk.di

import org.koin.dsl.module

internal val sdkModule =
    module {
        single(definition = SdkInfoProviderFactory())
        single(definition = SecurePaymentFactory())
        single(definition = DeepLinkBuilderFactory())
        factory(definition = GetEnvironmentUseCaseFactory())
        factory(definition = DebugModeMapperFactory())
        single(definition = OfflineTrackingModuleInitializerFactory())
    }
