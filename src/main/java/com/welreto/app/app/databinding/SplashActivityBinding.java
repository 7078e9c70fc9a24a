/*
 * Wraps the splash_activity layout: a ConstraintLayout root holding two ImageViews, a FrameLayout
 * and a TextView, each exposed as a final field. Callers get an instance through inflate, which
 * creates the tree from the resource and passes it to bind, or by calling bind on an existing
 * tree. bind fills the fields by id lookup and refuses to build a partial binding.
 */
package com.welreto.app.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welreto.app.app.R;

public final class SplashActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView splashAppNameIv;

  @NonNull
  public final FrameLayout splashContainer;

  @NonNull
  public final ImageView splashIcon;

  @NonNull
  public final TextView startTime;

  private SplashActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView splashAppNameIv, @NonNull FrameLayout splashContainer,
      @NonNull ImageView splashIcon, @NonNull TextView startTime) {
    this.rootView = rootView;
    this.splashAppNameIv = splashAppNameIv;
    this.splashContainer = splashContainer;
    this.splashIcon = splashIcon;
    this.startTime = startTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created with the parent's layout params but not attached, so inflate returns the
    // root and not the parent. The later addView attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.splash_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashActivityBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // The four lookups run in field order, and any null breaks out of this block with missingId
    // set. The throw below therefore reports the first missing id: a layout lacking splash_icon
    // and start_time reports splashIcon.
    missingId: {
      id = R.id.splash_app_name_iv;
      ImageView splashAppNameIv = rootView.findViewById(id);
      if (splashAppNameIv == null) {
        missingId = "splashAppNameIv";
        break missingId;
      }

      id = R.id.splash_container;
      FrameLayout splashContainer = rootView.findViewById(id);
      if (splashContainer == null) {
        missingId = "splashContainer";
        break missingId;
      }

      id = R.id.splash_icon;
      ImageView splashIcon = rootView.findViewById(id);
      if (splashIcon == null) {
        missingId = "splashIcon";
        break missingId;
      }

      id = R.id.start_time;
      TextView startTime = rootView.findViewById(id);
      if (startTime == null) {
        missingId = "startTime";
        break missingId;
      }

      // The root cast requires the layout's top element to be a ConstraintLayout.
      return new SplashActivityBinding((ConstraintLayout) rootView, splashAppNameIv,
          splashContainer, splashIcon, startTime);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
