/*
 * Resolves storage directory paths on Android, formats byte counts for display, appends lines to a
 * log file on external storage and deletes single files. Most path methods share one test: shared
 * external storage is used when it is mounted or is not removable, otherwise the app's internal
 * files directory is used. The methods return path strings and do not create the directories they
 * name, except where the platform's getExternalFilesDir creates its own. Every method is static
 * and keeps no state, so calls can come in any order.
 */
package com.selrolor.common.tools;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;
import android.text.format.Formatter;

import com.selrolor.common.factory.MyApplication;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;

public class FileUtils {
    //存储根目录：外部存储可用时取外部存储，否则取应用私有文件目录
    public static String getDiskCacheDir(Context context) {
        String cachePath = null;
        // Returns the root of shared external storage itself, not a cache subfolder; the internal
        // files directory is used only when removable storage is not mounted.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable()) {
            cachePath = Environment.getExternalStorageDirectory().getPath();
        } else {
            cachePath = context.getFilesDir().getPath();
        }
        return cachePath;
    }
    //格式化输出存储空间


    public static String formatFileSize(long fileS) {
        // Zero and negative sizes both give "0K". Each step divides by 1024 and stops at the first
        // unit whose next unit would be below 1. For example, 1536 gives fileK 1.5 and fileM about
        // 0.0015, so the result is "1.50K"; 512 gives fileK 0.5 and returns "512Byte".
        if (fileS > 0) {
            double fileK = ((double) fileS) / 1024;

            if (fileK < 1 && fileK > 0) {// 不到1K
                return fileS + "Byte";
            }
            double fileM = fileK / 1024;
            if (fileM < 1) {// 不到1M
                // String.format uses the default locale, so the decimal separator can be a comma
                // on some devices.
                return String.format("%.2f", fileK) + "K";
            }
            double fileG = fileM / 1024;
            if (fileG < 1) {// 不到1G

                return String.format("%.2f", fileM) + "M";
            }
            double fileT = fileG / 1024;
            if (fileT < 1) {// 不到1T
                return String.format("%.2f", fileG) + "G";
            }

            return String.format("%.2f", fileT) + "T";

        } else {
            return "0K";

        }
    }
    //获取可用文件存储
    public static String getAvailableFilesDir(Context context) {
        String availCacheDir;
        try {
            // Any exception from the storage queries yields null, so callers must handle a null
            // path.
            if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) ||
                    !Environment.isExternalStorageRemovable()) {
                // Names a "files" folder under the external root; the folder is not created here.
                availCacheDir = Environment.getExternalStorageDirectory().getPath() + File.separator + "files";
            } else {
                availCacheDir = context.getFilesDir().getPath();

            }
        } catch (Exception exception) {
            exception.printStackTrace();
            availCacheDir = null;
        }

        return availCacheDir;
    }
    //获取缓存目录：name为缓存名字
    public static File getCacheDir(String name) {
        // new File only builds the path; nothing is created on disk.
        File cacheFile = MyApplication.getContext().getCacheDir();
        return new File(cacheFile, name);
    }

    public static String getDownloadFilesDir(Context context) {
        String pathDir;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) ||
                !Environment.isExternalStorageRemovable()) {
            // getExternalFilesDir creates the folder when it can and returns null when shared
            // storage is unavailable. In that case the path is rebuilt by hand, and that rebuilt
            // folder is not created.
            File file = context.getExternalFilesDir("download");
            if (file == null) {
                pathDir = Environment.getExternalStorageDirectory().getPath() + File.separator + context.getPackageName() + File.separator +
                        "files" + File.separator + "download";

                LogUtil.d("FileUtils", "---" + pathDir);

            } else {
                pathDir = file.getAbsolutePath();
                LogUtil.d("FileUtils", "+++" + pathDir);
            }
        } else {

            // Internal fallback path; the download folder under it is not created here.
            pathDir = context.getFilesDir().getAbsolutePath() + File.separator + "download";
            LogUtil.d("FileUtils", "...." + pathDir);
        }
        return pathDir;
    }

    public static boolean isSDCardAvailable() {
        // Only the mounted state counts here; unlike the path methods, non-removable storage that
        // is not mounted counts as unavailable.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return true;
        }
        return false;
    }

    public static void savePlayInfoLog(String content) {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            String dirStr = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "crowsbook_log";
            File dirFile = new File(dirStr);
            // A failed mkdirs is not handled separately; opening the stream then fails and the
            // error is caught below.
            if (!dirFile.exists()) {
                if (dirFile.mkdirs()) {
                    LogUtil.d("FileUtils", dirFile.getAbsolutePath() + " create is success");

                }
            }
            String finalPath = dirFile.getAbsolutePath() + File.separator + "crowsbook_play_info.txt";

            // The true flag opens the file in append mode, so each call adds one line ending in
            // CRLF after the existing content; write errors are printed and swallowed.
            try (FileOutputStream fos = new FileOutputStream(finalPath, true);
                 BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(fos))) {
                writer.write(content + "\r\n");
                writer.flush();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            LogUtil.d("savePlayInfoLog", "else");

        }

    }

    /**
     * 获取外部存储可用空间（格式化后的字符串）
     */
    public static String getAvailableExternalMemorySize(Context context) {
        File path = Environment.getExternalStorageDirectory();
        // Free space counts only the blocks available to the app, computed as block size times
        // available blocks and formatted for the context's locale.
        StatFs stat = new StatFs(path.getPath());
        long blockSize = stat.getBlockSizeLong();
        long availableBlocks = stat.getAvailableBlocksLong();
        return Formatter.formatFileSize(context, blockSize * availableBlocks);
    }

    public static boolean deleteFile(String filePath) {
        File file = new File(filePath);
        // Only existing regular files are deleted; directories and missing paths return false.
        if (file.exists() && file.isFile()) {
            if (file.delete()) {
                LogUtil.d("FileUtils", "删除成功:" + file.getAbsolutePath());
                return true;
            } else {
                LogUtil.d("FileUtils", "删除失败:" + file.getAbsolutePath());
                return false;
            }
        } else {
            LogUtil.d("FileUtils", "删除失败，文件不存在");
            return false;
        }
    }

}
