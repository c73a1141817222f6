/*
 * Three payment method info box variants: light, dark and success.
 */
package ar.com.velnorex.modo.sdks.design_system.components.paymentmethodinfobox

enum class PaymentMethodInfoVariants {
    LIGHT, DARK, SUCCESS
}
