/*
 * Turns a domain UserTransferBody into its request entity, copying each field as is.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.entities.transfer

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.transfer.UserTransferBody

fun UserTransferBody.toEntity(): UserTransferBodyEntity {
    // Positional arguments follow the entity's declared order, with toUserId second.
    return UserTransferBodyEntity(
        amount,
        toUserId,
        fromAccountId,
        note,
        reasonCode,
        gifUrl
    )
}
