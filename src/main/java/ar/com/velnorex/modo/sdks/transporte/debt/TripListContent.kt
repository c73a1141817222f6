/*
 * Draws the trip list of a loaded debt: a start-aligned title, then one FeedRow per trip, each
 * followed by a gray divider. The state must be a UiState.Success whose data is a DebtModel,
 * because both casts throw otherwise. Each row is built by toFeedRow using the current Android
 * context.
 */
package ar.com.velnorex.modo.sdks.transporte.debt

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import ar.com.velnorex.modo.sdks.design_system.components.feedrow.FeedRow
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.transporte.R
import ar.com.velnorex.modo.sdks.transporte.commons.UiState
import ar.com.velnorex.modo.sdks.transporte.features.domain.model.DebtModel
import ar.com.velnorex.modo.sdks.transporte.features.domain.model.toFeedRow

@Composable
internal fun TripListContent(
    theme: ThemeProvider,
    state: UiState,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The title is a fixed resource string shown in textGray, with the titleMedium style.
        Text(
            text = stringResource(id = R.string.bottom_sheet_title),
            color = theme.colors.textGray,
            textAlign = TextAlign.Start,
            style = theme.typography.titleMedium,
        )

        Spacer(Modifier.height(theme.spacing.xSmall))

        // Only shown for a loaded debt, so the state is expected to be a success
        val debt = (state as UiState.Success<*>).data as DebtModel

        // Rows follow the order of tripList, with no keys and no lazy layout, so every trip is
        // composed at once. An empty list leaves only the title and the spacer. A divider follows
        // every row, the last one included, so three trips give three rows and three dividers.
        debt.debtsData.tripList.forEach { item: DebtModel.TripData ->
            FeedRow(
                data = item.toFeedRow(LocalContext.current),
                themeProvider = theme,
            )
            HorizontalDivider(
                color = theme.colors.gray20,
            )
        }
    }
}
