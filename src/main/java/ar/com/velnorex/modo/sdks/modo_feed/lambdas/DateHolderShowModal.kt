package ar.com.velnorex.modo.sdks.modo_feed.lambdas

import androidx.compose.runtime.MutableState
import ar.com.velnorex.modo.sdks.modo_feed.features.presentation.views.feedfilters.components.setShowModalState

/**
 * Abre el modal estableciendo el estado `showModal` en `true`.
 */
internal class DateHolderShowModal(private val showModalState: MutableState<Boolean>) : () -> Unit {
    /**
     * This only ever opens the modal. Closing goes through DateHolderVisibilityHandler, which
     * accepts false.
     */
    override fun invoke() {
        setShowModalState(showModalState, true)
    }
}
