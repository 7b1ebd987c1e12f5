/*
 * Chooses one path for a selected LocalMedia by trying candidate paths in priority order.
 */
package com.pelbelio.smart.mingyueshan.utils;

import android.text.TextUtils;

import com.luck.picture.lib.entity.LocalMedia;

public class PictureUtil {

    /**
     * 选中图片可用的本地路径：压缩图、Android Q 沙盒副本、真实路径，最后是原始路径
     */
    public static String getPathByLocalMedia(LocalMedia media) {
        // A compress path counts only if the media is flagged compressed, and an empty string
        // falls through just like null.
        if (media.isCompressed() && !TextUtils.isEmpty(media.getCompressPath())) {
            return media.getCompressPath();
        }
        if (!TextUtils.isEmpty(media.getAndroidQToPath())) {
            return media.getAndroidQToPath();
        }
        if (!TextUtils.isEmpty(media.getRealPath())) {
            return media.getRealPath();
        }
        // Returned as the last resort, even if it is itself empty or null.
        return media.getPath();
    }
}
