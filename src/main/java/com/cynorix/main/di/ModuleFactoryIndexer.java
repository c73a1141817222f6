/*
 * Wraps a Koin bean definition in a new FactoryInstanceFactory, registers that factory in the
 * module's primary-type index, and returns it.
 */
package com.cynorix.main.di;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.module.Module;

public abstract class ModuleFactoryIndexer {

    public static FactoryInstanceFactory createFactory(BeanDefinition definition, Module module) {
        FactoryInstanceFactory factory = new FactoryInstanceFactory(definition);
        module.indexPrimaryType(factory);
        return factory;
    }
}
