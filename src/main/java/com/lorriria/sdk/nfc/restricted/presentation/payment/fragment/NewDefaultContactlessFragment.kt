/*
 * Lists cards that the user can pick as the new default for contactless payment, and returns to
 * the payment-methods screen once the change succeeds. getViewBinding builds the view binding by
 * hand, and customizeViews and customizeProgressView apply the theme's colors, fonts and snack bar
 * radius. The list adapter passes a tapped card, together with the navigation argument tshCardId,
 * to the view model. The view model's cardOperationState then drives the screen: loading shows the
 * progress view, a loaded list goes to the adapter, and success or error states show a toast.
 */
package com.lorriria.sdk.nfc.restricted.presentation.payment.fragment

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import com.lorriria.sdk.nfc.R
import com.lorriria.sdk.nfc.databinding.FragmentNewDefaultContactlessBinding
import com.lorriria.sdk.nfc.databinding.SnackBarModoBinding
import com.lorriria.sdk.nfc.restricted.domain.entity.CardEntity
import com.lorriria.sdk.nfc.restricted.presentation.base.BaseFragmentNFC
import com.lorriria.sdk.nfc.restricted.presentation.base.applyTextStyle
import com.lorriria.sdk.nfc.restricted.presentation.base.setRadiusFromJson
import com.lorriria.sdk.nfc.restricted.presentation.components.ProgressInfoView
import com.lorriria.sdk.nfc.restricted.presentation.model.CardOperationUiState
import com.lorriria.sdk.nfc.restricted.presentation.payment.adapter.CardListAdapter
import com.lorriria.sdk.nfc.restricted.presentation.payment.viewmodel.CardManagementViewModel
import com.lorriria.sdk.nfc.restricted.presentation.setStatusBarColor
import com.lorriria.sdk.nfc.restricted.utils.navigateToDirections

import app.strings.StringDecoder

import org.koin.androidx.viewmodel.ext.android.viewModel

class NewDefaultContactlessFragment : BaseFragmentNFC<FragmentNewDefaultContactlessBinding>() {

    /**
     * Turns on the header view that customizeViews styles and that the state observer hides during
     * loading.
     */
    override fun shouldAddHeaderView(): Boolean = true

    private val viewModel: CardManagementViewModel by viewModel()
    /**
     * Supplies tshCardId, which is sent with every removal request from the card list.
     */
    private val args: NewDefaultContactlessFragmentArgs by navArgs()

