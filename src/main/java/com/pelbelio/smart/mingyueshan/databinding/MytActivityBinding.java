/*
 * Wraps the myt_activity layout, whose LinearLayout root holds a MysmytTitleBar and a WebView, and
 * exposes both children as public final fields. Both inflate overloads funnel into bind, which can
 * also be called on a view that is already inflated, so bind is the one place where the ids are
 * resolved.
 */
package com.pelbelio.smart.mingyueshan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelbelio.smart.mingyueshan.R;
import com.pelbelio.smart.mingyueshan.widget.MysmytTitleBar;

public final class MytActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MysmytTitleBar titleBar;

  @NonNull
  public final WebView wvWeb;

  private MytActivityBinding(@NonNull LinearLayout rootView, @NonNull MysmytTitleBar titleBar,
      @NonNull WebView wvWeb) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.wvWeb = wvWeb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MytActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MytActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false, so the inflater only uses parent for layout params; the root is
    // added by hand below when attachToParent is set.
    View root = inflater.inflate(R.layout.myt_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MytActivityBinding bind(@NonNull View rootView) {
    // id holds the view that was looked up last, so a missing one can be named
    int id;
    missingId: {
      id = R.id.title_bar;
      MysmytTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.wv_web;
      WebView wvWeb = rootView.findViewById(id);
      if (wvWeb == null) {
        break missingId;
      }

      return new MytActivityBinding((LinearLayout) rootView, titleBar, wvWeb);
    }
    // This is reached only by a break. At that point id holds the first id that was not found: for
    // example wv_web, when the title bar was found. getResourceName turns that id into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
