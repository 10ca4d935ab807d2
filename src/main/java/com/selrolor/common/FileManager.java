/*
 * Builds the DownloadInfo for one DownLoad item. It makes sure the download directory exists,
 * derives a local file name from the URL, and copies the URL, title, story fields and id into the
 * builder along with the computed path.
 */
package com.selrolor.common;

import android.content.Context;

import com.selrolor.common.tools.FileUtils;
import com.selrolor.common.tools.LogUtil;
import com.selrolor.downloader.domain.DownloadInfo;
import com.selrolor.factory.data.bean.download.DownLoad;

import java.io.File;

public class FileManager {

    public static DownloadInfo createDownloadInfo(Context context, DownLoad download) {

        String path = FileUtils.getDownloadFilesDir(context);
        File file = new File(path);
        // mkdirs also creates missing parent directories. A false result is only left unlogged,
        // and the method carries on.
        if (!file.exists()) {
            boolean mkdir = file.mkdirs();
            if (mkdir) {
                LogUtil.d("FileManager", "file dir create is success");
            }
        }

        String url = download.getUrl();
        // Takes the text between the last "/" and the last ".". Example: ".../media/ep12.mp3"
        // gives "ep12", so the saved path has no extension.
        String name = url.substring(url.lastIndexOf("/") + 1, url.lastIndexOf("."));
        String absolutePath = file.getAbsolutePath() + File.separator + name;
        LogUtil.d("FileManager",absolutePath);

        return new DownloadInfo.Builder()
                .setUrl(download.getUrl())
                .setTitle(download.getTitle())
                .setStoryId(download.getStoryId())
                .setStoryName(download.getStoryName())
                .setPath(absolutePath)
                .setId(download.getId())
                .build();
    }

}
