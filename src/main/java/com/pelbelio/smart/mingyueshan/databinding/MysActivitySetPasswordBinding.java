/*
 * Inflates or wraps the mys_activity_set_password layout and exposes its LinearLayout root plus
 * six required children: a MysCommonBtn, two EditTexts, two LinearLayouts and a MysTitleBar.
 * Callers either use an inflate overload, which creates the view tree and hands it to bind, or
 * call bind directly on a tree already built. bind is the only route to the private constructor,
 * so every instance has passed its id checks.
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

public final class MysActivitySetPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MysCommonBtn btnCompleteRegister;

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

  private MysActivitySetPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull MysCommonBtn btnCompleteRegister, @NonNull EditText etAgainPassword,
      @NonNull EditText etPassword, @NonNull LinearLayout llLoginByPhone,
      @NonNull LinearLayout llLoginByValidateCode, @NonNull MysTitleBar titleBar) {
    this.rootView = rootView;
    this.btnCompleteRegister = btnCompleteRegister;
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
  public static MysActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a parent and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MysActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mys_activity_set_password, parent, false);
    // Attaching by hand rather than through inflate matters, because inflate with attachment on
    // would return the parent, not the inflated root that bind needs. A null parent with
    // attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MysActivitySetPasswordBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first null. The break skips the constructor and
    // falls through to the throw, with id still naming the failed lookup.
    missingId: {
      id = R.id.btn_complete_register;
      MysCommonBtn btnCompleteRegister = rootView.findViewById(id);
      if (btnCompleteRegister == null) {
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

      return new MysActivitySetPasswordBinding((LinearLayout) rootView, btnCompleteRegister,
          etAgainPassword, etPassword, llLoginByPhone, llLoginByValidateCode, titleBar);
    }
    // getResourceName turns the numeric id back into its package:type/entry name. The exception
    // then reports, for example, id/btn_complete_register rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
