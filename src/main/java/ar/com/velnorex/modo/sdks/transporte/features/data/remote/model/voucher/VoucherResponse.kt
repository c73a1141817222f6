/*
 * Gson model of the voucher endpoint's reply: a status string and a data object holding the
 * voucher's uri.
 */
package ar.com.velnorex.modo.sdks.transporte.features.data.remote.model.voucher

import com.google.gson.annotations.SerializedName

data class VoucherResponse(
    @SerializedName("status") val status: String,
    @SerializedName("data") val data: Data
) {
    data class Data(
        @SerializedName("uri") val uri: String
    )
}
