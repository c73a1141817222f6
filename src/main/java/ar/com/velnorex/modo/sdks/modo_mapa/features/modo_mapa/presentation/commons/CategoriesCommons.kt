/*
 * Turns the categories JSON held in MapSource.session into domain Category objects. Gson parses it
 * into data-layer entities, and each entity is then mapped with toCategory.
 */
package ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.presentation.commons

import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.data.entities.Category as CategoryEntity
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.domain.mappers.toCategory
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.domain.model.Category
import ar.com.velnorex.modo.sdks.modo_mapa.main.MapSource
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

fun loadDefaultCategories(): List<Category> {
    val jsonString = MapSource.session.categories
    val gson = Gson()
    // The anonymous TypeToken subclass keeps the generic List<CategoryEntity> type at runtime.
    // Without it, Gson would see only a raw List and would not build CategoryEntity elements.
    val listCategoryType = object : TypeToken<List<CategoryEntity>>() {}.type
    val categories = gson.fromJson<List<CategoryEntity>>(jsonString, listCategoryType)
    return categories.map { it.toCategory() }
}

const val DEFAULT_CATEGORY_SELECTED = 0
