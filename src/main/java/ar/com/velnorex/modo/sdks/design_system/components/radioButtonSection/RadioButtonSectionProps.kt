package ar.com.velnorex.modo.sdks.design_system.components.radioButtonSection

import androidx.compose.ui.unit.Dp

/** Properties that define the styling and layout of the RadioButtonSection component */
data class RadioButtonSectionProps(
    /** Start padding applied to the content */
    val paddingStart: Dp,
    /** End padding applied to the content */
    val paddingEnd: Dp,
    /** Optional spacer between the bank icon and content, if present */
    val bankIconSpacer: Dp? = null,
    /** Height of the component */
    val height: Dp,
    /** Whether the component should fill the maximum available width */
    val fillMaxWith: Boolean,
    /** Optional explicit width for the component */
    val width: Dp? = null
)
