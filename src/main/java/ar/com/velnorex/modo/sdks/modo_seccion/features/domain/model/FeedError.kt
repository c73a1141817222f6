/*
 * Error component made of an icon name, a message, button text and an action, all required.
 */
package ar.com.velnorex.modo.sdks.modo_seccion.features.domain.model

data class FeedError(
    val iconName: String,
    val message: String,
    val buttonText: String,
    val action: Action
) : SecionModoComponents
