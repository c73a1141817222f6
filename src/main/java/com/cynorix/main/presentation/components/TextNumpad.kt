/*
 * A custom keypad view with ten digit buttons and a delete button. Each tap appends or removes one
 * character of the public text string and then notifies the optional listener. Click handlers are
 * attached during construction through enableAll. The disable methods clear those handlers so taps
 * do nothing, and the enable methods attach them again.
 */
package com.cynorix.main.presentation.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button

import androidx.constraintlayout.widget.ConstraintLayout

import com.cynorix.main.databinding.LayoutNumpadBinding
import com.cynorix.main.utils.FeedbackUtils

import app.strings.StringDecoder

class TextNumpad @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private lateinit var binding: LayoutNumpadBinding

    var listener: OnTextChangedListener? = null
    /**
     * Assigning this property directly does not notify the listener. Only delete() and digit() do.
     */
    var text: String = StringDecoder.decode("GsdR")

    init {
        // This runs during construction, so binding is set before any public method can touch the
        // buttons.
        init()
    }

    private fun enableButton(button: Button, value: Int) {
        // Each call replaces the button's previous handler, so calling enableNumbers repeatedly
        // does not stack handlers.
        button.setOnClickListener {
            FeedbackUtils.setHapticFeedbackWhenButtonIsClicked(it)
            // Taps go through digit(), so they are subject to the same length cap as direct calls.
            digit(value)
        }
    }

    private fun init() {
        // Because attachToParent is true, the inflated layout becomes a child of this
        // ConstraintLayout.
        binding = LayoutNumpadBinding.inflate(LayoutInflater.from(context), this, true)
        enableAll()
    }

    fun delete() {
        if (text.isNotEmpty()) {
            // This drops the last character, for example "123" becomes "12". On empty text nothing
            // changes and no callback fires.
            text = text.substring(0, text.length - 1)
            listener?.onTextChanged(text)
        }
    }

    fun digit(digit: Int) {
        // Accept at most 11 digits
        if (text.length < 11) {
            // The Int is appended as its decimal digit, so "12" plus 3 gives "123". The cap counts
            // characters of text, so text assigned directly with 11 or more characters blocks
            // further digits.
            text += digit
            listener?.onTextChanged(text)
        }
    }

    fun disableAll() {
        // This clears only the tap handlers. delete() and digit() can still be called from code.
        binding.btDelete.setOnClickListener(null)
        disableNumbers()
    }

    fun disableNumbers() {
        binding.bt0.setOnClickListener(null)
        binding.bt1.setOnClickListener(null)
        binding.bt2.setOnClickListener(null)
        binding.bt3.setOnClickListener(null)
        binding.bt4.setOnClickListener(null)
        binding.bt5.setOnClickListener(null)
        binding.bt6.setOnClickListener(null)
        binding.bt7.setOnClickListener(null)
        binding.bt8.setOnClickListener(null)
        binding.bt9.setOnClickListener(null)
    }

    fun enableAll() {
        // Unlike the digit buttons, the delete handler gives no haptic feedback.
        binding.btDelete.setOnClickListener { delete() }
        enableNumbers()
    }

    fun enableNumbers() {
        enableButton(binding.bt0, 0)
        enableButton(binding.bt1, 1)
        enableButton(binding.bt2, 2)
        enableButton(binding.bt3, 3)
        enableButton(binding.bt4, 4)
        enableButton(binding.bt5, 5)
        enableButton(binding.bt6, 6)
        enableButton(binding.bt7, 7)
        enableButton(binding.bt8, 8)
        enableButton(binding.bt9, 9)
    }

    interface OnTextChangedListener {
        fun onTextChanged(text: String)
    }
}
