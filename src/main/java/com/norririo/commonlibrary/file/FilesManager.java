/*
 * Defines a fixed tree of app directories under Constant.AppPath and deletes files and directory
 * contents in them. deleteDirectory empties each direct child through the recursive
 * deleteFileBydir helper, then deletes that child. clearCache runs this on a new thread for the
 * image cache, web cache, log and temp directories, keeping the directories themselves. All paths
 * are static finals, built from Constant.AppPath when the class first loads.
 */
package com.norririo.commonlibrary.file;

import com.norririo.commonlibrary.utils.LogUtils;

import java.io.File;

public class FilesManager {
    private static final String TAG = "FilesManager";

    /* 应用根目录 */
    public static final File APP_ROOT_DIR = new File(Constant.AppPath);
    /* 日志目录 */
    public static final File APP_LOG_DIR = new File(APP_ROOT_DIR, "log");
    /* 缓存目录 */
    public static final File APP_CACHE_DIR = new File(APP_ROOT_DIR, "cache");
    /* 媒体目录 */
    public static final File APP_IMAGE_DIR = new File(APP_ROOT_DIR, "dcim");
    /* 图片缓存目录 */
    public static final File APP_IMAGE_CACHE_DIR = new File(APP_CACHE_DIR, "image");
    /* 视频缓存目录 */
    public static final File APP_VIDEO_CACHE_DIR = new File(APP_CACHE_DIR, "video");
    /* WEB缓存目录 */
    public static final File APP_WEB_CACHE_DIR = new File(APP_CACHE_DIR, "web");
    /* 临时文件 */
    public static final File APP_TEMP_DIR = new File(APP_ROOT_DIR, "temp");
    /* 截图目录 */
    public static final File APP_SCREENSHOT_DIR = new File(APP_TEMP_DIR, "screenshot");
    /* PPT目录 */
    public static final File APP_PPT_DIR = new File(APP_TEMP_DIR, "ppt");
    /* 截图图片目录 */
    public static final File APP_SCREENSHOT_IMAGE_DIR = new File(APP_SCREENSHOT_DIR, "image");
    /* 截图视频目录 */
    public static final File APP_SCREENSHOT_VIDEO_DIR = new File(APP_SCREENSHOT_DIR, "video");
    /* 相机目录 */
    public static final File APP_CAMERA_DIR = new File(APP_TEMP_DIR, "camera");

    /**
     * Returns true for an existing regular file after calling delete on it; null, a missing path
     * or a directory is logged and returns false.
     */
    public static boolean deleteFile(File file) {
        if (null != file && file.isFile() && file.exists()) {
            file.delete();
            return true;
        }
        // A null file is logged as the text "null", so the log call itself cannot throw.
        LogUtils.i(TAG, "the file is not exists: " + (null == file ? null : file.getAbsolutePath()));
        return false;
    }

    /**
     * Same as the four-argument form with no excepted path and onlyFile false, so delSelf alone
     * decides whether dirFile is removed.
     */
    public static boolean deleteDirectory(File dirFile, boolean delSelf) {
        return deleteDirectory(dirFile, null, delSelf, false);
    }

    /**
     * Empties each direct child with deleteFileBydir and deletes it, so everything under dirFile is
     * gone at any depth; then removes dirFile itself only when delSelf is set. A child left behind,
     * or null, missing or non-directory input, returns false.
     */
    public static boolean deleteDirectory(File dirFile, String deleteDirExceptPath, boolean delSelf,
                                          boolean onlyFile) {
        if (null == dirFile) {
            return false;
        }
        if (dirFile.exists() && dirFile.isDirectory()) {
            boolean flag = true;
            // listFiles returns null on an I/O error; the loop is then skipped and flag stays
            // true.
            File[] files = dirFile.listFiles();
            if (null != files) {
                for (int i = 0; i < files.length; i++) {
                    deleteFileBydir(files[i]);
                    // delete() is evaluated before flag, so every child is still attempted after
                    // an earlier one fails.
                    flag = files[i].delete() && flag;
                }
            }
            if (!flag) {
                LogUtils.i(TAG, "delete directory fail: " + dirFile.getAbsolutePath());
                return false;
            }
            if (delSelf) {
                if (dirFile.delete()) {
                    return true;
                } else {
                    LogUtils.i(TAG, "delete directory fail: " + dirFile.getAbsolutePath());
                    return false;
                }
            } else {
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Returns at once; the deletion runs on a new thread, so callers cannot wait for it or see
     * whether it worked. Each directory is checked first, so missing ones are skipped.
     */
    public static void clearCache() {

        new Thread(new Runnable() {
            @Override
            public void run() {
                System.out.println("进行文件清理===========================");
                if (APP_IMAGE_CACHE_DIR.exists() && APP_IMAGE_CACHE_DIR.isDirectory()) {
                    deleteDirectory(APP_IMAGE_CACHE_DIR, false);
                }
                if (APP_WEB_CACHE_DIR.exists() && APP_WEB_CACHE_DIR.isDirectory()) {
                    deleteDirectory(APP_WEB_CACHE_DIR, false);
                }
                if (APP_LOG_DIR.exists() && APP_LOG_DIR.isDirectory()) {
                    deleteDirectory(APP_LOG_DIR, false);
                }
                if (APP_TEMP_DIR.exists() && APP_TEMP_DIR.isDirectory()) {
                    // delSelf is false here, so the temp directory itself is kept.
                    deleteDirectory(APP_TEMP_DIR, null, false, true);
                }
            }
        }).start();


    }

    //递归删除文件夹下的文件
    private static void deleteFileBydir(final File dir) {
        // Input that is not an existing directory does nothing; the caller deletes plain files
        // itself. Any exception, such as listFiles returning null, is printed and swallowed so the
        // caller's loop goes on.
        try {
            if (dir != null && dir.exists() && dir.isDirectory()) {// 判断是否为目录
                for (File file : dir.listFiles()) {
                    if (file.isDirectory()) {// 检查此路径名的文件是否是一个目录(文件夹)
                        // An empty subdirectory is deleted directly; a non-empty one is recursed
                        // into, then deleted once emptied.
                        if (file.listFiles().length == 0) {
                            file.delete();
                        } else {
                            deleteFileBydir(file);// 递归删除
                            file.delete();
                        }
                    } else {
                        file.delete();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
