/*
 * Binds the top section of a home layout, made of two ImageButtons and eleven LinearLayout
 * entries, each exposed as a non-null public field. Callers inflate through either overload, which
 * passes the new root to bind, or call bind directly on a root they already hold. bind performs
 * thirteen ID lookups in declaration order. It constructs the holder only if every lookup returns
 * a view, and otherwise throws an exception naming the first ID that was not found.
 */
package com.pelbelio.smart.mingyueshan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelbelio.smart.mingyueshan.R;

public final class MysItemHomeTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * All thirteen view fields are final and set once in the constructor; they keep referring to the
   * views found at bind time even if the hierarchy is later changed.
   */
  @NonNull
  public final ImageButton btnGonggao;

  @NonNull
  public final ImageButton btnZjmys;

  @NonNull
  public final LinearLayout llChangshou;

  @NonNull
  public final LinearLayout llDachuan;

  @NonNull
  public final LinearLayout llEasyStopcar;

  @NonNull
  public final LinearLayout llFullMoney;

  @NonNull
  public final LinearLayout llFyMys;

  @NonNull
  public final LinearLayout llKyDianjiang;

  @NonNull
  public final LinearLayout llLinshu;

  @NonNull
  public final LinearLayout llSmartDazhu;

  @NonNull
  public final LinearLayout llSmartDuliang;

  @NonNull
  public final LinearLayout llSmartPeople;

  @NonNull
  public final LinearLayout llTcKaijiang;

  /**
   * The constructor is private, so instances come only from bind, which guarantees that every
   * argument was found and is non-null.
   */
  private MysItemHomeTopBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnGonggao, @NonNull ImageButton btnZjmys,
      @NonNull LinearLayout llChangshou, @NonNull LinearLayout llDachuan,
      @NonNull LinearLayout llEasyStopcar, @NonNull LinearLayout llFullMoney,
      @NonNull LinearLayout llFyMys, @NonNull LinearLayout llKyDianjiang,
      @NonNull LinearLayout llLinshu, @NonNull LinearLayout llSmartDazhu,
      @NonNull LinearLayout llSmartDuliang, @NonNull LinearLayout llSmartPeople,
      @NonNull LinearLayout llTcKaijiang) {
    this.rootView = rootView;
    this.btnGonggao = btnGonggao;
    this.btnZjmys = btnZjmys;
    this.llChangshou = llChangshou;
    this.llDachuan = llDachuan;
    this.llEasyStopcar = llEasyStopcar;
    this.llFullMoney = llFullMoney;
    this.llFyMys = llFyMys;
    this.llKyDianjiang = llKyDianjiang;
    this.llLinshu = llLinshu;
    this.llSmartDazhu = llSmartDazhu;
    this.llSmartDuliang = llSmartDuliang;
    this.llSmartPeople = llSmartPeople;
    this.llTcKaijiang = llTcKaijiang;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MysItemHomeTopBinding inflate(@NonNull LayoutInflater inflater) {
    // This is equivalent to inflating with no parent and no attachment; the caller must add
    // getRoot() to a container before the views appear.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MysItemHomeTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false even when attachToParent is true. Attachment is done by addView
    // below, and the inflater still uses parent for layout params.
    View root = inflater.inflate(R.layout.mys_item_home_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MysItemHomeTopBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the ID in id before its lookup and leaves the block on null. The shared
    // failure path after the block therefore always knows which ID failed without a separate
    // variable per step.
    missingId: {
      // findViewById searches rootView and its descendants, so these views may sit at any depth
      // under the root, not only as direct children.
      id = R.id.btn_gonggao;
      ImageButton btnGonggao = rootView.findViewById(id);
      if (btnGonggao == null) {
        break missingId;
      }

      id = R.id.btn_zjmys;
      ImageButton btnZjmys = rootView.findViewById(id);
      if (btnZjmys == null) {
        break missingId;
      }

      id = R.id.ll_changshou;
      LinearLayout llChangshou = rootView.findViewById(id);
      if (llChangshou == null) {
        break missingId;
      }

      id = R.id.ll_dachuan;
      LinearLayout llDachuan = rootView.findViewById(id);
      if (llDachuan == null) {
        break missingId;
      }

      id = R.id.ll_easy_stopcar;
      LinearLayout llEasyStopcar = rootView.findViewById(id);
      if (llEasyStopcar == null) {
        break missingId;
      }

      id = R.id.ll_full_money;
      LinearLayout llFullMoney = rootView.findViewById(id);
      if (llFullMoney == null) {
        break missingId;
      }

      id = R.id.ll_fy_mys;
      LinearLayout llFyMys = rootView.findViewById(id);
      if (llFyMys == null) {
        break missingId;
      }

      id = R.id.ll_ky_dianjiang;
      LinearLayout llKyDianjiang = rootView.findViewById(id);
      if (llKyDianjiang == null) {
        break missingId;
      }

      id = R.id.ll_linshu;
      LinearLayout llLinshu = rootView.findViewById(id);
      if (llLinshu == null) {
        break missingId;
      }

      id = R.id.ll_smart_dazhu;
      LinearLayout llSmartDazhu = rootView.findViewById(id);
      if (llSmartDazhu == null) {
        break missingId;
      }

      id = R.id.ll_smart_duliang;
      LinearLayout llSmartDuliang = rootView.findViewById(id);
      if (llSmartDuliang == null) {
        break missingId;
      }

      id = R.id.ll_smart_people;
      LinearLayout llSmartPeople = rootView.findViewById(id);
      if (llSmartPeople == null) {
        break missingId;
      }

      id = R.id.ll_tc_kaijiang;
      LinearLayout llTcKaijiang = rootView.findViewById(id);
      if (llTcKaijiang == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order exactly, because all
      // eleven layout arguments share the LinearLayout type and a swap would still compile.
      return new MysItemHomeTopBinding((LinearLayout) rootView, btnGonggao, btnZjmys, llChangshou,
          llDachuan, llEasyStopcar, llFullMoney, llFyMys, llKyDianjiang, llLinshu, llSmartDazhu,
          llSmartDuliang, llSmartPeople, llTcKaijiang);
    }
    // Example: if ll_linshu is the only absent view, the nine lookups before it succeed, id equals
    // R.id.ll_linshu at the break, and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
