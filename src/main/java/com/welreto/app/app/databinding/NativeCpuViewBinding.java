/*
 * Gives typed access to the nine required views of the native_cpu_view layout, three TextViews and
 * six ImageViews, under a LinearLayout root. Callers either inflate the layout through one of the
 * two inflate overloads, both of which end in bind, or call bind directly on a tree they already
 * hold. bind resolves each child by ID and throws on the first missing one. A binding that is
 * returned therefore never holds a null field.
 */
package com.welreto.app.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welreto.app.app.R;

public final class NativeCpuViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bottomFirstText;

  @NonNull
  public final TextView bottomSecondText;

  @NonNull
  public final ImageView dislikeIcon;

  @NonNull
  public final ImageView imageBigPic;

  @NonNull
  public final ImageView imageLeft;

  @NonNull
  public final ImageView imageMid;

  @NonNull
  public final ImageView imageRight;

  @NonNull
  public final TextView topTextView;

  @NonNull
  public final ImageView videoPlay;

  private NativeCpuViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bottomFirstText, @NonNull TextView bottomSecondText,
      @NonNull ImageView dislikeIcon, @NonNull ImageView imageBigPic, @NonNull ImageView imageLeft,
      @NonNull ImageView imageMid, @NonNull ImageView imageRight, @NonNull TextView topTextView,
      @NonNull ImageView videoPlay) {
    this.rootView = rootView;
    this.bottomFirstText = bottomFirstText;
    this.bottomSecondText = bottomSecondText;
    this.dislikeIcon = dislikeIcon;
    this.imageBigPic = imageBigPic;
    this.imageLeft = imageLeft;
    this.imageMid = imageMid;
    this.imageRight = imageRight;
    this.topTextView = topTextView;
    this.videoPlay = videoPlay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeCpuViewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attach set to false means no container layout params are applied to the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeCpuViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is called with attachToRoot false so that it returns the native_cpu_view root rather
    // than parent. That root is what bind must receive.
    View root = inflater.inflate(R.layout.native_cpu_view, parent, false);
    // This adds the root to parent only on request. Passing true with a null parent throws
    // NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeCpuViewBinding bind(@NonNull View rootView) {
    String missingId;
    // The labeled block lets any failed lookup jump straight to the throw below. Because missingId
    // is overwritten just before each lookup, it carries the name of the lookup that failed.
    missingId: {
      missingId = "bottomFirstText";
      TextView bottomFirstText = rootView.findViewById(R.id.bottom_first_text);
      if (bottomFirstText == null) {
        break missingId;
      }

      missingId = "bottomSecondText";
      TextView bottomSecondText = rootView.findViewById(R.id.bottom_second_text);
      if (bottomSecondText == null) {
        break missingId;
      }

      missingId = "dislikeIcon";
      ImageView dislikeIcon = rootView.findViewById(R.id.dislike_icon);
      if (dislikeIcon == null) {
        break missingId;
      }

      missingId = "imageBigPic";
      ImageView imageBigPic = rootView.findViewById(R.id.image_big_pic);
      if (imageBigPic == null) {
        break missingId;
      }

      missingId = "imageLeft";
      ImageView imageLeft = rootView.findViewById(R.id.image_left);
      if (imageLeft == null) {
        break missingId;
      }

      missingId = "imageMid";
      ImageView imageMid = rootView.findViewById(R.id.image_mid);
      if (imageMid == null) {
        break missingId;
      }

      missingId = "imageRight";
      ImageView imageRight = rootView.findViewById(R.id.image_right);
      if (imageRight == null) {
        break missingId;
      }

      missingId = "topTextView";
      TextView topTextView = rootView.findViewById(R.id.top_text_view);
      if (topTextView == null) {
        break missingId;
      }

      missingId = "videoPlay";
      ImageView videoPlay = rootView.findViewById(R.id.video_play);
      if (videoPlay == null) {
        break missingId;
      }

      // All nine views were found. The cast requires the layout root to be a LinearLayout,
      // otherwise ClassCastException is thrown instead of the NullPointerException below.
      return new NativeCpuViewBinding((LinearLayout) rootView, bottomFirstText, bottomSecondText,
          dislikeIcon, imageBigPic, imageLeft, imageMid, imageRight, topTextView, videoPlay);
    }
    // Only the first gap is reported. For example, if only image_mid and video_play are absent,
    // the lookups stop at imageMid and the message names imageMid alone.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
