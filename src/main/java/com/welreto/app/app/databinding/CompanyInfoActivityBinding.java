/*
 * Binds the company_info_activity screen: five text views, an ImageView and an included top bar,
 * all under a ConstraintLayout root. bind first resolves the six direct children in order. It then
 * finds the companyInfoTop container and wraps it with TopLayoutBinding.bind, so the top bar's own
 * views are reached through that nested binding. The first absent ID ends the sequence with a
 * NullPointerException naming its field.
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

public final class CompanyInfoActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView aboutUsCompany;

  @NonNull
  public final TextView aboutUsLine;

  @NonNull
  public final ImageView aboutUsLogo;

  @NonNull
  public final TextView aboutUsName;

  @NonNull
  public final TextView agreementPrivacy;

  @NonNull
  public final TextView agreementPrivate;

  /**
   * Holds a nested binding rather than a view; it is built from the view found at companyInfoTop.
   */
  @NonNull
  public final TopLayoutBinding companyInfoTop;

  private CompanyInfoActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView aboutUsCompany, @NonNull TextView aboutUsLine,
      @NonNull ImageView aboutUsLogo, @NonNull TextView aboutUsName,
      @NonNull TextView agreementPrivacy, @NonNull TextView agreementPrivate,
      @NonNull TopLayoutBinding companyInfoTop) {
    this.rootView = rootView;
    this.aboutUsCompany = aboutUsCompany;
    this.aboutUsLine = aboutUsLine;
    this.aboutUsLogo = aboutUsLogo;
    this.aboutUsName = aboutUsName;
    this.agreementPrivacy = agreementPrivacy;
    this.agreementPrivate = agreementPrivate;
    this.companyInfoTop = companyInfoTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompanyInfoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompanyInfoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the result is this layout's root. The manual addView below
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.company_info_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompanyInfoActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the field name of the first view that is missing.
    String missingId;
    // missingId is set before each lookup, so after a break it names the one that failed. For
    // example, without agreement_private the message ends in "agreementPrivate".
    missingId: {
      missingId = "aboutUsCompany";
      TextView aboutUsCompany = rootView.findViewById(R.id.about_us_company);
      if (aboutUsCompany == null) {
        break missingId;
      }

      missingId = "aboutUsLine";
      TextView aboutUsLine = rootView.findViewById(R.id.about_us_line);
      if (aboutUsLine == null) {
        break missingId;
      }

      missingId = "aboutUsLogo";
      ImageView aboutUsLogo = rootView.findViewById(R.id.about_us_logo);
      if (aboutUsLogo == null) {
        break missingId;
      }

      missingId = "aboutUsName";
      TextView aboutUsName = rootView.findViewById(R.id.about_us_name);
      if (aboutUsName == null) {
        break missingId;
      }

      missingId = "agreementPrivacy";
      TextView agreementPrivacy = rootView.findViewById(R.id.agreement_privacy);
      if (agreementPrivacy == null) {
        break missingId;
      }

      missingId = "agreementPrivate";
      TextView agreementPrivate = rootView.findViewById(R.id.agreement_private);
      if (agreementPrivate == null) {
        break missingId;
      }

      missingId = "companyInfoTop";
      // Looked up as a plain View, because only the nested binding built from it is stored.
      View companyInfoTop = rootView.findViewById(R.id.companyInfoTop);
      if (companyInfoTop == null) {
        break missingId;
      }
      // Runs only after all six earlier views were found. Whatever TopLayoutBinding.bind throws
      // passes out of this method unchanged.
      TopLayoutBinding binding_companyInfoTop = TopLayoutBinding.bind(companyInfoTop);

      // The cast of the root throws ClassCastException if the given view is not a
      // ConstraintLayout.
      return new CompanyInfoActivityBinding((ConstraintLayout) rootView, aboutUsCompany,
          aboutUsLine, aboutUsLogo, aboutUsName, agreementPrivacy, agreementPrivate,
          binding_companyInfoTop);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
