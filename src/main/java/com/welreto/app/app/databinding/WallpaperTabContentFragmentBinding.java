/*
 * Wraps the wallpaper_tab_content_fragment layout in typed references to a SwipeRefreshLayout
 * root, a LoadMoreRecyclerView and a SwipeRefreshLayout looked up by id. inflate builds the tree
 * and bind resolves both, throwing on the first absent one.
 */
package com.welreto.app.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.welreto.app.app.R;
import com.welreto.app.widget.LoadMoreRecyclerView;

public final class WallpaperTabContentFragmentBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final LoadMoreRecyclerView myRecyclerView;

  /**
   * This field and rootView have the same type. findViewById also checks the root itself, so if
   * the root carries my_swipeRefresh, both refer to one object.
   */
  @NonNull
  public final SwipeRefreshLayout mySwipeRefresh;

  private WallpaperTabContentFragmentBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull LoadMoreRecyclerView myRecyclerView, @NonNull SwipeRefreshLayout mySwipeRefresh) {
    this.rootView = rootView;
    this.myRecyclerView = myRecyclerView;
    this.mySwipeRefresh = mySwipeRefresh;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WallpaperTabContentFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WallpaperTabContentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and the root is attached by addView just when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.wallpaper_tab_content_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WallpaperTabContentFragmentBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "myRecyclerView";
      LoadMoreRecyclerView myRecyclerView = rootView.findViewById(R.id.my_recyclerView);
      if (myRecyclerView == null) {
        break missingId;
      }

      missingId = "mySwipeRefresh";
      // This lookup runs only after my_recyclerView was found, so when both are absent the message
      // names myRecyclerView.
      SwipeRefreshLayout mySwipeRefresh = rootView.findViewById(R.id.my_swipeRefresh);
      if (mySwipeRefresh == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the passed root is a SwipeRefreshLayout.
      return new WallpaperTabContentFragmentBinding((SwipeRefreshLayout) rootView, myRecyclerView,
          mySwipeRefresh);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
