/*
 * Inflates or wraps the mys_activity_social_security layout and holds its LinearLayout root with
 * two LinearLayout children and a MysTitleBar. The inflate overloads build the view tree and pass
 * it to bind, which checks all three ids before calling the private constructor.
 */
package com.pelbelio.smart.mingyueshan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelbelio.smart.mingyueshan.R;
import com.pelbelio.smart.mingyueshan.widget.MysTitleBar;

public final class MysActivitySocialSecurityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAccumulationFund;

  @NonNull
  public final LinearLayout llSocialSecurity;

  @NonNull
  public final MysTitleBar titleBar;

  private MysActivitySocialSecurityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llAccumulationFund, @NonNull LinearLayout llSocialSecurity,
      @NonNull MysTitleBar titleBar) {
    this.rootView = rootView;
    this.llAccumulationFund = llAccumulationFund;
    this.llSocialSecurity = llSocialSecurity;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MysActivitySocialSecurityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MysActivitySocialSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the inflated root. The optional parent
    // supplies only layout params until addView runs.
    View root = inflater.inflate(R.layout.mys_activity_social_security, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MysActivitySocialSecurityBinding bind(@NonNull View rootView) {
    int id;
    // The three lookups are checked in order. If ll_social_security is missing, for example, the
    // break leaves id set to R.id.ll_social_security even though ll_accumulation_fund was found.
    missingId: {
      id = R.id.ll_accumulation_fund;
      LinearLayout llAccumulationFund = rootView.findViewById(id);
      if (llAccumulationFund == null) {
        break missingId;
      }

      id = R.id.ll_social_security;
      LinearLayout llSocialSecurity = rootView.findViewById(id);
      if (llSocialSecurity == null) {
        break missingId;
      }

      id = R.id.title_bar;
      MysTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, as getRoot's return type also
      // assumes.
      return new MysActivitySocialSecurityBinding((LinearLayout) rootView, llAccumulationFund,
          llSocialSecurity, titleBar);
    }
    // Builds the error from id's resource name; this line runs only after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
