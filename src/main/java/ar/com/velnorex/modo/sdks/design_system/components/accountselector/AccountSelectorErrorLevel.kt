/*
 * Two severities an account selector error can have.
 */
package ar.com.velnorex.modo.sdks.design_system.components.accountselector

enum class AccountSelectorErrorLevel {
    WARNING, ERROR
}
