/*
 * Composable pass-through that calls InputSearchBar with every argument in the same order, so the
 * theme, value, placeholder, variant and all callbacks arrive unchanged.
 */
package ar.com.velnorex.modo.sdks.design_system.g0

import androidx.compose.runtime.Composable
import ar.com.velnorex.modo.sdks.design_system.components.inputsearchbar.InputSearchBar
import ar.com.velnorex.modo.sdks.design_system.components.inputsearchbar.InputSearchBarVariant
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

@Composable
fun InputSearchBarContent(themeProvider: ThemeProvider,
	value: String,
	onValueChange: (String) -> Unit,
	placeholder: String,
	variant: InputSearchBarVariant,
	onSearch: (String) -> Unit,
	onClear: () -> Unit,
	onFocusChange: () -> Unit,
	onDismiss: () -> Unit) {
	// Arguments are positional, and onClear, onFocusChange and onDismiss share one type, so
	// swapping them would still compile.
	InputSearchBar(
		themeProvider,
		value,
		onValueChange,
		placeholder,
		variant,
		onSearch,
		onClear,
		onFocusChange,
		onDismiss
	)
}
