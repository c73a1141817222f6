/*
 * Models a QR template response: an ordered list of template entries, plus configuration values
 * used for QR generation.
 */
package ar.com.velnorex.modo.sdks.transporte.features.data.remote.model.template_plot_qr

import com.google.gson.annotations.SerializedName

data class PlotQrAndConfigsResponse(
    @SerializedName("qr_template")
    val template: List<PlotQrEntry>,
    @SerializedName("config")
    val configData: QrConfigData
) {
    /**
     * An entry's value is either a nested entry list or a plain string. Gson cannot instantiate an
     * interface, so a custom deserializer must choose the implementation.
     */
    interface PlotQrValue {
        /**
         * Because it holds PlotQrEntry items, templates can nest to any depth.
         */
        data class ExtendedPlotQrValue(val value: List<PlotQrEntry>) : PlotQrValue
        data class SimplePlotQrValue(val value: String): PlotQrValue
    }

    data class QrConfigData(
        @SerializedName("qr_signature_key")
        val qrSignatureKey: String,
        @SerializedName("min_ride_amount")
        val minRideAmount: Double,
        @SerializedName("qr_count_max")
        val qrCountMax: Int
    )

    data class PlotQrEntry(
        @SerializedName("key")
        val key: String,
        @SerializedName("value")
        val value: PlotQrValue,
        @SerializedName("length")
        val length: String,
        @SerializedName("is_value_placeholder")
        val isValuePlaceholder: Boolean,
        @SerializedName("is_length_placeholder")
        val isLengthPlaceholder: Boolean,
    )
}
