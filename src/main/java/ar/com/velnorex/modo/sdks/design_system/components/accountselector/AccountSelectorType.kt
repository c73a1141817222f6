/*
 * Trailing control of an account selector: radio button, chevron or none.
 */
package ar.com.velnorex.modo.sdks.design_system.components.accountselector

enum class AccountSelectorType {
    RADIO_BUTTON, CHEVRON, NONE
}
