package ar.com.velnorex.modo.sdks.tdl.model

/**
 * ONE_SHOOT checks run once per scan; DYNAMIC checks are the ones a dynamic scan repeats.
 */
enum class SecurityVerificationType {
    ONE_SHOOT,
    DYNAMIC,
}
