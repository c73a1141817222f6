/*
 * Exposes the recipient stored in the SavedStateHandle as a StateFlow, and reports an analytics
 * event each time a non-null recipient passes through.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.invitecontact

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import ar.com.velnorex.modo.sdks.modo_envios.analytics.Event
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.models.destinatary.Destinatary
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.home.analytics.HomeAnalytics
import app.strings.StringDecoder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn

class InviteContactViewModel(
    savedStateHandle: SavedStateHandle,
    private val analytics: HomeAnalytics
) : ViewModel() {
    /**
     * flatMapLatest calls trackInviteContactEvent for each stored value and re-emits that same
     * value. stateIn starts collecting only when the first subscriber arrives, runs in a scope on
     * Dispatchers.IO and begins at null.
     */
    val destinataryState = savedStateHandle.getStateFlow(StringDecoder.decode("GmME"), null as Destinatary?).flatMapLatest { destinatary ->
        trackInviteContactEvent(destinatary)
        MutableStateFlow(destinatary)
    }.stateIn(CoroutineScope(Dispatchers.IO), SharingStarted.Lazily, initialValue = null)

    private fun trackInviteContactEvent(destinatary: Destinatary?) {
        // A null recipient sends nothing; otherwise the type is stored on analytics before the
        // event is sent.
        destinatary?.let {
            analytics.destinataryType = it.type
            analytics.sendEvent(Event.TRANSFER_INTENTION_SHOWED)
        }
    }
}
