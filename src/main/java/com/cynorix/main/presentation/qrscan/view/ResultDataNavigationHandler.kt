/*
 * Suspend action that ignores its scope and runs resultData's navigation with the fragment's
 * context and launcher; requireContext throws if the fragment is detached.
 */
package com.cynorix.main.presentation.qrscan.view

import ar.com.velnorex.modo.sdks.core.router.extensions.handleNavigationAction
import ar.com.velnorex.modo.sdks.core.router.models.ResultData

import kotlinx.coroutines.CoroutineScope

class ResultDataNavigationHandler(
    private val resultData: ResultData,
    private val fragment: QrScannerFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        resultData.handleNavigationAction(
            fragment.requireContext(),
            fragment.resultLauncherTransportSdk
        )
    }
}
