/*
 * Wraps the JSON accounts array as a nullable list of Account objects.
 */
package com.cynorix.main.data.model.accounts

import com.google.gson.annotations.SerializedName

data class AccountsResponse(
    @SerializedName("accounts") val accounts: List<Account>?
)
