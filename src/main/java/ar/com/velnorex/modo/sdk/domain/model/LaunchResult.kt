/*
 * Wraps what a launched activity returned as a code, a description, a data map and a type string.
 */
package ar.com.velnorex.modo.sdk.domain.model

import androidx.activity.result.ActivityResult

import ar.com.velnorex.modo.sdks.core.router.extensions.resultData

class LaunchResult private constructor(val code: Int, val description: String, val data: Map<String, Any>, val type: String) {

    companion object {
        /**
         * The private constructor leaves this as the only way to build one. It returns null when
         * the ActivityResult carries no resultData, and otherwise copies its fields, turning the
         * type into its rawValue string.
         */
        fun parseActivityResult(activityResult: ActivityResult): LaunchResult? {
            val resultData = activityResult.resultData
            return if (resultData != null) {
                LaunchResult(resultData.code, resultData.description, resultData.data, resultData.type.rawValue)
            } else {
                null
            }
        }
    }
}
