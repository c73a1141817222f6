/*
 * Carries the loyalty benefits record: reference and id, the prepayment flags, and the nested user
 * status and program, as Gson reads them from the JSON keys named in each SerializedName.
 */
package com.cynorix.main.data.model.qr.loyalty

import app.strings.StringDecoder
import com.google.gson.annotations.SerializedName

data class LoyaltyBenefits(
    @SerializedName("reference_id") val referenceId: String?,
    @SerializedName("id") val id: Int?,
    @SerializedName("show_prepayment") val showPrepayment: Boolean?,
    @SerializedName("prepayment_type") val prepaymentType: String?,
    @SerializedName("user_status") val userStatus: LoyaltyUserStatus?,
    @SerializedName("program") val program: LoyaltyProgram?
) {
    /**
     * Appends each field after a decoded label. userStatus and program are objects, so their own
     * toString output is embedded here, and any null field prints as "null".
     */
    override fun toString(): String =
        StringBuilder(StringDecoder.decode("GzltG")).append(referenceId).append(StringDecoder.decode("GzltT")).append(id)
            .append(StringDecoder.decode("Gzltu")).append(showPrepayment).append(StringDecoder.decode("GzltZ"))
            .append(prepaymentType).append(StringDecoder.decode("Gzltm")).append(userStatus)
            .append(StringDecoder.decode("Gzltj")).append(program).append(')').toString()
}
