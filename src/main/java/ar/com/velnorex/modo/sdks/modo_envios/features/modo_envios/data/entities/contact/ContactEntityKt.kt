/*
 * Converts contacts parsed from the server into domain models and into local storage entities.
 * Both contact conversions turn empty or null text fields into null, except `deviceFormattedName`
 * on the local path. Each contact's optional account is converted through its bank's own
 * conversion. A whole contacts list is stored by converting each item in order.
 */
@file:JvmName("ContactEntityKt")

package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.entities.contact

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.entities.bank.toDomain
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.local.entity.ContactAccountInfoLocalEntity
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.local.entity.ContactLocalEntity
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.contact.Contact
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.contact.ContactAccountInfo

import app.strings.StringDecoder

/**
 * Blank text becomes null, so `image` "" gives null and "a.png" stays "a.png". The phone number
 * and both flags are copied as they are, and a null account stays null.
 */
fun ContactEntity.toDomain(): Contact {
    return Contact(
        id = this.id.takeIf { !it.isNullOrEmpty() },
        userFormattedName = this.userFormattedName.takeIf { !it.isNullOrEmpty() },
        userInitials = this.userInitials.takeIf { !it.isNullOrEmpty() },
        deviceFormattedName = this.deviceFormattedName.takeIf { !it.isNullOrEmpty() },
        deviceInitials = this.deviceInitials.takeIf { !it.isNullOrEmpty() },
        image = this.image.takeIf { !it.isNullOrEmpty() },
        phoneNumber = this.phoneNumber,
        isOnBoarded = this.isOnboarded,
        hasLinkedAccounts = this.hasLinkedAccounts,
        account = this.account?.toDomain()
    )
}

fun ContactAccountInfoEntity.toDomain(): ContactAccountInfo {
    return ContactAccountInfo(
        bank = this.bank.toDomain()
    )
}

fun ContactAccountInfoEntity.toLocalEntity(): ContactAccountInfoLocalEntity {
    return ContactAccountInfoLocalEntity(
        bank = this.bank.toLocalEntity()
    )
}

/**
 * Unlike the domain mapping, `deviceFormattedName` here is replaced by the decoded fallback only
 * when it is null. An empty string is stored as it is, not as null.
 */
fun ContactEntity.toLocalEntity(): ContactLocalEntity {
    return ContactLocalEntity(
        id = this.id.takeIf { !it.isNullOrEmpty() },
        userFormattedName = this.userFormattedName.takeIf { !it.isNullOrEmpty() },
        userInitials = this.userInitials.takeIf { !it.isNullOrEmpty() },
        deviceFormattedName = this.deviceFormattedName ?: StringDecoder.decode("GTHJ"),
        deviceInitials = this.deviceInitials.takeIf { !it.isNullOrEmpty() },
        image = this.image.takeIf { !it.isNullOrEmpty() },
        phoneNumber = this.phoneNumber,
        isOnboarded = this.isOnboarded,
        hasLinkedAccounts = this.hasLinkedAccounts,
        account = this.account?.toLocalEntity()
    )
}

/**
 * An empty `items` list gives an empty list, with no entries dropped or merged.
 */
fun ContactsEntity.toLocalEntity(): List<ContactLocalEntity> {
    return this.items.map { it.toLocalEntity() }
}
