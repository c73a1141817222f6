package ar.com.velnorex.modo.sdks.modo_seccion.features.domain.model

/**
 * Base interface for all SecionModo components.
 */
interface SecionModoComponents
