package com.cynorix.main.data.provider

import kotlinx.coroutines.CoroutineDispatcher

/**
 * A reference holder for CoroutineDispatchers.
 */
interface CoroutineDispatcherProvider {
    /**
     * Code given this interface instead of Dispatchers can run on substituted dispatchers, for
     * example in tests.
     */
    fun IO(): CoroutineDispatcher
    fun Main(): CoroutineDispatcher
}
