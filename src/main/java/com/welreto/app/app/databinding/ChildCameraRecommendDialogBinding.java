/*
 * Binds the child_camera_recommend_dialog layout, exposing a text view and a NiceImageView under a
 * ConstraintLayout root. bind looks up both by ID, in that order, and throws a
 * NullPointerException naming the first missing one. The inflate overloads only create the view
 * tree and pass it to bind.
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

import com.welreto.app.app.R;
import com.welreto.app.widget.NiceImageView;

public final class ChildCameraRecommendDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView childCameraBtn;

  @NonNull
  public final NiceImageView childCameraTopIv;

  private ChildCameraRecommendDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView childCameraBtn, @NonNull NiceImageView childCameraTopIv) {
    this.rootView = rootView;
    this.childCameraBtn = childCameraBtn;
    this.childCameraTopIv = childCameraTopIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChildCameraRecommendDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChildCameraRecommendDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and adding afterwards keeps the return value this layout's root.
    // A null parent with attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.child_camera_recommend_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChildCameraRecommendDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the field name of the first view that is missing.
    String missingId;
    missingId: {
      missingId = "childCameraBtn";
      TextView childCameraBtn = rootView.findViewById(R.id.child_camera_btn);
      if (childCameraBtn == null) {
        break missingId;
      }

      missingId = "childCameraTopIv";
      // The result is assigned straight to NiceImageView, so a view of another class at this ID
      // throws ClassCastException instead of taking the missing-view path.
      NiceImageView childCameraTopIv = rootView.findViewById(R.id.child_camera_top_iv);
      if (childCameraTopIv == null) {
        break missingId;
      }

      return new ChildCameraRecommendDialogBinding((ConstraintLayout) rootView, childCameraBtn,
          childCameraTopIv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
