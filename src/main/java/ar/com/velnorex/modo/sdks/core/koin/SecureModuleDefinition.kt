/*
 * Registers Koin singleton definitions in the root scope for key generators, a key provider,
 * key-generation specs and the signing, device registration, transport signing and secure store
 * encryption services. Suppressing the visibility errors lets these registrations reach Koin's
 * module internals directly. Each block builds a BeanDefinition around a factory and wraps it in a
 * SingleInstanceFactory, so one instance is made on first request and then reused. Definitions
 * that share a type are told apart by named qualifiers built from decoded strings. Eager creation
 * is queued whenever the checked createdAtStart flag is set.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ar.com.velnorex.modo.sdks.core.koin

import android.security.keystore.KeyGenParameterSpec

import ar.com.velnorex.modo.sdks.core.datasource.encription.SecureStoreEncryptionHelper
import ar.com.velnorex.modo.sdks.core.datasource.encription.SecureStoreEncryptionHelperImpl
import ar.com.velnorex.modo.sdks.core.di.DeviceRegistrationFactory
import ar.com.velnorex.modo.sdks.core.di.DeviceRegistrationManagerFactory
import ar.com.velnorex.modo.sdks.core.di.SecureStoreEncryptionHelperFactory
import ar.com.velnorex.modo.sdks.core.di.SigningManagerFactory
import ar.com.velnorex.modo.sdks.core.di.TransportDataSignerFactory
import ar.com.velnorex.modo.sdks.core.security.datasigner.TransportDataSignerManager
import ar.com.velnorex.modo.sdks.core.security.datasigner.TransportDataSignerManagerImpl
import ar.com.velnorex.modo.sdks.core.security.deviceregistration.DeviceRegistration
import ar.com.velnorex.modo.sdks.core.security.deviceregistration.DeviceRegistrationImpl
import ar.com.velnorex.modo.sdks.core.security.deviceregistration.DeviceRegistrationManager
import ar.com.velnorex.modo.sdks.core.security.deviceregistration.DeviceRegistrationManagerImpl
import ar.com.velnorex.modo.sdks.core.security.secretkeys.SecretKeysGenerator
import ar.com.velnorex.modo.sdks.core.security.secretkeys.SecretKeysProvider
import ar.com.velnorex.modo.sdks.core.security.signrequest.SigningManager
import ar.com.velnorex.modo.sdks.core.security.signrequest.SigningManagerImpl

import app.strings.StringDecoder

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.registry.ScopeRegistry
import org.koin.core.scope.Scope

// Registers the security singletons; bound implementations are also indexed under their interface types.
@OptIn(KoinInternalApi::class)
object SecureModuleDefinition : Function1<Module, Unit> {
  /**
   * Every block below follows one of two shapes, so a new definition should copy one of them:
   * primary-type indexing for beans typed as the interface, or secondary-type registration for
   * implementation classes.
   */
  override fun invoke(
    module: Module,
  ) {
    // The root-scope qualifier makes this a global definition. Koin indexes by type plus
    // qualifier, so the named qualifier is what lets three SecretKeysGenerator definitions coexist
    // without sharing one key.
    SingleInstanceFactory(BeanDefinition(
        ScopeRegistry.rootScopeQualifier,
        SecretKeysGenerator::class,
        named(StringDecoder.decode("GtiZ")),
        RsaGeneratorFactory as Function2<Scope, ParametersHolder, SecretKeysGenerator>,
        Kind.Singleton,
        listOf(),
    )).also { instanceFactory ->
      module.indexPrimaryType(instanceFactory)
      // Here eager creation follows the module-wide flag, not the definition's own flag as in the
      // implementation-class blocks further down.
      if (module._createdAtStart) {
        module.prepareForCreationAtStart(instanceFactory)
      }
    }
    // The cast to Function2 only changes the static type and is unchecked at runtime because of
    // generic erasure, so a factory returning the wrong type fails only when the bean is first
    // resolved.
    SingleInstanceFactory(BeanDefinition(
        ScopeRegistry.rootScopeQualifier,
        SecretKeysGenerator::class,
        named(StringDecoder.decode("Gtim")),
        EcGeneratorFactory as Function2<Scope, ParametersHolder, SecretKeysGenerator>,
        Kind.Singleton,
        listOf(),
    )).also { instanceFactory ->
      module.indexPrimaryType(instanceFactory)
      if (module._createdAtStart) {
        module.prepareForCreationAtStart(instanceFactory)
      }
    }
    // This third generator is distinguished only by its qualifier, and reusing a qualifier string
    // would make two definitions share one index key.
    SingleInstanceFactory(BeanDefinition(
        ScopeRegistry.rootScopeQualifier,
        SecretKeysGenerator::class,
        named(StringDecoder.decode("Gtij")),
        EdDsaGeneratorFactory as Function2<Scope, ParametersHolder, SecretKeysGenerator>,
        Kind.Singleton,
        listOf(),
    )).also { instanceFactory ->
      module.indexPrimaryType(instanceFactory)
      if (module._createdAtStart) {
        module.prepareForCreationAtStart(instanceFactory)
      }
    }
    // This named provider and the unqualified one below share the SecretKeysProvider type, and
    // callers that ask with no qualifier get the next definition.
    SingleInstanceFactory(BeanDefinition(
        ScopeRegistry.rootScopeQualifier,
        SecretKeysProvider::class,
        named(StringDecoder.decode("GtiE")),
        EdDsaProviderFactory as Function2<Scope, ParametersHolder, SecretKeysProvider>,
        Kind.Singleton,
        listOf(),
    )).also { instanceFactory ->
      module.indexPrimaryType(instanceFactory)
      if (module._createdAtStart) {
        module.prepareForCreationAtStart(instanceFactory)
      }
    }
    // A null qualifier makes this the default SecretKeysProvider binding.
    SingleInstanceFactory(BeanDefinition(
        ScopeRegistry.rootScopeQualifier,
        SecretKeysProvider::class,
        null,
        SecretKeysProviderFactory as Function2<Scope, ParametersHolder, SecretKeysProvider>,
        Kind.Singleton,
        listOf(),
    )).also { instanceFactory ->
      module.indexPrimaryType(instanceFactory)
      if (module._createdAtStart) {
        module.prepareForCreationAtStart(instanceFactory)
      }
    }
    // The bean is registered under the implementation class, and SigningManager is attached
    // afterwards as a secondary type.
    SingleInstanceFactory(BeanDefinition(
        ScopeRegistry.rootScopeQualifier,
        SigningManagerImpl::class,
        null,
        SigningManagerFactory() as Function2<Scope, ParametersHolder, SigningManagerImpl>,
        Kind.Singleton,
        listOf(),
    )).also { instanceFactory ->
      val beanDefinition = instanceFactory.beanDefinition
      // This step adds SigningManager to the definition's secondary types and must come before
      // indexSecondaryTypes, otherwise the interface would not be indexed and lookups by it would
      // fail.
      SecondaryTypeRegistrar.addSecondaryType(
          SigningManager::class.java,
          BeanSecondaryTypes.secondaryTypesOf(module, instanceFactory, beanDefinition),
          beanDefinition,
          module,
          instanceFactory,
      )
      module.indexSecondaryTypes(instanceFactory)
      // Here eagerness is taken from the bean definition rather than from the module.
      if (beanDefinition._createdAtStart) {
        module.prepareForCreationAtStart(instanceFactory)
      }
    }
    // Same implementation-plus-interface shape as the signing manager, exposing
    // DeviceRegistrationImpl as DeviceRegistration.
    SingleInstanceFactory(BeanDefinition(
        ScopeRegistry.rootScopeQualifier,
        DeviceRegistrationImpl::class,
        null,
        DeviceRegistrationFactory() as Function2<Scope, ParametersHolder, DeviceRegistrationImpl>,
        Kind.Singleton,
        listOf(),
    )).also { instanceFactory ->
      val beanDefinition = instanceFactory.beanDefinition
      SecondaryTypeRegistrar.addSecondaryType(
          DeviceRegistration::class.java,
          BeanSecondaryTypes.secondaryTypesOf(module, instanceFactory, beanDefinition),
          beanDefinition,
          module,
          instanceFactory,
      )
      module.indexSecondaryTypes(instanceFactory)
      if (beanDefinition._createdAtStart) {
        module.prepareForCreationAtStart(instanceFactory)
      }
    }
    // DeviceRegistrationManagerImpl is exposed as DeviceRegistrationManager through the same
    // secondary-type steps.
    SingleInstanceFactory(BeanDefinition(
        ScopeRegistry.rootScopeQualifier,
        DeviceRegistrationManagerImpl::class,
        null,
        DeviceRegistrationManagerFactory() as Function2<Scope, ParametersHolder, DeviceRegistrationManagerImpl>,
        Kind.Singleton,
        listOf(),
    )).also { instanceFactory ->
      val beanDefinition = instanceFactory.beanDefinition
      SecondaryTypeRegistrar.addSecondaryType(
          DeviceRegistrationManager::class.java,
          BeanSecondaryTypes.secondaryTypesOf(module, instanceFactory, beanDefinition),
          beanDefinition,
          module,
          instanceFactory,
      )
      module.indexSecondaryTypes(instanceFactory)
      if (beanDefinition._createdAtStart) {
        module.prepareForCreationAtStart(instanceFactory)
      }
    }
    // TransportDataSignerManagerImpl is exposed under TransportDataSignerManager in the same way.
    SingleInstanceFactory(BeanDefinition(
        ScopeRegistry.rootScopeQualifier,
        TransportDataSignerManagerImpl::class,
        null,
        TransportDataSignerFactory() as Function2<Scope, ParametersHolder, TransportDataSignerManagerImpl>,
        Kind.Singleton,
        listOf(),
    )).also { instanceFactory ->
      val beanDefinition = instanceFactory.beanDefinition
      SecondaryTypeRegistrar.addSecondaryType(
          TransportDataSignerManager::class.java,
          BeanSecondaryTypes.secondaryTypesOf(module, instanceFactory, beanDefinition),
          beanDefinition,
          module,
          instanceFactory,
      )
      module.indexSecondaryTypes(instanceFactory)
      if (beanDefinition._createdAtStart) {
        module.prepareForCreationAtStart(instanceFactory)
      }
    }
    // Two KeyGenParameterSpec singletons share this type and differ only by their named
    // qualifiers, so injecting one needs the matching name.
    SingleInstanceFactory(BeanDefinition(
        ScopeRegistry.rootScopeQualifier,
        KeyGenParameterSpec::class,
        named(StringDecoder.decode("GtiD")),
        AesKeySpecFactory as Function2<Scope, ParametersHolder, KeyGenParameterSpec>,
        Kind.Singleton,
        listOf(),
    )).also { instanceFactory ->
      module.indexPrimaryType(instanceFactory)
      if (module._createdAtStart) {
        module.prepareForCreationAtStart(instanceFactory)
      }
    }
    SingleInstanceFactory(BeanDefinition(
        ScopeRegistry.rootScopeQualifier,
        KeyGenParameterSpec::class,
        named(StringDecoder.decode("GtiM")),
        EcKeySpecFactory as Function2<Scope, ParametersHolder, KeyGenParameterSpec>,
        Kind.Singleton,
        listOf(),
    )).also { instanceFactory ->
      module.indexPrimaryType(instanceFactory)
      if (module._createdAtStart) {
        module.prepareForCreationAtStart(instanceFactory)
      }
    }
    // The encryption helper is bound under its interface, which is how SecureStoreFactory resolves
    // it with no qualifier.
    SingleInstanceFactory(BeanDefinition(
        ScopeRegistry.rootScopeQualifier,
        SecureStoreEncryptionHelperImpl::class,
        null,
        SecureStoreEncryptionHelperFactory() as Function2<Scope, ParametersHolder, SecureStoreEncryptionHelperImpl>,
        Kind.Singleton,
        listOf(),
    )).also { instanceFactory ->
      val beanDefinition = instanceFactory.beanDefinition
      SecondaryTypeRegistrar.addSecondaryType(
          SecureStoreEncryptionHelper::class.java,
          BeanSecondaryTypes.secondaryTypesOf(module, instanceFactory, beanDefinition),
          beanDefinition,
          module,
          instanceFactory,
      )
      // Indexing after addSecondaryType also files the definition under
      // SecureStoreEncryptionHelper.
      module.indexSecondaryTypes(instanceFactory)
      if (beanDefinition._createdAtStart) {
        module.prepareForCreationAtStart(instanceFactory)
      }
    }
  }
}
