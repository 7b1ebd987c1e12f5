/*
 * Binds the login layout, whose sign-in forms, WeChat icon, privacy check box and text links are
 * exposed as seventeen typed view fields. The inflate overloads inflate the layout and pass its
 * root to bind. bind looks up all seventeen views by ID in alphabetical order and breaks out at
 * the first null, so a layout missing any of them produces a NullPointerException naming that ID.
 * Only a complete lookup reaches the private constructor, so callers can use any field without
 * null checks.
 */
package com.pelbelio.smart.mingyueshan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelbelio.smart.mingyueshan.R;
import com.pelbelio.smart.mingyueshan.widget.MysCommonBtn;
import com.pelbelio.smart.mingyueshan.widget.MysTitleBar;

/**
 * Binding for the login layout: phone and account forms, WeChat login, privacy box and title bar.
 */
public final class MysActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MysCommonBtn btnLogin;

  @NonNull
  public final EditText etCaptcha;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etUsername;

  /**
   * bind attaches no listeners to this or any other view; it only finds them.
   */
  @NonNull
  public final ImageView ivLoginWx;

  @NonNull
  public final ImageView ivShowHidePassword;

  /**
   * One of four container sections found by ID; bind sets no visibility on any of them, so which
   * form is shown is left to the caller.
   */
  @NonNull
  public final LinearLayout llLoginByAccount;

  @NonNull
  public final LinearLayout llLoginByPassword;

  @NonNull
  public final LinearLayout llLoginByPhone;

  @NonNull
  public final LinearLayout llLoginByValidateCode;

  /**
   * A CheckBox, so its checked state can be read straight from this field; bind leaves it as the
   * layout declares it.
   */
  @NonNull
  public final CheckBox privcyCheck;

  @NonNull
  public final TextView readPrivcy;

  /**
   * Found by the same title_bar ID that the new-phone, third-platform, build and feedback bindings
   * also look up.
   */
  @NonNull
  public final MysTitleBar titleBar;

  @NonNull
  public final TextView tvCaptcha;

  @NonNull
  public final TextView tvChangeLoginType;

  @NonNull
  public final TextView tvRegisterAccount;

  private MysActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull MysCommonBtn btnLogin,
      @NonNull EditText etCaptcha, @NonNull EditText etMobile, @NonNull EditText etPassword,
      @NonNull EditText etUsername, @NonNull ImageView ivLoginWx,
      @NonNull ImageView ivShowHidePassword, @NonNull LinearLayout llLoginByAccount,
      @NonNull LinearLayout llLoginByPassword, @NonNull LinearLayout llLoginByPhone,
      @NonNull LinearLayout llLoginByValidateCode, @NonNull CheckBox privcyCheck,
      @NonNull TextView readPrivcy, @NonNull MysTitleBar titleBar, @NonNull TextView tvCaptcha,
      @NonNull TextView tvChangeLoginType, @NonNull TextView tvRegisterAccount) {
    // The constructor only stores references; all checking already happened in bind, its one
    // caller.
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.etCaptcha = etCaptcha;
    this.etMobile = etMobile;
    this.etPassword = etPassword;
    this.etUsername = etUsername;
    this.ivLoginWx = ivLoginWx;
    this.ivShowHidePassword = ivShowHidePassword;
    this.llLoginByAccount = llLoginByAccount;
    this.llLoginByPassword = llLoginByPassword;
    this.llLoginByPhone = llLoginByPhone;
    this.llLoginByValidateCode = llLoginByValidateCode;
    this.privcyCheck = privcyCheck;
    this.readPrivcy = readPrivcy;
    this.titleBar = titleBar;
    this.tvCaptcha = tvCaptcha;
    this.tvChangeLoginType = tvChangeLoginType;
    this.tvRegisterAccount = tvRegisterAccount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Returns a detached root with no parent to resolve layout parameters against.
   */
  @NonNull
  public static MysActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets parent so it can build layout parameters but is told not to attach;
   * attaching happens below only when requested, and then parent must not be null.
   */
  @NonNull
  public static MysActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mys_activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MysActivityLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // With seventeen lookups, the first missing ID in this order decides the message; a layout
    // lacking both iv_login_wx and tv_captcha, for example, reports iv_login_wx.
    missingId: {
      id = R.id.btn_login;
      MysCommonBtn btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.et_captcha;
      EditText etCaptcha = rootView.findViewById(id);
      if (etCaptcha == null) {
        break missingId;
      }

      id = R.id.et_mobile;
      EditText etMobile = rootView.findViewById(id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_username;
      EditText etUsername = rootView.findViewById(id);
      if (etUsername == null) {
        break missingId;
      }

      id = R.id.iv_login_wx;
      ImageView ivLoginWx = rootView.findViewById(id);
      if (ivLoginWx == null) {
        break missingId;
      }

      id = R.id.iv_show_hide_password;
      ImageView ivShowHidePassword = rootView.findViewById(id);
      if (ivShowHidePassword == null) {
        break missingId;
      }

      id = R.id.ll_login_by_account;
      LinearLayout llLoginByAccount = rootView.findViewById(id);
      if (llLoginByAccount == null) {
        break missingId;
      }

      id = R.id.ll_login_by_password;
      LinearLayout llLoginByPassword = rootView.findViewById(id);
      if (llLoginByPassword == null) {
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

      // The ID must match the layout exactly as spelled, since findViewById returns null for an ID
      // the tree does not contain.
      id = R.id.privcy_check;
      CheckBox privcyCheck = rootView.findViewById(id);
      if (privcyCheck == null) {
        break missingId;
      }

      id = R.id.read_privcy;
      TextView readPrivcy = rootView.findViewById(id);
      if (readPrivcy == null) {
        break missingId;
      }

      id = R.id.title_bar;
      MysTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_captcha;
      TextView tvCaptcha = rootView.findViewById(id);
      if (tvCaptcha == null) {
        break missingId;
      }

      id = R.id.tv_change_login_type;
      TextView tvChangeLoginType = rootView.findViewById(id);
      if (tvChangeLoginType == null) {
        break missingId;
      }

      id = R.id.tv_register_account;
      TextView tvRegisterAccount = rootView.findViewById(id);
      if (tvRegisterAccount == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; with another root type every lookup can succeed and
      // this line still throws ClassCastException.
      return new MysActivityLoginBinding((LinearLayout) rootView, btnLogin, etCaptcha, etMobile,
          etPassword, etUsername, ivLoginWx, ivShowHidePassword, llLoginByAccount,
          llLoginByPassword, llLoginByPhone, llLoginByValidateCode, privcyCheck, readPrivcy,
          titleBar, tvCaptcha, tvChangeLoginType, tvRegisterAccount);
    }
    // id is the value assigned just before the failing lookup, so the message names that view, in
    // the form package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
