/*
 * Draws one text in the theme's h4Bold style and textLight colour. SemanticsTraversalConfig marks
 * it as its own accessibility traversal group, and mergeDescendants = false keeps the node from
 * merging its children's semantics.
 */
package com.cynorix.main.presentation.payment.view

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

private class ThemedTextComposable(
    private val themeProvider: ThemeProvider,
    private val text: String
) {
    @Composable
    operator fun invoke() {
        val textStyle = themeProvider.typography.h4Bold
        val color = themeProvider.colors.textLight
        Text(
            text = text,
            modifier = Modifier.semantics(mergeDescendants = false, properties = SemanticsTraversalConfig),
            color = color,
            style = textStyle
        )
    }

}
