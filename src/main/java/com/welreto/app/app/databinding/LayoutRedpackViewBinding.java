/*
 * Binds the layout_redpack_view layout, pairing a RedPackProgressView with a TextView under a
 * ConstraintLayout root. inflate builds the tree from R.layout.layout_redpack_view and hands the
 * root to bind. bind finds red_pack_progress and then red_pack_time_tv, and either returns both in
 * a new instance or throws NullPointerException with the field name of the first one not found.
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
import com.welreto.app.widget.RedPackProgressView;

/**
 * Use the {@link #inflate(LayoutInflater)} and {@link
 * #bind(View)} methods to get the required layout inflated and to get
 * the Views bound to their id values.
 */
public final class LayoutRedpackViewBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Typed as RedPackProgressView, so a view of another class under red_pack_progress makes bind
   * throw ClassCastException.
   */
  public final RedPackProgressView redPackProgress;

  public final TextView redPackTimeTv;

  private LayoutRedpackViewBinding(ConstraintLayout rootView,
      RedPackProgressView redPackProgress, TextView redPackTimeTv) {
    this.rootView = rootView;
    this.redPackProgress = redPackProgress;
    this.redPackTimeTv = redPackTimeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRedpackViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given a container's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRedpackViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true and parent null, addView throws NullPointerException; attaching
    // needs a real parent.
    View root = inflater.inflate(R.layout.layout_redpack_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRedpackViewBinding bind(@NonNull View rootView) {
    // Name of the first view that could not be found
    String missingId;
    missingId: {
      missingId = "redPackProgress";
      RedPackProgressView redPackProgress = rootView.findViewById(R.id.red_pack_progress);
      if (redPackProgress == null) {
        break missingId;
      }

      // A missing progress view stops the search above, so this name is reported only when the
      // progress view exists and the text view does not.
      missingId = "redPackTimeTv";
      TextView redPackTimeTv = rootView.findViewById(R.id.red_pack_time_tv);
      if (redPackTimeTv == null) {
        break missingId;
      }

      return new LayoutRedpackViewBinding((ConstraintLayout) rootView, redPackProgress,
          redPackTimeTv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
