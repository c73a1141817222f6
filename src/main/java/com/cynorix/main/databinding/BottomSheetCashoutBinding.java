/*
 * Binds the bottom_sheet_cashout layout, exposing its two buttons, a bills image and two cashout
 * texts as typed fields. inflate creates the tree and hands the root to bind. bind looks up five
 * children by id and returns a binding only when every one exists; otherwise it throws a
 * NullPointerException naming the missing id. The root itself also serves as the
 * bottomSheetBackground field, so that field needs no lookup and the root must be a
 * ConstraintLayout.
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

@SuppressWarnings("unused")
public final class BottomSheetCashoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind assigns the cast root here instead of looking it up by id.
   */
  @NonNull
  public final ConstraintLayout bottomSheetBackground;

  @NonNull
  public final TextView btBetterLater;

  /**
   * Typed as the app's PrimaryButton. The generic result of findChildViewById is cast to this
   * type, so a view of another class under bt_scan_to_cashout raises ClassCastException.
   */
  @NonNull
  public final PrimaryButton btScanToCashout;

  @NonNull
  public final ImageView ivBills;

  @NonNull
  public final TextView tvCashoutDetail;

  @NonNull
  public final TextView tvCashoutMoney;

  private BottomSheetCashoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomSheetBackground, @NonNull TextView btBetterLater,
      @NonNull PrimaryButton btScanToCashout, @NonNull ImageView ivBills,
      @NonNull TextView tvCashoutDetail, @NonNull TextView tvCashoutMoney) {
    this.rootView = rootView;
    this.bottomSheetBackground = bottomSheetBackground;
    this.btBetterLater = btBetterLater;
    this.btScanToCashout = btScanToCashout;
    this.ivBills = ivBills;
    this.tvCashoutDetail = tvCashoutDetail;
    this.tvCashoutMoney = tvCashoutMoney;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetCashoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetCashoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies the type for the root's layout params while attachToRoot stays false.
    // Attaching is left to the addView call, which runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_sheet_cashout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetCashoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException even when all five children are present.
      ConstraintLayout bottomSheetBackground = (ConstraintLayout) rootView;

      // Although the name suggests a button, the view is only required to be a TextView.
      id = R.id.bt_better_later;
      TextView btBetterLater = ViewBindings.findChildViewById(rootView, id);
      if (btBetterLater == null) {
        break missingId;
      }

      id = R.id.bt_scan_to_cashout;
      PrimaryButton btScanToCashout = ViewBindings.findChildViewById(rootView, id);
      if (btScanToCashout == null) {
        break missingId;
      }

      id = R.id.iv_bills;
      ImageView ivBills = ViewBindings.findChildViewById(rootView, id);
      if (ivBills == null) {
        break missingId;
      }

      id = R.id.tv_cashout_detail;
      TextView tvCashoutDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvCashoutDetail == null) {
        break missingId;
      }

      id = R.id.tv_cashout_money;
      TextView tvCashoutMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvCashoutMoney == null) {
        break missingId;
      }

      // The same root instance is passed twice, once as rootView and once as
      // bottomSheetBackground.
      return new BottomSheetCashoutBinding((ConstraintLayout) rootView, bottomSheetBackground,
          btBetterLater, btScanToCashout, ivBills, tvCashoutDetail, tvCashoutMoney);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is a decoded prefix followed by the package:type/entry name of the first child
    // that was not found.
    throw new NullPointerException(StringDecoder.decode("GzAm").concat(missingId));
  }
}
