/*
 * Binds the item_home layout to a single ImageView field, testImg: inflate creates the tree from
 * R.layout.item_home, and bind finds the image by id test_img. If the image is absent, bind throws
 * NullPointerException with "testImg" in the message.
 */
package com.welreto.app.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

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
public final class ItemHomeBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView testImg;

  /**
   * Private; the only caller is bind, after its lookup has succeeded.
   */
  private ItemHomeBinding(ConstraintLayout rootView, ImageView testImg) {
    this.rootView = rootView;
    this.testImg = testImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params for the root. Attaching happens through the explicit
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "testImg";
      ImageView testImg = rootView.findViewById(R.id.test_img);
      if (testImg == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the layout's top view is not a
      // ConstraintLayout.
      return new ItemHomeBinding((ConstraintLayout) rootView, testImg);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
