/*
 * Holds the views of templete_tab_fragment: a LinearLayout root, a TabLayout with id
 * templete_tab_tab and a ViewPager with id templete_view_pager. inflate creates the tree and bind
 * looks the two children up by id. The binding is built only after both lookups succeed; otherwise
 * bind throws with the name of the missing field.
 */
package com.welreto.app.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.welreto.app.app.R;

public final class TempleteTabFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout templeteTabTab;

  @NonNull
  public final ViewPager templeteViewPager;

  private TempleteTabFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout templeteTabTab, @NonNull ViewPager templeteViewPager) {
    this.rootView = rootView;
    this.templeteTabTab = templeteTabTab;
    this.templeteViewPager = templeteViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TempleteTabFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TempleteTabFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root parent-compatible layout
    // params and returns the root itself, which bind requires. Attaching afterwards needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.templete_tab_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TempleteTabFragmentBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Each null lookup stores the field name and breaks here, skipping the constructor. The tab
    // strip is checked first.
    missingId: {
      id = R.id.templete_tab_tab;
      TabLayout templeteTabTab = rootView.findViewById(id);
      if (templeteTabTab == null) {
        missingId = "templeteTabTab";
        break missingId;
      }

      id = R.id.templete_view_pager;
      ViewPager templeteViewPager = rootView.findViewById(id);
      if (templeteViewPager == null) {
        missingId = "templeteViewPager";
        break missingId;
      }

      // The root is cast to LinearLayout, so a different root type throws ClassCastException.
      return new TempleteTabFragmentBinding((LinearLayout) rootView, templeteTabTab,
          templeteViewPager);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
