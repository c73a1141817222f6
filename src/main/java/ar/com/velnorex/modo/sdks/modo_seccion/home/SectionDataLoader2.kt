/*
 * Wraps the view model as a no-argument callback; each invocation calls getSectionModoData again.
 */
package ar.com.velnorex.modo.sdks.modo_seccion.home

import ar.com.velnorex.modo.sdks.modo_seccion.features.presentation.viewmodels.SectionModoViewModel

class SectionDataLoader(private val viewModel: SectionModoViewModel): () -> Unit {
    override fun invoke() {
        viewModel.getSectionModoData()
    }
}
