/*
 * Models one saved payment card as Gson reads it from JSON, with each field mapped by its
 * @SerializedName key, and lets it sit among carousel payment methods through its
 * CarouselPaymentMethod supertype. A card can nest a DigitalCard2 and carry installment
 * simulations; the latter has no serialized name, so Gson maps it by the field name, and it stays
 * a mutable var so simulations can be attached after parsing.
 */
package com.lorriria.sdk.nfc.restricted.data.model.cards

import app.strings.StringDecoder
import com.google.gson.annotations.SerializedName
import com.lorriria.sdk.nfc.restricted.data.model.carrousel.CarouselPaymentMethod
import com.lorriria.sdk.nfc.restricted.data.model.installments.InstallmentSimulation

/**
 * Every parameter has a default, so Kotlin also emits a no-arg constructor, which Gson can use,
 * keeping the defaults for any key the JSON omits. Each String default comes from
 * StringDecoder.decode with the same argument, evaluated anew for each instance; the String?
 * fields can still hold null.
 */
data class Card(
    @SerializedName("card_id") val cardId: String = StringDecoder.decode("GCmY"),
    @SerializedName("bin") val bin: String = StringDecoder.decode("GCmY"),
    @SerializedName("last_digits") val lastDigits: String = StringDecoder.decode("GCmY"),
    @SerializedName("expiry") val expiry: String = StringDecoder.decode("GCmY"),
    @SerializedName("card_issuer") val cardIssuer: String = StringDecoder.decode("GCmY"),
    @SerializedName("card_brand") val cardBrand: String = StringDecoder.decode("GCmY"),
    @SerializedName("bank") val bank: String? = StringDecoder.decode("GCmY"),
    @SerializedName("expired") val expired: Boolean = false,
    @SerializedName("card_type") val cardType: String = StringDecoder.decode("GCmY"),
    @SerializedName("from") val from: String? = StringDecoder.decode("GCmY"),
    @SerializedName("category") val category: String? = StringDecoder.decode("GCmY"),
    @SerializedName("segment") val segment: String? = StringDecoder.decode("GCmY"),
    @SerializedName("card_account_id") val cardAccountId: String? = StringDecoder.decode("GCmY"),
    @SerializedName("is_favourite") val isFavourite: Boolean = false,
    @SerializedName("card_color") val cardColor: String = StringDecoder.decode("GCmY"),
    @SerializedName("bank_logo") val bankLogo: String? = StringDecoder.decode("GCmY"),
    @SerializedName("issuer_logo") val issuerLogo: String = StringDecoder.decode("GCmY"),
    @SerializedName("issuer_background_logo") val issuerBackgroundLogo: String = StringDecoder.decode("GCmY"),
    @SerializedName("cvv_type") val cvvType: String? = StringDecoder.decode("GCmY"),
    @SerializedName("digital_card") val digitalCard: DigitalCard2? = null,
    var installments: List<InstallmentSimulation>? = null
) : CarouselPaymentMethod() {
}
