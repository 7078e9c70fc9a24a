/*
 * Wraps the toolbar layout in typed references to its LinearLayout root, a Toolbar and two
 * TextViews. inflate creates the tree and passes its root to bind. WallpaperListActivityBinding
 * also calls bind on the included view that carries this layout.
 */
package com.welreto.app.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.welreto.app.app.R;

public final class ToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarRightTv;

  private ToolbarBinding(@NonNull LinearLayout rootView, @NonNull TextView title,
      @NonNull Toolbar toolbar, @NonNull TextView toolbarRightTv) {
    this.rootView = rootView;
    this.title = title;
    this.toolbar = toolbar;
    this.toolbarRightTv = toolbarRightTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false leaves the addView below as the only place the root is attached,
    // so it is added once.
    View root = inflater.inflate(R.layout.toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    String missingId;
    // Lookups run in the order title, toolbar, toolbarRightTv. The first absent one ends the block
    // and its name completes the exception message, and views after it are not searched.
    missingId: {
      missingId = "title";
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      missingId = "toolbar";
      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      missingId = "toolbarRightTv";
      TextView toolbarRightTv = rootView.findViewById(R.id.toolbar_right_tv);
      if (toolbarRightTv == null) {
        break missingId;
      }

      // This throws ClassCastException if the root is not a LinearLayout, including a differently
      // typed view handed in by a containing binding.
      return new ToolbarBinding((LinearLayout) rootView, title, toolbar, toolbarRightTv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
