/*
 * Binds the home bottom item, where the LinearLayout root doubles as llBottem and holds a tv_more
 * text. bind casts the root for llBottem without a lookup and then searches for tv_more. If
 * tv_more is absent, bind throws a NullPointerException with its resource name.
 */
package com.pelbelio.smart.mingyueshan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelbelio.smart.mingyueshan.R;

/**
 * Binding for the bottom bar of the news row, whose LinearLayout root is also llBottem.
 */
public final class MysItemHomeBottemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBottem;

  @NonNull
  public final TextView tvMore;

  private MysItemHomeBottemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llBottem,
      @NonNull TextView tvMore) {
    this.rootView = rootView;
    this.llBottem = llBottem;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MysItemHomeBottemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MysItemHomeBottemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.mys_item_home_bottem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MysItemHomeBottemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Taken from the root by cast rather than findViewById, so it can't be reported as missing;
      // a root that isn't a LinearLayout throws ClassCastException here, before tv_more is
      // checked.
      LinearLayout llBottem = (LinearLayout) rootView;

      id = R.id.tv_more;
      TextView tvMore = rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      return new MysItemHomeBottemBinding((LinearLayout) rootView, llBottem, tvMore);
    }
    // Only tv_more can cause the break, so the message always names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
