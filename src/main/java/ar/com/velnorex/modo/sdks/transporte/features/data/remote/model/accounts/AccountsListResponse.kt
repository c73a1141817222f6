/*
 * Wraps the JSON accounts array as a list of AccountResponse, empty by default.
 */
package ar.com.velnorex.modo.sdks.transporte.features.data.remote.model.accounts

import com.google.gson.annotations.SerializedName

internal data class AccountsListResponse(
    @SerializedName("accounts")
    val accounts: List<AccountResponse> = listOf(),
)
