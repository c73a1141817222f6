/*
 * Koin definition that creates SuccessOnHoldAnalytics through its empty constructor, so it depends
 * on nothing else.
 */
package ar.com.velnorex.modo.sdks.modo_envios.di2

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.successonhold.analytics.SuccessOnHoldAnalytics

import org.koin.core.definition.Definition

val SuccessOnHoldAnalyticsDefinition: Definition<SuccessOnHoldAnalytics> = {
    SuccessOnHoldAnalytics()
}
