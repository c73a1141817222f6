/*
 * Forwards a reaction request, fixed at construction, to the view model's use case. Each send call
 * repeats that same request.
 */
package ar.com.velnorex.modo.sdks.modo_seccion.coroutines

import ar.com.velnorex.modo.sdks.modo_seccion.features.data.model.home.ReactionRequest
import ar.com.velnorex.modo.sdks.modo_seccion.features.presentation.viewmodels.SectionModoViewModel

internal class ReactionSender(
    private val viewModel: SectionModoViewModel,
    private val request: ReactionRequest,
) {
    suspend fun send() {
        viewModel.useCase.reactionFeedActivity(request)
    }
}
