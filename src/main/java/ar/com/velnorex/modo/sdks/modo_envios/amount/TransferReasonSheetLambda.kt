/*
 * Draws the transfer reason picker: a centred title above a scrolling list with one radio section
 * for each reason in the amount state. The selection is kept in local Compose state that starts
 * from the given reason. Each row's click goes to a TransferReasonClickAction that receives that
 * state, the row's reason, the selection callback and the dismiss callback supplied when the sheet
 * is invoked.
 */
package ar.com.velnorex.modo.sdks.modo_envios.amount

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ar.com.velnorex.modo.sdks.design_system.commons.utils.getScreenHeight
import ar.com.velnorex.modo.sdks.design_system.components.radioButtonSection.RadioButtonSection
import ar.com.velnorex.modo.sdks.design_system.components.radioButtonSection.RadioButtonSectionVariant
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_envios.R
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.transferreason.TransferReason
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.amount.AmountViewState

class TransferReasonSheetLambda(
    private val reason: TransferReason?,
    private val themeProvider: ThemeProvider,
    private val amountState: AmountViewState,
    private val onReasonSelected: (TransferReason) -> Unit
) {

    @Composable
    operator fun invoke(onDismiss: (TransferReason) -> Unit) {
        // remember keeps the selection across recompositions and reads reason only on the first
        // composition, so a later instance with a different reason at the same call site does not
        // reset it.
        val selectedReason = remember { mutableStateOf(reason) }
        // The sheet takes at most three quarters of the screen height.
        val maxHeight = getScreenHeight() * 0.75
        // heightIn sets only a maximum, so a short list keeps its natural height while a long one
        // stops at the cap.
        Box(
            modifier = Modifier.heightIn(max = maxHeight.dp),
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                    Text(
                        text = stringResource(R.string.title_transfer_reason_bottom_sheet),
                        color = themeProvider.colors.black,
                        textAlign = TextAlign.Center,
                        style = themeProvider.typography.h4Bold
                    )
                }
                Spacer(Modifier.height(themeProvider.spacing.small))
                // verticalScroll lets the reasons scroll once they need more than the space left
                // under the title inside the capped box.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The lambda parameter hides the constructor's reason, so inside the loop
                    // reason always refers to the list entry.
                    amountState.transferReasons.forEach { reason ->
                        RadioButtonSection(
                            title = reason.label,
                            selected = reason.code == selectedReason.value?.code,
                            variant = RadioButtonSectionVariant.SIMPLE,
                            onClick = TransferReasonClickAction(
                                selectedReason,
                                reason,
                                onReasonSelected,
                                onDismiss
                            )
                        )
                        // A small gap follows every row, including the last one.
                        Spacer(Modifier.height(themeProvider.spacing.xxSmall))
                    }
                }
            }
        }
    }
}
