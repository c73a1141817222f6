/*
 * Holds shared navigation options and turns feed filter data into FiltersParameters, keeping only
 * the keys of the movements.
 */
package ar.com.velnorex.modo.sdks.modo_feed.features.navigation

import androidx.navigation.NavOptions

import ar.com.velnorex.modo.sdks.modo_feed.features.data.model.FeedFiltersParameters

import java.util.ArrayList

/**
 * Single-top reuses a destination that is already on top instead of stacking a copy, and
 * restoreState brings back its saved state.
 */
val navOptions = NavOptions.Builder().setLaunchSingleTop(true).setRestoreState(true).build()

/**
 *  Returns FiltersParameters.
 */
internal fun FeedFiltersParameters.filtersParametersDTO(): FiltersParameters =
  FiltersParameters(from = from,
                    to = to,
                    movements = movements?.map { it.key } as ArrayList<String>?,
                    search = search)
