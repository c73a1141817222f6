/*
 * Renders a tappable date field with a title over the formatted date, and tapping the column opens
 * FiltersDatePicker. Picker visibility is local state written by both the click handler and the
 * picker's callback, while a picked date goes straight to onDateSelected, so the caller owns the
 * date value.
 */
package ar.com.velnorex.modo.sdks.modo_feed.features.presentation.views.feedfilters.components

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext

import ar.com.velnorex.modo.sdks.design_system.commons.extensions.clickableWithoutRipple
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_feed.commons.utils.dateToDDMMYYYY

import org.koin.androidx.compose.get

@Composable
fun DateHolder(
    onDateSelected: (String) -> Unit,
    date: String?,
    titleText: String,
    // Resolved from Koin's root scope when not supplied
    provider: ThemeProvider = get(),
) {
    val context = LocalContext.current
    // Remembered so the open or closed flag survives recomposition; false means the picker starts
    // hidden.
    val showModalState = remember { mutableStateOf(false) }
    val interactionSource = remember { MutableInteractionSource() }

    val modifier = Modifier.clickableWithoutRipple(interactionSource) {
        showModalState.value = true
    }

    Column(
        modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = titleText,
            style = provider.typography.callOutMedium,
        )

        // A null date is still passed to the formatter, but its text is drawn in gray60 instead of
        // black.
        val dateText = dateToDDMMYYYY(date, context)
        Text(
            text = dateText,
            color = if (date != null) provider.colors.black else provider.colors.gray60,
            style = provider.typography.h3Regular,
        )
    }

    // Emitted after the Column rather than inside it, so the picker is not part of the clickable
    // area; passing false to the first lambda hides it again.
    FiltersDatePicker(
        { show: Boolean -> showModalState.value = show },
        showModalState.value,
        { selected: String -> onDateSelected(selected) },
    )
}
