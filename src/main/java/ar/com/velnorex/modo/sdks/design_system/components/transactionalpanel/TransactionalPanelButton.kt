/*
 * Pairs a button's label and click callback with an optional integer icon.
 */
package ar.com.velnorex.modo.sdks.design_system.components.transactionalpanel

data class TransactionalPanelButton(val action: () -> Unit, val text: String, val icon: Int? = null)
