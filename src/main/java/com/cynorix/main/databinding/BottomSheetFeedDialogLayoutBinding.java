/*
 * Binds bottom_sheet_feed_dialog_layout, a LinearLayout root holding a refund row and an included
 * item_activity section. inflate builds the tree and passes the root to bind, which looks up
 * children by id. bind wraps the view found under item_activity in an ItemActivityBinding, so the
 * included views are reached through the itemActivity field. The root is also exposed as rootLL.
 * If a child id is missing, bind throws a NullPointerException carrying that id's resource name.
 */
package com.cynorix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynorix.main.R;

import app.strings.StringDecoder;

public final class BottomSheetFeedDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clRefund;

  @NonNull
  public final ImageView imageViewArrowRight;

  @NonNull
  public final ImageView imageViewRefund;

  /**
   * A nested binding built from the view with id item_activity, not a view itself. Its getRoot
   * gives that included view.
   */
  @NonNull
  public final ItemActivityBinding itemActivity;

  /**
   * Same instance as rootView, obtained by casting the root instead of by a lookup.
   */
  @NonNull
  public final LinearLayout rootLL;

  @NonNull
  public final TextView textViewRefund;

  private BottomSheetFeedDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clRefund, @NonNull ImageView imageViewArrowRight,
      @NonNull ImageView imageViewRefund, @NonNull ItemActivityBinding itemActivity,
      @NonNull LinearLayout rootLL, @NonNull TextView textViewRefund) {
    this.rootView = rootView;
    this.clRefund = clRefund;
    this.imageViewArrowRight = imageViewArrowRight;
    this.imageViewRefund = imageViewRefund;
    this.itemActivity = itemActivity;
    this.rootLL = rootLL;
    this.textViewRefund = textViewRefund;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetFeedDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetFeedDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here. Attaching happens through addView, which
    // runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_sheet_feed_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetFeedDialogLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.cl_refund;
      ConstraintLayout clRefund = ViewBindings.findChildViewById(rootView, id);
      if (clRefund == null) {
        break missingId;
      }

      id = R.id.image_view_arrow_right;
      ImageView imageViewArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (imageViewArrowRight == null) {
        break missingId;
      }

      id = R.id.image_view_refund;
      ImageView imageViewRefund = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRefund == null) {
        break missingId;
      }

      id = R.id.item_activity;
      // Looked up as a plain View first, so a missing include is reported through the id path
      // below before any nested binding is made.
      View itemActivity = ViewBindings.findChildViewById(rootView, id);
      if (itemActivity == null) {
        break missingId;
      }
      // Binding the included children is left to ItemActivityBinding.bind, which receives the
      // found view as its root.
      ItemActivityBinding binditemActivity = ItemActivityBinding.bind(itemActivity);

      // This cast comes before the text_view_refund lookup. A root that is not a LinearLayout
      // therefore fails with ClassCastException even if that text view is also missing.
      LinearLayout rootLL = (LinearLayout) rootView;

      id = R.id.text_view_refund;
      TextView textViewRefund = ViewBindings.findChildViewById(rootView, id);
      if (textViewRefund == null) {
        break missingId;
      }

      // rootView and rootLL receive the same LinearLayout, and itemActivity receives the nested
      // binding rather than the raw included view.
      return new BottomSheetFeedDialogLayoutBinding((LinearLayout) rootView, clRefund,
          imageViewArrowRight, imageViewRefund, binditemActivity, rootLL, textViewRefund);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("GzAC").concat(missingId));
  }
}
