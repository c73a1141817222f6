/*
 * Renders one Compose screen of design system components and writes it to a PNG file. Koin starts
 * with the application as Context and DesignSystemModule2. The initializer loads the mocked theme,
 * and every component then receives that same ThemeProvider. Native graphics mode and the
 * qualifiers give a 400 by 860 dp window that really draws. The main looper is drained so
 * composition and layout finish before the decor view is drawn into a bitmap, and the only
 * assertion is that the file is not empty.
 */
package ar.com.velnorex.modo.sdks.design_system

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ar.com.velnorex.modo.sdks.design_system.components.avatar.Avatar
import ar.com.velnorex.modo.sdks.design_system.components.avatar.AvatarIconProps
import ar.com.velnorex.modo.sdks.design_system.components.avatar.AvatarSize
import ar.com.velnorex.modo.sdks.design_system.components.chip.Chip
import ar.com.velnorex.modo.sdks.design_system.components.dividertitle.DividerTitle
import ar.com.velnorex.modo.sdks.design_system.components.keyboard.Keyboard
import ar.com.velnorex.modo.sdks.design_system.components.keyboard.KeyboardLayout
import ar.com.velnorex.modo.sdks.design_system.components.mainbutton.ButtonType
import ar.com.velnorex.modo.sdks.design_system.components.navigationdots.NavigationDots
import ar.com.velnorex.modo.sdks.design_system.components.mainbutton.MainButton
import ar.com.velnorex.modo.sdks.design_system.components.mainbutton.MainButtonVariants
import ar.com.velnorex.modo.sdks.design_system.components.snackbar.SnackBar
import ar.com.velnorex.modo.sdks.design_system.components.snackbar.SnackBarVariants
import ar.com.velnorex.modo.sdks.design_system.components.tagstatus.TagStatus
import ar.com.velnorex.modo.sdks.design_system.components.tagstatus.TagStatusVariants
import ar.com.velnorex.modo.sdks.design_system.components.tooltip.Tooltip
import ar.com.velnorex.modo.sdks.design_system.components.tooltip.TooltipVariants
import ar.com.velnorex.modo.sdks.design_system.di2.DesignSystemModule2
import ar.com.velnorex.modo.sdks.design_system.main.DesignSystemInitializer
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.io.FileOutputStream

/** One screen built of the design system's components, drawn with the theme from the assets to target/design_system_screen.png. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h860dp")
class DesignSystemScreenTest {

    /**
     * Stops the global Koin context so the next test can start its own.
     */
    @After
    fun stop() = stopKoin()

    @Test
    fun drawsAScreenOfComponents() {
        startKoin {
            // Context is bound to the Robolectric application, and DesignSystemModule2 supplies
            // the initializer and ThemeProvider used below.
            modules(module { single<Context> { RuntimeEnvironment.getApplication() } }, module(moduleDeclaration = DesignSystemModule2))
        }
        // setup suspends, so runBlocking waits for the theme to be loaded before any component
        // reads it.
        runBlocking { GlobalContext.get().get<DesignSystemInitializer>().setup(useMockedThemeProvider = true) }
        val theme = GlobalContext.get().get<ThemeProvider>()
        // Keyboard writes typed keys into this state; nothing is typed here, so it stays empty.
        val amount = mutableStateOf("")

        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            Column(
                modifier = Modifier.fillMaxSize().background(theme.colors.backgroundLight).padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                DividerTitle(title = "Tu actividad", provider = theme)
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    Avatar(themeProvider = theme, initials = "JP", size = AvatarSize.REGULAR, iconProps = AvatarIconProps(R.drawable.icon_simple_user, "usuario"))
                    Chip(text = "Este mes", selected = true, onClick = {}, themeProvider = theme)
                    TagStatus(text = "Pendiente", variant = TagStatusVariants.WARNING, themeProvider = theme)
                }
                Tooltip(text = "Deslizá para confirmar", variant = TooltipVariants.DefaultLight, provider = theme)
                SnackBar(title = "Listo", message = "La transferencia salió", variant = SnackBarVariants.Success, provider = theme)
                MainButton(onClick = {}, text = "Continuar", type = ButtonType.PRIMARY, variants = MainButtonVariants.DARK, themeProvider = theme)
                MainButton(onClick = {}, text = "Cancelar", type = ButtonType.TERTIARY, themeProvider = theme)
                // Five dots, with the first one marked as the current page.
                NavigationDots(provider = theme, currentPage = 0, dotCount = 5)
                Keyboard(valueState = amount, layout = KeyboardLayout.AMOUNT, themeProvider = theme)
            }
        }
        // setContent only schedules composition; idling the looper composes, measures and lays out
        // the views, so the decor view gets a real size.
        ShadowLooper.idleMainLooper()
        val file = draw(activity.window.decorView, File("target/design_system_screen.png"))
        println("design system screen: ${file.absolutePath} (${activity.window.decorView.width}x${activity.window.decorView.height})")
        assertTrue(file.length() > 0)
    }

    /**
     * Draws the view into an ARGB_8888 bitmap and saves it as PNG at quality 100. Width and height
     * are raised to at least 1, so a view that was never laid out still yields a 1x1 bitmap rather
     * than a zero size.
     */
    private fun draw(view: View, file: File): File {
        val bitmap = Bitmap.createBitmap(maxOf(1, view.width), maxOf(1, view.height), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // Creates target and any other missing parent directories.
        file.parentFile?.mkdirs()
        // use closes the stream even if compress throws.
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }
}
