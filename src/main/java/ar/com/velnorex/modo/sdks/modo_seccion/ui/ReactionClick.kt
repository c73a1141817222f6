/*
 * Click handler for a reaction on a feed row: it forwards the row's transfer id and the reaction's
 * reacted flag to onReactionClick together with the view model.
 */
package ar.com.velnorex.modo.sdks.modo_seccion.ui

import ar.com.velnorex.modo.sdks.design_system.components.feedrow.Reaction
import ar.com.velnorex.modo.sdks.modo_seccion.features.domain.model.FeedRow
import ar.com.velnorex.modo.sdks.modo_seccion.features.presentation.components.onReactionClick
import ar.com.velnorex.modo.sdks.modo_seccion.features.presentation.viewmodels.SectionModoViewModel

internal class ReactionClick(
    private val row: FeedRow,
    private val reaction: Reaction,
    private val viewModel: SectionModoViewModel,
) : Function0<Unit> {
    override fun invoke() {
        // A row without a transferId does nothing on click. The reacted flag sent is the one held
        // by the Reaction captured at construction.
        row.transferId?.let {
            onReactionClick(
                viewModel =
                    viewModel,
                transferId =
                    it,
                isReacted =
                    reaction.reacted,
            )
        }
    }
}
