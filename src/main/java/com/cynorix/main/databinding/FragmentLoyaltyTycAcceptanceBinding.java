/*
 * Binds the fragment_loyalty_tyc_acceptance layout to one object that holds a typed, final
 * reference to each widget the code uses. Callers either call inflate, which builds the view tree
 * and passes it to bind, or call bind directly on a tree that already exists. bind looks up
 * seventeen ids below the root in a fixed order and wraps the two included sub-layouts in their
 * own binding types. Only after every lookup succeeds does it call the private constructor, so an
 * instance never holds a partly bound layout. The first id that cannot be found stops the whole
 * process with a NullPointerException that names that id.
 */
package com.cynorix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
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

/**
 * All fields are final and set once in the constructor, so each instance matches exactly one
 * inflated tree and is never re-pointed at another.
 */
public final class FragmentLoyaltyTycAcceptanceBinding implements ViewBinding {
  /**
   * The root of the bound tree, returned by getRoot. It is the view passed to bind, cast to
   * ConstraintLayout only after all child lookups have succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ModoButton backToInitButton;

  @NonNull
  public final ImageView backgroundLogoLoyalty;

  @NonNull
  public final TextView bannerTriggerTitle;

  @NonNull
  public final ModoButton betterLaterButton;

  @NonNull
  public final ProgressBar circularProgressBar;

  @NonNull
  public final ModoButton continueButton;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final ImageView logoLoyalty;

  @NonNull
  public final ConstraintLayout lottieContainer;

  @NonNull
  public final LottieAnimationView lottieLoyalty;

  @NonNull
  public final TextView missionDescription;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final TextView tooltipLoyalty;

  @NonNull
  public final ImageButton topBackButton;

  @NonNull
  public final ImageButton topCloseButton;

  /**
   * Holds a binding object rather than a plain View: bind finds the view under
   * view_program_link_error and passes it to LayoutProgramLinkErrorBinding.bind, and stores that
   * method's result here.
   */
  @NonNull
  public final LayoutProgramLinkErrorBinding viewProgramLinkError;

  /**
   * Holds a binding object in the same way as viewProgramLinkError, built by
   * LayoutLoyaltyTycBinding.bind from the view found under view_tyc_loyalty.
   */
  @NonNull
  public final LayoutLoyaltyTycBinding viewTycLoyalty;

