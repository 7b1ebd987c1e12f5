/*
 * Binds a layout with a ConstraintLayout root and a single MaterialButton. Inflate loads the
 * layout and passes it to bind. bind finds the button by ID and builds the holder, or throws an
 * exception naming the missing ID.
 */
package com.pelbelio.smart.mingyueshan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.pelbelio.smart.mingyueshan.R;

public final class MysMaterialBtnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnOk;

  private MysMaterialBtnBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnOk) {
    this.rootView = rootView;
    this.btnOk = btnOk;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MysMaterialBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MysMaterialBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; when attachToParent is true the root is added afterwards, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.mys_material_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MysMaterialBtnBinding bind(@NonNull View rootView) {
    // With only one child, no labeled block is needed: the null check throws in place and success
    // falls through to construction.
    int id = R.id.btn_ok;
    MaterialButton btnOk = rootView.findViewById(id);
    if (btnOk == null) {
      // The exception text gives the resource name of btn_ok rather than the raw integer ID.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root cast runs after the button is found, so a root that is not a ConstraintLayout
    // throws ClassCastException here.
    return new MysMaterialBtnBinding((ConstraintLayout) rootView, btnOk);
  }
}
