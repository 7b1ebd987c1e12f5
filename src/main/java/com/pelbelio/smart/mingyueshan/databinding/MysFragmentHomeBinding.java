/*
 * Binds the home layout, whose root is itself the RecyclerView, so rootView and rvHome are the
 * same object. bind does no ID lookup and cannot fail for a missing view; it only casts the root.
 */
package com.pelbelio.smart.mingyueshan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelbelio.smart.mingyueshan.R;

/**
 * Binding for the home tab, whose RecyclerView root is also rvHome.
 */
public final class MysFragmentHomeBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rvHome;

  private MysFragmentHomeBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView rvHome) {
    this.rootView = rootView;
    this.rvHome = rvHome;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static MysFragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MysFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same inflate-then-attach steps as the other bindings: attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.mys_fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MysFragmentHomeBinding bind(@NonNull View rootView) {
    // The cast throws ClassCastException if the layout's root is not a RecyclerView, which is the
    // only check bind makes.
    RecyclerView rvHome = (RecyclerView) rootView;

    return new MysFragmentHomeBinding((RecyclerView) rootView, rvHome);
  }
}
