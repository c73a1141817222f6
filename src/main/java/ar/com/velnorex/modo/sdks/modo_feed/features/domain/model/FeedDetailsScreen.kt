/*
 * Empty marker interface; Code, DoubleMethod and FeedInfoCashback implement it as detail sections.
 */
package ar.com.velnorex.modo.sdks.modo_feed.features.domain.model

interface FeedDetailsScreen
