/*
 * Chooses what the bank contacts area shows from the screen state and the view model. While bank
 * contacts load it shows a loader. When the view model reports no bank contacts it shows an error
 * box whose button reloads them. Otherwise it shows nothing. The title serves as both the icon
 * description and the text, and the description becomes the button label.
 */
package ar.com.velnorex.modo.sdks.modo_envios.home

import androidx.compose.runtime.Composable
import ar.com.velnorex.modo.sdks.design_system.R
import ar.com.velnorex.modo.sdks.design_system.components.simplebox.SimpleBox
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.home.HomeViewModel
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.home.HomeViewState
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.home.Loader

class BankContactsContent(
    private val state: HomeViewState,
    private val viewModel: HomeViewModel,
    private val title: String,
    private val description: String
) {
    @Composable
    fun Content() {
        // Loading is checked first, so the loader wins even when hasNoBankContacts would also be
        // true.
        when {
            state.isLoadingBankContacts() -> {
                Loader()
            }

            viewModel.hasNoBankContacts() -> {
                SimpleBox(
                    icon = R.drawable.icon_simple_error_connection,
                    iconDescription = title,
                    text = title,
                    buttonText = description,
                    onPrimaryClick = ReloadBankContactsAction(viewModel)
                )
            }

            else -> {
            }
        }
    }
}
