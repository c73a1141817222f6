/*
 * Presents a Compose bottom sheet asking the user to confirm a challenge, with Cancel and Retry
 * buttons. onCreateView drops the view returned by super and returns a ComposeView that renders
 * PaymentPendingContent. Each button handler sets selfRequested, runs its callback and then
 * dismisses. A cancel raised by the dialog itself, such as a back press, reaches the cancel
 * callback only when no button has already done so, so the caller hears about the outcome once.
 */
package com.cynorix.main.presentation.payment.view

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRestorer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.cynorix.main.R
import com.cynorix.main.databinding.FragmentChallengeConfirmBinding
import com.cynorix.main.presentation.base.BaseBottomSheetDialogFragment

/**
 * The constructor property onCancel shares its name with the overridden onCancel(DialogInterface).
 * Inside the class, onCancel.invoke() refers to the lambda property.
 */
class ChallengeConfirmBottomSheetDialogFragment(
    private val onCancel: () -> Unit,
    private val onRetry: () -> Unit
) : BaseBottomSheetDialogFragment<FragmentChallengeConfirmBinding>() {

    override fun getViewBinding(): FragmentChallengeConfirmBinding {
        return FragmentChallengeConfirmBinding.inflate(layoutInflater)
    }

    override fun getTheme(): Int = R.style.BottomSheetMenuTheme

    /* Do NOT Remove - We need this flag to understand
       if the dismiss process has been done by itself or manually.
       */
    private var selfRequested: Boolean = false

    /**
     * The fragment is passed in so that each button can bind to the fragment's private handlers
     * through method references.
     */
    @Composable
    private fun PaymentPendingContent(dialog: ChallengeConfirmBottomSheetDialogFragment) {

        // Only the top corners are rounded. verticalScroll keeps the buttons reachable when the
        // content is taller than the sheet. focusRestorer sends returning focus to the default
        // child.
        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp.toPx)
                .background(
                    mpTheme.colors.backgroundDefault,
                    shape = RoundedCornerShape(
                        topStart = 30.dp,
                        topEnd = 30.dp
                    )
                )
                .fillMaxWidth()
                .focusRestorer(FocusRequester.Default)
                .verticalScroll(rememberScrollState())
        ) {

            // The spacers set the vertical rhythm: 32dp above the icon, 16dp between the two
            // buttons and 24dp below the last one.
            Spacer(modifier = Modifier.height(32.dp))

            // Challenge icon
            ModoIcon(
                modifier = Modifier
                    .size(64.dp)
                    .align(alignment = Alignment.CenterHorizontally),
                drawableRes = R.drawable.ic_challenge_confirmation,
                contentDescription = stringResource(R.string.accessibility_3ds_challenge_icon),
            )

            // Title
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp)
                    .semantics {
                        // Marking the title as a heading lets screen-reader users jump straight to
                        // it.
                        heading()
                    },
                text = stringResource(R.string.payment_challenge_confirmation),
                color = mpTheme.colors.textDark,
                fontFamily = mpTheme.fonts.regular,
                fontSize = 18.sp,
                fontWeight = mpTheme.fonts.regularTextFontWeight,
                lineHeight = 16.sp,
                textAlign = TextAlign.Center,
            )

            // Button cancel
            PrimaryButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 32.dp),
                text = stringResource(R.string.payment_generic_cancel),
                onClick = dialog::cancelAction,
                buttonHeight = 40.dp,
                shape = mpTheme.radius.button,
                borderStroke = BorderStroke(width = 1.dp, mpTheme.colors.default),
                fontSize = 14.sp,
                fontWeight = mpTheme.fonts.regularTextFontWeight,
                textColor = mpTheme.colors.textDark,
                defaultColor = Color.Transparent,
                pressedColor = mpTheme.colors.negativeDark,
                disabledColor = Color.Transparent
            )

            // Cancel is outlined on a transparent background, while Retry is filled with the
            // primary color, so Retry reads as the main action.
            Spacer(modifier = Modifier.height(16.dp))

            // Button retry
            PrimaryButton(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.payment_generic_retry),
                onClick = dialog::retryAction,
                buttonHeight = 40.dp,
                shape = mpTheme.radius.button,
                fontSize = 14.sp,
                fontWeight = mpTheme.fonts.regularTextFontWeight,
                textColor = Color.White,
                defaultColor = mpTheme.colors.primaryDefault,
                pressedColor = mpTheme.colors.primaryDark,
                disabledColor = Color.Transparent
            )

            Spacer(modifier = Modifier.height(24.dp))

        }
    }

    /**
     * This runs when the dialog itself is cancelled. If a button handler already set
     * selfRequested, the callback was already invoked and is skipped here.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        if (!selfRequested)
            onCancel.invoke()
    }

    /**
     * The flag is set before the callback and the dismiss, so any cancel that arrives during
     * dismissal does not also report a cancel after a retry.
     */
    private fun retryAction() {
        selfRequested = true
        onRetry.invoke()
        dismiss()
    }

    /**
     * Same order as retryAction: the flag is set first, so the cancel callback fires here exactly
     * once and not again from onCancel.
     */
    private fun cancelAction() {
        selfRequested = true
        onCancel.invoke()
        dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // super runs for its side effects only; its returned view is discarded in favour of the
        // Compose content.
        super.onCreateView(inflater, container, savedInstanceState)
        return ComposeView(requireContext()).apply {
            setContent {
                PaymentPendingContent(this@ChallengeConfirmBottomSheetDialogFragment)
            }
        }
    }

}
