/*
 * Base for view-binding screens: when the view is created it colours the status bar, stores the
 * binding and applies one of three system UI modes, and between onStart and onStop it registers
 * itself with GlobalNavigator so outside code can send it to an unauthorized screen. Navigation
 * helpers go through findNavController only while the fragment is added. Subclasses supply
 * viewBinding and may override the colour, the unauthorized destination and the hide flags.
 */
package com.cynorix.main.presentation.base

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import com.cynorix.main.R
import com.cynorix.main.presentation.helper.GlobalNavigationHandler
import com.cynorix.main.presentation.helper.GlobalNavigator
import com.cynorix.main.presentation.providers.PagosConfigProvider
import com.cynorix.main.presentation.theme.MPTheme
import com.cynorix.main.utils.StatusBarUtils
import com.cynorix.main.utils.SystemUIHelper
import app.strings.StringDecoder
import org.koin.android.ext.android.inject

abstract class BaseFragment<F : ViewBinding> : Fragment(), GlobalNavigationHandler {

    /**
     * Assigned in onCreateView from viewBinding; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: F
    private val pagosConfigProvider: PagosConfigProvider by inject()

    val bankName get() = pagosConfigProvider.bankName
    val mPTheme: MPTheme get() = pagosConfigProvider.theme

    abstract val viewBinding: F
    /**
     * Parsed on every read; Color.parseColor throws IllegalArgumentException if the decoded text
     * is not a colour it accepts.
     */
    open val statusBarColor: Int
        get() = Color.parseColor(StringDecoder.decode("GssY"))
    /**
     * When left null, navigateToUnAuthorizedScreen does nothing.
     */
    open val navDirectionsToUnAuthorizedScreen: NavDirections?
        get() = null

    fun navigate(action: Int) {
        navigate(action, null)
    }

    /**
     * findNavController fails on a fragment that is not added, so calls made while detached are
     * dropped without notice.
     */
    fun navigate(action: Int, args : Bundle?) {
        if(isAdded) {
            findNavController().navigate(action, args)
        }
    }

    fun navigate(navDirections: NavDirections) {
        navigate(navDirections, null)
    }

    fun navigate(navDirections: NavDirections, navOptions: NavOptions?) {
        if (isAdded) {
            findNavController().navigate(navDirections, navOptions)
        }
    }

    /**
     * popUpTo merchant_navigation with inclusive true removes that graph from the back stack
     * before the move. runOnUiThread lets callers on other threads trigger it, and on the main
     * thread it runs at once.
     */
    override fun navigateToUnAuthorizedScreen() {
        val navDirections = navDirectionsToUnAuthorizedScreen
        if(navDirections != null) {
            val navOptions = NavOptions.Builder()
                .setPopUpTo(R.id.merchant_navigation, true)
                .build()
            requireActivity().runOnUiThread {
                navigate(navDirections, navOptions)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d(TAG, "${StringDecoder.decode("GssR")}${this.javaClass.simpleName}${StringDecoder.decode("Gss0")}")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        activity?.let {
            val statusColor = statusBarColor
            StatusBarUtils.setStatusBarColor(it, statusColor)
        }
        // The binding must be set before setupSystemUI, which reads binding.root.
        binding = viewBinding
        setupSystemUI()
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // The handler stays registered from onStart until onStop.
        GlobalNavigator.registerHandler(this)
    }

    override fun onStop() {
        super.onStop()
        GlobalNavigator.unregisterHandler()
    }

    private fun setupSystemUI() {
        // A true shouldHideStatusBar wins, and shouldHideSystemUI is then not consulted.
        when (shouldHideStatusBar()) {
            true -> SystemUIHelper.hideStatusBar(requireActivity(), binding.root)
            false -> when (shouldHideSystemUI()) {
                true -> SystemUIHelper.hideSystemUI(requireActivity(), binding.root)
                false -> SystemUIHelper.showSystemUI(requireActivity(), binding.root)
            }
        }
    }

    /**
     * The empty handler consumes back presses, so nothing happens on back.
     */
    open fun disableBackButton() {
        setOnBackPressedCallback { }
    }

    /**
     * Tied to viewLifecycleOwner, so it must be called after onCreateView and is removed when the
     * view is destroyed.
     */
    fun setOnBackPressedCallback(handler: () -> Unit) {
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    handler()
                }
            }
        )
    }

    open fun shouldHideStatusBar(): Boolean = false

    open fun shouldHideSystemUI(): Boolean = false

    companion object {
        private val TAG = BaseFragment::class.simpleName

    }

    /**
     * A null activity is ignored. The toast is posted to the UI thread, and an exception thrown
     * while posting is logged rather than rethrown.
     */
    fun toast(activity: FragmentActivity?, message: String) {
        if (activity != null) {
            try {
                activity.runOnUiThread {
                    Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
                }
            } catch (e: Exception) {
                Log.e(StringDecoder.decode("Gssr"), e.message.toString())
            }
        }
    }
}
