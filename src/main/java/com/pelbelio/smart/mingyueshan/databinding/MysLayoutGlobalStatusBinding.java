/*
 * Binds a status layout whose root is a SmartRefreshLayout containing a reload button, two image
 * views, an error container and a text view. Inflation sends the root to bind. bind looks up the
 * children by ID and reuses the root as the refresh-layout field, then builds the holder. The
 * first absent ID aborts with an exception naming it.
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
import com.pelbelio.smart.mingyueshan.widget.MysCommonBtn;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class MysLayoutGlobalStatusBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  /**
   * MysCommonBtn is a project widget, so the layout must declare btn_reload as that exact class;
   * findViewById's generic return would throw ClassCastException otherwise.
   */
  @NonNull
  public final MysCommonBtn btnReload;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final LinearLayout llErrorStatus;

  /**
   * This is the same object as rootView, so refresh calls on either reference act on the one
   * layout.
   */
  @NonNull
  public final SmartRefreshLayout srlStatusRefresh;

  @NonNull
  public final TextView text;

  private MysLayoutGlobalStatusBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull MysCommonBtn btnReload, @NonNull ImageView image, @NonNull ImageView ivLoading,
      @NonNull LinearLayout llErrorStatus, @NonNull SmartRefreshLayout srlStatusRefresh,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.btnReload = btnReload;
    this.image = image;
    this.ivLoading = ivLoading;
    this.llErrorStatus = llErrorStatus;
    this.srlStatusRefresh = srlStatusRefresh;
    this.text = text;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MysLayoutGlobalStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MysLayoutGlobalStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached; it joins parent only through the addView call below, which
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.mys_layout_global_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MysLayoutGlobalStatusBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btn_reload;
      MysCommonBtn btnReload = rootView.findViewById(id);
      if (btnReload == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.iv_loading;
      ImageView ivLoading = rootView.findViewById(id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.ll_error_status;
      LinearLayout llErrorStatus = rootView.findViewById(id);
      if (llErrorStatus == null) {
        break missingId;
      }

      // This cast sits after four successful lookups, so a root that is not a SmartRefreshLayout
      // fails only once btn_reload through ll_error_status have been found.
      SmartRefreshLayout srlStatusRefresh = (SmartRefreshLayout) rootView;

      // text is the last lookup. If only this view is missing, the four earlier finds and the root
      // cast are discarded and the error names R.id.text.
      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      return new MysLayoutGlobalStatusBinding((SmartRefreshLayout) rootView, btnReload, image,
          ivLoading, llErrorStatus, srlStatusRefresh, text);
    }
    // The exception is a NullPointerException carrying the resource name, so callers that catch it
    // can tell which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