    /**
     * Assigned only in setAdapter, so any use before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var cardAdapter: CardListAdapter

    // Binds the layout's views by id and reports the first one that is missing.
    override fun getViewBinding(): FragmentNewDefaultContactlessBinding {
        // Inflated with no parent and not attached, so this view becomes the binding's root.
        val view = layoutInflater.inflate(R.layout.nfc_fragment_new_default_contactless, null, false)
        val missingViewMessage = StringDecoder.decode("GCnDN")
        // Holds the id of the lookup that is in progress, so a failed lookup reports that exact
        // view. For example, if progress_view is found but rv_cards is not, the throw at the end
        // names rv_cards.
        var missingId = R.id.progress_view
        val progressView = ViewBindings.findChildViewById<ProgressInfoView>(view, missingId)
        if (progressView != null) {
            missingId = R.id.rv_cards
            val rvCards = ViewBindings.findChildViewById<RecyclerView>(view, missingId)
            if (rvCards != null) {
                missingId = R.id.snack_bar_view
                val snackBarView = ViewBindings.findChildViewById<View>(view, missingId)
                if (snackBarView != null) {
                    // The snack bar's children are searched inside snackBarView rather than the
                    // root, and they keep their own id variable for the error message.
                    var missingSnackBarId = R.id.iv_snack_bar_modo
                    val ivSnackBarModo = ViewBindings.findChildViewById<ImageView>(snackBarView, missingSnackBarId)
                    if (ivSnackBarModo != null) {
                        missingSnackBarId = R.id.tv_snack_bar_modo
                        val tvSnackBarModo = ViewBindings.findChildViewById<TextView>(snackBarView, missingSnackBarId)
                        if (tvSnackBarModo != null) {
                            // The nested snack bar binding is built before the title lookup
                            // because the outer binding needs it as an argument.
                            val snackBarBinding = SnackBarModoBinding(
                                snackBarView as ConstraintLayout,
                                ivSnackBarModo,
                                tvSnackBarModo
                            )
                            missingId = R.id.tv_title_new_default_contactless
                            val tvTitle = ViewBindings.findChildViewById<TextView>(view, missingId)
                            if (tvTitle != null) {
                                return FragmentNewDefaultContactlessBinding(
                                    view as ConstraintLayout,
                                    progressView,
                                    rvCards,
                                    snackBarBinding,
                                    tvTitle
                                )
                            }
                            // Reached only when every other view was found but the title is
                            // missing.
                            throw NullPointerException(missingViewMessage + view.resources.getResourceName(missingId))
                        }
                    }
                    throw NullPointerException(
                        missingViewMessage + snackBarView.resources.getResourceName(missingSnackBarId)
                    )
                }
            }
        }
        // Reached when progress_view, rv_cards or snack_bar_view is missing, with missingId still
        // set to that id.
        throw NullPointerException(missingViewMessage + view.resources.getResourceName(missingId))
    }

    private fun customizeViews() {
        val theme = getTheme()
        binding.apply {
            // Uses the same primary color as the status bar below, so the screen and the status
            // bar match.
            clNewDefaultContactless.setBackgroundColor(theme.getColorsValue().getPrimaryColor())
            activity?.let {
                it.setStatusBarColor(theme.getColorsValue().getPrimaryColor())
            }

            getHeaderView().setHeaderProperties(
                theme.getColorsValue().getSecondaryColor(),
                theme.getColorsValue().getPrimaryColor(),
                theme.getFontsValue().getTitleFontFamily(),
                StringDecoder.decode("GCnDX")
            )

            tvTitleNewDefaultContactless.applyTextStyle(
                textColorHex = TextColorResolver.resolveTextColor(
                    context = tvTitleNewDefaultContactless,
                    tag = "tvTitleNewDefaultContactless",
                    theme = theme,
                ),
                fontFamily = theme.getFontsValue().getTitleFontFamily()
            )

            snackBarView.apply {
                // This tint is applied before the radius call, which receives the snack bar
                // background color again.
                root.background.setTint(getTheme().getColorsValue().getSnackBarBackgroundColor())

                // The cast throws ClassCastException if the layout gives the snack bar a
                // background that is not a GradientDrawable.
                val shapeDrawable = root.background as GradientDrawable
                // mutate gives this view its own drawable state, so changing the radius does not
                // affect other views that share the same background resource.
                shapeDrawable.mutate()
                shapeDrawable.setRadiusFromJson(
                    getTheme().getRadiusValue().getSnackBarRadius(),
                    root.context,
                    2,
                    getTheme().getColorsValue().getSnackBarBackgroundColor()
                )

                ivSnackBarModo.setImageResource(R.drawable.nfc_ic_payment_card)
                ivSnackBarModo.setColorFilter(theme.getColorsValue().getSecondaryColor())

                tvSnackBarModo.applyTextStyle(
                    textColorHex = TextColorResolver.resolveTextColor(
                        context = tvSnackBarModo,
                        tag = "tvSnackBarModo",
                        theme = theme,
                    ),
                    fontFamily = theme.getFontsValue().getBodyFontFamily(),
                    fontSize = 12f
                )
                // Inserts the bank name into the snack bar message format string.
                tvSnackBarModo.text = getString(R.string.fragment_new_default_contactless_snack_bar, getBankName())
            }
        }
    }

    private fun customizeProgressView() {
        val theme = getTheme()
        binding.progressView.apply {
            customize(
                lottieColor = theme.getColorsValue().getPrimaryColor(),
                titleColor = theme.getColorsValue().getTitleTextColor(),
                descriptionColor = theme.getColorsValue().getDescriptionTextColor(),
                backgroundColor = theme.getColorsValue().getSecondaryColor(),
                titleFontFamily = theme.getFontsValue().getTitleFontFamily(),
                descriptionFontFamily = theme.getFontsValue().getDescriptionFontFamily()
            )
            // The same decoded text is used for both the title and the description.
            val text = StringDecoder.decode("GCnDF")
            setTitle(text)
            setDescription(text)
        }
    }

    private fun setAdapter() {
        // A removal tap sends the chosen card and the tshCardId from the navigation arguments to
        // the view model.
        cardAdapter = CardListAdapter(
            theme = getTheme(),
            onRemoveCardClick = { card: CardEntity ->
                viewModel.removeDefaultCardAndSetNewOne(card, args.tshCardId)
            },
        )
        // Vertical and not reversed, so cards appear in the order they were submitted.
        binding.rvCards.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.rvCards.adapter = cardAdapter
    }

    private fun setUpObservers() {
        // Bound to viewLifecycleOwner, so updates stop when the fragment's view is destroyed.
        viewModel.cardOperationState.observe(viewLifecycleOwner) { uiState ->
            when (uiState) {
                is CardOperationUiState.Loading -> {
                    binding.progressView.visibility = View.VISIBLE
                    getHeaderView().visibility = View.GONE
                }

                is CardOperationUiState.CardsLoaded -> {
                    binding.progressView.visibility = View.GONE
                    getHeaderView().visibility = View.VISIBLE
                    // The list replaces the adapter's current contents. This state also reverses
                    // the visibility change made for Loading.
                    cardAdapter.submitList(uiState.cards)
                }

                is CardOperationUiState.DefaultChangeSuccess, CardOperationUiState.RemovalSuccess -> {
                    defaultChangeSuccess()
                }

                is CardOperationUiState.DefaultChangeError, CardOperationUiState.RemovalError -> {
                    defaultChangeError()
                }

                else -> {}
            }
        }
    }

    private fun defaultChangeError() {
        Toast.makeText(requireContext(), getString(R.string.nfc_general_error_subtitle), Toast.LENGTH_SHORT).show()
    }

    private fun defaultChangeSuccess() {
        Toast.makeText(requireContext(), getString(R.string.default_contactless_success), Toast.LENGTH_SHORT).show()
        // Leaves this screen for the payment-methods fragment using the generated navigation
        // action.
        val action = NewDefaultContactlessFragmentDirections
            .actionFragmentNewDefaultContactlessToFragmentPaymentMethods()
        navigateToDirections(this, action)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Asks the view model for the cards before the views are styled or the observer is
        // registered.
        viewModel.getCardsWithoutDefault()
        customizeViews()
        customizeProgressView()
        // Must run before setUpObservers, because the CardsLoaded branch calls
        // cardAdapter.submitList.
        setAdapter()
        setUpObservers()
    }
}
