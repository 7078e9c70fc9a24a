/*
 * Binds the photo selection list item, whose root is a ConstraintLayout, to its one ImageView.
 * inflate builds the layout and hands it to bind, which returns the binding or throws naming
 * photoSelectItemImgIv when that view is absent.
 */
package com.welreto.app.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welreto.app.app.R;

public final class PhotoSelectItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView photoSelectItemImgIv;

  /**
   * Called only by bind once the image view has been found.
   */
  private PhotoSelectItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView photoSelectItemImgIv) {
    this.rootView = rootView;
    this.photoSelectItemImgIv = photoSelectItemImgIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoSelectItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoSelectItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the item root; if attachToParent is true, the parent
    // must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.photo_select_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoSelectItemLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first missing view.
    String missingId;
    missingId: {
      missingId = "photoSelectItemImgIv";
      // The only lookup, so any failure message ends in photoSelectItemImgIv.
      ImageView photoSelectItemImgIv = rootView.findViewById(R.id.photo_select_item_img_iv);
      if (photoSelectItemImgIv == null) {
        break missingId;
      }

      // The cast assumes the item root is a ConstraintLayout, otherwise a ClassCastException is
      // thrown here.
      return new PhotoSelectItemLayoutBinding((ConstraintLayout) rootView, photoSelectItemImgIv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
