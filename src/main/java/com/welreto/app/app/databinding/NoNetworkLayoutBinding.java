/*
 * Binds the no_network_layout tree: a ConstraintLayout root holding one ImageView and two
 * TextViews, all required. inflate builds the tree and passes the root to bind. bind checks the
 * three IDs in order and throws NullPointerException naming the first field it cannot find.
 */
package com.welreto.app.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welreto.app.app.R;

public final class NoNetworkLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView noNetworkIv;

  @NonNull
  public final TextView noNetworkRetryTv;

  @NonNull
  public final TextView noNetworkTipsTv;

  private NoNetworkLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView noNetworkIv,
      @NonNull TextView noNetworkRetryTv, @NonNull TextView noNetworkTipsTv) {
    this.rootView = rootView;
    this.noNetworkIv = noNetworkIv;
    this.noNetworkRetryTv = noNetworkRetryTv;
    this.noNetworkTipsTv = noNetworkTipsTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoNetworkLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload delegates with no parent and no attaching, so the caller must add the root to
    // a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoNetworkLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the returned view is the layout root. With a non-null
    // parent, it still gets that parent's layout params.
    View root = inflater.inflate(R.layout.no_network_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoNetworkLayoutBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId is set before each lookup. A break leaves it naming the view that was not found,
    // and the throw below reads it.
    missingId: {
      missingId = "noNetworkIv";
      ImageView noNetworkIv = rootView.findViewById(R.id.no_network_iv);
      if (noNetworkIv == null) {
        break missingId;
      }

      missingId = "noNetworkRetryTv";
      TextView noNetworkRetryTv = rootView.findViewById(R.id.no_network_retry_tv);
      if (noNetworkRetryTv == null) {
        break missingId;
      }

      missingId = "noNetworkTipsTv";
      TextView noNetworkTipsTv = rootView.findViewById(R.id.no_network_tips_tv);
      if (noNetworkTipsTv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new NoNetworkLayoutBinding((ConstraintLayout) rootView, noNetworkIv, noNetworkRetryTv,
          noNetworkTipsTv);
    }
    // For example, if no_network_retry_tv is missing, the message ends in noNetworkRetryTv and
    // no_network_tips_tv is never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
