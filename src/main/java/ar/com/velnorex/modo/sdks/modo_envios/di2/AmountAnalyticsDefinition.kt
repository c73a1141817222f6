/*
 * Koin definition for AmountAnalytics, built through its empty constructor whenever Koin invokes
 * this lambda.
 */
package ar.com.velnorex.modo.sdks.modo_envios.di2

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.amount.analytics.AmountAnalytics

import org.koin.core.definition.Definition

val AmountAnalyticsDefinition: Definition<AmountAnalytics> = { AmountAnalytics() }
