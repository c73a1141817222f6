/*
 * Renders a design-system snack bar in the Success variant. Its message comes from the fragment's
 * string resources each time it composes.
 */
package com.cynorix.main.presentation.qrscan.view

import androidx.compose.runtime.Composable
import ar.com.velnorex.modo.sdks.design_system.components.snackbar.SnackBar
import ar.com.velnorex.modo.sdks.design_system.components.snackbar.SnackBarVariants
import com.cynorix.main.R

class SnackBarComposable(private val fragment: QrScannerFragment) {

    @Composable
    fun Content() {
        SnackBar(
            message = fragment.getString(R.string.auth_in_app_snack_bar),
            variant = SnackBarVariants.Success,
        )
    }
}
