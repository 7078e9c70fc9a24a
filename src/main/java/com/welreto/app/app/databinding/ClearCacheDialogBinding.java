/*
 * Binds the clear_cache_dialog layout: two text views and a LinearLayout beneath a
 * ConstraintLayout root. Both inflate overloads end in bind. bind finds the three children in
 * field order and either builds the binding or throws a NullPointerException naming the first one
 * missing. The instance holds only these final references.
 */
package com.welreto.app.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welreto.app.app.R;

public final class ClearCacheDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView clearCacheCancel;

  @NonNull
  public final TextView clearCacheSure;

  @NonNull
  public final LinearLayout clearCacheTop;

  private ClearCacheDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView clearCacheCancel, @NonNull TextView clearCacheSure,
      @NonNull LinearLayout clearCacheTop) {
    this.rootView = rootView;
    this.clearCacheCancel = clearCacheCancel;
    this.clearCacheSure = clearCacheSure;
    this.clearCacheTop = clearCacheTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClearCacheDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClearCacheDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns this layout's root. If attaching is asked for, it
    // follows by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.clear_cache_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClearCacheDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the field name of the first view that is missing.
    String missingId;
    // On break, missingId names the failed lookup. For example, it is "clearCacheSure" when
    // clear_cache_cancel exists but clear_cache_sure does not.
    missingId: {
      missingId = "clearCacheCancel";
      TextView clearCacheCancel = rootView.findViewById(R.id.clear_cache_cancel);
      if (clearCacheCancel == null) {
        break missingId;
      }

      missingId = "clearCacheSure";
      TextView clearCacheSure = rootView.findViewById(R.id.clear_cache_sure);
      if (clearCacheSure == null) {
        break missingId;
      }

      missingId = "clearCacheTop";
      LinearLayout clearCacheTop = rootView.findViewById(R.id.clear_cache_top);
      if (clearCacheTop == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ClearCacheDialogBinding((ConstraintLayout) rootView, clearCacheCancel,
          clearCacheSure, clearCacheTop);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
