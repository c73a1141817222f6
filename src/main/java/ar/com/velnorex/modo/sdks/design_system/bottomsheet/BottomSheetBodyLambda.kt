/*
 * Renders a bottom sheet body as a ColumnScope slot. It shows a static sheet driven by the
 * expanded flag and, while collapsed, adds a scrollable column of fixed height that holds either a
 * spinner or the faded content. Heights come in through heightDp, and the size callbacks report
 * measurements back through contentHeight and sheetHeightState, which it shares with the caller.
 */
package ar.com.velnorex.modo.sdks.design_system.bottomsheet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import ar.com.velnorex.modo.sdks.design_system.components.bottomsheet.StaticContentBottomSheet
import ar.com.velnorex.modo.sdks.design_system.components.bottomsheet.setHeight
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

internal class BottomSheetBodyLambda(
    private val theme: ThemeProvider,
    private val changedFlags: Int,
    private val density: Density,
    private val sheetHeightState: MutableState<Int>,
    private val contentHeight: MutableIntState,
    private val expandedState: MutableState<Boolean>,
    private val content: @Composable ((Boolean) -> Unit) -> Unit,
    private val onDismiss: (Boolean) -> Unit,
    private val loading: Boolean,
    private val heightDp: State<Int>,
    private val alphaState: State<Float>
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope) {
        // This sheet is composed on every pass whether or not the sheet is expanded. Only the flag
        // it receives changes, and the content inside it gets onDismiss directly.
        StaticContentBottomSheet(
            theme,
            expandedState.value
        ) { content(onDismiss) }

        // The measured column exists only while collapsed. Once expandedState turns true it leaves
        // composition, and its size callbacks stop reporting.
        if (!expandedState.value) {
            // The Int from heightDp is converted as pixels through density, so at density 2 a
            // value of 400 becomes 200.dp before setHeight combines it with loading. The tracker
            // is remembered per state pair and is rebuilt only when a different state object is
            // passed.
            Column(
                Modifier
                    .fillMaxWidth()
                    .height(setHeight(loading, with(density) { heightDp.value.toDp() }))
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = theme.spacing.large, vertical = 0.dp)
                    .onSizeChanged(
                        remember(
                            sheetHeightState,
                            contentHeight
                        ) { BottomSheetSizeTracker(contentHeight, sheetHeightState) }
                    ),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                // While loading, the content is not composed here and the inner size callback does
                // not run.
                if (loading) {
                    Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                        CircularProgressIndicator(color = theme.colors.gray40)
                    }
                } else {
                    // wrap content and measure its height
                    Box(
                        Modifier
                            .alpha(alphaState.value)
                            .onSizeChanged(
                                remember(
                                    contentHeight,
                                    sheetHeightState
                                ) { BottomSheetWidthSetter(contentHeight, sheetHeightState) }
                            ),
                        contentAlignment = Alignment.TopStart
                    ) {
                        // The content is faded by alphaState and measured by its own remembered
                        // callback. The trailing spacer adds theme.spacing.large, so the measured
                        // height includes that gap.
                        content(onDismiss)
                        // extra spacing after content
                        Spacer(Modifier.height(theme.spacing.large))
                    }
                }
            }
        }
    }
}
