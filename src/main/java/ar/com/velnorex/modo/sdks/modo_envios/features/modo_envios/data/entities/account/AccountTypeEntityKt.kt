/*
 * Copies an AccountTypeEntity's name and label unchanged into a domain AccountType, and JvmName
 * fixes the Java-facing class name.
 */
@file:JvmName("AccountTypeEntityKt")

package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.entities.account

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.account.AccountType

internal fun AccountTypeEntity.toDomain() = AccountType(
    name = this.name,
    label = this.label
)
