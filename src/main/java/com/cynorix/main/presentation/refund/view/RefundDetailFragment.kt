/*
 * Shows how to cancel a payment. It takes the bank payment id from the host activity's arguments
 * or, failing that, from the fragment's own bundle, stores it on the view model's payment, and
 * asks the view model for cancellation details. Theme styling is applied once before any data
 * arrives, and failures there are logged rather than thrown. Two LiveData observers then drive the
 * screen: the cancellation state toggles the loader, renders details or opens the generic error
 * screen, and the payment method fills the selected-card view. Every navigation here carries
 * viewModel.payment.
 */
package com.cynorix.main.presentation.refund.view

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.NavDirections
import app.strings.StringDecoder
import ar.com.velnorex.modo.sdks.core.router.BaseCompatActivity
import com.cynorix.main.R
import com.cynorix.main.data.datasource.remote.RemoteErrorLogger
import com.cynorix.main.data.model.cancellation.CancellationDetailsResponse
import com.cynorix.main.data.model.cancellation.RequiredValueType
import com.cynorix.main.data.model.carousel.PaymentMethod
import com.cynorix.main.databinding.FragmentRefundDetailBinding
import com.cynorix.main.domain.repository.WalletRepository
import com.cynorix.main.presentation.base.BaseFragment
import com.cynorix.main.presentation.base.applyTextStyle
import com.cynorix.main.presentation.helper.ErrorHelper
import com.cynorix.main.presentation.model.ResponseErrorModel
import com.cynorix.main.presentation.model.UiState
import com.cynorix.main.presentation.payment.view.PaymentMethodDetailView
import com.cynorix.main.presentation.refund.viewmodel.RefundDetailViewModel
import com.cynorix.main.utils.ColorUtils
import com.cynorix.main.utils.DimensionUtils
import com.cynorix.main.utils.FormatUtils
import com.cynorix.main.utils.LottieUtils
import com.cynorix.main.utils.StatusBarUtils
import org.koin.android.ext.android.inject

internal class RefundDetailFragment : BaseFragment<FragmentRefundDetailBinding>() {

	private val viewModel: RefundDetailViewModel by viewModels { ViewModelFactoryProvider(this) }
	private val walletRepository: WalletRepository by inject()

	override fun getViewBinding(): FragmentRefundDetailBinding {
		return FragmentRefundDetailBinding.inflate(layoutInflater)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// The cast requires the host to be a BaseCompatActivity or this throws ClassCastException.
		// Kotlin's nullable toString() turns a missing entry into the text "null" rather than a
		// Kotlin null.
		val bankPaymentIdArgument = (activity as BaseCompatActivity).arguments[StringDecoder.decode("Gs6M")].toString()
		viewModel.payment.bankPaymentId = bankPaymentIdArgument
		
		// Si el bankPaymentId está vacío o no es válido, intentar obtenerlo del bundle directamente
		if (viewModel.payment.bankPaymentId.isNullOrEmpty() || viewModel.payment.bankPaymentId == StringDecoder.decode("Gs6Y")) {
			// Falls back to the fragment's own arguments. With no bundle the safe call leaves
			// bankPaymentId null. If the key is absent or holds null, getString returns the
			// decoded default.
			val bankPaymentIdFromBundle = arguments?.getString(StringDecoder.decode("Gs6z"), StringDecoder.decode("Gs6C"))
			viewModel.payment.bankPaymentId = bankPaymentIdFromBundle
		}
		
		// Animation and styling are set up before the request, and the request is sent before
		// observers attach. LiveData still hands the latest value to an observer once the view
		// lifecycle is started, so no state is lost.
		setUpLottie()
		setupComponents()
		viewModel.getCancellationDetails()
		setUpObservers()
	}

	private fun setUpLottie() {
		// A failure loading or recolouring the animation is logged and swallowed, so the screen
		// still opens with an unthemed loader.
		try {
			binding.loadingLottie.setAnimation(R.raw.loading_lottie)
			binding.loadingLottie.playAnimation()
			val theme = getMPTheme()
			val colors = theme.colors
			LottieUtils.changeLoadingColor(binding.loadingLottie, colors.default, colors.opacityWhite70, colors.opacityWhite40)
		} catch (e: Exception) {
			RemoteErrorLogger.logError(e, StringBuilder(StringDecoder.decode("Gs6T")), StringDecoder.decode("Gs6u"), e)
		}
	}

