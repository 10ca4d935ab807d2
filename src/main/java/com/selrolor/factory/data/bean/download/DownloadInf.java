/*
 * Groups a story's id, name and image URL with its list of DownLoad entries. Because it implements
 * Serializable, Java serialization of a filled instance also needs every DownLoad in arr to be
 * serializable, or writing it fails with NotSerializableException.
 */
package com.selrolor.factory.data.bean.download;

import java.io.Serializable;
import java.util.List;

public class DownloadInf implements Serializable {
    private List<DownLoad> arr;
    private String storyId;
    private String storyImgUrl;
    private String storyName;

    public List<DownLoad> getArr() {
        return arr;
    }

    public void setArr(List<DownLoad> arr) {
        this.arr = arr;
    }

    public String getStoryId() {
        return storyId;
    }

    public void setStoryId(String storyId) {
        this.storyId = storyId;
    }

    public String getStoryImgUrl() {
        return storyImgUrl;
    }

    public void setStoryImgUrl(String storyImgUrl) {
        this.storyImgUrl = storyImgUrl;
    }

    public String getStoryName() {
        return storyName;
    }

    public void setStoryName(String storyName) {
        this.storyName = storyName;
    }
}
