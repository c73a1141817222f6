/*
 * Queries the stores endpoint with every field of a StoresRequest and turns the outcome into a
 * ResponseResult instead of throwing. A successful reply with a body becomes the response.
 * Otherwise the error body, if present, is parsed as ErrorResponse and only its internalCode is
 * kept. Exceptions are caught too: an HttpException carrying an error body gets the same
 * internalCode handling and returns early, and any other failure stores its message in error.
 */
package ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.data.remote

import ar.com.velnorex.modo.sdks.modo_mapa.commons.ErrorResponse
import ar.com.velnorex.modo.sdks.modo_mapa.commons.ResponseResult
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.data.entities.ResponseStores
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.data.entities.StoresRequest

import com.google.gson.Gson

import retrofit2.HttpException

class StoresDataSourceImpl(
    private val service: StoresService
): StoresDataSource {
    override suspend fun fetchStores(params: StoresRequest): ResponseResult<ResponseStores> {
        var response = ResponseResult<ResponseStores>()
        try{
            val callResponse = service.fetchStores(
                source = params.source,
                zone = params.zone,
                applications = params.applications,
                textSearch = params.textSearch,
                cat = params.cat,
                daysOfWeek = params.daysOfWeek,
                banks = params.banks,
                limit = params.limit
            )

            val gson = Gson()
            // This mirrors the HTTP status alone, so a 2xx reply with a null body gives
            // isSuccessful true with neither a response nor an error set.
            response.isSuccessful= callResponse.isSuccessful

            if(callResponse.isSuccessful && callResponse.body()!= null) {
                response.response = callResponse.body()
            } else {
                // If the error body is not valid ErrorResponse JSON, fromJson throws inside the
                // try, and the catch below records that parse message as error.
                callResponse.errorBody()?.string()?.let { errorBody ->
                    response.internalError = gson.fromJson(errorBody, ErrorResponse::class.java).internalCode
                }
            }
        }catch (e: Exception){
                val gson = Gson()
                if (e is HttpException) {
                    e.response()?.errorBody()?.string()?.let {errorResponse ->
                        response.internalError = gson.fromJson(errorResponse, ErrorResponse::class.java).internalCode
                        return response
                    }
                }
            // This is also reached by an HttpException without an error body. A null message
            // becomes the text "null".
            response.error= e.message.toString()
        }
        return response
    }
}
