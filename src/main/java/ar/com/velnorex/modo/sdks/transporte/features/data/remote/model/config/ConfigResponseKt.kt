@file:JvmName("ConfigResponseKt")

package ar.com.velnorex.modo.sdks.transporte.features.data.remote.model.config

import app.strings.StringDecoder
import ar.com.velnorex.modo.sdks.transporte.features.data.local.model.ConfigsEntity
import com.google.gson.Gson

@JvmField
val CONFIG_MASTER_KEY: String = StringDecoder.decode("GjJt")
@JvmField
val QR_SCREEN_MASTER_KEY: String = StringDecoder.decode("GjJT")
@JvmField
val DEBT_SCREEN_MASTER_KEY: String = StringDecoder.decode("GjJG")

/**
 * Convierte una instancia de [ConfigResponse] en una lista de objetos de [ConfigsEntity],
 * aplicando los prefijos de clave correspondientes según la sección de origen.
 *
 * @receiver Instancia de [ConfigResponse] que se desea convertir.
 * @return Lista consolidada de entidades [ConfigsEntity] a partir de las configuraciones disponibles.
 */
fun ConfigResponse.toEntityList(): List<ConfigsEntity> = buildList {
    // Prefixes keep equal keys from different sections apart. Values are stored as JSON text, for
    // example a string x becomes "x" with quotes and null becomes null.
    addAll(configs.map { createConfigModelEntity("${StringDecoder.decode("GjJZ")}${it.key}", it.value) })
    addAll(qrScreenConfigs.map { createConfigModelEntity("${StringDecoder.decode("GjJm")}${it.key}", it.value) })
    // Gson can leave this list null despite the default, so a missing section adds nothing.
    addAll(debtScreenConfigs?.map { createConfigModelEntity("${StringDecoder.decode("GjJj")}${it.key}", it.value) }.orEmpty())
}

/**
 * Convierte un key-value pair en un objeto [ConfigsEntity],
 * serializando el valor correspondiente a formato JSON.
 *
 * @param key Nombre de la configuración.
 * @param rawValue Valor crudo extraído de la fuente remota.
 * @return Entidad con el valor serializado.
 */
private fun createConfigModelEntity(key: String, rawValue: Any?) =
    ConfigsEntity(key, Gson().toJson(rawValue))
