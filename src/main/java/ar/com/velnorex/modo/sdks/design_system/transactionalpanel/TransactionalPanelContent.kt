/*
 * Returns a composable lambda without composing anything; the caller composes the panel body later
 * by invoking it. Both button rows use the same layout, with equal-weight slots and 8dp gaps
 * between neighbours. The secondary row depends only on the boolean flag, and the overline depends
 * only on non-null text. Each optional part is preceded by its own 8dp vertical spacer.
 */
package ar.com.velnorex.modo.sdks.design_system.transactionalpanel

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ar.com.velnorex.modo.sdks.design_system.components.mainbutton.ButtonType
import ar.com.velnorex.modo.sdks.design_system.components.mainbutton.MainButton
import ar.com.velnorex.modo.sdks.design_system.components.transactionalpanel.SecondaryButton
import ar.com.velnorex.modo.sdks.design_system.components.transactionalpanel.TransactionalPanelButton
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

// Panel body: a row of primary buttons, an optional row of secondary buttons and an optional centered overline.
internal fun transactionalPanelContent(
    showSecondaryButtons: Boolean,
    overLine: String?,
    theme: ThemeProvider,
    primaryButtons: List<TransactionalPanelButton>,
    secondaryButtons: List<TransactionalPanelButton>,
): @Composable () -> Unit = {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Each button box gets weight 1f, so slots split the width left after the gaps equally;
        // with three buttons the two 8dp spacers take 16dp and each slot gets a third of the rest.
        Row(modifier=Modifier.wrapContentHeight().fillMaxWidth(), horizontalArrangement=Arrangement.Start, verticalAlignment=Alignment.Top) {
            primaryButtons.forEachIndexed { index, button ->
                Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.TopStart) {
                    MainButton(type = ButtonType.PRIMARY,onClick = button.action,text = button.text,iconRes=button.icon,themeProvider = theme)
                }
                // A spacer follows every button but the last, so n buttons get n-1 gaps; a single
                // button fills the row, and an empty list leaves an empty row.
                if (index < primaryButtons.size - 1) {
                    Spacer(Modifier.width(8.dp))
                }
            }
        }
        // Only the flag decides this block; if it is true while the secondary list is empty, the
        // 8dp spacer and an empty row still render.
        if (showSecondaryButtons) {
            Spacer(Modifier.height(8.dp))
            Row(modifier=Modifier.wrapContentHeight().fillMaxWidth(), horizontalArrangement=Arrangement.Start, verticalAlignment=Alignment.Top) {
                secondaryButtons.forEachIndexed { index, button ->
                    Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.TopStart) {
                        // SecondaryButton takes its arguments by position in the order action,
                        // text, theme, icon.
                        SecondaryButton(button.action, button.text, theme, button.icon)
                    }
                    if (index < secondaryButtons.size - 1) {
                        Spacer(Modifier.width(8.dp))
                    }
                }
            }
        }
        // Only a null overline skips this block and its spacer; any non-null text gets both.
        if (overLine!=null) {
            Spacer(Modifier.height(8.dp))
            // Padding comes before fillMaxWidth, so the box spans the full width while its content
            // is inset by theme.spacing.small on each side.
            Box(modifier = Modifier.wrapContentHeight().padding(theme.spacing.small).fillMaxWidth(), contentAlignment = Alignment.TopStart) {
                // maxLines of Int.MAX_VALUE lets a long overline wrap onto as many lines as it
                // needs.
                Text(
                    text = overLine,
                    modifier = Modifier,
                    style = theme.typography.overLineMRegular,
                    textAlign = TextAlign.Center,
                    minLines = 1,
                    maxLines = Int.MAX_VALUE
                )
            }
        }
    }
}
