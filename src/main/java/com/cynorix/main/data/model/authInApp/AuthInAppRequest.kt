/*
 * Request body whose five non-null string fields Gson serializes under the snake_case keys given
 * by @SerializedName.
 */
package com.cynorix.main.data.model.authInApp

import com.google.gson.annotations.SerializedName

data class AuthInAppRequest(
    @SerializedName("bank_id")val bankId:String,
    @SerializedName("payment_id")val paymentId:String,
    @SerializedName("payment_method_id")val paymentMethodId:String,
    @SerializedName("bin")val bin:String,
    @SerializedName("last_four_digits")val lastFourDigits:String,
)
