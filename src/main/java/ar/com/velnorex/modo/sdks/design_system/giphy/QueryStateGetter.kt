package ar.com.velnorex.modo.sdks.design_system.giphy

import androidx.compose.runtime.MutableState

/** Exposes the current search query. */
class QueryStateGetter(private val query: MutableState<String>) : () -> String {
    /**
     * Reads at call time, so each call sees the latest query.
     */
    override fun invoke(): String = query.value
}
