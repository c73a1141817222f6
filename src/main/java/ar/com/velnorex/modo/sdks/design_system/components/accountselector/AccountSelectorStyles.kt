/*
 * Bundles the stroke color, background color and second-row composable that
 * getAccountSelectorStyles chooses for each variant.
 */
package ar.com.velnorex.modo.sdks.design_system.components.accountselector

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

data class AccountSelectorStyles(
    val strokeColor: Color,
    val backgroundColor: Color,
    val secondRowContent: @Composable () -> Unit
)
