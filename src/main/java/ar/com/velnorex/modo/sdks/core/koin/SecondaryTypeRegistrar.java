package ar.com.velnorex.modo.sdks.core.koin;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Reflection;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;

public abstract class SecondaryTypeRegistrar {

  /**
   * Registers a new secondary type for the given bean definition.
   *
   * @param type the type to register
   * @param secondaryTypes the current list of secondary types
   * @param beanDefinition the bean definition to register the type to
   * @param module the module containing the bean definition
   * @param bean the instance factory of the bean definition
   * @param <T> The type to register to the bean definition
   */
  public static <T> void addSecondaryType(
      Class<T> type,
      List secondaryTypes,
      BeanDefinition beanDefinition,
      Module module,
      SingleInstanceFactory bean) {
    // Kotlin's plus builds a new list rather than changing the given one. A type already present
    // is appended again, not deduplicated.
    beanDefinition.setSecondaryTypes(
        CollectionsKt.plus(secondaryTypes, Reflection.getOrCreateKotlinClass(type)));
    // Runs after the types are replaced, so the module indexes the bean with its updated
    // definition.
    module.indexPrimaryType(bean);
  }
}
