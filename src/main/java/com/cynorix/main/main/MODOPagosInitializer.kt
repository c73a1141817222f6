/*
 * Contract for a suspending setup whose CVV migration step is enabled by default.
 */
package com.cynorix.main.main

interface MODOPagosInitializer {
    suspend fun setup(migrateCvv: Boolean = true)
}
