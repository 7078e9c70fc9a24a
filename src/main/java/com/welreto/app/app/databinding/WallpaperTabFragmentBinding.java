/*
 * Binds the wallpaper_tab_fragment layout to typed fields. inflate runs the layout inflater and
 * hands the root view to bind, which looks up the tab layout and the view pager by ID and wraps
 * them with the root. The root must be a ConstraintLayout, because bind casts it to one.
 */
package com.welreto.app.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.welreto.app.app.R;

public final class WallpaperTabFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout tabLaout;

  @NonNull
  public final ViewPager viewPager;

  private WallpaperTabFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull TabLayout tabLaout,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.tabLaout = tabLaout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WallpaperTabFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WallpaperTabFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent's layout params still apply, then adds the
    // view to the parent by hand only when asked; attaching therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.wallpaper_tab_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WallpaperTabFragmentBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing
    String missingName;
    // Each lookup first records its field name, so a failed lookup breaks out with the name of the
    // first view not found; a layout without view_pager, for example, gives "Missing required view
    // with ID: viewPager".
    missingId: {
      missingName = "tabLaout";
      TabLayout tabLaout = rootView.findViewById(R.id.tab_laout);
      if (tabLaout == null) {
        break missingId;
      }

      missingName = "viewPager";
      ViewPager viewPager = rootView.findViewById(R.id.view_pager);
      if (viewPager == null) {
        break missingId;
      }

      return new WallpaperTabFragmentBinding((ConstraintLayout) rootView, tabLaout, viewPager);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
