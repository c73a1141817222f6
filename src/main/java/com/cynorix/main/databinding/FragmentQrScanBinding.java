/*
 * Gives typed access to the views of the QR scanning layout. inflate builds the view tree from the
 * layout and passes its root to bind, which finds each required child by id and feeds them all to
 * the private constructor. Four children are included sections, so bind wraps each in its own
 * binding class, and those fields hold the bindings rather than the views. Any absent child stops
 * binding with an exception naming its id, so an instance exists only when every child was found.
 */
package com.cynorix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.cynorix.main.R;
import com.cynorix.main.presentation.components.HeaderView;
import com.cynorix.main.presentation.components.RippleBackground;

import app.strings.StringDecoder;

/**
 * The private constructor limits creation to bind; each field is final and set exactly once.
 */
public final class FragmentQrScanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BrandViewBinding brandView;

  @NonNull
  public final PreviewView cameraPreview;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final ImageView flashlightImageview;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * This is a ConstraintLayout Group, which applies visibility changes to the views it references.
   */
  @NonNull
  public final Group groupScan;

  @NonNull
  public final Guideline guidelineBrandView;

  @NonNull
  public final Guideline guidelineTextviewMessage;

  @NonNull
  public final HeaderView headerView;

  @NonNull
  public final InteroperabilityBottomSheetViewBinding interoperabilityBottomSheet;

  @NonNull
  public final LottieAnimationView loadingLottie;

  /**
   * Kept as a plain View, so only View methods are reachable through this field; bind checks that
   * the child exists, not its class.
   */
  @NonNull
  public final View lottieView;

  @NonNull
  public final RippleBackground rippleButton;

  /**
   * This is the same object as rootView, filled by casting the root rather than by an id lookup.
   */
  @NonNull
  public final ConstraintLayout rootConstraint;

  @NonNull
  public final TextView textViewMessage;

  @NonNull
  public final TextView textviewLoadingRewards;

  @NonNull
  public final TransportBottomSheetViewBinding transportBottomSheet;

  @NonNull
  public final SimulateQrReadingViewBinding viewSimulateReadQr;

  private FragmentQrScanBinding(@NonNull ConstraintLayout rootView,
      @NonNull BrandViewBinding brandView, @NonNull PreviewView cameraPreview,
      @NonNull ComposeView composeView, @NonNull ImageView flashlightImageview,
      @NonNull FrameLayout frameLayout, @NonNull Group groupScan,
      @NonNull Guideline guidelineBrandView, @NonNull Guideline guidelineTextviewMessage,
      @NonNull HeaderView headerView,
      @NonNull InteroperabilityBottomSheetViewBinding interoperabilityBottomSheet,
      @NonNull LottieAnimationView loadingLottie, @NonNull View lottieView,
      @NonNull RippleBackground rippleButton, @NonNull ConstraintLayout rootConstraint,
      @NonNull TextView textViewMessage, @NonNull TextView textviewLoadingRewards,
      @NonNull TransportBottomSheetViewBinding transportBottomSheet,
      @NonNull SimulateQrReadingViewBinding viewSimulateReadQr) {
    this.rootView = rootView;
    this.brandView = brandView;
    this.cameraPreview = cameraPreview;
    this.composeView = composeView;
    this.flashlightImageview = flashlightImageview;
    this.frameLayout = frameLayout;
    this.groupScan = groupScan;
    this.guidelineBrandView = guidelineBrandView;
    this.guidelineTextviewMessage = guidelineTextviewMessage;
    this.headerView = headerView;
    this.interoperabilityBottomSheet = interoperabilityBottomSheet;
    this.loadingLottie = loadingLottie;
    this.lottieView = lottieView;
    this.rippleButton = rippleButton;
    this.rootConstraint = rootConstraint;
    this.textViewMessage = textViewMessage;
    this.textviewLoadingRewards = textviewLoadingRewards;
    this.transportBottomSheet = transportBottomSheet;
    this.viewSimulateReadQr = viewSimulateReadQr;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the caller must place the returned root in a
   * hierarchy.
   */
  @NonNull
  public static FragmentQrScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only for layout params, with attachToRoot always false, so
   * bind gets the layout root. When attachToParent is true, parent must be non-null, or addView
   * throws.
   */
  @NonNull
  public static FragmentQrScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_qr_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout, or the casts below throw ClassCastException instead of
   * the missing-view exception.
   */
  @NonNull
  public static FragmentQrScanBinding bind(@NonNull View rootView) {
    // Each child is looked up in turn; the first missing one breaks out and its id is reported.
    int id;
    // Success returns from inside the block, so any code after it runs only after a break, with id
    // still set to the child that was absent. For example, if brandView is found but
    // camera_preview is not, id holds R.id.camera_preview when the block is left.
    missingId: {
      id = R.id.brandView;
      View brandView = ViewBindings.findChildViewById(rootView, id);
      if (brandView == null) {
        break missingId;
      }
      // The nested binding is built as soon as brandView is found, before later children are
      // checked. If a later lookup fails, this binding is dropped along with everything else.
      BrandViewBinding binding_brandView = BrandViewBinding.bind(brandView);

      id = R.id.camera_preview;
      PreviewView cameraPreview = ViewBindings.findChildViewById(rootView, id);
      if (cameraPreview == null) {
        break missingId;
      }

      id = R.id.compose_view;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.flashlight_imageview;
      ImageView flashlightImageview = ViewBindings.findChildViewById(rootView, id);
      if (flashlightImageview == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.group_scan;
      Group groupScan = ViewBindings.findChildViewById(rootView, id);
      if (groupScan == null) {
        break missingId;
      }

      id = R.id.guidelineBrandView;
      Guideline guidelineBrandView = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBrandView == null) {
        break missingId;
      }

      id = R.id.guideline_textview_message;
      Guideline guidelineTextviewMessage = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTextviewMessage == null) {
        break missingId;
      }

      id = R.id.header_view;
      HeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.interoperability_bottom_sheet;
      View interoperabilityBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (interoperabilityBottomSheet == null) {
        break missingId;
      }
      InteroperabilityBottomSheetViewBinding binding_interoperabilityBottomSheet = InteroperabilityBottomSheetViewBinding.bind(interoperabilityBottomSheet);

      id = R.id.loading_lottie;
      LottieAnimationView loadingLottie = ViewBindings.findChildViewById(rootView, id);
      if (loadingLottie == null) {
        break missingId;
      }

      id = R.id.lottie_view;
      View lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.ripple_button;
      RippleBackground rippleButton = ViewBindings.findChildViewById(rootView, id);
      if (rippleButton == null) {
        break missingId;
      }

      // This step assigns no id, so a failing cast here is never reported as a missing child.
      ConstraintLayout rootConstraint = (ConstraintLayout) rootView;

      id = R.id.text_view_message;
      TextView textViewMessage = ViewBindings.findChildViewById(rootView, id);
      if (textViewMessage == null) {
        break missingId;
      }

      id = R.id.textview_loading_rewards;
      TextView textviewLoadingRewards = ViewBindings.findChildViewById(rootView, id);
      if (textviewLoadingRewards == null) {
        break missingId;
      }

      id = R.id.transport_bottom_sheet;
      View transportBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (transportBottomSheet == null) {
        break missingId;
      }
      TransportBottomSheetViewBinding binding_transportBottomSheet = TransportBottomSheetViewBinding.bind(transportBottomSheet);

      id = R.id.view_simulate_read_qr;
      View viewSimulateReadQr = ViewBindings.findChildViewById(rootView, id);
      if (viewSimulateReadQr == null) {
        break missingId;
      }
      SimulateQrReadingViewBinding binding_viewSimulateReadQr = SimulateQrReadingViewBinding.bind(viewSimulateReadQr);

      // Every view and nested binding is non-null by this point; the root is cast once more for
      // rootView.
      return new FragmentQrScanBinding((ConstraintLayout) rootView, binding_brandView, cameraPreview,
          composeView, flashlightImageview, frameLayout, groupScan, guidelineBrandView,
          guidelineTextviewMessage, headerView, binding_interoperabilityBottomSheet, loadingLottie,
          lottieView, rippleButton, rootConstraint, textViewMessage, textviewLoadingRewards,
          binding_transportBottomSheet, binding_viewSimulateReadQr);
    }
    // Converts the numeric id of the first missing child into its resource name, in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // A decoded prefix is joined with that name, and the exception ends binding without returning
    // an instance.
    throw new NullPointerException(StringDecoder.decode("GzAtu").concat(missingId));
  }
}
