/*
 * Click callback for a CTA: invoking it runs the CTA's onClick and does nothing when that is null.
 */
package ar.com.velnorex.modo.sdks.design_system.callbacks

import ar.com.velnorex.modo.sdks.design_system.components.marchantcard.CTA

class CtaClickHandler(val cta: CTA): () -> Unit {
    override fun invoke() {
        cta.onClick?.invoke()
    }
}
