/*
 * Both public methods walk the two cache directories recursively. getFolderSize and deleteContents
 * treat a null directory as empty, so a device without external storage still works.
 */
package com.mivotec.left.zapp.util;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * Size and clearing of the app's cache folders (internal, and external when there is one).
 */
public final class DataCleanManager {

    /**
     * The size in KB, MB or GB with two decimals, e.g. "12.34KB".
     */
    public static String getTotalCacheSize(Context context) throws Exception {
        long size = getFolderSize(context.getCacheDir());
        size += getFolderSize(context.getExternalCacheDir());
        // Example: 1,572,864 bytes gives 1536 KB, which is not below 1024, so the result is 1.5
        // MB, returned as "1.50MB".
        double kb = size / 1024.0;
        if (kb < 1024) {
            return String.format(Locale.US, "%.2fKB", kb);
        }
        double mb = kb / 1024;
        if (mb < 1024) {
            return String.format(Locale.US, "%.2fMB", mb);
        }
        return String.format(Locale.US, "%.2fGB", mb / 1024);
    }

    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        // listFiles returns null for an unreadable directory or on an I/O error; such a directory
        // then counts as 0 bytes.
        final File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    private static void deleteContents(File dir) {
        if (dir == null) {
            return;
        }
        final File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteContents(child);
                // Children are emptied before they are deleted because File.delete fails on a
                // non-empty directory; failures are ignored, and the cache roots themselves are
                // kept.
                child.delete();
            }
        }
    }
}
