/*
 * Binds the item_layout layout, giving typed access to an ImageView and a TextView under a
 * ConstraintLayout root. The inflate overloads inflate R.layout.item_layout and call bind. bind
 * searches for both views by id, image first, and throws NullPointerException naming the first one
 * missing; otherwise it returns an instance holding them.
 */
package com.welreto.app.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welreto.app.app.R;

/**
 * Use the {@link #inflate(LayoutInflater)} and {@link
 * #bind(View)} methods to get the required layout inflated and to get
 * the Views bound to their id values.
 */
public final class ItemLayoutBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Set once in the constructor from bind's lookup of item_right_icon_iv, so it is non-null on any
   * constructed instance.
   */
  public final ImageView itemRightIconIv;

  public final TextView itemTitleTv;

  private ItemLayoutBinding(ConstraintLayout rootView, ImageView itemRightIconIv,
      TextView itemTitleTv) {
    this.rootView = rootView;
    this.itemRightIconIv = itemRightIconIv;
    this.itemTitleTv = itemTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to compute layout params for the root. addView attaches the
    // root when attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutBinding bind(@NonNull View rootView) {
    // Name of the first view that could not be found
    String missingId;
    missingId: {
      missingId = "itemRightIconIv";
      ImageView itemRightIconIv = rootView.findViewById(R.id.item_right_icon_iv);
      if (itemRightIconIv == null) {
        break missingId;
      }

      // Reached only if the image was found, so a missing title is reported as "itemTitleTv".
      missingId = "itemTitleTv";
      TextView itemTitleTv = rootView.findViewById(R.id.item_title_tv);
      if (itemTitleTv == null) {
        break missingId;
      }

      // Both views are non-null here, but the root cast can still throw ClassCastException.
      return new ItemLayoutBinding((ConstraintLayout) rootView, itemRightIconIv, itemTitleTv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
