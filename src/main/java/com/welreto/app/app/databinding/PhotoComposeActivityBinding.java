/*
 * Binds the photo_compose_activity layout: two ImageViews, a CircleImageView, a ProgressBar with
 * its value TextView, and an included toolbar, all under a ConstraintLayout root. inflate passes
 * the new root to bind, which resolves the six IDs in order and fails on the first missing one.
 * The toolbar is found as a plain View and passed to ToolbarBinding.bind, so its inner views are
 * reached through a nested binding rather than through fields here.
 */
package com.welreto.app.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welreto.app.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class PhotoComposeActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView photoComposeInnerIv;

  @NonNull
  public final ImageView photoComposeOuterIv;

  @NonNull
  public final CircleImageView photoComposePhoto;

  @NonNull
  public final ProgressBar photoComposeProgress;

  @NonNull
  public final TextView photoComposeProgressValueTv;

  /**
   * Held as a nested binding built from the view with ID photo_compose_toolbar, not as that view
   * itself.
   */
  @NonNull
  public final ToolbarBinding photoComposeToolbar;

  private PhotoComposeActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView photoComposeInnerIv, @NonNull ImageView photoComposeOuterIv,
      @NonNull CircleImageView photoComposePhoto, @NonNull ProgressBar photoComposeProgress,
      @NonNull TextView photoComposeProgressValueTv, @NonNull ToolbarBinding photoComposeToolbar) {
    this.rootView = rootView;
    this.photoComposeInnerIv = photoComposeInnerIv;
    this.photoComposeOuterIv = photoComposeOuterIv;
    this.photoComposePhoto = photoComposePhoto;
    this.photoComposeProgress = photoComposeProgress;
    this.photoComposeProgressValueTv = photoComposeProgressValueTv;
    this.photoComposeToolbar = photoComposeToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoComposeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoComposeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root that bind expects. Attaching
    // happens only below and needs a non-null parent.
    View root = inflater.inflate(R.layout.photo_compose_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoComposeActivityBinding bind(@NonNull View rootView) {
    String missingId;
    // Each step names its field in missingId before looking it up. The first null result breaks
    // out with that name, and no later lookups run.
    missingId: {
      missingId = "photoComposeInnerIv";
      ImageView photoComposeInnerIv = rootView.findViewById(R.id.photo_compose_inner_iv);
      if (photoComposeInnerIv == null) {
        break missingId;
      }

      missingId = "photoComposeOuterIv";
      ImageView photoComposeOuterIv = rootView.findViewById(R.id.photo_compose_outer_iv);
      if (photoComposeOuterIv == null) {
        break missingId;
      }

      missingId = "photoComposePhoto";
      CircleImageView photoComposePhoto = rootView.findViewById(R.id.photo_compose_photo);
      if (photoComposePhoto == null) {
        break missingId;
      }

      missingId = "photoComposeProgress";
      ProgressBar photoComposeProgress = rootView.findViewById(R.id.photo_compose_progress);
      if (photoComposeProgress == null) {
        break missingId;
      }

      missingId = "photoComposeProgressValueTv";
      TextView photoComposeProgressValueTv =
          rootView.findViewById(R.id.photo_compose_progress_value_tv);
      if (photoComposeProgressValueTv == null) {
        break missingId;
      }

      missingId = "photoComposeToolbar";
      // The toolbar is fetched as a plain View because only its presence is checked here. Typed
      // access comes from the nested binding built next.
      View photoComposeToolbar = rootView.findViewById(R.id.photo_compose_toolbar);
      if (photoComposeToolbar == null) {
        break missingId;
      }
      // This runs only after the toolbar view is known to exist. Anything ToolbarBinding.bind
      // throws propagates out of this method unchanged, because nothing here catches it and
      // missingId is not used for it.
      ToolbarBinding binding_photoComposeToolbar = ToolbarBinding.bind(photoComposeToolbar);

      // The cast requires the layout root to be a ConstraintLayout.
      return new PhotoComposeActivityBinding((ConstraintLayout) rootView, photoComposeInnerIv,
          photoComposeOuterIv, photoComposePhoto, photoComposeProgress,
          photoComposeProgressValueTv, binding_photoComposeToolbar);
    }
    // For example, if photo_compose_progress is missing, the message names photoComposeProgress,
    // and neither the value text nor the toolbar is looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
