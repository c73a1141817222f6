// Koin's registration internals are only published for its inline DSL.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ar.com.velnorex.modo.sdks.challenge.config

import ar.com.velnorex.modo.sdks.challenge.di.`ModulesKt$diModule$1$invoke$$inlined$factoryOf$1`
import ar.com.velnorex.modo.sdks.challenge.di.`ModulesKt$diModule$1$invoke$$inlined$factoryOf$2`
import ar.com.velnorex.modo.sdks.challenge.di.`ModulesKt$diModule$1$invoke$$inlined$factoryOf$3`
import ar.com.velnorex.modo.sdks.challenge.di.`ModulesKt$diModule$1$invoke$$inlined$factoryOf$4`
import ar.com.velnorex.modo.sdks.challenge.di.`ModulesKt$diModule$1$invoke$$inlined$factoryOf$5`
import ar.com.velnorex.modo.sdks.challenge.di.`ModulesKt$diModule$1$invoke$$inlined$factoryOf$6`
import ar.com.velnorex.modo.sdks.challenge.di.`ModulesKt$diModule$1$invoke$$inlined$singleOf$1`
import ar.com.velnorex.modo.sdks.challenge.di.`ModulesKt$diModule$1$invoke$$inlined$singleOf$2`
import ar.com.velnorex.modo.sdks.challenge.di.`ModulesKt$diModule$1$invoke$$inlined$singleOf$3`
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
import ar.com.velnorex.modo.sdks.challenge.main.MODOChallengeInitializer
import ar.com.velnorex.modo.sdks.challenge.main.MODOChallengeInitializerImpl
import ar.com.velnorex.modo.sdks.core.challenge.challengemanager.ChallengeManager
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.instance.InstanceFactory
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.qualifier.StringQualifier
import org.koin.core.registry.ScopeRegistry
import kotlin.reflect.KClass

/**
 * Registers the challenge feature's nine definitions in a Koin module, all in the root scope and
 * without qualifiers. Three are singletons (the register service, the type registry and the
 * manager) and six are per-lookup factories; every binding except the service is also indexed
 * under an interface, so callers can ask for either the implementation or its interface.
 */
internal object ChallengeDiModule : (Module) -> Unit {

