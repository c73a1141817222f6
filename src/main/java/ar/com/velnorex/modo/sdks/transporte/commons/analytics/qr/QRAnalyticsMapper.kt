/*
 * Builds the property maps for QR screen, regeneration and generation-error analytics events. Each
 * function records online or offline mode, defaulting to the helper's isOffline() evaluated anew
 * on every call, so a caller can pass an explicit value to report a state it captured earlier.
 */
package ar.com.velnorex.modo.sdks.transporte.commons.analytics.qr

import app.strings.StringDecoder
import ar.com.velnorex.modo.sdks.transporte.commons.analytics.AnalyticsUtils
import ar.com.velnorex.modo.sdks.transporte.features.domain.model.AccountModel
import ar.com.velnorex.modo.sdks.transporte.features.presentation.error.ErrorState
import ar.com.velnorex.modo.sdks.transporte.utils.MODOTransportHelper

internal object QRAnalyticsMapper {

    /**
     * offlineParams is appended with map plus, so any entry whose key matches a base key replaces
     * it; an offlineParams entry under the balance key would override account.balance. A null
     * balance falls back to a decoded string.
     */
    fun mapQrScreenDisplayed(
        account: AccountModel,
        isOffline: Boolean = MODOTransportHelper.isOffline(),
        offlineParams: Map<String, Any?> = emptyMap()
    ): Map<String, Any?> = mapOf(
        StringDecoder.decode("GjX0") to account.bankName,
        StringDecoder.decode("GjXs") to account.bankId,
        StringDecoder.decode("GjXd") to account.currencyCode,
        StringDecoder.decode("GjXI") to account.accountType.name,
        StringDecoder.decode("GjXv") to account.accountId,
        StringDecoder.decode("GjXr") to account.isFavourite,
        StringDecoder.decode("GjXo") to (account.balance ?: StringDecoder.decode("GjXS")),
        StringDecoder.decode("GjX8") to (if (isOffline) StringDecoder.decode("GjX5") else StringDecoder.decode("GjXb")),
    ) + offlineParams

    /**
     * regenerateFromButton defaults to true, so only callers passing false report the second
     * decoded value.
     */
    fun mapQrRegenerateTapped(
        isOffline: Boolean = MODOTransportHelper.isOffline(),
        regenerateFromButton: Boolean = true
    ): Map<String, Any?> = mapOf(
        StringDecoder.decode("GjXD") to (if (isOffline) StringDecoder.decode("GjXj") else StringDecoder.decode("GjXE")),
        StringDecoder.decode("GjXz") to
            (if (regenerateFromButton) StringDecoder.decode("GjXM") else StringDecoder.decode("GjXY")),
    )

    fun mapQrGenerationError(
        errorState: ErrorState,
        isOffline: Boolean = MODOTransportHelper.isOffline()
    ): Map<String, Any?> = mapOf(
        StringDecoder.decode("GjXG") to errorState.message,
        StringDecoder.decode("GjXT") to AnalyticsUtils.getErrorType(errorState),
        StringDecoder.decode("GjXm") to (if (isOffline) StringDecoder.decode("GjXu") else StringDecoder.decode("GjXZ")),
    )
}
