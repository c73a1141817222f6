/*
 * Wraps dropdown body content in a full-width column with its children stacked from the top and
 * aligned to the start edge. The invoke operator is an extension on AnimatedVisibilityScope, so it
 * can only be called where that receiver is available, such as inside an AnimatedVisibility
 * content block. When bordered is true, the column gets a small top gap, rounded clipping and a
 * 2dp border in borderColor. When bordered is false, it is a plain column with no padding or
 * decoration.
 */
package ar.com.velnorex.modo.sdks.design_system.dropdown

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

internal class DropdownBodyContent(
    private val bordered: Boolean,
    private val theme: ThemeProvider,
    private val borderColor: Color,
    private val content: @Composable () -> Unit,
) {

    @Composable
    operator fun AnimatedVisibilityScope.invoke() {
        // The padding is applied before the clip and border, so the top gap sits outside the
        // bordered box and separates it from the row above rather than insetting the content.
        Column(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(top = if (bordered) theme.spacing.xSmall else 0.dp)
                    .then(
                        if (bordered) {
                            // Clipping comes first and uses the same large radius as the border,
                            // so children cannot draw past the rounded corners the border traces.
                            Modifier
                                .clip(RoundedCornerShape(theme.radius.large))
                                .border(
                                    BorderStroke(
                                        width = 2.dp,
                                        color = borderColor,
                                    ),
                                    shape = RoundedCornerShape(theme.radius.large),
                                )
                        } else {
                            // The empty Modifier makes then() a no-op, so unbordered bodies get
                            // neither a clip nor a border.
                            Modifier
                        },
                    ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            content()
        }
    }
}
