/*
 * Binds the third-platform layout, whose only required view by ID is the title bar. The inflate
 * overloads build the tree and delegate to bind. bind looks the bar up under the root and throws a
 * NullPointerException naming the ID if it is absent, so a returned binding never holds null.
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

/**
 * Binding for the third platform layout, whose only required view is the title bar.
 */
public final class MysActivityBindThirdPlatformBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MysTitleBar titleBar;

  private MysActivityBindThirdPlatformBinding(@NonNull LinearLayout rootView,
      @NonNull MysTitleBar titleBar) {
    this.rootView = rootView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MysActivityBindThirdPlatformBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MysActivityBindThirdPlatformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent supply layout parameters while the attach step
    // below stays explicit; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.mys_activity_bind_third_platform, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MysActivityBindThirdPlatformBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.title_bar;
      MysTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root view is a LinearLayout.
      return new MysActivityBindThirdPlatformBinding((LinearLayout) rootView, titleBar);
    }
    // Only reached when title_bar was not found, since it is the sole lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
