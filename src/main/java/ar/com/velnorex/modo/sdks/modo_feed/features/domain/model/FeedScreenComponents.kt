package ar.com.velnorex.modo.sdks.modo_feed.features.domain.model

/**
 * Representa un componente que se mostrará en pantalla.
 */
interface FeedScreenComponents
