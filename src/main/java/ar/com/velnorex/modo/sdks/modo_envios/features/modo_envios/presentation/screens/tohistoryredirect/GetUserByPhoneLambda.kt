/*
 * Looks up a user by phone through the view model's use case and emits one navigation event back
 * through that view model, carrying either the found contact or the error.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.tohistoryredirect

internal class GetUserByPhoneLambda(
    private val viewModel: ToHistoryRedirectViewModel,
    private val phone: String
) {
    suspend operator fun invoke() {
        val responseWrapper = viewModel.getUserByPhoneUseCase(phone)
        if (responseWrapper.isSuccess) {
            // A successful response with a null item emits no navigation event.
            responseWrapper.item?.let {
                viewModel.emitEvent(
                    ToHistoryRedirectEvent.NavigateToNextScreenEvent(
                        contact = it
                    )
                )
            }
        }
        // Checked separately from isSuccess, so an error is reported whatever the success flag
        // says.
        responseWrapper.error?.let {
            viewModel.emitEvent(
                ToHistoryRedirectEvent.NavigateToErrorScreenEvent(
                    it
                )
            )
        }
    }
}
