package com.cynorix.main.presentation.providers

import com.cynorix.main.presentation.theme.MPTheme

/**
 * Fetch before reading theme or bankName; reading a value that was never fetched throws.
 */
interface PagosConfigProvider {
    /**
     * Fetches both theme and bank name configurations.
     */
    suspend fun fetchAll()

    /**
     * Fetches the bank name configuration.
     */
    suspend fun fetchBankName()

    /**
     * Fetches the theme configuration.
     */
    suspend fun fetchTheme()

    /**
     * Gets the fetched MPTheme instance.
     * @throws IllegalStateException if no theme is available
     */
    val theme: MPTheme

    /**
     * Gets the fetched bank name.
     * @throws IllegalStateException if bank name was not fetched yet
     */
    val bankName: String
}
