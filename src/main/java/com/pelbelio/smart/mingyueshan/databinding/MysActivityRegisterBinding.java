/*
 * Exposes the registration screen's views as fields: the register button, four text inputs for
 * mobile, name, password and repeated password, four row containers, and the title bar. Both
 * inflate overloads inflate R.layout.mys_activity_register and route through bind, which resolves
 * the ten children by id in a fixed order. The holder is built only when every lookup succeeds, so
 * code holding an instance can use any field without a null check.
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

public final class MysActivityRegisterBinding implements ViewBinding {
  /**
   * The inflated or supplied root view, which bind casts to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MysCommonBtn btnRegister;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etRepeatPassword;

  @NonNull
  public final LinearLayout llLogonName;

  @NonNull
  public final LinearLayout llLogonPassowrd;

  @NonNull
  public final LinearLayout llLogonPhone;

  @NonNull
  public final LinearLayout llLogonRepeatpassowrd;

  @NonNull
  public final MysTitleBar titleBar;

  private MysActivityRegisterBinding(@NonNull LinearLayout rootView,
      @NonNull MysCommonBtn btnRegister, @NonNull EditText etMobile, @NonNull EditText etName,
      @NonNull EditText etPassword, @NonNull EditText etRepeatPassword,
      @NonNull LinearLayout llLogonName, @NonNull LinearLayout llLogonPassowrd,
      @NonNull LinearLayout llLogonPhone, @NonNull LinearLayout llLogonRepeatpassowrd,
      @NonNull MysTitleBar titleBar) {
    this.rootView = rootView;
    this.btnRegister = btnRegister;
    this.etMobile = etMobile;
    this.etName = etName;
    this.etPassword = etPassword;
    this.etRepeatPassword = etRepeatPassword;
    this.llLogonName = llLogonName;
    this.llLogonPassowrd = llLogonPassowrd;
    this.llLogonPhone = llLogonPhone;
    this.llLogonRepeatpassowrd = llLogonRepeatpassowrd;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the root detached and inflated without a parent, so layout parameters declared on its
   * root element are not applied.
   */
  @NonNull
  public static MysActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MysActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root instead of parent, which bind needs.
    // Attachment happens below through addView when requested.
    View root = inflater.inflate(R.layout.mys_activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MysActivityRegisterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run top to bottom. For example, when et_password is missing, the three earlier views
    // resolve and id is set to R.id.et_password. The break then skips the remaining six lookups
    // and the constructor.
    missingId: {
      id = R.id.btn_register;
      // findViewById returns the generic type expected by the assignment, so a view with this id
      // that is not a MysCommonBtn throws ClassCastException.
      MysCommonBtn btnRegister = rootView.findViewById(id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.et_mobile;
      EditText etMobile = rootView.findViewById(id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_repeat_password;
      EditText etRepeatPassword = rootView.findViewById(id);
      if (etRepeatPassword == null) {
        break missingId;
      }

      id = R.id.ll_logon_name;
      LinearLayout llLogonName = rootView.findViewById(id);
      if (llLogonName == null) {
        break missingId;
      }

      id = R.id.ll_logon_passowrd;
      LinearLayout llLogonPassowrd = rootView.findViewById(id);
      if (llLogonPassowrd == null) {
        break missingId;
      }

      id = R.id.ll_logon_phone;
      LinearLayout llLogonPhone = rootView.findViewById(id);
      if (llLogonPhone == null) {
        break missingId;
      }

      id = R.id.ll_logon_repeatpassowrd;
      LinearLayout llLogonRepeatpassowrd = rootView.findViewById(id);
      if (llLogonRepeatpassowrd == null) {
        break missingId;
      }

      id = R.id.title_bar;
      MysTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      return new MysActivityRegisterBinding((LinearLayout) rootView, btnRegister, etMobile, etName,
          etPassword, etRepeatPassword, llLogonName, llLogonPassowrd, llLogonPhone,
          llLogonRepeatpassowrd, titleBar);
    }
    // Builds the message from the resource name of the failed id; in the case above, that name
    // ends in et_password.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
