package ar.com.velnorex.modo.sdks.design_system.components.dividertitle

/**
 * Pairs the label shown by TextAction with the callback it runs on tap.
 */
data class DividerTitleAction(
    val title: String,
    val action: () -> Unit
)
