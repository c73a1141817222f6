/*
 * Stores the negation of expanded in the visibility state, so expanded true hides it.
 */
package ar.com.velnorex.modo.sdks.design_system.bottomsheet

import androidx.compose.runtime.MutableState

suspend fun bottomSheetToggleEffect(expanded: Boolean, visibleState: MutableState<Boolean>) {
    visibleState.value = !expanded
}
