/*
 * Shows text in the theme's light color and h4Bold style, placed first in accessibility traversal
 * via TraversalSemanticsLambda.
 */
package com.cynorix.main.presentation.payment.view

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics

import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

/** Applies text color, typography, and accessibility semantics. */
@Composable
private fun ThemedTextLambda(
    text: String,
    themeProvider: ThemeProvider
) {
    // mergeDescendants = false keeps this node's semantics separate instead of merging child
    // semantics into it.
    Text(
        text = text,
        modifier = Modifier.semantics(
            mergeDescendants = false,
            properties = TraversalSemanticsLambda
        ),
        color = themeProvider.colors.textLight,
        style = themeProvider.typography.h4Bold
    )
}
