/*
 * Binds the registration service layout, exposing two row containers and the title bar. inflate
 * produces R.layout.mys_activity_registraction_service and calls bind. bind finds the three
 * children in order and builds the holder only if none is missing; otherwise it throws
 * NullPointerException carrying the first missing id's resource name.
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

public final class MysActivityRegistractionServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llRegistrationService;

  @NonNull
  public final LinearLayout llRegistrationService1;

  @NonNull
  public final MysTitleBar titleBar;

  /**
   * Called only from bind once all lookups have been checked, so rootView and the three fields are
   * non-null.
   */
  private MysActivityRegistractionServiceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llRegistrationService, @NonNull LinearLayout llRegistrationService1,
      @NonNull MysTitleBar titleBar) {
    this.rootView = rootView;
    this.llRegistrationService = llRegistrationService;
    this.llRegistrationService1 = llRegistrationService1;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MysActivityRegistractionServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MysActivityRegistractionServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters but the view is not attached here, so the result is the
    // layout root. With attachToParent true, parent must be non-null for addView below.
    View root = inflater.inflate(R.layout.mys_activity_registraction_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MysActivityRegistractionServiceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ll_registration_service;
      LinearLayout llRegistrationService = rootView.findViewById(id);
      if (llRegistrationService == null) {
        break missingId;
      }

      // ll_registration_service_1 is a separate id from ll_registration_service, so the layout
      // must contain both; dropping either makes bind throw.
      id = R.id.ll_registration_service_1;
      LinearLayout llRegistrationService1 = rootView.findViewById(id);
      if (llRegistrationService1 == null) {
        break missingId;
      }

      id = R.id.title_bar;
      MysTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      return new MysActivityRegistractionServiceBinding((LinearLayout) rootView,
          llRegistrationService, llRegistrationService1, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
