/*
 * Wraps the wallpaper_list_item_layout layout in typed references to a ConstraintLayout root, a
 * TextView, a LinearLayout and two ImageViews. inflate builds the tree and passes it to bind,
 * which resolves the four children in order. bind throws on the first absent one, so a returned
 * binding has all four.
 */
package com.welreto.app.app.databinding;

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

import com.welreto.app.app.R;

public final class WallpaperListItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView walllpaperListItemBtn;

  @NonNull
  public final LinearLayout walllpaperListItemBtnLl;

  @NonNull
  public final ImageView walllpaperListItemImg;

  /**
   * This field and walllpaperListItemImg are looked up by different ids, walllpaper_list_item_img
   * and wallpaper_list_item_img. The layout must define both, and each field holds whichever view
   * carries its own id.
   */
  @NonNull
  public final ImageView wallpaperListItemImg;

  private WallpaperListItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView walllpaperListItemBtn, @NonNull LinearLayout walllpaperListItemBtnLl,
      @NonNull ImageView walllpaperListItemImg, @NonNull ImageView wallpaperListItemImg) {
    this.rootView = rootView;
    this.walllpaperListItemBtn = walllpaperListItemBtn;
    this.walllpaperListItemBtnLl = walllpaperListItemBtnLl;
    this.walllpaperListItemImg = walllpaperListItemImg;
    this.wallpaperListItemImg = wallpaperListItemImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WallpaperListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WallpaperListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by the addView below rather than by the inflater, so a null parent
    // with attachToParent true throws a NullPointerException there.
    View root = inflater.inflate(R.layout.wallpaper_list_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WallpaperListItemLayoutBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      // The field name is recorded before each lookup. For example, if only
      // wallpaper_list_item_img is absent, three views are found and the message ends in
      // wallpaperListItemImg.
      missingId = "walllpaperListItemBtn";
      TextView walllpaperListItemBtn = rootView.findViewById(R.id.walllpaper_list_item_btn);
      if (walllpaperListItemBtn == null) {
        break missingId;
      }

      missingId = "walllpaperListItemBtnLl";
      LinearLayout walllpaperListItemBtnLl =
          rootView.findViewById(R.id.walllpaper_list_item_btn_ll);
      if (walllpaperListItemBtnLl == null) {
        break missingId;
      }

      missingId = "walllpaperListItemImg";
      ImageView walllpaperListItemImg = rootView.findViewById(R.id.walllpaper_list_item_img);
      if (walllpaperListItemImg == null) {
        break missingId;
      }

      missingId = "wallpaperListItemImg";
      ImageView wallpaperListItemImg = rootView.findViewById(R.id.wallpaper_list_item_img);
      if (wallpaperListItemImg == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException.
      return new WallpaperListItemLayoutBinding((ConstraintLayout) rootView, walllpaperListItemBtn,
          walllpaperListItemBtnLl, walllpaperListItemImg, wallpaperListItemImg);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
