/*
 * Base dialog fragment that shows a title-less, full-screen dialog with a transparent window
 * background and takes its view binding from the subclass when the view is created.
 */
package com.cynorix.main.presentation.base

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding

abstract class BaseDialogFragment<F: ViewBinding> : DialogFragment() {

    lateinit var binding: F
    abstract val viewBinding: F

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.let {
            // The no-title feature has to be requested before content is set on the window, which
            // is why it happens at dialog creation.
            it.requestFeature(Window.FEATURE_NO_TITLE)
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding is uninitialized until this runs.
        binding = viewBinding
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        val dialog: Dialog? = dialog
        dialog?.let {
            // Reapplied on every onStart, once the dialog exists, so the window fills the screen
            // and only the layout's own background shows.
            it.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            it.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    fun toast(activity: FragmentActivity, message: String) {
        try {
            // Failures while showing the toast are logged rather than thrown.
            Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
        } catch (e: Exception) {
            Log.e("GssZ", e.message.toString())
        }
    }

}
