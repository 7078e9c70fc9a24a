/*
 * Binds the tab_item layout, whose root is a TextView, exposing both the root and a TextView found
 * by id tab_item_title.
 */
package com.welreto.app.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welreto.app.app.R;

public final class TabItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tabItemTitle;

  private TabItemBinding(@NonNull TextView rootView, @NonNull TextView tabItemTitle) {
    this.rootView = rootView;
    this.tabItemTitle = tabItemTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabItemBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    missingId: {
      id = R.id.tab_item_title;
      // A plain TextView is not a ViewGroup, so findViewById can only match the root itself. The
      // lookup succeeds only when the root carries this id, and tabItemTitle is then the same
      // object as rootView.
      TextView tabItemTitle = rootView.findViewById(id);
      if (tabItemTitle == null) {
        missingId = "tabItemTitle";
        break missingId;
      }

      // This cast fails with ClassCastException if the root is not a TextView.
      return new TabItemBinding((TextView) rootView, tabItemTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
