/*
 * Binds the transport_bottom_sheet_view layout: the ConstraintLayout root is exposed as
 * background, and four children, two images, a label and a transport image, are typed fields. The
 * inflate overloads create the tree and defer to bind. bind resolves the ids in a fixed order and
 * stops at the first absent one with a NullPointerException that names it. So any binding it
 * returns has every field set, and the fields are final.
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

import app.strings.StringDecoder;

public final class TransportBottomSheetViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root itself, under another name; bind casts rootView into this field instead of looking it
   * up.
   */
  @NonNull
  public final ConstraintLayout background;

  @NonNull
  public final ImageView imageViewArrowUp;

  @NonNull
  public final ImageView imageViewLineUp;

  @NonNull
  public final TextView label;

  @NonNull
  public final ImageView transportImage;

  private TransportBottomSheetViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout background, @NonNull ImageView imageViewArrowUp,
      @NonNull ImageView imageViewLineUp, @NonNull TextView label,
      @NonNull ImageView transportImage) {
    this.rootView = rootView;
    this.background = background;
    this.imageViewArrowUp = imageViewArrowUp;
    this.imageViewLineUp = imageViewLineUp;
    this.label = label;
    this.transportImage = transportImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransportBottomSheetViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller adds getRoot() wherever the sheet belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransportBottomSheetViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of the inflater so that addView below does it only on request. A null
    // parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.transport_bottom_sheet_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransportBottomSheetViewBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      // The cast is first in bind, so a root that is not a ConstraintLayout throws
      // ClassCastException before any child is checked.
      ConstraintLayout background = (ConstraintLayout) rootView;

      // The lookups go top to bottom in this order; when several views are absent, only the first
      // missing one is named.
      id = R.id.image_view_arrow_up;
      ImageView imageViewArrowUp = ViewBindings.findChildViewById(rootView, id);
      if (imageViewArrowUp == null) {
        break missingId;
      }

      id = R.id.image_view_line_up;
      ImageView imageViewLineUp = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLineUp == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.transport_image;
      ImageView transportImage = ViewBindings.findChildViewById(rootView, id);
      if (transportImage == null) {
        break missingId;
      }

      return new TransportBottomSheetViewBinding((ConstraintLayout) rootView, background,
          imageViewArrowUp, imageViewLineUp, label, transportImage);
    }
    // id still holds the failed lookup, for example R.id.label if the text is missing, and its
    // resource name follows the decoded prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("GzAZ").concat(missingId));
  }
}
