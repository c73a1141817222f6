/*
 * Internal suspending shortcut that delegates straight to the execution time helper's tracking.
 */
package ar.com.velnorex.modo.sdk.continuation

import ar.com.velnorex.modo.sdk.main.ExecutionTimeHelper

internal suspend fun trackTimes() = ExecutionTimeHelper.trackTimes()
