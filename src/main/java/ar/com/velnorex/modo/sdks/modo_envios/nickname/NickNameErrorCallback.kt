package ar.com.velnorex.modo.sdks.modo_envios.nickname

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.nickname.NickNameViewModel

/**
 * Passes an error text to the view model.
 */
class NickNameErrorCallback(
    private val viewModel: NickNameViewModel
) : (String) -> Unit {
    /**
     * Each error text is forwarded unchanged, with no filtering or deduplication here.
     */
    override fun invoke(errorText: String) {
        viewModel.updateErrorText(errorText)
    }
}
