/*
 * Koin definition that creates ConfirmTransferAnalytics through its empty constructor, so it needs
 * nothing else registered in the scope.
 */
package ar.com.velnorex.modo.sdks.modo_envios.di2

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.confirmtransfer.analytics.ConfirmTransferAnalytics

import org.koin.core.definition.Definition

val ConfirmTransferAnalyticsDefinition: Definition<ConfirmTransferAnalytics> = {
    ConfirmTransferAnalytics()
}
