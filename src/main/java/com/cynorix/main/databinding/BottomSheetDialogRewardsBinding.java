/*
 * Binds bottom_sheet_dialog_rewards, giving typed access to its RecyclerView list, a notch view
 * and a title under a ConstraintLayout root. inflate builds the tree and hands the root to bind.
 * bind checks list, notch and title in that order and builds the binding once all three are found.
 * The first child that is absent ends bind with a NullPointerException naming its id.
 */
package com.cynorix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynorix.main.R;

import app.strings.StringDecoder;

@SuppressWarnings("unused")
public final class BottomSheetDialogRewardsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This binding only references the RecyclerView; it does not set an adapter or a layout manager.
   */
  @NonNull
  public final RecyclerView list;

  /**
   * Held as a plain View, so any view class is accepted under R.id.notch.
   */
  @NonNull
  public final View notch;

  @NonNull
  public final TextView title;

  private BottomSheetDialogRewardsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView list, @NonNull View notch, @NonNull TextView title) {
    this.rootView = rootView;
    this.list = list;
    this.notch = notch;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDialogRewardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDialogRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching lets the root receive layout params for that
    // parent's type. The explicit addView below is the only attach, and it runs only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_sheet_dialog_rewards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDialogRewardsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // Example: if notch is missing, list is found, id becomes R.id.notch, and the break skips both
    // the title lookup and the return, so notch's resource name is reported.
    missingId: {
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.notch;
      View notch = ViewBindings.findChildViewById(rootView, id);
      if (notch == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Runs only after all three lookups succeed. The cast throws ClassCastException for a root
      // that is not a ConstraintLayout.
      return new BottomSheetDialogRewardsBinding((ConstraintLayout) rootView, list, notch, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("GzAs").concat(missingId));
  }
}
