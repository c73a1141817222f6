/*
 * Holds an action's type string, optional tracking and an optional ActionTransform payload that
 * can be any of the ActionData classes.
 */
package ar.com.velnorex.modo.sdks.modo_feed.features.domain.model

data class Action(
    val type: String,
    val tracking: Tracking?,
    val data: ActionTransform?
)
