/*
 * Exposes the tag_layout resource as a LinearLayout root and three TextViews with ids
 * tag_layout_tv1 through tag_layout_tv3. inflate produces the tree and bind checks each child in
 * turn, so every TagLayoutBinding instance has all four references non-null.
 */
package com.welreto.app.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welreto.app.app.R;

public final class TagLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tagLayoutTv1;

  @NonNull
  public final TextView tagLayoutTv2;

  @NonNull
  public final TextView tagLayoutTv3;

  private TagLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView tagLayoutTv1,
      @NonNull TextView tagLayoutTv2, @NonNull TextView tagLayoutTv3) {
    this.rootView = rootView;
    this.tagLayoutTv1 = tagLayoutTv1;
    this.tagLayoutTv2 = tagLayoutTv2;
    this.tagLayoutTv3 = tagLayoutTv3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TagLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TagLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false gives the root layout params that fit the parent while inflate
    // keeps returning the root. Attaching is left to addView, which throws on a null parent.
    View root = inflater.inflate(R.layout.tag_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TagLayoutBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // A failed lookup breaks to the throw after this block. With tv1 present but tv2 and tv3
    // absent, the message ends in tagLayoutTv2, because tv3 is never checked.
    missingId: {
      id = R.id.tag_layout_tv1;
      TextView tagLayoutTv1 = rootView.findViewById(id);
      if (tagLayoutTv1 == null) {
        missingId = "tagLayoutTv1";
        break missingId;
      }

      id = R.id.tag_layout_tv2;
      TextView tagLayoutTv2 = rootView.findViewById(id);
      if (tagLayoutTv2 == null) {
        missingId = "tagLayoutTv2";
        break missingId;
      }

      id = R.id.tag_layout_tv3;
      TextView tagLayoutTv3 = rootView.findViewById(id);
      if (tagLayoutTv3 == null) {
        missingId = "tagLayoutTv3";
        break missingId;
      }

      // The root must be a LinearLayout for this cast to pass.
      return new TagLayoutBinding((LinearLayout) rootView, tagLayoutTv1, tagLayoutTv2, tagLayoutTv3);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
