/*
 * Binds the test_activity layout: a ConstraintLayout root and a StickerView with id sticker_view.
 * inflate builds the tree from the resource, and bind resolves the StickerView, building the
 * binding only when it is found.
 */
package com.welreto.app.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welreto.app.app.R;
import com.xiaopo.flying.sticker.StickerView;

public final class TestActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final StickerView stickerView;

  private TestActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull StickerView stickerView) {
    this.rootView = rootView;
    this.stickerView = stickerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TestActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends its layout params without the root being attached, so inflate returns the
    // root for bind. With attachToParent true, addView needs a non-null parent.
    View root = inflater.inflate(R.layout.test_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestActivityBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    missingId: {
      id = R.id.sticker_view;
      // A null result jumps to the throw, which names stickerView in the message.
      StickerView stickerView = rootView.findViewById(id);
      if (stickerView == null) {
        missingId = "stickerView";
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new TestActivityBinding((ConstraintLayout) rootView, stickerView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
