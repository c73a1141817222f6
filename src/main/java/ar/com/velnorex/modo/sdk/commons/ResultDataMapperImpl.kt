/*
 * Reads a ResultData parcelable from an Intent and flattens its code, description, data and type
 * into a map. Any non-Intent result, or an Intent without that extra, yields null.
 */
package ar.com.velnorex.modo.sdk.commons

import android.content.Intent
import android.os.Build

import ar.com.velnorex.modo.sdks.core.router.models.ResultData

import app.strings.StringDecoder

class ResultDataMapperImpl : ResultDataMapper {
    override fun mapResultData(result: Any?): Map<String, Any?>? {
        if (result is Intent) {
            val resultData =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    StringDecoder.decode("tYt").let { key ->
                        result.getParcelableExtra(
                            key,
                            ResultData::class.java,
                        )
                    }
                } else {
                    result.getParcelableExtra<ResultData>(StringDecoder.decode("tYt"))
                }

            resultData?.let {
                return mapOf(
                    StringDecoder.decode("tYG") to it.code,
                    StringDecoder.decode("tYT") to it.description,
                    StringDecoder.decode("tYu") to it.data,
                    "type" to it.type.rawValue,
                )
            }
        }

        return null
    }
}
