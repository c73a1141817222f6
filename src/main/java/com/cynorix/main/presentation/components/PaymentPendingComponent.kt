/*
 * Renders a bottom-sheet-style panel with rounded top corners, a grey pull indicator and two
 * stacked buttons. The primary button forwards to onTryAgain and the tertiary one to onCancel. The
 * composable holds no state of its own, so the caller decides what each choice does. Colors and
 * most spacing come from a ThemeProvider fetched from Koin's global context, so Koin must be
 * started before this first composes.
 */
package com.cynorix.main.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import ar.com.velnorex.modo.sdks.design_system.components.mainbutton.ButtonType
import ar.com.velnorex.modo.sdks.design_system.components.mainbutton.MainButton
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

import com.cynorix.main.R

import org.koin.core.context.GlobalContext

@Composable
internal fun PaymentPendingComponent(
    onTryAgain: () -> Unit,
    onCancel: () -> Unit,
) {
    // Resolved once from the global Koin root scope
    val themeProvider = remember { GlobalContext.get().get<ThemeProvider>() }

    // clip comes before background so the fill follows the rounded top shape. Padding is applied
    // after background, so the side insets are still painted with the theme color.
    Column(
        modifier = Modifier
            .clip(
                RoundedCornerShape(
                    topStart = 24.dp,
                    topEnd = 24.dp
                )
            )
            .background(themeProvider.colors.backgroundLight)
            .padding(
                start = themeProvider.spacing.xLarge,
                end = themeProvider.spacing.xLarge,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        Spacer(modifier = Modifier.height(themeProvider.spacing.xSmall))

        // Pull indicator
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(4.dp))
                .size(80.dp, 6.dp)
                .background(themeProvider.colors.gray08),
            contentAlignment = Alignment.TopStart
        ) {}

        Spacer(modifier = Modifier.height(themeProvider.spacing.large))

        // Both labels come from this module's string resources, so they follow the device locale.
        MainButton(
            text = stringResource(id = R.string.try_again_challenge),
            onClick = { onTryAgain() },
            type = ButtonType.PRIMARY
        )

        // A fixed 4 dp gap rather than a theme spacing value keeps the two buttons tightly
        // grouped.
        Spacer(modifier = Modifier.height(4.dp))

        MainButton(
            text = stringResource(R.string.cancel_challenge),
            onClick = { onCancel() },
            type = ButtonType.TERTIARY
        )
    }
}
