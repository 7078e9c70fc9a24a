/*
 * Wraps the views of the setting_item_layout resource, a ConstraintLayout root with one TextView,
 * in an object with typed fields. Both inflate overloads build the tree and pass it to bind, which
 * looks up the child by id and throws if it is absent.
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

import com.welreto.app.app.R;

public final class SettingItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView settingItemTitle;

  private SettingItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView settingItemTitle) {
    this.rootView = rootView;
    this.settingItemTitle = settingItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets its LayoutParams type resolve the root's layout
    // attributes while inflate still returns the new root, which bind needs. Attaching is done by
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.setting_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    missingId: {
      id = R.id.setting_item_title;
      TextView settingItemTitle = rootView.findViewById(id);
      if (settingItemTitle == null) {
        missingId = "settingItemTitle";
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new SettingItemLayoutBinding((ConstraintLayout) rootView, settingItemTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
