package app.event;

import org.json.JSONObject;

/**
 * Callback that can change the details of an event.
 */
public interface EventDetailsUpdater {
	/**
	 * Returns the event details to use.
	 *
	 * @param params the current event details.
	 * @return the updated event details.
	 */
	JSONObject updateEventDetails(JSONObject params);
}
