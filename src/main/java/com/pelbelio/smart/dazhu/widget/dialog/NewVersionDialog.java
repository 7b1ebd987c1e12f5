/*
 * Shows a full-screen, centered popup that announces a new version and its notes, then either
 * downloads an APK in the background or opens the download link in another app. The constructor
 * inflates the binding, fills in the text, hides the cancel controls for forced updates, wires
 * both buttons, and only then sets the content view and gravity. For a forced update, confirm
 * leaves the popup showing, so the user has no way to close it.
 */
package com.pelbelio.smart.dazhu.widget.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelbelio.smart.dazhu.bean.NewVersionBean;
import com.pelbelio.smart.dazhu.databinding.DialogNewVersionBinding;
import com.pelbelio.smart.dazhu.utils.UpdateService;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class NewVersionDialog extends BasePopupWindow {

    public NewVersionDialog(Context context, NewVersionBean bean) {
        super(context, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        DialogNewVersionBinding binding = DialogNewVersionBinding.inflate(LayoutInflater.from(context));
        binding.tvVersion.setText("发现新版本" + bean.getVersion());
        binding.tvNote.setText(bean.getNote());

        // Only an is_force value of exactly 1 hides the cancel button and its spacer; any other
        // value keeps both visible.
        if (bean.getIs_force() == 1) {
            binding.space.setVisibility(View.GONE);
            binding.tvCancel.setVisibility(View.GONE);
        }

        binding.tvCancel.setOnClickListener(v -> dismiss());
        binding.tvConfirm.setOnClickListener(v -> {

            // A forced update keeps the popup open after confirm, so the app stays blocked while
            // the download or browser runs.
            if (bean.getIs_force() != 1) {
                dismiss();
            }

            try {
                String updateUrl = bean.getDownload_url();
                // Only URLs ending in ".apk" are downloaded inside the app, and only once both
                // storage permissions are granted; if any permission is refused, nothing happens.
                if (updateUrl.endsWith(".apk")) {
                    XXPermissions.with(context).permission(new String[]{
                            Permission.READ_EXTERNAL_STORAGE,
                            Permission.WRITE_EXTERNAL_STORAGE
                    }).request(new OnPermissionCallback() {

                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            if (all) {
                                UpdateService updateService = new UpdateService(context);
                                // The file name is the current millisecond count plus ".apk", so
                                // each download gets a new name.
                                updateService.download(updateUrl, System.currentTimeMillis() + ".apk");
                                ToastUtils.show("后台下载中...");
                            }
                        }

                    });
                } else {
                    // Any other URL goes to whatever app handles ACTION_VIEW for it; a missing
                    // handler or a null URL throws, and the catch below only prints the trace.
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    Uri content_url = Uri.parse(updateUrl);
                    intent.setData(content_url);
                    context.startActivity(intent);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        });

        setContentView(binding.getRoot());
        setPopupGravity(Gravity.CENTER);
    }


}
