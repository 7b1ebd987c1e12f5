/*
 * Binds a small layout with a FrameLayout root holding a TextView and a plain View, and exposes
 * both as fields. Inflation and direct binding both end in bind. bind checks the two IDs in order
 * and casts the root to FrameLayout only after both are found.
 */
package com.pelbelio.smart.mingyueshan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelbelio.smart.mingyueshan.R;

public final class MysLayoutCommonBtnBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * tvCommon is typed as TextView and vCommon only as View, so callers need a cast to use any
   * subtype API on vCommon.
   */
  @NonNull
  public final TextView tvCommon;

  @NonNull
  public final View vCommon;

  private MysLayoutCommonBtnBinding(@NonNull FrameLayout rootView, @NonNull TextView tvCommon,
      @NonNull View vCommon) {
    this.rootView = rootView;
    this.tvCommon = tvCommon;
    this.vCommon = vCommon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MysLayoutCommonBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MysLayoutCommonBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.mys_layout_common_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MysLayoutCommonBtnBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.tv_common;
      TextView tvCommon = rootView.findViewById(id);
      if (tvCommon == null) {
        break missingId;
      }

      id = R.id.v_common;
      // A plain View lookup accepts any view type, so this step fails only if the ID is entirely
      // absent.
      View vCommon = rootView.findViewById(id);
      if (vCommon == null) {
        break missingId;
      }

      return new MysLayoutCommonBtnBinding((FrameLayout) rootView, tvCommon, vCommon);
    }
    // id holds R.id.v_common here only when tv_common was found first; otherwise it still names
    // tv_common.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
