/*
 * Forwards each message to an injected notifier, then republishes it asynchronously as a
 * notification event on a shared flow run in a background scope.
 */
package ar.com.velnorex.modo.sdks.modo_feed.features.domain.notifications

import ar.com.velnorex.modo.sdks.core.messaging.MessageNotifier
import ar.com.velnorex.modo.sdks.core.messaging.MessageType
import ar.com.velnorex.modo.sdks.modo_feed.features.domain.model.NotificationEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Sends messages through the [MessageNotifier] and also emits them as
 * [NotificationEvent]s for listeners inside the product.
 */
class InternalNotificationsImpl : KoinComponent, InternalNotifications {
	private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
	/**
	 * The flow has no replay or buffer, so an event emitted while nobody collects is lost, and
	 * late collectors only see later events.
	 */
	private val _events = MutableSharedFlow<NotificationEvent>()
	override val events: SharedFlow<NotificationEvent> = _events

	private val notifier: MessageNotifier by inject()

	override fun send(name: MessageType) {
		notifier.send(name)
		// Emitting inside a launched coroutine lets send return without waiting on collectors, so
		// ordering across separate sends is not guaranteed.
		scope.launch {
			_events.emit(NotificationEvent(name))
		}
	}
}
