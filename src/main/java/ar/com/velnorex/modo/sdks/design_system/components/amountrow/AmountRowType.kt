/*
 * Three amount row kinds: total, item and small item.
 */
package ar.com.velnorex.modo.sdks.design_system.components.amountrow

enum class AmountRowType {
    TOTAL, ITEM, ITEM_SMALL
}
