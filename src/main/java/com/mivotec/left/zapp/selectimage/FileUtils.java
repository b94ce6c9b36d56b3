/*
 * File helpers for the fixed folder /sdcard/imageselect/: recursive deletion of that folder or any
 * given file, saving a Bitmap there as a JPEG, and building an Image record from a file's EXIF
 * size.
 */
package com.mivotec.left.zapp.selectimage;

import android.app.Activity;
import android.graphics.Bitmap;
import android.media.ExifInterface;

import com.mivotec.left.zapp.selectimage.bean.Image;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtils {

    private static String mFile = "/sdcard/imageselect/";

    /**
     * Deletes depth-first, removing a directory's children before the directory itself, because a
     * non-empty directory cannot be removed. A file that does not exist is ignored.
     */
    public static void deleteFile(File file) {
        if (file.exists()) {
            if (file.isFile()) {
                file.delete();
            } else if (file.isDirectory()) {
                File files[] = file.listFiles();
                for (int i = 0; files != null && i < files.length; i++) {
                    deleteFile(files[i]);
                }
            }
            file.delete();
        }
    }

    public static void deleteFile() {
        File file = new File(mFile);
        deleteFile(file);
    }

    public static String saveNativePath(Bitmap bit, String name) {
        FileOutputStream out = null;
        File file = new File(mFile);
        if (!file.exists()) file.mkdirs();
        // The name is appended directly to the folder path, so it must carry its own extension and
        // no leading separator.
        String path = mFile + name;
        try {
            out = new FileOutputStream(path);
            bit.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.flush();
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // The path is returned whether or not the write succeeded.
        return path;
    }

    public static Image getImage(Activity activity,String path,String name){
        try {
            ExifInterface exifInterface = new ExifInterface(path);
            // Each dimension falls back to the screen size separately when its EXIF tag is
            // missing. When EXIF cannot be read at all, both come from the screen. The timestamp
            // is when the record is made, not the file.
            int hight = exifInterface.getAttributeInt(ExifInterface.TAG_IMAGE_LENGTH, BitmapUtils.getScreenHight(activity));
            int width = exifInterface.getAttributeInt(ExifInterface.TAG_IMAGE_WIDTH, BitmapUtils.getScreenWidth(activity));
            return new Image(path, name, System.currentTimeMillis(), width, hight);
        } catch (IOException e) {
            return new Image(path, name, System.currentTimeMillis(), BitmapUtils.getScreenWidth(activity), BitmapUtils.getScreenHight(activity));
        }
    }
}
