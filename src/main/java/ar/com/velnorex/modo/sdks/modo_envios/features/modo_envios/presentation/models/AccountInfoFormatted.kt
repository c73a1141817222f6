/*
 * Display-ready account data: title and bank icon required; balance, error and tooltip texts and
 * levels optional.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.models

data class AccountInfoFormatted(
    val accountTitle: String,
    val bankIcon: String,
    val balance: String? = null,
    val errorLevel: String? = null,
    val errorMessage: String? = null,
    val errorTooltipLevel: String? = null,
    val errorTooltipMessage: String? = null,
)
