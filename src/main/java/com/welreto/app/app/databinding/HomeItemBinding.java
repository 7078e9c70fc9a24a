/*
 * Holds typed references to the views of the home_item layout so callers can skip repeated id
 * lookups. Either inflate overload builds the view tree from R.layout.home_item and passes its
 * root to bind, and bind can also be called directly on a root that is already inflated. bind
 * looks up six child views by id in a fixed order and stops at the first one it cannot find,
 * throwing an exception with that view's field name. Otherwise it stores all six and the root in a
 * new instance with final fields.
 */
package com.welreto.app.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.welreto.app.app.R;
import com.welreto.app.widget.NiceImageView;
import com.welreto.app.widget.RoundCornerImageView;

/**
 * Use the {@link #inflate(LayoutInflater)} and {@link
 * #bind(View)} methods to get the required layout inflated and to get
 * the Views bound to their id values.
 */
public final class HomeItemBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, which casts it to ConstraintLayout, so a root of another type
   * fails with ClassCastException before any instance exists.
   */
  private final ConstraintLayout rootView;

  public final View homeBackgroundV;

  public final RoundCornerImageView homeItemIcon;

  public final LottieAnimationView homeItemLottie;

  public final TextView homeItemTitle;

  public final TextView homeItemTitle2;

  public final NiceImageView homeItemTitleIcon;

  /**
   * Private, so instances come only from bind, which has already checked that every view argument
   * is non-null.
   */
  private HomeItemBinding(ConstraintLayout rootView, View homeBackgroundV,
      RoundCornerImageView homeItemIcon, LottieAnimationView homeItemLottie,
      TextView homeItemTitle, TextView homeItemTitle2, NiceImageView homeItemTitleIcon) {
    this.rootView = rootView;
    this.homeBackgroundV = homeBackgroundV;
    this.homeItemIcon = homeItemIcon;
    this.homeItemLottie = homeItemLottie;
    this.homeItemTitle = homeItemTitle;
    this.homeItemTitle2 = homeItemTitle2;
    this.homeItemTitleIcon = homeItemTitleIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params for the root
    // that suit the parent's type, while attaching stays under this method's control. With
    // attachToParent true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.home_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemBinding bind(@NonNull View rootView) {
    // Name of the first view that could not be found
    String missingId;
    // Each lookup sets missingId before it searches, so a break leaves the name of the view that
    // failed. For example, if home_item_icon is absent, missingId is "homeItemIcon" when the block
    // exits, and the later views are never searched.
    missingId: {
      missingId = "homeBackgroundV";
      View homeBackgroundV = rootView.findViewById(R.id.home_background_v);
      if (homeBackgroundV == null) {
        break missingId;
      }

      missingId = "homeItemIcon";
      RoundCornerImageView homeItemIcon = rootView.findViewById(R.id.home_item_icon);
      if (homeItemIcon == null) {
        break missingId;
      }

      missingId = "homeItemLottie";
      LottieAnimationView homeItemLottie = rootView.findViewById(R.id.home_item_lottie);
      if (homeItemLottie == null) {
        break missingId;
      }

      missingId = "homeItemTitle";
      TextView homeItemTitle = rootView.findViewById(R.id.home_item_title);
      if (homeItemTitle == null) {
        break missingId;
      }

      missingId = "homeItemTitle2";
      TextView homeItemTitle2 = rootView.findViewById(R.id.home_item_title2);
      if (homeItemTitle2 == null) {
        break missingId;
      }

      missingId = "homeItemTitleIcon";
      NiceImageView homeItemTitleIcon = rootView.findViewById(R.id.home_item_title_icon);
      if (homeItemTitleIcon == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null.
      return new HomeItemBinding((ConstraintLayout) rootView, homeBackgroundV, homeItemIcon,
          homeItemLottie, homeItemTitle, homeItemTitle2, homeItemTitleIcon);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
