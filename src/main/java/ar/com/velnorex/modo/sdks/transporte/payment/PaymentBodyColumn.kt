/*
 * Stacks three boxes vertically in a column that fills the available height: the total debt
 * amount, the payment box, and the slider. Theme, slider state and the dismiss callback come from
 * the constructor and are passed to the matching child when invoked.
 */
package ar.com.velnorex.modo.sdks.transporte.payment

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.transporte.features.domain.model.DebtPaymentModel
import ar.com.velnorex.modo.sdks.transporte.features.presentation.customloading.CollapsedSliderState
import ar.com.velnorex.modo.sdks.transporte.features.presentation.payment.PaymentBox
import ar.com.velnorex.modo.sdks.transporte.features.presentation.payment.SliderBox
import ar.com.velnorex.modo.sdks.transporte.features.presentation.payment.TotalAmountBox

class PaymentBodyColumn(
    private val model: DebtPaymentModel,
    private val themeProvider: ThemeProvider,
    private val sliderState: CollapsedSliderState,
    private val onDismiss: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        // SpaceEvenly, combined with fillMaxHeight, leaves equal gaps above, between and below the
        // three children. Those gaps grow or shrink with the parent's height bound.
        Column(
            modifier = Modifier.fillMaxHeight(),
            verticalArrangement = Arrangement.SpaceEvenly,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Only totalDebt is read from the model; no other field of it is used here.
            TotalAmountBox(
                amount = model.totalDebt,
                themeProvider = themeProvider
            )

            PaymentBox(themeProvider = themeProvider)

            // onDismiss reaches SliderBox only; the other two boxes get no callback.
            SliderBox(
                sliderState = sliderState,
                onDismiss = onDismiss
            )
        }
    }
}
