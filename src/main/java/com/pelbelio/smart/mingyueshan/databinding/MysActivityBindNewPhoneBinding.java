/*
 * Wraps the bind-new-phone layout so callers reach its five views through typed fields. Either
 * inflate overload builds the view tree and hands it to bind. bind resolves every required view by
 * ID and only then calls the private constructor. A layout lacking any of them fails at once with
 * the missing resource name, so a binding with null fields is never returned.
 */
package com.pelbelio.smart.mingyueshan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelbelio.smart.mingyueshan.R;
import com.pelbelio.smart.mingyueshan.widget.MysCommonBtn;
import com.pelbelio.smart.mingyueshan.widget.MysTitleBar;

/**
 * Binding for the new phone layout: mobile and captcha fields, captcha link and next button.
 */
public final class MysActivityBindNewPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MysCommonBtn btnNext;

  @NonNull
  public final EditText etCaptcha;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final MysTitleBar titleBar;

  @NonNull
  public final TextView tvCaptcha;

  private MysActivityBindNewPhoneBinding(@NonNull LinearLayout rootView,
      @NonNull MysCommonBtn btnNext, @NonNull EditText etCaptcha, @NonNull EditText etMobile,
      @NonNull MysTitleBar titleBar, @NonNull TextView tvCaptcha) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.etCaptcha = etCaptcha;
    this.etMobile = etMobile;
    this.titleBar = titleBar;
    this.tvCaptcha = tvCaptcha;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching, so the returned root is
   * detached and no parent shapes its layout parameters.
   */
  @NonNull
  public static MysActivityBindNewPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Gives parent to the inflater only for its layout parameters, then attaches by hand when asked;
   * attachToParent true needs a non-null parent, since addView is called on it directly.
   */
  @NonNull
  public static MysActivityBindNewPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mys_activity_bind_new_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MysActivityBindNewPhoneBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in a fixed order, so if several views are missing the exception names btn_next
    // before any later one.
    missingId: {
      id = R.id.btn_next;
      MysCommonBtn btnNext = rootView.findViewById(id);
      if (btnNext == null) {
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

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with a ClassCastException.
      return new MysActivityBindNewPhoneBinding((LinearLayout) rootView, btnNext, etCaptcha,
          etMobile, titleBar, tvCaptcha);
    }
    // Reached only by a break, so id holds the ID whose lookup returned null; its resource name,
    // in the form package:id/et_mobile, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
