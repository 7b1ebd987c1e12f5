/*
 * Binds a tab item layout with a LinearLayout root holding an ImageView and a TextView. Inflate
 * loads the layout and passes its root to bind. bind looks up both children, then casts the root
 * and builds the holder, failing with the first absent ID's name.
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

public final class MysLayoutMainTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both child fields are set once by the private constructor and never reassigned, so each
   * binding always points at the views of the root it was built from.
   */
  @NonNull
  public final ImageView ivMainTab;

  @NonNull
  public final TextView tvMainTab;

  private MysLayoutMainTabBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMainTab,
      @NonNull TextView tvMainTab) {
    this.rootView = rootView;
    this.ivMainTab = ivMainTab;
    this.tvMainTab = tvMainTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MysLayoutMainTabBinding inflate(@NonNull LayoutInflater inflater) {
    // The parameterless overload leaves the root detached, and the caller must add it to a parent
    // to display it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MysLayoutMainTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attachment; the addView step below is the only way this
    // method attaches the view, so parent must then be non-null.
    View root = inflater.inflate(R.layout.mys_layout_main_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MysLayoutMainTabBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv_main_tab;
      ImageView ivMainTab = rootView.findViewById(id);
      if (ivMainTab == null) {
        break missingId;
      }

      id = R.id.tv_main_tab;
      TextView tvMainTab = rootView.findViewById(id);
      if (tvMainTab == null) {
        break missingId;
      }

      // The cast runs only after both lookups succeed, so a wrong root type surfaces here as
      // ClassCastException and not as the missing-ID error.
      return new MysLayoutMainTabBinding((LinearLayout) rootView, ivMainTab, tvMainTab);
    }
    // If iv_main_tab is absent, the block is left before tv_main_tab is tried, so the message
    // names iv_main_tab alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
