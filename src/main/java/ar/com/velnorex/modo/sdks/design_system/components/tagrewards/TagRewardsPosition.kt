package ar.com.velnorex.modo.sdks.design_system.components.tagrewards

enum class TagRewardsPosition {
    START, CENTER
}
