/*
 * Declares how callers obtain a Retrofit and set its base URL.
 */
package ar.com.velnorex.modo.sdks.core.networking

import com.google.gson.Gson

import retrofit2.Retrofit

interface RetrofitProvider {

    fun getRetrofitInstance(gson: Gson = Gson()): Retrofit

    fun initialize(baseUrl: String, gson: Gson = Gson())
}
