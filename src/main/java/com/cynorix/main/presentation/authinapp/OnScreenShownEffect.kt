/*
 * Suspend block that sends OnScreenShown with the stored data to the view model each time it runs;
 * the scope argument is not used.
 */
package com.cynorix.main.presentation.authinapp

import com.cynorix.main.data.model.payments.AuthInAppData
import kotlinx.coroutines.CoroutineScope

class OnScreenShownEffect(
    val viewModel: AuthInAppViewModel,
    val authInAppData: AuthInAppData
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.onAction(AuthInAppActions.OnScreenShown(authInAppData))
    }
}
