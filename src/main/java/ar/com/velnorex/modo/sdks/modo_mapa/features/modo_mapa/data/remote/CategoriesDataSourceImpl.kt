/*
 * Loads categories through CategoriesService and maps each reply into a ResponseResult. A good
 * body goes to response. A server error body is parsed as ErrorResponse, and its internalCode goes
 * to internalError. Any other failure stores the exception message in error. The flow matches the
 * bank data source, so a change to one usually belongs in both.
 */
package ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.data.remote

import ar.com.velnorex.modo.sdks.modo_mapa.commons.ErrorResponse
import ar.com.velnorex.modo.sdks.modo_mapa.commons.ResponseResult
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.data.entities.Category

import com.google.gson.Gson

import retrofit2.HttpException

class CategoriesDataSourceImpl (private val service: CategoriesService) : CategoriesDataSource {

    override suspend fun fetchCategories(source: String?): ResponseResult<List<Category>> {
        val response = ResponseResult<List<Category>>()
        return try {
            val categories = service.fetchCategories(source)
            val gson = Gson()

            // successful mirrors isSuccessful, so a 2xx reply with an empty body still reports
            // true while response stays null.
            response.successful = categories.isSuccessful
            if (!categories.isSuccessful || categories.body() == null) {

                // An error body that fails to parse throws here, and the catch below records that
                // exception's message instead.
                categories.errorBody()?.string()?.let {
                    val errorBody = gson.fromJson(it, ErrorResponse::class.java)
                    response.internalError = errorBody.internalCode
                }
                return response
            }

            response.response = categories.body()
            return response
        } catch (e: Exception){
            val gson = Gson()
            // The early return happens only when an error body string exists; an HttpException
            // without one falls through to the message path.
            if (e is HttpException) {
                val errorStr = e.response()?.errorBody()?.string()
                errorStr?.let {
                    val errorBody = gson.fromJson(errorStr, ErrorResponse::class.java)
                    response.internalError = errorBody.internalCode
                    return response
                }
            }
            response.error = e.message.toString()
            return response
        }
    }
}
