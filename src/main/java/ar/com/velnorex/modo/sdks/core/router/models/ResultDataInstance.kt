/*
 * Holds a result's values and moves them across Android parcels and into JSON text. The action is
 * not stored; it is worked out again from data-map entries on every read. Writing puts code,
 * description, data and type in a fixed order, with the map flattened into a Bundle. The Parcel
 * constructor reads the same order back, so the two must change together.
 */
package ar.com.velnorex.modo.sdks.core.router.models

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import ar.com.velnorex.modo.sdks.core.router.enums.ResultAction
import ar.com.velnorex.modo.sdks.core.router.enums.ResultType
import com.google.gson.GsonBuilder
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import java.io.Serializable

/**
 * Instancia valor de la interface [ResultData]
 */
class ResultDataInstance(
    override val code: Int,
    override val description: String,
    override val data: Map<String, Any>,
    override val type: ResultType,
) : ResultData {

    companion object {
        /**
         * Key del exception de Exception dentro de [ResultData]
         */
        const val EXCEPTION_MESSAGE = "tkt"

        /**
         * JvmField makes CREATOR a static field of the class, which is where Android looks for it
         * when unparcelling.
         */
        @JvmField
        @Suppress("unused")
        val CREATOR: Parcelable.Creator<ResultDataInstance> = object : Parcelable.Creator<ResultDataInstance> {
            override fun createFromParcel(parcel: Parcel): ResultDataInstance {
                return ResultDataInstance(parcel)
            }

            override fun newArray(size: Int): Array<ResultDataInstance?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Copies every Bundle entry into an insertion-ordered map. A null value is replaced by a
         * fixed placeholder string, because the map only holds non-null values.
         */
        private fun bundleToMap(bundle: Bundle): Map<String, Any> {
            val map = LinkedHashMap<String, Any>()
            for (key in bundle.keySet()) {
                map[key] = bundle.get(key) ?: "tkv"
            }
            return map
        }
    }

    /**
     * Each read compares the action entry with known raw values. An entry that is not a string, or
     * matches none of them, gives null. For a navigation, the route id must be a String or the
     * cast throws, while params that are not a map become null.
     */
    override val action: ResultAction?
        get() = when {
            data[ResultData.ACTION_KEY] as? String == ResultAction.RefreshWebView.rawValue -> ResultAction.RefreshWebView
            data[ResultData.ACTION_KEY] as? String == ResultAction.CloseParent.rawValue -> ResultAction.CloseParent
            data[ResultData.ACTION_KEY] as? String == "tkj" -> ResultAction.Navigate(
                data[ResultData.ROUTE_ID_KEY] as String,
                (data[ResultData.NAVIGATION_PARAMS_KEY] as? Map<String, Any>))
            else -> null
        }


    /**
     * Reads the fields in the same order writeToParcel wrote them. A missing Bundle gives empty
     * data. The type is looked up by enum name, so a name that matches no entry makes valueOf
     * throw.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString() ?: "tkZ",
        bundleToMap(parcel.readBundle(ClassLoader.getSystemClassLoader()) ?: Bundle()),
        ResultType.valueOf(parcel.readString() ?: "tkZ"))

    /**
     * Gson serializes the stored fields. Action has no backing field, so it does not appear in the
     * output. ResultType is written as its rawValue rather than its name.
     */
    override fun toString(): String {
        return GsonBuilder()
            .registerTypeAdapter(ResultType::class.java, object: TypeAdapter<ResultType>() {
                // An unknown raw value reads back as null instead of failing.
                override fun read(input: JsonReader): ResultType? {
                    val rawValue = input.nextString()
                    return ResultType.entries.firstOrNull {
                        it.rawValue == rawValue
                    }
                }

                override fun write(output: JsonWriter, value: ResultType?) {
                    output.value(value?.rawValue)
                }
            }).create().toJson(this)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The Bundle accepts only Int, String and Serializable values. Any other value type stops the
     * write with an IllegalArgumentException.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeInt(code)
        writeString(description)
        writeBundle(Bundle().apply {
            data.forEach { (key, value) ->
                when (value) {
                    is Int -> putInt(key, value)
                    is String -> putString(key, value)
                    is Serializable -> putSerializable(key, value)
                    else -> throw IllegalArgumentException(
                        "tkC$value")
                }
            }
        })
        // Stored by enum name to match the valueOf lookup in the Parcel constructor.
        writeString(type.name)
    }
}
