/*
 * Composes a captioned checkbox list for a filter section. The current selection sits in a shared
 * `Ref.ObjectRef`, and the expanded flag and counter are Compose state. Every toggle is routed,
 * with all of this captured state, to `checkboxChange`.
 */
package ar.com.velnorex.modo.sdks.modo_feed.lambdas

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import ar.com.velnorex.modo.sdks.design_system.components.checkboxlist.CheckboxList
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_feed.features.presentation.views.feedfilters.components.checkboxChange
import ar.com.velnorex.modo.sdks.modo_feed.features.presentation.views.feedfilters.components.isChecked
import kotlin.jvm.internal.Ref

/**
 * Contenido de la columna: título y lista de checkboxes; cada cambio se
 * delega a `checkboxChange`.
 */
internal class CheckboxListColumn(
    private val themeProvider: ThemeProvider,
    private val caption: String,
    private val selection: Ref.ObjectRef<Map<String, Boolean>>,
    private val expandedState: MutableState<Boolean>,
    private val onItemChange: (Map<String, Boolean>) -> Unit,
    private val options: Map<String, Boolean>,
    private val count: MutableIntState,
) {
    @Composable
    operator fun invoke() {
        Column {
            // Equal small spacers above and below the caption keep the theme's vertical rhythm.
            Spacer(modifier = Modifier.height(themeProvider.spacing.small))
            Text(
                text = caption,
                style = themeProvider.typography.captionRegular,
            )
            Spacer(modifier = Modifier.height(themeProvider.spacing.small))
            // `selection.element` is read at composition time. `ObjectRef` is not snapshot state,
            // so changing only its element does not schedule a recomposition on its own. `readOnly
            // = false` lets the user toggle items.
            CheckboxList(
                readOnly = false,
                map = isChecked(expandedState),
                selectedOptions = selection.element,
                function = { newState ->
                    checkboxChange(
                        selection,
                        onItemChange,
                        expandedState,
                        options,
                        count,
                        newState,
                    )
                },
            )
        }
    }
}
