/*
 * Shows a mixed list of payment methods in a RecyclerView, with one view holder kind per item
 * kind. getItemViewType sorts each entry by its runtime type: CardsCard, Account, or anything else
 * as a loan. onCreateViewHolder builds the matching holder with its part of the theme style and
 * the shared layout params. onBindViewHolder repeats the same sorting to cast both the holder and
 * the item. Card and account holders get the eye-click listener, the account holder also gets the
 * injected preferences manager, and the loan holder gets the bank and product names.
 */
package com.cynorix.main.presentation.payment.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cynorix.main.data.SharedPreferencesManager
import com.cynorix.main.data.model.accounts.Account
import com.cynorix.main.data.model.cards.CardsCard
import com.cynorix.main.data.model.carousel.PaymentMethod
import com.cynorix.main.data.model.loan.Loan
import com.cynorix.main.databinding.AccountCardItemViewBinding
import com.cynorix.main.databinding.CreditCardItemViewBinding
import com.cynorix.main.databinding.LoanCardItemBinding
import com.cynorix.main.presentation.payment.holder.AccountViewHolder
import com.cynorix.main.presentation.payment.holder.CardViewHolder
import com.cynorix.main.presentation.payment.holder.LoanViewHolder
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class PaymentMethodAdapter(
    val list: List<PaymentMethod>,
    private val bankName: String,
    private val loanProductName: String,
    private val themeStyle: PaymentMethodAdapterThemeStyle,
    private val params: ViewGroup.LayoutParams,
    private val onEyeClickListener: OnEyeClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), KoinComponent  {

    /**
     * Koin resolves this lazily, on first access, which happens when the first account row is
     * created.
     */
    private val preferencesManager: SharedPreferencesManager by inject()

    init {
        // The stable ids are the positions themselves (see getItemId), so an id follows a slot in
        // the list, not a particular item.
        setHasStableIds(true)
    }

    /**
     * These view type values link getItemViewType, onCreateViewHolder and onBindViewHolder, and
     * they must stay distinct.
     */
    companion object {
        const val CARD_VIEW_TYPE = 0
        const val ACCOUNT_VIEW_TYPE = 1
        const val LOAN_VIEW_TYPE = 2
    }

    /**
     * Callbacks for the eye icons on card and account rows. Loan holders are not given this
     * listener.
     */
    interface OnEyeClickListener {
        fun onCardEyeClick()
        fun onAccountEyeClick()
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Positions are unique within one list, but if items are reordered their ids move with the
     * slots.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * The checks run in order, CardsCard first and then Account. Every other entry gets
     * LOAN_VIEW_TYPE, and onBindViewHolder casts such an entry to Loan.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            list[position] is CardsCard -> CARD_VIEW_TYPE
            list[position] is Account -> ACCOUNT_VIEW_TYPE
            else -> LOAN_VIEW_TYPE
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This recomputes the type from the item at this position, which matches the holder
        // RecyclerView created for it. Each cast therefore pairs a holder with its own item type.
        if (getItemViewType(position) == CARD_VIEW_TYPE) {
            (holder as CardViewHolder).bind(list[position] as CardsCard)
        } else if (getItemViewType(position) == ACCOUNT_VIEW_TYPE) {
            (holder as AccountViewHolder).bind(list[position] as Account)
        } else {
            (holder as LoanViewHolder).bind(list[position] as Loan)
        }
    }

    /**
     * Every holder receives the same params instance that was passed to the adapter.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            CARD_VIEW_TYPE -> CardViewHolder(
                parent.context,
                themeStyle.cardViewHolderThemeStyle,
                params,
                CreditCardItemViewBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                ),
                onEyeClickListener
            )

            ACCOUNT_VIEW_TYPE -> AccountViewHolder(
                parent.context,
                themeStyle.accountViewHolderThemeStyle,
                params,
                AccountCardItemViewBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                onEyeClickListener,
                preferencesManager
            )

            else -> LoanViewHolder(
                parent.context,
                bankName,
                loanProductName,
                themeStyle.loanViewHolderThemeStyle,
                params,
                LoanCardItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        }
    }
}
