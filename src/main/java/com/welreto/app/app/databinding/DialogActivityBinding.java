/*
 * Binds the dialog_activity layout: five text views and a LinearLayout content container under a
 * ConstraintLayout root. Both inflate overloads end in bind. bind resolves the six IDs in field
 * order and returns the binding when all exist; otherwise it throws a NullPointerException naming
 * the first absent field. The instance holds only these final references.
 */
package com.welreto.app.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welreto.app.app.R;

public final class DialogActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dialogCancel;

  @NonNull
  public final LinearLayout dialogContent;

  @NonNull
  public final TextView dialogDesc;

  @NonNull
  public final TextView dialogDesc5;

  @NonNull
  public final TextView dialogTitle;

  /**
   * Typed as TextView here, whereas AppsChangeDialogBinding's field for the same ID is a Button.
   * Each class's lookup only has to match the view in the layout it inflates.
   */
  @NonNull
  public final TextView dialogUse;

  private DialogActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dialogCancel, @NonNull LinearLayout dialogContent,
      @NonNull TextView dialogDesc, @NonNull TextView dialogDesc5, @NonNull TextView dialogTitle,
      @NonNull TextView dialogUse) {
    this.rootView = rootView;
    this.dialogCancel = dialogCancel;
    this.dialogContent = dialogContent;
    this.dialogDesc = dialogDesc;
    this.dialogDesc5 = dialogDesc5;
    this.dialogTitle = dialogTitle;
    this.dialogUse = dialogUse;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root. A requested attach is
    // done by hand and throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.dialog_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the field name of the first view that is missing.
    String missingId;
    // The first null lookup breaks out. For example, a missing dialog_desc5 leaves missingId as
    // "dialogDesc5", even though dialog_desc was found.
    missingId: {
      missingId = "dialogCancel";
      TextView dialogCancel = rootView.findViewById(R.id.dialog_cancel);
      if (dialogCancel == null) {
        break missingId;
      }

      missingId = "dialogContent";
      LinearLayout dialogContent = rootView.findViewById(R.id.dialog_content);
      if (dialogContent == null) {
        break missingId;
      }

      missingId = "dialogDesc";
      TextView dialogDesc = rootView.findViewById(R.id.dialog_desc);
      if (dialogDesc == null) {
        break missingId;
      }

      missingId = "dialogDesc5";
      TextView dialogDesc5 = rootView.findViewById(R.id.dialog_desc5);
      if (dialogDesc5 == null) {
        break missingId;
      }

      missingId = "dialogTitle";
      TextView dialogTitle = rootView.findViewById(R.id.dialog_title);
      if (dialogTitle == null) {
        break missingId;
      }

      missingId = "dialogUse";
      // The result is assigned to a TextView, so a view here that is not one fails with
      // ClassCastException instead of the missing-view message.
      TextView dialogUse = rootView.findViewById(R.id.dialog_use);
      if (dialogUse == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new DialogActivityBinding((ConstraintLayout) rootView, dialogCancel, dialogContent,
          dialogDesc, dialogDesc5, dialogTitle, dialogUse);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
