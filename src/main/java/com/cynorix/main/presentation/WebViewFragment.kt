/*
 * Shows the URL from the navigation arguments in a WebView under a themed header with a back
 * button. The view setup styles the header and status bar, then configures the WebView. It
 * installs a client that logs load errors and loads tapped links in the same view, then loads the
 * argument URL.
 */
package com.cynorix.main.presentation

import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.navigation.fragment.navArgs
import app.strings.StringDecoder
import com.cynorix.main.databinding.FragmentWebviewBinding
import com.cynorix.main.presentation.base.BaseFragment
import com.cynorix.main.utils.StatusBarUtils

class WebViewFragment : BaseFragment<FragmentWebviewBinding>() {

    /**
     * Read lazily from the fragment's arguments by the safe-args delegate.
     */
    private val safeArgs: WebViewFragmentArgs by navArgs()

    override fun getViewBinding(): FragmentWebviewBinding {
        return FragmentWebviewBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpComponents()

        val webView = binding.webView
        // Passing true also clears disk cache files, so each visit starts with no cached pages.
        webView.clearCache(true)
        webView.settings.javaScriptEnabled = true
        webView.settings.allowFileAccess = false
        webView.webViewClient = object : WebViewClient() {
            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
                val errorMessage =
                    "${error?.errorCode}${StringDecoder.decode("GsYtz")}$error${StringDecoder.decode("GsYtC")}"
                Log.e(StringDecoder.decode("GsYtR"), errorMessage)
            }

            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                // Loading the request URL here keeps followed links inside this WebView.
                view.loadUrl(request.url.toString())
                return super.shouldOverrideUrlLoading(view, request)
            }
        }
        // Loaded last, so the client set above already handles errors and links for the first
        // page.
        webView.loadUrl(safeArgs.url)
    }

    private fun setUpComponents() {
        // Init header
        binding.headerView.setThemeStyle(
            mpTheme.colors.textLight,
            mpTheme.colors.backgroundLight,
            mpTheme.fonts.bold,
            16f
        )

        // Sets the color of status bar.
        activity?.let {
            StatusBarUtils.setStatusBarColor(it, mpTheme.colors.backgroundLight)
        }

        binding.headerView.backButton?.setOnClickListener {
            // Routes the header's back button through the activity's dispatcher, so registered
            // back callbacks run too.
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
    }
}