	private fun setupComponents() {
		// One try covers all styling, so an exception part way through leaves every later view
		// unstyled and is only logged.
		try {
			binding.itemDate.title.text = getString(R.string.fecha_de_pago)
			binding.itemIdCompra.title.text = getString(R.string.id_de_compra)
			binding.itemIdQr.title.text = getString(R.string.id_de_qr)
			
			// Configurar el layout de alerta
			binding.layoutAlert.alertTextViewTitle.text = getString(R.string.refund_alert_title)
			
			binding.headerView.backButton?.setOnClickListener {
				activity?.onBackPressed()
			}

			val theme = getMPTheme()
			val colors = theme.colors
			val fonts = theme.fonts

			binding.headerView.setThemeStyle(colors.textLight, colors.backgroundLight, fonts.bold, 16f, getString(R.string.fragment_refund_details_how_cancel_payment))

			activity?.let { activity ->
				StatusBarUtils.setStatusBarColor(activity, colors.backgroundLight)
			}

			binding.rootConstraint.setBackgroundColor(colors.backgroundLight)
			binding.textviewDescription.applyTextStyle(colors.textLight, fonts.regular, 15f)
			binding.tvTitleCancellation.applyTextStyle(colors.textGray, fonts.medium)

			binding.itemDate.imageView.background.setTint(colors.default10)
			binding.itemDate.imageView.setColorFilter(colors.black)

			binding.itemIdCompra.imageView.background.setTint(colors.default10)
			binding.itemIdCompra.imageView.setColorFilter(colors.black)

			binding.itemIdQr.imageView.background.setTint(colors.default10)
			binding.itemIdQr.imageView.setColorFilter(colors.black)

			binding.itemDate.title.applyTextStyle(colors.textLight, fonts.regular, 14f)
			binding.itemDate.subtitle.applyTextStyle(colors.textGray, fonts.regular, 13f)

			binding.itemIdCompra.title.applyTextStyle(colors.textLight, fonts.regular, 14f)
			binding.itemIdCompra.subtitle.applyTextStyle(colors.textGray, fonts.regular, 13f)

			binding.itemIdQr.title.applyTextStyle(colors.textLight, fonts.regular, 14f)
			binding.itemIdQr.subtitle.applyTextStyle(colors.textGray, fonts.regular, 13f)

			// Configurar colores del layout de alerta según el tema
			val isDark = ColorUtils.isDarkColor(colors.backgroundHomeSection)
			val alertTextColor =
				if (isDark) {
					requireContext().getColor(R.color.alert_view_text_color_dark_theme)
				} else {
					colors.textGray
				}
			binding.layoutAlert.alertTextViewTitle.applyTextStyle(alertTextColor, fonts.medium, 12f)
			
			val alertDrawable = GradientDrawable().apply {
				setColor(colors.yellowLight)
				shape = GradientDrawable.RECTANGLE
				cornerRadius = theme.radius.small
			}
			binding.layoutAlert.root.background = alertDrawable

			// Configurar el estilo del layout de payment method
			val pm=binding.includeCardSelected.tvCardName
				pm.applyTextStyle(colors.textLight, fonts.medium, 16f)

			val paymentMethodDrawable = GradientDrawable().apply {
				shape = GradientDrawable.RECTANGLE
				cornerRadius = theme.radius.large
				setStroke(DimensionUtils.dpToPx(1).toInt(), colors.gray20)
			}
			binding.paymentMethodContainer.background = paymentMethodDrawable

			// The scan button is styled as disabled here. Its click handler is attached only
			// later, in showData, for one response type.
			val buttonEnabled = false
			val bgCientMain = colors.primaryDefault
			val bgClientPressed = colors.primaryDark
			val bgDisabled = colors.gray03
			val textDisabled = colors.textDark
			val textClientDisabled = colors.gray40
			val buttonFont = fonts.medium
			val buttonRadius = theme.radius.button
			binding.btnScan.setThemeStyle(bgCientMain, bgClientPressed, bgDisabled, textDisabled, textClientDisabled, buttonFont, buttonRadius, buttonEnabled)

			// Ocultar el texto adicional de la alerta por defecto
			binding.layoutAlert.alertTextViewDescription.visibility = View.GONE
		} catch (e: Exception) {
			RemoteErrorLogger.logError(e, StringBuilder(StringDecoder.decode("Gs6Z")), StringDecoder.decode("Gs6m"), e)
		}
	}

