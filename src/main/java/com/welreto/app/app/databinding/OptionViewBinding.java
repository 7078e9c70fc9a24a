/*
 * Binds option_view directly into a caller-supplied parent rather than creating a separate root.
 * inflate adds the layout's views to parent, and bind then searches from that parent for content,
 * divider and title. The parent itself becomes the binding's root.
 */
package com.welreto.app.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.welreto.app.app.R;

public final class OptionViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView title;

  private OptionViewBinding(@NonNull View rootView, @NonNull FrameLayout content,
      @NonNull View divider, @NonNull TextView title) {
    this.rootView = rootView;
    this.content = content;
    this.divider = divider;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OptionViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because the layout is inflated straight into it and it then serves as the
    // root. A null parent is rejected here, before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent. bind receives parent rather than the returned
    // view, so getRoot yields the container the caller passed in.
    inflater.inflate(R.layout.option_view, parent);
    return bind(parent);
  }

  @NonNull
  public static OptionViewBinding bind(@NonNull View rootView) {
    String missingId;
    // Lookups search the whole subtree of rootView. With the parent as root, any view already in
    // that parent that carries one of these IDs can be matched as well.
    missingId: {
      missingId = "content";
      FrameLayout content = rootView.findViewById(R.id.content);
      if (content == null) {
        break missingId;
      }

      missingId = "divider";
      View divider = rootView.findViewById(R.id.divider);
      if (divider == null) {
        break missingId;
      }

      missingId = "title";
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      // rootView stays a plain View with no cast, since it is whatever container the views were
      // placed in.
      return new OptionViewBinding(rootView, content, divider, title);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
