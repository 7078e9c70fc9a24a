/*
 * View binding for the cleaning screen. inflate builds dw_clear_activity and hands it to bind,
 * which finds the two Lottie animations and the two TextViews by id and exposes them as final
 * fields. Lookups run in a fixed order and stop at the first missing view, so a binding either has
 * all four views or is never created.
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

import com.airbnb.lottie.LottieAnimationView;

import com.welreto.app.app.R;

/**
 * Binding for dw_clear_activity: the two cleaning animations, the size text and the completion
 * text.
 */
public final class DwClearActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView dwClearAnim;

  @NonNull
  public final LottieAnimationView dwClearCompleteAnim;

  @NonNull
  public final TextView dwClearCompleteDesc;

  @NonNull
  public final TextView dwClearSizeTv;

  private DwClearActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView dwClearAnim, @NonNull LottieAnimationView dwClearCompleteAnim,
      @NonNull TextView dwClearCompleteDesc, @NonNull TextView dwClearSizeTv) {
    this.rootView = rootView;
    this.dwClearAnim = dwClearAnim;
    this.dwClearCompleteAnim = dwClearCompleteAnim;
    this.dwClearCompleteDesc = dwClearCompleteDesc;
    this.dwClearSizeTv = dwClearSizeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DwClearActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation drops the root's XML layout params; use the three-argument form with a
    // parent to keep them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DwClearActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dw_clear_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DwClearActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first missing view.
    String missingId;
    missingId: {
      // missingId is set before each lookup, so the break reports the view that was being looked
      // for.
      missingId = "dwClearAnim";
      LottieAnimationView dwClearAnim = rootView.findViewById(R.id.dw_clear_anim);
      if (dwClearAnim == null) {
        break missingId;
      }

      missingId = "dwClearCompleteAnim";
      LottieAnimationView dwClearCompleteAnim = rootView.findViewById(R.id.dw_clear_complete_anim);
      if (dwClearCompleteAnim == null) {
        break missingId;
      }

      missingId = "dwClearCompleteDesc";
      TextView dwClearCompleteDesc = rootView.findViewById(R.id.dw_clear_complete_desc);
      if (dwClearCompleteDesc == null) {
        break missingId;
      }

      missingId = "dwClearSizeTv";
      TextView dwClearSizeTv = rootView.findViewById(R.id.dw_clear_size_tv);
      if (dwClearSizeTv == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; any other root type fails with
      // ClassCastException instead of the missing-view error.
      return new DwClearActivityBinding((ConstraintLayout) rootView,
          dwClearAnim, dwClearCompleteAnim, dwClearCompleteDesc, dwClearSizeTv);
    }
    // Example: with dw_clear_anim present but dw_clear_complete_anim absent, the second check
    // breaks and the message ends with dwClearCompleteAnim.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
