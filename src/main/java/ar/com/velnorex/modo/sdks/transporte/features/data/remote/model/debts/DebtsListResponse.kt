/*
 * Wraps the debts array; a missing key yields an empty list.
 */
package ar.com.velnorex.modo.sdks.transporte.features.data.remote.model.debts

import com.google.gson.annotations.SerializedName

data class DebtsListResponse(
    @SerializedName("debts")
    val debts: List<BankWithDebtsResponse> = emptyList()
)
