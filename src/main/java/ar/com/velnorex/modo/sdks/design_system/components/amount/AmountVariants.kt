package ar.com.velnorex.modo.sdks.design_system.components.amount

/**
 * Three colour variants of an amount: light, dark and success.
 */
enum class AmountVariants {
    LIGHT, DARK, SUCCESS
}
