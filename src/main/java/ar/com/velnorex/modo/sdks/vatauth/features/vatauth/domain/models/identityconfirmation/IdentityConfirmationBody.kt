/*
 * Holds the state and otp values for identity confirmation and converts them into the data-layer
 * entity, passing both fields in declaration order.
 */
package ar.com.velnorex.modo.sdks.vatauth.features.vatauth.domain.models.identityconfirmation

import ar.com.velnorex.modo.sdks.vatauth.features.vatauth.data.entities.identityconfirmation.IdentityConfirmationBodyEntity
import app.strings.StringDecoder

data class IdentityConfirmationBody(
    val state: String,
    val otp: String,
) {
    fun toEntity() = IdentityConfirmationBodyEntity(state, otp)

    override fun toString(): String =
        StringDecoder.decode("GElT") + state + StringDecoder.decode("GElu") + otp + ")"
}
