/*
 * Holds the views of the real name result screen: a result image, the title bar, and four text
 * views for the id card, real name, result and result title. inflate builds
 * R.layout.mys_activity_real_name_result and passes it to bind. bind fetches the six children
 * once, in declaration order, and constructs the holder only if all are present; otherwise it
 * throws, naming the first absent id.
 */
package com.pelbelio.smart.mingyueshan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelbelio.smart.mingyueshan.R;
import com.pelbelio.smart.mingyueshan.widget.MysTitleBar;

public final class MysActivityRealNameResultBinding implements ViewBinding {
  /**
   * Stored from bind's cast of the given view; the layout's root element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRealNameResult;

  @NonNull
  public final MysTitleBar titleBar;

  @NonNull
  public final TextView tvIdCard;

  @NonNull
  public final TextView tvRealName;

  @NonNull
  public final TextView tvRealNameResult;

  @NonNull
  public final TextView tvRealNameResultTitle;

  private MysActivityRealNameResultBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivRealNameResult, @NonNull MysTitleBar titleBar, @NonNull TextView tvIdCard,
      @NonNull TextView tvRealName, @NonNull TextView tvRealNameResult,
      @NonNull TextView tvRealNameResultTitle) {
    this.rootView = rootView;
    this.ivRealNameResult = ivRealNameResult;
    this.titleBar = titleBar;
    this.tvIdCard = tvIdCard;
    this.tvRealName = tvRealName;
    this.tvRealNameResult = tvRealNameResult;
    this.tvRealNameResultTitle = tvRealNameResultTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MysActivityRealNameResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because attaching calls parent.addView
   * directly.
   */
  @NonNull
  public static MysActivityRealNameResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mys_activity_real_name_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MysActivityRealNameResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // title_bar is looked up second here, so a layout missing both iv_real_name_result and
    // title_bar reports iv_real_name_result.
    missingId: {
      id = R.id.iv_real_name_result;
      ImageView ivRealNameResult = rootView.findViewById(id);
      if (ivRealNameResult == null) {
        break missingId;
      }

      id = R.id.title_bar;
      MysTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_id_card;
      TextView tvIdCard = rootView.findViewById(id);
      if (tvIdCard == null) {
        break missingId;
      }

      id = R.id.tv_real_name;
      TextView tvRealName = rootView.findViewById(id);
      if (tvRealName == null) {
        break missingId;
      }

      id = R.id.tv_real_name_result;
      TextView tvRealNameResult = rootView.findViewById(id);
      if (tvRealNameResult == null) {
        break missingId;
      }

      id = R.id.tv_real_name_result_title;
      TextView tvRealNameResultTitle = rootView.findViewById(id);
      if (tvRealNameResultTitle == null) {
        break missingId;
      }

      // All six lookups have succeeded at this point, so every public field receives a non-null
      // view, matching its @NonNull annotation.
      return new MysActivityRealNameResultBinding((LinearLayout) rootView, ivRealNameResult,
          titleBar, tvIdCard, tvRealName, tvRealNameResult, tvRealNameResultTitle);
    }
    // Reached only through a break, with id holding the failing lookup. getResourceName throws
    // Resources.NotFoundException if the id is not defined in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
