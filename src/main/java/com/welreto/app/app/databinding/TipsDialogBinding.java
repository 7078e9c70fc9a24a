/*
 * Wraps the tips_dialog layout in typed references to its LinearLayout root and four TextViews.
 * Either inflate overload builds the view tree and hands its root to bind. bind is public, so a
 * tree inflated elsewhere can also be wrapped. The private constructor is reached only after every
 * lookup succeeds, so a returned binding never holds a null view.
 */
package com.welreto.app.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welreto.app.app.R;

public final class TipsDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tipsDialogCancel;

  @NonNull
  public final TextView tipsDialogDesc;

  @NonNull
  public final TextView tipsDialogSure;

  @NonNull
  public final TextView tipsDialogTitle;

  private TipsDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView tipsDialogCancel,
      @NonNull TextView tipsDialogDesc, @NonNull TextView tipsDialogSure,
      @NonNull TextView tipsDialogTitle) {
    this.rootView = rootView;
    this.tipsDialogCancel = tipsDialogCancel;
    this.tipsDialogDesc = tipsDialogDesc;
    this.tipsDialogSure = tipsDialogSure;
    this.tipsDialogTitle = tipsDialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TipsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TipsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built from it. Attaching is done
    // by hand below, so attachToParent true with a null parent makes addView throw a
    // NullPointerException.
    View root = inflater.inflate(R.layout.tips_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TipsDialogBinding bind(@NonNull View rootView) {
    String missingId;
    // Each step records a field name before its lookup, so a break reaches the throw naming the
    // first absent view. For example, if tips_dialog_desc is absent, the message ends in
    // tipsDialogDesc and the sure and title lookups never run.
    missingId: {
      missingId = "tipsDialogCancel";
      TextView tipsDialogCancel = rootView.findViewById(R.id.tips_dialog_cancel);
      if (tipsDialogCancel == null) {
        break missingId;
      }

      missingId = "tipsDialogDesc";
      TextView tipsDialogDesc = rootView.findViewById(R.id.tips_dialog_desc);
      if (tipsDialogDesc == null) {
        break missingId;
      }

      missingId = "tipsDialogSure";
      TextView tipsDialogSure = rootView.findViewById(R.id.tips_dialog_sure);
      if (tipsDialogSure == null) {
        break missingId;
      }

      missingId = "tipsDialogTitle";
      TextView tipsDialogTitle = rootView.findViewById(R.id.tips_dialog_title);
      if (tipsDialogTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the passed root is not a LinearLayout.
      return new TipsDialogBinding((LinearLayout) rootView, tipsDialogCancel, tipsDialogDesc,
          tipsDialogSure, tipsDialogTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
