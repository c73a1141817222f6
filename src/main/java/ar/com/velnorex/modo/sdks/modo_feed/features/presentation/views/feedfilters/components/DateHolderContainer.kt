/*
 * Lays out the from and to date fields side by side below a small spacer. Each DateHolder gets its
 * own date and callback, so the two selections are reported independently. The titles come from
 * string resources through the current context.
 */
package ar.com.velnorex.modo.sdks.modo_feed.features.presentation.views.feedfilters.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext

import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_feed.R

import org.koin.androidx.compose.get

@Composable
fun DateHolderContainer(
    onFromSelected: (String) -> Unit,
    onToSelected: (String) -> Unit,
    fromDate: String?,
    toDate: String?,
    // Resolved from Koin's root scope when not supplied
    provider: ThemeProvider = get(),
) {
    val context = LocalContext.current
    // The Spacer is emitted before the Row in the caller's layout, which adds small vertical
    // spacing above the fields.
    Spacer(Modifier.height(provider.spacing.small))

    Row(
        modifier = Modifier.padding(start = provider.spacing.xxSmall),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // Both halves use weight(1f), so each takes an equal share of the width left after the
        // start padding.
        Row(
            Modifier.weight(1f),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            DateHolder(onFromSelected, fromDate, context.getString(R.string.from))
        }

        Row(
            Modifier.weight(1f),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            DateHolder(onToSelected, toDate, context.getString(R.string.to))
        }
    }
}
