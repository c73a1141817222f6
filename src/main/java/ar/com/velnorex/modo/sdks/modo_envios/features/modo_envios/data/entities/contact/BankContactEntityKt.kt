/*
 * Converts parsed bank-contact entities into domain models and into local entities, copying fields
 * positionally in declaration order. The local path nests: a contact list maps each contact, each
 * contact maps its account, and each account maps its bank, so the whole tree becomes local types.
 */
@file:JvmName("BankContactEntityKt")

package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.entities.contact

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.entities.account.BankContactAccountEntity
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.entities.account.toDomain
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.entities.bank.BankEntity
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.local.entity.BankContactAccountLocalEntity
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.local.entity.BankContactLocalEntity
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.local.entity.BankLocalEntity
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.contact.BankContact

fun BankContactEntity.toDomain() = BankContact(
  id,
  userFormattedName,
  userInitials,
  nickname,
  image,
  account.toDomain(),
)

fun BankContactAccountEntity.toLocalEntity() = BankContactAccountLocalEntity(bank.toLocalEntity(), cbu)

fun BankContactEntity.toLocalEntity() = BankContactLocalEntity(
  id,
  userFormattedName,
  userInitials,
  nickname,
  image,
  account.toLocalEntity(),
)

fun BankEntity.toLocalEntity() = BankLocalEntity(name, imageUrl)

fun BankContactsEntity.toLocalEntity(): List<BankContactLocalEntity> {
  // A null items list, which Gson leaves when the field is absent, yields an empty list rather
  // than null.
  return items?.map { it.toLocalEntity() } ?: emptyList()
}
