/*
 * Binds a list layout made of a search row (edit box, image button and text button), a
 * RecyclerView and an included bottom section that gets its own binding object. Inflation hands
 * the root to bind. bind looks up the children in a fixed order and stops at the first one that is
 * absent. Only after every lookup succeeds does it cast the root and build the holder.
 */
package com.pelbelio.smart.mingyueshan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelbelio.smart.mingyueshan.R;

public final class MysItemHomeListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is a nested binding for the included bottom layout rather than a raw view, so that
   * layout's children are reached through this object.
   */
  @NonNull
  public final MysItemHomeBottemBinding icBottem;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final ImageButton searchBtn;

  @NonNull
  public final EditText searchContEdit;

  @NonNull
  public final TextView tvSearchBtn;

  private MysItemHomeListBinding(@NonNull LinearLayout rootView,
      @NonNull MysItemHomeBottemBinding icBottem, @NonNull RecyclerView rvList,
      @NonNull ImageButton searchBtn, @NonNull EditText searchContEdit,
      @NonNull TextView tvSearchBtn) {
    this.rootView = rootView;
    this.icBottem = icBottem;
    this.rvList = rvList;
    this.searchBtn = searchBtn;
    this.searchContEdit = searchContEdit;
    this.tvSearchBtn = tvSearchBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MysItemHomeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MysItemHomeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and added afterwards only when attachToParent is true, so
    // parent must be non-null in that case or the addView call throws.
    View root = inflater.inflate(R.layout.mys_item_home_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MysItemHomeListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.ic_bottem;
      View icBottem = rootView.findViewById(id);
      if (icBottem == null) {
        break missingId;
      }
      // The nested binding is built from the found include root before rv_list is checked, so it
      // is created even when a later lookup fails.
      MysItemHomeBottemBinding binding_icBottem = MysItemHomeBottemBinding.bind(icBottem);

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.search_btn;
      ImageButton searchBtn = rootView.findViewById(id);
      if (searchBtn == null) {
        break missingId;
      }

      id = R.id.search_cont_edit;
      EditText searchContEdit = rootView.findViewById(id);
      if (searchContEdit == null) {
        break missingId;
      }

      id = R.id.tv_search_btn;
      TextView tvSearchBtn = rootView.findViewById(id);
      if (tvSearchBtn == null) {
        break missingId;
      }

      // The root is cast only after all five lookups succeed, so a root of the wrong type shows up
      // here as ClassCastException.
      return new MysItemHomeListBinding((LinearLayout) rootView, binding_icBottem, rvList,
          searchBtn, searchContEdit, tvSearchBtn);
    }
    // getResourceName turns the integer ID into its package:type/entry string, so the exception
    // text names the absent view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
