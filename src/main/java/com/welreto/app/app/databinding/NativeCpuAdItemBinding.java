/*
 * Wraps the native_cpu_ad_item layout, whose only referenced view is its RelativeLayout root.
 * inflate creates the tree, and bind wraps that root without any child lookups.
 */
package com.welreto.app.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welreto.app.app.R;

public final class NativeCpuAdItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private NativeCpuAdItemBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeCpuAdItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeCpuAdItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root is inflated unattached and returned as is. It is added to parent afterwards
    // only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.native_cpu_ad_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeCpuAdItemBinding bind(@NonNull View rootView) {
    // With no child lookups that could fail, a null root is the one case rejected explicitly. A
    // root that is not a RelativeLayout fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new NativeCpuAdItemBinding((RelativeLayout) rootView);
  }
}
