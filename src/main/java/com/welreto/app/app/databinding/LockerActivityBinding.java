/*
 * Binds the locker_activity layout, exposing two TextViews and a LinearLayout under a
 * ConstraintLayout root. inflate creates the tree from R.layout.locker_activity and delegates to
 * bind, which looks up locker_date, locker_deblock_msg_ll and locker_time in order. A lookup that
 * returns null exits the labelled block with missingId naming that field, and the method throws
 * NullPointerException. If all three succeed, a new instance holds them.
 */
package com.welreto.app.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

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
public final class LockerActivityBinding implements ViewBinding {
  /**
   * The view given to bind, cast to ConstraintLayout; getRoot hands back this same object.
   */
  private final ConstraintLayout rootView;

  public final TextView lockerDate;

  public final LinearLayout lockerDeblockMsgLl;

  public final TextView lockerTime;

  /**
   * Private; bind is its only caller and passes only non-null views.
   */
  private LockerActivityBinding(ConstraintLayout rootView, TextView lockerDate,
      LinearLayout lockerDeblockMsgLl, TextView lockerTime) {
    this.rootView = rootView;
    this.lockerDate = lockerDate;
    this.lockerDeblockMsgLl = lockerDeblockMsgLl;
    this.lockerTime = lockerTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LockerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LockerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout params. The explicit addView attaches the
    // root, which requires a non-null parent.
    View root = inflater.inflate(R.layout.locker_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LockerActivityBinding bind(@NonNull View rootView) {
    // Name of the first view that could not be found
    String missingId;
    missingId: {
      // The date is looked up first, so its absence is reported before the later views are
      // checked.
      missingId = "lockerDate";
      TextView lockerDate = rootView.findViewById(R.id.locker_date);
      if (lockerDate == null) {
        break missingId;
      }

      missingId = "lockerDeblockMsgLl";
      // The declared type requires locker_deblock_msg_ll to be a LinearLayout. Another view type
      // throws ClassCastException.
      LinearLayout lockerDeblockMsgLl = rootView.findViewById(R.id.locker_deblock_msg_ll);
      if (lockerDeblockMsgLl == null) {
        break missingId;
      }

      // Reached only when both earlier views exist.
      missingId = "lockerTime";
      TextView lockerTime = rootView.findViewById(R.id.locker_time);
      if (lockerTime == null) {
        break missingId;
      }

      // Even after every lookup has succeeded, the root cast to ConstraintLayout can still throw
      // ClassCastException.
      return new LockerActivityBinding((ConstraintLayout) rootView, lockerDate, lockerDeblockMsgLl,
          lockerTime);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
