package com.cynorix.main.presentation.activityfeed.view;

/**
 * Marker type that selects the public constructor of the navigation directions.
 */
public abstract class FeedNavTag {
}
