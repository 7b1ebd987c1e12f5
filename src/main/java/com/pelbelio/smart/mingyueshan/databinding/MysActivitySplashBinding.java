/*
 * Binds the splash layout, which needs no child views by ID, so the binding keeps only its
 * FrameLayout root. inflate builds the tree, and bind checks the root for null and then casts it.
 */
package com.pelbelio.smart.mingyueshan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelbelio.smart.mingyueshan.R;

/**
 * Binding for the splash layout, which has no views by ID, so only the root is kept.
 */
public final class MysActivitySplashBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private MysActivitySplashBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MysActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MysActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mys_activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MysActivitySplashBinding bind(@NonNull View rootView) {
    // With no IDs to look up, a null root is the only case checked, and it fails with the message
    // rootView rather than a resource name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than FrameLayout fails this cast.
    return new MysActivitySplashBinding((FrameLayout) rootView);
  }
}
