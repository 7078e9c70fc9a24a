/*
 * Binds the item_fragment layout, exposing a LoadMoreRecyclerView and a SwipeRefreshLayout under a
 * ConstraintLayout root. inflate builds the view tree from R.layout.item_fragment and hands the
 * root to bind. bind finds the two children by id in order and either returns an instance holding
 * them or throws NullPointerException naming the first one missing.
 */
package com.welreto.app.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.welreto.app.app.R;
import com.welreto.app.widget.LoadMoreRecyclerView;

/**
 * Use the {@link #inflate(LayoutInflater)} and {@link
 * #bind(View)} methods to get the required layout inflated and to get
 * the Views bound to their id values.
 */
public final class ItemFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as LoadMoreRecyclerView, so the assignment in bind throws ClassCastException if the view
   * with id my_recyclerView has another class.
   */
  @NonNull
  public final LoadMoreRecyclerView myRecyclerView;

  @NonNull
  public final SwipeRefreshLayout mySwipeRefresh;

  private ItemFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoadMoreRecyclerView myRecyclerView, @NonNull SwipeRefreshLayout mySwipeRefresh) {
    this.rootView = rootView;
    this.myRecyclerView = myRecyclerView;
    this.mySwipeRefresh = mySwipeRefresh;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // For callers with no container: the root is inflated without a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_fragment, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFragmentBinding bind(@NonNull View rootView) {
    // Name of the first view that could not be found
    String missingId;
    missingId: {
      // The recycler is checked first, so when both views are missing the error names
      // "myRecyclerView" and not "mySwipeRefresh".
      missingId = "myRecyclerView";
      LoadMoreRecyclerView myRecyclerView = rootView.findViewById(R.id.my_recyclerView);
      if (myRecyclerView == null) {
        break missingId;
      }

      missingId = "mySwipeRefresh";
      SwipeRefreshLayout mySwipeRefresh = rootView.findViewById(R.id.my_swipeRefresh);
      if (mySwipeRefresh == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded.
      return new ItemFragmentBinding((ConstraintLayout) rootView, myRecyclerView, mySwipeRefresh);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
