/*
 * Describes one bank account as read from JSON, with each property bound through Gson's
 * SerializedName to a snake_case key. The class extends PaymentMethod, so an account can be used
 * wherever a PaymentMethod is expected.
 */
package com.cynorix.main.data.model.accounts

import app.strings.StringDecoder
import com.google.gson.annotations.SerializedName
import com.cynorix.main.data.model.carousel.PaymentMethod

/**
 * After construction, only id, balance and cbu can be reassigned, since they are var and the rest
 * are val. Most string defaults come from StringDecoder.decode on the same encoded literal, while
 * balance and cbu default to null and isFavourite to false.
 */
data class Account(
    @SerializedName("id") var id: String? = StringDecoder.decode("GzbE"),
    @SerializedName("balance") var balance: Double? = null ,
    @SerializedName("cbu") var cbu: String? = null,
    @SerializedName("cbu_hash") val cbuHash: String = StringDecoder.decode("GzbE"),
    @SerializedName("last_digits") val lastDigits: String = StringDecoder.decode("GzbE"),
    @SerializedName("currency_code") val currencyCode: String = StringDecoder.decode("GzbE"),
    @SerializedName("account_type") val accountType: String = StringDecoder.decode("GzbE"),
    @SerializedName("is_favourite") val isFavourite: Boolean? = false,
    @SerializedName("bank_id") val bankId: String = StringDecoder.decode("GzbE"),
    @SerializedName("bank_name") val bankName: String = StringDecoder.decode("GzbE"),
    @SerializedName("bank_color") val bankColor: String? = StringDecoder.decode("GzbE"),
    @SerializedName("bank_image_url") val bankImageUrl: String = StringDecoder.decode("GzbE"),
    @SerializedName("balance_updated_at") val balanceUpdatedAt: String? = StringDecoder.decode("GzbE"),
    @SerializedName("schema") val schema: String? = StringDecoder.decode("GzbE")
): PaymentMethod()
