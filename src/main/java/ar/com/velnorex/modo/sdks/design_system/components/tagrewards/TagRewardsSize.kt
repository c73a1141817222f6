package ar.com.velnorex.modo.sdks.design_system.components.tagrewards

enum class TagRewardsSize {
    XSMALL, SMALL, MEDIUM, LARGE, XLARGE
}
