/*
 * Headline tag: its text plus background and text colors as strings.
 */
package ar.com.velnorex.modo.sdks.design_system.components.feedrow

data class FeedRowTagDataClass(
    val backgroundColor: String,
    val text: String,
    val textColor: String
)
