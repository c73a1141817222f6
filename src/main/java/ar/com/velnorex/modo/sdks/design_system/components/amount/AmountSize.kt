/*
 * Five amount sizes, from extra small to extra large.
 */
package ar.com.velnorex.modo.sdks.design_system.components.amount

enum class AmountSize {
    XSMALL, SMALL, MEDIUM, LARGE, XLARGE
}
