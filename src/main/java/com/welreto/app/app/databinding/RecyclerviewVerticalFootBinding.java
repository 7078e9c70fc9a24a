/*
 * Binds the vertical list footer layout, a LinearLayout root with one TextView, to a typed field.
 * inflate builds the layout and passes it to bind, which returns the binding or throws if the text
 * view is absent. Its ID, refresh_foot_desc, matches the other footer binding; because each lookup
 * is scoped to its own root, the two footers never resolve each other's view.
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

public final class RecyclerviewVerticalFootBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView refreshFootDesc;

  /**
   * Called only from bind after the text view lookup has succeeded.
   */
  private RecyclerviewVerticalFootBinding(@NonNull LinearLayout rootView,
      @NonNull TextView refreshFootDesc) {
    this.rootView = rootView;
    this.refreshFootDesc = refreshFootDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerviewVerticalFootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerviewVerticalFootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind sees the footer root; with attachToParent set to
    // true, the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.recyclerview_vertical_foot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerviewVerticalFootBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first missing view.
    String missingId;
    missingId: {
      missingId = "refreshFootDesc";
      // The only lookup, so the exception message names refreshFootDesc whenever binding fails.
      TextView refreshFootDesc = rootView.findViewById(R.id.refresh_foot_desc);
      if (refreshFootDesc == null) {
        break missingId;
      }

      // The cast requires the footer root to be a LinearLayout.
      return new RecyclerviewVerticalFootBinding((LinearLayout) rootView, refreshFootDesc);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
