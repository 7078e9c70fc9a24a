/*
 * Binds the change_background_dialog layout: a Lottie animation view and two text views beneath a
 * ConstraintLayout root. inflate produces the view tree and passes it to bind. bind resolves the
 * three IDs in order and stores them in final public fields, or stops at the first missing one
 * with a NullPointerException naming it.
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

public final class ChangeBackgroundDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView changeBackgroundLottie;

  @NonNull
  public final TextView changeBackgroundTitle;

  /**
   * ChildCameraRecommendDialogBinding binds the same child_camera_btn ID. Lookups search only
   * rootView's subtree, so the two layouts do not clash.
   */
  @NonNull
  public final TextView childCameraBtn;

  private ChangeBackgroundDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView changeBackgroundLottie,
      @NonNull TextView changeBackgroundTitle, @NonNull TextView childCameraBtn) {
    this.rootView = rootView;
    this.changeBackgroundLottie = changeBackgroundLottie;
    this.changeBackgroundTitle = changeBackgroundTitle;
    this.childCameraBtn = childCameraBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangeBackgroundDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangeBackgroundDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so that bind gets this layout's root; attachment happens
    // below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.change_background_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangeBackgroundDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the field name of the first view that is missing.
    String missingId;
    // For example, if change_background_title is absent, the Lottie lookup has already passed and
    // missingId is "changeBackgroundTitle" when the block is left.
    missingId: {
      missingId = "changeBackgroundLottie";
      LottieAnimationView changeBackgroundLottie = rootView.findViewById(R.id.change_background_lottie);
      if (changeBackgroundLottie == null) {
        break missingId;
      }

      missingId = "changeBackgroundTitle";
      TextView changeBackgroundTitle = rootView.findViewById(R.id.change_background_title);
      if (changeBackgroundTitle == null) {
        break missingId;
      }

      missingId = "childCameraBtn";
      TextView childCameraBtn = rootView.findViewById(R.id.child_camera_btn);
      if (childCameraBtn == null) {
        break missingId;
      }

      return new ChangeBackgroundDialogBinding((ConstraintLayout) rootView, changeBackgroundLottie,
          changeBackgroundTitle, childCameraBtn);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
