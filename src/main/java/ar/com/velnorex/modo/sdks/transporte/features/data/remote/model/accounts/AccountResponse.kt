/*
 * Holds one bank account as Gson decodes it from JSON whose keys, given in SerializedName, differ
 * from the Kotlin property names.
 */
package ar.com.velnorex.modo.sdks.transporte.features.data.remote.model.accounts

import com.google.gson.annotations.SerializedName

/**
 * Only isFavourite, bankColor, schema and issuerId are nullable. Gson fills fields by reflection,
 * so a missing key can still leave a non-null field null. accountId is the only var.
 */
internal data class AccountResponse(
    @SerializedName("id")
    var accountId: String,
    @SerializedName("cbu_hash")
    val cbuHash: String,
    @SerializedName("last_digits")
    val lastDigits: String,
    @SerializedName("currency_code")
    val currencyCode: String,
    @SerializedName("account_type")
    val accountType: String,
    @SerializedName("is_favourite")
    val isFavourite: Boolean?,
    @SerializedName("bank_id")
    val bankId: String,
    @SerializedName("bank_name")
    val bankName: String,
    @SerializedName("bank_color")
    val bankColor: String?,
    @SerializedName("bank_image_url")
    val bankImageUrl: String,
    @SerializedName("schema")
    val schema: String?,
    @SerializedName("enable")
    val enable: Boolean,
    @SerializedName("issuer_id")
    val issuerId: String?,
)
