/*
 * Groups a bottom sheet's show and expand actions, each returning a Job, with the boolean state
 * flow the sheet exposes.
 */
package ar.com.velnorex.modo.sdks.design_system.components.bottomsheet

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow

data class BottomSheetResponse(
    val show: (Boolean) -> Job,
    val expand: () -> Job,
    val bottomSheetObservable: MutableStateFlow<Boolean>
)
