/*
 * Registers the core SDK's implementations in a Koin module so that other components can obtain
 * them by type. Each line pairs a constructor reference with a lifetime: singleOf keeps one
 * instance per Koin container, and factoryOf builds a fresh one on every lookup. The optional bind
 * block also makes the definition resolvable through the named interface, not only through the
 * concrete class. Koin fills each constructor parameter by resolving its type from the same
 * container, so every parameter type must be registered somewhere that container can see.
 * Definitions are resolved lazily, so the order of these lines does not affect the wiring, and a
 * missing dependency shows up only when the dependent type is first requested.
 */
package ar.com.velnorex.modo.sdks.core.koin

import ar.com.velnorex.modo.sdks.core.analytics.AnalyticsManager
import ar.com.velnorex.modo.sdks.core.analytics.DefaultAnalyticsManager
import ar.com.velnorex.modo.sdks.core.analytics.marketing.MarketingEventsManager
import ar.com.velnorex.modo.sdks.core.analytics.marketing.MarketingEventsManagerImpl
import ar.com.velnorex.modo.sdks.core.challenge.challengemanager.ChallengeManager
import ar.com.velnorex.modo.sdks.core.challenge.challengemanager.DefaultChallengeManager
import ar.com.velnorex.modo.sdks.core.commons.biometric.BiometricHelper
import ar.com.velnorex.modo.sdks.core.commons.biometric.BiometricHelperImpl
import ar.com.velnorex.modo.sdks.core.commons.customproperties.BankInfoProvider
import ar.com.velnorex.modo.sdks.core.commons.customproperties.BankInfoProviderImpl
import ar.com.velnorex.modo.sdks.core.commons.customproperties.DefaultSDKInfoProvider
import ar.com.velnorex.modo.sdks.core.commons.customproperties.SDKInfoProvider
import ar.com.velnorex.modo.sdks.core.commons.debug.DebugManager
import ar.com.velnorex.modo.sdks.core.commons.debug.DebugManagerImpl
import ar.com.velnorex.modo.sdks.core.commons.environment.EnvironmentManager
import ar.com.velnorex.modo.sdks.core.commons.environment.EnvironmentManagerImpl
import ar.com.velnorex.modo.sdks.core.commons.logger.Logger
import ar.com.velnorex.modo.sdks.core.commons.logger.LoggerImpl
import ar.com.velnorex.modo.sdks.core.commons.logger.LoggerWrapper
import ar.com.velnorex.modo.sdks.core.commons.utils.BuildWrapper
import ar.com.velnorex.modo.sdks.core.commons.utils.BuildWrapperImpl
import ar.com.velnorex.modo.sdks.core.commons.utils.DeviceUtils
import ar.com.velnorex.modo.sdks.core.commons.utils.DeviceUtilsImpl
import ar.com.velnorex.modo.sdks.core.commons.utils.MainThreadHandlerProvider
import ar.com.velnorex.modo.sdks.core.commons.utils.MainThreadHandlerProviderImpl
import ar.com.velnorex.modo.sdks.core.commons.webview.WebViewLocationUseCase
import ar.com.velnorex.modo.sdks.core.commons.webview.WebViewLocationUseCaseImpl
import ar.com.velnorex.modo.sdks.core.commons.webview.WebViewUrlInterceptor
import ar.com.velnorex.modo.sdks.core.crashreporting.CrashReportingManager
import ar.com.velnorex.modo.sdks.core.crashreporting.DefaultCrashReportingManager
import ar.com.velnorex.modo.sdks.core.deeplinks.DeepLinkBuilder
import ar.com.velnorex.modo.sdks.core.deeplinks.DefaultDeepLinkBuilder
import ar.com.velnorex.modo.sdks.core.featureflags.DefaultRemoteConfig
import ar.com.velnorex.modo.sdks.core.featureflags.RemoteConfig
import ar.com.velnorex.modo.sdks.core.main.MODOCoreInitializer
import ar.com.velnorex.modo.sdks.core.main.MODOCoreInitializerImpl
import ar.com.velnorex.modo.sdks.core.messaging.MessageNotifier
import ar.com.velnorex.modo.sdks.core.messaging.MessageNotifierImpl
import ar.com.velnorex.modo.sdks.core.networking.OkHttpClientProvider
import ar.com.velnorex.modo.sdks.core.networking.RetrofitProvider
import ar.com.velnorex.modo.sdks.core.networking.RetrofitProviderImpl
import ar.com.velnorex.modo.sdks.core.networking.cache.CacheRevalidationHandler
import ar.com.velnorex.modo.sdks.core.networking.cache.CacheRevalidationHandlerImpl
import ar.com.velnorex.modo.sdks.core.networking.cache.OkHttpCacheProvider
import ar.com.velnorex.modo.sdks.core.networking.cache.OkHttpCacheProviderImpl
import ar.com.velnorex.modo.sdks.core.networking.connection.NetworkConnectionManager
import ar.com.velnorex.modo.sdks.core.networking.connection.NetworkConnectionManagerImpl
import ar.com.velnorex.modo.sdks.core.networking.fingerprint.FingerprintProvider
import ar.com.velnorex.modo.sdks.core.networking.interceptors.AuthInterceptor
import ar.com.velnorex.modo.sdks.core.networking.interceptors.CacheInterceptor
import ar.com.velnorex.modo.sdks.core.networking.interceptors.ConnectionInterceptor
import ar.com.velnorex.modo.sdks.core.networking.interceptors.FingerprintInterceptor
import ar.com.velnorex.modo.sdks.core.networking.interceptors.SecureInterceptor
import ar.com.velnorex.modo.sdks.core.networking.interceptors.TimeoutInterceptor
import ar.com.velnorex.modo.sdks.core.networking.pinning.JWSManager
import ar.com.velnorex.modo.sdks.core.networking.pinning.JWSManagerImpl
import ar.com.velnorex.modo.sdks.core.networking.session.EnvironmentValidator
import ar.com.velnorex.modo.sdks.core.networking.session.EnvironmentValidatorImpl
import ar.com.velnorex.modo.sdks.core.networking.session.InternalSessionManager
import ar.com.velnorex.modo.sdks.core.networking.session.InternalSessionManagerImpl
import ar.com.velnorex.modo.sdks.core.networking.session.SessionManager
import ar.com.velnorex.modo.sdks.core.networking.session.SessionManagerImpl
import ar.com.velnorex.modo.sdks.core.nfc.DefaultNFCProvider
import ar.com.velnorex.modo.sdks.core.nfc.DefaultOfflineTrackingModuleInitializer
import ar.com.velnorex.modo.sdks.core.nfc.NFCProvider
import ar.com.velnorex.modo.sdks.core.nfc.OfflineTrackingModuleInitializer
import ar.com.velnorex.modo.sdks.core.notification.RemoteMessageManager
import ar.com.velnorex.modo.sdks.core.notification.RemoteMessageManagerImpl
import ar.com.velnorex.modo.sdks.core.router.Router
import ar.com.velnorex.modo.sdks.core.router.externalwebsites.CustomTabsProvider
import ar.com.velnorex.modo.sdks.core.router.externalwebsites.DefaultCustomTabsProvider
import ar.com.velnorex.modo.sdks.core.router.observers.ForegroundObserver
import ar.com.velnorex.modo.sdks.core.router.observers.ForegroundObserverImpl
import ar.com.velnorex.modo.sdks.core.securepayment.DefaultSecurePayment
import ar.com.velnorex.modo.sdks.core.securepayment.SecurePayment
import ar.com.velnorex.modo.sdks.core.security.UserAgentProvider
import ar.com.velnorex.modo.sdks.core.security.UserAgentProviderImpl

