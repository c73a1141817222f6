package ar.com.velnorex.modo.sdks.core.koin;

import java.util.List;

import kotlin.Pair;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;

public abstract class BeanSecondaryTypes {

  /**
   * Gets the bean definition's secondary types.
   *
   * @param module the module containing the bean definition
   * @param bean the instance factory of the bean definition
   * @param definition the bean definition to retrieve the secondary types from
   * @return the secondary types of the bean definition
   */
  public static List secondaryTypesOf(Module module, SingleInstanceFactory bean, BeanDefinition definition) {
    Pair factoryBeanDefinitionPair = new Pair<>(module, bean);
    // The result comes straight from the definition, so it holds whatever secondary types have
    // been set on it so far, such as by SecondaryTypeRegistrar.
    return definition.getSecondaryTypes();
  }
}
