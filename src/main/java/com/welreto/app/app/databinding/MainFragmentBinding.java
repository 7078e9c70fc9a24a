/*
 * Holds typed references to the views of the main_fragment layout so that callers avoid repeated
 * lookups. Either inflate overload builds the view tree and hands its root to bind. bind looks up
 * each required child by ID in a fixed order and builds an instance only when all eight are found.
 * Every field is final and set once in the private constructor, so a binding always reflects the
 * tree it was bound to.
 */
package com.welreto.app.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welreto.app.app.R;
import com.youth.banner.Banner;

public final class MainFragmentBinding implements ViewBinding {
  /**
   * Root of the bound tree, exposed only through getRoot. bind casts the incoming root to
   * ConstraintLayout, so a root of any other type fails with ClassCastException before the
   * constructor runs.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btn;

  @NonNull
  public final ImageView homeAppNameIv;

  @NonNull
  public final Banner homeBanner;

  @NonNull
  public final ConstraintLayout homeFragmentLayout;

  @NonNull
  public final RecyclerView homeRv;

  @NonNull
  public final NestedScrollView homeScroll;

  @NonNull
  public final ImageView homeSettingIv;

  @NonNull
  public final ImageView image;

  private MainFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull Button btn,
      @NonNull ImageView homeAppNameIv, @NonNull Banner homeBanner,
      @NonNull ConstraintLayout homeFragmentLayout, @NonNull RecyclerView homeRv,
      @NonNull NestedScrollView homeScroll, @NonNull ImageView homeSettingIv,
      @NonNull ImageView image) {
    this.rootView = rootView;
    this.btn = btn;
    this.homeAppNameIv = homeAppNameIv;
    this.homeBanner = homeBanner;
    this.homeFragmentLayout = homeFragmentLayout;
    this.homeRv = homeRv;
    this.homeScroll = homeScroll;
    this.homeSettingIv = homeSettingIv;
    this.image = image;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container supplies layout params to the root and it is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root itself rather than the
    // parent. When a parent is given, it still supplies layout params.
    View root = inflater.inflate(R.layout.main_fragment, parent, false);
    // Attaching is done by hand after inflation. An attachToParent of true with a null parent
    // throws NullPointerException at addView, so callers asking to attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFragmentBinding bind(@NonNull View rootView) {
    String missingId;
    // Each step records the field name in missingId before the lookup. A break out of this labeled
    // block therefore leaves the name of the first view not found, and the order below decides
    // which name is reported when several are missing.
    missingId: {
      missingId = "btn";
      Button btn = rootView.findViewById(R.id.btn);
      if (btn == null) {
        break missingId;
      }

      missingId = "homeAppNameIv";
      ImageView homeAppNameIv = rootView.findViewById(R.id.home_app_name_iv);
      if (homeAppNameIv == null) {
        break missingId;
      }

      missingId = "homeBanner";
      Banner homeBanner = rootView.findViewById(R.id.home_banner);
      if (homeBanner == null) {
        break missingId;
      }

      missingId = "homeFragmentLayout";
      ConstraintLayout homeFragmentLayout = rootView.findViewById(R.id.home_fragment_layout);
      if (homeFragmentLayout == null) {
        break missingId;
      }

      missingId = "homeRv";
      RecyclerView homeRv = rootView.findViewById(R.id.home_rv);
      if (homeRv == null) {
        break missingId;
      }

      missingId = "homeScroll";
      NestedScrollView homeScroll = rootView.findViewById(R.id.home_scroll);
      if (homeScroll == null) {
        break missingId;
      }

      missingId = "homeSettingIv";
      ImageView homeSettingIv = rootView.findViewById(R.id.home_setting_iv);
      if (homeSettingIv == null) {
        break missingId;
      }

      missingId = "image";
      ImageView image = rootView.findViewById(R.id.image);
      if (image == null) {
        break missingId;
      }

      // All eight lookups succeeded at this point. The cast assumes the layout root is a
      // ConstraintLayout.
      return new MainFragmentBinding((ConstraintLayout) rootView, btn, homeAppNameIv, homeBanner,
          homeFragmentLayout, homeRv, homeScroll, homeSettingIv, image);
    }
    // This line is reached only through a break. For example, if home_banner is absent, the
    // message reads "Missing required view with ID: homeBanner", even if home_rv and later views
    // are also absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
