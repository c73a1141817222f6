/*
 * A compound switch view that inflates a layout with a switch and a label into this FrameLayout
 * and exposes setters for the check state, the listener, a rounded background colour, the track
 * tint and the label font. The views are bound once, during construction, and every setter reaches
 * them through the binding. If a child view is missing, construction throws, so the binding is
 * never left unset on a built instance.
 */
package com.lorriria.sdk.nfc.restricted.presentation.components.button

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.viewbinding.ViewBindings
import app.strings.StringDecoder
import com.lorriria.sdk.nfc.R
import com.lorriria.sdk.nfc.databinding.ModoSwitchButtonBinding
import com.lorriria.sdk.nfc.restricted.presentation.base.applyTextStyle
import com.lorriria.sdk.nfc.restricted.utils.DimensionUtils2

class ModoSwitchButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private lateinit var binding: ModoSwitchButtonBinding

    init {
        init()
    }

    private fun init() {
        val view =
            LayoutInflater.from(context).inflate(R.layout.nfc_layout_modo_switch_button, this, false)
        addView(view)
        // Enlaza las vistas del layout; si falta alguna se informa el id que no se encontro
        var id = R.id.switchButton
        val switchButton = ViewBindings.findChildViewById<SwitchCompat>(view, id)
        if (switchButton != null) {
            // The layout root must be a LinearLayout. It fills both the root and the container
            // slots of the binding.
            val container = view as LinearLayout
            id = R.id.switchLabel
            val switchLabel = ViewBindings.findChildViewById<TextView>(view, id)
            if (switchLabel != null) {
                binding = ModoSwitchButtonBinding(container, switchButton, container, switchLabel)
                return
            }
        }
        // At this point id holds the first lookup that failed: switchLabel only if switchButton
        // was found.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException(StringDecoder.decode("GCyy") + resourceName)
    }

    fun setOnCheckedChangeListener(listener: CompoundButton.OnCheckedChangeListener) {
        // The caller's listener is wrapped in a forwarding lambda, and any earlier listener on the
        // switch is replaced.
        binding.switchButton.setOnCheckedChangeListener { buttonView, isChecked ->
            listener.onCheckedChanged(buttonView, isChecked)
        }
    }

    fun setChecked(checked: Boolean) {
        // Like CompoundButton.setChecked, this fires the listener when the state actually changes.
        binding.switchButton.isChecked = checked
    }

    /**
     * This overload takes a colour int and is separate from View.setBackground(Drawable). It
     * paints the inflated container, not this FrameLayout.
     */
    fun setBackground(color: Int) {
        val gradientDrawable = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            setColor(color)
            cornerRadius = DimensionUtils2.dpToPx(binding.root.context, 20f)
        }
        binding.container.background = gradientDrawable
    }

    fun setButtonStyle(
        trackCheckedColor: Int,
        trackUncheckedColor: Int
    ) {
        // Estados: checked y unchecked
        val states = arrayOf(
            intArrayOf(android.R.attr.state_checked),     // checked
            intArrayOf(-android.R.attr.state_checked)     // unchecked
        )

        // Colores para thumb en cada estado
        val thumbColors = intArrayOf(
            context.getColor(R.color.nfc_primary_white),     // checked
            context.getColor(R.color.nfc_primary_white)     // unchecked
        )

        // Colores para track en cada estado
        val trackColors = intArrayOf(
            trackCheckedColor,
            trackUncheckedColor
        )

        // Crear los ColorStateLists
        val thumbColorStateList = ColorStateList(states, thumbColors)
        // ColorStateList uses the first state set that matches, so checked is tested before
        // unchecked. The thumb stays white in both states.
        val trackColorStateList = ColorStateList(states, trackColors)

        binding.switchButton.thumbTintList = thumbColorStateList
        binding.switchButton.trackTintList = trackColorStateList
    }

    fun setFontStyle(untoggledColor: Int, font: String){
        // The label colour is the same whatever the switch state.
        applyTextStyle(binding.switchLabel, untoggledColor, font)
    }
}
