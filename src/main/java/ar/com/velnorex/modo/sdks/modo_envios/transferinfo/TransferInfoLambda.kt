/*
 * Holds every argument of a TransferInfo composable call and replays them when invoked. This lets
 * the call be passed around as a plain object instead of an inline composable lambda, and the
 * values are fixed when the object is built.
 */
package ar.com.velnorex.modo.sdks.modo_envios.transferinfo

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import ar.com.velnorex.modo.sdks.design_system.components.amountrow.AmountProps
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.models.TransferType
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.transfersuccess.components.TransferInfo

/**
 * The parameters follow TransferInfo's positional order, so adding or reordering any of them must
 * be matched in the call below.
 */
class TransferInfoLambda(
    private val modifier: Modifier,
    private val themeProvider: ThemeProvider?,
    private val title: String,
    private val subtitle: String,
    private val label: String,
    private val value: String,
    private val detail: String,
    private val note: String,
    private val reference: String,
    private val amount: AmountProps,
    private val date: String,
    private val time: String,
    private val destination: String,
    private val transferType: TransferType
) {

    @Composable
    operator fun invoke() {
        TransferInfo(
            modifier,
            themeProvider,
            title,
            subtitle,
            label,
            value,
            detail,
            note,
            reference,
            amount,
            date,
            time,
            destination,
            transferType
        )
    }
}
