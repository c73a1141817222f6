/*
 * Base bottom sheet that takes its view binding from the subclass when the view is created and
 * exposes the bank name and theme from an injected PagosConfigProvider.
 */
package com.cynorix.main.presentation.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.cynorix.main.presentation.providers.PagosConfigProvider
import com.cynorix.main.presentation.theme.MPTheme
import org.koin.android.ext.android.inject

abstract class BaseBottomSheetDialogFragment<F: ViewBinding> : BottomSheetDialogFragment() {

    lateinit var binding: F
    abstract val viewBinding: F

    /**
     * Resolved lazily from Koin on first use, so the provider must be registered before bankName
     * or mPTheme is read.
     */
    private val pagosConfigProvider: PagosConfigProvider by inject<PagosConfigProvider>()

    /**
     * Both getters ask the provider on every read; nothing is cached here.
     */
    val bankName: String get() = pagosConfigProvider.getBankName()

    val mPTheme: MPTheme get() = pagosConfigProvider.getTheme()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding stays uninitialized until this runs, so it must not be used before onCreateView.
        binding = viewBinding
        return binding.root
    }

}
