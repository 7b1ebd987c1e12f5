/*
 * Binds the home banner item, whose root view is itself the imported Banner type, so rootView and
 * bannerHome are one object. bind performs no ID lookup; it casts the root once for each field.
 */
package com.pelbelio.smart.mingyueshan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelbelio.smart.mingyueshan.R;
import com.youth.banner.Banner;

/**
 * Binding for the home banner row, whose Banner root is also bannerHome.
 */
public final class MysItemHomeBannerBinding implements ViewBinding {
  @NonNull
  private final Banner rootView;

  @NonNull
  public final Banner bannerHome;

  private MysItemHomeBannerBinding(@NonNull Banner rootView, @NonNull Banner bannerHome) {
    this.rootView = rootView;
    this.bannerHome = bannerHome;
  }

  @Override
  @NonNull
  public Banner getRoot() {
    return rootView;
  }

  @NonNull
  public static MysItemHomeBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MysItemHomeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mys_item_home_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MysItemHomeBannerBinding bind(@NonNull View rootView) {
    // The only failure is a ClassCastException when the layout's root is not a Banner; no
    // missing-view NullPointerException can arise here.
    Banner bannerHome = (Banner) rootView;

    return new MysItemHomeBannerBinding((Banner) rootView, bannerHome);
  }
}
