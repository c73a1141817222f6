/*
 * Routes logging to crash reporting and sends security-scan reports, resolving each collaborator
 * from Koin on every call, so Koin must be started first. Breadcrumbs are always recorded at INFO
 * level, and exceptions pass straight through. A security scan maps raw threat strings to codes,
 * then sends one report with the SDK version and bank id.
 */
package ar.com.velnorex.modo.sdk.main

import ar.com.velnorex.modo.sdk.domain.model.SecurityScanReport
import ar.com.velnorex.modo.sdk.domain.model.SecurityScanReportErrorCodes
import ar.com.velnorex.modo.sdk.usecase.SendSecurityReportUseCase
import ar.com.velnorex.modo.sdks.core.commons.customproperties.BankInfoProvider
import ar.com.velnorex.modo.sdks.core.commons.customproperties.SDKInfoProvider
import ar.com.velnorex.modo.sdks.core.crashreporting.CrashReportingCategory
import ar.com.velnorex.modo.sdks.core.crashreporting.CrashReportingLevel
import ar.com.velnorex.modo.sdks.core.crashreporting.CrashReportingManager
import app.strings.StringDecoder
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

object LogsHandler: KoinComponent {
    private val PLATFORM = StringDecoder.decode("tvtE")

    fun addBreadcrumb(
        category: CrashReportingCategory,
        message: String,
        data: Map<String, Any> = emptyMap()
    ) {
        get<CrashReportingManager>().addBreadcrumb(
            CrashReportingLevel.INFO,
            category,
            null,
            message,
            data
        )
    }

    fun logException(exception: Exception) {
        get<CrashReportingManager>().logException(exception)
    }

    fun logSecurityScan(threats: List<String>) {
        val bankInfoProvider: BankInfoProvider = get()
        val sdkInfoProvider: SDKInfoProvider = get()
        val sendReportUseCase: SendSecurityReportUseCase = get()

        // Each threat goes through fromValue and then mapToThreatCode, so the codes keep the input
        // order and count; an empty list still sends a report with no errors.
        val threatCodes = threats
            .map { SecurityScanReportErrorCodes.fromValue(it) }
            .map { it.mapToThreatCode() }
        sendReportUseCase(
            SecurityScanReport(
                threatCodes,
                StringDecoder.decode("tvtR"),
                sdkInfoProvider.getSemVersion(),
                bankInfoProvider.getBankId() ?: StringDecoder.decode("tvtC")
            )
        )
    }
}
