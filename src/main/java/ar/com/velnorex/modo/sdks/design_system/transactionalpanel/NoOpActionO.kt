/*
 * Zero-argument Unit function object whose invocation performs no work at all.
 */
package ar.com.velnorex.modo.sdks.design_system.transactionalpanel

object NoOpActionO : Function0<Unit> {
    override fun invoke() {
        // No-op
    }
}
