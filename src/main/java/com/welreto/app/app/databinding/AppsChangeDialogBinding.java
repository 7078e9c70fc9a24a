/*
 * Inflates the apps_change_dialog layout and keeps typed references to its five child views, which
 * sit under a ConstraintLayout root. Both inflate overloads end in bind. bind looks up each child
 * by resource ID in a fixed order and builds the instance only when every one is found; otherwise
 * it throws, naming the first missing view. The object holds nothing but these final references,
 * so it can be kept for the life of the inflated view.
 */
package com.welreto.app.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welreto.app.app.R;

public final class AppsChangeDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout clearBtnLl;

  @NonNull
  public final TextView dialogDesc;

  @NonNull
  public final ImageView dialogIcon;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final Button dialogUse;

  /**
   * Private, so instances come only from bind, after every argument has passed its null check.
   */
  private AppsChangeDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout clearBtnLl, @NonNull TextView dialogDesc,
      @NonNull ImageView dialogIcon, @NonNull TextView dialogTitle, @NonNull Button dialogUse) {
    this.rootView = rootView;
    this.clearBtnLl = clearBtnLl;
    this.dialogDesc = dialogDesc;
    this.dialogIcon = dialogIcon;
    this.dialogTitle = dialogTitle;
    this.dialogUse = dialogUse;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppsChangeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppsChangeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, so inflation never attaches and the returned view is
    // this layout's own root rather than the parent. Attaching is done by hand below, and it
    // throws NullPointerException if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.apps_change_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppsChangeDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the field name of the first view that is missing.
    String missingId;
    // The labelled block is left by break on the first null lookup. For example, if dialog_icon is
    // absent, missingId stays "dialogIcon" and control jumps to the throw after the block.
    missingId: {
      missingId = "clearBtnLl";
      LinearLayout clearBtnLl = rootView.findViewById(R.id.clear_btn_ll);
      if (clearBtnLl == null) {
        break missingId;
      }

      missingId = "dialogDesc";
      TextView dialogDesc = rootView.findViewById(R.id.dialog_desc);
      if (dialogDesc == null) {
        break missingId;
      }

      missingId = "dialogIcon";
      ImageView dialogIcon = rootView.findViewById(R.id.dialog_icon);
      if (dialogIcon == null) {
        break missingId;
      }

      missingId = "dialogTitle";
      TextView dialogTitle = rootView.findViewById(R.id.dialog_title);
      if (dialogTitle == null) {
        break missingId;
      }

      missingId = "dialogUse";
      Button dialogUse = rootView.findViewById(R.id.dialog_use);
      if (dialogUse == null) {
        break missingId;
      }

      // The root is cast here, so a root that is not a ConstraintLayout fails with
      // ClassCastException, even after every child was found.
      return new AppsChangeDialogBinding((ConstraintLayout) rootView, clearBtnLl, dialogDesc,
          dialogIcon, dialogTitle, dialogUse);
    }
    // The message carries the field name, not the resource name, for example "Missing required
    // view with ID: dialogIcon".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
