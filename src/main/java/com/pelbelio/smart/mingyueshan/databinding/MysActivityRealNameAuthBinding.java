/*
 * Wraps the real name authentication layout in a holder exposing its id card row container and
 * title bar. Both inflate overloads inflate R.layout.mys_activity_real_name_auth and pass the
 * result to bind. bind resolves the two required children before calling the private constructor,
 * or throws if either is missing.
 */
package com.pelbelio.smart.mingyueshan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelbelio.smart.mingyueshan.R;
import com.pelbelio.smart.mingyueshan.widget.MysTitleBar;

public final class MysActivityRealNameAuthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llIdCard;

  @NonNull
  public final MysTitleBar titleBar;

  private MysActivityRealNameAuthBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llIdCard, @NonNull MysTitleBar titleBar) {
    this.rootView = rootView;
    this.llIdCard = llIdCard;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MysActivityRealNameAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MysActivityRealNameAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the returned view the layout root rather than
    // parent. The addView below then attaches it, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.mys_activity_real_name_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MysActivityRealNameAuthBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // ll_id_card is checked before title_bar, so if both are absent the error names ll_id_card.
    missingId: {
      id = R.id.ll_id_card;
      LinearLayout llIdCard = rootView.findViewById(id);
      if (llIdCard == null) {
        break missingId;
      }

      id = R.id.title_bar;
      MysTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout; otherwise this cast throws ClassCastException even
      // though both children were found.
      return new MysActivityRealNameAuthBinding((LinearLayout) rootView, llIdCard, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
