/*
 * View binding for the about screen. inflate creates about_us_activity and passes it to bind,
 * which finds the included toolbar and wraps it in its own ToolbarBinding. Instances come only
 * from bind, because the constructor is private.
 */
package com.welreto.app.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welreto.app.app.R;

/**
 * Binding for about_us_activity: a LinearLayout root with an included toolbar.
 */
public final class AboutUsActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarBinding aboutUsToolbar;

  private AboutUsActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ToolbarBinding aboutUsToolbar) {
    this.rootView = rootView;
    this.aboutUsToolbar = aboutUsToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AboutUsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params from XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutUsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.about_us_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutUsActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first missing view.
    String missingId;
    missingId: {
      missingId = "aboutUsToolbar";
      View aboutUsToolbar = rootView.findViewById(R.id.about_us_toolbar);
      if (aboutUsToolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_aboutUsToolbar = ToolbarBinding.bind(aboutUsToolbar);

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new AboutUsActivityBinding((LinearLayout) rootView, binding_aboutUsToolbar);
    }
    // Reached only through the break. For example, a layout lacking about_us_toolbar throws
    // "Missing required view with ID: aboutUsToolbar".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
