/*
 * Posts a scratch-and-win claim, ignores its result, then emits Unit once.
 */
package com.cynorix.main.data.datasource.remote

import kotlinx.coroutines.flow.flow

fun RemoteWalletDataSource.scratchAndWinClaimedFlow(body: String) = flow {
    apiService.postScratchAndWinRewardClaimed(body)
    emit(Unit)
}
