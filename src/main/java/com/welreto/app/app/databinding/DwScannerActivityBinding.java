/*
 * View binding for the scanning screen. inflate builds dw_scanner_activity, and bind resolves the
 * image, the size text and the included toolbar, wrapping the toolbar in a nested ToolbarBinding.
 * Views are checked in field order, and the first missing one aborts with a NullPointerException
 * that names it.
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

/**
 * Binding for dw_scanner_activity: an included toolbar, the rotating image and the size text.
 */
public final class DwScannerActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView dwScanningImgIv;

  @NonNull
  public final TextView dwScanningSizeTv;

  /**
   * Exposes the toolbar's own binding rather than its root view, so the toolbar's children are
   * reached through it.
   */
  @NonNull
  public final ToolbarBinding dwScanningTop;

  private DwScannerActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView dwScanningImgIv, @NonNull TextView dwScanningSizeTv,
      @NonNull ToolbarBinding dwScanningTop) {
    this.rootView = rootView;
    this.dwScanningImgIv = dwScanningImgIv;
    this.dwScanningSizeTv = dwScanningSizeTv;
    this.dwScanningTop = dwScanningTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DwScannerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DwScannerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dw_scanner_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DwScannerActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first missing view.
    String missingId;
    missingId: {
      missingId = "dwScanningImgIv";
      ImageView dwScanningImgIv = rootView.findViewById(R.id.dw_scanning_img_iv);
      if (dwScanningImgIv == null) {
        break missingId;
      }

      missingId = "dwScanningSizeTv";
      TextView dwScanningSizeTv = rootView.findViewById(R.id.dw_scanning_size_tv);
      if (dwScanningSizeTv == null) {
        break missingId;
      }

      missingId = "dwScanningTop";
      View dwScanningTop = rootView.findViewById(R.id.dw_scanning_top);
      if (dwScanningTop == null) {
        break missingId;
      }
      // The included layout is bound separately, so any check on its children happens in
      // ToolbarBinding.bind rather than here.
      ToolbarBinding binding_dwScanningTop = ToolbarBinding.bind(dwScanningTop);

      // The cast assumes a ConstraintLayout root; any other root type throws ClassCastException.
      return new DwScannerActivityBinding((ConstraintLayout) rootView,
          dwScanningImgIv, dwScanningSizeTv, binding_dwScanningTop);
    }
    // Example: a layout with both scanning views but no dw_scanning_top ends here with "Missing
    // required view with ID: dwScanningTop".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
