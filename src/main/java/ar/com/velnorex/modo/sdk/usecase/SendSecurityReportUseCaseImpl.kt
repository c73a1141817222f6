/*
 * Sends a security scan report in the background. invoke starts a coroutine on the injected
 * dispatcher, which is Dispatchers.IO unless another is given, and returns at once. The work
 * itself is the SendSecurityReportLambda block, which receives the report and this use case
 * instance.
 */
package ar.com.velnorex.modo.sdk.usecase

import ar.com.velnorex.modo.sdk.report.SendSecurityReportLambda
import ar.com.velnorex.modo.sdk.domain.model.SecurityScanReport
import ar.com.velnorex.modo.sdks.core.commons.environment.EnvironmentManager
import ar.com.velnorex.modo.sdks.core.crashreporting.CrashReportingManager

import app.strings.StringDecoder

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Implementación de [SendSecurityReportUseCase]
 * @param environmentManager Administrador de entornos
 * @param crashReportingManager Componente para reportar crashes
 * @param dispatcher Despachador de corutinas
 */
internal class SendSecurityReportUseCaseImpl(
    @JvmField val environmentManager: EnvironmentManager,
    @JvmField val crashReportingManager: CrashReportingManager,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : SendSecurityReportUseCase {

    companion object {
        @JvmField
        val SECURITY_REPORT_PATH = StringDecoder.decode("tSt")
    }

    override fun invoke(report: SecurityScanReport) {
        // A fresh scope is built on every call and not kept, so no caller holds a handle to cancel
        // or await the launched job.
        CoroutineScope(dispatcher).launch(
            block = SendSecurityReportLambda(report, this, null)
        )
    }
}
