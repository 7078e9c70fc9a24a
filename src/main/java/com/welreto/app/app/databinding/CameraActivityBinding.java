/*
 * Builds the camera screen's binding. camera_activity is inflated, and bind collects a CameraView,
 * two image/row pairs, a floating action button and an included toolbar, which it wraps in a
 * ToolbarBinding of its own. Lookups run in field order, and the first absent ID aborts with a
 * NullPointerException naming that field. Callers reach the toolbar's inner views through
 * cameraTop rather than through this class.
 */
package com.welreto.app.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.welreto.app.app.R;
import com.otaliastudios.cameraview.CameraView;

/**
 * A view binding class for the layout/camera_activity.xml.
 */
public final class CameraActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final com.otaliastudios.cameraview.CameraView camera;

  @NonNull
  public final ImageView cameraAblumIv;

  @NonNull
  public final LinearLayout cameraAblumLl;

  @NonNull
  public final ImageView cameraSwitchIv;

  @NonNull
  public final android.widget.LinearLayout cameraSwitchLl;

  /**
   * Holds a binding object, not a view; it comes from ToolbarBinding.bind on the view found at
   * camera_top.
   */
  @NonNull
  public final ToolbarBinding cameraTop;

  @NonNull
  public final com.google.android.material.floatingactionbutton.FloatingActionButton takePicture;

  private CameraActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull com.otaliastudios.cameraview.CameraView camera,
      @NonNull ImageView cameraAblumIv,
      @NonNull LinearLayout cameraAblumLl,
      @NonNull ImageView cameraSwitchIv,
      @NonNull android.widget.LinearLayout cameraSwitchLl,
      @NonNull ToolbarBinding cameraTop,
      @NonNull com.google.android.material.floatingactionbutton.FloatingActionButton takePicture) {
    this.rootView = rootView;
    this.camera = camera;
    this.cameraAblumIv = cameraAblumIv;
    this.cameraAblumLl = cameraAblumLl;
    this.cameraSwitchIv = cameraSwitchIv;
    this.cameraSwitchLl = cameraSwitchLl;
    this.cameraTop = cameraTop;
    this.takePicture = takePicture;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view to parent afterwards only when asked, so bind
    // always receives this layout's root. parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.camera_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the field name of the first view that is missing.
    String missingId;
    // Each step sets missingId before its lookup, so on break it names exactly the view that
    // failed. For example, a missing camera_switch_ll gives "cameraSwitchLl".
    missingId: {
      missingId = "camera";
      com.otaliastudios.cameraview.CameraView camera = rootView.findViewById(R.id.camera);
      if (camera == null) {
        break missingId;
      }

      missingId = "cameraAblumIv";
      ImageView cameraAblumIv = rootView.findViewById(R.id.camera_ablum_iv);
      if (cameraAblumIv == null) {
        break missingId;
      }

      missingId = "cameraAblumLl";
      LinearLayout cameraAblumLl = rootView.findViewById(R.id.camera_ablum_ll);
      if (cameraAblumLl == null) {
        break missingId;
      }

      missingId = "cameraSwitchIv";
      ImageView cameraSwitchIv = rootView.findViewById(R.id.camera_switch_iv);
      if (cameraSwitchIv == null) {
        break missingId;
      }

      missingId = "cameraSwitchLl";
      android.widget.LinearLayout cameraSwitchLl = rootView.findViewById(R.id.camera_switch_ll);
      if (cameraSwitchLl == null) {
        break missingId;
      }

      missingId = "cameraTop";
      // Fetched as a plain View because it is not stored; it is only passed on to
      // ToolbarBinding.bind.
      View cameraTop = rootView.findViewById(R.id.camera_top);
      if (cameraTop == null) {
        break missingId;
      }
      // Runs before take_picture is checked, so a layout without take_picture still goes through
      // the toolbar bind before the exception. Any exception ToolbarBinding.bind throws passes
      // straight out of this method.
      ToolbarBinding binding_cameraTop = ToolbarBinding.bind(cameraTop);

      missingId = "takePicture";
      com.google.android.material.floatingactionbutton.FloatingActionButton takePicture = rootView.findViewById(R.id.take_picture);
      if (takePicture == null) {
        break missingId;
      }

      // The cast of the root throws ClassCastException if the view given to bind has a root of
      // another type.
      return new CameraActivityBinding((ConstraintLayout) rootView, camera, cameraAblumIv,
          cameraAblumLl, cameraSwitchIv, cameraSwitchLl, binding_cameraTop, takePicture);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
