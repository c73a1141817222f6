/*
 * Serves the category list from JSON held in MapSource.session.categories, acting as a
 * CategoriesDataSource that needs no network call.
 */
package ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.data.local

import ar.com.velnorex.modo.sdks.modo_mapa.commons.ResponseResult
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.data.entities.Category
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.data.remote.CategoriesDataSource
import ar.com.velnorex.modo.sdks.modo_mapa.main.MapSource
import app.strings.StringDecoder

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class CategoriesLocalDataSource : CategoriesDataSource {

    private val gson = Gson()
    override suspend fun fetchCategories(source: String?): ResponseResult<List<Category>> {
        // The TypeToken keeps the generic List<Category> type that erasure would drop from a class
        // literal, so Gson builds Category objects rather than untyped maps.
        val type = object : TypeToken<List<Category>>() {}.type
        val categories: List<Category> =
            gson.fromJson(MapSource.session.categories, type)
        // The success flag is hard-coded to true, and the source argument is ignored.
        return ResponseResult(true, categories, StringDecoder.decode("GDXG"))
    }
}
