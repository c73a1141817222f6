/*
 * Keeps an amount typed on a numeric keypad as an integer part plus up to two decimal digits, and
 * mirrors it into bound TextViews; nothing is shown until bindTextViews runs. digit, comma and
 * delete edit the amount one key at a time and report the merged Double to the listener, while
 * setValue loads a whole amount at once.
 */
package com.cynorix.main.utils

import android.content.Context
import android.view.View
import android.widget.TextView
import app.strings.StringDecoder
import java.util.Locale

internal class NumpadUtils(private var listener: OnValueChangedListener?, context: Context) {

    private var value = 0.0;
    private var valint = 0L;
    /**
     * Decimal digits are kept as text so a leading zero survives; merge places them after the
     * integer part.
     */
    private var valdec: String = StringDecoder.decode("G05G")
    /**
     * True once input has moved to the decimal part; digit and delete branch on it.
     */
    private var comma = false;

    private var mContext: Context? = null;
    private var tvSymbol: TextView? = null;
    private var tvInteger: TextView? = null;
    private var tvComma: TextView? = null;
    private var tvDecimal: TextView? = null;
    private var tvZeros: TextView? = null;
    private var viewAmount: View? = null;

    init {
        this.mContext = context;
    }

    // Inserts dots as thousands separators
    private fun dots(integer: Long): String {
        val numberStringBuilder = StringBuilder(integer.toString())

        // Each insert lengthens the string, hence the offsets 3, 7 and 11 from the end: 1234567
        // becomes 1234.567, then 1.234.567. At most three separators are added, enough for twelve
        // digits.
        if (numberStringBuilder.length > 3) {
            numberStringBuilder.insert(numberStringBuilder.length-3, '.')
            if (numberStringBuilder.length > 7) {
                numberStringBuilder.insert(numberStringBuilder.length-7, '.')
                if (numberStringBuilder.length > 11) {
                    numberStringBuilder.insert(numberStringBuilder.length-11, '.')
                }
            }
        }

        return numberStringBuilder.toString()
    }

    private fun merge(integer: Long, decimal: String): Double {
        // Integer 12 with decimals "5" gives 12.5; with "05" it gives 12.05.
        val concat = "$integer.$decimal";
        return concat.toDouble();
    }

    fun bindTextViews(symbol: TextView, integer: TextView, comma: TextView, decimal: TextView, viewAmount: View) {
        this.tvSymbol = symbol;
        this.tvInteger = integer;
        this.tvComma = comma;
        this.tvDecimal = decimal;

        this.viewAmount = viewAmount;
    }

    /**
     * With the shorter overload tvZeros stays null, so placeholder updates are skipped.
     */
    fun bindTextViews(symbol: TextView, integer: TextView, comma: TextView, decimal: TextView, zeros: TextView, viewAmount: View) {
        this.bindTextViews(symbol, integer, comma, decimal, viewAmount);
        this.tvZeros = zeros;
    }

    fun setCurrencySymbol(currencySymbol: String) {
        this.tvSymbol?.text = currencySymbol
    }
    fun cleanDecimal(value: Double) {
        // Locale.US keeps '.' as the decimal separator on any device locale, so the split on '.'
        // finds it.
        val fValue: String = String.format(Locale.US, StringDecoder.decode("G05D"), value)
        this.valdec = fValue.substringAfter('.')
        if (this.valdec.toInt() > 0) {
            this.tvComma?.visibility = View.VISIBLE
            this.tvDecimal?.visibility = View.VISIBLE
        }
        else {
            this.tvComma?.visibility = View.GONE
            this.tvDecimal?.visibility = View.GONE
        }
    }
    fun setValue(value: Double, isNumpadInput: Boolean = false) {

        val fValue: String = String.format(Locale.US, StringDecoder.decode("G05s"), value)
        this.valint = fValue.substringBefore('.').toLong()
        this.valdec = fValue.substringAfter('.')
        if (this.valdec.length < 2) {
            this.valdec = StringDecoder.decode("G05I") + valdec
        }

        this.tvInteger?.text = dots(this.valint)

        // Decimals show when they are nonzero, or when the integer part is at least 1 and the
        // value did not come from the keypad: with valint 3 and isNumpadInput false, the comma
        // shows even for zero decimals.
        if (this.valdec.toInt() > 0 || (this.valint >= 1 && !isNumpadInput)) {
            this.comma = true;
            this.tvComma?.visibility = View.VISIBLE
            this.tvDecimal?.visibility = View.VISIBLE
            this.tvDecimal?.text = this.valdec
        }
        else {
            this.comma = false;
            this.tvComma?.visibility = View.GONE
            this.tvDecimal?.visibility = View.GONE
            this.valdec = StringDecoder.decode("G05v")
        }

        // Reports the value passed in, not a merge of the parsed parts.
        this.listener?.onValueChanged(value);
    }

    fun comma() {
        // Decimal mode starts once, and only after a nonzero integer part, so a leading or second
        // comma is ignored.
        if (!this.comma && this.valint > 0L) {
            this.comma = true;
            this.tvComma?.visibility = View.VISIBLE
            this.tvZeros?.visibility = View.VISIBLE
        }
    }
    fun digit(digit: Int) {
        val digit = digit % 10;

        if (this.comma) {
            // At most two decimal places
            if (this.valdec.length < 2) {
                this.valdec = this.valdec + digit
                this.tvDecimal?.visibility = View.VISIBLE
                this.tvDecimal?.text = this.valdec
                // After the second decimal digit the placeholder is hidden, and further digits are
                // ignored by the outer length check.
                if (this.valdec.length < 2) {
                    this.tvZeros?.text = StringDecoder.decode("G05R")
                }
                else {
                    this.tvZeros?.visibility = View.GONE
                }
            }
        } else if (this.valint.toString().length < 7) {
            // At most seven integer digits
            this.valint = this.valint * 10 + digit
            // A zero integer part stays 0 when 0 is pressed; 123 followed by 4 becomes 1234, shown
            // as 1.234.
            this.tvInteger?.text = dots(this.valint)
        }

        // The listener is notified even when a length limit ignored the key.
        this.listener?.onValueChanged(merge(this.valint, this.valdec));
    }

    fun delete() {
        if (this.comma) {
            // The integer part is left alone here: with no decimals, decimal mode is left; with
            // one, valdec is reset to a decoded value; with two, the last digit is dropped.
            when (this.valdec.length) {
                0 -> {
                    this.comma = false;
                    this.tvComma?.visibility = View.GONE
                    this.tvDecimal?.visibility = View.GONE
                    this.tvZeros?.visibility = View.GONE
                }
                1 -> {
                    this.valdec = StringDecoder.decode("G05z");
                    this.tvZeros?.text = StringDecoder.decode("G05C")
                }
                2 -> {
                    this.valdec = this.valdec.substring(0, 1);
                    this.tvZeros?.text = StringDecoder.decode("G05Y")
                    this.tvZeros?.visibility = View.VISIBLE
                }
            }

            this.tvDecimal?.text = this.valdec
        } else {
            // 1234 becomes 123, and any single digit becomes 0.
            this.valint = if (this.valint < 10) 0 else this.valint / 10;
            this.tvInteger?.text = dots(this.valint)
        }

        this.listener?.onValueChanged(merge(this.valint, this.valdec));
    }

    interface OnValueChangedListener {
        fun onValueChanged(value: Double)
    }
}
