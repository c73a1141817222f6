/*
 * Composable that shows an informational snack bar whose message is the fragment's plan banner
 * title string, resolved through the fragment on each composition.
 */
package com.cynorix.main.presentation.payment.view

import androidx.compose.runtime.Composable
import ar.com.velnorex.modo.sdks.design_system.components.snackbar.SnackBar
import ar.com.velnorex.modo.sdks.design_system.components.snackbar.SnackBarVariants
import com.cynorix.main.R

class PaymentSuccessSnackBar(
    val fragment: PaymentSuccessFragment,
) {

    @Composable
    operator fun invoke() {
        SnackBar(
            message = fragment.getString(
                R.string.fragment_payment_success_plan_z_banner_title,
            ),
            variant = SnackBarVariants.Info,
        )
    }
}
