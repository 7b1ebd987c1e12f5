/*
 * Gives typed access to the activity_gov_detail layout: a LinearLayout root with title, publisher,
 * publish-time and content texts. The one-argument inflate delegates with no parent. The
 * three-argument form inflates detached, optionally adds the tree to parent, and passes it to
 * bind. bind checks content, publish time, publisher and title in that order, and builds the
 * binding only when all four exist.
 */
package com.pelbelio.smart.dazhu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelbelio.smart.dazhu.R;

public final class ActivityGovDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvPublishAt;

  @NonNull
  public final TextView tvPublisher;

  @NonNull
  public final TextView tvTitle;

  private ActivityGovDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView tvContent,
      @NonNull TextView tvPublishAt, @NonNull TextView tvPublisher, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvPublishAt = tvPublishAt;
    this.tvPublisher = tvPublisher;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGovDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGovDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params; addView below needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_gov_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGovDetailBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so once a lookup breaks out, it still holds the absent
    // id. With tv_publisher absent, tv_title is never looked up, and the thrown message ends with
    // the resource name of tv_publisher.
    missingId: {
      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_publish_at;
      TextView tvPublishAt = rootView.findViewById(id);
      if (tvPublishAt == null) {
        break missingId;
      }

      id = R.id.tv_publisher;
      TextView tvPublisher = rootView.findViewById(id);
      if (tvPublisher == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the root must be a LinearLayout, or the cast
      // throws ClassCastException.
      return new ActivityGovDetailBinding((LinearLayout) rootView, tvContent, tvPublishAt,
          tvPublisher, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
