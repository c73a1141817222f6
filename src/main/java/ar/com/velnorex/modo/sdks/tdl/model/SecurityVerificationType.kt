package ar.com.velnorex.modo.sdks.tdl.model

/**
 * ONE_SHOOT checks run in a full scan only; DYNAMIC checks run in both the full and the dynamic scan.
 */
enum class SecurityVerificationType {
    ONE_SHOOT,
    DYNAMIC,
}
