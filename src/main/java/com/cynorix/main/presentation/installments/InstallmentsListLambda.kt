/*
 * Stores every argument of InstallmentsList so that the composable call can be carried around as
 * an object and run later with the same values.
 */
package com.cynorix.main.presentation.installments

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

class InstallmentsListLambda(
    val items: List<Any>,
    val selectedIndex: Int,
    val showDivider: Boolean,
    val onItemSelected: (Any) -> Unit,
    val themeProvider: ThemeProvider,
    val modifier: Modifier,
    val onDismiss: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        // The items are typed Any, so onItemSelected receives whichever element the list reports.
        // selectedIndex is passed through without any range check at this level.
        InstallmentsList(
            items = items,
            selectedIndex = selectedIndex,
            showDivider = showDivider,
            onItemSelected = onItemSelected,
            themeProvider = themeProvider,
            modifier = modifier,
            onDismiss = onDismiss,
        )
    }
}
