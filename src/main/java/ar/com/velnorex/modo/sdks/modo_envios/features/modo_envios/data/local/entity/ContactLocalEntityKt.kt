/*
 * Converts local contact entities into domain Contact models: the contact conversion calls the
 * account conversion, and a list version applies the contact conversion to each element.
 */
@file:JvmName("ContactLocalEntityKt")

package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.local.entity

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.contact.Contact
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.contact.ContactAccountInfo

/**
 * Every text field except phoneNumber turns an empty string into null, so an id of "" maps to null
 * while "abc" passes through; phoneNumber and both flags are copied unchanged.
 */
internal fun ContactLocalEntity.toDomain(): Contact = Contact(
    id = this.id?.takeIf { it.isNotEmpty() },
    userFormattedName = this.userFormattedName?.takeIf { it.isNotEmpty() },
    userInitials = this.userInitials?.takeIf { it.isNotEmpty() },
    deviceFormattedName = this.deviceFormattedName.takeIf { it.isNotEmpty() },
    deviceInitials = this.deviceInitials?.takeIf { it.isNotEmpty() },
    image = this.image?.takeIf { it.isNotEmpty() },
    phoneNumber = this.phoneNumber,
    isOnboarded = this.isOnboarded,
    hasLinkedAccounts = this.hasLinkedAccounts,
    account = this.account?.toDomain()
)

internal fun ContactAccountInfoLocalEntity.toDomain(): ContactAccountInfo =
    ContactAccountInfo(
        bank = this.bank.toDomain()
    )

/**
 * Keeps order and size, so an empty list gives an empty list.
 */
internal fun List<ContactLocalEntity>.toDomain(): List<Contact> = map { contact -> contact.toDomain() }
