/*
 * Binds the local_notification_layout layout, whose root is a RelativeLayout holding three
 * TextViews. Both inflate overloads inflate R.layout.local_notification_layout and pass its root
 * to bind. bind looks up local_notice_btn_tv, local_notice_desc and local_notice_title in that
 * order. The first one not found ends the search with a NullPointerException naming its field;
 * otherwise the three views and the root form a new instance.
 */
package com.welreto.app.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welreto.app.app.R;

/**
 * Use the {@link #inflate(LayoutInflater)} and {@link
 * #bind(View)} methods to get the required layout inflated and to get
 * the Views bound to their id values.
 */
public final class LocalNotificationLayoutBinding implements ViewBinding {
  /**
   * The root is a RelativeLayout, and bind's cast fails with ClassCastException for any other root
   * type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView localNoticeBtnTv;

  @NonNull
  public final TextView localNoticeDesc;

  @NonNull
  public final TextView localNoticeTitle;

  /**
   * Private; all its arguments come from bind, where each was checked to be non-null.
   */
  private LocalNotificationLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView localNoticeBtnTv, @NonNull TextView localNoticeDesc,
      @NonNull TextView localNoticeTitle) {
    this.rootView = rootView;
    this.localNoticeBtnTv = localNoticeBtnTv;
    this.localNoticeDesc = localNoticeDesc;
    this.localNoticeTitle = localNoticeTitle;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocalNotificationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root comes back detached and without a
    // container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalNotificationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.local_notification_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocalNotificationLayoutBinding bind(@NonNull View rootView) {
    // Name of the first view that could not be found
    String missingId;
    missingId: {
      missingId = "localNoticeBtnTv";
      TextView localNoticeBtnTv = rootView.findViewById(R.id.local_notice_btn_tv);
      if (localNoticeBtnTv == null) {
        break missingId;
      }

      // The search order decides the error message. For example, if the button text is present and
      // both other views are absent, the message names "localNoticeDesc".
      missingId = "localNoticeDesc";
      TextView localNoticeDesc = rootView.findViewById(R.id.local_notice_desc);
      if (localNoticeDesc == null) {
        break missingId;
      }

      missingId = "localNoticeTitle";
      TextView localNoticeTitle = rootView.findViewById(R.id.local_notice_title);
      if (localNoticeTitle == null) {
        break missingId;
      }

      // All three lookups have succeeded by this point.
      return new LocalNotificationLayoutBinding((RelativeLayout) rootView, localNoticeBtnTv,
          localNoticeDesc, localNoticeTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
