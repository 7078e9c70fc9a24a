/*
 * Gives typed access to the views of the feedback layout, so callers skip repeated findViewById
 * lookups. Both inflate overloads inflate the layout without attaching it, add it to the parent
 * only when asked, then pass the root to bind. bind looks up each child in a fixed order and stops
 * at the first one that is missing. It wraps the included toolbar in its own ToolbarBinding before
 * building the instance.
 */
package com.welreto.app.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welreto.app.app.R;

/**
 * Binding for feed_back_activity: an included toolbar, the input field, its word count, the
 * customer-service id and the commit view.
 */
public final class FeedBackActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView feedBackCommitTv;

  @NonNull
  public final TextView feedBackCustomerWx;

  @NonNull
  public final EditText feedBackEt;

  @NonNull
  public final ToolbarBinding feedBackToolbar;

  @NonNull
  public final TextView feedBackTv;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private FeedBackActivityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView feedBackCommitTv, @NonNull TextView feedBackCustomerWx,
      @NonNull EditText feedBackEt, @NonNull ToolbarBinding feedBackToolbar,
      @NonNull TextView feedBackTv) {
    this.rootView = rootView;
    this.feedBackCommitTv = feedBackCommitTv;
    this.feedBackCustomerWx = feedBackCustomerWx;
    this.feedBackEt = feedBackEt;
    this.feedBackToolbar = feedBackToolbar;
    this.feedBackTv = feedBackTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedBackActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedBackActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.feed_back_activity, parent, false);
    // Attaching here rather than in inflate keeps a single place where the root is added; a null
    // parent with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedBackActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first missing view.
    String missingId;
    missingId: {
      missingId = "feedBackCommitTv";
      TextView feedBackCommitTv = rootView.findViewById(R.id.feed_back_commit_tv);
      if (feedBackCommitTv == null) {
        break missingId;
      }

      missingId = "feedBackCustomerWx";
      TextView feedBackCustomerWx = rootView.findViewById(R.id.feed_back_customer_wx);
      if (feedBackCustomerWx == null) {
        break missingId;
      }

      missingId = "feedBackEt";
      EditText feedBackEt = rootView.findViewById(R.id.feed_back_et);
      if (feedBackEt == null) {
        break missingId;
      }

      missingId = "feedBackToolbar";
      // The included toolbar is looked up by its include id as a plain View, then wrapped by
      // ToolbarBinding.bind.
      View feedBackToolbar = rootView.findViewById(R.id.feed_back_toolbar);
      if (feedBackToolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_feedBackToolbar = ToolbarBinding.bind(feedBackToolbar);

      missingId = "feedBackTv";
      TextView feedBackTv = rootView.findViewById(R.id.feed_back_tv);
      if (feedBackTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type fails this cast with a
      // ClassCastException rather than the missing-view exception.
      return new FeedBackActivityBinding((LinearLayout) rootView,
          feedBackCommitTv, feedBackCustomerWx, feedBackEt, binding_feedBackToolbar, feedBackTv);
    }
    // Reached only through a break, so the message names the first absent view, for example
    // "Missing required view with ID: feedBackEt" when the edit text is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
