/*
 * Gives typed access to the toolbar and list of the functing layout. The inflate overloads inflate
 * without attaching, optionally add the root to the parent, and then call bind. bind finds the
 * toolbar first, wrapping it in ToolbarBinding, and then finds the RecyclerView, failing on the
 * first view that is missing.
 */
package com.welreto.app.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welreto.app.app.R;

/**
 * Binding for functing_activity: a LinearLayout root with an included toolbar and a RecyclerView.
 */
public final class FunctingActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarBinding functingToolbar;

  @NonNull
  public final RecyclerView recyclerview;

  private FunctingActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ToolbarBinding functingToolbar, @NonNull RecyclerView recyclerview) {
    this.rootView = rootView;
    this.functingToolbar = functingToolbar;
    this.recyclerview = recyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FunctingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FunctingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.functing_activity, parent, false);
    // A null parent with attachToParent true fails here at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FunctingActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first missing view.
    String missingId;
    missingId: {
      missingId = "functingToolbar";
      // The toolbar comes from an include, so it is found as a View and wrapped by
      // ToolbarBinding.bind.
      View functingToolbar = rootView.findViewById(R.id.functing_toolbar);
      if (functingToolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_functingToolbar = ToolbarBinding.bind(functingToolbar);

      missingId = "recyclerview";
      RecyclerView recyclerview = rootView.findViewById(R.id.recyclerview);
      if (recyclerview == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FunctingActivityBinding((LinearLayout) rootView,
          binding_functingToolbar, recyclerview);
    }
    // For example, a layout without the list ends with "Missing required view with ID:
    // recyclerview".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
