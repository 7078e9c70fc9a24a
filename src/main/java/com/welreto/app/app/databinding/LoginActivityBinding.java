/*
 * Binds the login_activity layout, exposing two ImageViews, a TextView and a RelativeLayout under
 * a ConstraintLayout root. Either inflate overload inflates R.layout.login_activity and hands its
 * root to bind. bind looks up the four children by id in a fixed order and stops at the first that
 * is absent, throwing NullPointerException with that field's name. When all four are found, it
 * returns a new instance with final fields holding them.
 */
package com.welreto.app.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welreto.app.app.R;

/**
 * Use the {@link #inflate(LayoutInflater)} and {@link
 * #bind(View)} methods to get the required layout inflated and to get
 * the Views bound to their id values.
 */
public final class LoginActivityBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView loginCancelIconIv;

  public final ImageView loginIconIv;

  public final TextView loginTitle;

  public final RelativeLayout loginWxBtn;

  /**
   * Private; called only from bind, with views already checked to be non-null.
   */
  private LoginActivityBinding(ConstraintLayout rootView, ImageView loginCancelIconIv,
      ImageView loginIconIv, TextView loginTitle, RelativeLayout loginWxBtn) {
    this.rootView = rootView;
    this.loginCancelIconIv = loginCancelIconIv;
    this.loginIconIv = loginIconIv;
    this.loginTitle = loginTitle;
    this.loginWxBtn = loginWxBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the root is detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params for the root. The root is added by the explicit addView,
    // and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.login_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginActivityBinding bind(@NonNull View rootView) {
    // Name of the first view that could not be found
    String missingId;
    missingId: {
      // The order decides the error message: if both images are absent, the message names
      // "loginCancelIconIv" because the search stops here.
      missingId = "loginCancelIconIv";
      ImageView loginCancelIconIv = rootView.findViewById(R.id.login_cancel_icon_iv);
      if (loginCancelIconIv == null) {
        break missingId;
      }

      missingId = "loginIconIv";
      ImageView loginIconIv = rootView.findViewById(R.id.login_icon_iv);
      if (loginIconIv == null) {
        break missingId;
      }

      missingId = "loginTitle";
      TextView loginTitle = rootView.findViewById(R.id.login_title);
      if (loginTitle == null) {
        break missingId;
      }

      missingId = "loginWxBtn";
      // The declared type requires login_wx_btn to be a RelativeLayout. Another type throws
      // ClassCastException instead of the missing-view error.
      RelativeLayout loginWxBtn = rootView.findViewById(R.id.login_wx_btn);
      if (loginWxBtn == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null.
      return new LoginActivityBinding((ConstraintLayout) rootView, loginCancelIconIv, loginIconIv,
          loginTitle, loginWxBtn);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
