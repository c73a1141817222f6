/*
 * Carries a single nickname string in an immutable value.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.nickname

data class NicknameBody(
    val nickname: String
)
