/*
 * Binds the custom_dialog_layout layout, whose LinearLayout root holds a message text, negative
 * and positive buttons and an inner permissionsLayout. Its fields and lookups match
 * CameraPermissionDialogBinding one for one; only the inflated resource differs. bind checks the
 * four IDs in order and either builds the binding or throws a NullPointerException naming the
 * first missing field.
 */
package com.welreto.app.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welreto.app.app.R;

public final class CustomDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final Button negativeBtn;

  @NonNull
  public final LinearLayout permissionsLayout;

  @NonNull
  public final Button positiveBtn;

  /**
   * Private, so instances come only from bind, after every view has passed its null check.
   */
  private CustomDialogLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView messageText,
      @NonNull Button negativeBtn, @NonNull LinearLayout permissionsLayout,
      @NonNull Button positiveBtn) {
    this.rootView = rootView;
    this.messageText = messageText;
    this.negativeBtn = negativeBtn;
    this.permissionsLayout = permissionsLayout;
    this.positiveBtn = positiveBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind receives this layout's root. When attachToParent is true
    // the view is added afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.custom_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the field name of the first view that is missing.
    String missingId;
    // For example, a tree with messageText and negativeBtn but no permissionsLayout breaks here
    // with missingId "permissionsLayout", and positiveBtn is never looked up.
    missingId: {
      missingId = "messageText";
      TextView messageText = rootView.findViewById(R.id.messageText);
      if (messageText == null) {
        break missingId;
      }

      missingId = "negativeBtn";
      Button negativeBtn = rootView.findViewById(R.id.negativeBtn);
      if (negativeBtn == null) {
        break missingId;
      }

      missingId = "permissionsLayout";
      LinearLayout permissionsLayout = rootView.findViewById(R.id.permissionsLayout);
      if (permissionsLayout == null) {
        break missingId;
      }

      missingId = "positiveBtn";
      Button positiveBtn = rootView.findViewById(R.id.positiveBtn);
      if (positiveBtn == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new CustomDialogLayoutBinding((LinearLayout) rootView, messageText, negativeBtn,
          permissionsLayout, positiveBtn);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
