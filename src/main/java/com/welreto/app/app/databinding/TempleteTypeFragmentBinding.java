/*
 * Binds the templete_type_fragment layout, whose root is a SwipeRefreshLayout, exposing a
 * LoadMoreRecyclerView with id recyclerview and a SwipeRefreshLayout with id swipe. inflate
 * creates the tree and bind finds both by id, throwing when either is absent.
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

public final class TempleteTypeFragmentBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final LoadMoreRecyclerView recyclerview;

  @NonNull
  public final SwipeRefreshLayout swipe;

  private TempleteTypeFragmentBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull LoadMoreRecyclerView recyclerview, @NonNull SwipeRefreshLayout swipe) {
    this.rootView = rootView;
    this.recyclerview = recyclerview;
    this.swipe = swipe;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TempleteTypeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TempleteTypeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, so inflate returns the root, which bind needs.
    // addView attaches it when asked and requires a non-null parent.
    View root = inflater.inflate(R.layout.templete_type_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TempleteTypeFragmentBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    missingId: {
      id = R.id.recyclerview;
      LoadMoreRecyclerView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        missingId = "recyclerview";
        break missingId;
      }

      // findViewById also checks the view it is called on. If the root itself has id swipe, this
      // lookup returns the root, and swipe and rootView are one object.
      id = R.id.swipe;
      SwipeRefreshLayout swipe = rootView.findViewById(id);
      if (swipe == null) {
        missingId = "swipe";
        break missingId;
      }

      // The root cast requires a SwipeRefreshLayout at the top of the layout.
      return new TempleteTypeFragmentBinding((SwipeRefreshLayout) rootView, recyclerview, swipe);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
