/*
 * Supplies the view model system with ActivityFeedViewModel instances built around the given
 * WalletRepository.
 */
package com.cynorix.main.presentation.activityfeed.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.strings.StringDecoder
import com.cynorix.main.domain.repository.WalletRepository

internal class ActivityFeedViewModelFactory(
    application: Application,
    private val repository: WalletRepository
) : ViewModelProvider.AndroidViewModelFactory(application) {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also matches any supertype of ActivityFeedViewModel that is requested,
        // such as ViewModel itself, which makes the unchecked cast below hold.
        if (modelClass.isAssignableFrom(ActivityFeedViewModel::class.java)) {
            return ActivityFeedViewModel(repository) as T
        }
        // Any other requested class fails here.
        throw IllegalArgumentException(StringDecoder.decode("GsRu"))
    }
}
