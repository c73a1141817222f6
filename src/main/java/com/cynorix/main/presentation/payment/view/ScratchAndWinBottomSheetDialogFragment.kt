/*
 * Shows a themed bottom sheet for a scratch-and-win game with up to three panels: a first-time
 * play prompt, a close warning and a claimed-reward result. Which panels are configured depends on
 * which parts of the model handed to newInstance are present. Button taps are forwarded to two
 * optional listener interfaces that the host sets, so the sheet itself makes no navigation
 * decision. The reward panel's share button renders a separate layout off screen into a bitmap. It
 * fills that layout from the prize data and images fetched through Glide, saves it as a PNG in the
 * cache directory and offers it through a chooser via a FileProvider URI. The model and the prize
 * data are plain fields, so they must be set through newInstance before the view is created for
 * anything to be shown.
 */
package com.cynorix.main.presentation.payment.view

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import coil.load
import com.bumptech.glide.Glide
import com.cynorix.main.R
import com.cynorix.main.data.helper.AnalyticsHelper
import com.cynorix.main.databinding.ScratchAndWinSheetDialogFragmentBinding
import com.cynorix.main.presentation.base.BaseBottomSheetDialogFragment
import com.cynorix.main.presentation.base.applyTextStyle
import com.cynorix.main.presentation.manager.ViewManager
import com.cynorix.main.presentation.model.BottomSheetScratchModel
import com.cynorix.main.presentation.model.ScratchAndWinRewardModel
import com.cynorix.main.presentation.model.scratchandwin.ConfigArg
import com.cynorix.main.presentation.model.scratchandwin.FtuModalArg
import com.cynorix.main.presentation.model.scratchandwin.PrizeElementArg
import com.cynorix.main.utils.FormatUtils
import app.strings.StringDecoder
import java.io.File
import java.io.FileOutputStream
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ScratchAndWinBottomSheetDialogFragment :
    BaseBottomSheetDialogFragment<ScratchAndWinSheetDialogFragmentBinding>() {
    /**
     * Callbacks for the play prompt and the warning panel. The accept buttons of both panels call
     * onContinueClick and both skip buttons call onCancelClick.
     */
    interface ScratchAndWinBottomSheetListener {
        fun onContinueClick()
        fun onCancelClick()
    }

    /**
     * Callbacks for the claimed-reward panel; the primary and the secondary go-home buttons both
     * map to onGoHomeClick.
     */
    interface ScratchAndWinClaimedRewardBottomSheetListener {
        fun onGoHomeClick()
        fun onContinuePlayingClick()
    }

    /**
     * Optional. Each click handler calls through a safe call, so a tap made before a listener is
     * set does nothing.
     */
    private var listener: ScratchAndWinBottomSheetListener? = null
    private var bottomSheetRewardListener: ScratchAndWinClaimedRewardBottomSheetListener? = null

    /**
     * Set only by newInstance and read once in setUpComponents. When it is null, this code makes
     * none of the panels visible.
     */
    private var mScratchAndWinRewardModel: ScratchAndWinRewardModel? = null
    /**
     * Used only by the share flow to fill the rendered image. It stays null when newInstance gets
     * no prize data.
     */
    private var prizeWinData: PrizeElementArg? = null

    fun setListener(listener: ScratchAndWinBottomSheetListener) {
        this.listener = listener
    }

    fun setBottomSheetRewardListener(listener: ScratchAndWinClaimedRewardBottomSheetListener) {
        bottomSheetRewardListener = listener
    }

    public override fun getTheme(): Int {
        return R.style.BottomSheetScratchAndWinTheme
    }

    override fun getViewBinding(): ScratchAndWinSheetDialogFragmentBinding {
        return ScratchAndWinSheetDialogFragmentBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpComponents()
        addListener()
    }

    private fun addListener() {
        // The accept buttons of the play panel and the warning panel share one callback, so the
        // host cannot tell from the call alone which panel was tapped.
        binding.scratchButtomSheetPlay.btAccepted.setOnClickListener {
            listener?.onContinueClick()
        }
        binding.scratchButtomSheetPlay.btSkip.setOnClickListener {
            listener?.onCancelClick()
        }
        binding.scratchButtomSheetWarningClose.warningBtAccepted.setOnClickListener {
            listener?.onContinueClick()
        }
        binding.scratchButtomSheetWarningClose.warningBtSkip.setOnClickListener {
            listener?.onCancelClick()
        }
        binding.scratchButtomSheetStatusReward.primaryButtonGoHome.setOnClickListener {
            bottomSheetRewardListener?.onGoHomeClick()
        }
        binding.scratchButtomSheetStatusReward.secondaryButtonGoHome.setOnClickListener {
            bottomSheetRewardListener?.onGoHomeClick()
        }
        binding.scratchButtomSheetStatusReward.primaryButtonContinuePlaying.setOnClickListener {
            bottomSheetRewardListener?.onContinuePlayingClick()
        }

        // Sharing is handled inside the fragment rather than forwarded to a listener, and it
        // renders the image in a coroutine.
        binding.scratchButtomSheetStatusReward.buttonSharedResult.setOnClickListener {
            sharedResult()
        }
    }

    /**
     * The two checks are independent. If the model carries both an ftuModal and a bottom-sheet
     * model, the play panel and a second panel are both configured. isWarningSheet then picks
     * between the warning panel and the claimed-reward panel.
     */
    private fun setUpComponents() {
        mScratchAndWinRewardModel?.apply {
            ftuModal?.let {
                setupInitScratchReward(ftuModal = it)
            }
            bottomSheetScratchModel?.let {
                if (it.isWarningSheet) {
                    setupWarningBottomSheet()
                } else {
                    setupClaimedScratchReward(bottomSheetScratchModel = it)
                }
            }
        }
    }

    /**
     * Styles the continue button and shows the secondary go-home button with the model's submit
     * text. It hides the continue button, and setupClaimedScratchReward makes it visible again
     * right after this call, so that order must be kept.
     */
    private fun setupCanContinuePlayingButtons(bottomSheetScratchModel: BottomSheetScratchModel) {
        binding.scratchButtomSheetStatusReward.primaryButtonContinuePlaying.text =
            getString(R.string.scratch_and_win_bottom_sheet_continue_button)
        mpTheme.let { theme ->
            binding.scratchButtomSheetStatusReward.primaryButtonContinuePlaying.setThemeStyle(
                colorBackground = theme.colors.primaryDefault,
                colorBorderDefault = theme.colors.primaryDark,
                colorForeground = theme.colors.gray03,
                colorTextBackground = theme.colors.textDark,
                colorTextFocus = theme.colors.gray40,
                colorTextDisabled = theme.fonts.medium,
                radius = theme.radius.button,
                isFullSizeButton = false
            )
        }
        binding.scratchButtomSheetStatusReward.primaryButtonContinuePlaying.setAllCaps(false)
        binding.scratchButtomSheetStatusReward.primaryButtonContinuePlaying.visibility = View.GONE
        binding.scratchButtomSheetStatusReward.secondaryButtonGoHome.visibility = View.VISIBLE
        binding.scratchButtomSheetStatusReward.secondaryButtonGoHome.text =
            bottomSheetScratchModel.submit
        mpTheme.apply {
            binding.scratchButtomSheetStatusReward.secondaryButtonGoHome.applyTextStyle(
                colorOverride = colors.textLight,
                fontOverride = fonts.medium
            )
        }
    }

    /**
     * Fills the reward panel. A successful cashback shows the reward image, an amount tag when an
     * amount exists, and a button set chosen by canContinue. Otherwise the panel shows a fallback
     * drawable pinned to the top centre and hides the amount tag.
     */
    private fun setupClaimedScratchReward(bottomSheetScratchModel: BottomSheetScratchModel) {
        this.setBackgroundBottomSheet()
        binding.scratchButtomSheetStatusReward.root.visibility = View.VISIBLE
        // Runs before the success check, so the share button is shown for both outcomes.
        setupShareButton()
        binding.scratchButtomSheetStatusReward.rewardSheetTextTitle.text =
            bottomSheetScratchModel.title
        mpTheme.apply {
            binding.scratchButtomSheetStatusReward.rewardSheetTextTitle.applyTextStyle(
                colorOverride = colors.textLight,
                fontOverride = fonts.bold
            )
        }
        binding.scratchButtomSheetStatusReward.rewardSheetTextMessage.text =
            bottomSheetScratchModel.message
        mpTheme.apply {
            binding.scratchButtomSheetStatusReward.rewardSheetTextMessage.applyTextStyle(
                colorOverride = colors.textLight,
                fontOverride = fonts.medium
            )
        }
        if (bottomSheetScratchModel.isCashbackSuccessfull) {
            // A remote image URI is loaded with Coil; without one a bundled drawable is used
            // instead.
            if (bottomSheetScratchModel.imageUri != null) {
                binding.scratchButtomSheetStatusReward.rewardSheetImg.load(bottomSheetScratchModel.imageUri)
            } else {
                binding.scratchButtomSheetStatusReward.rewardSheetImg.setImageResource(
                    ViewManager.getDrawableByError(StringDecoder.decode("Gs7Ye"))
                )
            }
            // When amount is null no tag is configured here, and its container keeps the
            // visibility the layout gives it.
            bottomSheetScratchModel.amount?.let {
                setAmountTag(
                    it.toDouble()
                )
            }
            // When canContinue is true, continue-playing stays the primary action and go home
            // becomes the secondary one. When it is false, only the primary go-home button
            // remains.
            if (bottomSheetScratchModel.canContinue) {
                setupCanContinuePlayingButtons(bottomSheetScratchModel)
                // These assignments run after the helper, so they override the visibility it set.
                binding.scratchButtomSheetStatusReward.primaryButtonGoHome.visibility =
                    View.GONE
                binding.scratchButtomSheetStatusReward.primaryButtonContinuePlaying.visibility =
                    View.VISIBLE
            } else {
                setupGoToHomeButton(bottomSheetScratchModel)
                binding.scratchButtomSheetStatusReward.primaryButtonContinuePlaying.visibility =
                    View.GONE
                binding.scratchButtomSheetStatusReward.secondaryButtonGoHome.visibility =
                    View.GONE
            }
        } else {
            // The visibility lines below run after setupGoToHomeButton has hidden both buttons, so
            // they decide the final state for this branch.
            setupGoToHomeButton(bottomSheetScratchModel)
            binding.scratchButtomSheetStatusReward.primaryButtonContinuePlaying.visibility =
                View.VISIBLE
            binding.scratchButtomSheetStatusReward.secondaryButtonGoHome.visibility = View.GONE
            binding.scratchButtomSheetStatusReward.rewardSheetImg.setImageResource(
                ViewManager.getDrawableByError(StringDecoder.decode("Gs7Yg"))
            )
            // Replacing the layout params drops the size and constraints from the layout file. The
            // image is re-pinned to the parent's top and both horizontal edges at its natural
            // size.
            binding.scratchButtomSheetStatusReward.rewardSheetImg.setLayoutParams(
                ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.WRAP_CONTENT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                }
            )
            binding.scratchButtomSheetStatusReward.rewardSheetAmountTagContainer.visibility =
                View.GONE
        }
    }

    /**
     * Hides both the continue button and the secondary go-home button. Callers may show either one
     * again afterwards, and only the later assignment counts.
     */
    private fun setupGoToHomeButton(bottomSheetScratchModel: BottomSheetScratchModel) {
        binding.scratchButtomSheetStatusReward.primaryButtonContinuePlaying.visibility = View.GONE
        binding.scratchButtomSheetStatusReward.secondaryButtonGoHome.visibility = View.GONE
        binding.scratchButtomSheetStatusReward.primaryButtonGoHome.text =
            bottomSheetScratchModel.submit
        mpTheme.let { theme ->
            binding.scratchButtomSheetStatusReward.primaryButtonGoHome.setThemeStyle(
                colorBackground = theme.colors.primaryDefault,
                colorBorderDefault = theme.colors.primaryDark,
                colorForeground = theme.colors.gray03,
                colorTextBackground = theme.colors.textDark,
                colorTextFocus = theme.colors.gray40,
                colorTextDisabled = theme.fonts.medium,
                radius = theme.radius.button,
                isFullSizeButton = false
            )
        }
    }

    /**
     * Fills the first-time play panel from the ftuModal texts and loads its image URI with Coil.
     * The skip button is styled flat on the sheet background color, and the accept button gets the
     * themed primary style.
     */
    private fun setupInitScratchReward(ftuModal: FtuModalArg) {
        this.setBackgroundBottomSheet()
        this.setBackgroundTooTipTag()
        binding.scratchButtomSheetPlay.root.visibility = View.VISIBLE
        binding.scratchButtomSheetPlay.playSheetImg.load(ftuModal.imageURI)
        binding.scratchButtomSheetPlay.playTagText.text = ftuModal.tag
        mpTheme.apply {
            binding.scratchButtomSheetPlay.playTextTitle.text =
                ftuModal.title
            binding.scratchButtomSheetPlay.playTextTitle.applyTextStyle(
                colorOverride = colors.textLight,
                fontOverride = fonts.bold
            )

            binding.scratchButtomSheetPlay.playTextMessage.text =
                ftuModal.message
            binding.scratchButtomSheetPlay.playTextMessage.applyTextStyle(
                colorOverride = colors.textLight,
                fontOverride = fonts.medium
            )

            binding.scratchButtomSheetPlay.btSkip.text = ftuModal.skipTextButton
            binding.scratchButtomSheetPlay.btSkip.setBackgroundColor(colors.backgroundHomeSection)
            binding.scratchButtomSheetPlay.btSkip.applyTextStyle(
                colorOverride = colors.textLight,
                fontOverride = fonts.medium
            )
            binding.scratchButtomSheetPlay.btAccepted.text = ftuModal.submitTextButton
            binding.scratchButtomSheetPlay.btAccepted.setThemeStyle(
                colorBackground = colors.primaryDefault,
                colorBorderDefault = colors.primaryDark,
                colorForeground = colors.gray03,
                colorTextBackground = colors.textDark,
                colorTextFocus = colors.gray40,
                colorTextDisabled = fonts.medium,
                radius = radius.button,
                isFullSizeButton = false
            )
            binding.scratchButtomSheetPlay.btAccepted.setAllCaps(false)
        }
    }

    /**
     * One drawable instance is assigned to all three panel roots, so any later change to it would
     * show on every panel.
     */
    private fun setBackgroundBottomSheet() {
        val background = GradientDrawable()
        background.shape = GradientDrawable.RECTANGLE
        // The eight values are x/y radius pairs for the top-left, top-right, bottom-right and
        // bottom-left corners. Only the two top corners are rounded, by 24 px.
        val radius = floatArrayOf(24f, 24f, 24f, 24f, 0f, 0f, 0f, 0f)
        background.cornerRadii = radius
        background.setColor(mpTheme.colors.backgroundHomeSection)

        binding.scratchButtomSheetPlay.root.background = background
        binding.scratchButtomSheetStatusReward.root.background = background
        binding.scratchButtomSheetWarningClose.root.background = background
    }

    /**
     * Called only from the play panel setup, because the tag container belongs to that panel.
     */
    private fun setBackgroundTooTipTag() {
        val tagBackgroundReward = GradientDrawable()
        tagBackgroundReward.shape = GradientDrawable.RECTANGLE
        tagBackgroundReward.cornerRadius = 24f
        tagBackgroundReward.setColor(mpTheme.colors.yellowDefault)

        binding.scratchButtomSheetPlay.playTagContainer.background = tagBackgroundReward
    }

    /**
     * Draws the amount as a pill rotated 15 degrees, with the money text formatted by FormatUtils.
     * The color is set after the drawable is assigned and still takes effect, because the view
     * holds that same drawable instance.
     */
    private fun setAmountTag(amount: Double) {
        val tagBackgroundReward = GradientDrawable()
        tagBackgroundReward.shape = GradientDrawable.RECTANGLE
        tagBackgroundReward.cornerRadius = 45f
        mpTheme.apply {
            binding.scratchButtomSheetStatusReward.rewardSheetAmountTagContainer.background =
                tagBackgroundReward
            tagBackgroundReward.setColor(colors.default)
            binding.scratchButtomSheetStatusReward.rewardSheetAmountTagContainer.rotation = 15f
            binding.scratchButtomSheetStatusReward.rewardSheetAmountTagText.text =
                FormatUtils.formatMoneyNotDecimalSeperatorWithSymbol(amount)
            binding.scratchButtomSheetStatusReward.rewardSheetAmountTagText.applyTextStyle(
                colorOverride = colors.white,
                fontOverride = fonts.bold
            )
        }
    }

    /**
     * Styles the share button as transparent, with primary-colored text, a share icon and a
     * primary-dark loader color.
     */
    private fun setupShareButton() {
        binding.scratchButtomSheetStatusReward.buttonSharedResult.let { button ->
            button.visibility = View.VISIBLE
            button.text = this.requireContext()
                .getString(R.string.scratch_and_win_bottom_sheet_shared_button)
            mpTheme.let { theme ->
                button.setThemeStyle(
                    colorBackground = theme.colors.opacityWhite00,
                    colorMaskDefault = theme.colors.opacityWhite00,
                    colorMaskDisabled = theme.colors.opacityWhite00,
                    colorForeground = theme.colors.primaryDefault,
                    colorBorderFocus = theme.colors.primaryDark,
                    colorTextDisabled = theme.fonts.medium,
                    radius = theme.radius.button,
                    isFullSizeButton = false,
                    iconOverride = ar.com.velnorex.modo.sdks.design_system.R.drawable.icon_simple_share,
                    iconColorOverride = theme.colors.primaryDefault
                )
                button.setLoaderColor(theme.colors.primaryDark)
            }
        }
    }

    /**
     * Unlike the other panels, this one assigns no texts and sets only the image and the styles.
     */
    private fun setupWarningBottomSheet() {
        this.setBackgroundBottomSheet()
        binding.scratchButtomSheetWarningClose.root.visibility = View.VISIBLE
        binding.scratchButtomSheetWarningClose.warningSheetImg.setImageResource(
            ViewManager.getDrawableByError(StringDecoder.decode("Gs7zZ"))
        )
        mpTheme.apply {
            binding.scratchButtomSheetWarningClose.warningTextTitle.applyTextStyle(
                colorOverride = colors.textLight,
                fontOverride = fonts.bold
            )
            binding.scratchButtomSheetWarningClose.warningTextMessage.applyTextStyle(
                colorOverride = colors.textLight,
                fontOverride = fonts.medium
            )
            binding.scratchButtomSheetWarningClose.warningBtAccepted.setThemeStyle(
                colorBackground = colors.primaryDefault,
                colorBorderDefault = colors.primaryDark,
                colorForeground = colors.gray03,
                colorTextBackground = colors.textDark,
                colorTextFocus = colors.gray40,
                colorTextDisabled = fonts.medium,
                radius = radius.button,
                isFullSizeButton = false
            )
            binding.scratchButtomSheetWarningClose.warningBtSkip.setBackgroundColor(colors.backgroundHomeSection)
            binding.scratchButtomSheetWarningClose.warningBtSkip.applyTextStyle(
                colorOverride = colors.textLight,
                fontOverride = fonts.medium
            )
        }
    }

    // Fills the shared image view with the prize texts, colors and background
    private fun configScratchSharedImage(
        view: View,
        prizeConfigData: ConfigArg?,
        scratchComponentBackground: GradientDrawable,
    ) {
        val prize = prizeConfigData?.prize
        val share = prizeConfigData?.share
        val prizeSymbol = view.findViewById<TextView>(R.id.prize_symbol)
        val prizeAmount = view.findViewById<TextView>(R.id.prize_result_amount)
        val prizeWinTitle = view.findViewById<TextView>(R.id.prize_result_win_title)
        val prizeResultContainer =
            view.findViewById<ConstraintLayout>(R.id.scratch_component_prize_result_container)
        mpTheme.apply {
            prizeSymbol.applyTextStyle(
                colorOverride = colors.gray60,
                fontOverride = fonts.bold
            )
            // setTextColor runs after applyTextStyle in each of the three pairs, so the prize text
            // color from the config replaces the gray60 override. Swapping the order would lose
            // the config color.
            prizeSymbol.setTextColor(Color.parseColor(prize?.textColor))
            // With no amount in the config, the text is set to null and shows empty.
            prizeAmount.text = prize?.amount?.let { FormatUtils.formatMoneyNotDecimalSeperator(it) }
            prizeWinTitle.applyTextStyle(
                colorOverride = colors.gray60,
                fontOverride = fonts.medium
            )
            prizeWinTitle.setTextColor(Color.parseColor(prize?.textColor))
            prizeAmount.applyTextStyle(
                colorOverride = colors.gray60,
                fontOverride = fonts.bold
            )
            prizeAmount.setTextColor(Color.parseColor(prize?.textColor))
        }
        prizeResultContainer.background = scratchComponentBackground
        // Replaces the layout's main title only when the share text is non-empty; otherwise the
        // layout's own title stays.
        if (share != null && !share.text.isNullOrEmpty()) {
            view.findViewById<TextView>(R.id.main_title).text = share.text
        }
    }

    /**
     * Builds the share image off screen. The layout is inflated into a detached ConstraintLayout
     * with attachToRoot false, so the container only supplies layout params. The texts and images
     * are filled on the main dispatcher. The view is then measured with UNSPECIFIED specs so it
     * takes its preferred size, laid out at that size and drawn into an ARGB_8888 bitmap.
     */
    private suspend fun inflateViewToBitmap(context: Context, layoutRes: Int): Bitmap {
        val inflater = LayoutInflater.from(context)
        val container = ConstraintLayout(context)

        // Inflate the view
        val view = inflater.inflate(layoutRes, container, false)

        // set background colors, images, text
        val backgroundDrawable = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            cornerRadius = 60f // Border radius
            setColor(
                Color.parseColor(
                    prizeWinData?.config?.prize?.bgColor,
                )
            ) // Background color
        }

        // Ensure UI-specific changes are applied on the main thread
        withContext(Dispatchers.Main) {
            // loadImagesWithGlide suspends until each requested image is delivered, so measuring
            // below happens only after the images are set.
            configScratchSharedImage(view, prizeWinData?.config, backgroundDrawable)
            loadImagesWithGlide(context, view)
        }

        // Measure and layout the view
        view.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
        )
        // The width and height read on the next line come from this layout call. Without it they
        // would be zero, and createBitmap rejects a zero size.
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)

        // Create bitmap and draw view onto it
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        view.draw(canvas)

        return bitmap
    }

    /**
     * Suspends until BitmapContinuationTarget resumes it. It returns the bitmap on success and
     * rethrows the exception raised in onLoadFailed.
     */
    private suspend fun loadImageAsBitmap(context: Context, url: String): Bitmap? {
        return withContext(Dispatchers.IO) {
            suspendCoroutine<Bitmap?> { continuation ->
                Glide.with(context)
                    .asBitmap()
                    .load(url)
                    .into(BitmapContinuationTarget(continuation, url))
            }
        }
    }

    /**
     * The prize image load is not wrapped in a try, so its failure propagates to the caller. A
     * failed background load falls back to a bundled drawable, and the background is only
     * requested when the share config names one.
     */
    private suspend fun loadImagesWithGlide(context: Context, view: View) {
        val backgroundImageView: ImageView = view.findViewById(R.id.background_image)
        val img: ImageView = view.findViewById(R.id.prize_result_img)
        val prizeConfigData = prizeWinData?.config
        val prizeBitmap = prizeConfigData?.prize?.imageURI?.let { resourceUrl ->
            loadImageAsBitmap(context, resourceUrl)
        }
        // A null bitmap, which occurs when there is no image URI, clears the image view.
        img.setImageBitmap(prizeBitmap)

        // Load the background image
        prizeConfigData?.share?.background?.let {
            try {
                val bitmap = loadImageAsBitmap(context, it)
                backgroundImageView.setImageBitmap(bitmap)
            } catch (e: Exception) {
                backgroundImageView.setImageResource(R.drawable.bg_shared_image)
            }
        }
    }

    /**
     * Always writes the same file name under a cache subdirectory, so each share overwrites the
     * previous image. use closes the stream even if compress throws. PNG is lossless, so the
     * quality value 100 has no effect.
     */
    private fun saveBitmapToCache(context: Context, bitmap: Bitmap): Uri {
        val cachePath = File(context.cacheDir, StringDecoder.decode("Gs7YA"))
        cachePath.mkdirs() // Create the directory if it doesn't exist
        val file = File(cachePath, "shared_image.png")
        FileOutputStream(file).use { fos ->
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
        }
        // The authority is the package name plus a fixed suffix. It has to match a FileProvider
        // registered by the app, or getUriForFile throws.
        return FileProvider.getUriForFile(
            context,
            context.packageName + StringDecoder.decode("Gs7YB"),
            file,
        )
    }

    /**
     * The read-URI grant flag lets the app chosen in the chooser open the cached file through its
     * content URI. The analytics event is logged before the chooser starts.
     */
    private fun shareImage(context: Context, uri: Uri) {
        val intent = Intent(StringDecoder.decode("Gs7zm"))
        intent.setType(StringDecoder.decode("Gs7zj"))
        intent.putExtra(StringDecoder.decode("Gs7zE"), uri)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        AnalyticsHelper.logEventByName(event = StringDecoder.decode("Gs7zD"))
        context.startActivity(Intent.createChooser(intent, StringDecoder.decode("Gs7zM")))
    }

    /**
     * The context is captured before launching, so the coroutine never calls requireContext later.
     * lifecycleScope cancels the work when the fragment's lifecycle is destroyed.
     */
    private fun sharedResult() {
        val context = this.requireContext()
        lifecycleScope.launch(Dispatchers.IO) {
            val bitmap = inflateViewToBitmap(context, R.layout.scratch_and_win_shared_image)
            val uri = saveBitmapToCache(context, bitmap)
            shareImage(context, uri)
        }
    }

    /**
     * Fragment arguments are not used, so both values are stored directly on the new instance's
     * fields.
     */
    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         * @return A new instance of fragment [ScratchAndWinBottomSheetDialogFragment].
         */
        fun newInstance(
            scratchAndWinRewardModel: ScratchAndWinRewardModel? = null,
            prizeData: PrizeElementArg? = null,
        ): ScratchAndWinBottomSheetDialogFragment {
            val fragment = ScratchAndWinBottomSheetDialogFragment()
            // Stored as given, so a null model means setUpComponents configures no panel.
            fragment.mScratchAndWinRewardModel = scratchAndWinRewardModel
            (prizeData)?.let { data ->
                fragment.prizeWinData = data
            }
            return fragment
        }
    }
}
