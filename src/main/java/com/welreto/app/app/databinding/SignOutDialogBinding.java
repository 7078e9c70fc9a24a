/*
 * Gives typed access to the sign_out_dialog layout: a ConstraintLayout root, two TextViews with
 * ids sign_out_cancel and sign_out_sure, and a LinearLayout with id sign_out_top. inflate builds
 * the tree and defers to bind, which resolves the three children in a fixed order and wraps them
 * with the root, so a binding exists only when all three were found.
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

public final class SignOutDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView signOutCancel;

  @NonNull
  public final TextView signOutSure;

  @NonNull
  public final LinearLayout signOutTop;

  private SignOutDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView signOutCancel, @NonNull TextView signOutSure,
      @NonNull LinearLayout signOutTop) {
    this.rootView = rootView;
    this.signOutCancel = signOutCancel;
    this.signOutSure = signOutSure;
    this.signOutTop = signOutTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignOutDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignOutDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps the parent's layout params on the root
    // and makes inflate return the root itself. attachToParent then adds it, so a null parent with
    // true throws NullPointerException.
    View root = inflater.inflate(R.layout.sign_out_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignOutDialogBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Lookups run cancel, sure, top. The first one that returns null sets missingId and breaks
    // here, so the error names only that view even if later ones are also missing.
    missingId: {
      id = R.id.sign_out_cancel;
      TextView signOutCancel = rootView.findViewById(id);
      if (signOutCancel == null) {
        missingId = "signOutCancel";
        break missingId;
      }

      id = R.id.sign_out_sure;
      TextView signOutSure = rootView.findViewById(id);
      if (signOutSure == null) {
        missingId = "signOutSure";
        break missingId;
      }

      id = R.id.sign_out_top;
      LinearLayout signOutTop = rootView.findViewById(id);
      if (signOutTop == null) {
        missingId = "signOutTop";
        break missingId;
      }

      return new SignOutDialogBinding((ConstraintLayout) rootView, signOutCancel, signOutSure,
          signOutTop);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
