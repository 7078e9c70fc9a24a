/*
 * Binds the test_item_layout resource: a RelativeLayout root and three TextViews with ids
 * local_notice_btn_tv, local_notice_desc and local_notice_title. inflate builds the tree from the
 * resource and bind resolves the three children, so a TestItemLayoutBinding exists only when all
 * of them are present.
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

public final class TestItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView localNoticeBtnTv;

  @NonNull
  public final TextView localNoticeDesc;

  @NonNull
  public final TextView localNoticeTitle;

  private TestItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView localNoticeBtnTv, @NonNull TextView localNoticeDesc,
      @NonNull TextView localNoticeTitle) {
    this.rootView = rootView;
    this.localNoticeBtnTv = localNoticeBtnTv;
    this.localNoticeDesc = localNoticeDesc;
    this.localNoticeTitle = localNoticeTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TestItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root matching layout params but is not attached during inflation, so
    // inflate returns the root for bind. The addView step needs a non-null parent.
    View root = inflater.inflate(R.layout.test_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Lookups go button text, description, title. The first null ends the block with missingId
    // set, so a layout lacking local_notice_desc and local_notice_title reports localNoticeDesc.
    missingId: {
      id = R.id.local_notice_btn_tv;
      TextView localNoticeBtnTv = rootView.findViewById(id);
      if (localNoticeBtnTv == null) {
        missingId = "localNoticeBtnTv";
        break missingId;
      }

      id = R.id.local_notice_desc;
      TextView localNoticeDesc = rootView.findViewById(id);
      if (localNoticeDesc == null) {
        missingId = "localNoticeDesc";
        break missingId;
      }

      id = R.id.local_notice_title;
      TextView localNoticeTitle = rootView.findViewById(id);
      if (localNoticeTitle == null) {
        missingId = "localNoticeTitle";
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new TestItemLayoutBinding((RelativeLayout) rootView, localNoticeBtnTv, localNoticeDesc,
          localNoticeTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
