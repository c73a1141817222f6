package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.models.destinatary

import android.os.Parcelable

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.bank.Bank

import app.strings.StringDecoder

import kotlinx.parcelize.IgnoredOnParcel

/**
 * Abstract class that represents a destinatary of the transaction
 *
 * @property userId The unique identifier of the user
 * @property formattedName The formatted name to show to the user
 * @property initials The name initials
 * @property profileImage The url to the user profile image
 * @property type Type of destinatary
 * @property bank The bank being associated to the destinatary account
 */
sealed class Destinatary(
    @IgnoredOnParcel
    @Transient
    open val userId: String?,
    @IgnoredOnParcel
    @Transient
    open val formattedName: String?,
    @IgnoredOnParcel
    @Transient
    open val initials: String?,
    @IgnoredOnParcel
    @Transient
    open val bank: Bank?,
    @IgnoredOnParcel
    @Transient
    open val profileImage: String?,
    @IgnoredOnParcel
    @Transient
    open val type: DestinataryType,
    @IgnoredOnParcel
    @Transient
    open var account: DestinataryAccount?
) : Parcelable {
    /**
     * The formatted name of the destinatary, or a fallback text when there is none
     */
    open val destinataryIdentification: String get() = formattedName ?: StringDecoder.decode("GZit")
}
