/*
 * Carries the bubble, text, icon tint and icon fill colours for one variant.
 */
package ar.com.velnorex.modo.sdks.design_system.components.messagebubble

import androidx.compose.ui.graphics.Color

data class MessageBubbleParams(
    val bubbleColor: Color,
    val textColor: Color,
    val tintColor: Color,
    val iconBackColor: Color
)
