/*
 * Models one debt record from the remote API for Gson. Snake_case JSON keys map onto camelCase
 * properties, and the trips array becomes nested TripResponse objects. Gson sets fields by
 * reflection, so a key absent from the JSON leaves a non-null property null.
 */
package ar.com.velnorex.modo.sdks.transporte.features.data.remote.model.debts

import com.google.gson.annotations.SerializedName

data class BankWithDebtsResponse(
    @SerializedName("id")
    val debtId: String,
    @SerializedName("bank_id")
    val bankId: String,
    @SerializedName("total_amount")
    val totalAmount: Double,
    @SerializedName("currency")
    val currency: String,
    @SerializedName("trips")
    val trips: List<TripResponse>,
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("updated_at")
    val updatedAt: String
) {
    data class TripResponse(
        @SerializedName("id")
        val tripId: String,
        @SerializedName("amount")
        val amount: Double,
        @SerializedName("transport_type")
        val transportType: String,
        @SerializedName("created_at")
        val createdAt: String,
        @SerializedName("icon_url")
        val iconUrl: String
    )
}
