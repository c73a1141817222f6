package ar.com.velnorex.modo.sdks.design_system.main

/**
 * Implementations apply a ThemeSetup to the theme provider; setup suspends, so it must be called
 * from a coroutine.
 */
interface DesignSystemInitializer {

    /**
     * Set the theme for the application making a remote call or with a json with a specific format.
     * It depends what mechanism is used to acquire the them file.
     * @param useMockedThemeProvider if true, it doesn't make a remote and use json local
     * @param themeSetupJsonFileName name of the json file to be used to provide the theme_setup
     * */
    suspend fun setup(
        useMockedThemeProvider: Boolean = false,
        themeSetupJsonFileName: String? = null
    )

}
