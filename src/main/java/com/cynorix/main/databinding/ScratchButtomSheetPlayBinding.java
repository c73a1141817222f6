/*
 * Wraps the scratch_buttom_sheet_play layout in typed view references. The inflate overloads build
 * the view tree and hand its root to bind. bind looks up eight child views by id, stops at the
 * first one it cannot find, and otherwise passes all of them with the root to the private
 * constructor. Callers then read btAccepted, btSkip and the image and text views directly, and use
 * getRoot() to place the tree in a window or dialog.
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
 * An instance is only ever built by bind after every lookup succeeded, so each public field is
 * non-null for the life of the binding.
 */
public final class ScratchButtomSheetPlayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PrimaryButton btAccepted;

  @NonNull
  public final TextView btSkip;

  @NonNull
  public final ConstraintLayout playContainerText;

  @NonNull
  public final ImageView playSheetImg;

  @NonNull
  public final ConstraintLayout playTagContainer;

  @NonNull
  public final TextView playTagText;

  @NonNull
  public final TextView playTextMessage;

  @NonNull
  public final TextView playTextTitle;

  private ScratchButtomSheetPlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull PrimaryButton btAccepted, @NonNull TextView btSkip,
      @NonNull ConstraintLayout playContainerText, @NonNull ImageView playSheetImg,
      @NonNull ConstraintLayout playTagContainer, @NonNull TextView playTagText,
      @NonNull TextView playTextMessage, @NonNull TextView playTextTitle) {
    this.rootView = rootView;
    this.btAccepted = btAccepted;
    this.btSkip = btSkip;
    this.playContainerText = playContainerText;
    this.playSheetImg = playSheetImg;
    this.playTagContainer = playTagContainer;
    this.playTagText = playTagText;
    this.playTextMessage = playTextMessage;
    this.playTextTitle = playTextTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Narrows the ViewBinding return type to ConstraintLayout, the type the root was cast to in
    // bind.
    return rootView;
  }

  @NonNull
  public static ScratchButtomSheetPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root's layout params are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScratchButtomSheetPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root itself, not the
    // parent, and bind searches the right tree. Passing parent still lets the inflater build the
    // root's layout params for that parent's type.
    View root = inflater.inflate(R.layout.scratch_buttom_sheet_play, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScratchButtomSheetPlayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup, so when a check breaks out, id holds the first view missing
      // in this fixed order, and the later views are never searched.
      id = R.id.bt_accepted;
      PrimaryButton btAccepted = ViewBindings.findChildViewById(rootView, id);
      if (btAccepted == null) {
        break missingId;
      }

      id = R.id.bt_skip;
      TextView btSkip = ViewBindings.findChildViewById(rootView, id);
      if (btSkip == null) {
        break missingId;
      }

      id = R.id.play_container_text;
      ConstraintLayout playContainerText = ViewBindings.findChildViewById(rootView, id);
      if (playContainerText == null) {
        break missingId;
      }

      id = R.id.play_sheet_img;
      ImageView playSheetImg = ViewBindings.findChildViewById(rootView, id);
      if (playSheetImg == null) {
        break missingId;
      }

      id = R.id.play_tag_container;
      ConstraintLayout playTagContainer = ViewBindings.findChildViewById(rootView, id);
      if (playTagContainer == null) {
        break missingId;
      }

      id = R.id.play_tag_text;
      TextView playTagText = ViewBindings.findChildViewById(rootView, id);
      if (playTagText == null) {
        break missingId;
      }

      id = R.id.play_text_message;
      TextView playTextMessage = ViewBindings.findChildViewById(rootView, id);
      if (playTextMessage == null) {
        break missingId;
      }

      id = R.id.play_text_title;
      TextView playTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (playTextTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout with a different root type fails here
      // with ClassCastException rather than with the missing-id message.
      return new ScratchButtomSheetPlayBinding((ConstraintLayout) rootView, btAccepted, btSkip,
          playContainerText, playSheetImg, playTagContainer, playTagText, playTextMessage,
          playTextTitle);
    }
    // Reached only through a break. getResourceName turns the int id into its full
    // package:type/name form, so the message names the view, for example play_tag_text, instead of
    // a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // The decoded prefix is joined to that name, and the exception goes back to whoever called
    // inflate or bind.
    throw new NullPointerException(StringDecoder.decode("GzA2").concat(missingId));
  }
}
