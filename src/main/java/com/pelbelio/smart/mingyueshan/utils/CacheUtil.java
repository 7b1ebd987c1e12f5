/*
 * Measures and empties the app's internal and external cache directories. getFolderSize walks a
 * tree and sums file lengths. deleteContents removes everything below a directory, depth first,
 * and keeps the directory itself.
 */
package com.pelbelio.smart.mingyueshan.utils;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 应用缓存（内部与外部缓存目录）的大小与清理
 */
public class CacheUtil {

    /**
     * 缓存大小，以 M 为单位保留一位小数，如 "1.2M"、"0M"
     */
    public static String getTotalCacheSize(Context context) {
        long size = getFolderSize(context.getCacheDir()) + getFolderSize(context.getExternalCacheDir());
        // Example: 1,300,000 bytes / 1,048,576 ≈ 1.24, which rounds to 1.2 and gives "1.2M";
        // 2,097,152 bytes gives 2.0, stripped to "2M".
        BigDecimal mb = new BigDecimal(size / 1024.0 / 1024.0).setScale(1, RoundingMode.HALF_UP);
        return mb.stripTrailingZeros().toPlainString() + "M";
    }

    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static long getFolderSize(File file) {
        if (file == null) {
            return 0;
        }
        File[] children = file.listFiles();
        // listFiles returns null for a plain file or an unreadable directory, and that entry is
        // counted by its length.
        if (children == null) {
            return file.length();
        }
        long size = 0;
        for (File child : children) {
            size += getFolderSize(child);
        }
        return size;
    }

    // 清空目录，目录本身保留
    private static void deleteContents(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            // Children are emptied first because File.delete only removes empty directories.
            deleteContents(child);
            child.delete();
        }
    }
}
