/*
 * Binds the feedback layout's six required views: submit button, content field, picture list,
 * title bar and two text counters. Both inflate paths end in bind, which searches the root for
 * each ID in declaration order. It stops at the first missing one and turns its ID into a resource
 * name for a NullPointerException. Only when all six are found does the private constructor run,
 * so every public field is non-null for the binding's lifetime.
 */
package com.pelbelio.smart.mingyueshan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelbelio.smart.mingyueshan.R;
import com.pelbelio.smart.mingyueshan.widget.MysCommonBtn;
import com.pelbelio.smart.mingyueshan.widget.MysTitleBar;

/**
 * Binding for the feedback layout: content box, picture row, counters and submit button.
 */
public final class MysActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MysCommonBtn btnSubmitFeedback;

  @NonNull
  public final EditText etContent;

  /**
   * The RecyclerView is returned as found; bind sets no adapter or layout manager, so the caller
   * must supply them.
   */
  @NonNull
  public final RecyclerView rvPicture;

  @NonNull
  public final MysTitleBar titleBar;

  @NonNull
  public final TextView tvLength;

  @NonNull
  public final TextView tvPictureCount;

  private MysActivityFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull MysCommonBtn btnSubmitFeedback, @NonNull EditText etContent,
      @NonNull RecyclerView rvPicture, @NonNull MysTitleBar titleBar, @NonNull TextView tvLength,
      @NonNull TextView tvPictureCount) {
    this.rootView = rootView;
    this.btnSubmitFeedback = btnSubmitFeedback;
    this.etContent = etContent;
    this.rvPicture = rvPicture;
    this.titleBar = titleBar;
    this.tvLength = tvLength;
    this.tvPictureCount = tvPictureCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MysActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is given to the inflater only so layout parameters resolve against it; the later
   * addView is the one attach step and needs parent non-null.
   */
  @NonNull
  public static MysActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mys_activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MysActivityFeedbackBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If both et_content and tv_length were missing, the error names et_content, because it is
    // checked earlier.
    missingId: {
      id = R.id.btn_submit_feedback;
      MysCommonBtn btnSubmitFeedback = rootView.findViewById(id);
      if (btnSubmitFeedback == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.rv_picture;
      RecyclerView rvPicture = rootView.findViewById(id);
      if (rvPicture == null) {
        break missingId;
      }

      id = R.id.title_bar;
      MysTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_length;
      TextView tvLength = rootView.findViewById(id);
      if (tvLength == null) {
        break missingId;
      }

      id = R.id.tv_picture_count;
      TextView tvPictureCount = rootView.findViewById(id);
      if (tvPictureCount == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException instead of the
      // NullPointerException used for missing views.
      return new MysActivityFeedbackBinding((LinearLayout) rootView, btnSubmitFeedback, etContent,
          rvPicture, titleBar, tvLength, tvPictureCount);
    }
    // id still holds the last ID assigned before the break, which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
