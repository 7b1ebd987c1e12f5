/*
 * Builds a typed holder over the personal data layout, exposing its save button, two checked
 * gender options, avatar, two binding icons, six row containers, a spacer, the title bar and four
 * text views. Both inflate overloads create R.layout.mys_activity_personal_data and hand the
 * result to bind. bind looks up every required child once, then calls the private constructor. The
 * holder is either fully populated or never created: a missing id makes bind throw rather than
 * return a partial object.
 */
package com.pelbelio.smart.mingyueshan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelbelio.smart.mingyueshan.R;
import com.pelbelio.smart.mingyueshan.widget.MysCommonBtn;
import com.pelbelio.smart.mingyueshan.widget.MysTitleBar;
import com.makeramen.roundedimageview.RoundedImageView;

public final class MysActivityPersonalDataBinding implements ViewBinding {
  /**
   * The layout's outermost view; bind casts the view it receives to LinearLayout, so the layout's
   * root element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MysCommonBtn btnSave;

  @NonNull
  public final CheckedTextView ctFemale;

  @NonNull
  public final CheckedTextView ctMale;

  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final ImageView ivBindWx;

  @NonNull
  public final ImageView ivBindZfb;

  @NonNull
  public final LinearLayout llAvatar;

  @NonNull
  public final LinearLayout llBindPhone;

  @NonNull
  public final LinearLayout llBindThirdPlatform;

  @NonNull
  public final LinearLayout llChooseRegion;

  @NonNull
  public final LinearLayout llNickname;

  @NonNull
  public final LinearLayout llRealNameAuth;

  @NonNull
  public final Space spBind;

  @NonNull
  public final MysTitleBar titleBar;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvRealNameAuth;

  @NonNull
  public final TextView tvRegion;

  /**
   * Reached only from bind after every lookup succeeded, so each argument is a non-null descendant
   * of rootView.
   */
  private MysActivityPersonalDataBinding(@NonNull LinearLayout rootView,
      @NonNull MysCommonBtn btnSave, @NonNull CheckedTextView ctFemale,
      @NonNull CheckedTextView ctMale, @NonNull RoundedImageView ivAvatar,
      @NonNull ImageView ivBindWx, @NonNull ImageView ivBindZfb, @NonNull LinearLayout llAvatar,
      @NonNull LinearLayout llBindPhone, @NonNull LinearLayout llBindThirdPlatform,
      @NonNull LinearLayout llChooseRegion, @NonNull LinearLayout llNickname,
      @NonNull LinearLayout llRealNameAuth, @NonNull Space spBind, @NonNull MysTitleBar titleBar,
      @NonNull TextView tvMobile, @NonNull TextView tvNickname, @NonNull TextView tvRealNameAuth,
      @NonNull TextView tvRegion) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.ctFemale = ctFemale;
    this.ctMale = ctMale;
    this.ivAvatar = ivAvatar;
    this.ivBindWx = ivBindWx;
    this.ivBindZfb = ivBindZfb;
    this.llAvatar = llAvatar;
    this.llBindPhone = llBindPhone;
    this.llBindThirdPlatform = llBindThirdPlatform;
    this.llChooseRegion = llChooseRegion;
    this.llNickname = llNickname;
    this.llRealNameAuth = llRealNameAuth;
    this.spBind = spBind;
    this.titleBar = titleBar;
    this.tvMobile = tvMobile;
    this.tvNickname = tvNickname;
    this.tvRealNameAuth = tvRealNameAuth;
    this.tvRegion = tvRegion;
  }

  /**
   * Returns the stored root, narrowed to LinearLayout from the View that the ViewBinding interface
   * declares.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater cannot apply parent-derived layout parameters to the root, and
   * the view is added to no tree.
   */
  @NonNull
  public static MysActivityPersonalDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always uses attachToParent false, so the returned root is the inflated layout rather
   * than the parent. A non-null parent still shapes the root's layout parameters.
   */
  @NonNull
  public static MysActivityPersonalDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mys_activity_personal_data, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; with a null parent this call
      // throws NullPointerException.
      parent.addView(root);
    }
    // bind finds the children again inside the freshly inflated tree, so inflate fails exactly as
    // bind does when the layout lacks an id.
    return bind(root);
  }

  /**
   * Also works on a view inflated elsewhere, as long as it is a LinearLayout containing every id
   * below; findViewById searches rootView and all its descendants.
   */
  @NonNull
  public static MysActivityPersonalDataBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Ids are checked in a fixed order and only the first gap is reported. For example, if both
    // tv_mobile and tv_region are absent, id is left at R.id.tv_mobile.
    missingId: {
      id = R.id.btn_save;
      // The generic findViewById casts to the declared type, so a view with this id but a
      // different class raises ClassCastException instead of the missing-view error.
      MysCommonBtn btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.ct_female;
      CheckedTextView ctFemale = rootView.findViewById(id);
      if (ctFemale == null) {
        break missingId;
      }

      id = R.id.ct_male;
      CheckedTextView ctMale = rootView.findViewById(id);
      if (ctMale == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      RoundedImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_bind_wx;
      ImageView ivBindWx = rootView.findViewById(id);
      if (ivBindWx == null) {
        break missingId;
      }

      id = R.id.iv_bind_zfb;
      ImageView ivBindZfb = rootView.findViewById(id);
      if (ivBindZfb == null) {
        break missingId;
      }

      id = R.id.ll_avatar;
      LinearLayout llAvatar = rootView.findViewById(id);
      if (llAvatar == null) {
        break missingId;
      }

      id = R.id.ll_bind_phone;
      LinearLayout llBindPhone = rootView.findViewById(id);
      if (llBindPhone == null) {
        break missingId;
      }

      id = R.id.ll_bind_third_platform;
      LinearLayout llBindThirdPlatform = rootView.findViewById(id);
      if (llBindThirdPlatform == null) {
        break missingId;
      }

      id = R.id.ll_choose_region;
      LinearLayout llChooseRegion = rootView.findViewById(id);
      if (llChooseRegion == null) {
        break missingId;
      }

      id = R.id.ll_nickname;
      LinearLayout llNickname = rootView.findViewById(id);
      if (llNickname == null) {
        break missingId;
      }

      id = R.id.ll_real_name_auth;
      LinearLayout llRealNameAuth = rootView.findViewById(id);
      if (llRealNameAuth == null) {
        break missingId;
      }

      id = R.id.sp_bind;
      Space spBind = rootView.findViewById(id);
      if (spBind == null) {
        break missingId;
      }

      id = R.id.title_bar;
      MysTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_mobile;
      TextView tvMobile = rootView.findViewById(id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_real_name_auth;
      TextView tvRealNameAuth = rootView.findViewById(id);
      if (tvRealNameAuth == null) {
        break missingId;
      }

      id = R.id.tv_region;
      TextView tvRegion = rootView.findViewById(id);
      if (tvRegion == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned non-null; the cast of rootView to
      // LinearLayout happens only after the child checks.
      return new MysActivityPersonalDataBinding((LinearLayout) rootView, btnSave, ctFemale, ctMale,
          ivAvatar, ivBindWx, ivBindZfb, llAvatar, llBindPhone, llBindThirdPlatform, llChooseRegion,
          llNickname, llRealNameAuth, spBind, titleBar, tvMobile, tvNickname, tvRealNameAuth,
          tvRegion);
    }
    // getResourceName turns the numeric id into its "package:type/entry" name. It throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException, in line with the @NonNull contract that no field of the
    // holder is null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
