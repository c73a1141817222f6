/*
 * Adds the SDK's dependency definitions to whichever Koin module the caller passes in. The mapper
 * and the environment use case are factories. The SDK info provider, secure payment, deep link
 * builder and offline tracking initializer are singletons, each bound to its interface so that
 * callers can resolve them by the interface type. The security report use case is built by a
 * separate definition object, not by constructor reference.
 */
package ar.com.velnorex.modo.sdk.definitions

import ar.com.velnorex.modo.sdk.commons.DebugModeMapper
import ar.com.velnorex.modo.sdk.domain.GetEnvironmentUseCaseImpl
import ar.com.velnorex.modo.sdk.domain.SDKInfoProviderImpl
import ar.com.velnorex.modo.sdk.domain.deeplinks.DeepLinkBuilderImpl
import ar.com.velnorex.modo.sdk.domain.nfc.OfflineTrackingModuleInitializerImpl
import ar.com.velnorex.modo.sdk.securepayment.SecurePaymentImpl
import ar.com.velnorex.modo.sdk.usecase.SendSecurityReportUseCase
import ar.com.velnorex.modo.sdks.core.commons.customproperties.SDKInfoProvider
import ar.com.velnorex.modo.sdks.core.commons.environment.GetEnvironmentUseCase
import ar.com.velnorex.modo.sdks.core.deeplinks.DeepLinkBuilder
import ar.com.velnorex.modo.sdks.core.nfc.OfflineTrackingModuleInitializer
import ar.com.velnorex.modo.sdks.core.securepayment.SecurePayment
import org.koin.core.module.Module
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf

// Registers the SDK's Koin definitions on the root scope.
object SdkModuleDefinition : (Module) -> Unit {
  override fun invoke(module: Module) {
    // A factory gives a fresh mapper on each lookup, with Koin resolving its constructor
    // arguments.
    module.factoryOf(::DebugModeMapper)

    module.factoryOf(::GetEnvironmentUseCaseImpl) {
      bind<GetEnvironmentUseCase>()
    }

    // A single keeps one shared instance per Koin container, created on first lookup.
    module.singleOf(::SDKInfoProviderImpl) {
      bind<SDKInfoProvider>()
    }

    module.singleOf(::SecurePaymentImpl) {
      bind<SecurePayment>()
    }

    module.singleOf(::DeepLinkBuilderImpl) {
      bind<DeepLinkBuilder>()
    }

    module.singleOf(::OfflineTrackingModuleInitializerImpl) {
      bind<OfflineTrackingModuleInitializer>()
    }

    // The explicit type parameter registers the result under the use case interface, although the
    // factory returns the concrete implementation.
    module.single<SendSecurityReportUseCase>(definition = SendSecurityReportFactory)
  }
}
