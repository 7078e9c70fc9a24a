/*
 * Wraps the photo result screen's layout in an object holding typed references to thirteen child
 * views, one nested toolbar binding and the root ConstraintLayout. Callers get an instance from an
 * inflate method, which inflates the layout and passes it to bind, or by calling bind directly on
 * a root they already have. bind looks up every view by ID once, in a fixed order, and either
 * builds the binding or throws with the name of the first view it could not find. All references
 * are final, so later code reads views from fields instead of repeating lookups.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.welreto.app.app.R;
import com.xiaopo.flying.sticker.StickerView;

public final class PhotoResultActivityBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the view it receives to ConstraintLayout,
   * so a layout whose root has another type fails with ClassCastException once every lookup has
   * passed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout photoResultImgCl;

  @NonNull
  public final TextView photoResultImgInfoTv;

  @NonNull
  public final ImageView photoResultImgIv;

  @NonNull
  public final View photoResultLine;

  @NonNull
  public final LinearLayout photoResultProgressLl;

  @NonNull
  public final TextView photoResultSaveTv;

  @NonNull
  public final TextView photoResultShareTv;

  @NonNull
  public final ImageView photoResultStickerIv;

  @NonNull
  public final TabLayout photoResultTabLayout;

  @NonNull
  public final LinearLayout photoResultTips;

  /**
   * Holds a nested binding for the included toolbar rather than the raw view, so the toolbar's own
   * children are reached through that object.
   */
  @NonNull
  public final ToolbarBinding photoResultToolbar;

  @NonNull
  public final ViewPager photoResultViewpager;

  @NonNull
  public final TextView photoResultWatchVideoTv;

  @NonNull
  public final StickerView stickerView;

  /**
   * Only bind calls this, after checking each argument for null, so every field is assigned
   * exactly once and is never null.
   */
  private PhotoResultActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout photoResultImgCl, @NonNull TextView photoResultImgInfoTv,
      @NonNull ImageView photoResultImgIv, @NonNull View photoResultLine,
      @NonNull LinearLayout photoResultProgressLl, @NonNull TextView photoResultSaveTv,
      @NonNull TextView photoResultShareTv, @NonNull ImageView photoResultStickerIv,
      @NonNull TabLayout photoResultTabLayout, @NonNull LinearLayout photoResultTips,
      @NonNull ToolbarBinding photoResultToolbar, @NonNull ViewPager photoResultViewpager,
      @NonNull TextView photoResultWatchVideoTv, @NonNull StickerView stickerView) {
    this.rootView = rootView;
    this.photoResultImgCl = photoResultImgCl;
    this.photoResultImgInfoTv = photoResultImgInfoTv;
    this.photoResultImgIv = photoResultImgIv;
    this.photoResultLine = photoResultLine;
    this.photoResultProgressLl = photoResultProgressLl;
    this.photoResultSaveTv = photoResultSaveTv;
    this.photoResultShareTv = photoResultShareTv;
    this.photoResultStickerIv = photoResultStickerIv;
    this.photoResultTabLayout = photoResultTabLayout;
    this.photoResultTips = photoResultTips;
    this.photoResultToolbar = photoResultToolbar;
    this.photoResultViewpager = photoResultViewpager;
    this.photoResultWatchVideoTv = photoResultWatchVideoTv;
    this.stickerView = stickerView;
  }

  /**
   * Returns the same root view that bind received; after inflate, this is the freshly inflated
   * layout, whether or not it was attached.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere; the caller must place getRoot() in the view tree.
   */
  @NonNull
  public static PhotoResultActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the parent must be non-null, because it is used for addView; when
   * it is false the parent only supplies layout params to the inflated root.
   */
  @NonNull
  public static PhotoResultActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because inflating with attach set to true returns the
    // parent instead of the layout root, and bind needs the root itself; attaching is done by hand
    // on the next lines.
    View root = inflater.inflate(R.layout.photo_result_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Inflates nothing itself; it works on any view already inflated from this layout, such as a
   * root set as an activity's content view.
   */
  @NonNull
  public static PhotoResultActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first missing view.
    String missingId;
    missingId: {
      // The name is assigned before each lookup so that a break carries the correct name out of
      // the labeled block.
      missingId = "photoResultImgCl";
      // findViewById searches the root and all of its descendants, so these views may sit at any
      // depth in the layout.
      ConstraintLayout photoResultImgCl = rootView.findViewById(R.id.photo_result_img_cl);
      if (photoResultImgCl == null) {
        break missingId;
      }

      missingId = "photoResultImgInfoTv";
      TextView photoResultImgInfoTv = rootView.findViewById(R.id.photo_result_img_info_tv);
      if (photoResultImgInfoTv == null) {
        break missingId;
      }

      missingId = "photoResultImgIv";
      ImageView photoResultImgIv = rootView.findViewById(R.id.photo_result_img_iv);
      if (photoResultImgIv == null) {
        break missingId;
      }

      missingId = "photoResultLine";
      View photoResultLine = rootView.findViewById(R.id.photo_result_line);
      if (photoResultLine == null) {
        break missingId;
      }

      missingId = "photoResultProgressLl";
      LinearLayout photoResultProgressLl = rootView.findViewById(R.id.photo_result_progress_ll);
      if (photoResultProgressLl == null) {
        break missingId;
      }

      missingId = "photoResultSaveTv";
      TextView photoResultSaveTv = rootView.findViewById(R.id.photo_result_save_tv);
      if (photoResultSaveTv == null) {
        break missingId;
      }

      missingId = "photoResultShareTv";
      TextView photoResultShareTv = rootView.findViewById(R.id.photo_result_share_tv);
      if (photoResultShareTv == null) {
        break missingId;
      }

      missingId = "photoResultStickerIv";
      ImageView photoResultStickerIv = rootView.findViewById(R.id.photo_result_sticker_iv);
      if (photoResultStickerIv == null) {
        break missingId;
      }

      missingId = "photoResultTabLayout";
      TabLayout photoResultTabLayout = rootView.findViewById(R.id.photo_result_tab_layout);
      if (photoResultTabLayout == null) {
        break missingId;
      }

      missingId = "photoResultTips";
      LinearLayout photoResultTips = rootView.findViewById(R.id.photo_result_tips);
      if (photoResultTips == null) {
        break missingId;
      }

      missingId = "photoResultToolbar";
      // Fetched as a plain View because only its presence is checked here; its typed children are
      // resolved by the nested binding below.
      View photoResultToolbar = rootView.findViewById(R.id.photo_result_toolbar);
      if (photoResultToolbar == null) {
        break missingId;
      }
      // The included toolbar is wrapped by ToolbarBinding.bind, and the constructor receives that
      // binding, not the view.
      ToolbarBinding binding_photoResultToolbar = ToolbarBinding.bind(photoResultToolbar);

      missingId = "photoResultViewpager";
      ViewPager photoResultViewpager = rootView.findViewById(R.id.photo_result_viewpager);
      if (photoResultViewpager == null) {
        break missingId;
      }

      missingId = "photoResultWatchVideoTv";
      TextView photoResultWatchVideoTv = rootView.findViewById(R.id.photo_result_watch_video_tv);
      if (photoResultWatchVideoTv == null) {
        break missingId;
      }

      missingId = "stickerView";
      StickerView stickerView = rootView.findViewById(R.id.sticker_view);
      if (stickerView == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed; the cast assumes the layout root is a
      // ConstraintLayout.
      return new PhotoResultActivityBinding((ConstraintLayout) rootView, photoResultImgCl,
          photoResultImgInfoTv, photoResultImgIv, photoResultLine, photoResultProgressLl,
          photoResultSaveTv, photoResultShareTv, photoResultStickerIv, photoResultTabLayout,
          photoResultTips, binding_photoResultToolbar, photoResultViewpager,
          photoResultWatchVideoTv, stickerView);
    }
    // Reached only through a break, so missingId holds the name assigned just before the failed
    // lookup; for example, if photo_result_tips is absent the message ends in photoResultTips and
    // the four lookups after it never run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
