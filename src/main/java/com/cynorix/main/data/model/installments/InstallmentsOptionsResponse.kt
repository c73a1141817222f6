/*
 * Response wrapper that maps the "installments_options" JSON array to InstallmentOption entries.
 */
package com.cynorix.main.data.model.installments

import com.google.gson.annotations.SerializedName

data class InstallmentsOptionsResponse(
    @SerializedName("installments_options") val installmentsOptions: List<InstallmentOption>,
)
