/*
 * Adapts a Boolean callback into a write to the modal-visibility state.
 */
package ar.com.velnorex.modo.sdks.modo_feed.lambdas

import androidx.compose.runtime.MutableState
import ar.com.velnorex.modo.sdks.modo_feed.features.presentation.views.feedfilters.components.setShowModal

/**
 * Actualiza `showModal` con el valor recibido.
 */
internal class DateHolderVisibilityHandler(private val showModalState: MutableState<Boolean>) :
    (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        // This forwards whatever value it gets, so it can both open and close the modal. By
        // contrast, `DateHolderShowModal` can only set it to true.
        setShowModal(showModalState, value)
    }
}
