package ar.com.velnorex.modo.sdk.main

import app.strings.StringDecoder
import kotlinx.coroutines.CoroutineScope

/**
 * Measures how long the post-session modules take to initialize,
 * records the duration and tracks the collected times.
 */
class PostSessionTimingLambda : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Wall-clock difference in milliseconds, so clock changes during setup affect the recorded
        // value.
        val startTime = System.currentTimeMillis()
        CYNORIXSetupHandler.initializePostSessionModules()
        val executionTime = System.currentTimeMillis() - startTime
        // Replaces any earlier time stored under the same key.
        ExecutionTimeHelper.times[StringDecoder.decode("tvtj")] =
            executionTime to ExecutionTimeHelper.ExecutionTimeCategory.fromDuration(executionTime)
        // Runs after the store, so tracking includes this measurement.
        ExecutionTimeHelper.trackTimes()
    }

}
