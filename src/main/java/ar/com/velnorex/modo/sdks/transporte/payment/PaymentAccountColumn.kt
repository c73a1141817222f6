/*
 * Renders one PaymentMethodInfo centered in a full-width column. Its title comes from a string
 * resource, and the account name and bank icon URL come from the stored PaymentDetailData.
 */
package ar.com.velnorex.modo.sdks.transporte.payment

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ar.com.velnorex.modo.sdks.design_system.components.paymentmethodinfo.PaymentMethodInfo
import ar.com.velnorex.modo.sdks.transporte.R
import ar.com.velnorex.modo.sdks.transporte.features.domain.model.PaymentDetailData

class PaymentAccountColumn(
    private val paymentDetail: PaymentDetailData,
) {
    @Composable
    operator fun invoke() {
        // Takes the full available width and centers its single child both vertically and
        // horizontally.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // stringResource resolves during composition, so the title follows the current locale
            // and configuration.
            PaymentMethodInfo(
                title = stringResource(R.string.title_payment),
                subtitle = paymentDetail.accountName,
                footnote = paymentDetail.bankIconUrl
            )
        }
    }
}
