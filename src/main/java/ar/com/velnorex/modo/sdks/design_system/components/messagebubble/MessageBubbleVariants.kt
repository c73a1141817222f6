/*
 * Three message bubble variants: light, dark and success.
 */
package ar.com.velnorex.modo.sdks.design_system.components.messagebubble

enum class MessageBubbleVariants {
    LIGHT, DARK, SUCCESS
}
