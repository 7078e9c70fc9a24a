/*
 * Binds the photo_edit_activity layout: a zoomable ImageViewTouch, an ImageView, and an included
 * toolbar, under a ConstraintLayout root. inflate hands the new root to bind, which resolves the
 * three IDs in order and throws NullPointerException naming the first one absent. The toolbar view
 * is wrapped through ToolbarBinding.bind, so its contents are reached through photoEditToolbar.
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

import it.sephiroth.android.library.imagezoom.ImageViewTouch;

public final class PhotoEditActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The view under image_view must be an ImageViewTouch or a subclass. Otherwise the assignment in
   * bind fails with ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final ImageViewTouch imageView;

  @NonNull
  public final ImageView photoEditCompleteIv;

  @NonNull
  public final ToolbarBinding photoEditToolbar;

  private PhotoEditActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageViewTouch imageView, @NonNull ImageView photoEditCompleteIv,
      @NonNull ToolbarBinding photoEditToolbar) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.photoEditCompleteIv = photoEditCompleteIv;
    this.photoEditToolbar = photoEditToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoEditActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoEditActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root is returned. It is added to parent afterwards only on
    // request, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.photo_edit_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoEditActivityBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId is overwritten before each lookup, so a break carries the name of the view that
    // was not found to the throw.
    missingId: {
      missingId = "imageView";
      ImageViewTouch imageView = rootView.findViewById(R.id.image_view);
      if (imageView == null) {
        break missingId;
      }

      missingId = "photoEditCompleteIv";
      ImageView photoEditCompleteIv = rootView.findViewById(R.id.photo_edit_complete_iv);
      if (photoEditCompleteIv == null) {
        break missingId;
      }

      missingId = "photoEditToolbar";
      View photoEditToolbar = rootView.findViewById(R.id.photo_edit_toolbar);
      if (photoEditToolbar == null) {
        break missingId;
      }
      // This is reached only once the toolbar view exists. Exceptions from ToolbarBinding.bind are
      // not caught here and leave this method as they are.
      ToolbarBinding binding_photoEditToolbar = ToolbarBinding.bind(photoEditToolbar);

      return new PhotoEditActivityBinding((ConstraintLayout) rootView, imageView,
          photoEditCompleteIv, binding_photoEditToolbar);
    }
    // For example, if photo_edit_toolbar is absent, the message ends in photoEditToolbar and no
    // nested binding is built.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
