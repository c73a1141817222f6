package ar.com.velnorex.modo.sdks.design_system.carouselcallbacks

/**
 * The previews' banner clicks: they do nothing.
 */
object BannerClickAction : () -> Unit {
    override fun invoke() = Unit
}

object TriggerClickAction : () -> Unit {
    override fun invoke() = Unit
}
