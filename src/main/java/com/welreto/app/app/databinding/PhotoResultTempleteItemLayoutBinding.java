/*
 * Binds the template item layout, whose root is a LinearLayout, to an ImageView and an inner
 * LinearLayout. inflate inflates the layout and delegates to bind; bind checks the two views in
 * order and builds the binding only if both exist. A fresh instance is created per inflation, so
 * each inflated item has its own view references.
 */
package com.welreto.app.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welreto.app.app.R;

public final class PhotoResultTempleteItemLayoutBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root it receives to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView photoResultTempleteItemImg;

  @NonNull
  public final LinearLayout photoResultTempleteItemImgLl;

  /**
   * Reached only from bind after both child lookups have returned non-null views.
   */
  private PhotoResultTempleteItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView photoResultTempleteItemImg,
      @NonNull LinearLayout photoResultTempleteItemImgLl) {
    this.rootView = rootView;
    this.photoResultTempleteItemImg = photoResultTempleteItemImg;
    this.photoResultTempleteItemImgLl = photoResultTempleteItemImgLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the item root gets no layout params from a container and stays detached until
   * the caller adds it.
   */
  @NonNull
  public static PhotoResultTempleteItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoResultTempleteItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the item root rather than the parent; attaching then
    // happens through addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.photo_result_templete_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoResultTempleteItemLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first missing view.
    String missingId;
    missingId: {
      // Checked before the container, so if both views are missing the message names
      // photoResultTempleteItemImg only.
      missingId = "photoResultTempleteItemImg";
      ImageView photoResultTempleteItemImg = rootView.findViewById(R.id.photo_result_templete_item_img);
      if (photoResultTempleteItemImg == null) {
        break missingId;
      }

      missingId = "photoResultTempleteItemImgLl";
      LinearLayout photoResultTempleteItemImgLl = rootView.findViewById(R.id.photo_result_templete_item_img_ll);
      if (photoResultTempleteItemImgLl == null) {
        break missingId;
      }

      // The cast assumes the item layout's root is a LinearLayout, otherwise a ClassCastException
      // is thrown here.
      return new PhotoResultTempleteItemLayoutBinding((LinearLayout) rootView,
          photoResultTempleteItemImg, photoResultTempleteItemImgLl);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
