package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.models.destinatary

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.bank.Bank

import app.strings.StringDecoder

import kotlinx.parcelize.Parcelize

/**
 * Class that represents the destinatary for transfers to other accounts
 * that will be identified with an alias or cbu
 *
 * @property userId The unique identifier of the user
 * @property formattedName The formatted name to show to the user
 * @property initials The name initials
 * @property profileImage The url to the user profile image
 * @property type A [DestinataryType.ALIAS_CBU]
 * @property cbu The cbu of the destinatary account
 * @property saveContact True if the destinatary can be saved as contact on the user account
 * @property bank The bank being associated to the destinatary account
 */
@Parcelize
data class AliasCBUDestinatary(
    override val userId: String? = StringDecoder.decode("GZi5"),
    override val formattedName: String? = StringDecoder.decode("GZi5"),
    override val initials: String? = StringDecoder.decode("GZi5"),
    override val profileImage: String? = StringDecoder.decode("GZi5"),
    override val type: DestinataryType = DestinataryType.ALIAS_CBU,
    override var account: DestinataryAccount? = null,
    override val bank: Bank? = null,
    val saveContact: Boolean = false,
    val cbu: String? = StringDecoder.decode("GZi5")
) : Destinatary(
    userId = userId,
    formattedName = formattedName,
    initials = initials,
    profileImage = profileImage,
    type = type,
    account = account,
    bank = bank
)
