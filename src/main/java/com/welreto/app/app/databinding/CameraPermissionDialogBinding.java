/*
 * Wraps the camera_permission_dialog layout, whose LinearLayout root holds a message text, two
 * buttons and an inner permissions LinearLayout. inflate creates the views and hands them to bind.
 * bind checks all four IDs in order and constructs the binding only if each is present; otherwise
 * it throws, naming the first missing view. It looks up the same four IDs as
 * CustomDialogLayoutBinding, but against a different layout resource.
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

public final class CameraPermissionDialogBinding implements ViewBinding {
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

  private CameraPermissionDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView messageText, @NonNull Button negativeBtn,
      @NonNull LinearLayout permissionsLayout, @NonNull Button positiveBtn) {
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
  public static CameraPermissionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraPermissionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches through the inflater; adding to parent is done by hand, so the returned root
    // is this layout's own view. A null parent with attachToParent true throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.camera_permission_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraPermissionDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the field name of the first view that is missing.
    String missingId;
    // Breaks out on the first null. With no negativeBtn in the tree, missingId stays "negativeBtn"
    // and the throw below reports it.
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

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new CameraPermissionDialogBinding((LinearLayout) rootView, messageText, negativeBtn,
          permissionsLayout, positiveBtn);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
