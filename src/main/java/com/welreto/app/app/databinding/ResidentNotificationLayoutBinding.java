/*
 * Binds the resident notification layout, a LinearLayout root, to one ImageView and four
 * LinearLayout containers. inflate inflates the layout and hands the root to bind, which checks
 * the five views in a fixed order and builds the binding only when all are present. Otherwise bind
 * throws with the name of the first view missing, and the lookups after it are skipped. All five
 * references are final once the binding is built.
 */
package com.welreto.app.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welreto.app.app.R;

public final class ResidentNotificationLayoutBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the received root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView notificationAccelerationImg;

  @NonNull
  public final LinearLayout residentNotificationCameraLl;

  @NonNull
  public final LinearLayout residentNotificationChangeBackgroundLl;

  @NonNull
  public final LinearLayout residentNotificationFaceLl;

  @NonNull
  public final LinearLayout residentNotificationWallpaperLl;

  /**
   * Reached only from bind, after each of the five arguments has been checked for null.
   */
  private ResidentNotificationLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView notificationAccelerationImg,
      @NonNull LinearLayout residentNotificationCameraLl,
      @NonNull LinearLayout residentNotificationChangeBackgroundLl,
      @NonNull LinearLayout residentNotificationFaceLl,
      @NonNull LinearLayout residentNotificationWallpaperLl) {
    this.rootView = rootView;
    this.notificationAccelerationImg = notificationAccelerationImg;
    this.residentNotificationCameraLl = residentNotificationCameraLl;
    this.residentNotificationChangeBackgroundLl = residentNotificationChangeBackgroundLl;
    this.residentNotificationFaceLl = residentNotificationFaceLl;
    this.residentNotificationWallpaperLl = residentNotificationWallpaperLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResidentNotificationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResidentNotificationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the layout root rather than the parent; attaching then
    // goes through addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.resident_notification_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResidentNotificationLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first missing view.
    String missingId;
    missingId: {
      // Checked first, so its name is reported ahead of any container that is also missing.
      missingId = "notificationAccelerationImg";
      ImageView notificationAccelerationImg = rootView.findViewById(R.id.notification_acceleration_img);
      if (notificationAccelerationImg == null) {
        break missingId;
      }

      missingId = "residentNotificationCameraLl";
      LinearLayout residentNotificationCameraLl = rootView.findViewById(R.id.resident_notification_camera_ll);
      if (residentNotificationCameraLl == null) {
        break missingId;
      }

      missingId = "residentNotificationChangeBackgroundLl";
      LinearLayout residentNotificationChangeBackgroundLl = rootView.findViewById(R.id.resident_notification_change_background_ll);
      if (residentNotificationChangeBackgroundLl == null) {
        break missingId;
      }

      missingId = "residentNotificationFaceLl";
      LinearLayout residentNotificationFaceLl = rootView.findViewById(R.id.resident_notification_face_ll);
      if (residentNotificationFaceLl == null) {
        break missingId;
      }

      // Last lookup; it runs only if the four before it succeeded.
      missingId = "residentNotificationWallpaperLl";
      LinearLayout residentNotificationWallpaperLl = rootView.findViewById(R.id.resident_notification_wallpaper_ll);
      if (residentNotificationWallpaperLl == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout, otherwise a ClassCastException is
      // thrown here.
      return new ResidentNotificationLayoutBinding((LinearLayout) rootView,
          notificationAccelerationImg, residentNotificationCameraLl,
          residentNotificationChangeBackgroundLl, residentNotificationFaceLl,
          residentNotificationWallpaperLl);
    }
    // For example, if resident_notification_face_ll is absent, the message ends in
    // residentNotificationFaceLl and the wallpaper lookup never runs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
