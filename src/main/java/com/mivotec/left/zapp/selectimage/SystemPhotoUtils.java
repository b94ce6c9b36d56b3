/*
 * Scans MediaStore for images once per instance. The constructor starts a thread that runs load(),
 * which builds the image list, groups it into folders by parent directory and posts both lists to
 * the main thread. The listener is read only when that post runs. Setting it right after the
 * constructor, in the same main-thread block, works because the posted task waits for that block
 * to finish.
 */
package com.mivotec.left.zapp.selectimage;

import android.app.Activity;
import android.database.Cursor;
import android.provider.MediaStore;

import com.mivotec.left.zapp.selectimage.bean.Folder;
import com.mivotec.left.zapp.selectimage.bean.Image;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads the device's images from MediaStore (newest first) on a background thread and hands them,
 * with one Folder per directory, to the listener on the UI thread.
 */
public class SystemPhotoUtils {

    /**
     * This column order fixes the cursor indices in load(): 0 path, 1 name, 2 date added, 3 width,
     * 4 height.
     */
    private static final String[] PROJECTION = {
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media.DATE_ADDED,
            MediaStore.Images.Media.WIDTH,
            MediaStore.Images.Media.HEIGHT};

    private final Activity mActivity;
    private OnUpdataDataListener mOnUpdataDataListener;

    public interface OnUpdataDataListener {
        void updateData(List<Folder> folderList, List<Image> imagelist);
    }

    public SystemPhotoUtils(Activity activity) {
        mActivity = activity;
        // Started in the constructor, so each new instance runs its own full scan.
        new Thread(new Runnable() {
            @Override
            public void run() {
                load();
            }
        }).start();
    }

    public void setOnUpdataDataListener(OnUpdataDataListener onUpdataDataListener) {
        mOnUpdataDataListener = onUpdataDataListener;
    }

    private void load() {
        final List<Image> images = new ArrayList<>();
        Map<String, Folder> folders = new LinkedHashMap<>();
        Cursor cursor = mActivity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                PROJECTION, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String path = cursor.getString(0);
                // Rows with no path or whose file is gone from disk are skipped and appear in
                // neither list.
                if (path == null || !new File(path).exists()) {
                    continue;
                }
                // DATE_ADDED is in seconds; times 1000 gives milliseconds, e.g. 1,600,000,000
                // becomes 1,600,000,000,000.
                Image image = new Image(path, cursor.getString(1), cursor.getLong(2) * 1000,
                        cursor.getInt(3), cursor.getInt(4));
                images.add(image);
                File dir = new File(path).getParentFile();
                // Folders are keyed by full directory path, so two directories with the same name
                // stay apart. With rows newest first, each cover is the folder's newest image, and
                // the LinkedHashMap keeps folders in order of their newest image.
                Folder folder = folders.get(dir.getPath());
                if (folder == null) {
                    folder = new Folder();
                    folder.name = dir.getName();
                    folder.path = dir.getPath();
                    folder.cover = image;
                    folders.put(folder.path, folder);
                }
                folder.images.add(image);
            }
            cursor.close();
        }
        // Reached on a null cursor too, so the listener is then called with both lists empty.
        final List<Folder> folderList = new ArrayList<>(folders.values());
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A listener still unset when this runs never hears the result.
                if (mOnUpdataDataListener != null) {
                    mOnUpdataDataListener.updateData(folderList, images);
                }
            }
        });
    }
}
