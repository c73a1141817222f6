/*
 * Hosts a Compose screen inside a fragment: on view creation it tints the status bar with the
 * theme's light background and returns a ComposeView showing AuthInAppScreenContent. That screen
 * gets the fragment itself so it can call the two navigation methods, which lead to the QR-scan
 * destination with the authorization result or close the activity.
 */
package com.cynorix.main.presentation.authinapp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import com.cynorix.main.databinding.FragmentAuthInAppBinding
import com.cynorix.main.presentation.base.BaseFragment
import com.cynorix.main.utils.StatusBarUtils
import org.koin.android.ext.android.inject

class AuthInAppFragment : BaseFragment<FragmentAuthInAppBinding>() {

    val themeProvider: ThemeProvider by inject()
    val args: AuthInAppFragmentArgs by navArgs()

    override fun getViewBinding() = FragmentAuthInAppBinding.inflate(layoutInflater)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The superclass result is not returned; the ComposeView below becomes the fragment's
        // view.
        super.onCreateView(inflater, container, savedInstanceState)

        // Skipped when activity is null, so the status bar keeps its color.
        activity?.let {
            StatusBarUtils.setStatusBarColor(
                it,
                themeProvider.colors.backgroundLight.toArgb()
            )
        }

        return ComposeView(requireContext()).apply {
            setContent {
                AuthInAppScreenContent(fragment = this@AuthInAppFragment)
            }
        }
    }

    fun navigateToScanQr(isSuccessfullyAuthorization: Boolean) {
        findNavController().navigate(
            AuthInAppFragmentDirections.actionFragmentAuthInAppToFragmentScanQr()
                .setHasJustAuthorizedCard(isSuccessfullyAuthorization)
        )
    }

    fun navigateToHome() {
        // Finishes the host activity instead of navigating, leaving its whole back stack at once.
        requireActivity().finish()
    }
}