	private fun setUpObservers() {
		// Loading shows or hides the animations, Success renders the details, and Error opens the
		// generic error route with the state's error model. Any other state is ignored.
		viewModel.cancellationDetailsResponseUiState.observe(viewLifecycleOwner) { state ->
			when (state) {
				is UiState.Loading -> isLoading(state.isLoading)
				is UiState.Success -> showData(state.data)
				is UiState.Error -> navigate(getNavDirectionsToGeneralError(state.error))
				else -> Unit
			}
		}

		// Each emission redraws the card area. A null emission counts as an error.
		viewModel.paymentMethod.observe(viewLifecycleOwner) { loadPaymentData(it) }
	}

	private fun loadPaymentData(paymentMethod: PaymentMethod?) {
        // A non-null method is bound into includeCardSelected, but only while the fragment has a
        // context. A null method opens the generic error screen with a model built by ErrorHelper.
        if (paymentMethod != null) {
			context?.let { PaymentMethodDetailView(it, binding.includeCardSelected, paymentMethod) }
        } else {
            val errorNavigation = getNavDirectionsToGeneralError(ErrorHelper.buildGeneralErrorModel(true))
            navigate(errorNavigation)
        }
    }

	private fun showData(cancellationDetailsResponse: CancellationDetailsResponse) {
		// A type equal to the decoded constant means only a store visit is needed: one bullet, a
		// scan button leading to the QR scanner with the current payment, and the card area
		// hidden. Any other type adds the merchant bullet, shows the card view and hides the scan
		// button.
		if (cancellationDetailsResponse.type == StringDecoder.decode("Gs6j")) {
			binding.textviewDescription.text =
				FormatUtils.createBulletList(listOf(getString(R.string.necessary_to_visit_store)))
			binding.btnScan.setOnClickListener {
				navigate(
					RefundDetailFragmentDirections
						.actionFragmentRefundDetailToFragmentQrScanner()
						.setPayment(viewModel.payment)
				)
			}
			binding.includeCardSelected.root.isVisible = false
			binding.paymentMethodContainer.isVisible = false
			binding.btnScan.isVisible = true
		} else {
			val descriptions  = listOf(
				getString(R.string.necessary_to_visit_store),
				getString(R.string.merchant_required))
			binding.textviewDescription.text = FormatUtils.createBulletList(descriptions)
			binding.includeCardSelected.root.isVisible = true
			binding.btnScan.isVisible = false
		}

		// Each required value reveals its matching row. Fields matching none of the three types
		// are skipped, and a repeated field overwrites the earlier subtitle.
		cancellationDetailsResponse.requiredValues.forEach {
			when (it.field) {
				RequiredValueType.DATE.type -> {
					binding.itemDate.root.isVisible = true
					// The date row is made visible even when formatting returns null, and in that
					// case its subtitle is left unchanged.
					FormatUtils.formatDateWithHours(it.value)
						?.let { date ->
							binding.itemDate.subtitle.text = date
						}
				}
				RequiredValueType.PAYMENT_ID.type -> {
					binding.itemIdCompra.root.isVisible = true
					binding.itemIdCompra.subtitle.text = it.value
				}
				RequiredValueType.QR_ID.type -> {
					binding.itemIdQr.root.isVisible = true
					binding.itemIdQr.subtitle.text = it.value
				}
			}
		}
		// Only an empty list hides the section title. A list holding only unrecognised fields
		// keeps the title, and this loop shows no rows under it.
		if (cancellationDetailsResponse.requiredValues.isEmpty()) {
			binding.tvTitleCancellation.isVisible = false
		}
	}

	/** Loading state - llamado desde observers */
	private fun isLoading(isLoading: Boolean) {
		// Both animation views follow the same flag: visible while loading and gone otherwise.
		binding.loadingLottie.visibility = if (!isLoading) View.GONE else View.VISIBLE
		binding.lottieView.visibility = if (isLoading) View.VISIBLE else View.GONE
	}

	private fun getNavDirectionsToGeneralError(errorModel: ResponseErrorModel): NavDirections {
		// Attaches the current payment to the generic error route, just as the QR scanner route
		// does, so both destinations receive the same payment object.
		return RefundDetailFragmentDirections
			.actionFragmentRefundDetailToFragmentGenericError(errorModel)
			.setPayment(viewModel.payment)
	}

}
