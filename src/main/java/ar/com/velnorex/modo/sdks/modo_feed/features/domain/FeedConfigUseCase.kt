/*
 * Exposes the loaded feed config, which may be null and can only be read, along with filter
 * parameters that callers can replace.
 */
package ar.com.velnorex.modo.sdks.modo_feed.features.domain

import ar.com.velnorex.modo.sdks.modo_feed.features.data.model.FeedFiltersParameters
import ar.com.velnorex.modo.sdks.modo_feed.features.domain.model.Config

interface FeedConfigUseCase {
    val feedConfig: Config?
    var filters: FeedFiltersParameters
}
