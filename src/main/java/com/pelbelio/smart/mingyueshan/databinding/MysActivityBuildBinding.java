/*
 * Binds the build layout, exposing its title bar and text view as typed fields. inflate creates
 * the tree from the layout and passes it to bind. bind checks title_bar first and tv_build second,
 * leaves on the first null and throws with that view's resource name. Callers therefore receive
 * either a fully filled binding or an exception.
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
import com.pelbelio.smart.mingyueshan.widget.MysTitleBar;

/**
 * Binding for the page being built: title bar and text.
 */
public final class MysActivityBuildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MysTitleBar titleBar;

  @NonNull
  public final TextView tvBuild;

  private MysActivityBuildBinding(@NonNull LinearLayout rootView, @NonNull MysTitleBar titleBar,
      @NonNull TextView tvBuild) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.tvBuild = tvBuild;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, with no parent to derive layout parameters from.
   */
  @NonNull
  public static MysActivityBuildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MysActivityBuildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mys_activity_build, parent, false);
    // Attaching is done here rather than by the inflater, so the root is added once; parent must
    // be non-null when this branch runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MysActivityBuildBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.title_bar;
      MysTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_build;
      TextView tvBuild = rootView.findViewById(id);
      if (tvBuild == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws.
      return new MysActivityBuildBinding((LinearLayout) rootView, titleBar, tvBuild);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
