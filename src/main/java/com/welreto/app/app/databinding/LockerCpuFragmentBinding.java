/*
 * Binds the locker_cpu_fragment layout to its single LoadMoreRecyclerView: inflate builds the tree
 * from R.layout.locker_cpu_fragment and passes the root to bind. bind finds locker_recyclerview by
 * id and returns it with the root, or throws NullPointerException naming "lockerRecyclerview" if
 * it is absent.
 */
package com.welreto.app.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welreto.app.app.R;
import com.welreto.app.widget.LoadMoreRecyclerView;

/**
 * Use the {@link #inflate(LayoutInflater)} and {@link
 * #bind(View)} methods to get the required layout inflated and to get
 * the Views bound to their id values.
 */
public final class LockerCpuFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Set once from bind. If the view under locker_recyclerview has another class, bind throws
   * ClassCastException and creates no instance.
   */
  @NonNull
  public final LoadMoreRecyclerView lockerRecyclerview;

  private LockerCpuFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoadMoreRecyclerView lockerRecyclerview) {
    this.rootView = rootView;
    this.lockerRecyclerview = lockerRecyclerview;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LockerCpuFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LockerCpuFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root layout params for that
    // parent. addView then attaches the root when attachToParent is true, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.locker_cpu_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LockerCpuFragmentBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "lockerRecyclerview";
      LoadMoreRecyclerView lockerRecyclerview = rootView.findViewById(R.id.locker_recyclerview);
      if (lockerRecyclerview == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new LockerCpuFragmentBinding((ConstraintLayout) rootView,
          lockerRecyclerview);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
