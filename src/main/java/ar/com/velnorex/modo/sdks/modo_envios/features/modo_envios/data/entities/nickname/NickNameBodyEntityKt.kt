/*
 * Maps a domain NicknameBody to its Gson request entity, copying the nickname through unchanged.
 */
@file:JvmName("NickNameBodyEntityKt")

package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.entities.nickname

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.nickname.NicknameBody

fun NicknameBody.toEntity(): NickNameBodyEntity = NickNameBodyEntity(this.nickname)
