/*
 * Binds the icon button layout to typed fields for its root, icon image, loading progress bar and
 * label text. inflate inflates R.layout.icon_button_view and hands the root to bind. bind casts
 * the root, looks up the three child ids in order and throws naming the first missing one.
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
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynorix.main.R;

import app.strings.StringDecoder;

public final class IconButtonViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root ConstraintLayout under its own id name; it is the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout iconButtonLayout;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final ContentLoadingProgressBar loader;

  @NonNull
  public final TextView textView;

  private IconButtonViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout iconButtonLayout, @NonNull ImageView iconImageView,
      @NonNull ContentLoadingProgressBar loader, @NonNull TextView textView) {
    this.rootView = rootView;
    this.iconButtonLayout = iconButtonLayout;
    this.iconImageView = iconImageView;
    this.loader = loader;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IconButtonViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IconButtonViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached. The addView below does the attaching and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.icon_button_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IconButtonViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it on the id that failed.
    missingId: {
      // The cast comes before any lookup, so a root of the wrong type throws ClassCastException
      // before any child id is checked.
      ConstraintLayout iconButtonLayout = (ConstraintLayout) rootView;

      id = R.id.icon_image_view;
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.loader;
      // The generic lookup is assigned to a ContentLoadingProgressBar. A view of another type
      // under this id therefore fails with ClassCastException at this assignment rather than
      // yielding null.
      ContentLoadingProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.text_view;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new IconButtonViewBinding((ConstraintLayout) rootView, iconButtonLayout, iconImageView,
          loader, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing id by its resource name, after a StringDecoder prefix.
    throw new NullPointerException(StringDecoder.decode("GzAtm") + missingId);
  }
}
