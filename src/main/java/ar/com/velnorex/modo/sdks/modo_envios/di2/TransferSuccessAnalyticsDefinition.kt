/*
 * Koin definition that creates TransferSuccessAnalytics through its empty constructor, so no other
 * scope bindings are needed.
 */
package ar.com.velnorex.modo.sdks.modo_envios.di2

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.transfersuccess.analytics.TransferSuccessAnalytics

import org.koin.core.definition.Definition

val TransferSuccessAnalyticsDefinition: Definition<TransferSuccessAnalytics> = {
    TransferSuccessAnalytics()
}
