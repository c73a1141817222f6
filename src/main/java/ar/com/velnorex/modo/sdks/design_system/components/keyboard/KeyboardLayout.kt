/*
 * Four keyboard layouts: simple, amount, biometric and calculator.
 */
package ar.com.velnorex.modo.sdks.design_system.components.keyboard

enum class KeyboardLayout {
    SIMPLE, AMOUNT, BIOMETRIC, CALCULATOR
}
