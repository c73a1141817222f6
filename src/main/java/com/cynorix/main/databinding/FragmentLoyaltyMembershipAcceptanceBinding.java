/*
 * Binds the fragment_loyalty_membership_acceptance layout, covering fifteen child views. They are
 * two logos, a Lottie animation and its container, a member label and number, a mission title and
 * text, two guidelines, two ModoButtons and a close button. bind looks up each child in a fixed
 * order and builds the binding only when all fifteen are present; the first missing one aborts
 * with an exception that names its id. Both inflate overloads end in bind, and the root is reached
 * only through getRoot.
 */
package com.cynorix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.cynorix.main.R;
import com.cynorix.main.presentation.components.button.ModoButton;

import app.strings.StringDecoder;

public final class FragmentLoyaltyMembershipAcceptanceBinding implements ViewBinding {
    @NonNull
    public final ImageView backgroundLogoLoyalty;
    /**
     * A ConstraintLayout guideline, an invisible positioning helper. Like startGuideline, bind
     * requires it exactly as it requires a visible child.
     */
    @NonNull
    public final Guideline endGuideline;
    @NonNull
    public final ImageView logoLoyalty;
    /**
     * A nested ConstraintLayout found by id, separate from the root. Like every child here, it is
     * looked up from the root, so it need not be a direct child.
     */
    @NonNull
    public final ConstraintLayout lottieContainer;
    @NonNull
    public final LottieAnimationView lottieLoyalty;
    @NonNull
    public final TextView memberLabel;
    @NonNull
    public final LinearLayout memberNumberContainer;
    @NonNull
    public final TextView membershipNumber;
    @NonNull
    public final LinearLayout missionDescription;
    @NonNull
    public final TextView missionText;
    @NonNull
    public final TextView missionTitle;
    @NonNull
    public final ModoButton scanQaAgainButton;
    @NonNull
    public final ModoButton skipButton;
    @NonNull
    public final Guideline startGuideline;
    @NonNull
    public final ImageButton topCloseButton;
    /**
     * Private; exposed only through getRoot, which returns it typed as ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Private, so instances come only from bind. The argument order must match the lookups in
     * bind, because several arguments share a type: four TextViews, and two each of ImageView,
     * LinearLayout, ModoButton and Guideline. Swapping two of them would still compile.
     */
    private FragmentLoyaltyMembershipAcceptanceBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backgroundLogoLoyalty, @NonNull Guideline endGuideline, @NonNull ImageView logoLoyalty, @NonNull ConstraintLayout lottieContainer, @NonNull LottieAnimationView lottieLoyalty, @NonNull TextView memberLabel, @NonNull LinearLayout memberNumberContainer, @NonNull TextView membershipNumber, @NonNull LinearLayout missionDescription, @NonNull TextView missionText, @NonNull TextView missionTitle, @NonNull ModoButton scanQaAgainButton, @NonNull ModoButton skipButton, @NonNull Guideline startGuideline, @NonNull ImageButton topCloseButton) {
        this.rootView = rootView;
        this.backgroundLogoLoyalty = backgroundLogoLoyalty;
        this.endGuideline = endGuideline;
        this.logoLoyalty = logoLoyalty;
        this.lottieContainer = lottieContainer;
        this.lottieLoyalty = lottieLoyalty;
        this.memberLabel = memberLabel;
        this.memberNumberContainer = memberNumberContainer;
        this.membershipNumber = membershipNumber;
        this.missionDescription = missionDescription;
        this.missionText = missionText;
        this.missionTitle = missionTitle;
        this.scanQaAgainButton = scanQaAgainButton;
        this.skipButton = skipButton;
        this.startGuideline = startGuideline;
        this.topCloseButton = topCloseButton;
    }

    @NonNull
    public static FragmentLoyaltyMembershipAcceptanceBinding bind(@NonNull View view) {
        // Lookups run in alphabetical id order. That order decides which id is reported when
        // several are missing: only the first missing one in this sequence is named.
        int id = R.id.background_logo_loyalty;
        ImageView backgroundLogoLoyalty = (ImageView) ViewBindings.findChildViewById(view, id);
        if (backgroundLogoLoyalty != null) {
            id = R.id.end_guideline;
            Guideline endGuideline = (Guideline) ViewBindings.findChildViewById(view, id);
            if (endGuideline != null) {
                id = R.id.logo_loyalty;
                ImageView logoLoyalty = (ImageView) ViewBindings.findChildViewById(view, id);
                if (logoLoyalty != null) {
                    id = R.id.lottie_container;
                    // Cast to ConstraintLayout; a view of another type under this id throws a
                    // ClassCastException instead of returning null.
                    ConstraintLayout lottieContainer = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                    if (lottieContainer != null) {
                        id = R.id.lottie_loyalty;
                        LottieAnimationView lottieLoyalty = (LottieAnimationView) ViewBindings.findChildViewById(view, id);
                        if (lottieLoyalty != null) {
                            id = R.id.member_label;
                            TextView memberLabel = (TextView) ViewBindings.findChildViewById(view, id);
                            if (memberLabel != null) {
                                id = R.id.member_number_container;
                                LinearLayout memberNumberContainer = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                if (memberNumberContainer != null) {
                                    id = R.id.membership_number;
                                    TextView membershipNumber = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (membershipNumber != null) {
                                        id = R.id.mission_description;
                                        LinearLayout missionDescription = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                        if (missionDescription != null) {
                                            id = R.id.mission_text;
                                            TextView missionText = (TextView) ViewBindings.findChildViewById(view, id);
                                            if (missionText != null) {
                                                id = R.id.mission_title;
                                                TextView missionTitle = (TextView) ViewBindings.findChildViewById(view, id);
                                                if (missionTitle != null) {
                                                    id = R.id.scan_qa_again_button;
                                                    ModoButton scanQaAgainButton = (ModoButton) ViewBindings.findChildViewById(view, id);
                                                    if (scanQaAgainButton != null) {
                                                        id = R.id.skip_button;
                                                        ModoButton skipButton = (ModoButton) ViewBindings.findChildViewById(view, id);
                                                        if (skipButton != null) {
                                                            id = R.id.start_guideline;
                                                            Guideline startGuideline = (Guideline) ViewBindings.findChildViewById(view, id);
                                                            if (startGuideline != null) {
                                                                id = R.id.top_close_button;
                                                                ImageButton topCloseButton = (ImageButton) ViewBindings.findChildViewById(view, id);
                                                                if (topCloseButton != null) {
                                                                    // The root is cast only here, after all fifteen
                                                                    // lookups succeed, so a root of the wrong type is
                                                                    // reported only when every child exists.
                                                                    return new FragmentLoyaltyMembershipAcceptanceBinding((ConstraintLayout) view, backgroundLogoLoyalty, endGuideline, logoLoyalty, lottieContainer, lottieLoyalty, memberLabel, memberNumberContainer, membershipNumber, missionDescription, missionText, missionTitle, scanQaAgainButton, skipButton, startGuideline, topCloseButton);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if scan_qa_again_button and skip_button are both absent, the lookup of
        // scan_qa_again_button fails first and id still holds R.id.scan_qa_again_button. The
        // message ends with that name, and skip_button is never checked.
        throw new NullPointerException(StringDecoder.decode("GzAQ").concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static FragmentLoyaltyMembershipAcceptanceBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    /**
     * attachToParent true needs a non-null parent, because addView is called on it.
     */
    @NonNull
    public static FragmentLoyaltyMembershipAcceptanceBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflated unattached so the returned view is the layout root that bind expects. Passing
        // the parent still lets it supply layout params.
        View root = layoutInflater.inflate(R.layout.fragment_loyalty_membership_acceptance, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
