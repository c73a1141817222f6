/*
 * A no-argument function object that replaces the debt view model's UI state with a generic error
 * whose message comes from StringDecoder. It can be passed wherever a () -> Unit is expected.
 */
package ar.com.velnorex.modo.sdks.transporte.debt

import ar.com.velnorex.modo.sdks.transporte.commons.UiState
import ar.com.velnorex.modo.sdks.transporte.features.presentation.debt.DebtViewModel
import ar.com.velnorex.modo.sdks.transporte.features.presentation.error.ErrorState
import app.strings.StringDecoder

internal class ShowGenericError(
    private val viewModel: DebtViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel._uiState.value = UiState.Error(
            ErrorState.GenericError(StringDecoder.decode("GMRr")),
        )
    }
}
