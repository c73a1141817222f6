/*
 * Hands out the real kotlinx.coroutines dispatchers behind CoroutineDispatcherProvider, so code
 * that depends on the interface can be given others instead.
 */
package com.cynorix.main.data.provider

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * Provide real dispatchers.
 *
 * @see CoroutineDispatcherProvider
 * @see CoroutineDispatcher
 */
class DefaultDispatcherProvider : CoroutineDispatcherProvider {
    /**
     * Dispatchers.IO is a shared thread pool sized for blocking I/O calls.
     */
    override fun IO(): CoroutineDispatcher = Dispatchers.IO
    /**
     * Dispatchers.Main runs work on the Android UI thread.
     */
    override fun Main(): CoroutineDispatcher = Dispatchers.Main
}
