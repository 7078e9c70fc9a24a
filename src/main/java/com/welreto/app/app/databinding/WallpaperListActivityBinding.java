/*
 * Wraps the wallpaper_list_activity layout in typed references. These are a ConstraintLayout root,
 * an inner ConstraintLayout, a LoadMoreRecyclerView, a LottieAnimationView, a TextView and a
 * nested ToolbarBinding. bind resolves the children in order, and for the toolbar it finds the
 * included view and delegates to ToolbarBinding.bind. That nested call can fail on its own checks
 * before the later views are looked up.
 */
package com.welreto.app.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.welreto.app.app.R;
import com.welreto.app.widget.LoadMoreRecyclerView;

public final class WallpaperListActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout wallpaperListLayout;

  @NonNull
  public final LoadMoreRecyclerView wallpaperListRecyclerview;

  /**
   * This holds a binding rather than a view, so the toolbar's own children are reached through it
   * and its getRoot gives the included LinearLayout.
   */
  @NonNull
  public final ToolbarBinding wallpaperListToolbar;

  @NonNull
  public final LottieAnimationView wallpaperLottie;

  @NonNull
  public final TextView wallpaperTitle;

  private WallpaperListActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout wallpaperListLayout,
      @NonNull LoadMoreRecyclerView wallpaperListRecyclerview,
      @NonNull ToolbarBinding wallpaperListToolbar, @NonNull LottieAnimationView wallpaperLottie,
      @NonNull TextView wallpaperTitle) {
    this.rootView = rootView;
    this.wallpaperListLayout = wallpaperListLayout;
    this.wallpaperListRecyclerview = wallpaperListRecyclerview;
    this.wallpaperListToolbar = wallpaperListToolbar;
    this.wallpaperLottie = wallpaperLottie;
    this.wallpaperTitle = wallpaperTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WallpaperListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WallpaperListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root itself, and the explicit addView below does so only when
    // asked.
    View root = inflater.inflate(R.layout.wallpaper_list_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WallpaperListActivityBinding bind(@NonNull View rootView) {
    String missingId;
    // Each lookup sets missingId first, so the message names the first absent id in the order
    // layout, recycler view, toolbar, lottie, title.
    missingId: {
      missingId = "wallpaperListLayout";
      ConstraintLayout wallpaperListLayout = rootView.findViewById(R.id.wallpaper_list_layout);
      if (wallpaperListLayout == null) {
        break missingId;
      }

      missingId = "wallpaperListRecyclerview";
      LoadMoreRecyclerView wallpaperListRecyclerview =
          rootView.findViewById(R.id.wallpaper_list_recyclerview);
      if (wallpaperListRecyclerview == null) {
        break missingId;
      }

      missingId = "wallpaperListToolbar";
      // This is fetched as a plain View because only ToolbarBinding.bind needs its concrete type.
      View wallpaperListToolbar = rootView.findViewById(R.id.wallpaper_list_toolbar);
      if (wallpaperListToolbar == null) {
        break missingId;
      }
      // If the included view lacks title, toolbar or toolbar_right_tv, ToolbarBinding throws with
      // that inner name, not wallpaperListToolbar. If the view is not a LinearLayout, the cast
      // there throws ClassCastException.
      ToolbarBinding binding_wallpaperListToolbar = ToolbarBinding.bind(wallpaperListToolbar);

      missingId = "wallpaperLottie";
      LottieAnimationView wallpaperLottie = rootView.findViewById(R.id.wallpaper_lottie);
      if (wallpaperLottie == null) {
        break missingId;
      }

      missingId = "wallpaperTitle";
      TextView wallpaperTitle = rootView.findViewById(R.id.wallpaper_title);
      if (wallpaperTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after every
      // child was found.
      return new WallpaperListActivityBinding((ConstraintLayout) rootView, wallpaperListLayout,
          wallpaperListRecyclerview, binding_wallpaperListToolbar, wallpaperLottie, wallpaperTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
