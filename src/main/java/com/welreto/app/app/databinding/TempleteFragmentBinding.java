/*
 * Binds the templete_fragment layout: a ConstraintLayout root holding a TabLayout with id
 * tab_laout and a ViewPager with id view_pager. Both inflate overloads route through bind, which
 * resolves the two children in order and returns a binding only if both exist.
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

public final class TempleteFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout tabLaout;

  @NonNull
  public final ViewPager viewPager;

  private TempleteFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull TabLayout tabLaout,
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
  public static TempleteFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TempleteFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root without attaching it, so inflate returns the
    // root. With attachToParent true, addView relies on a non-null parent.
    View root = inflater.inflate(R.layout.templete_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TempleteFragmentBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // The TabLayout is checked before the ViewPager, so when both are absent the exception names
    // tabLaout.
    missingId: {
      id = R.id.tab_laout;
      TabLayout tabLaout = rootView.findViewById(id);
      if (tabLaout == null) {
        missingId = "tabLaout";
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        missingId = "viewPager";
        break missingId;
      }

      // A ClassCastException here means the layout's root is not a ConstraintLayout.
      return new TempleteFragmentBinding((ConstraintLayout) rootView, tabLaout, viewPager);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
