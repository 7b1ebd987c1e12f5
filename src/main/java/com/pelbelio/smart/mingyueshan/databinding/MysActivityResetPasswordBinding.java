/*
 * Inflates or wraps the mys_activity_reset_password layout and keeps typed, final references to
 * its LinearLayout root and six children: a MysCommonBtn, two EditTexts, two LinearLayouts and a
 * MysTitleBar. Both inflate overloads end in bind. bind finds each child by id and builds the
 * instance through the private constructor, or throws naming the first child it could not find. A
 * returned binding therefore never holds a null view.
 */
package com.pelbelio.smart.mingyueshan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelbelio.smart.mingyueshan.R;
import com.pelbelio.smart.mingyueshan.widget.MysCommonBtn;
import com.pelbelio.smart.mingyueshan.widget.MysTitleBar;

public final class MysActivityResetPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MysCommonBtn btnResetPassword;

  @NonNull
  public final EditText etAgainPassword;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final LinearLayout llLoginByPhone;

  @NonNull
  public final LinearLayout llLoginByValidateCode;

  @NonNull
  public final MysTitleBar titleBar;

  private MysActivityResetPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull MysCommonBtn btnResetPassword, @NonNull EditText etAgainPassword,
      @NonNull EditText etPassword, @NonNull LinearLayout llLoginByPhone,
      @NonNull LinearLayout llLoginByValidateCode, @NonNull MysTitleBar titleBar) {
    this.rootView = rootView;
    this.btnResetPassword = btnResetPassword;
    this.etAgainPassword = etAgainPassword;
    this.etPassword = etPassword;
    this.llLoginByPhone = llLoginByPhone;
    this.llLoginByValidateCode = llLoginByValidateCode;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MysActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MysActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater build layout params for the root. Attaching is always left
    // to addView below, so passing attachToParent as true needs a non-null parent.
    View root = inflater.inflate(R.layout.mys_activity_reset_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MysActivityResetPasswordBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed.
    int id;
    missingId: {
      id = R.id.btn_reset_password;
      MysCommonBtn btnResetPassword = rootView.findViewById(id);
      if (btnResetPassword == null) {
        break missingId;
      }

      id = R.id.et_again_password;
      EditText etAgainPassword = rootView.findViewById(id);
      if (etAgainPassword == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.ll_login_by_phone;
      LinearLayout llLoginByPhone = rootView.findViewById(id);
      if (llLoginByPhone == null) {
        break missingId;
      }

      id = R.id.ll_login_by_validate_code;
      LinearLayout llLoginByValidateCode = rootView.findViewById(id);
      if (llLoginByValidateCode == null) {
        break missingId;
      }

      id = R.id.title_bar;
      MysTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type fails here
      // with ClassCastException.
      return new MysActivityResetPasswordBinding((LinearLayout) rootView, btnResetPassword,
          etAgainPassword, etPassword, llLoginByPhone, llLoginByValidateCode, titleBar);
    }
    // Reached only by a break. If et_password were absent, the message would end with its resource
    // name in package:id/et_password form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
