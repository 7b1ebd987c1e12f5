/*
 * Inflates or wraps the mys_banner_video layout, holding its FrameLayout root, a FullWidthVideo
 * player, an ImageButton and an ImageView. The inflate overloads feed the new tree to bind. bind
 * looks up the three children in order and builds the binding only when all are found.
 */
package com.pelbelio.smart.mingyueshan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelbelio.smart.mingyueshan.R;
import com.pelbelio.smart.mingyueshan.adapter.mingyueshanbanner.FullWidthVideo;

public final class MysBannerVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FullWidthVideo player;

  @NonNull
  public final ImageButton startVideo;

  @NonNull
  public final ImageView videoThiem;

  private MysBannerVideoBinding(@NonNull FrameLayout rootView, @NonNull FullWidthVideo player,
      @NonNull ImageButton startVideo, @NonNull ImageView videoThiem) {
    this.rootView = rootView;
    this.player = player;
    this.startVideo = startVideo;
    this.videoThiem = videoThiem;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MysBannerVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MysBannerVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so bind receives it directly. Passing attachToParent as true
    // then adds it with addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.mys_banner_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MysBannerVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.player;
      // Assigned directly to FullWidthVideo, so a view with this id but of another class fails
      // with ClassCastException, not the missing-view error.
      FullWidthVideo player = rootView.findViewById(id);
      if (player == null) {
        break missingId;
      }

      id = R.id.start_video;
      ImageButton startVideo = rootView.findViewById(id);
      if (startVideo == null) {
        break missingId;
      }

      id = R.id.video_thiem;
      ImageView videoThiem = rootView.findViewById(id);
      if (videoThiem == null) {
        break missingId;
      }

      // Only reached when player, start_video and video_thiem were all found; the root must be a
      // FrameLayout.
      return new MysBannerVideoBinding((FrameLayout) rootView, player, startVideo, videoThiem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
