/*
 * Defines the parcelable result that a flow, screen or subflow hands back, along with factories
 * that build each standard outcome as a ResultDataInstance. Each factory copies the code and
 * description from a ResultCode entry, so callers only choose the outcome, the data and the type.
 * The action factories store the action inside the data map under fixed keys, and the
 * implementation's action getter reads it back from there.
 */
package ar.com.velnorex.modo.sdks.core.router.models

import android.os.Parcelable
import ar.com.velnorex.modo.sdks.core.router.enums.ResultAction
import ar.com.velnorex.modo.sdks.core.router.enums.ResultCode
import ar.com.velnorex.modo.sdks.core.router.enums.ResultType
import org.koin.core.component.KoinComponent

/**
 * Datos del resultado de un flujo, pantalla o subflujo
 */
interface ResultData: Parcelable, KoinComponent {

    /**
     * ResultDataInstance reads these key constants to rebuild the action from the data map.
     */
    companion object {
        const val ACTION_KEY = "tkS"
        const val NAVIGATION_PARAMS_KEY = "tko"
        const val ROUTE_ID_KEY = "tk5"

        /**
         * These three internal factories always use ResultType.ERROR and pass the data through
         * unchanged. With no argument, the data is empty.
         */
        internal fun sessionExpired(data: Map<String, Any> = emptyMap()): ResultData =
            ResultDataInstance(
                ResultCode.SESSION_EXPIRED.code,
                ResultCode.SESSION_EXPIRED.description,
                data,
                ResultType.ERROR)


        internal fun connectionRefused(data: Map<String, Any> = emptyMap()): ResultData =
            ResultDataInstance(
                ResultCode.CONNECTION_REFUSED.code,
                ResultCode.CONNECTION_REFUSED.description,
                data,
                ResultType.ERROR)

        internal fun sessionClosed(data: Map<String, Any> = emptyMap()): ResultData =
            ResultDataInstance(
                ResultCode.SESSION_CLOSED.code,
                ResultCode.SESSION_CLOSED.description,
                data,
                ResultType.ERROR)

        /**
         * Data has a default but type does not, so a caller that leaves out data must pass type by
         * name. The map is copied first, which leaves the caller's map untouched.
         */
        fun noActionRequired(data: Map<String, Any> = emptyMap(), type: ResultType): ResultData =
            ResultDataInstance(
                ResultCode.NO_ACTION_REQUIRED.code,
                ResultCode.NO_ACTION_REQUIRED.description,
                data.toMutableMap().apply {
                    // Removing any action entry keeps this result from reporting an action it does
                    // not require.
                    remove(ACTION_KEY)
                },
                type)


        /**
         * The action entries come first and data is added after them, so on a duplicate key the
         * value from data wins. For example, CloseParent with data x=1 gives the action entry plus
         * x=1. A Navigate without params stores an empty map under the params key.
         */
        fun actionRequired(action: ResultAction, data: Map<String, Any>, type: ResultType): ResultData =
            ResultDataInstance(
                ResultCode.ACTION_REQUIRED.code,
                ResultCode.ACTION_REQUIRED.description,
                if (action is ResultAction.Navigate) mapOf(
                    ACTION_KEY to action.rawValue,
                    ROUTE_ID_KEY to action.routeId,
                    NAVIGATION_PARAMS_KEY to (action.navigationParams ?: mapOf())
                ) + data else mapOf(
                    ACTION_KEY to action.rawValue) + data,
                type)
    }

    /**
     * Codigo asociado al resultado del flujo, pantalla o subflujo
     * @see[ResultCode]
     */
    val code: Int

    /**
     * Descripcion asociada al resultado del flujo, pantalla o subflujo
     */
    val description: String

    /**
     * Datos resultantes asociados con el flujo, pantalla o subflujo
     */
    val data: Map<String, Any>

    /**
     * Tipo asociado al resultado del flujo, pantalla o subflujo
     */
    val type: ResultType

    val action: ResultAction?
}
