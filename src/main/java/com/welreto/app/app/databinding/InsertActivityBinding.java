/*
 * Binds the insert_activity layout: inflate builds the view tree and hands its root to bind. bind
 * looks up the one child with id insert_layout and returns it together with the root, or throws
 * NullPointerException naming "insertLayout" if that child is absent.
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

/**
 * Use the {@link #inflate(LayoutInflater)} and {@link
 * #bind(View)} methods to get the required layout inflated and to get
 * the Views bound to their id values.
 */
public final class InsertActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by id under the root. If the root itself carried the id insert_layout, findViewById
   * would return the root, so this field could be the same object as rootView.
   */
  public final ConstraintLayout insertLayout;

  private InsertActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout insertLayout) {
    this.rootView = rootView;
    this.insertLayout = insertLayout;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InsertActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InsertActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params suited to parent;
    // the explicit addView then attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.insert_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InsertActivityBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "insertLayout";
      ConstraintLayout insertLayout = rootView.findViewById(R.id.insert_layout);
      if (insertLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new InsertActivityBinding((ConstraintLayout) rootView, insertLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
