/*
 * Binds the main_activity layout, exposing a ConstraintLayout container, a plain View, a
 * ViewPager, a BottomNavigationView and a LinearLayout under a ConstraintLayout root. inflate
 * creates the tree from R.layout.main_activity and calls bind, which looks up the five children in
 * the order the fields are declared. The first one that is absent ends the search with a
 * NullPointerException naming it; otherwise all five go into a new instance.
 */
package com.welreto.app.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.welreto.app.app.R;

/**
 * Use the {@link #inflate(LayoutInflater)} and {@link
 * #bind(View)} methods to get the required layout inflated and to get
 * the Views bound to their id values.
 */
public final class MainActivityBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Found by the id container under the root. If the root itself carried that id, findViewById
   * would return the root, so this could be the same object as rootView.
   */
  public final ConstraintLayout container;

  /**
   * Typed only as View, so whatever view class carries the id line is accepted without a cast
   * failure.
   */
  public final View line;

  public final ViewPager mainViewPager;

  public final BottomNavigationView navView;

  public final LinearLayout navViewLayout;

  private MainActivityBinding(ConstraintLayout rootView, ConstraintLayout container, View line,
      ViewPager mainViewPager, BottomNavigationView navView, LinearLayout navViewLayout) {
    this.rootView = rootView;
    this.container = container;
    this.line = line;
    this.mainViewPager = mainViewPager;
    this.navView = navView;
    this.navViewLayout = navViewLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back detached, with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout params. Attaching happens below and requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.main_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityBinding bind(@NonNull View rootView) {
    // Name of the first view that could not be found
    String missingId;
    missingId: {
      missingId = "container";
      ConstraintLayout container = rootView.findViewById(R.id.container);
      if (container == null) {
        break missingId;
      }

      missingId = "line";
      View line = rootView.findViewById(R.id.line);
      if (line == null) {
        break missingId;
      }

      missingId = "mainViewPager";
      ViewPager mainViewPager = rootView.findViewById(R.id.main_view_pager);
      if (mainViewPager == null) {
        break missingId;
      }

      missingId = "navView";
      // If nav_view has another class, assigning it to BottomNavigationView throws
      // ClassCastException before the null check runs.
      BottomNavigationView navView = rootView.findViewById(R.id.nav_view);
      if (navView == null) {
        break missingId;
      }

      missingId = "navViewLayout";
      LinearLayout navViewLayout = rootView.findViewById(R.id.nav_view_layout);
      if (navViewLayout == null) {
        break missingId;
      }

      // All five views were found; the cast still requires the root to be a ConstraintLayout.
      return new MainActivityBinding((ConstraintLayout) rootView, container, line, mainViewPager,
          navView, navViewLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
