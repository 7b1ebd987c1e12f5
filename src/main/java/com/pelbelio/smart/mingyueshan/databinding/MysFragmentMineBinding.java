/*
 * Binds the mine layout, exposing an avatar image, a nickname text and two row containers. inflate
 * builds the tree and passes its root to bind. bind finds iv_mys_avatar, ll_feedback,
 * ll_system_settings and tv_nickname in that order and throws a NullPointerException naming the
 * first that is absent. A returned binding therefore has all four fields set, and bind puts no
 * content or listeners on them.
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

/**
 * Binding for the mine tab: avatar, nickname and the settings and feedback rows.
 */
public final class MysFragmentMineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMysAvatar;

  @NonNull
  public final LinearLayout llFeedback;

  @NonNull
  public final LinearLayout llSystemSettings;

  @NonNull
  public final TextView tvNickname;

  private MysFragmentMineBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMysAvatar,
      @NonNull LinearLayout llFeedback, @NonNull LinearLayout llSystemSettings,
      @NonNull TextView tvNickname) {
    this.rootView = rootView;
    this.ivMysAvatar = ivMysAvatar;
    this.llFeedback = llFeedback;
    this.llSystemSettings = llSystemSettings;
    this.tvNickname = tvNickname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MysFragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only lends layout parameters to the inflater, since attachToRoot is false; the explicit
   * addView is the one attach and requires parent to be non-null.
   */
  @NonNull
  public static MysFragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mys_fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MysFragmentMineBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If the avatar and nickname were both missing, the avatar ID is reported, because it is
    // searched first.
    missingId: {
      id = R.id.iv_mys_avatar;
      ImageView ivMysAvatar = rootView.findViewById(id);
      if (ivMysAvatar == null) {
        break missingId;
      }

      id = R.id.ll_feedback;
      LinearLayout llFeedback = rootView.findViewById(id);
      if (llFeedback == null) {
        break missingId;
      }

      id = R.id.ll_system_settings;
      LinearLayout llSystemSettings = rootView.findViewById(id);
      if (llSystemSettings == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new MysFragmentMineBinding((LinearLayout) rootView, ivMysAvatar, llFeedback,
          llSystemSettings, tvNickname);
    }
    // Resolves the failing ID to its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
