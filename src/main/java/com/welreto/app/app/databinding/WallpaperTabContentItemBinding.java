/*
 * Wraps the wallpaper_tab_content_item layout, a ConstraintLayout root with one ImageView, in
 * typed references. inflate builds the tree and bind checks for the image by id.
 */
package com.welreto.app.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welreto.app.app.R;

public final class WallpaperTabContentItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView testImg;

  private WallpaperTabContentItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView testImg) {
    this.rootView = rootView;
    this.testImg = testImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WallpaperTabContentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WallpaperTabContentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. A null parent with attachToParent true throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.wallpaper_tab_content_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WallpaperTabContentItemBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      // With a single lookup, the labelled block only carries the name testImg into the exception
      // message.
      missingId = "testImg";
      ImageView testImg = rootView.findViewById(R.id.test_img);
      if (testImg == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new WallpaperTabContentItemBinding((ConstraintLayout) rootView, testImg);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
