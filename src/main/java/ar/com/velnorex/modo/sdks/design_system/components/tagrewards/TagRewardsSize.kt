package ar.com.velnorex.modo.sdks.design_system.components.tagrewards

/**
 * Height and horizontal padding of the tag, in dp.
 */
enum class TagRewardsSize(val height: Int, val horizontalPadding: Int) {
    XSMALL(16, 4),
    SMALL(20, 6),
    MEDIUM(24, 8),
    LARGE(28, 8),
    XLARGE(32, 10)
}
