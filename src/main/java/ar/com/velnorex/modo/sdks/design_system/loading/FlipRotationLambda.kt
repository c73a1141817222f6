package ar.com.velnorex.modo.sdks.design_system.loading

import androidx.compose.ui.graphics.GraphicsLayerScope

// Mirrors the layer horizontally.
val flipRotation: GraphicsLayerScope.() -> Unit = {
    rotationY = 180f
}
