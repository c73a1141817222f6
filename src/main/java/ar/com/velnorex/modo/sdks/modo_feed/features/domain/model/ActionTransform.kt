/*
 * Empty marker interface that all ActionData classes implement, so Action.data can hold any of
 * them.
 */
package ar.com.velnorex.modo.sdks.modo_feed.features.domain.model

interface ActionTransform
