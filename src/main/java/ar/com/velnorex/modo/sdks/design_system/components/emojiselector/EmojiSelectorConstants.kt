package ar.com.velnorex.modo.sdks.design_system.components.emojiselector

/**
 * How long the enlarged emoji list stays after a fling before it shrinks back, in milliseconds.
 */
internal const val CONTENT_REVERT_ANIMATION_DELAY = 500L
