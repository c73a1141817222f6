/*
 * Three search bar variants: light, dark and floating.
 */
package ar.com.velnorex.modo.sdks.design_system.components.inputsearchbar

enum class InputSearchBarVariant {
    LIGHT, DARK, FLOATING
}
