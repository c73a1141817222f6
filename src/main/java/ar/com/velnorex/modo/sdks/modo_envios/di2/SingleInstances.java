/*
 * Wraps a Koin bean definition in a single-instance factory, registers the factory in the module
 * under the definition's primary type, and returns it.
 */
package ar.com.velnorex.modo.sdks.modo_envios.di2;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;

public abstract class SingleInstances {
    public static SingleInstanceFactory create(BeanDefinition definition, Module module){
        org.koin.core.instance.SingleInstanceFactory factory = new org.koin.core.instance.SingleInstanceFactory<>(definition);
        // Indexing by the primary type makes the factory findable in the module under that type.
        module.indexPrimaryType(factory);
        return factory;
    }
}
