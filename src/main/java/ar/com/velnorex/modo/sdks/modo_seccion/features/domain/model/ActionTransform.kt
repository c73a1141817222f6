/*
 * Empty marker interface that types Action.data; each payload model shown here implements it.
 */
package ar.com.velnorex.modo.sdks.modo_seccion.features.domain.model

interface ActionTransform {
}
