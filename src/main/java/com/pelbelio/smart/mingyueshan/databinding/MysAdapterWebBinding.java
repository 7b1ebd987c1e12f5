/*
 * Inflates or wraps the mys_adapter_web layout, whose ConstraintLayout root must contain one
 * WebView with id adapter_view. bind is the only path to the private constructor, so every
 * instance holds that WebView.
 */
package com.pelbelio.smart.mingyueshan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelbelio.smart.mingyueshan.R;

public final class MysAdapterWebBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WebView adapterView;

  private MysAdapterWebBinding(@NonNull ConstraintLayout rootView, @NonNull WebView adapterView) {
    this.rootView = rootView;
    this.adapterView = adapterView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MysAdapterWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MysAdapterWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachment off lets the root take layout params generated by the
    // parent without the inflater attaching it.
    View root = inflater.inflate(R.layout.mys_adapter_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MysAdapterWebBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, a break can only mean adapter_view is absent.
      id = R.id.adapter_view;
      WebView adapterView = rootView.findViewById(id);
      if (adapterView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, matching getRoot's return
      // type.
      return new MysAdapterWebBinding((ConstraintLayout) rootView, adapterView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
