/*
 * Holds the newest version's two ints and two strings, each returned exactly as set.
 */
package com.selrolor.factory.data.bean.version;

import java.io.Serializable;

/**
 * The newest version: its number, compared with the installed version code, and the server's
 * update flag.
 */
public class VersionInf implements Serializable {
    /**
     * Because versionNum is an int, the comparison with the installed code is numeric: 12 is newer
     * than an installed 9, which a text comparison would get backwards.
     */
    private int versionNum;
    /**
     * An unrestricted int that reads 0 when unset; the class does not derive it from versionNum.
     */
    private int needUpdate;
    private String versionName;
    private String content;

    public int getVersionNum() {
        return versionNum;
    }

    public void setVersionNum(int versionNum) {
        this.versionNum = versionNum;
    }

    public int getNeedUpdate() {
        return needUpdate;
    }

    public void setNeedUpdate(int needUpdate) {
        this.needUpdate = needUpdate;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
