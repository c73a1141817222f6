/*
 * Holds one saved payment card as Gson-mapped data, binding each property to a JSON key through
 * SerializedName. Because it extends PaymentMethod, a card can be used anywhere that type is
 * expected. Most fields are read-only, but installments, imageCard, networkTokenId and the details
 * fields are var, so callers can update them on the same instance after parsing.
 */
package com.cynorix.main.data.model.cards

import app.strings.StringDecoder
import com.google.gson.annotations.SerializedName
import com.cynorix.main.data.model.carousel.PaymentMethod
import com.cynorix.main.data.model.installments.InstallmentOption

/**
 * Each non-boolean field except cardArt defaults to the same StringDecoder.decode result or to
 * null. cardArt has no default, so every Kotlin constructor call must pass it. installments has no
 * SerializedName, so Gson maps it under its property name. The loading and visibility flags do
 * carry JSON keys, so Gson reads and writes them with the card data.
 */
data class CardsCard (
    @SerializedName("card_id") val cardId: String = StringDecoder.decode("Gzy5"),
    @SerializedName("bin") val bin: String = StringDecoder.decode("Gzy5"),
    @SerializedName("last_digits") val lastDigits: String = StringDecoder.decode("Gzy5"),
    @SerializedName("expiry") val expiry: String = StringDecoder.decode("Gzy5"),
    @SerializedName("card_issuer") val cardIssuer: String = StringDecoder.decode("Gzy5"),
    @SerializedName("card_brand") val cardBrand: String = StringDecoder.decode("Gzy5"),
    @SerializedName("bank") val bank: String? = StringDecoder.decode("Gzy5"),
    @SerializedName("expired") val expired: Boolean = false,
    @SerializedName("card_type") val cardType: String = StringDecoder.decode("Gzy5"),
    @SerializedName("from") val from: String? = StringDecoder.decode("Gzy5"),
    @SerializedName("category") val category: String? = StringDecoder.decode("Gzy5"),
    @SerializedName("segment") val segment: String? = StringDecoder.decode("Gzy5"),
    @SerializedName("card_account_id") val cardAccountId: String? = StringDecoder.decode("Gzy5"),
    @SerializedName("is_favourite") val isFavourite: Boolean? = false,
    @SerializedName("card_color") val cardColor: String = StringDecoder.decode("Gzy5"),
    @SerializedName("bank_logo") val bankLogo: String? = StringDecoder.decode("Gzy5"),
    @SerializedName("issuer_logo") val issuerLogo: String = StringDecoder.decode("Gzy5"),
    @SerializedName("issuer_round_logo") val issuerRoundLogo: String = StringDecoder.decode("Gzy5"),
    @SerializedName("issuer_background_logo") val issuerBackgroundLogo: String = StringDecoder.decode("Gzy5"),
    @SerializedName("cvv_type") val cvvType: String? = StringDecoder.decode("Gzy5"),
    var installments: ArrayList<InstallmentOption?>? = null,
   @SerializedName("card_art") val cardArt: CardArt?,
    @SerializedName("image_card") var imageCard: String? = null,
    
    @SerializedName("network_token_id") var networkTokenId: String? = null,
    @SerializedName("details_available") var detailsAvailable: Boolean = false,
    @SerializedName("card_details") var cardDetails: CardDetails? = null,
    @SerializedName("is_loading_details") var isLoadingDetails: Boolean = false,
    @SerializedName("is_detail_visible") var isDetailVisible: Boolean = false,
    @SerializedName("bank_id") var bankId: String? = null,





): PaymentMethod()
