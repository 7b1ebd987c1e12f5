/*
 * Wraps an inflated header row and keeps its root and two text views in final fields, so callers
 * reach them without repeated lookups. Both inflate overloads load the layout and pass its root to
 * bind. bind finds each child by ID and builds the instance. If a child is absent, construction
 * stops with an exception that names it.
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

public final class MysItemHomeHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView, because the layout's top-level view also serves as the
   * header container.
   */
  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final TextView tvHeaderName;

  @NonNull
  public final TextView tvMore;

  private MysItemHomeHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llHeader, @NonNull TextView tvHeaderName,
      @NonNull TextView tvMore) {
    this.rootView = rootView;
    this.llHeader = llHeader;
    this.tvHeaderName = tvHeaderName;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MysItemHomeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MysItemHomeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mys_item_home_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MysItemHomeHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException instead of the missing-ID error.
      LinearLayout llHeader = (LinearLayout) rootView;

      id = R.id.tv_header_name;
      TextView tvHeaderName = rootView.findViewById(id);
      if (tvHeaderName == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      return new MysItemHomeHeaderBinding((LinearLayout) rootView, llHeader, tvHeaderName, tvMore);
    }
    // id still holds the last ID tried, so the message names the first absent view; if
    // tv_header_name exists but tv_more does not, it ends with tv_more's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
