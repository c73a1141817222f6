/*
 * Draws Material 3 text field decoration around a caller-supplied inner text field. The shared
 * text state supplies the value, and the focus state supplies the enabled flag. No container or
 * indicator is painted, and the placeholder uses the theme's gray caption style.
 */
package ar.com.velnorex.modo.sdks.design_system.g0

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DecorationBoxContent(visualTransformation: VisualTransformation,
	interactionSource: MutableInteractionSource,
	textState: MutableState<String>,
	focusState: MutableState<Boolean>,
	themeProvider: ThemeProvider,
	placeholder: String,
	innerTextField: (@Composable () -> Unit)) {
	// Every container and indicator color is transparent, so no fill or underline is drawn in any
	// state.
	val textFieldColors = TextFieldDefaults.colors(
		focusedContainerColor = Color.Transparent,
		unfocusedContainerColor = Color.Transparent,
		focusedIndicatorColor = Color.Transparent,
		unfocusedIndicatorColor = Color.Transparent,
		disabledIndicatorColor = Color.Transparent,
		errorIndicatorColor = Color.Transparent
	)

	// The decoration reads as disabled whenever focusState is false, and the error look is never
	// used. The placeholder appears while the value is empty, and zero horizontal padding keeps
	// text flush with the edges.
	TextFieldDefaults.DecorationBox(
		value = textState.value,
		innerTextField = innerTextField,
		enabled = focusState.value,
		singleLine = true,
		visualTransformation = visualTransformation,
		interactionSource = interactionSource,
		isError = false,
		placeholder = {
			Text(
				text = placeholder,
				color = themeProvider.colors.gray60,
				style = themeProvider.typography.captionRegular
			)
		},
		colors = textFieldColors,
		contentPadding = PaddingValues(horizontal = 0.dp)
	)
}
