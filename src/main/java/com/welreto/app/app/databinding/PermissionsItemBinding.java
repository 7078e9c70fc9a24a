/*
 * Binds permissions_item, whose root is a single TextView. bind looks up bodyItem by ID from that
 * root and holds both as TextViews.
 */
package com.welreto.app.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welreto.app.app.R;

public final class PermissionsItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView bodyItem;

  private PermissionsItemBinding(@NonNull TextView rootView, @NonNull TextView bodyItem) {
    this.rootView = rootView;
    this.bodyItem = bodyItem;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static PermissionsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PermissionsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root is inflated unattached and added to parent only when attachToParent is true.
    // That case requires a non-null parent.
    View root = inflater.inflate(R.layout.permissions_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PermissionsItemBinding bind(@NonNull View rootView) {
    // View.findViewById checks the view's own ID first. If the root TextView carries the bodyItem
    // ID, this returns the root and both fields refer to one view.
    TextView bodyItem = rootView.findViewById(R.id.bodyItem);
    if (bodyItem == null) {
      // With a single lookup there is no labeled block, so the field name is written directly into
      // the message.
      throw new NullPointerException("Missing required view with ID: ".concat("bodyItem"));
    }

    return new PermissionsItemBinding((TextView) rootView, bodyItem);
  }
}
