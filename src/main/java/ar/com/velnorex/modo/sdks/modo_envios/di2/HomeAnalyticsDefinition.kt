/*
 * Koin definition that creates HomeAnalytics through its empty constructor, needing no other
 * bindings.
 */
package ar.com.velnorex.modo.sdks.modo_envios.di2

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.home.analytics.HomeAnalytics

import org.koin.core.definition.Definition

val HomeAnalyticsDefinition: Definition<HomeAnalytics> =
    { HomeAnalytics() }
