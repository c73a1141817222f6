package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.models.destinatary

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.bank.Bank

import app.strings.StringDecoder

import kotlinx.parcelize.Parcelize

/**
 * Class that represents the destinatary for transfers to account that belongs to the user
 *
 * @property userId The unique identifier of the user
 * @property formattedName The formatted name to show to the user
 * @property initials The name initials
 * @property profileImage The url to the user profile image
 * @property type A [DestinataryType.SELF_ACCOUNT]
 * @property bank The bank of the user account
 */
@Parcelize
data class BetweenAccountsDestinatary(
    override val userId: String? = StringDecoder.decode("GZix"),
    override val formattedName: String? = StringDecoder.decode("GZix"),
    override val initials: String? = StringDecoder.decode("GZix"),
    override val profileImage: String? = StringDecoder.decode("GZix"),
    override val type: DestinataryType = DestinataryType.SELF_ACCOUNT,
    override var account: DestinataryAccount? = null,
    override val bank: Bank? = null,
) : Destinatary(
    userId = userId,
    formattedName = formattedName,
    initials = initials,
    profileImage = profileImage,
    type = type,
    account = account,
    bank = bank
)
