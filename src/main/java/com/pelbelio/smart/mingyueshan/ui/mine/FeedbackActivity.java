/*
 * Collects feedback text plus up to three images and submits them. Choosing images goes through a
 * permission request, then the gallery picker, then a separate upload per image. Each upload
 * stores the server's file reference on a PictureBean in pictures, the list the adapter shows,
 * where an entry with id "-1" acts as the add button while fewer than three are chosen.
 * localMediaList holds the picker's selection and is kept in step with pictures when an image is
 * removed. On submit the stored references are joined with commas and posted with the content and
 * member fields from MYSAPP.data. finish only closes the screen while finishTag is set.
 */
package com.pelbelio.smart.mingyueshan.ui.mine;

import android.Manifest;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelbelio.smart.mingyueshan.adapter.common.MysPictureAdapter;
import com.pelbelio.smart.mingyueshan.app.MYSAPP;
import com.pelbelio.smart.mingyueshan.base.BaseObjectModel;
import com.pelbelio.smart.mingyueshan.bean.PictureBean;
import com.pelbelio.smart.mingyueshan.bean.UploadFileResultBean;
import com.pelbelio.smart.mingyueshan.databinding.MysActivityFeedbackBinding;
import com.pelbelio.smart.mingyueshan.network.MysBaseSubscriber;
import com.pelbelio.smart.mingyueshan.network.MysNetworkManager;
import com.pelbelio.smart.mingyueshan.ui.base.BaseActivity;
import com.pelbelio.smart.mingyueshan.utils.GlideEngine;
import com.pelbelio.smart.mingyueshan.utils.PictureUtil;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FeedbackActivity extends BaseActivity<MysActivityFeedbackBinding> {

    private MysPictureAdapter pictureAdapter;

    /**
     * Adapter's backing list; when the "-1" add slot is present it sits at index 0, before the
     * image entries.
     */
    private final List<PictureBean> pictures = new ArrayList<>();
    /**
     * Passed back to the picker as selectionData, so reopening it shows the current choices and
     * its result is the whole new selection.
     */
    private List<LocalMedia> localMediaList = new ArrayList<>();
    /**
     * finish() only closes the screen while this is true; onBackPressed and a sent feedback set it.
     */
    private boolean finishTag;

    @Override
    protected MysActivityFeedbackBinding getViewBinding() {
        return MysActivityFeedbackBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(binding.getRoot());
        initView();
        initPicture();
    }

    private void initView() {
        binding.titleBar.getLeftImageButton().setOnClickListener(v -> {
            // This finish() does nothing while finishTag is false; onBackPressed raises the flag
            // before the default back handling, and that is what closes the screen.
            finish();
            onBackPressed();
            finishTag = false;
        });

        binding.btnSubmitFeedback.setOnClickListener(view -> {
            validateForm();
        });

        binding.etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Refreshed after every edit to show the current length against 1000.
                binding.tvLength.setText("（" + editable.length() + "/1000）");
            }
        });
    }

    private void initPicture() {
        //默认第一个
        pictures.add(new PictureBean("-1"));
        pictureAdapter = new MysPictureAdapter(pictures);
        // Tapping an image removes it, and tapping the "-1" slot opens the picker. The loop stops
        // right after removing the matching LocalMedia, because going on iterating after the
        // removal would throw. Example: with three images and no slot, removing one leaves
        // localMediaList at 2, the slot returns at index 0, and the counter shows (2/3).
        pictureAdapter.setOnItemClickListener((adapter, view, position) -> {
            PictureBean item = (PictureBean) adapter.getData().get(position);
            if (!item.getId().equals("-1")) {
                for (LocalMedia localMedia : localMediaList) {
                    if (PictureUtil.getPathByLocalMedia(localMedia).equals(item.getLocalPath())) {
                        localMediaList.remove(localMedia);
                        break;
                    }
                }
                pictures.remove(position);
                if (localMediaList.size() < 3 && !pictures.get(0).getId().equals("-1")) {
                    pictures.add(0, new PictureBean("-1"));
                }
                binding.tvPictureCount.setText("（" + localMediaList.size() + "/3）");
                pictureAdapter.notifyDataSetChanged();
            } else {
                chooseImage();
            }
        });
        binding.rvPicture.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.rvPicture.setAdapter(pictureAdapter);
    }

    private void chooseImage() {

        // The picker opens only if all three permissions are granted; if any is refused, nothing
        // happens.
        XXPermissions.with(this).permission(
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE).request((permissions, allGranted) -> {
            if (allGranted) {
                doChooseImage();
            }
        });
    }

    private void doChooseImage() {
        // The picker allows at most 3 images, and its result replaces the earlier selection rather
        // than adding to it.
        PictureSelector.create(this).openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(3)
                .isAndroidQTransform(true)
                .selectionData(localMediaList)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        if (result == null) {
                            return;
                        }
                        // An empty result keeps the previous images and list unchanged.
                        if (!result.isEmpty()) {
                            localMediaList.clear();
                            localMediaList.addAll(result);
                            pictures.clear();
                            // The add slot is shown only while fewer than three images are
                            // selected.
                            if (localMediaList.size() != 3) {
                                pictures.add(new PictureBean("-1"));
                            }
                            for (LocalMedia media : result) {
                                // A random UUID gives each image an id that differs from "-1" and
                                // from every other entry.
                                PictureBean pictureBean = new PictureBean(UUID.randomUUID().toString());
                                pictureBean.setLocalPath(PictureUtil.getPathByLocalMedia(media));

                                File file = new File(pictureBean.getLocalPath());
                                RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                                MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
                                // Each image is uploaded on its own, and entries join pictures in
                                // the order the responses arrive, after the slot. If the server
                                // returns no data, the entry is still added but has no file
                                // reference set.
                                MysNetworkManager.getInstance().uploadimage(body).observeOn(AndroidSchedulers.mainThread())
                                        .subscribeOn(Schedulers.io())
                                        .subscribe(new MysBaseSubscriber<BaseObjectModel<UploadFileResultBean>>(currentActivity) {
                                            @Override
                                            public void onNext(BaseObjectModel<UploadFileResultBean> resultBeanBaseObjectModel) {
                                                if (resultBeanBaseObjectModel.data != null) {
                                                    //图片处理成功
                                                    pictureBean.setFile(resultBeanBaseObjectModel.data.getFile());
                                                }
                                                pictures.add(pictureBean);
                                                binding.tvPictureCount.setText("（" + localMediaList.size() + "/3）");
                                                pictureAdapter.notifyDataSetChanged();
                                            }
                                        });
                            }
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    private void validateForm() {
        boolean isAllTrue = true;
        // Only the content is required; images are optional.
        if (TextUtils.isEmpty(binding.etContent.getText().toString().trim())) {
            isAllTrue = false;
            ToastUtils.show("请输入反馈内容~");
        }
        if (isAllTrue) {
            doSubmitFeedback();
        }
    }

    private void doSubmitFeedback() {
        String content = binding.etContent.getText().toString().trim();
        String url = "";
        // The "-1" slot is skipped. A comma follows every image except one at the last index, so
        // [-1, A, B] gives "A,B".
        if (pictures.size() > 1) {
            for (int i = 0; i < pictures.size(); i++) {
                if (!pictures.get(i).getId().equals("-1")) {
                    if (i < pictures.size() - 1) {
                        url += pictures.get(i).getFile() + ",";
                    } else {
                        url += pictures.get(i).getFile();
                    }
                }
            }
        }
        Map map = new HashMap();
        map.put("content", content);
        // member_name is the member's name, falling back to the mobile number, and is left out
        // when both are null; MYSAPP.data must already be loaded.
        if (MYSAPP.data.getMember_name() != null) {
            map.put("member_name", MYSAPP.data.getMember_name());
        } else if (MYSAPP.data.getMember_mobile() != null) {
            map.put("member_name", MYSAPP.data.getMember_mobile());
        }
        map.put("member_id", MYSAPP.data.getMember_id());
        // url is added only when at least one image reference was joined into it.
        if (url != "") {
            map.put("url", url);
        }
        MysNetworkManager.getInstance().addFeedback(map).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new MysBaseSubscriber<Object>(this) {
                    @Override
                    public void onNext(Object object) {
                        super.onNext(object);
                        showToast("感谢您，反馈已收到，我们将尽快处理！");
                        // The flag must be raised before finish, or the override below would
                        // ignore the call and the screen would stay open.
                        finishTag = true;
                        currentActivity.finish();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.d(EventBus.TAG, "Feedback的onDestroy: 触发了");
    }

    /**
     * Ignores every finish call unless finishTag is set, then clears the flag after closing so
     * later calls are ignored again. This also covers currentActivity.finish calls from elsewhere.
     */
    @Override
    public void finish() {
        if (finishTag) {
            super.finish();
            finishTag = false;
        }

    }

    @Override
    public void onBackPressed() {
        // Raising the flag first lets the finish call that comes from the default back handling
        // actually close the screen.
        finishTag = true;
        super.onBackPressed();
    }
}
