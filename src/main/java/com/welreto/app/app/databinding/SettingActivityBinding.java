/*
 * Binds the settings screen, whose root is a ConstraintLayout, to a RecyclerView and a nested
 * toolbar binding. inflate inflates the layout and passes the root to bind, which finds the list
 * first, then finds the included toolbar and wraps it in a ToolbarBinding. If a view is missing,
 * bind throws with the name of the first one not found.
 */
package com.welreto.app.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welreto.app.app.R;

public final class SettingActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A plain RecyclerView, unlike the LoadMoreRecyclerView that several other screens bind.
   */
  @NonNull
  public final RecyclerView settingRv;

  /**
   * Holds the included toolbar's own binding rather than the toolbar view.
   */
  @NonNull
  public final ToolbarBinding settingToolbar;

  private SettingActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView settingRv, @NonNull ToolbarBinding settingToolbar) {
    this.rootView = rootView;
    this.settingRv = settingRv;
    this.settingToolbar = settingToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind gets the layout root; with attachToParent set to
    // true, the parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.setting_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first missing view.
    String missingId;
    missingId: {
      missingId = "settingRv";
      // Looked up first, so when both views are missing the message names settingRv.
      RecyclerView settingRv = rootView.findViewById(R.id.setting_rv);
      if (settingRv == null) {
        break missingId;
      }

      missingId = "settingToolbar";
      // Fetched as a plain View; only its presence is checked before it is wrapped.
      View settingToolbar = rootView.findViewById(R.id.setting_toolbar);
      if (settingToolbar == null) {
        break missingId;
      }
      // The included toolbar becomes its own binding here, and the constructor stores that
      // binding.
      ToolbarBinding binding_settingToolbar = ToolbarBinding.bind(settingToolbar);

      // The cast requires the layout root to be a ConstraintLayout.
      return new SettingActivityBinding((ConstraintLayout) rootView, settingRv,
          binding_settingToolbar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
