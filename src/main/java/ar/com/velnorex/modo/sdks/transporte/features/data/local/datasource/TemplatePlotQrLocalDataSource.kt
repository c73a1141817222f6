package ar.com.velnorex.modo.sdks.transporte.features.data.local.datasource

import ar.com.velnorex.modo.sdks.transporte.features.data.local.model.TemplateQrAndConfigEntity
import ar.com.velnorex.modo.sdks.transporte.features.data.remote.model.template_plot_qr.PlotQrAndConfigsResponse

/**
 * Acceso a datos locales para la gestión de plantillas de código QR y sus configuraciones.
 *
 * Esta interfaz permite obtener y actualizar los datos de [TemplateQrAndConfigEntity]
 * en la base de datos local.
 */
interface TemplatePlotQrLocalDataSource {
	/**
	 * The return type is non-null, so callers always get an entity rather than null.
	 */
	suspend fun getPlotQrAndConfig(): TemplateQrAndConfigEntity
	/**
	 * Stores the response and returns the entity as read back from storage.
	 */
	suspend fun updatePlotQrAndConfig(templateAndConfigResponse: PlotQrAndConfigsResponse): TemplateQrAndConfigEntity
}
