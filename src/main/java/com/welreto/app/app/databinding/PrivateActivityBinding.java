/*
 * Binds a LinearLayout-rooted screen holding an included toolbar and a ProgressWebView2. inflate
 * inflates the layout and passes it to bind, which wraps the toolbar in a ToolbarBinding and then
 * finds the web view, throwing with the name of the first one missing. The resulting object
 * exposes the toolbar binding and the web view as final fields.
 */
package com.welreto.app.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welreto.app.app.R;
import com.welreto.app.widget.ProgressWebView2;

public final class PrivateActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a nested binding for the included toolbar, not the toolbar view itself.
   */
  @NonNull
  public final ToolbarBinding agreementToolbar;

  /**
   * Typed as the app's ProgressWebView2, so the view with ID x5_web_view in the layout must be
   * that class or a subclass.
   */
  @NonNull
  public final ProgressWebView2 x5WebView;

  private PrivateActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ToolbarBinding agreementToolbar, @NonNull ProgressWebView2 x5WebView) {
    this.rootView = rootView;
    this.agreementToolbar = agreementToolbar;
    this.x5WebView = x5WebView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivateActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivateActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind receives the layout root; when attachToParent is
    // true the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.private_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivateActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first missing view.
    String missingId;
    missingId: {
      missingId = "agreementToolbar";
      // The toolbar is found and wrapped before the web view is searched, so a layout missing both
      // reports agreementToolbar.
      View agreementToolbar = rootView.findViewById(R.id.agreement_toolbar);
      if (agreementToolbar == null) {
        break missingId;
      }
      // Wraps the included toolbar view; the constructor receives this binding.
      ToolbarBinding binding_agreementToolbar = ToolbarBinding.bind(agreementToolbar);

      missingId = "x5WebView";
      ProgressWebView2 x5WebView = rootView.findViewById(R.id.x5_web_view);
      if (x5WebView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new PrivateActivityBinding((LinearLayout) rootView, binding_agreementToolbar,
          x5WebView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
