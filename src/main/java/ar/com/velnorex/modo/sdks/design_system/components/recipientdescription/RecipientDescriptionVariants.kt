/*
 * Three recipient description variants: light, dark and success.
 */
package ar.com.velnorex.modo.sdks.design_system.components.recipientdescription

enum class RecipientDescriptionVariants {
    LIGHT, DARK, SUCCESS
}
