/*
 * Renders the footer of the feed filters screen: a full-width divider, then a primary button that
 * shows results and a tertiary button that restores filters. The caller owns both actions and the
 * enabled flag, so the composable keeps no state of its own.
 */
package ar.com.velnorex.modo.sdks.modo_feed.features.presentation.views.feedfilters.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import ar.com.velnorex.modo.sdks.design_system.components.mainbutton.ButtonType
import ar.com.velnorex.modo.sdks.design_system.components.mainbutton.MainButton
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_feed.R
import ar.com.velnorex.modo.sdks.modo_feed.features.presentation.components.FullWidthHorizontalDivider
import org.koin.androidx.compose.get

@Composable
fun BottomButtons(
    height: Dp,
    themeProvider: ThemeProvider = get(),
    enabled: Boolean,
    showResults: () -> Unit,
    onRestore: () -> Unit
) {
    val context = LocalContext.current

    Column(
        verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
    ) {
        // The height parameter sizes only this divider, not the whole column.
        FullWidthHorizontalDivider(height)
        Spacer(Modifier.height(themeProvider.spacing.medium))

        // Only this button honours enabled; the restore button below stays clickable even when
        // results cannot be shown.
        MainButton(
            onClick = { showResults() },
            text = context.resources.getString(R.string.show_results),
            type = ButtonType.PRIMARY,
            isEnabled = enabled
        )
        MainButton(
            onClick = { onRestore() },
            text = context.resources.getString(R.string.restore),
            type = ButtonType.TERTIARY
        )
        // A small gap closes the footer after the restore button, while the medium spacer above
        // separates the buttons from the divider.
        Spacer(Modifier.height(themeProvider.spacing.xxSmall))
    }
}
