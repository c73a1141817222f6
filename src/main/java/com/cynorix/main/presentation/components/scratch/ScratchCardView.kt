/*
 * Shows a scratch card: a prize result layout is paired with a cover image, and touches erase the
 * cover until enough is gone, then the prize is revealed and a listener is told win or lose.
 * setPrizeData starts the flow: it fills the result views, decides win or lose, and loads the
 * cover bitmap on an IO coroutine before handleBitmap sets up the erase canvas and scale on the
 * main dispatcher. Each touch event feeds path points to ScratchPathManager, adds the scratched
 * area to a running total, and erases the strokes from the cover bitmap with a clearing paint.
 * setListener has to be called before the reveal for a callback to fire.
 */
package com.cynorix.main.presentation.components.scratch

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.cynorix.main.R
import com.cynorix.main.data.helper.AnalyticsHelper
import com.cynorix.main.data.provider.DefaultDispatcherProvider
import com.cynorix.main.databinding.ScratchCardViewBinding
import com.cynorix.main.presentation.base.applyTextStyle
import com.cynorix.main.presentation.components.scratch.tools.ScratchPathManager
import com.cynorix.main.presentation.components.scratch.tools.ScratchPathPoint
import com.cynorix.main.presentation.model.scratchandwin.ConfigPrizeArg
import com.cynorix.main.presentation.model.scratchandwin.PrizeElementArg
import com.cynorix.main.utils.FormatUtils
import app.strings.StringDecoder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ScratchCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private lateinit var binding: ScratchCardViewBinding
    private val pathManager = ScratchPathManager()
    /**
     * Shared by the erase paint's stroke width and the area calculation in onTouchEvent.
     */
    private val lineWidth = 140f
    /**
     * Both frames are reassigned in handleBitmap from the bitmap size and the view size before
     * they are read to compute the scale.
     */
    private var srcFrame = Rect(0, 0, width, height)
    private var dstFrame = RectF(0f, 0f, width.toFloat(), height.toFloat())
    private lateinit var clearPaint: Paint

    /**
     * This is the cover bitmap itself; pathStrippedCanvas draws into it, so erased strokes remove
     * pixels of the image shown in scratchOverview.
     */
    private var pathStrippedImage: Bitmap? = null
    private var pathStrippedCanvas: Canvas? = null

    /**
     * totalImageArea is the bitmap's pixel count, totalScrapedArea the running sum from the path
     * manager, and percentScraped their ratio times 100.
     */
    private var totalImageArea: Float = 0f
    private var totalScrapedArea: Float = 0f
    private var percentScraped: Float = 0f;

    /**
     * Set by checkRewardAmount and read at reveal to choose which listener callback runs.
     */
    private var isResultWin = false

    /**
     * True until the first touch event after construction or resetScratch, which logs one
     * analytics event.
     */
    private var isFirstScratch = true

    interface PrizeScratchStatusListener {
        fun winPrizeResultView()
        fun losePrizeResultView()
    }

    private var listener: PrizeScratchStatusListener? = null

    init {
        init()
    }

    private fun init() {
        val layoutInflater = LayoutInflater.from(context)
        binding = ScratchCardViewBinding.inflate(layoutInflater, this, true)
    }

    internal fun setThemeStyle(
        backgroundColor: Int,
        prizeSymbolFontColor: Int,
        prizeSymbolFont: String,
        prizeResultWinTitleFontColor: Int,
        prizeResultWinTitleFont: String,
        prizeResultAmountFontColor: Int,
        prizeResultAmountFont: String,
        prizeResultLoseWordingFontColor: Int,
        prizeResultLoseWordingFont: String
    ) {
        setBackgroundStyle(backgroundColor)
        setPrizeSymbolStyle(prizeSymbolFontColor, prizeSymbolFont)
        setPrizeResultWinTitleStyle(prizeResultWinTitleFontColor, prizeResultWinTitleFont)
        setPrizeResultAmountStyle(prizeResultAmountFontColor, prizeResultAmountFont)
        setPrizeResultLoseWordingStyle(prizeResultLoseWordingFontColor, prizeResultLoseWordingFont)
    }

    internal fun setPrizeData(data: PrizeElementArg) {
        // The amount is recorded for analytics first; the cover loads asynchronously, so this
        // method returns before the erase canvas exists.
        AnalyticsHelper.eventProperty.prize = data.config.prize.amount
        convertImageToBitmap(data.config.scratchCard.imageURI)
        checkRewardAmount(data.config.prize)

        Glide.with(context).load(data.config.prize.imageURI).into(binding.prizeResultImg)
    }

    private fun setBackgroundStyle(backgroundColor: Int) {
        val gradientDrawable = GradientDrawable()
        gradientDrawable.shape = GradientDrawable.RECTANGLE
        // The corner radius is in pixels, not dp.
        gradientDrawable.cornerRadius = 60f

        gradientDrawable.setColor(backgroundColor)
        binding.scratchComponentPrizeResultContainer.background = gradientDrawable
    }

    private fun setPrizeSymbolStyle(
        prizeSymbolFontColor: Int,
        prizeSymbolFont: String
    ) {
        binding.prizeSimbol.applyTextStyle(prizeSymbolFontColor, prizeSymbolFont)
    }

    private fun setPrizeResultWinTitleStyle(
        prizeResultWinTitleFontColor: Int,
        prizeResultWinTitleFont: String
    ) {
        binding.prizeResultWinTitle.applyTextStyle(prizeResultWinTitleFontColor, prizeResultWinTitleFont)
    }

    private fun setPrizeResultAmountStyle(
        prizeResultAmountFontColor: Int,
        prizeResultAmountFont: String
    ) {
        binding.prizeResultAmount.applyTextStyle(prizeResultAmountFontColor, prizeResultAmountFont)
    }

    private fun setPrizeResultLoseWordingStyle(
        prizeResultLoseWordingFontColor: Int,
        prizeResultLoseWordingFont: String
    ) {
        binding.prizeResultLoseWording.applyTextStyle(prizeResultLoseWordingFontColor, prizeResultLoseWordingFont)
    }

    private fun checkRewardAmount(prize: ConfigPrizeArg) {
        // An amount of exactly 0.0 is a loss and shows the message text; any other amount, e.g.
        // 50.0, shows the symbol, title and formatted amount and marks a win.
        if (prize.amount == 0.0) {
            binding.prizeResultLoseWording.visibility = View.VISIBLE
            binding.prizeResultLoseWording.text = prize.message
            binding.prizeResultWinTitle.visibility = View.GONE
            binding.prizeResultAmount.visibility = View.GONE
            binding.prizeSimbol.visibility = View.GONE
            isResultWin = false
        } else {
            binding.prizeResultLoseWording.visibility = View.GONE
            binding.prizeResultAmount.text = FormatUtils.formatMoneyNotDecimalSeperator(prize.amount)
            binding.prizeResultWinTitle.visibility = View.VISIBLE
            binding.prizeResultAmount.visibility = View.VISIBLE
            binding.prizeSimbol.visibility = View.VISIBLE
            isResultWin = true
        }
    }

    private fun convertImageToBitmap(
        imageUrl: String,
        dispatcherProvider: DefaultDispatcherProvider = DefaultDispatcherProvider()
    ) {
        // A new scope on the IO dispatcher is created on every call and is not tied to the view's
        // lifecycle.
        val mainScope = CoroutineScope(dispatcherProvider.IO())
        // submit().get() blocks this IO coroutine until Glide finishes and throws if the load
        // fails, in which case handleBitmap is never reached.
        mainScope.launch {
            // Load the scratch cover off the main thread, then hand it to the view
            val bitmap = Glide.with(context).asBitmap().load(imageUrl).submit().get()
            // Switching to Main keeps all view and canvas setup on the UI thread.
            withContext(dispatcherProvider.Main()) {
                handleBitmap(bitmap)
            }
        }
    }

    private fun handleBitmap(bitmapImg: Bitmap) {
        // clearPaint is assigned before the canvas, and onTouchEvent reads it only when
        // pathStrippedCanvas is non-null, so that lateinit read never finds it unset.
        clearPaint = createBaseScratchPaint()
        this.pathStrippedImage = bitmapImg
        this.pathStrippedCanvas = bitmapImg.let { bm ->
            Canvas(bm)
        }
        totalImageArea = (bitmapImg.width * bitmapImg.height).toFloat()

        pathStrippedImage?.let {
            srcFrame = Rect(0, 0, it.width, it.height)
            // dstFrame takes the view's size at the moment the bitmap arrives.
            dstFrame = RectF(0f, 0f, width.toFloat(), height.toFloat())
        }

        // An Int width divided by a Float width gives bitmap pixels per view pixel: a 1000 px wide
        // bitmap in a 500 px wide view yields scaleW 2.0.
        val scaleW = srcFrame.width() / dstFrame.width()
        val scaleH = srcFrame.height() / dstFrame.height()

        pathManager.setScale(scaleW, scaleH)

        binding.scratchOverview.setImageBitmap(bitmapImg)
        // The result container is made visible only after the cover bitmap is set.
        binding.scratchComponentPrizeResultContainer.visibility = View.VISIBLE

    }

    private fun createBaseScratchPaint(): Paint {
        val clearPaint = Paint()
        clearPaint.style = Paint.Style.STROKE
        clearPaint.strokeCap = Paint.Cap.ROUND
        clearPaint.strokeJoin = Paint.Join.ROUND
        clearPaint.strokeWidth = lineWidth
        clearPaint.alpha = 0xFF
        clearPaint.isAntiAlias = true
        // CLEAR makes each stroke set the pixels it covers to fully transparent, and the round
        // caps and joins give each touch point a smooth circular hole.
        clearPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)

        return clearPaint
    }

    fun setListener(listener: PrizeScratchStatusListener) {
        this.listener = listener
    }

    /**
     * Restores counters and flags and stops the shine animation; totalImageArea returns to 0 and
     * is set again only by handleBitmap after another setPrizeData, and the listener is not
     * restored.
     */
    fun resetScratch() {
        binding.scratchOverview.visibility = View.VISIBLE
        totalScrapedArea = 0f
        totalImageArea = 0f
        percentScraped = 0f
        isResultWin = false
        isFirstScratch = true
        binding.scratchShining.cancelAnimation()
        pathManager.resetScratch()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Every touch event, whatever its action, is converted to path points and handed to the
        // path manager.
        val pathPoints = ScratchPathPoint.fromMotionEvent(event)
        pathManager.addScratchPathPoints(pathPoints)

        if (isFirstScratch) {
            isFirstScratch = false
            AnalyticsHelper.logScratchEventByName(StringDecoder.decode("GsoI"))
        }

        val scratchedArea = pathManager.getScratchedArea(lineWidth)
        totalScrapedArea += scratchedArea
        // Example: a 1000 x 800 bitmap gives totalImageArea 800000, so a running total of 320000
        // gives percentScraped 40 and triggers the reveal.
        percentScraped = totalScrapedArea / totalImageArea * 100

        // Pending strokes are erased from the cover through drawAndReset; before the bitmap has
        // loaded, the canvas is null and nothing is drawn.
        pathStrippedCanvas?.let { canvas ->
            pathManager.drawAndReset(canvas, clearPaint)
        }

        // prepareToDraw and postInvalidate schedule a redraw so the erased pixels show.
        pathStrippedImage?.prepareToDraw()
        postInvalidate()

        // Reveal the prize once 40% of the card has been scratched
        if (percentScraped >= 40) {
            binding.scratchOverview.visibility = View.GONE
            binding.scratchShining.visibility = View.VISIBLE
            binding.scratchShining.setAnimation(R.raw.raspa_gana_brillo)
            binding.scratchShining.playAnimation()
            binding.scratchShining.repeatCount = 1

            // The listener is nulled after one callback, so the result is reported at most once
            // per setListener call even though later events still enter this block.
            if (listener != null) {
                if (isResultWin) {
                    AnalyticsHelper.logScratchEventByName(StringDecoder.decode("GsoS"))
                    listener?.winPrizeResultView()
                } else {
                    AnalyticsHelper.logScratchEventByName(StringDecoder.decode("GsoS"))
                    listener?.losePrizeResultView()
                }

                listener = null
            }

            // After the reveal, returning false stops consuming touches; when a new gesture's
            // ACTION_DOWN is not consumed, the later events of that gesture are not delivered
            // here.
            return false
        }

        return true
    }
}
