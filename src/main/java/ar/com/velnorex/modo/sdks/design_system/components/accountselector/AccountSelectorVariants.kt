package ar.com.velnorex.modo.sdks.design_system.components.accountselector

/**
 * Six visual states of an account selector, combining selection with warning or error.
 */
enum class AccountSelectorVariants {
    BASE, SELECTED, WARNING, ERROR, SELECTED_WARNING, SELECTED_ERROR
}