  /**
   * Each block follows the same order: build the BeanDefinition, wrap it in an instance factory,
   * add secondary types, index primary then secondary types, then optionally queue eager creation;
   * only the definition objects, types and kinds differ.
   */
  override fun invoke(module: Module) {
    val serviceDefinition = `ModulesKt$diModule$1$invoke$$inlined$singleOf$1`()
    // The root scope qualifier lets the service be resolved straight from the Koin container
    // without opening a child scope.
    val serviceScopeQualifier: StringQualifier = ScopeRegistry.rootScopeQualifier
    val serviceKind: Kind = Kind.Singleton
    val serviceSecondaryTypes: List<KClass<*>> = emptyList()
    // A null qualifier keys the binding on type and scope alone, so a second unqualified
    // RegisterChallengeService definition in the root scope would land on the same index key.
    val serviceBeanDefinition = BeanDefinition(serviceScopeQualifier, RegisterChallengeService::class, null, serviceDefinition, serviceKind, serviceSecondaryTypes)
    // The single-instance factory calls the definition once, on first lookup or at start, and
    // hands back the cached object afterwards.
    val serviceFactory = SingleInstanceFactory(serviceBeanDefinition)
    // With no secondary types, only RegisterChallengeService itself is resolvable; this block
    // makes no indexSecondaryTypes call.
    module.indexPrimaryType(serviceFactory)
    // This block checks the module-wide flag, whereas the blocks below check each definition's own
    // flag.
    if (module._createdAtStart) {
      module.prepareForCreationAtStart(serviceFactory)
    }

    Pair(module, serviceFactory)
    val initializerDefinition = `ModulesKt$diModule$1$invoke$$inlined$factoryOf$1`()
    val initializerScopeQualifier: StringQualifier = ScopeRegistry.rootScopeQualifier
    // Factory kind means every lookup runs the definition again, so two
    // get<MODOChallengeInitializer>() calls return two distinct MODOChallengeInitializerImpl
    // objects.
    val initializerKind: Kind = Kind.Factory
    val initializerSecondaryTypes: List<KClass<*>> = emptyList()
    val initializerBeanDefinition = BeanDefinition(initializerScopeQualifier, MODOChallengeInitializerImpl::class, null, initializerDefinition, initializerKind, initializerSecondaryTypes)
    // Typed as InstanceFactory<*> so that the SingleInstanceFactory check further down is a
    // runtime test rather than a fixed type.
    val initializerFactory: InstanceFactory<*> = FactoryInstanceFactory(initializerBeanDefinition)
    Pair(module, initializerFactory)
    // The factory holds this same BeanDefinition, so appending the interface after construction is
    // still seen by indexSecondaryTypes; doing it after that call would leave
    // MODOChallengeInitializer unresolvable.
    initializerBeanDefinition.secondaryTypes = initializerBeanDefinition.secondaryTypes + MODOChallengeInitializer::class
    module.indexPrimaryType(initializerFactory)
    // Indexed under both keys, a lookup by MODOChallengeInitializerImpl or by
    // MODOChallengeInitializer reaches the same factory.
    module.indexSecondaryTypes(initializerFactory)
    if (initializerBeanDefinition._createdAtStart) {
      // Only single-instance factories are queued for eager creation, since a per-lookup factory
      // has no instance to keep.
      if (initializerFactory is SingleInstanceFactory<*>) {
        module.prepareForCreationAtStart(initializerFactory)
      }
    }

    val dataSourceDefinition = `ModulesKt$diModule$1$invoke$$inlined$factoryOf$2`()
    val dataSourceScopeQualifier: StringQualifier = ScopeRegistry.rootScopeQualifier
    val dataSourceKind: Kind = Kind.Factory
    val dataSourceSecondaryTypes: List<KClass<*>> = emptyList()
    // Bound as ChallengeDataSourceImpl with ChallengeDataSource added below; each resolution
    // builds a fresh data source.
    val dataSourceBeanDefinition = BeanDefinition(dataSourceScopeQualifier, ChallengeDataSourceImpl::class, null, dataSourceDefinition, dataSourceKind, dataSourceSecondaryTypes)
    val dataSourceFactory: InstanceFactory<*> = FactoryInstanceFactory(dataSourceBeanDefinition)
    Pair(module, dataSourceFactory)
    // Must come before indexSecondaryTypes so the ChallengeDataSource key gets registered.
    dataSourceBeanDefinition.secondaryTypes = dataSourceBeanDefinition.secondaryTypes + ChallengeDataSource::class
    module.indexPrimaryType(dataSourceFactory)
    module.indexSecondaryTypes(dataSourceFactory)
    if (dataSourceBeanDefinition._createdAtStart) {
      if (dataSourceFactory is SingleInstanceFactory<*>) {
        module.prepareForCreationAtStart(dataSourceFactory)
      }
    }

    val repositoryDefinition = `ModulesKt$diModule$1$invoke$$inlined$factoryOf$3`()
    val repositoryScopeQualifier: StringQualifier = ScopeRegistry.rootScopeQualifier
    val repositoryKind: Kind = Kind.Factory
    val repositorySecondaryTypes: List<KClass<*>> = emptyList()
    // The repository binding is per-lookup too: two injections of ChallengeRepository get two
    // separate ChallengeRepositoryImpl objects, so state held by one instance is not shared with
    // the other.
    val repositoryBeanDefinition = BeanDefinition(repositoryScopeQualifier, ChallengeRepositoryImpl::class, null, repositoryDefinition, repositoryKind, repositorySecondaryTypes)
    val repositoryFactory: InstanceFactory<*> = FactoryInstanceFactory(repositoryBeanDefinition)
    Pair(module, repositoryFactory)
    // Adds ChallengeRepository as a secondary key before indexing, as in the blocks above.
    repositoryBeanDefinition.secondaryTypes = repositoryBeanDefinition.secondaryTypes + ChallengeRepository::class
    module.indexPrimaryType(repositoryFactory)
    module.indexSecondaryTypes(repositoryFactory)
    if (repositoryBeanDefinition._createdAtStart) {
      if (repositoryFactory is SingleInstanceFactory<*>) {
        module.prepareForCreationAtStart(repositoryFactory)
      }
    }

    val typeRegistryDefinition = `ModulesKt$diModule$1$invoke$$inlined$singleOf$2`()
    val typeRegistryScopeQualifier: StringQualifier = ScopeRegistry.rootScopeQualifier
    // Singleton kind: get<ChallengeTypeRegistry>() and get<ChallengeTypeRegistryImpl>() both
    // return the one cached ChallengeTypeRegistryImpl, so whatever it holds is shared by every
    // consumer.
    val typeRegistryKind: Kind = Kind.Singleton
    val typeRegistrySecondaryTypes: List<KClass<*>> = emptyList()
    val typeRegistryBeanDefinition = BeanDefinition(typeRegistryScopeQualifier, ChallengeTypeRegistryImpl::class, null, typeRegistryDefinition, typeRegistryKind, typeRegistrySecondaryTypes)
    // Declared as SingleInstanceFactory outright, so the eager-creation branch below needs no type
    // test.
    val typeRegistryFactory = SingleInstanceFactory(typeRegistryBeanDefinition)
    Pair(module, typeRegistryFactory)
    typeRegistryBeanDefinition.secondaryTypes = typeRegistryBeanDefinition.secondaryTypes + ChallengeTypeRegistry::class
    module.indexPrimaryType(typeRegistryFactory)
    module.indexSecondaryTypes(typeRegistryFactory)
    // Eager creation depends on this definition's own flag, not the module's.
    if (typeRegistryBeanDefinition._createdAtStart) {
      module.prepareForCreationAtStart(typeRegistryFactory)
    }

    val registerUseCaseDefinition = `ModulesKt$diModule$1$invoke$$inlined$factoryOf$4`()
    val registerUseCaseScopeQualifier: StringQualifier = ScopeRegistry.rootScopeQualifier
    val registerUseCaseKind: Kind = Kind.Factory
    val registerUseCaseSecondaryTypes: List<KClass<*>> = emptyList()
    // The register use case is created anew for each lookup and is reachable through
    // RegisterChallengeUseCase.
    val registerUseCaseBeanDefinition = BeanDefinition(registerUseCaseScopeQualifier, RegisterChallengeUseCaseImpl::class, null, registerUseCaseDefinition, registerUseCaseKind, registerUseCaseSecondaryTypes)
    val registerUseCaseFactory: InstanceFactory<*> = FactoryInstanceFactory(registerUseCaseBeanDefinition)
    Pair(module, registerUseCaseFactory)
    registerUseCaseBeanDefinition.secondaryTypes = registerUseCaseBeanDefinition.secondaryTypes + RegisterChallengeUseCase::class
    module.indexPrimaryType(registerUseCaseFactory)
    module.indexSecondaryTypes(registerUseCaseFactory)
    if (registerUseCaseBeanDefinition._createdAtStart) {
      if (registerUseCaseFactory is SingleInstanceFactory<*>) {
        module.prepareForCreationAtStart(registerUseCaseFactory)
      }
    }

    val getTypeUseCaseDefinition = `ModulesKt$diModule$1$invoke$$inlined$factoryOf$5`()
    val getTypeUseCaseScopeQualifier: StringQualifier = ScopeRegistry.rootScopeQualifier
    val getTypeUseCaseKind: Kind = Kind.Factory
    val getTypeUseCaseSecondaryTypes: List<KClass<*>> = emptyList()
    // Same per-lookup pattern for GetChallengeTypeUseCaseImpl, reachable through
    // GetChallengeTypeUseCase once the key below is indexed.
    val getTypeUseCaseBeanDefinition = BeanDefinition(getTypeUseCaseScopeQualifier, GetChallengeTypeUseCaseImpl::class, null, getTypeUseCaseDefinition, getTypeUseCaseKind, getTypeUseCaseSecondaryTypes)
    val getTypeUseCaseFactory: InstanceFactory<*> = FactoryInstanceFactory(getTypeUseCaseBeanDefinition)
    Pair(module, getTypeUseCaseFactory)
    getTypeUseCaseBeanDefinition.secondaryTypes = getTypeUseCaseBeanDefinition.secondaryTypes + GetChallengeTypeUseCase::class
    module.indexPrimaryType(getTypeUseCaseFactory)
    module.indexSecondaryTypes(getTypeUseCaseFactory)
    if (getTypeUseCaseBeanDefinition._createdAtStart) {
      if (getTypeUseCaseFactory is SingleInstanceFactory<*>) {
        module.prepareForCreationAtStart(getTypeUseCaseFactory)
      }
    }

    val setTypeUseCaseDefinition = `ModulesKt$diModule$1$invoke$$inlined$factoryOf$6`()
    val setTypeUseCaseScopeQualifier: StringQualifier = ScopeRegistry.rootScopeQualifier
    val setTypeUseCaseKind: Kind = Kind.Factory
    val setTypeUseCaseSecondaryTypes: List<KClass<*>> = emptyList()
    // Same pattern for SetChallengeTypeUseCaseImpl and its SetChallengeTypeUseCase key.
    val setTypeUseCaseBeanDefinition = BeanDefinition(setTypeUseCaseScopeQualifier, SetChallengeTypeUseCaseImpl::class, null, setTypeUseCaseDefinition, setTypeUseCaseKind, setTypeUseCaseSecondaryTypes)
    val setTypeUseCaseFactory: InstanceFactory<*> = FactoryInstanceFactory(setTypeUseCaseBeanDefinition)
    Pair(module, setTypeUseCaseFactory)
    setTypeUseCaseBeanDefinition.secondaryTypes = setTypeUseCaseBeanDefinition.secondaryTypes + SetChallengeTypeUseCase::class
    module.indexPrimaryType(setTypeUseCaseFactory)
    module.indexSecondaryTypes(setTypeUseCaseFactory)
    if (setTypeUseCaseBeanDefinition._createdAtStart) {
      if (setTypeUseCaseFactory is SingleInstanceFactory<*>) {
        module.prepareForCreationAtStart(setTypeUseCaseFactory)
      }
    }

    val managerDefinition = `ModulesKt$diModule$1$invoke$$inlined$singleOf$3`()
    val managerScopeQualifier: StringQualifier = ScopeRegistry.rootScopeQualifier
    // The manager is a singleton, so every ChallengeManager lookup in the root scope shares one
    // ChallengeManagerImpl.
    val managerKind: Kind = Kind.Singleton
    val managerSecondaryTypes: List<KClass<*>> = emptyList()
    val managerBeanDefinition = BeanDefinition(managerScopeQualifier, ChallengeManagerImpl::class, null, managerDefinition, managerKind, managerSecondaryTypes)
    val managerFactory = SingleInstanceFactory(managerBeanDefinition)
    Pair(module, managerFactory)
    // Adding the core-package ChallengeManager interface lets callers resolve the manager without
    // naming ChallengeManagerImpl.
    managerBeanDefinition.secondaryTypes = managerBeanDefinition.secondaryTypes + ChallengeManager::class
    module.indexPrimaryType(managerFactory)
    module.indexSecondaryTypes(managerFactory)
    // When the definition's flag is set, the manager is built at Koin start instead of on first
    // lookup.
    if (managerBeanDefinition._createdAtStart) {
      module.prepareForCreationAtStart(managerFactory)
    }
  }
}
