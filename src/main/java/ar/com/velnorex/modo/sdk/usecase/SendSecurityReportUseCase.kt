package ar.com.velnorex.modo.sdk.usecase

import ar.com.velnorex.modo.sdk.domain.model.SecurityScanReport

/**
 * Caso de uso para enviar los reportes de seguirdad
 */
internal interface SendSecurityReportUseCase {

    /**
     * Orquesta la secuencia para enviar reporte
     * de seguridad
     */
    fun invoke(report: SecurityScanReport)
}
