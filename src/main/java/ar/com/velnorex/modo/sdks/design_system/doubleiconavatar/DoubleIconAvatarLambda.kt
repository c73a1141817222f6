/*
 * Wraps DoubleIconAvatar in a composable lambda whose nine arguments are passed through in order;
 * the background and content colors stay nullable and reach DoubleIconAvatar exactly as given.
 */
package ar.com.velnorex.modo.sdks.design_system.doubleiconavatar

import org.koin.androidx.compose.get
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import ar.com.velnorex.modo.sdks.design_system.components.avatar.AvatarSize
import ar.com.velnorex.modo.sdks.design_system.components.doubleiconavatar.DoubleIconAvatar
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

/**
 * Only themeProvider gets a default: null resolves one through Koin's get().
 */
val doubleIconAvatar = @Composable { title: String, subtitle: String, initials: String, secondaryText: String, size: AvatarSize, backgroundColor: Color?, contentColor: Color?, bordered: Boolean, themeProvider: ThemeProvider? ->
        DoubleIconAvatar(title, subtitle, initials, secondaryText, size, backgroundColor, contentColor, bordered, themeProvider ?: get())
    }
