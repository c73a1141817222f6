/*
 * Serves the bank list from JSON already held in MapSource.session.banks instead of calling the
 * network, so it can stand in wherever a BanksDataSource is expected.
 */
package ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.data.local

import ar.com.velnorex.modo.sdks.modo_mapa.commons.ResponseResult
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.data.entities.ResponseBanks
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.data.remote.BanksDataSource
import ar.com.velnorex.modo.sdks.modo_mapa.main.MapSource
import app.strings.StringDecoder

import com.google.gson.Gson

class BanksLocalDataSource: BanksDataSource {
    private val gson = Gson()
    override suspend fun fetchBanks(source: String?): ResponseResult<ResponseBanks> {
        // Nothing here catches a Gson parse exception on malformed JSON, so it reaches the caller;
        // the source argument is never used.
        val banks = gson.fromJson(MapSource.session.banks, ResponseBanks::class.java)
        return ResponseResult(true, banks, StringDecoder.decode("GDXT"))
    }
}
