package ar.com.velnorex.modo.sdks.design_system.bitmap

import ar.com.velnorex.modo.sdks.design_system.extensions.isColorClose

/**
 * ColorCloseComparator
 *
 * Compara dos colores (enteros ARGB) para determinar si se consideran “cercanos” dentro de una tolerancia.
 *
 * Ofrece una interfaz funcional (operador `invoke`) para su uso como predicado o utilidad comparativa.
 *
 * ### Comportamiento:
 * - Si [tolerance] es `null` o `<= 0`, se compara por igualdad exacta del color.
 * - Si [tolerance] es mayor a 0, se usa [isColorClose] para comparación aproximada.
 *
 * @constructor Crea un comparador con la tolerancia opcional [tolerance].
 */
internal class ColorCloseComparator(private val tolerance: Int?) : (Int, Int) -> Boolean {
    /**
     * Compara dos colores para verificar si están dentro del rango de tolerancia.
     *
     * @param colorA Color actual del píxel.
     * @param colorB Color definido para reemplazo o referencia.
     * @return `true` si los colores son iguales o dentro del rango de tolerancia.
     */
    override fun invoke(colorA: Int, colorB: Int): Boolean =
        if (tolerance != null && tolerance > 0) {
            // Only used for a tolerance above zero. A null, zero or negative tolerance falls
            // through to exact equality.
            isColorClose(colorA, colorB, tolerance)
        } else {
            // Full ARGB ints are compared, so alpha counts. For example, 0xFFFFFFFF and 0x00FFFFFF
            // differ.
            colorA == colorB
        }
}
