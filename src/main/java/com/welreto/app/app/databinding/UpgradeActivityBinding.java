/*
 * Wraps the upgrade_activity layout in typed references to its RelativeLayout root and twelve
 * child views. These are image, text, progress, spacing and two ConstraintLayout container views.
 * inflate builds the tree and passes the root to bind, which resolves each child by id in a fixed
 * order. It stops at the first absent child, so the public fields are set only when all twelve
 * exist.
 */
package com.welreto.app.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welreto.app.app.R;

/**
 * Every field is final and assigned once, so the same view objects are returned for the binding's
 * whole life.
 */
public final class UpgradeActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView upgradeCancelIv;

  /**
   * upgradeContent and upgradeProgressCl are both ConstraintLayouts resolved by separate ids, so
   * each must exist under its own id.
   */
  @NonNull
  public final ConstraintLayout upgradeContent;

  @NonNull
  public final TextView upgradeDesc;

  @NonNull
  public final ProgressBar upgradeProgress;

  @NonNull
  public final ConstraintLayout upgradeProgressCl;

  @NonNull
  public final TextView upgradeProgressTv;

  @NonNull
  public final TextView upgradeTitle;

  @NonNull
  public final ImageView upgradeTop;

  @NonNull
  public final ImageView upgradeTopRocketIv;

  /**
   * A Space draws nothing, yet it is still a required lookup, and its absence fails the bind like
   * any other view.
   */
  @NonNull
  public final Space upgradeTopRocketSpace;

  @NonNull
  public final TextView upgradeUpgrade;

  @NonNull
  public final TextView upgradeVersionName;

  /**
   * This is reached only from bind, after every argument has been found non-null.
   */
  private UpgradeActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView upgradeCancelIv, @NonNull ConstraintLayout upgradeContent,
      @NonNull TextView upgradeDesc, @NonNull ProgressBar upgradeProgress,
      @NonNull ConstraintLayout upgradeProgressCl, @NonNull TextView upgradeProgressTv,
      @NonNull TextView upgradeTitle, @NonNull ImageView upgradeTop,
      @NonNull ImageView upgradeTopRocketIv, @NonNull Space upgradeTopRocketSpace,
      @NonNull TextView upgradeUpgrade, @NonNull TextView upgradeVersionName) {
    this.rootView = rootView;
    this.upgradeCancelIv = upgradeCancelIv;
    this.upgradeContent = upgradeContent;
    this.upgradeDesc = upgradeDesc;
    this.upgradeProgress = upgradeProgress;
    this.upgradeProgressCl = upgradeProgressCl;
    this.upgradeProgressTv = upgradeProgressTv;
    this.upgradeTitle = upgradeTitle;
    this.upgradeTop = upgradeTop;
    this.upgradeTopRocketIv = upgradeTopRocketIv;
    this.upgradeTopRocketSpace = upgradeTopRocketSpace;
    this.upgradeUpgrade = upgradeUpgrade;
    this.upgradeVersionName = upgradeVersionName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpgradeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent, so the root's layout params are not
    // derived from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpgradeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by the addView below rather than by the inflater. A null parent
    // with attachToParent true therefore throws a NullPointerException.
    View root = inflater.inflate(R.layout.upgrade_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpgradeActivityBinding bind(@NonNull View rootView) {
    String missingId;
    // The twelve lookups run in field order, and each first stores its own name in missingId. If
    // upgrade_progress_tv is absent, the first five views are found, the sixth lookup breaks, and
    // the message ends in upgradeProgressTv. The six views after it are never searched.
    missingId: {
      missingId = "upgradeCancelIv";
      ImageView upgradeCancelIv = rootView.findViewById(R.id.upgrade_cancel_iv);
      if (upgradeCancelIv == null) {
        break missingId;
      }

      missingId = "upgradeContent";
      ConstraintLayout upgradeContent = rootView.findViewById(R.id.upgrade_content);
      if (upgradeContent == null) {
        break missingId;
      }

      missingId = "upgradeDesc";
      TextView upgradeDesc = rootView.findViewById(R.id.upgrade_desc);
      if (upgradeDesc == null) {
        break missingId;
      }

      missingId = "upgradeProgress";
      ProgressBar upgradeProgress = rootView.findViewById(R.id.upgrade_progress);
      if (upgradeProgress == null) {
        break missingId;
      }

      missingId = "upgradeProgressCl";
      ConstraintLayout upgradeProgressCl = rootView.findViewById(R.id.upgrade_progress_cl);
      if (upgradeProgressCl == null) {
        break missingId;
      }

      missingId = "upgradeProgressTv";
      TextView upgradeProgressTv = rootView.findViewById(R.id.upgrade_progress_tv);
      if (upgradeProgressTv == null) {
        break missingId;
      }

      missingId = "upgradeTitle";
      TextView upgradeTitle = rootView.findViewById(R.id.upgrade_title);
      if (upgradeTitle == null) {
        break missingId;
      }

      missingId = "upgradeTop";
      ImageView upgradeTop = rootView.findViewById(R.id.upgrade_top);
      if (upgradeTop == null) {
        break missingId;
      }

      missingId = "upgradeTopRocketIv";
      ImageView upgradeTopRocketIv = rootView.findViewById(R.id.upgrade_top_rocket_iv);
      if (upgradeTopRocketIv == null) {
        break missingId;
      }

      missingId = "upgradeTopRocketSpace";
      // findViewById searches the root and its descendants, so a Space nested at any depth under
      // the root is found.
      Space upgradeTopRocketSpace = rootView.findViewById(R.id.upgrade_top_rocket_space);
      if (upgradeTopRocketSpace == null) {
        break missingId;
      }

      missingId = "upgradeUpgrade";
      TextView upgradeUpgrade = rootView.findViewById(R.id.upgrade_upgrade);
      if (upgradeUpgrade == null) {
        break missingId;
      }

      missingId = "upgradeVersionName";
      TextView upgradeVersionName = rootView.findViewById(R.id.upgrade_version_name);
      if (upgradeVersionName == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException after all
      // lookups have already succeeded.
      return new UpgradeActivityBinding((RelativeLayout) rootView, upgradeCancelIv, upgradeContent,
          upgradeDesc, upgradeProgress, upgradeProgressCl, upgradeProgressTv, upgradeTitle,
          upgradeTop, upgradeTopRocketIv, upgradeTopRocketSpace, upgradeUpgrade,
          upgradeVersionName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