import org.koin.core.module.Module
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf

/**
 * Implementing Function1<Module, Unit> lets this object be passed anywhere a (Module) -> Unit is
 * expected, so a caller applies every definition below by invoking it on a module it owns.
 */
object CoreModuleDefinition : Function1<Module, Unit> {
  /**
   * Mutates the given module in place and returns nothing, so invoking it twice on the same module
   * declares every definition a second time.
   */
  override fun invoke(module: Module) {
    // As a single, the environment manager is one shared instance, so every component that
    // receives EnvironmentManager sees the same object and any state it holds.
    module.singleOf(::EnvironmentManagerImpl) { bind<EnvironmentManager>() }
    // As a factory, each request for MODOCoreInitializer constructs a new MODOCoreInitializerImpl,
    // while any dependencies it takes that are singles are still the shared instances.
    module.factoryOf(::MODOCoreInitializerImpl) { bind<MODOCoreInitializer>() }
    module.singleOf(::NetworkConnectionManagerImpl) { bind<NetworkConnectionManager>() }
    // Registered without bind, so FingerprintProvider is resolvable only by its concrete class.
    // The same applies to OkHttpClientProvider, Router, LoggerWrapper, the interceptors and
    // WebViewUrlInterceptor.
    module.singleOf(::FingerprintProvider)
    module.singleOf(::CacheRevalidationHandlerImpl) { bind<CacheRevalidationHandler>() }
    module.singleOf(::OkHttpCacheProviderImpl) { bind<OkHttpCacheProvider>() }
    module.singleOf(::OkHttpClientProvider)
    // Each injection of RetrofitProvider gets a separate RetrofitProviderImpl, so anything that
    // object keeps in its own fields is not shared between consumers.
    module.factoryOf(::RetrofitProviderImpl) { bind<RetrofitProvider>() }
    module.singleOf(::UserAgentProviderImpl) { bind<UserAgentProvider>() }
    // The six interceptors are factories, so each consumer gets its own instance. A single that
    // takes one as a constructor parameter holds that instance for the single's whole lifetime.
    module.factoryOf(::FingerprintInterceptor)
    module.factoryOf(::AuthInterceptor)
    module.factoryOf(::SecureInterceptor)
    module.factoryOf(::TimeoutInterceptor)
    module.factoryOf(::ConnectionInterceptor)
    module.factoryOf(::CacheInterceptor)
    // Router has no interface binding, so consumers must ask for Router itself.
    module.singleOf(::Router)
    module.singleOf(::ForegroundObserverImpl) { bind<ForegroundObserver>() }
    module.singleOf(::DefaultCustomTabsProvider) { bind<CustomTabsProvider>() }
    // InternalSessionManager and SessionManager each have their own single backed by a different
    // class, so the two lookups return two distinct objects.
    module.singleOf(::InternalSessionManagerImpl) { bind<InternalSessionManager>() }
    module.singleOf(::SessionManagerImpl) { bind<SessionManager>() }
    module.factoryOf(::EnvironmentValidatorImpl) { bind<EnvironmentValidator>() }
    module.singleOf(::DebugManagerImpl) { bind<DebugManager>() }
    // LoggerWrapper and LoggerImpl are separate singles. Asking for Logger yields LoggerImpl and
    // never LoggerWrapper, because only LoggerImpl is bound to Logger here.
    module.singleOf(::LoggerWrapper)
    module.singleOf(::LoggerImpl) { bind<Logger>() }
    module.factoryOf(::WebViewLocationUseCaseImpl) { bind<WebViewLocationUseCase>() }
    module.factoryOf(::WebViewUrlInterceptor)
    module.singleOf(::DefaultRemoteConfig) { bind<RemoteConfig>() }
    module.singleOf(::DefaultAnalyticsManager) { bind<AnalyticsManager>() }
    module.singleOf(::DefaultNFCProvider) { bind<NFCProvider>() }
    module.singleOf(::DefaultSecurePayment) { bind<SecurePayment>() }
    module.singleOf(::DefaultCrashReportingManager) { bind<CrashReportingManager>() }
    module.singleOf(::DefaultDeepLinkBuilder) { bind<DeepLinkBuilder>() }
    module.singleOf(::DefaultOfflineTrackingModuleInitializer) {
        bind<OfflineTrackingModuleInitializer>()
    }
    module.singleOf(::DefaultChallengeManager) { bind<ChallengeManager>() }
    module.singleOf(::MainThreadHandlerProviderImpl) { bind<MainThreadHandlerProvider>() }
    // DeviceUtils, BuildWrapper and BiometricHelper are factories, so each lookup constructs a
    // fresh implementation instead of reusing a shared one.
    module.factoryOf(::DeviceUtilsImpl) { bind<DeviceUtils>() }
    module.factoryOf(::BuildWrapperImpl) { bind<BuildWrapper>() }
    module.factoryOf(::BiometricHelperImpl) { bind<BiometricHelper>() }
    module.singleOf(::BankInfoProviderImpl) { bind<BankInfoProvider>() }
    module.singleOf(::DefaultSDKInfoProvider) { bind<SDKInfoProvider>() }
    module.singleOf(::MarketingEventsManagerImpl) { bind<MarketingEventsManager>() }
    module.singleOf(::RemoteMessageManagerImpl) { bind<RemoteMessageManager>() }
    module.singleOf(::JWSManagerImpl) { bind<JWSManager>() }
    // To add a type, append a line of the same shape and make sure every constructor parameter of
    // the new class is registered in the container; otherwise resolution fails the first time the
    // type is requested.
    module.factoryOf(::MessageNotifierImpl) { bind<MessageNotifier>() }
  }
}
