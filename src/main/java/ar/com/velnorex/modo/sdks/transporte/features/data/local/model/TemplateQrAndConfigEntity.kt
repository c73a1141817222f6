/*
 * Holds a stored QR template plus its signature key, minimum ride amount and maximum QR count.
 */
package ar.com.velnorex.modo.sdks.transporte.features.data.local.model

data class TemplateQrAndConfigEntity(
    val id: Int? = 0,
    val qrTemplate: List<PlotQrEntryEntity>,
    val qrSignatureKey: String,
    val minRideAmount: Double,
    val qrCountMax: Int
) {
    /**
     * Only the nested types are marked serializable; the outer class carries no annotation.
     */
    @kotlinx.serialization.Serializable
    data class PlotQrEntryEntity(
        val tag: String,
        val value: PlotQrValueEntity,
        val length: String,
        val shouldReplaceValue: Boolean,
        val shouldCalculateLength: Boolean,
    )
    /**
     * Sealed with two cases: a final string, or a nested entry list that recurses back into
     * PlotQrEntryEntity to any depth.
     */
    @kotlinx.serialization.Serializable
    sealed interface PlotQrValueEntity {
        @kotlinx.serialization.Serializable
        data class SimplePlotQrValue(val finalValue: String): PlotQrValueEntity
        @kotlinx.serialization.Serializable
        data class ExtendedPlotQrValue(val listOfEntries: List<PlotQrEntryEntity>): PlotQrValueEntity
    }
}
