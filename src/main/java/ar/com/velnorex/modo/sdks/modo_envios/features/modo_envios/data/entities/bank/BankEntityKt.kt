/*
 * Maps a BankEntity to the domain Bank, passing name and then imageUrl positionally.
 */
@file:JvmName("BankEntityKt")

package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.entities.bank

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.bank.Bank

fun BankEntity.toDomain() = Bank(name, imageUrl)
