/*
 * Shows a bottom-sheet menu of actions for the payment method passed in through navigation
 * arguments. Once the view exists, onViewCreated asks TokenizedCard whether the card is the
 * contactless default, and the callback's boolean drives initView. initView builds the item list,
 * hands it to a RecyclerView adapter that runs each item's own action on click, then tints the
 * container. The view binding is built by hand in getViewBinding, which checks that the required
 * child views exist before the menu is filled.
 */
package com.lorriria.sdk.nfc.restricted.presentation.payment.fragment

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.strings.StringDecoder
import com.lorriria.sdk.nfc.R
import com.lorriria.sdk.nfc.databinding.PaymentMethodsMenuBinding
import com.lorriria.sdk.nfc.restricted.presentation.model.CardIssuerType
import com.lorriria.sdk.nfc.restricted.presentation.model.PaymentMethodsMenuItem
import com.lorriria.sdk.nfc.restricted.presentation.payment.adapter.PaymentMethodsMenuAdapter
import com.lorriria.sdk.nfc.restricted.tsh.helpers.TokenizedCard
import com.lorriria.sdk.nfc.restricted.utils.navigateToDirections

class PaymentMethodsMenuDialogFragment :
    BaseBottomSheetDialogFragment<PaymentMethodsMenuBinding>() {

    private val args: PaymentMethodsMenuDialogFragmentArgs by navArgs()

    /**
     * isDefault controls whether the set-default entry appears, so the list holds one to three
     * items depending on the card.
     */
    private fun initView(isDefault: Boolean) {
        val items = arrayListOf<PaymentMethodsMenuItem>()
        // The issuer is compared as a string against the VISA type name, so only cards whose
        // issuer equals it exactly get the fingerprint entry.
        if (args.selectedPaymentMethod.cardIssuer == CardIssuerType.VISA.typeName) {
            val fingerprintItem = PaymentMethodsMenuItem(
                titleRes = R.string.fragment_payment_methods_menu_fingerprint_config,
                drawableRes = R.drawable.nfc_ic_finger,
                tintColor = getNFCTheme().colors().menuIconTint(),
                onClickAction = {
                    navigateToDirections(
                        PaymentMethodsMenuDialogFragmentDirections.actionFragmentPaymentMethodsMenuToFragmentTransitAuthSetting(
                            StringDecoder.decode("GCnZW")
                        )
                    )
                }
            )
            items.add(fingerprintItem)
        }
        // The set-default entry is left out when the card is already the contactless default.
        if (!isDefault) {
            val setDefaultItem = PaymentMethodsMenuItem(
                titleRes = R.string.fragment_payment_methods_menu_set_default,
                drawableRes = R.drawable.nfc_ic_default_card,
                tintColor = getNFCTheme().colors().menuIconTint(),
                onClickAction = {
                    navigateToDirections(
                        PaymentMethodsMenuDialogFragmentDirections.actionFragmentPaymentMethodsMenuToFragmentChooseDefaultContactless(args.selectedPaymentMethod.digitalCardId)
                    )
                }
            )
            items.add(setDefaultItem)
        }
        // The remove entry is always added, and added last, with its own removeIconTint colour and
        // a 13f text size.
        val enrollmentRemoveItem = PaymentMethodsMenuItem(
            titleRes = R.string.fragment_payment_methods_menu_delete_contactless,
            drawableRes = R.drawable.nfc_ic_remove,
            tintColor = getNFCTheme().colors().removeIconTint(),
            textSize = 13f,
            onClickAction = {
                navigateToDirections(PaymentMethodsMenuDialogFragmentDirections.actionFragmentPaymentMethodsMenuToFragmentRemoveEnrollment(args.selectedPaymentMethod.digitalCardId))
            }
        )
        items.add(enrollmentRemoveItem)
        binding.items.layoutManager = LinearLayoutManager(requireActivity())
        // The adapter click does not branch on the item; each item carries its own navigation in
        // onClickAction.
        binding.items.adapter = PaymentMethodsMenuAdapter(items, getNFCTheme()) { item ->
            item.onClickAction.invoke()
        }
        customizeViews()
    }

    private fun customizeViews() {
        binding.container.background.setTint(getNFCTheme().colors().menuBackground())
    }

    override fun getViewBinding(): PaymentMethodsMenuBinding {
        // The layout is inflated with no parent and not attached, so the layout is left to the
        // dialog base class.
        val view = layoutInflater.inflate(R.layout.nfc_fragment_payment_methods_menu, null, false)
        // id of the child view being looked up, reported if it is missing
        var missingId = R.id.items
        val itemsView = ViewBindings.findChildViewById<RecyclerView>(view, missingId)
        // Both children must be present. If items is missing, the exception names R.id.items; if
        // items is found but view_ is not, missingId has moved on and R.id.view_ is named.
        if (itemsView != null) {
            val rootLayout = view as ConstraintLayout
            missingId = R.id.view_
            if (ViewBindings.findChildViewById<View>(view, missingId) != null) {
                // The root ConstraintLayout is passed in two constructor slots, so the container
                // tinted in customizeViews is the root itself.
                return PaymentMethodsMenuBinding(rootLayout, itemsView, rootLayout)
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException(StringDecoder.decode("GCnG3") + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The !! throws a NullPointerException if tshCardId is null. The menu is built only when
        // the callback fires, so the list stays empty until then.
        TokenizedCard(args.selectedPaymentMethod.tshCardId!!).checkContactlessDefault { defaultCard, _ ->
            initView(defaultCard)
        }
    }

    companion object {
        val TAG = PaymentMethodsMenuDialogFragment::class.simpleName
    }

}
