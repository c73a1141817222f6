/*
 * Holds one promotion as Gson reads it from JSON, with each private property bound to a snake_case
 * key and read back through a matching getter. All its fields are strings, doubles or booleans, so
 * Java serialization can write the whole object, for example when it is handed between screens.
 * toString lists every field behind its own decoded label.
 */
package com.lorriria.sdk.nfc.restricted.data.model.rewards

import app.strings.StringDecoder
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Promotion2(
    @SerializedName("promotion_id")
    private val promotionId: String,
    @SerializedName("title")
    private val title: String,
    @SerializedName("amount")
    private val amount: Double,
    @SerializedName("slug")
    private val slug: String,
    @SerializedName("promo_value_type")
    private val promoValueType: String,
    @SerializedName("promo_value")
    private val promoValue: Double,
    @SerializedName("cashback_method")
    private val cashBackMethod: Boolean,
    @SerializedName("discount_mode")
    private val discountMode: String,
    @SerializedName("force_label")
    private val forceLabel: String?,
    @SerializedName("calculated_cap")
    private val calculatedCap: Double,
    @SerializedName("payment_method_id")
    private val paymentMethodId: String
) : Serializable {

    fun getPromotionId() = promotionId

    fun getTitle() = title

    fun getAmount() = amount

    fun getSlug() = slug

    fun getPromoValueType() = promoValueType

    fun getPromoValue() = promoValue

    fun isCashBack() = cashBackMethod

    fun getDiscountMode() = discountMode

    fun getForceLabel() = forceLabel

    fun getCalculatedCap() = calculatedCap

    fun getPaymentMethodId() = paymentMethodId

    /**
     * Fields appear in constructor order, each preceded by its decoded label, and the text ends
     * with a closing parenthesis.
     */
    override fun toString(): String {
        return StringDecoder.decode("GCCD") + promotionId +
            StringDecoder.decode("GCCM") + title +
            StringDecoder.decode("GCCY") + amount +
            StringDecoder.decode("GCCz") + slug +
            StringDecoder.decode("GCCC") + promoValueType +
            StringDecoder.decode("GCCR") + promoValue +
            StringDecoder.decode("GCC0") + cashBackMethod +
            StringDecoder.decode("GCCs") + discountMode +
            StringDecoder.decode("GCCd") + forceLabel +
            StringDecoder.decode("GCCI") + calculatedCap +
            StringDecoder.decode("GCCv") + paymentMethodId + ")"
    }
}
