/*
 * Gson-mapped bank record whose hash code covers all seven fields, the same fields its generated
 * equality compares.
 */
package ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.data.entities

import com.google.gson.annotations.SerializedName

data class Bank(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String,
    @SerializedName("image") val image: String,
    @SerializedName("promotion_url") val promotionUrl: String,
    @SerializedName("bcra_code") val bcraCode: String,
    @SerializedName("hub_bank_id") val hubBankId: String,
    @SerializedName("on_hub_list") val onHubList: Boolean
) {
    /**
     * Each step multiplies the running hash by 31 and adds the next field's hash, so field order
     * matters and Int overflow simply wraps.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + image.hashCode()
        result = 31 * result + promotionUrl.hashCode()
        result = 31 * result + bcraCode.hashCode()
        result = 31 * result + hubBankId.hashCode()
        // True adds 1, false adds 0.
        result = 31 * result + if (onHubList) 1 else 0
        return result
    }
}
