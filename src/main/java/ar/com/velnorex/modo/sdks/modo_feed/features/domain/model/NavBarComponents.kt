/*
 * Marker interface with no members, implemented by navigation bar component data types.
 */
package ar.com.velnorex.modo.sdks.modo_feed.features.domain.model

interface NavBarComponents
