/*
 * Draws the installment selector's title from a string resource, colored and styled by the theme
 * provider, as the top app bar's content.
 */
package com.cynorix.main.presentation.installments

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import com.cynorix.main.R

class TitleComposable(
    val provider: ThemeProvider
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        val titleText = stringResource(R.string.payment_installment_selector_title)
        // With mergeDescendants false, the text stays its own accessibility node, and
        // TitleSemantics adds its properties to that node.
        Text(
            text = titleText,
            modifier = Modifier.semantics(mergeDescendants = false, properties = TitleSemantics),
            color = provider.colors.textLight,
            style = provider.typography.h4Bold
        )
    }
}
