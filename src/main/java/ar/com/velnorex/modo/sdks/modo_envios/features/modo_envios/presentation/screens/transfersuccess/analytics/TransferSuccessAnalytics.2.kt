/*
 * Reports whether the helper's recorded transfer initiation step is anything other than
 * BETWEEN_ACCOUNTS, as an extension callable on any AnalyticsHelper.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.transfersuccess.analytics

import ar.com.velnorex.modo.sdks.modo_envios.analytics.AnalyticsHelper
import ar.com.velnorex.modo.sdks.modo_envios.analytics.TransferInitiationType

internal fun AnalyticsHelper.isNotBetweenAccountsTransfer() = getTransferInitiationStep() != TransferInitiationType.BETWEEN_ACCOUNTS
