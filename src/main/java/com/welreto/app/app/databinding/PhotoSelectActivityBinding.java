/*
 * Binds the photo selection screen, whose root is a LinearLayout, to a LoadMoreRecyclerView and a
 * nested toolbar binding. inflate inflates the layout and passes the root to bind, which finds the
 * list, then finds the included toolbar and wraps it in a ToolbarBinding before building this
 * object. A missing view stops bind with an exception naming it.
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
import com.welreto.app.widget.LoadMoreRecyclerView;

public final class PhotoSelectActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoadMoreRecyclerView photoSelectRv;

  /**
   * A nested binding rather than a view, so the toolbar's children are reached through it.
   */
  @NonNull
  public final ToolbarBinding photoSelectToolbar;

  private PhotoSelectActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LoadMoreRecyclerView photoSelectRv, @NonNull ToolbarBinding photoSelectToolbar) {
    this.rootView = rootView;
    this.photoSelectRv = photoSelectRv;
    this.photoSelectToolbar = photoSelectToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoSelectActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoSelectActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind gets the layout root; when attachToParent is true,
    // the parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.photo_select_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoSelectActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first missing view.
    String missingId;
    missingId: {
      missingId = "photoSelectRv";
      // Looked up first, so if both views are missing the message names photoSelectRv.
      LoadMoreRecyclerView photoSelectRv = rootView.findViewById(R.id.photo_select_rv);
      if (photoSelectRv == null) {
        break missingId;
      }

      missingId = "photoSelectToolbar";
      // Fetched as a plain View; only its presence is checked before it is wrapped.
      View photoSelectToolbar = rootView.findViewById(R.id.photo_select_toolbar);
      if (photoSelectToolbar == null) {
        break missingId;
      }
      // The included toolbar is turned into its own binding here, and that binding is what the
      // constructor stores.
      ToolbarBinding binding_photoSelectToolbar = ToolbarBinding.bind(photoSelectToolbar);

      // The cast requires the layout root to be a LinearLayout.
      return new PhotoSelectActivityBinding((LinearLayout) rootView, photoSelectRv,
          binding_photoSelectToolbar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
