/*
 * Inflates or wraps the mys_activity_system_settings layout and holds its LinearLayout root plus
 * six required children: two TextViews, a Switch, a FrameLayout, a LinearLayout and a MysTitleBar.
 * Either inflate overload creates the tree and hands it to bind. bind finds each child by id in
 * turn and constructs the binding only when all six exist; otherwise it throws naming the first
 * absent one.
 */
package com.pelbelio.smart.mingyueshan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelbelio.smart.mingyueshan.R;
import com.pelbelio.smart.mingyueshan.widget.MysTitleBar;

public final class MysActivitySystemSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView accountOperate;

  @NonNull
  public final Switch defaultAddress;

  @NonNull
  public final FrameLayout flChangeAccount;

  @NonNull
  public final LinearLayout llClearCache;

  @NonNull
  public final MysTitleBar titleBar;

  @NonNull
  public final TextView tvCacheSize;

  private MysActivitySystemSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView accountOperate, @NonNull Switch defaultAddress,
      @NonNull FrameLayout flChangeAccount, @NonNull LinearLayout llClearCache,
      @NonNull MysTitleBar titleBar, @NonNull TextView tvCacheSize) {
    this.rootView = rootView;
    this.accountOperate = accountOperate;
    this.defaultAddress = defaultAddress;
    this.flChangeAccount = flChangeAccount;
    this.llClearCache = llClearCache;
    this.titleBar = titleBar;
    this.tvCacheSize = tvCacheSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MysActivitySystemSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MysActivitySystemSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches the root, so bind always receives the inflated root, not
    // the parent.
    View root = inflater.inflate(R.layout.mys_activity_system_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MysActivitySystemSettingsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before searching, so at a break id names the view that was not
    // found. findViewById searches the root itself as well as all its descendants.
    missingId: {
      id = R.id.account_operate;
      TextView accountOperate = rootView.findViewById(id);
      if (accountOperate == null) {
        break missingId;
      }

      id = R.id.default_address;
      // The found view is assigned straight to a Switch. A view with this id but of another type
      // fails with ClassCastException rather than the missing-view error.
      Switch defaultAddress = rootView.findViewById(id);
      if (defaultAddress == null) {
        break missingId;
      }

      id = R.id.fl_change_account;
      FrameLayout flChangeAccount = rootView.findViewById(id);
      if (flChangeAccount == null) {
        break missingId;
      }

      id = R.id.ll_clear_cache;
      LinearLayout llClearCache = rootView.findViewById(id);
      if (llClearCache == null) {
        break missingId;
      }

      id = R.id.title_bar;
      MysTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_cache_size;
      TextView tvCacheSize = rootView.findViewById(id);
      if (tvCacheSize == null) {
        break missingId;
      }

      // All six lookups succeeded; the root cast assumes a LinearLayout.
      return new MysActivitySystemSettingsBinding((LinearLayout) rootView, accountOperate,
          defaultAddress, flChangeAccount, llClearCache, titleBar, tvCacheSize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
