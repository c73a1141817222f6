package ar.com.velnorex.modo.sdks.design_system.components.tagrewards

/**
 * Corner radii of the tag, in dp: a tag at the start of its card keeps its left corners square.
 */
enum class TagRewardsPosition(
    val topLeftRadius: Int,
    val topRightRadius: Int,
    val bottomRightRadius: Int,
    val bottomLeftRadius: Int,
) {
    START(0, 8, 8, 0),
    CENTER(8, 8, 8, 8)
}
