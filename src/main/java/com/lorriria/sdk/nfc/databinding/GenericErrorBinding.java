/*
 * Gives typed access to the views of a generic error screen: title, subtitle, warning icon, two
 * buttons, and a nested card info block with an issuer logo and last digits. The static bind looks
 * each view up under a root in a fixed order. It stops at the first missing view with a
 * NullPointerException that names that view's resource ID. Only when every view is present does it
 * build the CardInfoBinding and then this binding.
 */
package com.lorriria.sdk.nfc.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorriria.sdk.nfc.R;
import com.lorriria.sdk.nfc.restricted.presentation.components.button.ModoButton;

import app.strings.StringDecoder;

public final class GenericErrorBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final TextView subtitleView;

    public final TextView titleView;

    public final ImageView warningIcon;

    public final ModoButton primaryButton;

    public final ModoButton secondaryButton;

    /**
     * Built inside bind from the view_card_info child, so its views belong to that subtree rather
     * than to the outer root.
     */
    public final CardInfoBinding cardInfo;

    public GenericErrorBinding(ConstraintLayout rootView, TextView subtitleView,
            TextView titleView, ImageView warningIcon,
            ModoButton primaryButton, ModoButton secondaryButton,
            CardInfoBinding cardInfo) {
        this.rootView = rootView;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
        this.warningIcon = warningIcon;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.cardInfo = cardInfo;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    /**
     * rootView must be a ConstraintLayout, and so must its card info view, or the casts below
     * throw ClassCastException after every lookup has already succeeded.
     */
    public static GenericErrorBinding bind(View rootView) {
        // id is reassigned before each lookup, so when a lookup fails and the nesting falls
        // through, id still holds the one that failed; for example, a missing secondary button
        // leaves id as R.id.secondary_button for the message below.
        int id = R.id.end_guideline;
        // Both guidelines are only required to exist; they are not kept in the binding.
        Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
        if (endGuideline != null) {
            id = R.id.generic_error_subtitle;
            TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleView != null) {
                id = R.id.generic_error_title;
                TextView titleView = ViewBindings.findChildViewById(rootView, id);
                if (titleView != null) {
                    id = R.id.image_view_error_warning;
                    ImageView warningIcon = ViewBindings.findChildViewById(rootView, id);
                    if (warningIcon != null) {
                        id = R.id.primary_button;
                        ModoButton primaryButton = ViewBindings.findChildViewById(rootView, id);
                        if (primaryButton != null) {
                            id = R.id.secondary_button;
                            ModoButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
                            if (secondaryButton != null) {
                                id = R.id.start_guideline;
                                Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
                                if (startGuideline != null) {
                                    id = R.id.view_card_info;
                                    View viewCardInfo = ViewBindings.findChildViewById(rootView, id);
                                    if (viewCardInfo != null) {
                                        // The card info views are looked up inside the included layout
                                        int cardInfoId = R.id.issuer_logo;
                                        ImageView issuerLogo = ViewBindings.findChildViewById(viewCardInfo, cardInfoId);
                                        if (issuerLogo != null) {
                                            cardInfoId = R.id.tv_last_digits;
                                            TextView lastDigitsView = ViewBindings.findChildViewById(viewCardInfo, cardInfoId);
                                            if (lastDigitsView != null) {
                                                CardInfoBinding cardInfoBinding = new CardInfoBinding((ConstraintLayout) viewCardInfo, issuerLogo, lastDigitsView);
                                                return new GenericErrorBinding((ConstraintLayout) rootView, subtitleView, titleView, warningIcon, primaryButton, secondaryButton, cardInfoBinding);
                                            }
                                        }
                                        // Reached when the card info container exists but one of
                                        // its children is missing; the name comes from cardInfoId,
                                        // resolved through viewCardInfo's resources.
                                        String missingCardInfoId = StringDecoder.decode("GzKt").concat(viewCardInfo.getResources().getResourceName(cardInfoId));
                                        throw new NullPointerException(missingCardInfoId);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any outer lookup returns null; getResourceName turns the tracked id into
        // its full resource name, which is appended to a decoded prefix.
        String missingId = StringDecoder.decode("GzKt").concat(rootView.getResources().getResourceName(id));
        throw new NullPointerException(missingId);
    }
}
