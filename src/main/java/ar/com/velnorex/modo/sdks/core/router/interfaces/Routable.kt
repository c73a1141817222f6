package ar.com.velnorex.modo.sdks.core.router.interfaces

import ar.com.velnorex.modo.sdks.core.router.models.ResultData

/**
 * Metodos que puede usar el paquete de navegacion para interactuar con la pantalla
 */
interface Routable {
    /**
     * Provee el resultado que producio la pantalla en el proceso
     * @param result objeto con el resultado del proceso
     */
    fun finishWithResult(result: ResultData)
}
