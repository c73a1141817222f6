/*
 * Packages one data fetch as a suspend call that captures a context and key, then queries the
 * implementation's use case when invoked.
 */
package ar.com.velnorex.modo.sdks.remote_config_wrapper.continuations

import ar.com.velnorex.modo.sdks.remote_config_wrapper.RemoteConfigImpl
import kotlinx.coroutines.CoroutineScope

internal class FetchDataLambda(
    private val impl: RemoteConfigImpl,
    private val context: Map<String, Any?>,
    private val key: String
) {
    /**
     * The group and evaluation context are read from impl on each call, so changes made after
     * construction still apply.
     */
    suspend operator fun invoke(scope: CoroutineScope) =
        impl.useCase.getData(impl.getEvalContext(context), key, impl.group)
}
