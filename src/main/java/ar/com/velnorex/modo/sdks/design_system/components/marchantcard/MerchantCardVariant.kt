/*
 * Two merchant card states: enabled and selected.
 */
package ar.com.velnorex.modo.sdks.design_system.components.marchantcard

enum class MerchantCardVariant {
    ENABLED, SELECTED
}
