/*
 * Fills one RecyclerView card with a bank account and styles it. bind runs a fixed chain of setup
 * steps: labels, bank logo, the unavailable tag, the favourite marker, the reward tooltip,
 * accessibility text, theme styling and the show/hide balance button. setupRewards writes two
 * fields, isRewardTooltipVisible and rewardsCount, which the content description builders read
 * later, so the reward step must run before them. Whether the balance is shown comes from one
 * stored preference. Tapping the eye icon flips it, saves it and notifies the adapter's listener.
 */
package com.cynorix.main.presentation.payment.holder

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView
import app.strings.StringDecoder
import coil.Coil
import coil.request.ImageRequest
import com.cynorix.main.R
import com.cynorix.main.data.SharedPreferencesManager
import com.cynorix.main.data.helper.AnalyticsHelper
import com.cynorix.main.data.model.accounts.Account
import com.cynorix.main.data.model.carousel.PaymentMethod
import com.cynorix.main.databinding.AccountCardItemViewBinding
import com.cynorix.main.presentation.base.applyTextStyle
import com.cynorix.main.presentation.payment.adapter.PaymentMethodAdapter
import com.cynorix.main.presentation.model.styles.AccountViewHolderThemeStyle
import com.cynorix.main.utils.DimensionUtils
import com.cynorix.main.utils.FormatUtils
import com.cynorix.main.utils.getColor

/**
 * Works from the theme style, shared layout params, the eye click callback and the preference
 * store passed in by its creator. Every item drawn with this holder uses the same params object
 * and the same theme.
 */
