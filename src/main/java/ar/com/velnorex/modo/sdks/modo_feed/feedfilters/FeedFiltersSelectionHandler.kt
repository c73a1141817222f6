/*
 * Acts as a one-argument callback that replaces the whole selections map with the map it receives.
 */
package ar.com.velnorex.modo.sdks.modo_feed.feedfilters

import androidx.compose.runtime.MutableState

import ar.com.velnorex.modo.sdks.design_system.components.checkboxlist.CheckboxDataClass

class FeedFiltersSelectionHandler(
    private val selectionsState: MutableState<Map<String, CheckboxDataClass>>
) : (Map<String, CheckboxDataClass>) -> Unit {
    /**
     * The map is assigned as given, not merged, so any key absent from filters is dropped from the
     * selections.
     */
    override operator fun invoke(filters: Map<String, CheckboxDataClass>) {
        selectionsState.value = filters
    }
}
