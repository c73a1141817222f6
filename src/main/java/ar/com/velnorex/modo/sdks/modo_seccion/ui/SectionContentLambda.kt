/*
 * Composable content for a BoxWithConstraints scope that lays out one home section: an optional
 * title row above a rounded, tinted panel of feed rows. The horizontal inset comes from the
 * scope's width. Click handlers are built for each row from the captured activity and view model.
 */
package ar.com.velnorex.modo.sdks.modo_seccion.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import ar.com.velnorex.modo.sdks.design_system.commons.utils.getGridSpacing
import ar.com.velnorex.modo.sdks.design_system.components.dividertitle.DividerTitle
import ar.com.velnorex.modo.sdks.design_system.components.dividertitle.DividerTitleAction
import ar.com.velnorex.modo.sdks.design_system.components.feedrow.FeedRow
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_seccion.features.domain.model.FeedList
import ar.com.velnorex.modo.sdks.modo_seccion.features.domain.model.HeaderModel
import ar.com.velnorex.modo.sdks.modo_seccion.features.presentation.viewmodels.SectionModoViewModel
import ar.com.velnorex.modo.sdks.modo_seccion.main.ModoSectionActivity

class SectionContentLambda(
    private val theme: ThemeProvider,
    private val header: HeaderModel?,
    private val activity: ModoSectionActivity,
    private val feedList: FeedList,
    private val viewModel: SectionModoViewModel
): @Composable (BoxWithConstraintsScope) -> Unit {
    @Composable
    override fun invoke(
        layout: BoxWithConstraintsScope
    ) {
        // Uses the same getGridSpacing rule as PaymentsSectionLambda, so with the same theme and
        // width the two sections get matching insets.
        val sectionHorizontalSpacing = getGridSpacing(layout.maxWidth, theme)
        Column(
            modifier =
            Modifier.padding(horizontal = sectionHorizontalSpacing),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // With a null header nothing is drawn above the panel, including the spacer, so the
            // panel starts at the top of the column.
            header?.let { header ->
                DividerTitle(
                    title = header.title,
                    action =
                    header.right?.let {
                        // A title action appears only when the header has a right element. Its
                        // text labels the action, and its click goes through HeaderActionClick.
                        DividerTitleAction(
                            title = it.text, action = HeaderActionClick(header, activity)
                        )
                    }
                )
                // Extra-small gap that separates the title row from the panel below it.
                Spacer(modifier = Modifier.height(theme.spacing.xxxSmall))
            }

            // Clip comes before background so the fill follows the rounded corners, and padding
            // comes last so the rows sit inside the tinted area.
            Column(
                modifier =
                Modifier.clip(RoundedCornerShape(theme.radius.medium))
                    .background(theme.colors.backgroundHomeSection)
                    .padding(theme.spacing.small),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Emits one FeedRow per item, in list order. An empty list still draws the rounded
                // panel with its padding but no rows.
                feedList.items.map { row ->
                    FeedRow(
                        data = row.feedItem,
                        onClick = FeedRowClick(row, activity),
                        shouldDefineShapeByParent = false,
                        onSecondaryClick =
                        row.feedItem.reaction?.let {
                            // A secondary click exists only for items that carry a reaction; items
                            // without one get a null handler.
                            ReactionClick(row, it, viewModel)
                        }
                    )
                }
            }
        }
    }
}