class AccountViewHolder(
    private val context: Context,
    private val accountViewHolderThemeStyle: AccountViewHolderThemeStyle,
    private val params: ViewGroup.LayoutParams,
    private val accountBinding: AccountCardItemViewBinding,
    private val onEyeClickListener: PaymentMethodAdapter.OnEyeClickListener,
    private val preferencesManager: SharedPreferencesManager
) : RecyclerView.ViewHolder(accountBinding.root) {
    /**
     * Set in setupRewards from the result of processRewardByPaymentMethod. Read by both content
     * description builders to decide whether the reward phrase is added.
     */
    private var isRewardTooltipVisible = false
    /**
     * Starts at a decoded text and is replaced on every bind by the reward phrase built in
     * setupRewards. Because holders are reused, it keeps the previous account's value until
     * setupRewards runs again.
     */
    private var rewardsCount = StringDecoder.decode("Gswh")

    /**
     * Esta funcion asigna las vistas de la cuenta y se aplica el estilo.
     */
    fun bind(account: Account) {
        // Order matters here. setupBankInfo fills tvAccountType before the description builders
        // read its text, and setupRewards sets the reward fields before setContentDescription uses
        // them.
        setupAccessibilityLinks()
        setupBasicUI(account)
        setupNoAmountTransaction(account)
        setupBankInfo(account)
        setupFavoriteIcon(account)
        accountBinding.tvLastDigits.text = account.lastDigits
        setupRewards(account)
        // The description set here is replaced at the end of bind, because addEyeListener calls
        // setContentDescriptionMethodPayment for the current shown or hidden state.
        setContentDescription(account)
        styleView(accountBinding)
        addEyeListener(account)
    }

    private fun setupAccessibilityLinks() {
        // Both links use view ids, so accessibility services read the eye button before the card
        // itself.
        accountBinding.root.accessibilityTraversalAfter =
            accountBinding.ivShowAmount.id

        accountBinding.ivShowAmount.accessibilityTraversalBefore =
            accountBinding.root.id
    }

    private fun setupBasicUI(account: Account) {
        // The same params instance is assigned to every bound card, so all cards share one size.
        accountBinding.root.layoutParams = params
        // Keeps the bound account on the root view, so code that has only the view can read the
        // account back.
        accountBinding.root.tag = account
    }

    private fun setupNoAmountTransaction(account: Account) {
        // Checks run in order. A disabled account shows its unsupported reason even if it also has
        // insufficient funds, and the funds message shows only for enabled accounts.
        when {
            !account.enabled -> {
                accountBinding.tagNoAvailablePaymentMethod.root
                    .visibility = View.VISIBLE
                // Uses the custom reason text if there is one. Otherwise it formats a string
                // resource: the reason's own resId, or the default not-accepted string, with the
                // reason's parameter or a decoded default as the format argument.
                accountBinding.tagNoAvailablePaymentMethod
                    .tvNoAvailablePaymentMethod.text =
                    account.unsupportedReason?.customReason ?: context.getString(
                        /* resId = */ account.unsupportedReason?.reasonStringId
                            ?: R.string.not_accepted_in_this_merchant,
                        /* ...formatArgs = */
                        account.unsupportedReason?.reasonStringParam
                            ?: StringDecoder.decode("GswtE")
                    )
            }

            account.insufficientFunds -> {
                accountBinding.tagNoAvailablePaymentMethod.root.visibility = View.VISIBLE
                accountBinding.tagNoAvailablePaymentMethod.tvNoAvailablePaymentMethod.text =
                    context.getString(R.string.saldo_insuficiente)
            }

            else -> {
                // Hides the tag explicitly, because a recycled view may still show it from an
                // earlier account.
                accountBinding.tagNoAvailablePaymentMethod.root.visibility = View.GONE
            }
        }
    }

    private fun setupBankInfo(account: Account) {
        // Only CURRENT gets the current-account label; every other accountType, including unknown
        // ones, is labelled as savings.
        when (account.accountType) {
            PaymentMethod.CURRENT -> {
                accountBinding.tvAccountType.text =
                    context.getString(R.string.account_card_item_current)
            }

            else -> {
                accountBinding.tvAccountType.text =
                    context.getString(R.string.account_card_item_savings)
            }
        }

        accountBinding.tvNoAmount.text = getNoAmountText(account)
        accountBinding.textViewNameBank.text = account.bankName

        val ivBankLogo = accountBinding.ivBankLogo
        // Coil loads the logo asynchronously and writes it into ivBankLogo when the request
        // finishes, so bind returns before the image appears.
        Coil.imageLoader(ivBankLogo.context).enqueue(
            ImageRequest.Builder(ivBankLogo.context)
                .data(account.bankImageUrl)
                .target(ivBankLogo)
                .build()
        )
    }

    private fun setupFavoriteIcon(account: Account) {
        // A null isFavourite counts as not favourite. INVISIBLE keeps the container's space, so
        // the layout does not shift between favourite and other cards.
        accountBinding.iconFavouriteContainer.visibility =
            if (account.isFavourite == true) View.VISIBLE else View.INVISIBLE
    }

    private fun setupRewards(account: Account) {
        // Picks the global promotion counter entries whose paymentMethodId equals this account's
        // id. The list size is the number of rewards for this card.
        val rewards = AnalyticsHelper.eventProperty.totalPromotionPaymentMethodsCounter.filter {
            it.paymentMethodId == account.id
        }
        // With exactly one reward, only the resource string is used. Otherwise the count is put in
        // front: 3 matching entries give "3" followed by that string, and no entries give "0"
        // followed by it.
        rewardsCount = if (rewards.size == 1) {
            context.getString(R.string.account_holder_content_description_una_promocion)
        } else {
            rewards.size.toString() + context.getString(R.string.account_holder_content_description_una_promocion)
        }
        // An account with insufficient funds never shows the reward tooltip. The processing call
        // runs only for accounts with enough funds, and its result decides visibility.
        isRewardTooltipVisible = if (!account.insufficientFunds) {
            accountBinding.rewardOnPaymentMethod.processRewardByPaymentMethod(rewards)
        } else {
            false
        }
        // This step only hides the view; when the tooltip is to be shown, visibility is left as
        // processRewardByPaymentMethod set it.
        if (!isRewardTooltipVisible) accountBinding.rewardOnPaymentMethod.visibility = View.GONE
    }

    /**
     * Accounts with the external scheme get the receive-only message; every other scheme gets the
     * generic amount-not-available text.
     */
    private fun getNoAmountText(account: Account) =
        if (account.schema == PaymentMethod.EXTERNAL_SCHEME) {
            context.getString(R.string.only_to_receive)
        } else {
            context.getString(R.string.amount_not_available)
        }

    /**
     * Esta funcion agrega toda la logica del boton para ocultar montos.
     * @param account necesita la instancia de la informacion de la cuenta.
     */
    private fun addEyeListener(account: Account) {
        // A local variable captured by the click lambda below. Each bind makes a new variable and
        // replaces the earlier listener, so toggling starts from the stored preference every time.
        var showVisible = getShowAccountAmount(account)

        accountBinding.ivShowAmount.setOnClickListener {
            showVisible = !showVisible
            // Saves the new state before updating the views and notifies the adapter through
            // onAccountEyeClick.
            setShowAccountAmount(showVisible)

            if (showVisible) {
                handleAmountText(accountBinding, account)
                accountBinding.ivShowAmount.setImageResource(R.drawable.ic_show_amount_modo)
                AnalyticsHelper.eventProperty.apply {
                    balanceVisible = true
                    balanceInteracted = true
                }
                setContentDescriptionMethodPayment(account = account)
            } else {
                // In the hidden state the integer text view shows a placeholder and the decimals
                // are removed. The currency symbol and eye button stay visible so the user can
                // toggle back.
                accountBinding.tvAmount.text =
                    context.getString(R.string.hidden_amount_placeholder)
                accountBinding.groupNoAmount.visibility = View.GONE
                accountBinding.tvMoneySymbol.visibility = View.VISIBLE
                accountBinding.tvAmount.visibility = View.VISIBLE
                accountBinding.tvAmountDecimal.visibility = View.GONE
                accountBinding.ivShowAmount.visibility = View.VISIBLE
                accountBinding.ivShowAmount.setImageResource(R.drawable.ic_hide_amount_modo)
                AnalyticsHelper.eventProperty.apply {
                    balanceVisible = false
                    balanceInteracted = true
                }
                setContentDescriptionMethodPayment(showAmount = false, account)
            }
        }

        // Draws the initial state without a click. Unlike the click handler, this path also sets
        // the eye button's content description to the hide or show action.
        if (showVisible) {
            handleAmountText(accountBinding, account)
            accountBinding.ivShowAmount.setImageResource(R.drawable.ic_show_amount_modo)
            accountBinding.ivShowAmount.contentDescription =
                context.getString(R.string.account_holder_content_description_ocultar_saldo_de_cuenta)

            AnalyticsHelper.eventProperty.apply {
                balanceVisible = true
                balanceInteracted = true
            }
            setContentDescriptionMethodPayment(account = account)
        } else {
            accountBinding.tvAmount.text = context.getString(R.string.hidden_amount_placeholder)
            accountBinding.groupNoAmount.visibility = View.GONE
            accountBinding.tvMoneySymbol.visibility = View.VISIBLE
            accountBinding.tvAmount.visibility = View.VISIBLE
            accountBinding.tvAmountDecimal.visibility = View.GONE
            accountBinding.ivShowAmount.visibility = View.VISIBLE
            accountBinding.ivShowAmount.contentDescription =
                context.getString(R.string.account_holder_content_description_mostrar_saldo_de_cuenta)

            accountBinding.ivShowAmount.setImageResource(R.drawable.ic_hide_amount_modo)
            AnalyticsHelper.eventProperty.apply {
                balanceVisible = false
                balanceInteracted = true
            }

            setContentDescriptionMethodPayment(showAmount = false, account)
        }
    }

    /**
     * Reads whether the account amount should be shown; always true when there is no balance.
     */
    private fun getShowAccountAmount(account: Account): Boolean {
        // A null balance always reports true, so the first draw goes through handleAmountText and
        // shows the no-amount group instead of a placeholder.
        val amountNull = account.balance == null
        if (amountNull) {
            return true
        }
        // There is one key for all accounts, not one per account, and the default is true. Hiding
        // the balance on one card hides it on every card bound afterwards.
        return preferencesManager.readBoolean(
            SharedPreferencesManager.Key.SHOW_ACCOUNT_AMOUNT,
            true
        )
    }

    /**
     * Save account amount presentation state
     * param show flag to define if the amount in the account should be shown
     */
    private fun setShowAccountAmount(show: Boolean) {
        preferencesManager.save(SharedPreferencesManager.Key.SHOW_ACCOUNT_AMOUNT, show)
        onEyeClickListener.onAccountEyeClick()
    }

    private fun handleAmountText(binding: AccountCardItemViewBinding, account: Account) {
        // The smart cast on balance lets it be converted to Double. FormatUtils splits the
        // formatted money into integer and decimal parts, and each part goes to its own view.
        if (account.balance != null) {
            val amount: Double = account.balance.toDouble()

            val money = FormatUtils.createFormattedMoney(amount)

            binding.tvAmount.text = money.integer
            binding.tvAmountDecimal.text = money.decimal

            binding.tvMoneySymbol.visibility = View.VISIBLE
            binding.tvAmount.visibility = View.VISIBLE
            binding.tvAmountDecimal.visibility = View.VISIBLE
            binding.groupNoAmount.visibility = View.GONE
            binding.ivShowAmount.visibility = View.VISIBLE
        } else {
            // INVISIBLE, not GONE, keeps the amount's space, so the no-amount group and the card
            // height stay stable.
            binding.tvAmount.visibility = View.INVISIBLE
            binding.tvAmountDecimal.visibility = View.INVISIBLE
            binding.tvMoneySymbol.visibility = View.INVISIBLE
            binding.groupNoAmount.visibility = View.VISIBLE
            binding.ivShowAmount.visibility = View.INVISIBLE
        }
    }

    private fun setContentDescription(account: Account) {
        // Both variants begin with the account type label and last digits and include the
        // formatted balance. The reward branch also adds the rewardsCount phrase between decoded
        // text pieces.
        if (isRewardTooltipVisible) {
            accountBinding.root.contentDescription =
                accountBinding.tvAccountType.text.toString() +
                        " " +
                        account.lastDigits +
                        StringDecoder.decode("GswK") +
                        account.balance?.toDouble()?.let { FormatUtils.formatMoney(it) } +
                        StringDecoder.decode("Gswtf") +
                        rewardsCount +
                        StringDecoder.decode("Gswtt")
        } else {
            accountBinding.root.contentDescription =
                accountBinding.tvAccountType.text.toString() +
                        " " +
                        account.lastDigits +
                        StringDecoder.decode("GswK") +
                        account.balance?.toDouble()?.let { FormatUtils.formatMoney(it) } +
                        StringDecoder.decode("GswtG")
        }
    }

    private fun setContentDescriptionMethodPayment(
        showAmount: Boolean = true,
        account: Account,
    ) {
        // When the amount is shown, the full description with the balance is reused. The hidden
        // variant below leaves the balance out entirely, so screen readers do not read a hidden
        // amount.
        if (showAmount) {
            setContentDescription(account)
        } else {
            accountBinding.root.contentDescription =
                if (isRewardTooltipVisible)
                {
                    accountBinding.tvAccountType.text.toString() +
                        " " +
                        account.lastDigits +
                        StringDecoder.decode("GswtT") +
                        rewardsCount +
                        StringDecoder.decode("Gswtu")
                } else {
                    accountBinding.tvAccountType.text.toString() +
                        " " +
                        account.lastDigits +
                        StringDecoder.decode("GswtZ")
                }
        }
    }

    private fun styleView(binding: AccountCardItemViewBinding) {
        // One style group covers the bank name, currency symbol, integer and decimal amount. They
        // share color and size but differ in typeface: the bank name uses fontBankName, the amount
        // uses fontTypeAmount, and the symbol and decimals use fontTypeDigits.
        val accountCardAmountThemeStyle = accountViewHolderThemeStyle.accountCardAmountThemeStyle
        applyTextStyle(
            binding.textViewNameBank,
            accountCardAmountThemeStyle.fontColor,
            accountCardAmountThemeStyle.fontBankName,
            accountCardAmountThemeStyle.fontSize
        )
        applyTextStyle(
            binding.tvMoneySymbol,
            accountCardAmountThemeStyle.fontColor,
            accountCardAmountThemeStyle.fontTypeDigits,
            accountCardAmountThemeStyle.fontSize
        )
        applyTextStyle(
            binding.tvAmount,
            accountCardAmountThemeStyle.fontColor,
            accountCardAmountThemeStyle.fontTypeAmount,
            accountCardAmountThemeStyle.fontSize
        )
        applyTextStyle(
            binding.tvAmountDecimal,
            accountCardAmountThemeStyle.fontColor,
            accountCardAmountThemeStyle.fontTypeDigits,
            accountCardAmountThemeStyle.fontSize
        )

        val accountCardAmountLabelThemeStyle =
            accountViewHolderThemeStyle.accountCardAmountLabelThemeStyle
        applyTextStyle(
            binding.tvAccountMoney,
            accountCardAmountLabelThemeStyle.fontColor,
            accountCardAmountLabelThemeStyle.fontType,
            accountCardAmountLabelThemeStyle.fontSize
        )

        val accountCardLastDigitsThemeStyle =
            accountViewHolderThemeStyle.accountCardLastDigitsThemeStyle
        applyTextStyle(
            binding.tvAccountType,
            accountCardLastDigitsThemeStyle.fontColor,
            accountCardLastDigitsThemeStyle.fontType,
            accountCardLastDigitsThemeStyle.fontSize
        )
        applyTextStyle(
            binding.tvAccountPoint,
            accountCardLastDigitsThemeStyle.fontColor,
            accountCardLastDigitsThemeStyle.fontType,
            accountCardLastDigitsThemeStyle.fontSize
        )
        applyTextStyle(
            binding.tvLastDigits,
            accountCardLastDigitsThemeStyle.fontColor,
            accountCardLastDigitsThemeStyle.fontType,
            accountCardLastDigitsThemeStyle.fontSize
        )

        val accountTagNotAvailableThemeStyle =
            accountViewHolderThemeStyle.accountTagNotAvailableThemeStyle

        applyTextStyle(
            binding.tagNoAvailablePaymentMethod.tvNoAvailablePaymentMethod,
            accountTagNotAvailableThemeStyle.fontColor,
            accountTagNotAvailableThemeStyle.fontType,
            accountTagNotAvailableThemeStyle.fontSize
        )

        val accountBackgroundThemeStyle =
            accountViewHolderThemeStyle.accountBackgroundThemeStyle

        // The border color is fixed from resources; only the fill color and corner radius come
        // from the theme.
        val colorBorder = getColor(R.color.black_opacity_5, context)

        val color = accountBackgroundThemeStyle.backgroundColor

        // 1 dp converted to pixels, then truncated to Int for setStroke.
        val borderWidth = DimensionUtils.dpToPx(1)

        val backgroundDrawable = GradientDrawable().apply {
            setColor(color)
            shape = GradientDrawable.RECTANGLE
            // The theme radius is in dp and is scaled by the screen density, so 8 dp becomes 24 px
            // at density 3.
            cornerRadius = TypedValue.applyDimension(
                /* unit = */ TypedValue.COMPLEX_UNIT_DIP,
                /* value = */ accountBackgroundThemeStyle.radius,
                /* metrics = */ context.resources.displayMetrics
            )
            setStroke(borderWidth.toInt(), colorBorder)
        }

        binding.background.background = backgroundDrawable

        val accountFavoriteIconThemeStyle =
            accountViewHolderThemeStyle.accountFavoriteIconThemeStyle

        val favouriteIconDrawable =
            ContextCompat.getDrawable(context, R.drawable.icon_favourite_modo)
        if (favouriteIconDrawable != null) {
            // Drawables loaded from the same resource share state. mutate gives this copy its own
            // state, so the theme tint does not change the icon elsewhere.
            val mutableFavouriteIconDrawable =
                DrawableCompat.wrap(favouriteIconDrawable)
                    .mutate()
            DrawableCompat.setTint(
                mutableFavouriteIconDrawable,
                accountFavoriteIconThemeStyle.iconColor
            )
            binding.iconFavourite.setImageDrawable(mutableFavouriteIconDrawable)
        }

        val amountTagNotAvailableThemeStyle =
            accountViewHolderThemeStyle.amountTagNotAvailableThemeStyle

        applyTextStyle(
            binding.tvNoAmount,
            amountTagNotAvailableThemeStyle.fontColor,
            amountTagNotAvailableThemeStyle.fontType, amountTagNotAvailableThemeStyle.fontSize
        )

        // getDrawable can return null, so the tint and wrap below use safe calls, and with null no
        // left drawable is set.
        val warningDrawableTooltip = ContextCompat.getDrawable(
            context,
            R.drawable.ic_warning_modo_tooltip
        )

        warningDrawableTooltip?.setTint(amountTagNotAvailableThemeStyle.iconColor)

        binding.tvNoAmount.setCompoundDrawablesWithIntrinsicBounds(
            /* left = */ warningDrawableTooltip?.let { DrawableCompat.wrap(it).mutate() },
            /* top = */ null,
            /* right = */ null,
            /* bottom = */ null
        )
        // Tints the background already attached to the no-amount view with the theme background
        // color. No new drawable is created here.
        binding.backgroundNoAmount.background.setTint(amountTagNotAvailableThemeStyle.backgroundColor)
    }
}
