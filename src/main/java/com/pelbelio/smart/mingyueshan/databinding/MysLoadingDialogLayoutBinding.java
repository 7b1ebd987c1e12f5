/*
 * Binds a loading layout made of a LinearLayout holding a ProgressBar and a label TextView. The
 * inflate overloads load the layout and hand it to bind. bind resolves both children by ID and
 * returns an immutable holder, or throws an exception naming the first missing one.
 */
package com.pelbelio.smart.mingyueshan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelbelio.smart.mingyueshan.R;

public final class MysLoadingDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The layout uses camelCase IDs (pbProgress, tvLoadingLabel), so the field names match the IDs
   * exactly, unlike the snake_case IDs in neighbouring layouts.
   */
  @NonNull
  public final ProgressBar pbProgress;

  @NonNull
  public final TextView tvLoadingLabel;

  private MysLoadingDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar pbProgress, @NonNull TextView tvLoadingLabel) {
    this.rootView = rootView;
    this.pbProgress = pbProgress;
    this.tvLoadingLabel = tvLoadingLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MysLoadingDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // This gives a detached root with no parent layout params; the caller adds getRoot() to
    // whatever container shows it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MysLoadingDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mys_loading_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MysLoadingDialogLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The lookup order is progress bar first, label second; when both are absent, only
      // pbProgress is reported.
      id = R.id.pbProgress;
      ProgressBar pbProgress = rootView.findViewById(id);
      if (pbProgress == null) {
        break missingId;
      }

      id = R.id.tvLoadingLabel;
      TextView tvLoadingLabel = rootView.findViewById(id);
      if (tvLoadingLabel == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after both lookups succeed.
      return new MysLoadingDialogLayoutBinding((LinearLayout) rootView, pbProgress, tvLoadingLabel);
    }
    // The message names the ID held in id at the break, so it can be only R.id.pbProgress or
    // R.id.tvLoadingLabel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
