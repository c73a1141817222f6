/*
 * Shows a full-screen column on the theme's light background with a carousel account selector
 * above two full-width buttons. All of its data comes from MutableState holders passed to the
 * constructor. The selector reads accounts, enabled and expanded from those holders each time it
 * is drawn, so any write to a holder, whether from outside or from a handler, redraws the column.
 * Each callback is an object built around the same holders and kept with remember, so it is
 * rebuilt only when a different holder instance is passed in.
 */
package ar.com.velnorex.modo.sdks.design_system.carousel

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ar.com.velnorex.modo.sdks.design_system.components.carouselaccountselector.CarouselAccountSelector
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

class CarouselAccountSelectorContent2(
    private val themeProvider: ThemeProvider,
    private val accountTitle: String,
    private val isExpanded: MutableState<Boolean>,
    private val selectedItem: MutableState<Any?>,
    private val accounts: MutableState<List<Any>>,
    private val isEnabled: MutableState<Boolean>
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Main container with vertical arrangement
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(color = themeProvider.colors.backgroundLight)
                .padding(top = 24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Stable callback using remember with key
            val onExpandedChangeCallback = remember(isExpanded) {
                // The key is the holder itself, not its value, so toggling expanded keeps the same
                // handler instance.
                PreviewToggleHandler(isExpanded)
            }

            // Same pattern here: the item-change handler is built around the selectedItem holder.
            val onSelectedItemChangeCallback = remember(selectedItem) {
                PreviewTextHandler(selectedItem)
            }

            // selectedItem is not passed to the selector here, so it is reached only through the
            // handlers.
            CarouselAccountSelector(
                accounts = accounts.value,
                title = accountTitle,
                enabled = isEnabled.value,
                expanded = isExpanded.value,
                onExpandedChange = onExpandedChangeCallback,
                onItemChange = onSelectedItemChangeCallback,
            )

            // Spacer between account selector and buttons
            Spacer(modifier = Modifier.height(24.dp))

            // Stable callback for the first button using remember with key
            val onClickCallback = remember(accounts, selectedItem) {
                // This is rebuilt when either the accounts or the selectedItem holder is replaced,
                // because the updater captures both.
                PreviewSelectionUpdater(accounts, selectedItem)
            }

            // Both buttons use the same layout: full width, less 40 dp on each side.
            Button(
                onClick = onClickCallback,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 40.dp)
            ) {

            }

            // Spacer between buttons
            Spacer(modifier = Modifier.height(8.dp))

            // Stable callback for the second button using remember with key
            val onCallback2 = remember(isEnabled) {
                PreviewVisibilityToggle(isEnabled)
            }

            Button(
                onClick = onCallback2,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 40.dp)
            ) {

            }
        }
    }
}
