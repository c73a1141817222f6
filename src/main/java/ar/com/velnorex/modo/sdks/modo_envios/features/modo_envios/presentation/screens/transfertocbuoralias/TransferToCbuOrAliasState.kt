/*
 * Screen state: the validated destination and the source account id, both null until set.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.transfertocbuoralias

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.validatedaliascbu.ValidatedAliasCBU

data class TransferToCbuOrAliasState(
    val destinatary: ValidatedAliasCBU? = null,
    val fromAccountId: String? = null,
)
