/*
 * Holds the views of one news list item: a CardView, an ImageView and four TextViews. Each inflate
 * overload loads the item layout and sends the root to bind. bind resolves the six children in a
 * fixed order and assembles an immutable holder. The first absent ID aborts construction with an
 * exception that names it.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.pelbelio.smart.mingyueshan.R;

public final class MysItemHomeNewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView imgItemCard;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvSummary;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvViews;

  private MysItemHomeNewsBinding(@NonNull LinearLayout rootView,
      @NonNull CardView imgItemCard, @NonNull ImageView ivCover, @NonNull TextView tvAddress,
      @NonNull TextView tvSummary, @NonNull TextView tvTime, @NonNull TextView tvViews) {
    this.rootView = rootView;
    this.imgItemCard = imgItemCard;
    this.ivCover = ivCover;
    this.tvAddress = tvAddress;
    this.tvSummary = tvSummary;
    this.tvTime = tvTime;
    this.tvViews = tvViews;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MysItemHomeNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no parent supplies layout params, so the root's XML layout attributes
    // are not turned into params and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MysItemHomeNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and calling addView separately keeps attachment optional; when
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.mys_item_home_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MysItemHomeNewsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookup order decides which ID the error reports. If tv_time and tv_views are both absent,
      // id is R.id.tv_time when the block is left, so only tv_time is named.
      id = R.id.img_item_card;
      CardView imgItemCard = rootView.findViewById(id);
      if (imgItemCard == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_summary;
      TextView tvSummary = rootView.findViewById(id);
      if (tvSummary == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_views;
      TextView tvViews = rootView.findViewById(id);
      if (tvViews == null) {
        break missingId;
      }

      // This is reached only when all six views were found; the root cast happens here and throws
      // ClassCastException if the root is not a LinearLayout.
      return new MysItemHomeNewsBinding((LinearLayout) rootView, imgItemCard, ivCover, tvAddress,
          tvSummary, tvTime, tvViews);
    }
    // The reported name comes from the id variable as it stood at the break, not from any view
    // object.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
