/*
 * Supplies a base fragment whose view creation sets the status bar colour from an overridable
 * hook, builds the subclass binding and can wrap it under a header layout. The final root always
 * goes to a validator taken lazily from the Koin scope. The other helpers forward to the hosting
 * activity, which must implement IBaseActivity, and also Routable for finishWithResult. Subclasses
 * supply the binding and choose whether a header is added.
 */
package com.lorriria.sdk.nfc.restricted.presentation.base

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Toast

import androidx.annotation.ColorInt
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings

import ar.com.velnorex.modo.sdks.core.router.interfaces.Routable
import ar.com.velnorex.modo.sdks.core.router.models.ResultData

import com.lorriria.sdk.nfc.R
import com.lorriria.sdk.nfc.databinding.LinearLayoutBinding
import com.lorriria.sdk.nfc.restricted.data.model.theme.ThemeConfig
import com.lorriria.sdk.nfc.restricted.log.FragmentRootValidator
import com.lorriria.sdk.nfc.restricted.presentation.IBaseActivity
import com.lorriria.sdk.nfc.restricted.presentation.components.HeaderView
import com.lorriria.sdk.nfc.restricted.presentation.setStatusBarColor
import com.lorriria.sdk.nfc.restricted.tsh.utils.NfcLogger

import app.strings.StringDecoder

import org.koin.android.ext.android.getKoinScope

abstract class BaseFragmentNFC<F : ViewBinding> : Fragment() {
    /**
     * Assigned only when shouldAddHeaderView returns true, so reading it in a fragment without a
     * header throws UninitializedPropertyAccessException.
     */
    lateinit var headerView: HeaderView

    /**
     * Resolved on first use, which happens in onCreateView, so the Koin scope must be able to
     * provide a FragmentRootValidator by then.
     */
    private val logCaptureHelper: FragmentRootValidator by lazy { getKoinScope().get() }

    companion object {
        private val TAG = BaseFragmentNFC::class.java.simpleName
    }

    /**
     * Reassigned on every onCreateView call, and it must not be read before the first one.
     */
    lateinit var binding: F


    /**
     * The cast throws if the fragment is detached or the activity does not implement
     * IBaseActivity.
     */
    fun getBankName(): String? {
        return (activity as IBaseActivity).getBankName()
    }

    @ColorInt
    open fun getStatusBarColor(): Int {
        return Color.parseColor(StringDecoder.decode("GCQa"))
    }

    fun getTheme(): ThemeConfig? {
        return (activity as IBaseActivity).getNFCTheme()
    }

    /**
     * requireActivity throws IllegalStateException when the fragment is not attached.
     */
    fun finishWithResult(result: ResultData?): Unit {
        (requireActivity() as Routable).finishWithResult(result)
    }

    fun finishWithNavHomeRequired() {
        (activity as IBaseActivity).finishWithNavHomeRequired()
    }

    abstract fun getViewBinding(): F

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        NfcLogger.log(TAG, StringDecoder.decode("GCQF") + javaClass.simpleName + StringDecoder.decode("GCQX"))
    }

    open fun shouldAddHeaderView(): Boolean {
        return false
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The colour is reapplied each time the view is recreated, for example after returning
        // from the back stack.
        activity?.setStatusBarColor(getStatusBarColor())
        binding = getViewBinding()
        // With a header, the subclass root is nested inside the base layout's container, and the
        // base layout becomes the fragment's view.
        return if (shouldAddHeaderView()) {
            val rootView = layoutInflater.inflate(R.layout.nfc_fragment_base, null, false)
            // Both child views are required; the id of the first missing one is reported
            var missingId = R.id.header_view
            // Each required child is checked in turn, and missingId is advanced only after the
            // previous one is found.
            if (ViewBindings.findChildViewById<HeaderView>(rootView, missingId) != null) {
                missingId = R.id.mainContainer
                if (ViewBindings.findChildViewById<FrameLayout>(rootView, missingId) != null) {
                    val query: LinearLayout = rootView as LinearLayout
                    val requiredBinding: LinearLayoutBinding = LinearLayoutBinding(query)
                    headerView = query.findViewById(R.id.header_view)
                    val frameLayout = query.findViewById<FrameLayout>(R.id.mainContainer)
                    // The subclass view becomes the only content that the base layout itself
                    // places in mainContainer.
                    frameLayout.addView(binding.root)
                    logCaptureHelper.validate(this, query)
                    return rootView
                }
            }
            // This is reached only when a lookup fails, and the message names the resource of the
            // id that was not found.
            throw NullPointerException(
                StringDecoder.decode("GCQn") + rootView.resources.getResourceName(missingId)
            )
        } else {
            // The result of validate is discarded and the subclass root is returned as the
            // fragment's view.
            logCaptureHelper.validate(this, binding.root).let { binding.root }
        }
    }

    fun toast(activity: FragmentActivity?, message: String?) {
        activity?.let {
            try {
                // Lets callers on background threads show the toast, because the display is posted
                // to the UI thread.
                it.runOnUiThread {
                    Toast.makeText(
                        it,
                        message,
                        Toast.LENGTH_LONG
                    ).show()
                }
            } catch (exception: Exception) {
                // Any exception from posting is logged rather than rethrown, and a null activity
                // makes the method do nothing.
                exception.message.toString().let { Log.e(StringDecoder.decode("GCQl"), it) }
            }
        }
    }
}
