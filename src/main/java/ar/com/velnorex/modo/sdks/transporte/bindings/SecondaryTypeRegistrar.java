/*
 * Registers a class as an extra lookup type of a Koin bean definition: the definition's secondary
 * types become the given list with the class's Kotlin class appended, and the factory is then
 * indexed in the module under its primary type.
 */
package ar.com.velnorex.modo.sdks.transporte.bindings;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Reflection;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;

public abstract class SecondaryTypeRegistrar {
    public static void register(Class clazz, List secondaryTypes, BeanDefinition beanDefinition, Module module, SingleInstanceFactory factory) {
        beanDefinition.setSecondaryTypes(CollectionsKt.plus(secondaryTypes, Reflection.getOrCreateKotlinClass(clazz)));
        module.indexPrimaryType(factory);
    }
}
