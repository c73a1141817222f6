/*
 * Gives typed access to the banner and cta views of the reward_success_view layout. inflate builds
 * the tree and hands its root to bind, which looks up banner and then cta. bind returns a binding
 * holding both views plus the ConstraintLayout root, or throws NullPointerException naming the
 * first id it could not find.
 */
package com.cynorix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynorix.main.R;
import com.cynorix.main.presentation.components.BannerView;

import app.strings.StringDecoder;

public final class RewardSuccessViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BannerView banner;

  @NonNull
  public final TextView cta;

  private RewardSuccessViewBinding(@NonNull ConstraintLayout rootView, @NonNull BannerView banner,
      @NonNull TextView cta) {
    this.rootView = rootView;
    this.banner = banner;
    this.cta = cta;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RewardSuccessViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RewardSuccessViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the step below, done only when asked; parent may be null unless
    // attachToParent is true.
    View root = inflater.inflate(R.layout.reward_success_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RewardSuccessViewBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id set.
    int id;
    missingId: {
      id = R.id.banner;
      BannerView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      // Checked only once banner was found, so when both are absent the error names banner.
      id = R.id.cta;
      TextView cta = ViewBindings.findChildViewById(rootView, id);
      if (cta == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new RewardSuccessViewBinding((ConstraintLayout) rootView, banner, cta);
    }
    // Resolves whichever id was set last before the break, giving its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("GzAtT").concat(missingId));
  }
}
