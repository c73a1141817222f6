/*
 * Returns the secondary types stored on a Koin bean definition; the returned list comes from
 * beanDefinition alone.
 */
package ar.com.velnorex.modo.sdks.transporte.bindings;

import java.util.List;

import kotlin.Pair;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;

public abstract class SecondaryTypes {
    public static List secondaryTypesOf(Module module, SingleInstanceFactory singleInstanceFactory, BeanDefinition beanDefinition) {
        new Pair(module, singleInstanceFactory);
        return beanDefinition.getSecondaryTypes();
    }
}
