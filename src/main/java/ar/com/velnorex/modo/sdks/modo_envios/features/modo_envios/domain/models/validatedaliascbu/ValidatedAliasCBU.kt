/*
 * Parcelable holder for an alias or CBU check result: holder name, initials, an optional image URL
 * and the matched AliasCBUAccount.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.validatedaliascbu

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.account.AliasCBUAccount

import app.strings.StringDecoder

@Parcelize
data class ValidatedAliasCBU(
    val name: String,
    val initials: String,
    val imageUrl: String?,
    val account: AliasCBUAccount
) : Parcelable {
    /**
     * Each field follows its own decoded label, and a null imageUrl is appended as the text null.
     */
    override fun toString(): String = StringBuilder(StringDecoder.decode("GT6j")).append(name)
        .append(StringDecoder.decode("GT6E")).append(initials)
        .append(StringDecoder.decode("GT6D")).append(imageUrl)
        .append(StringDecoder.decode("GT6M")).append(account)
        .append(')').toString()
}
