/*
 * Broadcasts named events to whoever collects `events`. `send` wraps the name in a
 * `NotificationEvent` and emits it from a private background scope, so callers never wait for
 * collectors.
 */
package ar.com.velnorex.modo.sdks.modo_seccion.features.domain.notifications

import ar.com.velnorex.modo.sdks.modo_seccion.features.domain.model.NotificationEvent
import ar.com.velnorex.modo.sdks.modo_seccion.features.domain.repository.InternalNotifications
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

class InternalNotificationsImpl : InternalNotifications {

    /**
     * `SupervisorJob` keeps one failed emit from cancelling the scope for later sends.
     */
    private val scope = CoroutineScope(
        SupervisorJob() + Dispatchers.Default
    )

    /**
     * With no replay, subscribers only see events sent after they start collecting. Beyond 64
     * buffered events the oldest is dropped, so emit never suspends.
     */
    private val _events = MutableSharedFlow<NotificationEvent>(
        extraBufferCapacity = 64,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    override val events: SharedFlow<NotificationEvent> = _events

    override fun send(name: String) {
        // Each send is its own coroutine on `Dispatchers.Default`, so calls made close together
        // may be emitted in a different order.
        scope.launch {
            _events.emit(NotificationEvent(name))
        }
    }
}
