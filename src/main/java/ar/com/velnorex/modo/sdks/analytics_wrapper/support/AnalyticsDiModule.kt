// Koin's registration internals are only published for its inline DSL.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ar.com.velnorex.modo.sdks.analytics_wrapper.support

import ar.com.velnorex.modo.sdks.core.analytics.AnalyticsManager
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.qualifier.StringQualifier
import org.koin.core.registry.ScopeRegistry
import kotlin.reflect.KClass

/**
 * Registers AmplitudeManagerDefinition in the given module as a root-scope singleton keyed only by
 * AnalyticsManager, so get<AnalyticsManager>() yields one shared AmplitudeAnalyticsManager while
 * the concrete class itself is not indexed.
 */
internal object AnalyticsDiModule : (Module) -> Unit {

  override fun invoke(module: Module) {
    val definition = AmplitudeManagerDefinition
    val scopeQualifier: StringQualifier = ScopeRegistry.rootScopeQualifier
    val kind: Kind = Kind.Singleton
    val secondaryTypes: List<KClass<*>> = emptyList()
    val beanDefinition = BeanDefinition(scopeQualifier, AnalyticsManager::class, null, definition, kind, secondaryTypes)
    val factory = SingleInstanceFactory(beanDefinition)
    module.indexPrimaryType(factory)
    // Follows the module-wide flag: when set, the singleton is queued to be built when Koin starts
    // rather than on first lookup.
    if (module._createdAtStart) {
      module.prepareForCreationAtStart(factory)
    }

    Pair(module, factory)
  }
}
