/*
 * Wraps the top_layout layout in typed references to its ConstraintLayout root, an ImageView and a
 * TextView. inflate builds the tree and bind resolves both children by id, failing fast if either
 * is absent.
 */
package com.welreto.app.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welreto.app.app.R;

public final class TopLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView topBackIv;

  @NonNull
  public final TextView topTitleTv;

  private TopLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView topBackIv,
      @NonNull TextView topTitleTv) {
    this.rootView = rootView;
    this.topBackIv = topBackIv;
    this.topTitleTv = topTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens below, and a null parent with
    // attachToParent true throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.top_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopLayoutBinding bind(@NonNull View rootView) {
    String missingId;
    // topBackIv is checked before topTitleTv, so if both ids are absent the message names
    // topBackIv.
    missingId: {
      missingId = "topBackIv";
      ImageView topBackIv = rootView.findViewById(R.id.top_back_iv);
      if (topBackIv == null) {
        break missingId;
      }

      missingId = "topTitleTv";
      TextView topTitleTv = rootView.findViewById(R.id.top_title_tv);
      if (topTitleTv == null) {
        break missingId;
      }

      // The cast requires the passed root itself to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new TopLayoutBinding((ConstraintLayout) rootView, topBackIv, topTitleTv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
