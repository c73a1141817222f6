/*
 * Bank id and name read from JSON; either may be absent and stay null.
 */
package com.cynorix.main.data.model.payments

import com.google.gson.annotations.SerializedName

data class Bank(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("name")
    val name: String? = null
)
