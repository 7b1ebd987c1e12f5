/*
 * Gives typed access to the identity card entry screen: a submit button, text inputs for the id
 * card and real name, two frame containers and two rounded images for the card's back and positive
 * side, and the title bar. inflate creates R.layout.mys_activity_real_name_id_card and defers to
 * bind. bind looks up the eight children in order and constructs the holder only when all exist. A
 * view with the right id but another class fails with ClassCastException during lookup, while an
 * absent id fails with NullPointerException naming it.
 */
package com.pelbelio.smart.mingyueshan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelbelio.smart.mingyueshan.R;
import com.pelbelio.smart.mingyueshan.widget.MysCommonBtn;
import com.pelbelio.smart.mingyueshan.widget.MysTitleBar;
import com.makeramen.roundedimageview.RoundedImageView;

public final class MysActivityRealNameIdCardBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to LinearLayout; getRoot hands back this same instance.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MysCommonBtn btnSubmit;

  @NonNull
  public final EditText etIdCard;

  @NonNull
  public final EditText etRealName;

  @NonNull
  public final FrameLayout flIdCardBack;

  @NonNull
  public final FrameLayout flIdCardPositive;

  @NonNull
  public final RoundedImageView ivIdCardBack;

  @NonNull
  public final RoundedImageView ivIdCardPositive;

  @NonNull
  public final MysTitleBar titleBar;

  private MysActivityRealNameIdCardBinding(@NonNull LinearLayout rootView,
      @NonNull MysCommonBtn btnSubmit, @NonNull EditText etIdCard, @NonNull EditText etRealName,
      @NonNull FrameLayout flIdCardBack, @NonNull FrameLayout flIdCardPositive,
      @NonNull RoundedImageView ivIdCardBack, @NonNull RoundedImageView ivIdCardPositive,
      @NonNull MysTitleBar titleBar) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etIdCard = etIdCard;
    this.etRealName = etRealName;
    this.flIdCardBack = flIdCardBack;
    this.flIdCardPositive = flIdCardPositive;
    this.ivIdCardBack = ivIdCardBack;
    this.ivIdCardPositive = ivIdCardPositive;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument form with a null parent, so the root gets no parent-derived
   * layout parameters and stays detached.
   */
  @NonNull
  public static MysActivityRealNameIdCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MysActivityRealNameIdCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build layout parameters from
    // parent without adding the view, so the returned value is the layout root. addView below
    // attaches it only on request.
    View root = inflater.inflate(R.layout.mys_activity_real_name_id_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MysActivityRealNameIdCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each failed lookup leaves id at that view's resource id. For example, if et_real_name is
    // absent, btn_submit and et_id_card are found first and the message names et_real_name.
    missingId: {
      id = R.id.btn_submit;
      MysCommonBtn btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_id_card;
      EditText etIdCard = rootView.findViewById(id);
      if (etIdCard == null) {
        break missingId;
      }

      id = R.id.et_real_name;
      EditText etRealName = rootView.findViewById(id);
      if (etRealName == null) {
        break missingId;
      }

      id = R.id.fl_id_card_back;
      FrameLayout flIdCardBack = rootView.findViewById(id);
      if (flIdCardBack == null) {
        break missingId;
      }

      id = R.id.fl_id_card_positive;
      FrameLayout flIdCardPositive = rootView.findViewById(id);
      if (flIdCardPositive == null) {
        break missingId;
      }

      id = R.id.iv_id_card_back;
      RoundedImageView ivIdCardBack = rootView.findViewById(id);
      if (ivIdCardBack == null) {
        break missingId;
      }

      id = R.id.iv_id_card_positive;
      RoundedImageView ivIdCardPositive = rootView.findViewById(id);
      if (ivIdCardPositive == null) {
        break missingId;
      }

      id = R.id.title_bar;
      MysTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      return new MysActivityRealNameIdCardBinding((LinearLayout) rootView, btnSubmit, etIdCard,
          etRealName, flIdCardBack, flIdCardPositive, ivIdCardBack, ivIdCardPositive, titleBar);
    }
    // Converts the failing id into its full resource name for the message; this runs only after a
    // failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
