/*
 * Registers the design system's four services in a Koin module by pairing each interface with its
 * definition object. FontHelper and DesignSystemInitializer are registered as factories, while
 * ThemeProvider and GiphyProvider are registered as singles.
 */
package ar.com.velnorex.modo.sdks.design_system.di2

import ar.com.velnorex.modo.sdks.design_system.commons.utils.FontHelper
import ar.com.velnorex.modo.sdks.design_system.components.giphy.GiphyProvider
import ar.com.velnorex.modo.sdks.design_system.main.DesignSystemInitializer
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

import kotlin.jvm.internal.Lambda

import org.koin.core.module.Module

/**
 * Koin module for Design System dependencies.
 */
public object DesignSystemModule2 : Lambda<Unit>(1),
    Function1<Module, Unit> {
    override fun invoke(module: Module) {
        module.factory<FontHelper>(definition = FontHelperDefinition)
        // With single, Koin keeps one ThemeProvider per container, so every consumer shares the
        // instance built on the first request.
        module.single<ThemeProvider>(definition = ThemeProviderDefinition)
        module.factory<DesignSystemInitializer>(definition = DesignSystemInitializerDefinition)
        module.single<GiphyProvider>(definition = GiphyProviderDefinition)
    }
}
