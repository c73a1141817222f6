/*
 * Wraps a Koin bean definition in a FactoryInstanceFactory, indexes it under its primary type in
 * the given module and returns it for further setup.
 */
package com.lorriria.sdk.nfc.restricted.di;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.module.Module;

public abstract class FactoryInstanceFactories {

    public static FactoryInstanceFactory createFactoryInstance(BeanDefinition definition,
            Module module) {
        FactoryInstanceFactory instanceFactory = new FactoryInstanceFactory<>(definition);
        module.indexPrimaryType(instanceFactory);
        return instanceFactory;
    }
}
