/*
 * Builds the feed header. The top row holds the search box and a filter button that opens the
 * filters screen, and a horizontal row of selected filter chips sits below it. Grid spacing is
 * computed once from the enclosing BoxWithConstraints width, so both rows share the same side
 * padding. The unread badge and the chip row appear only when their inputs are positive or
 * non-empty. Chip taps hand the raw item string back through onClick.
 */
package ar.com.velnorex.modo.sdks.modo_feed.feedscreen

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import ar.com.velnorex.modo.sdks.design_system.commons.utils.getGridSpacing
import ar.com.velnorex.modo.sdks.design_system.commons.utils.getIconByName
import ar.com.velnorex.modo.sdks.design_system.components.badgenotification.BadgeNotification
import ar.com.velnorex.modo.sdks.design_system.components.chip.Chip
import ar.com.velnorex.modo.sdks.design_system.components.mainbutton.ButtonType
import ar.com.velnorex.modo.sdks.design_system.components.mainbutton.MainButton
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_feed.R
import ar.com.velnorex.modo.sdks.modo_feed.commons.utils.getChipString
import ar.com.velnorex.modo.sdks.modo_feed.features.data.model.FeedFiltersParameters
import ar.com.velnorex.modo.sdks.modo_feed.features.domain.model.FeedConfig
import ar.com.velnorex.modo.sdks.modo_feed.features.presentation.views.feedscreen.components.SearchBoxContainer
import ar.com.velnorex.modo.sdks.modo_feed.features.presentation.views.feedscreen.components.navigateToFilters
import app.strings.StringDecoder

@Composable
internal fun BoxWithConstraintsScope.FeedHeaderContent(
    themeProvider: ThemeProvider,
    items: List<String>,
    config: FeedConfig,
    context: Context,
    unreadCount: Int,
    navController: NavHostController,
    filters: FeedFiltersParameters,
    onClick: (String) -> Unit
) {
    // This reads maxWidth from the receiver scope, which is why the function extends
    // BoxWithConstraintsScope. The result pads both the top row and the chip row.
    val gridSpacing = getGridSpacing(this.maxWidth, themeProvider)
    Column {
        Row(
            modifier = Modifier
                .padding(horizontal = gridSpacing),
            horizontalArrangement = Arrangement.spacedBy(
                themeProvider.spacing.xxSmall,
            ),
            verticalAlignment = Alignment.Top,
        ) {
            // The search box has no weight, so it is measured first, and the weighted filter row
            // below shares the width that remains.
            SearchBoxContainer(config.config.search)
            Row(
                modifier = Modifier
                    .weight(2f)
                    .height(48.dp),
                verticalAlignment = Alignment.Top,
            ) {
                // The Box lets the badge overlap the button's top-end corner instead of being
                // placed beside it.
                Box(
                    contentAlignment = Alignment.TopStart
                ) {
                    // A tap opens the filters screen with the feed config. The icon name comes
                    // from StringDecoder and the label comes from string resources.
                    MainButton(
                        onClick = {
                            navigateToFilters(
                                navController = navController,
                                feedConfig = config.config,
                            )
                        },
                        iconRes = getIconByName(StringDecoder.decode("GDdd")),
                        text = context.resources.getString(R.string.filter),
                        type = ButtonType.PRIMARY_GREY
                    )
                    // A count of zero or less shows no badge, while a count of 3 shows the label
                    // "3".
                    if (unreadCount > 0) {
                        // The badge is offset 4dp right and 4dp up, so it sits partly outside the
                        // button's corner.
                        Box(
                            modifier = Modifier
                                .align(Alignment.TopEnd)
                                .offset(x = 4.dp, y = (-4).dp),
                            contentAlignment = Alignment.TopStart
                        ) {
                            BadgeNotification(
                                label = unreadCount.toString()
                            )
                        }
                    }
                }
            }
        }
        // With no items the LazyRow is skipped entirely, leaving only the top row.
        if (items.isNotEmpty()) {
            LazyRow(
                contentPadding = PaddingValues(
                    horizontal = gridSpacing,
                    vertical = themeProvider.spacing.small
                ),
                horizontalArrangement = Arrangement.spacedBy(
                    themeProvider.spacing.xxSmall
                )
            ) {
                // Items are addressed by index, so it is a position in items, and each chip builds
                // its display text from that item plus the current filters.
                items(items.size) {
                    val chipString = getChipString(
                        filterModel = items[it],
                        filters = filters,
                        context = context
                    )
                    // Every chip is drawn as selected and long presses do nothing. A tap passes
                    // the original item string, not the display text, to onClick.
                    Chip(
                        text = chipString,
                        selected = true,
                        onLongClick = {},
                        onClick = {
                            onClick(items[it])
                        }
                    )
                }
            }
        }
    }
}