  /**
   * The constructor is private, so the only path to an instance is bind, after every lookup has
   * returned non-null. It stores each argument without checking it.
   */
  private FragmentLoyaltyTycAcceptanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ModoButton backToInitButton, @NonNull ImageView backgroundLogoLoyalty,
      @NonNull TextView bannerTriggerTitle, @NonNull ModoButton betterLaterButton,
      @NonNull ProgressBar circularProgressBar, @NonNull ModoButton continueButton,
      @NonNull Guideline endGuideline, @NonNull ImageView logoLoyalty,
      @NonNull ConstraintLayout lottieContainer, @NonNull LottieAnimationView lottieLoyalty,
      @NonNull TextView missionDescription, @NonNull Guideline startGuideline,
      @NonNull TextView tooltipLoyalty, @NonNull ImageButton topBackButton,
      @NonNull ImageButton topCloseButton,
      @NonNull LayoutProgramLinkErrorBinding viewProgramLinkError,
      @NonNull LayoutLoyaltyTycBinding viewTycLoyalty) {
    this.rootView = rootView;
    this.backToInitButton = backToInitButton;
    this.backgroundLogoLoyalty = backgroundLogoLoyalty;
    this.bannerTriggerTitle = bannerTriggerTitle;
    this.betterLaterButton = betterLaterButton;
    this.circularProgressBar = circularProgressBar;
    this.continueButton = continueButton;
    this.endGuideline = endGuideline;
    this.logoLoyalty = logoLoyalty;
    this.lottieContainer = lottieContainer;
    this.lottieLoyalty = lottieLoyalty;
    this.missionDescription = missionDescription;
    this.startGuideline = startGuideline;
    this.tooltipLoyalty = tooltipLoyalty;
    this.topBackButton = topBackButton;
    this.topCloseButton = topCloseButton;
    this.viewProgramLinkError = viewProgramLinkError;
    this.viewTycLoyalty = viewTycLoyalty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Calls the three-argument form with no parent and no attaching. The inflated root therefore
   * gets no layout params generated from a parent and stays detached.
   */
  @NonNull
  public static FragmentLoyaltyTycAcceptanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it
   * directly.
   */
  @NonNull
  public static FragmentLoyaltyTycAcceptanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always passed as false. With true, LayoutInflater returns the parent instead
    // of the inflated layout, and bind would then search the wrong tree. Passing parent still lets
    // the root's layout params be built against it; the optional attach is done by hand
    // afterwards.
    View root = inflater.inflate(R.layout.fragment_loyalty_tyc_acceptance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoyaltyTycAcceptanceBinding bind(@NonNull View rootView) {
    // id is declared outside the labelled block and set before each lookup, so after a break it
    // still holds the id that failed. For example, if logo_loyalty is absent, the checks stop
    // there and the exception names logo_loyalty, even if later ids are also missing.
    int id;
    missingId: {
      id = R.id.back_to_init_button;
      // findChildViewById searches the views below rootView and returns null when none has the id.
      // Its generic result is assigned straight to the declared widget type.
      ModoButton backToInitButton = ViewBindings.findChildViewById(rootView, id);
      if (backToInitButton == null) {
        break missingId;
      }

      id = R.id.background_logo_loyalty;
      ImageView backgroundLogoLoyalty = ViewBindings.findChildViewById(rootView, id);
      if (backgroundLogoLoyalty == null) {
        break missingId;
      }

      id = R.id.banner_trigger_title;
      TextView bannerTriggerTitle = ViewBindings.findChildViewById(rootView, id);
      if (bannerTriggerTitle == null) {
        break missingId;
      }

      id = R.id.better_later_button;
      ModoButton betterLaterButton = ViewBindings.findChildViewById(rootView, id);
      if (betterLaterButton == null) {
        break missingId;
      }

      id = R.id.circular_progress_bar;
      ProgressBar circularProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressBar == null) {
        break missingId;
      }

      id = R.id.continue_button;
      ModoButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.end_guideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.logo_loyalty;
      ImageView logoLoyalty = ViewBindings.findChildViewById(rootView, id);
      if (logoLoyalty == null) {
        break missingId;
      }

      id = R.id.lottie_container;
      ConstraintLayout lottieContainer = ViewBindings.findChildViewById(rootView, id);
      if (lottieContainer == null) {
        break missingId;
      }

      id = R.id.lottie_loyalty;
      LottieAnimationView lottieLoyalty = ViewBindings.findChildViewById(rootView, id);
      if (lottieLoyalty == null) {
        break missingId;
      }

      id = R.id.mission_description;
      TextView missionDescription = ViewBindings.findChildViewById(rootView, id);
      if (missionDescription == null) {
        break missingId;
      }

      id = R.id.start_guideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.tooltip_loyalty;
      TextView tooltipLoyalty = ViewBindings.findChildViewById(rootView, id);
      if (tooltipLoyalty == null) {
        break missingId;
      }

      id = R.id.top_back_button;
      ImageButton topBackButton = ViewBindings.findChildViewById(rootView, id);
      if (topBackButton == null) {
        break missingId;
      }

      id = R.id.top_close_button;
      ImageButton topCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (topCloseButton == null) {
        break missingId;
      }

      id = R.id.view_program_link_error;
      // The included layout is looked up as a plain View, because its own binding class, not this
      // one, types its contents.
      View viewProgramLinkError = ViewBindings.findChildViewById(rootView, id);
      if (viewProgramLinkError == null) {
        break missingId;
      }
      LayoutProgramLinkErrorBinding binding_viewProgramLinkError = LayoutProgramLinkErrorBinding.bind(viewProgramLinkError);

      id = R.id.view_tyc_loyalty;
      View viewTycLoyalty = ViewBindings.findChildViewById(rootView, id);
      if (viewTycLoyalty == null) {
        break missingId;
      }
      LayoutLoyaltyTycBinding binding_viewTycLoyalty = LayoutLoyaltyTycBinding.bind(viewTycLoyalty);

      // Reached only when all seventeen lookups succeeded. The cast to ConstraintLayout comes
      // after them, so a missing id is reported before a root of the wrong type would fail with
      // ClassCastException.
      return new FragmentLoyaltyTycAcceptanceBinding((ConstraintLayout) rootView, backToInitButton,
          backgroundLogoLoyalty, bannerTriggerTitle, betterLaterButton, circularProgressBar,
          continueButton, endGuideline, logoLoyalty, lottieContainer, lottieLoyalty,
          missionDescription, startGuideline, tooltipLoyalty, topBackButton, topCloseButton,
          binding_viewProgramLinkError, binding_viewTycLoyalty);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name, which is appended to the StringDecoder.decode text to build the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("GzAtz").concat(missingId));
  }
}
