/*
 * Maps cached bank contact entities to domain models by walking the nesting from contact to
 * account to bank, with one extension per level. Fields copy across one to one, and the list form
 * maps each element in order.
 */
@file:JvmName("BankContactLocalEntityKt")

package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.local.entity

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.account.BankContactAccount
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.bank.Bank
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.contact.BankContact

/**
 * Keeps the input order, so the name sort from the DAO survives the mapping.
 */
fun List<BankContactLocalEntity>.toDomain(): List<BankContact> = map { it.toDomain() }

fun BankContactLocalEntity.toDomain(): BankContact =
    BankContact(
        id = this.id,
        userFormattedName = this.userFormattedName,
        userInitials = this.userInitials,
        nickname = this.nickname,
        image = this.image,
        account = this.account.toDomain(),
    )

fun BankContactAccountLocalEntity.toDomain(): BankContactAccount =
    BankContactAccount(
        bank = this.bank.toDomain(),
        cbu = this.cbu,
    )

fun BankLocalEntity.toDomain(): Bank =
    Bank(
        name = this.name,
        imageUrl = this.imageUrl,
    )
