/*
 * Gives typed access to the accept and skip controls, text container, image, message and title of
 * the scratch_and_win_buttom_sheet_warning_close layout. It is built by inflate, which delegates
 * to bind, or by ScratchAndWinSheetDialogFragmentBinding.bind on its included root. bind checks
 * six ids in order and creates the binding only when all are present. Otherwise it throws
 * NullPointerException naming the first absent id.
 */
package com.cynorix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynorix.main.R;
import com.cynorix.main.presentation.components.button.PrimaryButton;

import app.strings.StringDecoder;

/**
 * Only bind can create an instance; once built, each field holds a non-null view for the life of
 * the binding.
 */
public final class ScratchAndWinButtomSheetWarningCloseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The accept control is a PrimaryButton, while warningBtSkip is a plain TextView.
   */
  @NonNull
  public final PrimaryButton warningBtAccepted;

  @NonNull
  public final TextView warningBtSkip;

  @NonNull
  public final ConstraintLayout warningContainerText;

  @NonNull
  public final ImageView warningSheetImg;

  @NonNull
  public final TextView warningTextMessage;

  @NonNull
  public final TextView warningTextTitle;

  private ScratchAndWinButtomSheetWarningCloseBinding(@NonNull ConstraintLayout rootView,
      @NonNull PrimaryButton warningBtAccepted, @NonNull TextView warningBtSkip,
      @NonNull ConstraintLayout warningContainerText, @NonNull ImageView warningSheetImg,
      @NonNull TextView warningTextMessage, @NonNull TextView warningTextTitle) {
    this.rootView = rootView;
    this.warningBtAccepted = warningBtAccepted;
    this.warningBtSkip = warningBtSkip;
    this.warningContainerText = warningContainerText;
    this.warningSheetImg = warningSheetImg;
    this.warningTextMessage = warningTextMessage;
    this.warningTextTitle = warningTextTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScratchAndWinButtomSheetWarningCloseBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScratchAndWinButtomSheetWarningCloseBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by the inflater; it happens below only when attachToParent is true,
    // so parent must then be non-null.
    View root = inflater.inflate(R.layout.scratch_and_win_buttom_sheet_warning_close, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScratchAndWinButtomSheetWarningCloseBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id set.
    int id;
    // The first absent id in the order below ends the bind; for example, if only warning_sheet_img
    // is missing, the three earlier lookups succeed and id holds R.id.warning_sheet_img at the
    // break.
    missingId: {
      id = R.id.warning_bt_accepted;
      PrimaryButton warningBtAccepted = ViewBindings.findChildViewById(rootView, id);
      if (warningBtAccepted == null) {
        break missingId;
      }

      id = R.id.warning_bt_skip;
      TextView warningBtSkip = ViewBindings.findChildViewById(rootView, id);
      if (warningBtSkip == null) {
        break missingId;
      }

      id = R.id.warning_container_text;
      ConstraintLayout warningContainerText = ViewBindings.findChildViewById(rootView, id);
      if (warningContainerText == null) {
        break missingId;
      }

      id = R.id.warning_sheet_img;
      ImageView warningSheetImg = ViewBindings.findChildViewById(rootView, id);
      if (warningSheetImg == null) {
        break missingId;
      }

      id = R.id.warning_text_message;
      TextView warningTextMessage = ViewBindings.findChildViewById(rootView, id);
      if (warningTextMessage == null) {
        break missingId;
      }

      // Checked last, so its absence is reported only when the five views before it all exist.
      id = R.id.warning_text_title;
      TextView warningTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (warningTextTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout, else ClassCastException.
      return new ScratchAndWinButtomSheetWarningCloseBinding((ConstraintLayout) rootView,
          warningBtAccepted, warningBtSkip, warningContainerText, warningSheetImg,
          warningTextMessage, warningTextTitle);
    }
    // Builds the message from the id left set by the failed step.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("GzAq").concat(missingId));
  }
}
