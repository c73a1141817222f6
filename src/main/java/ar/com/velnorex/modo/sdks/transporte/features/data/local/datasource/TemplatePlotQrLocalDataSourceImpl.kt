package ar.com.velnorex.modo.sdks.transporte.features.data.local.datasource

import ar.com.velnorex.modo.sdks.transporte.features.data.local.dao.TemplateAndConfigsDao
import ar.com.velnorex.modo.sdks.transporte.features.data.local.model.TemplateQrAndConfigEntity
import ar.com.velnorex.modo.sdks.transporte.features.data.local.model.toEntity
import ar.com.velnorex.modo.sdks.transporte.features.data.remote.model.template_plot_qr.PlotQrAndConfigsResponse

/**
 * Implementación de [TemplatePlotQrLocalDataSource] que accede a la base de datos local
 * mediante [TemplateAndConfigsDao].
 *
 * @property templateAndConfigsDao DAO para manejar las operaciones sobre las plantillas de QR.
 */
class TemplatePlotQrLocalDataSourceImpl(
	private val templateAndConfigsDao: TemplateAndConfigsDao
) : TemplatePlotQrLocalDataSource {

	/**
	 * Obtiene la plantilla QR y configuración desde la base de datos local.
	 *
	 * @return [TemplateQrAndConfigEntity] con los datos almacenados.
	 */
	override suspend fun getPlotQrAndConfig(): TemplateQrAndConfigEntity = templateAndConfigsDao.getTemplateAndConfigs()

	/**
	 * Actualiza la información del QR y su configuración con nuevos datos de respuesta del servidor.
	 *
	 * @param templateAndConfigResponse Respuesta con los datos de plantilla y configuración.
	 * @return [TemplateQrAndConfigEntity] actualizada desde la base de datos.
	 */
	override suspend fun updatePlotQrAndConfig(
		templateAndConfigResponse: PlotQrAndConfigsResponse
	): TemplateQrAndConfigEntity {
		// The response is converted to its local entity first, because the DAO saves only the
		// entity form.
		val entity: TemplateQrAndConfigEntity = templateAndConfigResponse.toEntity()
		templateAndConfigsDao.saveTemplateAndConfigs(entity)
		// Reads back after saving instead of returning the converted entity, so the result is the
		// stored state and not just the converted input.
		return templateAndConfigsDao.getTemplateAndConfigs()
	}
}
