/*
 * Binds the main layout, a LinearLayout root holding a frame for page content and a tab row.
 * inflate builds the tree, and bind fetches fl_main_content and then ll_main_tab. If one is
 * missing, bind throws a NullPointerException named after the first absent view, so a returned
 * binding always holds both.
 */
package com.pelbelio.smart.mingyueshan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelbelio.smart.mingyueshan.R;

/**
 * Binding for the main layout: the fragment container above the tab bar.
 */
public final class MysActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A FrameLayout container; bind only finds it and places nothing inside.
   */
  @NonNull
  public final FrameLayout flMainContent;

  @NonNull
  public final LinearLayout llMainTab;

  private MysActivityMainBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flMainContent,
      @NonNull LinearLayout llMainTab) {
    this.rootView = rootView;
    this.flMainContent = flMainContent;
    this.llMainTab = llMainTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root is returned unattached.
   */
  @NonNull
  public static MysActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MysActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so parent is used only for layout parameters and
    // the addView below is the single attach; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.mys_activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MysActivityMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.fl_main_content;
      FrameLayout flMainContent = rootView.findViewById(id);
      if (flMainContent == null) {
        break missingId;
      }

      id = R.id.ll_main_tab;
      LinearLayout llMainTab = rootView.findViewById(id);
      if (llMainTab == null) {
        break missingId;
      }

      return new MysActivityMainBinding((LinearLayout) rootView, flMainContent, llMainTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
