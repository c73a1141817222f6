/*
 * Six radio button section layouts, from simple to compact.
 */
package ar.com.velnorex.modo.sdks.design_system.components.radioButtonSection

enum class RadioButtonSectionVariant {
    SIMPLE, SIMPLE_WITH_ICON, DOUBLE, DOUBLE_WITH_ICON, FIXED_WIDTH, COMPACT
}
